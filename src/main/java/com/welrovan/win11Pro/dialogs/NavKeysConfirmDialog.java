/*
 * Asks the user to confirm a navigation-key or status-bar mode chosen by index, and on Yes stores
 * the matching label through setNavKeysSelection and flags the grid for refresh. The index picks
 * both the message and the stored label in two parallel switches, and the labels must be spelled
 * exactly as NavKeysDialog compares them when preselecting. No is a plain close with nothing
 * stored.
 */
package com.welrovan.win11Pro.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.util.LauncherPreferences;

public class NavKeysConfirmDialog {

    private final Activity context;
    /**
     * Expected values are 0 (hide nav keys and status bar), 1 (show navigation keys) and 2 (show
     * status bar); any other value leaves msg unset and, on Yes, stores no selection.
     */
    private final int which_type;
    /**
     * Assigned inside showDialog each time it runs, before the builder reads it.
     */
    private String msg;

    public NavKeysConfirmDialog(Activity ctx, int which) {
        this.context = ctx;
        this.which_type = which;
    }


    public void showDialog() {

        switch (which_type) {

            case 0:
                msg = context.getString(R.string.do_you_want_to_disable_nav_keys);
                break;

            case 1:
                msg = context.getString(R.string.do_you_want_to_enable_nav_keys);
                break;

            case 2:
                msg = context.getString(R.string.do_you_want_to_enable_status_bar);
                break;

        }

        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setTitle(context.getString(R.string.confirmation));
        builder.setIcon(R.drawable.warning)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // The refresh flag is set to true for every index, including one that
                        // matches no case.
                        LauncherPreferences.setRefreshGrid(context, true);

                        switch (which_type) {
                            case 0:
                                // These strings must stay identical to the case labels in
                                // NavKeysDialog, or the stored mode will not be preselected next
                                // time.
                                LauncherPreferences.setNavKeysSelection(context, "Hide Nav Keys & Status Bar");
                                break;

                            case 1:
                                LauncherPreferences.setNavKeysSelection(context, "Show Navigation Keys");
                                break;

                            case 2:
                                LauncherPreferences.setNavKeysSelection(context, "Show Status Bar");
                                break;
                        }

                        LauncherPreferences.setRefreshGrid(context, true);

                        // Any exception from dismissing is only printed, so the click never throws
                        // out of the handler.
                        try {
                            dialog.dismiss();
                        }
                        catch (Exception arg) {
                            arg.printStackTrace();
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            dialog.dismiss();
                        }
                        catch (Exception arg) {
                            arg.printStackTrace();
                        }
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }


}
