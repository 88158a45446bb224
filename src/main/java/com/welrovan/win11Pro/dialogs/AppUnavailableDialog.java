/*
 * AppIconDialog for a start-menu tile whose app could not be started (uninstalled or disabled):
 * same store offer, worded for an app that is unavailable.
 */
package com.welrovan.win11Pro.dialogs;

import android.app.Activity;

public class AppUnavailableDialog extends AppIconDialog {

    public AppUnavailableDialog(Activity ctx, String pkg, int icon, String pack, boolean cancelable) {
        super(ctx, pkg, icon, pack, cancelable);
        message = "This app is unavailable: it may be disabled or uninstalled. Do you want to open it in the Play Store?";
    }
}
