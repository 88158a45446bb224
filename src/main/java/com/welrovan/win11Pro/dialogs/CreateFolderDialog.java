/*
 * Asks a name for a new desktop folder and puts the folder in the first empty slot of the page
 * shown. A name is refused when it is empty or when a folder of that name is already on the page,
 * because a folder's apps are stored under its name and page.
 */
package com.welrovan.win11Pro.dialogs;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.util.LauncherUtils;

import desktop.CustomViews.DesktopView;
import desktop.Util.DesktopUtil;
import items.ViewItem;

public class CreateFolderDialog {

    private final Activity context;
    private final DesktopView desktopView;

    public CreateFolderDialog(Activity ctx, DesktopView desktopView) {
        this.context = ctx;
        this.desktopView = desktopView;
    }

    public void showDialog() {
        final EditText et_name = new EditText(context);
        et_name.setHint("Folder name");
        et_name.setSingleLine(true);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setTitle("Create Folder")
                .setView(et_name)
                .setCancelable(false)
                // Replaced after show() so a refused name keeps the dialog open
                .setPositiveButton("Create", null)
                .setNegativeButton("Cancel", (dialog, which) -> {
                    LauncherUtils.hideEditTextSoftKeyboard(context, et_name);
                    dialog.cancel();
                });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            String name = et_name.getText().toString().trim();
            if (name.isEmpty()) {
                et_name.setError("Empty");
            } else if (folderExists(desktopView, name)) {
                et_name.setError("A folder with this name already exists");
            } else {
                LauncherUtils.hideEditTextSoftKeyboard(context, et_name);
                alertDialog.dismiss();
                DesktopUtil.createDesktopFolder(context, desktopView, name, isCreated -> {
                    if (isCreated) {
                        desktopView.invalidate();
                    }
                });
            }
        });
        alertDialog.setOnDismissListener(dialog -> ((MainActivity) context).setFlags());
    }

    /** Whether the page already shows a folder of this name (any folder kind, any letter case). */
    static boolean folderExists(DesktopView desktopView, String name) {
        for (ViewItem viewItem : desktopView.mViews) {
            if (viewItem.type != null && viewItem.type.endsWith("FolderIcon") && name.equalsIgnoreCase(viewItem.label)) {
                return true;
            }
        }
        return false;
    }
}
