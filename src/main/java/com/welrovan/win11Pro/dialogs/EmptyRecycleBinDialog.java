/*
 * Confirms emptying the Recycle Bin; Yes deletes everything inside the bin folder (the folder
 * itself stays) off the UI thread, then switches the desktop icon to the empty bin.
 */
package com.welrovan.win11Pro.dialogs;

import android.app.Activity;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.util.LauncherUtils;

import desktop.CustomViews.DesktopView;

public class EmptyRecycleBinDialog {

    private final Activity context;

    /**
     * The desktop is refreshed through MainActivity.changeRecycleBinIcon, which redraws every
     * page, so the page the menu came from is not needed.
     */
    public EmptyRecycleBinDialog(Activity ctx, DesktopView desktopView) {
        this.context = ctx;
    }

    public void showDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setTitle(context.getString(R.string.empty_recycle_bin))
                .setIcon(R.drawable.recycle_bin)
                .setMessage("Do you want to permanently delete all items in the Recycle Bin?")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, which) -> {
                    dialog.dismiss();
                    MainActivity mainActivity = (MainActivity) context;
                    new Thread(() -> {
                        mainActivity.deleteDirectoryAndFile(LauncherUtils.getHiddenRecycleBin());
                        mainActivity.runOnUiThread(mainActivity::changeRecycleBinIcon);
                    }).start();
                })
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }
}
