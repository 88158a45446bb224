/*
 * Feeds a list widget with rows for wallpaper apps, each showing an icon, a name and a rating
 * text. getView reuses a recycled row when it gets one, finding its child views through a holder
 * kept in the view's tag, and otherwise inflates a new row and builds that holder. Icons load
 * through Glide, and its listener hides the row's progress bar when the load either succeeds or
 * fails. Item ids are just positions.
 */
package com.welrovan.win11Pro.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.model.WallpaperApp;

import java.util.ArrayList;

public class WallpaperAppsAdapter extends BaseAdapter {
    private final Activity mContext;
    private final LayoutInflater inflater = null;
    /**
     * Public and held by reference; getCount, getItem and getView all read it directly at call
     * time.
     */
    public ArrayList<WallpaperApp> wallpaperApps;

    public WallpaperAppsAdapter(Activity mContext, ArrayList<WallpaperApp> wallpaperApps) {
        this.mContext = mContext;
        this.wallpaperApps = wallpaperApps;
    }

    @Override
    public int getCount() {
        return this.wallpaperApps.size();
    }

    @Override
    public Object getItem(int position) {
        return this.wallpaperApps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it are added or
        // removed.
        return (long) position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final WallpaperViewHolder wallpaperViewHolder;
        // A null view means there is no row to recycle, so a row is inflated and its children are
        // cached in a holder, letting later reuse skip findViewById.
        if (view == null) {
            view = ((LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.wallpaper_apps_item_dialog, viewGroup, false);
            wallpaperViewHolder = new WallpaperViewHolder();
            wallpaperViewHolder.progress = (ProgressBar) view.findViewById(R.id.progress);
            wallpaperViewHolder.app_icon = (ImageView) view.findViewById(R.id.app_icon);
            wallpaperViewHolder.app_name = (TextView) view.findViewById(R.id.app_name);
            wallpaperViewHolder.app_rating = (TextView) view.findViewById(R.id.app_rating);
            view.setTag(wallpaperViewHolder);
        } else {
            // A recycled row already carries the holder that was stored in its tag when it was
            // first inflated.
            wallpaperViewHolder = (WallpaperViewHolder) view.getTag();
        }
        WallpaperApp wallpaperApp = this.wallpaperApps.get(position);
        // A null icon skips the load entirely; the icon view is cleared so a recycled row does not
        // keep an earlier image, and the progress bar is left untouched.
        if (wallpaperApp.getIcon() != null) {
            Glide.with(this.mContext).load(wallpaperApp.getIcon()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    wallpaperViewHolder.progress.setVisibility(View.GONE);
                    // Returning false lets Glide still go on to hand the outcome to the target as
                    // usual.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The spinner is hidden on success too, so it disappears whichever way the
                    // load ends.
                    wallpaperViewHolder.progress.setVisibility(View.GONE);
                    return false;
                }
            }).into(wallpaperViewHolder.app_icon);
        } else {
            Glide.with(this.mContext).clear(wallpaperViewHolder.app_icon);
            wallpaperViewHolder.app_icon.setImageDrawable(null);
        }
        wallpaperViewHolder.app_name.setText(wallpaperApp.getName());
        wallpaperViewHolder.app_rating.setText(wallpaperApp.getRating());
        return view;
    }

    /**
     * Caches one row's child views and is stored in that row's tag.
     */
    private static class WallpaperViewHolder {
        ImageView app_icon;
        TextView app_name;
        TextView app_rating;
        ProgressBar progress;

        private WallpaperViewHolder() {
        }
    }
}
