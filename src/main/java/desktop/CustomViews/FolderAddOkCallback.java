/*
 * Runs once an item has been added to a folder. It blanks the source desktop slot in memory, then
 * starts a new thread to delete that slot's row.
 */
package desktop.CustomViews;

import callbacks.OkCallback;

class FolderAddOkCallback implements OkCallback {
    final FolderResultCallback resultCallback;

    FolderAddOkCallback(FolderResultCallback folderResultCallback) {
        this.resultCallback = folderResultCallback;
    }

    public void onOk() {
        // The slot is emptied in memory before the delete thread starts; DeleteItemTask then reads
        // the same mViews entry by firstIndex.
        this.resultCallback.itemCheck.addShortcut.desktopView.mViews.get(this.resultCallback.itemCheck.addShortcut.firstIndex).type = "AppEmpty";
        this.resultCallback.itemCheck.addShortcut.desktopView.mViews.get(this.resultCallback.itemCheck.addShortcut.firstIndex).icon = null;
        this.resultCallback.itemCheck.addShortcut.desktopView.mViews.get(this.resultCallback.itemCheck.addShortcut.firstIndex).tempBmp = null;
        new Thread(new FolderUpdateRunnable(this)).start();
    }
}
