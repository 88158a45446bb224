/*
 * Yes/No confirmation whose message and Yes action follow the type string:
 * "delete_page_confirmation" runs the callback (the page delete), "wallpaper_confirmation" applies
 * the theme wallpaper whose drawable id is given, and "open_control_center_confirmation" tells
 * that the Control Center app is needed and opens the apps market, where it can be installed.
 */
package com.welrovan.win11Pro.dialogs;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.activity.ThemesActivity;
import com.welrovan.win11Pro.fragment.FunctionFragment;

import callbacks.OkCallback;

public class ControlCenterConfirmDialog {

    private final Activity context;
    private final String type;
    /** Drawable id in the theme package for "wallpaper_confirmation"; unused by the other types. */
    private final int value;
    private OkCallback okCallback;

    public ControlCenterConfirmDialog(Activity ctx, String type, int value) {
        this.context = ctx;
        this.type = type;
        this.value = value;
    }

    public ControlCenterConfirmDialog(Activity ctx, String type, int value, OkCallback okCallback) {
        this(ctx, type, value);
        this.okCallback = okCallback;
    }

    /**
     * Used from the gesture function list; the fragment checks again for the app when it resumes,
     * so nothing has to be handed back to it.
     */
    public ControlCenterConfirmDialog(Activity ctx, String type, FunctionFragment functionFragment, int value) {
        this(ctx, type, value);
    }

    public void showDialog() {
        String msg;
        switch (type) {
            case "delete_page_confirmation":
                msg = "Do you want to delete this desktop page and its items?";
                break;
            case "wallpaper_confirmation":
                msg = "Do you want to apply the theme wallpaper?";
                break;
            default:
                msg = "This option needs the Control Center app. Do you want to get it from our apps?";
                break;
        }

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setTitle(context.getString(R.string.confirmation))
                .setIcon(R.drawable.warning)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, which) -> {
                    dialog.dismiss();
                    switch (type) {
                        case "delete_page_confirmation":
                            okCallback.onOk();
                            break;
                        case "wallpaper_confirmation":
                            ((MainActivity) context).setWallpaper(value);
                            break;
                        case "open_control_center_confirmation":
                            // Tab 2 of the market screen lists the companion apps
                            context.startActivity(new Intent(context, ThemesActivity.class).putExtra("tab_pos", 2));
                            break;
                    }
                })
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }
}
