/*
 * Deletes from the database the desktop item at firstIndex in the DesktopView's mViews, reaching
 * it through the chain of callbacks that led here; FolderUpdateRunnable runs it inside one
 * database transaction.
 */
package desktop.CustomViews;

class DeleteItemTask implements Runnable {
    final FolderUpdateRunnable folderUpdate;

    DeleteItemTask(FolderUpdateRunnable folderUpdateRunnable) {
        this.folderUpdate = folderUpdateRunnable;
    }

    public void run() {
        this.folderUpdate.okCallback.resultCallback.itemCheck.db.viewItemDao().deleteItem(this.folderUpdate.okCallback.resultCallback.itemCheck.addShortcut.desktopView.mViews.get(this.folderUpdate.okCallback.resultCallback.itemCheck.addShortcut.firstIndex));
    }
}
