package com.welrovan.win11Pro.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;

/**
 * Offers to make this launcher the default home app after the first run. With no default home
 * set, Yes starts the home intent so the system asks which launcher to use; with another launcher
 * as default, Yes opens that app's details, where its defaults can be cleared. Nothing is shown
 * when this launcher already is the default.
 */
public class HomeDefaultsDialog {

    private final Activity context;

    public HomeDefaultsDialog(Activity context) {
        this.context = context;
    }

    public void launchHomeOrClearDefaultsDialog() {
        Intent homeIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo home = context.getPackageManager().resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
        final String defaultPkg = home == null || home.activityInfo == null ? null : home.activityInfo.packageName;
        if (context.getPackageName().equals(defaultPkg)) {
            return;
        }
        // The system's chooser ("android") stands in when no launcher is the default.
        final boolean noDefault = defaultPkg == null || defaultPkg.equals("android");

        new MaterialAlertDialogBuilder(new ContextThemeWrapper(context, R.style.AlertDialogCustom))
                .setTitle("Default launcher")
                .setMessage(noDefault ? "Set this launcher as your default home app?"
                        : "Another launcher is your default home app. Clear its defaults to use this launcher?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    try {
                        if (noDefault) {
                            context.startActivity(homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } else {
                            context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.parse("package:" + defaultPkg)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }
}
