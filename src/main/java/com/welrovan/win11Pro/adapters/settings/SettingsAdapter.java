/*
 * Binds a list of SettingsItem entries to RecyclerView rows, each showing the item's image as a
 * left drawable, its name and a visible arrow. Tapping a row passes that row's current adapter
 * position to the hosting LauncherSettingsActivity, which decides what to show. Styling that never
 * changes between items is set once when a ViewHolder is created, and item data is set on every
 * bind.
 */
package com.welrovan.win11Pro.adapters.settings;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.LauncherSettingsActivity;
import com.welrovan.win11Pro.model.SettingsItem;

import java.util.ArrayList;

import app.ui.binding.LongPressMenuItemBinding;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.ViewHolder> {

    private final ArrayList<SettingsItem> quickAccessList;
    private final Activity mContext;
    private final LayoutInflater mInflater;

    /**
     * The list is held by reference, not copied, so any change to it needs a matching notify call
     * or the item count and the rows will disagree.
     */
    public SettingsAdapter(Activity activity, ArrayList<SettingsItem> arrayList) {
        this.mContext = activity;
        this.quickAccessList = arrayList;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LongPressMenuItemBinding itemBinding = LongPressMenuItemBinding.inflate(mInflater, parent, false);
        return new ViewHolder(itemBinding, mContext);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.tvLabel.setCompoundDrawablesWithIntrinsicBounds(quickAccessList.get(position).image, null, null, null);
        // -1 is 0xFFFFFFFF, which is opaque white.
        holder.binding.tvLabel.setTextColor(-1);
        holder.binding.tvLabel.setText(quickAccessList.get(position).name);
        holder.binding.ivArrow.setVisibility(View.VISIBLE);
        // The position is read when the click happens rather than taken from the bind argument, so
        // it stays correct after items move. The cast throws ClassCastException unless the
        // activity passed in is a LauncherSettingsActivity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((LauncherSettingsActivity) mContext).replaceLayout(holder.getAbsoluteAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return quickAccessList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so the same item gets a different id once it moves.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        LongPressMenuItemBinding binding;

        ViewHolder(LongPressMenuItemBinding itemBinding, Activity activity) {
            super(itemBinding.getRoot());
            binding = itemBinding;
            // These are applied once per holder: 14sp text, and equal padding on all sides taken
            // from margin_15dp and truncated to whole pixels.
            binding.tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int padding = (int) activity.getResources().getDimension(R.dimen.margin_15dp);
            binding.tvLabel.setPadding(padding, padding, padding, padding);
        }

    }

}
