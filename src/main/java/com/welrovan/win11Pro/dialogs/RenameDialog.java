/*
 * Renames a desktop item. An app gets a display name (rename) and keeps its label; a folder gets a
 * new label, and its apps, which point to the folder by name, are moved under the new name. A
 * name is refused when empty, and for a folder when another folder on the page has it.
 */
package com.welrovan.win11Pro.dialogs;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.util.LauncherUtils;

import java.util.List;

import desktop.CustomViews.DesktopView;
import desktop.DB.DesktopItem;
import desktop.DB.ViewItemDao;
import items.ViewItem;

public class RenameDialog {

    private final Activity context;
    private final ViewItem viewItem;
    private final DesktopView desktopView;
    private final boolean isFolder;

    public RenameDialog(Activity ctx, ViewItem viewItem, DesktopView desktopView, boolean isFolder) {
        this.context = ctx;
        this.viewItem = viewItem;
        this.desktopView = desktopView;
        this.isFolder = isFolder;
    }

    public void showDialog() {
        final EditText et_name = new EditText(context);
        et_name.setSingleLine(true);
        et_name.setText(!isFolder && viewItem.rename != null && !viewItem.rename.isEmpty() ? viewItem.rename : viewItem.label);
        et_name.selectAll();

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setTitle(context.getString(R.string.rename))
                .setView(et_name)
                .setCancelable(false)
                // Replaced after show() so a refused name keeps the dialog open
                .setPositiveButton("OK", null)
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
            } else if (isFolder && !name.equals(viewItem.label) && CreateFolderDialog.folderExists(desktopView, name)) {
                et_name.setError("A folder with this name already exists");
            } else {
                LauncherUtils.hideEditTextSoftKeyboard(context, et_name);
                alertDialog.dismiss();
                rename(name);
            }
        });
        alertDialog.setOnDismissListener(dialog -> ((MainActivity) context).setFlags());
    }

    /** Stores the new name off the UI thread, then reloads the page. */
    private void rename(String name) {
        final String oldLabel = viewItem.label;
        if (isFolder) {
            viewItem.label = name;
        } else {
            viewItem.rename = name;
        }
        new Thread(() -> {
            ViewItemDao viewItemDao = FileExplorerApp.getDatabase().viewItemDao();
            if (isFolder) {
                for (DesktopItem child : viewItemDao.getAllPageDataAsc(oldLabel, viewItem.pageNo)) {
                    child.parentFolder = name;
                    viewItemDao.update(child);
                }
            }
            List<DesktopItem> rows = viewItemDao.getItemById(viewItem.mID);
            if (!rows.isEmpty()) {
                if (isFolder) {
                    rows.get(0).label = name;
                } else {
                    rows.get(0).rename = name;
                }
                viewItemDao.update(rows.get(0));
            }
            context.runOnUiThread(() -> desktopView.refreshAppGrid(null));
        }).start();
    }
}
