/*
 * Redraws the views on the UI thread after a folder icon change. When a folder window is open and
 * the changed item belongs to a folder, that window's menu view is removed and the window is
 * rebuilt for the parent folder; otherwise the desktop's app grid is refreshed.
 */
package com.welrovan.win11Pro.activity;

class FolderRefreshTask implements Runnable {
    final ApplyFolderIconTask applyFolderIconTask;

    FolderRefreshTask(ApplyFolderIconTask applyFolderIconTask) {
        this.applyFolderIconTask = applyFolderIconTask;
    }

    @Override
    public void run() {
        if (applyFolderIconTask.folderItemClickListener.mainActivity.desktopView != null) {

            if (applyFolderIconTask.folderItemClickListener.mainActivity.desktopView != null && applyFolderIconTask.folderItemClickListener.mainActivity.desktopView.appFolderWindow != null) {
                // Items whose parent is "Desktop" sit on the grid itself, so they fall through to
                // the grid refresh even while a folder window exists.
                if (!applyFolderIconTask.folderItemClickListener.viewItem.parentFolder.equals("Desktop")) {
                    applyFolderIconTask.folderItemClickListener.mainActivity.desktopView.removeView(applyFolderIconTask.folderItemClickListener.mainActivity.desktopView.appFolderWindow.getMenu());
                    applyFolderIconTask.folderItemClickListener.mainActivity.desktopView.createFolderWindow(applyFolderIconTask.folderItemClickListener.viewItem.parentFolder);
                    return;
                }
            }
            // This is also reached when no folder window exists. Nothing is passed as a completion
            // callback.
            applyFolderIconTask.folderItemClickListener.mainActivity.desktopView.refreshAppGrid(null);
        }
    }
}
