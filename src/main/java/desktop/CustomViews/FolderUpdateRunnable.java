/*
 * Background step after an item has joined a folder: it deletes the item's row in one transaction,
 * then asks the UI thread to redraw the desktop. The redraw is queued only after the delete
 * returns.
 */
package desktop.CustomViews;

import com.welrovan.win11Pro.activity.MainActivity;

class FolderUpdateRunnable implements Runnable {
    final FolderAddOkCallback okCallback;

    FolderUpdateRunnable(FolderAddOkCallback folderAddOkCallback) {
        this.okCallback = folderAddOkCallback;
    }

    public void run() {
        this.okCallback.resultCallback.itemCheck.db.runInTransaction(new DeleteItemTask(this));
        ((MainActivity) this.okCallback.resultCallback.itemCheck.addShortcut.desktopView.mContext).runOnUiThread(new InvalidateTask(this));
    }
}
