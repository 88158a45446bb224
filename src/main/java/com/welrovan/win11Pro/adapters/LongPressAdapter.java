/*
 * Rows of the desktop long-press menu: each MenuItem's icon left of its label, and an arrow on the
 * entries that open a submenu. The list is LongPressMenu's own, refilled in place for each
 * submenu, and a tap reports the row's position to the menu's listener.
 */
package com.welrovan.win11Pro.adapters;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.win11.pro.R;

import java.util.ArrayList;

import app.ui.binding.LongPressMenuItemBinding;
import m1.MenuItem;
import w0.MenuClickListener;

public class LongPressAdapter extends RecyclerView.Adapter<LongPressAdapter.ViewHolder> {

    private final Activity mContext;
    private final ArrayList<MenuItem> items;
    private final MenuClickListener menuClickListener;

    public LongPressAdapter(Activity activity, ArrayList<MenuItem> items, MenuClickListener menuClickListener) {
        this.mContext = activity;
        this.items = items;
        this.menuClickListener = menuClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LongPressMenuItemBinding itemBinding = LongPressMenuItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
        ViewHolder holder = new ViewHolder(itemBinding);
        holder.binding.tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) mContext.getResources().getDimension(R.dimen.margin_15dp);
        holder.binding.tvLabel.setPadding(padding, padding, padding, padding);
        // The position is read at click time, so it is right even after the list was refilled
        holder.itemView.setOnClickListener(view -> menuClickListener.onClick(holder.getAbsoluteAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MenuItem item = items.get(position);
        holder.binding.tvLabel.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
        holder.binding.tvLabel.setText(item.label);
        holder.binding.ivArrow.setVisibility(item.showArrow ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        final LongPressMenuItemBinding binding;

        ViewHolder(LongPressMenuItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
