/*
 * Shows a read-only system details dialog with CPU architecture from the os.arch property, the
 * Android release, manufacturer and model, screen resolution, total RAM, screen size and battery
 * capacity. All values are read once while showDialog builds the view. The screen-size row is
 * hidden when LauncherUtils reports no positive size, and the battery value is cast to int, so
 * 4999.9 mAh shows as 4999. OK closes the dialog and dismissal calls MainActivity.setFlags.
 */
package com.welrovan.win11Pro.dialogs;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.util.LauncherUtils;

import java.text.NumberFormat;

public class ThisPcPropertiesDialog {

    private final Activity context;
    private final NumberFormat formatter;


    public ThisPcPropertiesDialog(Activity ctx) {
        this.context = ctx;

        // Two fixed decimals, shared by the RAM and screen-size rows.
        formatter = NumberFormat.getNumberInstance();
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
    }


    /**
     * totalMem is in bytes and is divided by 2^30 as a float. For example, 4,294,967,296 bytes
     * gives "4.00 GB". If the service lookup returns null, the row keeps its layout text.
     */
    private void memoryInfo(TextView tv) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            activityManager.getMemoryInfo(mi);

            tv.setText("Installed Memory (RAM): " + formatter.format(mi.totalMem / 1073741824f) + " GB");
        }
    }


    public void showDialog() {

        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setTitle("System Details");

        final View view = LayoutInflater.from(context).inflate(R.layout.this_pc_properties_layout, null);

        ((TextView)view.findViewById(R.id.tv_processor)).setText("CPU Architecture: " + System.getProperty("os.arch"));
        ((TextView)view.findViewById(R.id.tv_android)).setText("Android: " + Build.VERSION.RELEASE);
        ((TextView)view.findViewById(R.id.tv_model)).setText("Model: " + Build.MANUFACTURER + " " + Build.MODEL);
        ((TextView)view.findViewById(R.id.tv_resolution)).setText("Screen Resolution: "
                + LauncherUtils.getHeightOrWidth(context, false) + " x " + LauncherUtils.getHeightOrWidth(context, true));

        // The RAM row is filled by memoryInfo rather than inline.
        memoryInfo(view.findViewById(R.id.tv_ram));

        // screenSize is called twice, once to test and once to format; zero or a negative result
        // hides the row instead of showing "0.00 Inch".
        if (LauncherUtils.screenSize(context) > 0) {
            ((TextView)view.findViewById(R.id.tv_screen)).setText("Screen Size: " + formatter.format(LauncherUtils.screenSize(context)) + " Inch");
        }
        else {
            view.findViewById(R.id.tv_screen).setVisibility(View.GONE);
        }

        ((TextView) view.findViewById(R.id.tv_battery)).setText("Battery: " + (int) (LauncherUtils.batteryCapacity(context)) + " mAh");


        builder.setView(view);
        builder.setCancelable(false)
                .setIcon(R.drawable.this_pc)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        final Dialog alertDialog = builder.create();
        alertDialog.show();

        // The cast requires the Activity to be a MainActivity; the listener is attached after
        // show() and fires for the OK button too.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ((MainActivity) context).setFlags();
            }
        });


    }

}
