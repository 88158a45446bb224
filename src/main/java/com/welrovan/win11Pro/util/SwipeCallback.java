/*
 * Adapts ItemTouchHelper for the notification list. Swipes are forwarded to a listener along with
 * the item's adapter position, and they are allowed only on rows whose title view is tagged true.
 */
package com.welrovan.win11Pro.util;

import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.win11Pro.adapters.notification.NotificationAdapter;

public class SwipeCallback extends ItemTouchHelper.SimpleCallback {

    public interface SwipeListener {
        void onSwiped(RecyclerView.ViewHolder holder, int direction, int position);
    }

    private final SwipeListener listener;

    /**
     * dragDirs and swipeDirs are ItemTouchHelper direction flags, and getSwipeDirs can narrow the
     * swipe set for each row.
     */
    public SwipeCallback(int dragDirs, int swipeDirs, SwipeListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Every holder must be a NotificationViewHolder whose title tag was set to a Boolean
        // before this callback sees it.
        TextView tv_title = ((NotificationAdapter.NotificationViewHolder) viewHolder).tv_title;
        Boolean clear = (Boolean) tv_title.getTag();
        // Returning 0 turns swiping off for this row. For example, a tag of false gives 0, and a
        // tag of true gives the swipeDirs passed to the constructor.
        if (!clear) {
            return 0;
        } else {
            return super.getSwipeDirs(recyclerView, viewHolder);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Accepts any move without changing the adapter data.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The absolute position can be RecyclerView.NO_POSITION (-1) if the item left the adapter
        // before the swipe completed, so the listener has to allow for it.
        listener.onSwiped(viewHolder, direction, viewHolder.getAbsoluteAdapterPosition());
    }
}
