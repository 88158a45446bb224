/*
 * Confirms re-arranging the desktop for the grid size chosen in the settings (gridPos 0, 1 or 2:
 * large, medium, small). Yes flags the grid for refresh, which refreshGridViewSize requires, and
 * then runs the callback that does the refresh.
 */
package com.welrovan.win11Pro.dialogs;

import android.app.Activity;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.util.LauncherPreferences;

import callbacks.OkCallback;

public class RefreshGridDialog {

    private static final String[] GRID_NAMES = {"large", "medium", "small"};

    private final Activity context;
    private final int gridPos;
    private final OkCallback okCallback;

    /**
     * type is the confirmation kind; "refresh_grid_view_confirmation" is the only one there is.
     */
    public RefreshGridDialog(Activity ctx, int gridPos, String type, OkCallback okCallback) {
        this.context = ctx;
        this.gridPos = gridPos;
        this.okCallback = okCallback;
    }

    public void showDialog() {
        String grid = gridPos >= 0 && gridPos < GRID_NAMES.length ? GRID_NAMES[gridPos] + " " : "";
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setTitle(context.getString(R.string.confirmation))
                .setIcon(R.drawable.warning)
                .setMessage("Desktop icons of every page will be re-arranged on the " + grid + "grid. Do you want to continue?")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, which) -> {
                    dialog.dismiss();
                    LauncherPreferences.setRefreshGrid(context, true);
                    okCallback.onOk();
                })
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }
}
