/*
 * Builds its rows in onCreate by pairing ROWS and ICONS index by index, then maps a tapped row
 * position to its dialog or screen in replaceLayout. Most settings go through choose, whose
 * callback writes the new value to preferences and, for changes MainActivity must redraw, puts a
 * flag into the shared result Intent. finish adds the stored grid-refresh flag and only sets
 * RESULT_OK when at least one extra was put, so a visit that changes nothing returns the default
 * canceled result with no data.
 */
package com.welrovan.win11Pro.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.gesture.GestureSettings;
import com.welrovan.win11Pro.adapters.settings.SettingsAdapter;
import com.welrovan.win11Pro.dialogs.NavKeysDialog;
import com.welrovan.win11Pro.dialogs.SetPinDialog;
import com.welrovan.win11Pro.model.SettingsItem;
import com.welrovan.win11Pro.util.LauncherPreferences;

import java.util.ArrayList;

/**
 * The launcher's settings: one row per setting, each changed through a small dialog and stored
 * in LauncherPreferences. What changed goes back to MainActivity (request 13) as the extras its
 * onActivityResult reads.
 */
public class LauncherSettingsActivity extends Activity {

    // Row labels, in the order replaceLayout handles them.
    private static final String[] ROWS = {"Navigation keys & status bar", "Desktop icon size",
            "App drawer icon size", "Show hidden apps", "Desktop tiles", "Gestures",
            "Show hidden files", "Show system files", "Apply default theme", "Remove ads", "Set Pin",
            "Enable Launcher Lock"};
    /**
     * Parallel to ROWS: onCreate reads ICONS[i] for ROWS[i], so both arrays must keep the same
     * length and order, or a row gets the wrong icon or onCreate throws an index error.
     */
    private static final int[] ICONS = {android.R.drawable.ic_menu_manage, android.R.drawable.ic_menu_view,
            android.R.drawable.ic_menu_sort_by_size, android.R.drawable.ic_menu_agenda,
            android.R.drawable.ic_menu_gallery, android.R.drawable.ic_menu_compass,
            android.R.drawable.ic_menu_search, android.R.drawable.ic_menu_info_details,
            android.R.drawable.ic_menu_revert, android.R.drawable.ic_menu_close_clear_cancel,
            android.R.drawable.ic_lock_lock, android.R.drawable.ic_lock_idle_lock};

    /**
     * Collects the extras of every change made during this visit; it is only handed back in
     * finish, so several changes in one visit all arrive together.
     */
    private final Intent result = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<SettingsItem> items = new ArrayList<>();
        for (int i = 0; i < ROWS.length; i++) {
            SettingsItem item = new SettingsItem();
            item.name = ROWS[i];
            item.image = getResources().getDrawable(ICONS[i], getTheme());
            items.add(item);
        }
        RecyclerView recyclerView = new RecyclerView(this);
        // The rows draw white text.
        recyclerView.setBackgroundColor(Color.parseColor("#202020"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SettingsAdapter(this, items));
        setContentView(recyclerView);
    }

    /**
     * Opens the setting of row {@code position}.
     */
    public void replaceLayout(int position) {
        // Positions outside 0 to 11 match no case and do nothing.
        switch (position) {
            case 0:
                // NavKeysConfirmDialog flags the grid for refresh; finish() reports that flag.
                new NavKeysDialog(this).showDialog();
                break;
            case 1:
                // The stored value is the option's index (0 for Large, 2 for Small), and the
                // current stored index is preselected in the dialog.
                choose(ROWS[1], new String[]{"Large", "Medium", "Small"}, LauncherPreferences.getGridPos(this), which -> {
                    LauncherPreferences.setGridPos(this, which);
                    // refreshGridViewSize only rebuilds the pages while this flag is set.
                    LauncherPreferences.setRefreshGrid(this, true);
                    result.putExtra("isDesktopGridSizeChange", true);
                });
                break;
            case 2:
                // One option per entry of rv_col_width_array, for example a value of 90 is shown
                // as "90 dp"; what gets stored is the option's index, not the width.
                int[] widths = getResources().getIntArray(R.array.rv_col_width_array);
                String[] labels = new String[widths.length];
                for (int i = 0; i < widths.length; i++) {
                    labels[i] = widths[i] + " dp";
                }
                choose(ROWS[2], labels, LauncherPreferences.getAppDrawerGridPos(this), which -> {
                    LauncherPreferences.setAppDrawerGridPos(this, which);
                    result.putExtra("isAppGridSizeChange", true);
                });
                break;
            case 3:
                // Off and On sit at index 0 and 1, so the boolean is shown as its index and saved
                // back as which == 1.
                choose(ROWS[3], new String[]{"Off", "On"}, LauncherPreferences.getShowHiddenApps(this) ? 1 : 0, which -> {
                    LauncherPreferences.setShowHiddenApps(this, which == 1);
                    // MainActivity reloads the app list on return while this is set.
                    MainActivity.isReloadAppsAgain = true;
                });
                break;
            case 4:
                choose(ROWS[4], new String[]{"Off", "On"}, LauncherPreferences.getIsDesktopTileEnabled(this) ? 1 : 0, which -> {
                    LauncherPreferences.setIsDesktopTileEnabled(this, which == 1);
                    // Tells MainActivity to re-read the setting and redraw the desktop.
                    result.putExtra("isDesktopTileEnabled", true);
                });
                break;
            case 5:
                startActivity(new Intent(this, GestureSettings.class));
                break;
            case 6:
                // Read by the file explorer's listing (DirectoryLoadTask).
                FileExplorerFragment.PreferenceHelper explorerPrefs = new FileExplorerFragment.PreferenceHelper(this);
                // The helper is captured by the callback and writes the explorer's own preference;
                // no result extra is put, so MainActivity is not told of this change.
                choose(ROWS[6], new String[]{"Off", "On"}, explorerPrefs.isShowHidden() ? 1 : 0,
                        which -> explorerPrefs.setShowHidden(which == 1));
                break;
            case 7:
                FileExplorerFragment.PreferenceHelper systemPrefs = new FileExplorerFragment.PreferenceHelper(this);
                choose(ROWS[7], new String[]{"Off", "On"}, systemPrefs.isShowSystemFiles() ? 1 : 0,
                        which -> systemPrefs.setShowSystemFiles(which == 1));
                break;
            case 8:
                // finish right away so MainActivity receives the extra and applies the theme at
                // once.
                result.putExtra("isApplyDefaultTheme", true);
                finish();
                break;
            case 9:
                result.putExtra("isRemoveAds", true);
                finish();
                break;
            case 10:
                // A stored PIN is changed (the old one asked first), else a first one is set.
                new SetPinDialog(this, LauncherPreferences.getAppPin(this).isEmpty() ? "set_pin" : "change_pin").showDialog();
                break;
            case 11:
                // Like hiding and locking apps, the lock screen needs a PIN first.
                if (LauncherPreferences.getAppPin(this).isEmpty()) {
                    new SetPinDialog(this, "set_pin").showDialog();
                } else {
                    choose(ROWS[11], new String[]{"Off", "On"}, LauncherPreferences.getLockLauncher(this) ? 1 : 0,
                            which -> LauncherPreferences.setLockLauncher(this, which == 1));
                }
                break;
        }
    }

    private interface Choice {
        void onChosen(int which);
    }

    /**
     * The dialog has no buttons: tapping an option runs the callback and then closes it, while
     * backing out leaves the preference unchanged and puts nothing into the result.
     */
    private void choose(String title, String[] options, int checked, Choice choice) {
        new MaterialAlertDialogBuilder(new ContextThemeWrapper(this, R.style.AlertDialogCustom))
                .setTitle(title)
                .setSingleChoiceItems(options, checked, (dialog, which) -> {
                    choice.onChosen(which);
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void finish() {
        // Read from preferences rather than from the result, because the navigation-keys dialog
        // sets this flag outside this activity's callbacks.
        if (LauncherPreferences.getRefreshGrid(this)) {
            result.putExtra("isRefreshGrid", true);
        }
        // getExtras is null when nothing was put, and then setResult is skipped.
        if (result.getExtras() != null) {
            setResult(RESULT_OK, result);
        }
        super.finish();
    }
}
