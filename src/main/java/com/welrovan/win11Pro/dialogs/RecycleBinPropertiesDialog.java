/*
 * Builds a non-cancelable dialog showing how many items the launcher's hidden recycle-bin
 * directory holds, its total size in megabytes and its last-modified date. The three rows are
 * filled only when the directory exists; otherwise the layout's own text stays. When the dialog
 * closes, MainActivity.setFlags runs, so the context passed in must be a MainActivity or the cast
 * in the dismiss listener fails.
 */
package com.welrovan.win11Pro.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.util.LauncherUtils;

import java.io.File;
import java.text.NumberFormat;

public class RecycleBinPropertiesDialog {

    private final Context context;
    private final NumberFormat formatter;


    public RecycleBinPropertiesDialog(Context ctx) {
        this.context = ctx;
        // Fixing both minimum and maximum to two digits always gives two decimals, so 1.5 is shown
        // as "1.50" and 2.345 as a two-digit rounding.
        formatter = NumberFormat.getNumberInstance();
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
    }


    public void showDialog() {

        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setTitle("Recycle Bin Properties");

        final View view = LayoutInflater.from(context).inflate(R.layout.recycle_bin_properties_layout, null);

        File recycleBin = LauncherUtils.getHiddenRecycleBin();

        if (recycleBin.exists()) {

            // These are static fields shared through LauncherUtils. They are zeroed here, just
            // before dirInfo is called on the bin, so this reset must stay ahead of that call.
            LauncherUtils.folders = 0;
            LauncherUtils.files = 0;

            // The size row divides the byte count from dirSize by 1024*1024 in float arithmetic.
            // For example, 3,145,728 bytes gives 3.0, shown as "3.00 MB"; a bin under about 5 KB
            // rounds to "0.00 MB".
            String infoStr = LauncherUtils.dirInfo(recycleBin);
            ((TextView) view.findViewById(R.id.tv_total_items)).setText("Contains: " + infoStr);
            ((TextView) view.findViewById(R.id.tv_total_size)).setText("Total Size: " + formatter.format((float) LauncherUtils.dirSize(recycleBin) / (1024 * 1024)) + " MB");
            ((TextView) view.findViewById(R.id.tv_last_modified)).setText("Last Modified: " + DateFormat.getDateFormat(context).format(recycleBin.lastModified()));

        }


        builder.setView(view);
        builder.setCancelable(false)
                .setIcon(R.drawable.recycle_bin)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        final Dialog alertDialog = builder.create();
        alertDialog.show();

        // The listener is attached after show(), and the OK button's cancel() also ends in a
        // dismiss, so every way of closing reaches setFlags.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ((MainActivity) context).setFlags();
            }
        });


    }

}
