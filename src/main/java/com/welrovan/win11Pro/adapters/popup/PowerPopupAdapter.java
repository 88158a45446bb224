/*
 * Lists power menu entries in a popup, with labels and icons taken from parallel resource arrays.
 * Icons are copied into drawables once in the constructor and the typed array is recycled, so
 * binding only hands a stored drawable to Glide. A tap runs one of three actions chosen by row
 * index: the control center's power dialog, a local power option dialog, or a restart of the main
 * activity in a fresh task. The popup is then closed. The context must be the main activity.
 */
package com.welrovan.win11Pro.adapters.popup;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.dialogs.ControlCenterConfirmDialog;
import com.welrovan.win11Pro.dialogs.PowerOptionDialog;
import com.welrovan.win11Pro.util.LauncherUtils;

public class PowerPopupAdapter extends RecyclerView.Adapter<PowerPopupAdapter.PowerPopupViewHolder> {

    private final Activity context;
    private final String[] power_popup_options;
    private final TypedArray power_popup_img_options;
    /**
     * Drawables copied out of the typed array so that it can be recycled right away; indexed the
     * same way as the labels.
     */
    private final Drawable[] power_popup_img_drawables;
    private final PopupWindow shortcutPopup;

    public PowerPopupAdapter(Activity context, PopupWindow shortcutPopup) {
        this.context = context;
        this.shortcutPopup = shortcutPopup;

        power_popup_options = context.getResources().getStringArray(R.array.power_popup_options);
        power_popup_img_options = context.getResources().obtainTypedArray(R.array.power_popup_img_options);
        // Sized by the icon array, not the labels, and binding indexes it by label position, so
        // the icon array needs at least as many entries as there are labels.
        power_popup_img_drawables = new Drawable[power_popup_img_options.length()];
        for (int i = 0; i < power_popup_img_drawables.length; i++) {
            power_popup_img_drawables[i] = power_popup_img_options.getDrawable(i);
        }
        // Recycled only after every drawable has been copied, and it is not read again after this.
        power_popup_img_options.recycle();
    }

    @Override
    public int getItemCount() {
        return power_popup_options.length;
    }

    @Override
    public void onBindViewHolder(final PowerPopupViewHolder holder, int position) {
        holder.tvLabel.setText(power_popup_options[position]);

        if (!context.isDestroyed() && !context.isFinishing()) {
            Glide.with(context).load(power_popup_img_drawables[position])
                    .placeholder(R.drawable.loading)
                    .into(holder.ivIcon);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Actions are tied to fixed row positions, so the order of power_popup_options
                // must match cases 0 to 2; any further row only closes the popup.
                switch (holder.getAbsoluteAdapterPosition()) {
                    case 0:
                        // Ask the control center app to show its power dialog
                        if (LauncherUtils.checkControlCenterInstalled(context, ((MainActivity) context).appThemeObj)) {
                            // The broadcast carries only the action string. A send failure is
                            // printed, and the activity's countdown timer is started either way.
                            Intent intent = new Intent();
                            intent.setAction("com.system.request.power.dialog");
                            try {
                                context.sendBroadcast(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ((MainActivity) context).countDownCCTimer.start();
                        } else {
                            // When the control center app is not found, a confirmation dialog is
                            // shown instead of the broadcast.
                            new ControlCenterConfirmDialog(context,
                                    "open_control_center_confirmation", 0).showDialog();
                        }
                        break;

                    case 1:
                        new PowerOptionDialog(context).showDialog();
                        break;

                    case 2:
                        // NEW_TASK together with CLEAR_TASK discards the current task's stack and
                        // starts MainActivity as its only activity.
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                        break;
                }

                // Runs after the action for every row, so the popup closes whichever action ran;
                // dismiss failures are only printed.
                try {
                    shortcutPopup.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public PowerPopupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the long-click row layout, which has the same icon and label ids.
        View view = context.getLayoutInflater().inflate(R.layout.item_app_long_click, parent, false);
        return new PowerPopupViewHolder(view);
    }

    static class PowerPopupViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivIcon;
        private final TextView tvLabel;

        PowerPopupViewHolder(View itemView) {
            super(itemView);

            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvLabel = itemView.findViewById(R.id.tvLabel);
        }
    }
}
