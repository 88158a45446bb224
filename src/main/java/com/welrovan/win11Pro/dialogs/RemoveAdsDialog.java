/*
 * Offers the remove-ads purchase. Yes hands the product id to MainActivity, which starts the
 * billing flow; the ads go away only when that purchase completes. No records that the user
 * declined ("showRemoveAdDialog").
 */
package com.welrovan.win11Pro.dialogs;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.MainActivity;

public class RemoveAdsDialog {

    private final Activity context;
    private final String title;
    private final String message;
    private final String productId;
    /**
     * The caller's preferences editor; only the No button writes through it.
     */
    private final SharedPreferences.Editor editor;

    /**
     * The title, message and productId come from the caller, so one class serves any offer text
     * and product.
     */
    public RemoveAdsDialog(Activity ctx, String title, String message, String productId, SharedPreferences.Editor editor) {
        this.context = ctx;
        this.title = title;
        this.message = message;
        this.productId = productId;
        this.editor = editor;
    }

    public void showDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        // With cancelable off, the dialog closes only through Yes or No, so each dismissal takes
        // one of the two paths below.
        builder.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, which) -> {
                    // Dismissed before the billing hand-off; Yes leaves "showRemoveAdDialog" as it
                    // is, so nothing here records that choice.
                    dialog.dismiss();
                    ((MainActivity) context).onRemoveAdButtonClicked(productId);
                })
                .setNegativeButton("No", (dialog, which) -> {
                    // apply() updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    editor.putBoolean("showRemoveAdDialog", false);
                    editor.apply();
                    dialog.dismiss();
                });
        builder.create().show();
    }
}
