/*
 * The start menu's app grid over MainActivity's appList (already filtered by the search box and
 * sorted, with letter rows that have no package). Icons are loaded by Picasso through
 * AppIconRequestHandler, sized by the app-drawer grid setting. A tap launches the app through
 * MainActivity.listClickListener, a locked one only after its PIN (AppActionDialog); a long press
 * opens a popup with the app's shortcuts, if it has any, above the app options (uninstall,
 * shortcut, hide, lock, info).
 */
package com.welrovan.win11Pro.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.adapters.popup.LongClickAppAdapter;
import com.welrovan.win11Pro.adapters.popup.ShortcutAdapter;
import com.welrovan.win11Pro.dialogs.AppActionDialog;
import com.welrovan.win11Pro.model.AppDetail;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.ShortcutLoader;

import java.util.ArrayList;
import java.util.HashMap;

import decoration.ItemSpacingDecoration;
import desktop.Util.DesktopUtil;
import iconloader.AppIconRequestHandler;
import icons.AppIconData;

public class StartMenuAppsAdapter extends RecyclerView.Adapter<StartMenuAppsAdapter.ViewHolder> {

    private final Activity mContext;
    private final ArrayList<AppDetail> appList;
    private final HashMap<String, AppIconData> userManagerHashMap;
    private final Picasso mPicasso;
    /** Icon width and height in pixels for the current app-drawer grid size. */
    private int iv_width;

    public StartMenuAppsAdapter(Activity context, ArrayList<AppDetail> appList, HashMap<String, AppIconData> userManagerHashMap, HashMap<String, AppDetail> appDetailHashMap) {
        this.mContext = context;
        this.appList = appList;
        this.userManagerHashMap = userManagerHashMap;
        mPicasso = new Picasso.Builder(context)
                .addRequestHandler(new AppIconRequestHandler(context, userManagerHashMap, appDetailHashMap))
                .build();
        setIv_width();
    }

    /** Re-reads the icon size after the app-drawer grid setting changed. */
    public void setIv_width() {
        int gridPos = LauncherPreferences.getAppDrawerGridPos(mContext);
        iv_width = DesktopUtil.convertDpToPixel(mContext, ((MainActivity) mContext).iv_width_array[gridPos]);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mContext.getLayoutInflater().inflate(R.layout.recent_apps_grid_items, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Positions are read at event time; a letter row (no package) does nothing
        holder.rl_main.setOnClickListener(v -> {
            int position = holder.getAbsoluteAdapterPosition();
            if (position != RecyclerView.NO_POSITION && !appList.get(position).isSection()) {
                if (appList.get(position).isLocked) {
                    new AppActionDialog(mContext, appList.get(position), position, "app_pin_start_menu", null).showDialog();
                } else {
                    ((MainActivity) mContext).listClickListener(position);
                }
            }
        });
        holder.rl_main.setOnLongClickListener(v -> {
            int position = holder.getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION || appList.get(position).isSection()) {
                return false;
            }
            showAppPopup(v, appList.get(position), position);
            return true;
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppDetail appDetail = appList.get(position);
        holder.tv_name.setVisibility(View.VISIBLE);
        holder.tv_name.setText(appDetail.label);
        if (appDetail.isSection()) {
            mPicasso.cancelRequest(holder.iv_icon);
            holder.iv_icon.setVisibility(View.GONE);
            return;
        }
        holder.iv_icon.setVisibility(View.VISIBLE);
        holder.iv_icon.getLayoutParams().width = iv_width;
        holder.iv_icon.getLayoutParams().height = iv_width;
        holder.iv_icon.requestLayout();
        mPicasso.load(AppIconRequestHandler.getUri(appDetail.label + appDetail.userId + appDetail.pkg))
                .placeholder(R.drawable.loading)
                .into(holder.iv_icon);
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    /**
     * The shortcuts are queried off the UI thread, so the popup is shown once they are in.
     */
    private void showAppPopup(View anchor, AppDetail appDetail, int position) {
        final LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        final PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setAnimationStyle(R.style.PopupAnimation);
        popup.setOnDismissListener(() -> ((MainActivity) mContext).setFlags());

        final View optionsView = mContext.getLayoutInflater().inflate(R.layout.more_popup, null, false);
        RecyclerView rv_more_popup = optionsView.findViewById(R.id.rv_more_popup);
        rv_more_popup.addItemDecoration(new ItemSpacingDecoration(mContext, R.dimen.medium_margin));
        rv_more_popup.setAdapter(new LongClickAppAdapter(mContext, appDetail, position, popup));

        AppIconData profile = userManagerHashMap.get(appDetail.userId);
        if (profile == null) {
            // Apps of the current user when the profile map is being rebuilt
            profile = new AppIconData(0, null);
        }
        ShortcutLoader.getShortcutsFromApp(mContext, appDetail.pkg, profile, shortcuts -> {
            if (mContext.isFinishing() || mContext.isDestroyed()) {
                return;
            }
            if (!shortcuts.isEmpty()) {
                RecyclerView rv_shortcuts = new RecyclerView(mContext);
                rv_shortcuts.setLayoutManager(new LinearLayoutManager(mContext));
                rv_shortcuts.setAdapter(new ShortcutAdapter(mContext, shortcuts, popup));
                content.addView(rv_shortcuts);
            }
            content.addView(optionsView);
            popup.showAsDropDown(anchor);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout rl_main;
        final ImageView iv_icon;
        final TextView tv_name;

        ViewHolder(View itemView) {
            super(itemView);
            rl_main = itemView.findViewById(R.id.rl_main);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
