/*
 * Shows an app's shortcuts in a list and handles a tap in one of two modes, set by which
 * constructor was used. With a popup it acts as a launcher menu: labels are white, and a tap
 * closes the popup and launches the shortcut through LauncherApps. Without a popup it is a picker
 * inside ChooseActionActivity, with black labels, 25 dp icons and 9 sp text. There a tap replaces
 * the current gesture's stored action with the shortcut on a background thread, then returns
 * RESULT_OK and finishes. Labels and stored or launched shortcuts need API 25.
 */
package com.welrovan.win11Pro.adapters.popup;

import android.app.Activity;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.gesture.ChooseActionActivity;
import com.welrovan.win11Pro.db.GestureData;
import com.welrovan.win11Pro.util.LauncherUtils;

import java.util.List;

public class ShortcutAdapter extends RecyclerView.Adapter<ShortcutAdapter.ShortcutViewHolder> {

    private final List<ShortcutInfo> shortcutInfos;
    private final LauncherApps launcherApps;
    private final Activity mContext;
    /**
     * Icon edge in pixels, set only by the picker constructor; the popup constructor leaves it
     * zero, but it is applied only when there is no popup.
     */
    private int size;
    private int textColor;
    /**
     * Null in picker mode; whether it is set is the switch between the two modes in binding and
     * clicking.
     */
    private PopupWindow shortcutPopup;

    public ShortcutAdapter(Activity mContext, List<ShortcutInfo> shortcutInfos) {
        this.mContext = mContext;
        this.shortcutInfos = shortcutInfos;
        launcherApps = (LauncherApps) mContext.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        size = (int) LauncherUtils.convertDpToPixel(25, mContext);
        textColor = Color.BLACK;
    }

    public ShortcutAdapter(Activity mContext, List<ShortcutInfo> shortcutInfos, PopupWindow shortcutPopup) {
        this.mContext = mContext;
        this.shortcutInfos = shortcutInfos;
        this.shortcutPopup = shortcutPopup;
        launcherApps = (LauncherApps) mContext.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        textColor = Color.WHITE;
    }

    @Override
    public int getItemCount() {
        return shortcutInfos.size();
    }

    @Override
    public void onBindViewHolder(final ShortcutViewHolder holder, int position) {
        // Picker mode shrinks the icon and the text, while popup mode keeps the layout's own
        // sizes. The condition is the same for every row, so recycled holders never mix the two.
        if (shortcutPopup == null) {
            holder.ivIcon.getLayoutParams().width = size;
            holder.ivIcon.getLayoutParams().height = size;
            holder.tvLabel.setTextSize(9);
        }

        Glide.with(mContext).load(LauncherUtils.getShortcutIcon(mContext, launcherApps, shortcutInfos.get(position)))
                .placeholder(R.drawable.loading)
                .into(holder.ivIcon);

        // getShortLabel exists from API 25; on older versions the label keeps whatever text the
        // layout gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            holder.tvLabel.setText(shortcutInfos.get(position).getShortLabel());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shortcut is looked up by the holder's current position when tapped, not the
                // position it was bound at.
                final ShortcutInfo shortcutInfo = shortcutInfos.get(holder.getAbsoluteAdapterPosition());

                if (shortcutPopup != null) {
                    try {
                        shortcutPopup.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Launching also needs API 25; below that the tap only closes the popup.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        LauncherUtils.launchShortcut(launcherApps, shortcutInfo.getPackage(), shortcutInfo.getId(), "");
                    }
                } else {
                    // Without a popup the shortcut is stored as the action of the chosen gesture
                    new Thread(new Runnable() {
                        // The database calls run off the main thread. The gesture's existing
                        // entries are deleted before the insert, so the new shortcut takes their
                        // place.
                        @Override
                        public void run() {
                            ((ChooseActionActivity) mContext).gestureDataDAO.deleteItemByGesture(
                                    ((ChooseActionActivity) mContext).gesture_name
                            );

                            // Below API 25 the delete still runs but nothing is inserted, and the
                            // activity still finishes with RESULT_OK.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                                GestureData[] gestureDataArray = new GestureData[1];
                                gestureDataArray[0] = new GestureData();
                                // Stores the gesture name, the action type "shortcut", the short
                                // label, and the package and id needed to launch it later.
                                gestureDataArray[0].setGestureData(((ChooseActionActivity) mContext).gesture_name,
                                        "shortcut", shortcutInfo.getShortLabel().toString(),
                                        shortcutInfo.getPackage(), shortcutInfo.getId());
                                ((ChooseActionActivity) mContext).gestureDataDAO.insert(gestureDataArray);
                            }

                            // setResult and finish are posted back to the UI thread once the
                            // database work has completed.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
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
    public ShortcutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mContext.getLayoutInflater().inflate(R.layout.item_shortcut, parent, false);
        // The text color is set once when the holder is created, since it does not vary from row
        // to row.
        return new ShortcutViewHolder(view, textColor);
    }

    static class ShortcutViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivIcon;
        private final TextView tvLabel;

        ShortcutViewHolder(View itemView, int textColor) {
            super(itemView);

            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvLabel = itemView.findViewById(R.id.tvLabel);

            tvLabel.setTextColor(textColor);
        }
    }
}
