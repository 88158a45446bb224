/*
 * Binds a list of AppDetail entries to RecyclerView rows, each showing a label and an icon loaded
 * through a Picasso instance that has an AppIconRequestHandler registered with the icon and app
 * maps passed in. When the adapter is selectable, each row shows a checkbox whose state is written
 * back into the entry's isSelected flag. Row taps are forwarded to the hosting AppsListActivity by
 * adapter position. The list is held by reference, so the caller's later edits show after a notify
 * call.
 */
package com.welrovan.win11Pro.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.AppsListActivity;
import com.welrovan.win11Pro.model.AppDetail;
import com.squareup.picasso.Picasso;

import icons.AppIconData;
import iconloader.AppIconRequestHandler;

import java.util.HashMap;
import java.util.List;

public class AppsListAdapter extends RecyclerView.Adapter<AppsListAdapter.AppsListViewHolder> {

    public Picasso mPicasso;
    private final Activity mcontext;
    private final List<AppDetail> apps;
    private final boolean isSelectable;


    private Picasso.Builder builder;

    public AppsListAdapter(Activity mcontext, List<AppDetail> apps, boolean isSelectable, HashMap<String, AppIconData> iconsMap, HashMap<String, AppDetail> appCache) {
        this.mcontext = mcontext;
        this.apps = apps;
        this.isSelectable = isSelectable;

        // A fresh instance always has a null builder, so each adapter builds its own Picasso. The
        // handler is registered here so that the URIs built by AppIconRequestHandler.getUri in
        // onBindViewHolder reach it.
        if (builder == null) {
            builder = new Picasso.Builder(mcontext);
            builder.addRequestHandler(new AppIconRequestHandler(mcontext, iconsMap, appCache));
        }

        if (mPicasso == null) {
            mPicasso = builder.build();
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes whenever items before it are inserted
        // or removed.
        return position;
    }

    @Override
    public void onBindViewHolder(AppsListViewHolder holder, int position) {

        if (isSelectable) {
            holder.cb_apps.setVisibility(View.VISIBLE);
            holder.rl_main.setClickable(true);
        } else {
            holder.cb_apps.setVisibility(View.GONE);
            holder.rl_main.setClickable(false);
        }


        // The new listener is attached before setChecked below. Holders are recycled, so if the
        // old listener were still attached, setChecked would write into the entry this holder
        // showed before. The position is read at callback time, not captured.
        holder.cb_apps.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                apps.get(holder.getAbsoluteAdapterPosition()).isSelected = b;
            }
        });

        holder.cb_apps.setChecked(apps.get(position).isSelected);
        holder.tv_app_name.setTextColor(Color.BLACK);

        // The icon key joins label, userId and pkg with no separator, for example "Mail" + 0 +
        // "com.x.mail" gives "Mail0com.x.mail". The same package installed under two users
        // therefore gets distinct keys.
        mPicasso.load(AppIconRequestHandler.getUri(apps.get(position).label + apps.get(position).userId + apps.get(position).pkg)).into(holder.iv_icon);
        holder.tv_app_name.setText(apps.get(position).label);

        // The cast requires the Activity given to the constructor to be an AppsListActivity; any
        // other Activity throws ClassCastException on tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AppsListActivity) mcontext).onItemClick(holder.getAbsoluteAdapterPosition());
            }
        });
    }

    @Override
    public AppsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mcontext.getLayoutInflater().inflate(R.layout.apps_list_item_entry, parent, false);
        return new AppsListViewHolder(view);
    }

    /**
     * Holds the four row views looked up once per inflation, so binding does no findViewById
     * calls.
     */
    public static class AppsListViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_main;
        ImageView iv_icon;
        TextView tv_app_name;
        CheckBox cb_apps;

        AppsListViewHolder(View v) {
            super(v);
            rl_main = (RelativeLayout) v.findViewById(R.id.rl_main);
            tv_app_name = (TextView) v.findViewById(R.id.tv_app_name);
            iv_icon = (ImageView) v.findViewById(R.id.iv_icon);
            cb_apps = (CheckBox) v.findViewById(R.id.cb_apps);
        }

    }

}
