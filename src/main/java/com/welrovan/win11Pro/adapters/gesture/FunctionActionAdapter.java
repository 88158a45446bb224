/*
 * Lists built-in functions that a gesture can be bound to, one row per entry of the
 * functions_array string resource, with the icon at the same index of function_imgs. A tap
 * normally saves the choice through updateGestureDB, which writes the gesture database and closes
 * ChooseActionActivity with RESULT_OK. Positions 8 to 10 first check the fragment's
 * isControlCenterInstalled flag; when it is false they show ControlCenterConfirmDialog instead and
 * save nothing. The host Activity must be a ChooseActionActivity, because the database work casts
 * to it.
 */
package com.welrovan.win11Pro.adapters.gesture;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.gesture.ChooseActionActivity;
import com.welrovan.win11Pro.db.GestureData;
import com.welrovan.win11Pro.dialogs.ControlCenterConfirmDialog;
import com.welrovan.win11Pro.fragment.FunctionFragment;

public class FunctionActionAdapter extends RecyclerView.Adapter<FunctionActionAdapter.FunctionViewHolder> {
    private final Activity mContext;
    private final FunctionFragment functionFragment;
    private final LayoutInflater mInflater;
    /**
     * Its length sets the item count, and the same position indexes both this array and
     * function_imgs, so function_imgs needs at least as many entries.
     */
    private final String[] functions_array;
    private final TypedArray function_imgs;

    public FunctionActionAdapter(Activity mContext, FunctionFragment functionFragment) {
        this.mContext = mContext;
        this.functionFragment = functionFragment;
        mInflater = LayoutInflater.from(mContext);
        // Both resources are read once, when the adapter is built.
        functions_array = mContext.getResources().getStringArray(R.array.functions_array);
        function_imgs = mContext.getResources().obtainTypedArray(R.array.function_imgs);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(FunctionViewHolder functionViewHolder, int position) {

        // Reads the typed-array entry at the same index as the label set below.
        functionViewHolder.iv_icon.setImageDrawable(function_imgs.getDrawable(position));

        functionViewHolder.tv_action.setText(functions_array[position]);

        functionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is clicked, not taken from the bind, so it
                // reflects where the row sits at that moment.
                switch (functionViewHolder.getAbsoluteAdapterPosition()) {
                    // Positions 8, 9 and 10 are gated on the fragment's flag, while every other
                    // position saves at once through the default branch.
                    case 8:
                    case 9:
                    case 10:

                        if (!functionFragment.isControlCenterInstalled) {
                            // Nothing is saved on this path. The dialog gets the activity, a
                            // string key, the fragment and 0.
                            new ControlCenterConfirmDialog(mContext, "open_control_center_confirmation", functionFragment, 0).showDialog();
                        } else {
                            // Use the chronological order mentioned below:
                            // 1. delete items in the database by each gesture
                            // 2. add new data of the gesture in the database
                            // 3. call activity result

                            updateGestureDB(functionViewHolder);
                        }
                        break;

                    default:

                        // Use the chronological order mentioned below:
                        // 1. delete items in the database by each gesture
                        // 2. add new data of the gesture in the database
                        // 3. call activity result

                        updateGestureDB(functionViewHolder);
                        break;
                }
            }
        });

    }

    /**
     * Does nothing if mContext is null. Otherwise it runs the delete and the insert on a new
     * thread, so the DAO calls stay off the main thread, then goes back to the UI thread to set
     * the result and finish. The delete comes first, so the new row replaces any earlier entry for
     * this gesture name.
     */
    private void updateGestureDB(FunctionViewHolder functionViewHolder) {
        if (mContext != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // delete items in the database by each gesture
                    ((ChooseActionActivity) mContext).gestureDataDAO.deleteItemByGesture(((ChooseActionActivity) mContext).gesture_name);

                    // insert the gesture setting value into database
                    GestureData gestureData = new GestureData();
                    // Stored with type "function" and the label from functions_array. The holder's
                    // position is looked up again here, on the background thread.
                    gestureData.setGestureData(((ChooseActionActivity) mContext).gesture_name,
                            "function", functions_array[functionViewHolder.getAbsoluteAdapterPosition()]);
                    ((ChooseActionActivity) mContext).gestureDataDAO.insert(gestureData);

                    // close the activity
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Set only after both DAO calls have returned, so the caller gets
                            // RESULT_OK once the new binding is saved.
                            mContext.setResult(Activity.RESULT_OK);
                            mContext.finish();
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    public FunctionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View rowView = mInflater.inflate(R.layout.choose_action_recycler_view_item, viewGroup, false);
        return new FunctionViewHolder(rowView);
    }

    @Override
    public int getItemCount() {
        return functions_array.length;
    }

    public static class FunctionViewHolder extends RecyclerView.ViewHolder {
        TextView tv_action;
        ImageView iv_icon;

        FunctionViewHolder(View itemView) {
            super(itemView);
            // Reuses the tv_app_name id from the shared row layout, which here holds the
            // function's label.
            tv_action = itemView.findViewById(R.id.tv_app_name);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
