/*
 * Lets the user set a new app PIN or change the stored one, depending on whether the screen string
 * is "set_pin" or "change_pin". showDialog inflates the layout, keeps the three input fields in
 * members and, after show(), replaces the Done button's handler. That handler either saves through
 * setOrUpdatePin and cancels the dialog, or reports the problem through checkPinValidation and keeps
 * it open. The PIN is read from and written to LauncherPreferences, and okCallback fires only after
 * a successful first-time set.
 */
package com.welrovan.win11Pro.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;

import callbacks.OkCallback;

public class SetPinDialog {

    private final String screen;
    private final Activity context;
    /**
     * These are assigned only in showDialog; checkPinValidation and setOrUpdatePin read them, so
     * neither may run before showDialog has been called.
     */
    private EditText et_enter_pin, et_confirm_pin, et_enter_old_pin;
    /**
     * Stays null when the two-argument constructor is used, which is why setOrUpdatePin checks it
     * before calling onOk.
     */
    private OkCallback okCallback;

    public SetPinDialog(Activity ctx, String screen) {
        this.context = ctx;
        this.screen = screen;
    }

    public SetPinDialog(Activity ctx, String screen, OkCallback okCallback) {
        this.context = ctx;
        this.screen = screen;
        this.okCallback = okCallback;
    }


    /**
     * The else-if chain marks at most one empty field per call, checking old PIN, then new, then
     * confirm. The toast is chosen separately: "set_pin" always says the PIN doesn't match;
     * otherwise a wrong old PIN wins over a mismatch. For example, in "change_pin" with the
     * correct old PIN, new 1234 and confirm 1235, the toast reads "New Pin doesn't match".
     */
    private void checkPinValidation() {

        if ("change_pin".equals(screen) && et_enter_old_pin.getText().toString().isEmpty()) {
            et_enter_old_pin.setError("Empty");
        }
        else if (et_enter_pin.getText().toString().isEmpty()) {
            et_enter_pin.setError("Empty");
        }
        else if (et_confirm_pin.getText().toString().isEmpty()) {
            et_confirm_pin.setError("Empty");
        }

        if (screen.equals("set_pin")) {
            // Toasts are shown only while the activity is alive, so a call arriving after the
            // activity started finishing shows nothing.
            if (context != null && !context.isFinishing() && !context.isDestroyed())
                Toast.makeText(context, "Pin doesn't match", Toast.LENGTH_SHORT).show();
        }

        else if (!et_enter_old_pin.getText().toString().equals(LauncherPreferences.getAppPin(context))) {
            if (context != null && !context.isFinishing() && !context.isDestroyed())
                Toast.makeText(context, "Incorrect old Pin", Toast.LENGTH_SHORT).show();
        }
        else {
            if (context != null && !context.isFinishing() && !context.isDestroyed())
                Toast.makeText(context, "New Pin doesn't match", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Stores the new-PIN field as typed; callers reach this only after it has matched the confirm
     * field. Only the "set_pin" path notifies okCallback, and the keyboard is hidden on both
     * paths.
     */
    private void setOrUpdatePin() {

        LauncherPreferences.setAppPin(context, et_enter_pin.getText().toString());
        if (screen.equals("set_pin")) {
            if (context != null && !context.isFinishing() && !context.isDestroyed())
                Toast.makeText(context, "App pin setup successfully", Toast.LENGTH_SHORT).show();
            if (okCallback != null) {
                okCallback.onOk();
            }
        }
        else {
            if (context != null && !context.isFinishing() && !context.isDestroyed())
                Toast.makeText(context, "App pin updated successfully", Toast.LENGTH_SHORT).show();
        }
        LauncherUtils.hideKeyboard(context);

    }

    public void showDialog() {

        final View view = context.getLayoutInflater().inflate(R.layout.hide_app_set_pin_layout, null);
        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));

        et_enter_pin = view.findViewById(R.id.et_enter_pin);
        et_confirm_pin = view.findViewById(R.id.et_confirm_pin);
        et_enter_old_pin = view.findViewById(R.id.et_enter_old_pin);

        // A null screen falls into the else branch and gets the set-PIN labels, but the Done
        // handler below does nothing for null except close the dialog.
        if (screen != null && screen.equals("change_pin")) {
            et_enter_pin.setHint(context.getString(R.string.change_pin));
            et_enter_old_pin.setVisibility(View.VISIBLE);
            builder.setTitle(context.getString(R.string.change_pin));
        }
        else {
            et_enter_pin.setHint(context.getString(R.string.set_pin));
            builder.setTitle(context.getString(R.string.set_pin));
        }

        builder.setCancelable(false);
        builder.setView(view);
        // Click handling is replaced after show() so the dialog isn't dismissed automatically
        builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The keyboard is hidden through the new-PIN field before cancelling, so it does
                // not stay on screen after the dialog closes.
                LauncherUtils.hideEditTextSoftKeyboard(context, et_enter_pin);
                dialog.cancel();
            }
        });


        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // getButton returns the button only after show(), so this must follow show(); a View
        // listener set here runs in place of the builder's empty one.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (screen != null && screen.equals("set_pin")) {

                    // Setting a PIN needs both fields non-empty and equal; the old-PIN field is
                    // not consulted here.
                    if (!et_enter_pin.getText().toString().isEmpty()
                            && !et_confirm_pin.getText().toString().isEmpty()
                            && et_enter_pin.getText().toString().equals(et_confirm_pin.getText().toString())) {
                        setOrUpdatePin();
                    }
                    else {
                        checkPinValidation();
                        return;
                    }
                }
                else if (screen != null && screen.equals("change_pin")) {

                    // Changing needs all three fields filled, the old PIN equal to the stored one,
                    // and the new PIN equal to its confirmation.
                    if (!et_enter_old_pin.getText().toString().isEmpty()
                            && !et_enter_pin.getText().toString().isEmpty()
                            && !et_confirm_pin.getText().toString().isEmpty()
                            && et_enter_old_pin.getText().toString().equals(LauncherPreferences.getAppPin(context))
                            && et_enter_pin.getText().toString().equals(et_confirm_pin.getText().toString())) {
                        setOrUpdatePin();
                    }
                    else {
                        checkPinValidation();
                        return;
                    }
                }

                // Reached only when no check failed, so a rejected attempt keeps the dialog open
                // with its toast and field marks and lets the user retry in place.
                alertDialog.cancel();
            }
        });

        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only a MainActivity host gets setFlags; any other Activity closes without it.
                if(context instanceof MainActivity) {
                    ((MainActivity)context).setFlags();
                }
            }
        });

    }
}
