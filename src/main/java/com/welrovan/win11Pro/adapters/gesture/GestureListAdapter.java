/*
 * Shows one row per gesture, with its icon, its name and the action currently bound to it. The
 * action comes from the host GestureSettings activity's gesture_actions map, keyed by gesture
 * name. Tapping a row opens ChooseActionActivity for that gesture, passing the gesture name and
 * the row's x and y, and asks for a result under request code 50. The host must be a
 * GestureSettings, because binding casts to it.
 */
package com.welrovan.win11Pro.adapters.gesture;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.gesture.ChooseActionActivity;
import com.welrovan.win11Pro.activity.gesture.GestureSettings;
import com.welrovan.win11Pro.util.LauncherConstants;

public class GestureListAdapter extends RecyclerView.Adapter<GestureListAdapter.GestureViewHolder> {

    private final Activity mContext;
    private final LayoutInflater mInflater;
    /**
     * The item count comes from this array's length, and each position also indexes
     * gestures_array, so the names array needs at least that many entries.
     */
    private final TypedArray gestures_imgs;
    private final String[] gestures_array;

    public GestureListAdapter(Activity mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        gestures_imgs = mContext.getResources().obtainTypedArray(R.array.gestures_imgs);
        gestures_array = mContext.getResources().getStringArray(R.array.gestures_array);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(GestureViewHolder gestureViewHolder, int position) {
        gestureViewHolder.iv_icon.setImageDrawable(gestures_imgs.getDrawable(position));

        gestureViewHolder.tv_gesture_name.setText(gestures_array[position]);

        // A missing or empty value shows "Do nothing". For example, if gesture_actions has no key
        // for this row's name, get returns null and the fallback text is used.
        String actionValue = ((GestureSettings) mContext).gesture_actions.get(gestures_array[position]);
        if (actionValue != null && !actionValue.isEmpty()) {
            gestureViewHolder.tv_gesture_value.setText(actionValue);
        } else {
            gestureViewHolder.tv_gesture_value.setText("Do nothing");
        }

        gestureViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open the Action settings activity
                Intent chooseAction = new Intent(mContext, ChooseActionActivity.class);
                // The position is read when the row is clicked, so the name matches the row as it
                // is placed at that moment.
                chooseAction.putExtra("gesture_name", gestures_array[gestureViewHolder.getAbsoluteAdapterPosition()]);
                // x and y are the row view's float coordinates within its parent.
                chooseAction.putExtra("x", v.getX());
                chooseAction.putExtra("y", v.getY());
                // The outcome comes back to this activity's onActivityResult tagged with request
                // code 50.
                mContext.startActivityForResult(chooseAction, LauncherConstants.CHOOSE_ACTION_ACTIVITY);
            }
        });

    }

    @Override
    public GestureViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View rowView = mInflater.inflate(R.layout.gesture_recycler_view_item, viewGroup, false);
        return new GestureViewHolder(rowView);
    }

    @Override
    public int getItemCount() {
        return gestures_imgs.length();
    }

    public static class GestureViewHolder extends RecyclerView.ViewHolder {
        TextView tv_gesture_name, tv_gesture_value;
        ImageView iv_icon;

        GestureViewHolder(View itemView) {
            super(itemView);
            tv_gesture_name = itemView.findViewById(R.id.tv_gesture_name);
            tv_gesture_value = itemView.findViewById(R.id.tv_gesture_value);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
