/*
 * Grid adapter that shows every drawable in the folder_imgs array resource, one icon per cell,
 * with the name label hidden. The TypedArray is obtained once in the constructor and supplies both
 * the count and each cell's drawable. Cells reuse convertView through a holder stored in the
 * view's tag.
 */
package com.welrovan.win11Pro.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrovan.win11.pro.R;

public class FolderImagesAdapter extends BaseAdapter {

    private final Activity mcontext;
    private final TypedArray folder_images;

    public FolderImagesAdapter(Activity mcontext) {
        this.mcontext = mcontext;
        folder_images = mcontext.getResources().obtainTypedArray(R.array.folder_imgs);
    }

    @Override
    public int getCount() {
        return folder_images.length();
    }

    @Override
    public Object getItem(int position) {
        // Loads a new Drawable from the array on each call rather than returning the one shown in
        // the cell.
        return folder_images.getDrawable(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        FolderImagesViewHolder viewHolder = null;
        if (rowView == null) {
            LayoutInflater inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Reuses the recent-apps cell layout; only its icon is used here.
            rowView = inflater.inflate(R.layout.recent_apps_grid_items, parent, false);
            viewHolder = new FolderImagesViewHolder();
            viewHolder.iv_icon = (ImageView) rowView.findViewById(R.id.iv_icon);
            viewHolder.tv_name = (TextView) rowView.findViewById(R.id.tv_name);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (FolderImagesViewHolder) rowView.getTag();
        }

        viewHolder.iv_icon.setImageDrawable(folder_images.getDrawable(position));
        // Hidden on every bind because the shared layout includes a name label.
        viewHolder.tv_name.setVisibility(View.GONE);

        return rowView;
    }

    private static class FolderImagesViewHolder {
        ImageView iv_icon;
        TextView tv_name;
    }
}
