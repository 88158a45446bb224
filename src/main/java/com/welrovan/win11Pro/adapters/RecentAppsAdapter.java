/*
 * Grid adapter for RecentAppItem entries that shows only an icon on a gray rounded background,
 * with the label hidden. Each cell's icon comes from DesktopUtil, using the package name stored in
 * LauncherPreferences and the item's resId. All items therefore draw from the same package's
 * resources and differ only in resource id. Cells reuse convertView through a holder stored in the
 * view's tag.
 */
package com.welrovan.win11Pro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.model.RecentAppItem;
import com.welrovan.win11Pro.util.LauncherPreferences;
import desktop.Util.DesktopUtil;

import java.util.ArrayList;

public class RecentAppsAdapter extends BaseAdapter {

    private final Context mcontext;
    private final ArrayList<RecentAppItem> recentApps;

    public RecentAppsAdapter(Context mcontext, ArrayList<RecentAppItem> recentApps) {
        this.mcontext = mcontext;
        this.recentApps = recentApps;
    }

    @Override
    public int getCount() {
        return recentApps.size();
    }

    @Override
    public Object getItem(int position) {
        return recentApps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View converterView, ViewGroup viewGroup) {
        View rowView = converterView;
        RecentAppsViewHolder viewHolder = null;
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.recent_apps_grid_items, viewGroup, false);
            viewHolder = new RecentAppsViewHolder();
            viewHolder.rl_main = (LinearLayout) rowView.findViewById(R.id.rl_main);
            viewHolder.iv_icon = (ImageView) rowView.findViewById(R.id.iv_icon);
            viewHolder.tv_name = (TextView) rowView.findViewById(R.id.tv_name);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (RecentAppsViewHolder) rowView.getTag();
        }

        // Background and label visibility are set on each call because a reused cell keeps
        // whatever the last call set.
        viewHolder.rl_main.setBackgroundResource(R.drawable.gray_rounded_rectangle);
        viewHolder.tv_name.setVisibility(View.GONE);
        // The package name is read from preferences and the bitmap is built again on every getView
        // call; this adapter keeps no cache of icons.
        viewHolder.iv_icon.setImageBitmap(DesktopUtil.drawableToBitmap(mcontext, DesktopUtil.getBitmapFromPKG(mcontext, LauncherPreferences.getPkgName(mcontext), recentApps.get(position).resId), true));
        return rowView;
    }

    /**
     * Caches the three cell views found once per inflation so reused cells skip findViewById.
     */
    private static class RecentAppsViewHolder {
        LinearLayout rl_main;
        ImageView iv_icon;
        TextView tv_name;
    }
}
