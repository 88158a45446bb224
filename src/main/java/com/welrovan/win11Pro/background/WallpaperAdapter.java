/*
 * Fills a grid with one square image cell per WallpaperPhoto and loads each photo's thumbnail
 * address into it with Glide. The side of every cell is the column width fixed at construction, so
 * all cells share one size.
 */
package com.welrovan.win11Pro.background;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Square previews of an album's wallpapers for WallpapersActivity's grid, each cell columnWidth
 * pixels wide.
 */
public class WallpaperAdapter extends BaseAdapter {

    private final Activity activity;
    private final ArrayList<WallpaperPhoto> photos;
    private final int columnWidth;

    public WallpaperAdapter(Activity activity, ArrayList<WallpaperPhoto> photos, int columnWidth) {
        this.activity = activity;
        this.photos = photos;
        this.columnWidth = columnWidth;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every cell this adapter builds is an ImageView that is already sized and cropped, so a
        // recycled view is reused as is and only a null one is created.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(activity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new AbsListView.LayoutParams(columnWidth, columnWidth));
        }
        // Runs for new and recycled cells alike, so Glide replaces the previous picture of a
        // reused cell.
        Glide.with(activity).load(photos.get(position).getThumb()).centerCrop().into(imageView);
        return imageView;
    }
}
