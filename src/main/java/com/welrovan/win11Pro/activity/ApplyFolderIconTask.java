/*
 * Background task that saves the icon picked in the folder icon dialog. It finds the folder's
 * stored record, rewrites its icon fields from the chosen list position, and then posts a
 * FolderRefreshTask to the UI thread so the views are redrawn.
 */
package com.welrovan.win11Pro.activity;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;

import desktop.DB.DesktopItem;
import desktop.DB.ViewItemDao;
import desktop.Util.DesktopUtil;

import items.ViewItem;

import java.util.List;

class ApplyFolderIconTask implements Runnable {
    final FolderItemClickListener folderItemClickListener;
    final int position;

    ApplyFolderIconTask(FolderItemClickListener folderItemClickListener, int position) {
        this.folderItemClickListener = folderItemClickListener;
        this.position = position;
    }

    @Override
    public void run() {
        ViewItemDao viewItemDao = FileExplorerApp.getDatabase().viewItemDao();
        // The record is matched on label, parent folder, type and page number. When several
        // records match, only the first is changed; when none match, nothing is saved but the
        // refresh still runs.
        List<DesktopItem> desktopItems = viewItemDao.getItemByLabel(folderItemClickListener.viewItem.label, folderItemClickListener.viewItem.parentFolder,
                folderItemClickListener.viewItem.type, folderItemClickListener.viewItem.pageNo);
        if (!desktopItems.isEmpty()) {
            ViewItem newViewItem = DesktopUtil.convertViewItemDBToViewItem(desktopItems.get(0));
            // position indexes the folder_imgs_name array, so it must lie within that array. For
            // example, position 3 stores the fourth name and sets folderIconIndex to 3.
            newViewItem.resIdName = folderItemClickListener.mainActivity.getResources().getStringArray(R.array.folder_imgs_name)[position];
            newViewItem.folderIconIndex = position;
            newViewItem.useTheme = false;
            DesktopUtil.updateDBItem(desktopItems.get(0), newViewItem);
        }
        // Database work stays on this executor thread, and view changes are posted to the UI
        // thread.
        folderItemClickListener.mainActivity.mContext.runOnUiThread(new FolderRefreshTask(this));
    }
}
