/*
 * Asks for the app PIN before an action on a locked app, or on an app about to be locked, and runs
 * that action only when the PIN typed equals the stored one. The action string picks what runs:
 * "lock_app", "unlock_app", "uninstall_app", "unlock_all_apps", "taskbar_app", "life_at_glance_app",
 * "app_pin_desktop", "app_pin_start_menu" and "file_manager_pin". Every action is carried out by
 * MainActivity, so the Activity passed in must be one.
 */
package com.welrovan.win11Pro.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.db.LockedApp;
import com.welrovan.win11Pro.model.AppDetail;
import com.welrovan.win11Pro.model.AppItemModel;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;

import java.util.ArrayList;

import n1.OnViewItemClickListener;

public class AppActionDialog {

    private final Activity context;
    private final String action;
    private AppDetail appDetail;
    private AppItemModel item;
    /**
     * Start-menu row of appDetail for "lock_app"/"unlock_app"/"app_pin_start_menu", or the
     * taskbar slot for "taskbar_app"; -1 when the app is not addressed by a row.
     */
    private int position = -1;
    private OnViewItemClickListener onViewItemClickListener;

    public AppActionDialog(Activity ctx, AppDetail appDetail, int position, String action, OnViewItemClickListener listener) {
        this.context = ctx;
        this.appDetail = appDetail;
        this.position = position;
        this.action = action;
        this.onViewItemClickListener = listener;
    }

    public AppActionDialog(Activity ctx, String action) {
        this.context = ctx;
        this.action = action;
    }

    public AppActionDialog(Activity ctx, int index, String action) {
        this.context = ctx;
        this.position = index;
        this.action = action;
    }

    /**
     * item is null when the explorer is opened from the taskbar; it then opens at "This PC".
     */
    public AppActionDialog(Activity ctx, AppItemModel item, String action) {
        this.context = ctx;
        this.item = item;
        this.action = action;
    }

    public void showDialog() {
        final EditText et_pin = new EditText(context);
        et_pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        et_pin.setHint("App Pin");

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setTitle("Enter App Pin")
                .setView(et_pin)
                .setCancelable(false)
                // Replaced after show() so a wrong PIN keeps the dialog open
                .setPositiveButton("Done", null)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LauncherUtils.hideEditTextSoftKeyboard(context, et_pin);
                        dialog.cancel();
                    }
                });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            String pin = et_pin.getText().toString();
            if (pin.isEmpty()) {
                et_pin.setError("Empty");
            } else if (!pin.equals(LauncherPreferences.getAppPin(context))) {
                et_pin.setError("Incorrect Pin");
                et_pin.setText("");
            } else {
                LauncherUtils.hideEditTextSoftKeyboard(context, et_pin);
                alertDialog.dismiss();
                runAction();
            }
        });
        alertDialog.setOnDismissListener(dialog -> ((MainActivity) context).setFlags());
    }

    /** Runs the action this dialog was opened for; reached only after a correct PIN. */
    private void runAction() {
        MainActivity mainActivity = (MainActivity) context;
        switch (action) {
            case "lock_app":
                mainActivity.lockApp(appDetail, position);
                break;
            case "unlock_app":
                mainActivity.unlockApp(appDetail, position, onViewItemClickListener);
                break;
            case "uninstall_app":
                // Recorded so the uninstall result (request 1243) can clean up this app's rows
                mainActivity.appToBeDeleted = appDetail;
                mainActivity.uninstallApp(appDetail.pkg, onViewItemClickListener);
                break;
            case "unlock_all_apps":
                // A copy, because every unlockApp reloads lockedApps on the executor
                for (LockedApp lockedApp : new ArrayList<>(mainActivity.lockedApps)) {
                    AppDetail locked = new AppDetail();
                    locked.label = lockedApp.getName();
                    locked.pkg = lockedApp.getPkg();
                    locked.isCurrentUser = lockedApp.isCurrentUser();
                    locked.isLocked = true;
                    mainActivity.unlockApp(locked, -1, null);
                }
                break;
            case "taskbar_app":
                mainActivity.launchTaskBarApp(position);
                break;
            case "life_at_glance_app":
                mainActivity.lifeAtGlanceAppClickListener(appDetail);
                break;
            case "app_pin_start_menu":
                mainActivity.listClickListener(position);
                break;
            case "app_pin_desktop":
                mainActivity.launchApp(item.pkg, item.infoName, item.userId, item.isCurrentUser);
                mainActivity.clearNoti(item.name, item.pkg, true);
                break;
            case "file_manager_pin":
                if (item != null) {
                    mainActivity.fragmentTransaction(item.name, item.pkg);
                } else {
                    mainActivity.fragmentTransaction("This PC", "");
                }
                break;
        }
    }
}
