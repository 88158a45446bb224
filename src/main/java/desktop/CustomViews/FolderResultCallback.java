/*
 * Receives the target folder's current contents and either adds the item at firstIndex to that
 * folder or warns that the folder is full.
 */
package desktop.CustomViews;

import android.widget.Toast;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.MainActivity;

import desktop.Util.DesktopUtil;

import java.util.ArrayList;

import items.ViewItem;

import callbacks.ResultCallback;

class FolderResultCallback implements ResultCallback {
    final ItemCheckRunnable itemCheck;

    FolderResultCallback(ItemCheckRunnable itemCheckRunnable) {
        this.itemCheck = itemCheckRunnable;
    }

    public void onResult(ArrayList<ViewItem> itemArrayList) {
        // Fewer than 20 items leaves room: with 19 the add proceeds, while 20 or more shows the
        // limit toast.
        if (itemArrayList.size() < 20) {
            String folderName = this.itemCheck.addShortcut.desktopView.mViews.get(this.itemCheck.addShortcut.secondIndex).label;
            // If the item's label equals the folder's label, nothing is added and no message is
            // shown.
            if (!folderName.equals(this.itemCheck.addShortcut.desktopView.mViews.get(this.itemCheck.addShortcut.firstIndex).label)) {
                DesktopUtil.addToFolder((MainActivity) this.itemCheck.addShortcut.desktopView.mContext, folderName, this.itemCheck.addShortcut.desktopView.mViews.get(this.itemCheck.addShortcut.firstIndex), new FolderAddOkCallback(this));
                return;
            }
            return;
        }
        // The limit toast is shown only while the activity is neither finishing nor destroyed.
        if (this.itemCheck.addShortcut.desktopView.mContext != null) {
            if (!((MainActivity) this.itemCheck.addShortcut.desktopView.mContext).isFinishing()) {
                if (!((MainActivity) this.itemCheck.addShortcut.desktopView.mContext).isDestroyed()) {
                    Toast.makeText(this.itemCheck.addShortcut.desktopView.mContext, R.string.shortcut_limit_reached, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
