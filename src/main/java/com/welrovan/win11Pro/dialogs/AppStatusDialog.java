/*
 * Remote notice that users should move to another app (the first entry of the "app_status_pro"
 * remote config, whose package differs from this one): offers that app's store page.
 */
package com.welrovan.win11Pro.dialogs;

import android.app.Activity;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.model.firebase.AppEntry;
import com.welrovan.win11Pro.model.firebase.AppStatusResponse;

public class AppStatusDialog {

    private final Activity context;
    private final AppEntry app;

    public AppStatusDialog(Activity ctx, AppStatusResponse appStatusResponse) {
        this.context = ctx;
        this.app = appStatusResponse.appObj.app.get(0);
    }

    public void showDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setTitle("New app available")
                .setMessage("This launcher has moved to " + app.name + ". Please install it from the Play Store to keep getting updates.")
                .setCancelable(false)
                .setPositiveButton("Install", (dialog, which) -> {
                    dialog.dismiss();
                    AppIconDialog.openStorePage(context, app.pkg);
                })
                .setNegativeButton("Later", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }
}
