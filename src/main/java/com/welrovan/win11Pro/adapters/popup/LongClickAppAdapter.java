/*
 * Fills a popup list with the actions offered for a long-pressed app, each row pairing a label
 * from one resource array with the icon at the same index in another. The constructor relabels two
 * fixed slots to match the app's hidden and locked state. A tap closes the popup and hands the
 * app, the tapped row index and the app's own list position to the main activity, which decides
 * what the row does. The context must be that activity, because the click handler casts it.
 */
package com.welrovan.win11Pro.adapters.popup;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.model.AppDetail;

public class LongClickAppAdapter extends RecyclerView.Adapter<LongClickAppAdapter.LongClickViewHolder> {

    /**
     * Must be the MainActivity instance, since the click handler casts it and calls back into it.
     */
    private final Activity context;
    private final AppDetail appDetail;
    /**
     * Position of the app in the caller's list, passed through unchanged to the activity on click.
     */
    private final int app_position;
    private final String[] long_click_app_options;
    private final TypedArray long_click_app_imgs;
    private final PopupWindow shortcutPopup;

    public LongClickAppAdapter(Activity context, AppDetail appDetail, int app_position, PopupWindow shortcutPopup) {
        this.context = context;
        this.appDetail = appDetail;
        this.app_position = app_position;
        this.shortcutPopup = shortcutPopup;

        long_click_app_options = context.getResources().getStringArray(R.array.long_click_app_options);
        long_click_app_imgs = context.getResources().obtainTypedArray(R.array.long_click_app_imgs);

        // Slot 2 is the hide action, and for an app that is already hidden it reads as unhide. The
        // activity receives only the row index, so the slot order of the array is what both sides
        // rely on.
        if (appDetail.isHidden) {
            long_click_app_options[2] = context.getString(R.string.unhide_app);
        }

        // Slot 3 likewise switches from lock to unlock when the app is locked.
        if (appDetail.isLocked) {
            long_click_app_options[3] = context.getString(R.string.unlock_app);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the label array, and the icon array is read at the same position,
        // so it needs at least as many entries.
        return long_click_app_options.length;
    }

    @Override
    public void onBindViewHolder(final LongClickViewHolder holder, int position) {
        holder.tvLabel.setText(long_click_app_options[position]);

        // This condition is false when the activity is destroyed or finishing, so icons load only
        // into a live activity.
        if (!context.isDestroyed() && !context.isFinishing()) {
            try {
                // If reading the icon or starting the load throws, the exception is printed and
                // the row keeps its label with no icon.
                Glide.with(context).load(long_click_app_imgs.getDrawable(position))
                        .placeholder(R.drawable.loading)
                        .into(holder.ivIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed dismiss is only printed, so the activity callback below still runs; the
                // row index is read at click time rather than captured at bind time.
                try {
                    shortcutPopup.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((MainActivity) context).listLongClickShowPopup(appDetail, holder.getAbsoluteAdapterPosition(), app_position);
            }
        });
    }

    @Override
    public LongClickViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // attaches it.
        View view = context.getLayoutInflater().inflate(R.layout.item_app_long_click, parent, false);
        return new LongClickViewHolder(view);
    }

    static class LongClickViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivIcon;
        private final TextView tvLabel;

        LongClickViewHolder(View itemView) {
            super(itemView);

            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvLabel = itemView.findViewById(R.id.tvLabel);
        }
    }
}
