/*
 * Lists the three navigation modes as a single-choice dialog with the stored mode preselected. A
 * tap passes its index to NavKeysConfirmDialog and closes this list, so nothing is saved unless
 * the user confirms in that second dialog.
 */
package com.welrovan.win11Pro.dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.util.LauncherPreferences;

public class NavKeysDialog {

    private final Activity context;

    public NavKeysDialog(Activity ctx) {
        this.context = ctx;
    }


    public void showDialog() {

        // The order here gives the index passed on: 0, 1 and 2 must line up with the cases in
        // NavKeysConfirmDialog.
        CharSequence[] charSequence = new CharSequence[3];
        charSequence[0] = "Hide Nav Keys & Status Bar";
        charSequence[1] = "Show Navigation Keys";
        charSequence[2] = "Show Status Bar";
        // Stays -1 when the stored value matches none of the three labels, and -1 leaves no item
        // checked.
        int type = -1;

        switch (LauncherPreferences.getNavKeysSelection(context)) {

            case "Hide Nav Keys & Status Bar":
                type = 0;
                break;

            case "Show Navigation Keys":
                type = 1;
                break;

            case "Show Status Bar":
                type = 2;
                break;
        }

        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setTitle("Select an Option");
        builder.setSingleChoiceItems(charSequence, type, (dialog, which) -> {

            // The confirmation opens even when the tapped item is the current mode, and it is
            // shown before this list is dismissed.
            new NavKeysConfirmDialog(context, which).showDialog();

            try {
                dialog.dismiss();
            }
            catch (Exception arg) {
                arg.printStackTrace();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();

    }

}
