/*
 * Shown when an app cannot be launched because it is not installed (a promoted app, Chrome on the
 * taskbar, a stale desktop icon): offers to open the app's store page. The icon is a drawable of
 * this app shown in the title.
 */
package com.welrovan.win11Pro.dialogs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;

public class AppIconDialog {

    private final Activity context;
    private final String pkg;
    private final int icon;
    private final boolean cancelable;
    /** Message of the dialog; AppUnavailableDialog words it for an app that cannot be opened. */
    String message = "This app is not installed. Do you want to get it from the Play Store?";

    /**
     * pack is the desktop item's ad mark ("1" for a promoted app, else ""); the store page is the
     * same either way, so it is not kept.
     */
    public AppIconDialog(Activity ctx, String pkg, int icon, String pack, boolean cancelable) {
        this.context = ctx;
        this.pkg = pkg;
        this.icon = icon;
        this.cancelable = cancelable;
    }

    public void showDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setTitle("App not found")
                .setIcon(icon)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("Install", (dialog, which) -> {
                    dialog.dismiss();
                    openStorePage(context, pkg);
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    /** Opens pkg's page in the Play Store app, or in the browser when the store is missing. */
    static void openStorePage(Activity context, String pkg) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
            } catch (ActivityNotFoundException ex) {
                if (!context.isFinishing() && !context.isDestroyed())
                    Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
