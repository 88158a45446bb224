/*
 * In-app power option of the power menu: locks the screen. Locking needs this app to be a device
 * admin (policy force-lock, see LockAdminReceiver); until it is, Yes asks for that grant, and
 * MainActivity.onActivityResult (request 23) locks the screen once it is given.
 */
package com.welrovan.win11Pro.dialogs;

import android.app.Activity;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.MainActivity;

public class PowerOptionDialog {

    /** Request code MainActivity answers with lockNow after the admin grant. */
    private static final int DEVICE_ADMIN_REQUEST = 23;

    private final Activity context;

    public PowerOptionDialog(Activity ctx) {
        this.context = ctx;
    }

    public void showDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setTitle("Lock screen")
                .setMessage("Do you want to lock the screen now?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    dialog.dismiss();
                    lockScreen();
                })
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    private void lockScreen() {
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName admin = new ComponentName(context, LockAdminReceiver.class);
        if (devicePolicyManager.isAdminActive(admin)) {
            devicePolicyManager.lockNow();
            ((MainActivity) context).hideStartMenu();
        } else {
            Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                    .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, admin)
                    .putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "Needed to lock the screen from the power menu.");
            context.startActivityForResult(intent, DEVICE_ADMIN_REQUEST);
        }
    }

    /**
     * The device-admin component that the lock grant is given to; declared in the manifest with
     * res/xml/power_lock_admin.xml (force-lock only). It needs no callbacks of its own.
     */
    public static class LockAdminReceiver extends DeviceAdminReceiver {
    }
}
