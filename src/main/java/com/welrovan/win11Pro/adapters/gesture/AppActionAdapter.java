/*
 * Lists apps that can be picked as the action for a gesture, showing each app's icon and label in
 * a RecyclerView. Icons come from a Picasso instance built with an extra iconloader request
 * handler, which gets the loading-task and failed-UI maps passed in. Each row asks Picasso for a
 * URI built from the app's label, user id and package. Tapping a row starts a background thread
 * that replaces the stored entry for the gesture through ChooseActionActivity's DAO, then sets
 * RESULT_OK and finishes on the UI thread. The host Activity must be a ChooseActionActivity,
 * because the click handler casts to it.
 */
package com.welrovan.win11Pro.adapters.gesture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.gesture.ChooseActionActivity;
import com.welrovan.win11Pro.db.GestureData;
import com.welrovan.win11Pro.model.AppDetail;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

public class AppActionAdapter extends RecyclerView.Adapter<AppActionAdapter.AppViewHolder> {

    private final Activity mContext;
    private final LayoutInflater mInflater;
    private final List<AppDetail> apps;
    public Picasso mPicasso;
    /**
     * Fresh instance fields start null, so the null checks in the constructor always pass and each
     * adapter builds its own Picasso.
     */
    private Picasso.Builder builder;

    public AppActionAdapter(Activity mContext, List<AppDetail> apps, HashMap<String, iconloader.LoadingTask> mLoadingTasks, HashMap<String, AppDetail> mFailedUIs) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);

        this.apps = apps;

        //Picasso
        if (builder == null) {
            builder = new Picasso.Builder(mContext);
            // The handler is added before build is called, so the built Picasso can resolve the
            // icon URIs used in onBindViewHolder.
            builder.addRequestHandler(new iconloader.AppIconRequestHandler(mContext, mLoadingTasks, mFailedUIs));
        }
        if (mPicasso == null) {
            mPicasso = builder.build();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(AppViewHolder appViewHolder, int position) {
        AppDetail appDetail = apps.get(position);

        // The key joins label, userId and pkg with no separator; for example, label "Mail", userId
        // 0 and pkg "a.b" give "Mail0a.b", which goes through getUri and is loaded into the row's
        // icon.
        mPicasso.load(iconloader.AppIconRequestHandler.getUri(appDetail.label + appDetail.userId + appDetail.pkg)).into(appViewHolder.iv_icon);
        appViewHolder.tv_app_name.setText(apps.get(position).label);

        appViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The DAO calls run on a new thread, not the main thread. Deleting before
                // inserting makes the new entry replace any earlier one for this gesture name, and
                // the activity finishes only after both writes are done.
                if (mContext != null) {
                    // Use the chronological order mentioned below:
                    // 1. delete items in the database by each gesture
                    // 2. add new data of the gesture in the database
                    // 3. call activity result

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // delete items in the database by each gesture
                            ((ChooseActionActivity) mContext).gestureDataDAO.deleteItemByGesture(((ChooseActionActivity) mContext).gesture_name);

                            // insert the gesture setting value into database
                            GestureData gestureData = new GestureData();
                            // Stored with type "app" and the app's user id, label, package,
                            // activity name and its isLocked and isCurrentUser flags.
                            gestureData.setGestureData(appDetail.userId, ((ChooseActionActivity) mContext).gesture_name,
                                    "app", appDetail.label, appDetail.pkg, appDetail.activityInfoName, appDetail.isLocked, appDetail.isCurrentUser);
                            ((ChooseActionActivity) mContext).gestureDataDAO.insert(gestureData);

                            // close the activity
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs on the UI thread after the writes, so the activity that
                                    // started this one for a result sees RESULT_OK.
                                    mContext.setResult(Activity.RESULT_OK);
                                    mContext.finish();
                                }
                            });
                        }
                    }).start();

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        @SuppressLint("InflateParams") View rowView = mInflater.inflate(R.layout.choose_action_recycler_view_item, viewGroup, false);
        return new AppViewHolder(rowView);
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        TextView tv_app_name;
        ImageView iv_icon;

        /**
         * Looks up the label and icon views once, so binding a row does not search its views
         * again.
         */
        AppViewHolder(View itemView) {
            super(itemView);
            tv_app_name = itemView.findViewById(R.id.tv_app_name);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
