/*
 * Redraws the DesktopView at the start of the callback chain; FolderUpdateRunnable posts it to the
 * UI thread after the delete.
 */
package desktop.CustomViews;

class InvalidateTask implements Runnable {
    final FolderUpdateRunnable folderUpdate;

    InvalidateTask(FolderUpdateRunnable folderUpdateRunnable) {
        this.folderUpdate = folderUpdateRunnable;
    }

    public void run() {
       this.folderUpdate.okCallback.resultCallback.itemCheck.addShortcut.desktopView.invalidate();
    }
}
