/*
 * Lists apps that have shortcuts. Each row shows the app's icon and label, plus a nested
 * RecyclerView of that app's shortcuts. Icons load through a Picasso instance built with an
 * iconloader request handler that shares the caller's loading-task and failed-UI maps, using the
 * same key format as AppActionAdapter. Every bind makes a new ShortcutAdapter for the row's
 * shortcutInfoList and sets it on the nested list.
 */
package com.welrovan.win11Pro.adapters.gesture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.adapters.popup.ShortcutAdapter;
import com.welrovan.win11Pro.model.AppDetail;
import com.welrovan.win11Pro.model.AppShortcuts;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class AppShortcutsAdapter extends RecyclerView.Adapter<AppShortcutsAdapter.ShortcutViewHolder> {

    private final Activity mContext;
    private final LayoutInflater mInflater;
    private final ArrayList<AppShortcuts> appShortcutsObj;
    public Picasso mPicasso;
    /**
     * Always null when the constructor checks it, so every adapter builds its own Picasso with the
     * custom handler added.
     */
    private Picasso.Builder builder;

    public AppShortcutsAdapter(Activity mContext, ArrayList<AppShortcuts> appShortcutsObj, HashMap<String, iconloader.LoadingTask> mLoadingTasks, HashMap<String, AppDetail> mFailedUIs) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);

        this.appShortcutsObj = appShortcutsObj;

        //Picasso
        if (builder == null) {
            builder = new Picasso.Builder(mContext);
            builder.addRequestHandler(new iconloader.AppIconRequestHandler(mContext, mLoadingTasks, mFailedUIs));
        }
        if (mPicasso == null) {
            mPicasso = builder.build();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ShortcutViewHolder shortcutViewHolders, int position) {
        AppDetail appDetail = appShortcutsObj.get(position).appDetail;

        // The key is label, userId and pkg joined with no separator, passed through getUri so the
        // registered handler can serve it.
        mPicasso.load(iconloader.AppIconRequestHandler.getUri(appDetail.label + appDetail.userId + appDetail.pkg)).into(shortcutViewHolders.iv_icon);
        shortcutViewHolders.tv_app_name.setText(appShortcutsObj.get(position).appDetail.label);

        // A new nested adapter is made on every bind, so a recycled row never keeps the previous
        // app's shortcuts.
        ShortcutAdapter shortcutAdapter = new ShortcutAdapter(mContext, appShortcutsObj.get(position).shortcutInfoList);
        shortcutViewHolders.rv_app_shortcut.setAdapter(shortcutAdapter);
    }

    @Override
    public int getItemCount() {
        return appShortcutsObj.size();
    }

    @Override
    public ShortcutViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        @SuppressLint("InflateParams") View rowView = mInflater.inflate(R.layout.shortcut_recycler_view_item, viewGroup, false);
        return new ShortcutViewHolder(rowView);
    }

    /**
     * Holds the app's label, its icon and the nested shortcut list for one row.
     */
    public static class ShortcutViewHolder extends RecyclerView.ViewHolder {
        TextView tv_app_name;
        ImageView iv_icon;
        RecyclerView rv_app_shortcut;

        ShortcutViewHolder(View itemView) {
            super(itemView);
            tv_app_name = itemView.findViewById(R.id.tv_app_name);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            rv_app_shortcut = itemView.findViewById(R.id.rv_app_shortcut);
        }
    }
}
