/*
 * First-use profile dialog: asks the user's name and where the profile picture comes from, the
 * gallery or the camera. Either way the picture comes back to MainActivity.onActivityResult under
 * request code 300, which stores it as the user picture. Any button stores the name (when typed),
 * turns "showUsernameDialog" off so the dialog is not offered again, and then reports success, so
 * the caller can go on with what it was opening.
 */
package com.welrovan.win11Pro.dialogs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.util.LauncherPreferences;

import callbacks.OnSuccessCallback;

public class ImagePickerDialog {

    /** Request code under which MainActivity stores a picked picture as the user picture. */
    private static final int USER_PIC_REQUEST = 300;

    private final Activity context;
    private final SharedPreferences.Editor editor;
    /** Null when the dialog only replaces the gallery picker, with nothing to continue. */
    private final OnSuccessCallback onSuccessCallback;

    public ImagePickerDialog(Activity ctx, SharedPreferences sharedPreferences, SharedPreferences.Editor editor, OnSuccessCallback onSuccessCallback) {
        this.context = ctx;
        this.editor = editor;
        this.onSuccessCallback = onSuccessCallback;
    }

    public void showDialog() {
        final EditText et_name = new EditText(context);
        et_name.setHint("User name");
        et_name.setSingleLine(true);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setTitle("Set up your profile")
                .setMessage("Choose your profile picture from the gallery or take one with the camera.")
                .setView(et_name)
                .setCancelable(false)
                .setPositiveButton("Gallery", (dialog, which) -> {
                    finish(et_name);
                    try {
                        // A document picker, since this dialog also stands in when no app answers ACTION_PICK
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                        context.startActivityForResult(intent, USER_PIC_REQUEST);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "Gallery app not found", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNeutralButton("Camera", (dialog, which) -> {
                    finish(et_name);
                    ImagePicker.Companion.with(context).cameraOnly().start(USER_PIC_REQUEST);
                })
                .setNegativeButton("Skip", (dialog, which) -> finish(et_name));

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.setOnDismissListener(dialog -> ((MainActivity) context).setFlags());
    }

    /** Saves the name, marks the dialog as done and lets the caller continue. */
    private void finish(EditText et_name) {
        String name = et_name.getText().toString().trim();
        if (!name.isEmpty()) {
            LauncherPreferences.setUserName(context, name);
        }
        editor.putBoolean("showUsernameDialog", false);
        editor.apply();
        if (onSuccessCallback != null) {
            onSuccessCallback.onSuccess();
        }
    }
}
