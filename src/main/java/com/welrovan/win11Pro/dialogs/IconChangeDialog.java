/*
 * Lets the user give one desktop app the icon of any app in the applied icon theme: shows the
 * theme's icons in a grid, and the tapped one is stored on the item (useTheme, themePackage,
 * themeResIdName) and drawn after the page reloads. Without an applied theme it only says so.
 */
package com.welrovan.win11Pro.dialogs;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.db.ThemeAppIcon;
import com.welrovan.win11Pro.util.LauncherPreferences;

import java.util.List;

import desktop.DB.DesktopItem;
import desktop.DB.ViewItemDao;
import desktop.Util.DesktopUtil;
import items.ViewItem;

public class IconChangeDialog {

    private final Activity context;
    /**
     * The desktop item whose icon is changed; applyIcon edits it in memory and writes the same
     * fields to its database row by mID.
     */
    private final ViewItem viewItem;

    public IconChangeDialog(Activity ctx, ViewItem viewItem) {
        this.context = ctx;
        this.viewItem = viewItem;
    }

    public void showDialog() {
        // Used both to load the theme's Resources and to look up each icon's drawable id by name.
        final String themePkg = LauncherPreferences.getPkgName(context);
        // The adapter and the click listener both index into this same list, so a grid position
        // maps straight to an entry.
        final List<ThemeAppIcon> icons = ((MainActivity) context).themeAppIcons;
        Resources resources = null;
        try {
            resources = context.getPackageManager().getResourcesForApplication(themePkg);
        } catch (Exception e) {
            // No theme applied (null package) or the theme app is gone
            e.printStackTrace();
        }
        // If either check fails, a toast is shown and no dialog opens: without Resources no
        // drawable can be found, and an empty list would give an empty grid.
        if (resources == null || icons.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.apply_theme_first), Toast.LENGTH_LONG).show();
            return;
        }
        final Resources themeResources = resources;

        // Cells are 56 dp squares, and AUTO_FIT fits as many columns as the width allows, so a
        // width of 200 dp gives 3.
        final int cellSize = DesktopUtil.convertDpToPixel(context, 56);
        GridView gridView = new GridView(context);
        gridView.setNumColumns(GridView.AUTO_FIT);
        gridView.setColumnWidth(cellSize);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return icons.size();
            }

            @Override
            public Object getItem(int position) {
                return icons.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused, and its layout params and drawable are set again
                // below, so nothing from its old position stays.
                ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(context);
                imageView.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                // Looks up the drawable by its resource name in the theme package; getIdentifier
                // returns 0 for an unknown name, and that cell is left blank instead of failing.
                int resId = themeResources.getIdentifier(icons.get(position).getThemResIdName(), "drawable", themePkg);
                imageView.setImageDrawable(resId > 0 ? DesktopUtil.getBitmapFromPKG(context, icons.get(position).getThemePkg(), resId) : null);
                return imageView;
            }
        });

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(context, R.style.AlertDialogCustom));
        builder.setTitle(context.getString(R.string.change_foler_icon))
                .setView(gridView)
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        final AlertDialog alertDialog = builder.create();
        // Set after create() because the listener needs the AlertDialog to dismiss it; a tap
        // applies the icon at once, with no confirm step.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            alertDialog.dismiss();
            applyIcon(icons.get(position));
        });
        alertDialog.show();
        alertDialog.setOnDismissListener(dialog -> ((MainActivity) context).setFlags());
    }

    /** Stores the theme icon on the item's row off the UI thread, then reloads the page. */
    private void applyIcon(ThemeAppIcon icon) {
        // The in-memory item is updated first, on the UI thread, and the row written below copies
        // its theme fields.
        viewItem.useTheme = true;
        viewItem.useMask = false;
        viewItem.themePackage = icon.getThemePkg();
        viewItem.themeResIdName = icon.getThemResIdName();
        // The database read and write run on a plain background thread, not the UI thread.
        new Thread(() -> {
            ViewItemDao viewItemDao = FileExplorerApp.getDatabase().viewItemDao();
            List<DesktopItem> rows = viewItemDao.getItemById(viewItem.mID);
            // When no row matches mID nothing is saved, but the page is still reloaded.
            if (!rows.isEmpty()) {
                DesktopItem row = rows.get(0);
                row.useTheme = true;
                row.useMask = false;
                row.themePackage = viewItem.themePackage;
                row.themeResIdName = viewItem.themeResIdName;
                viewItemDao.update(row);
            }
            // Reloading touches views, so it is posted back to the UI thread, and it is skipped
            // when MainActivity has no desktopView.
            context.runOnUiThread(() -> {
                if (((MainActivity) context).desktopView != null) {
                    ((MainActivity) context).desktopView.refreshAppGrid(null);
                }
            });
        }).start();
    }
}
