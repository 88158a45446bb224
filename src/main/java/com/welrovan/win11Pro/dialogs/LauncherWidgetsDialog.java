/*
 * Picker of the launcher's own widgets (clock, battery, storage, weather, RAM, search, music,
 * notes, ...). The picked one is added to the page shown, near its top right, and the page's
 * widgets are reloaded so it appears.
 */
package com.welrovan.win11Pro.dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.MainActivity;

import desktop.Util.DesktopUtil;

public class LauncherWidgetsDialog {

    /** Names shown for the ids in WIDGET_IDS, in the same order. */
    private static final String[] WIDGET_NAMES = {
            "Clock", "Analog Clock", "Battery", "Material Battery", "Material Battery 2",
            "Battery Mix 1", "Battery Mix 2", "Battery Mix 3", "Storage", "Material Storage",
            "RAM", "Material RAM", "Weather", "Search", "Music", "Tasks", "Notes"};
    /** The built-in widget ids that DesktopUtil.getWidget builds. */
    private static final int[] WIDGET_IDS = {
            DesktopUtil.CLOCK_WIDGET_ID, DesktopUtil.ANALOG_CLOCK_WIDGET_ID, DesktopUtil.BATTERY_WIDGET_ID,
            DesktopUtil.MATERIAL_BATTERY_WIDGET_ID, DesktopUtil.MATERIAL_BATTERY_TWO_WIDGET_ID,
            DesktopUtil.BATTERY_MIX_ONE_WIDGET_ID, DesktopUtil.BATTERY_MIX_TWO_WIDGET_ID,
            DesktopUtil.BATTERY_MIX_THREE_WIDGET_ID, DesktopUtil.STORAGE_WIDGET_ID,
            DesktopUtil.MATERIAL_STORAGE_WIDGET_ID, DesktopUtil.RAM_WIDGET_ID, DesktopUtil.MATERIAL_RAM_WIDGET_ID,
            DesktopUtil.WEATHER_WIDGET_ID, DesktopUtil.SEARCH_WIDGET_ID, DesktopUtil.MUSIC_WIDGET_ID,
            DesktopUtil.TASK_WIDGET_ID, DesktopUtil.MATERIAL_NOTES_WIDGET_ID};

    private final Activity context;

    public LauncherWidgetsDialog(Activity ctx) {
        this.context = ctx;
    }

    public void showDialog() {
        final MainActivity mainActivity = (MainActivity) context;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setTitle("Launcher Widgets")
                .setItems(WIDGET_NAMES, (dialog, which) -> {
                    dialog.dismiss();
                    // 200 dp from the top, the same place system widgets are put
                    mainActivity.addWidgetViews(200, WIDGET_IDS[which], false, () -> {
                        if (mainActivity.desktopView != null) {
                            mainActivity.desktopView.refreshWidgets();
                        }
                    });
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setOnDismissListener(dialog -> mainActivity.setFlags());
    }
}
