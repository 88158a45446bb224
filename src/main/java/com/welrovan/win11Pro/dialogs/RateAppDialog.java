/*
 * Asks the user to rate the launcher and opens its store page on Yes. The caller marks the app as
 * rated ("isRated") as soon as the dialog is shown, so it is asked once.
 */
package com.welrovan.win11Pro.dialogs;

import android.app.Activity;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;

public class RateAppDialog {

    private final Activity context;
    private final boolean cancelable;

    public RateAppDialog(Activity ctx, boolean cancelable) {
        this.context = ctx;
        this.cancelable = cancelable;
    }

    public void showDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setTitle("Rate us")
                .setMessage("Enjoying the launcher? Please take a moment to rate it on the Play Store.")
                .setCancelable(cancelable)
                .setPositiveButton("Rate now", (dialog, which) -> {
                    dialog.dismiss();
                    AppIconDialog.openStorePage(context, context.getPackageName());
                })
                .setNegativeButton("Later", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }
}
