/*
 * Shows the given package entries in a plain ListView inside a Material dialog. The adapter
 * receives both the selection callback and the dialog itself, so picking an entry and closing the
 * dialog are left to WidgetListAdapter. Because the dismiss listener casts to MainActivity, the
 * Activity passed in must be one.
 */
package com.welrovan.win11Pro.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.adapters.WidgetListAdapter;
import com.welrovan.win11Pro.model.PackageEntry;

import java.util.ArrayList;

import callbacks.AppCallback;

public class WidgetPickerDialog {

    private final Context mContext;
    private final ArrayList<PackageEntry> packageMap;
    private final AppCallback widgetSelectListener;

    public WidgetPickerDialog(Activity ctx, ArrayList<PackageEntry> map, AppCallback appCallback) {
        this.mContext = ctx;
        this.packageMap = map;
        this.widgetSelectListener = appCallback;
    }


    public void showDialog() {

        // The dialog is created before the adapter so it can be handed to the adapter's
        // constructor.
        final AlertDialog dialog = new MaterialAlertDialogBuilder(new ContextThemeWrapper(mContext, R.style.AlertDialogCustom)).create();
        ListView dialogList = new ListView(mContext);
        WidgetListAdapter adapter = new WidgetListAdapter(mContext, packageMap, widgetSelectListener, dialog);
        dialogList.setAdapter(adapter);
        dialog.setView(dialogList);
        dialog.show();

        // Attached after show(); every dismissal, whether from the adapter or a touch outside,
        // runs setFlags.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                    ((MainActivity)mContext).setFlags();
            }
        });

    }
}
