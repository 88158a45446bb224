/*
 * Runs on the UI thread with the rows already found for the item and target. It decides whether
 * the item at firstIndex may join the folder at secondIndex: a matching row means a duplicate.
 * Otherwise it loads the folder's contents for the current page and passes them to
 * FolderResultCallback.
 */
package desktop.CustomViews;

import android.widget.Toast;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.db.AppDatabase;

import desktop.DB.DesktopItem;
import desktop.Util.DesktopUtil;

import java.util.List;

class ItemCheckRunnable implements Runnable {
    final AddShortcutRunnable addShortcut;
    final AppDatabase db;
    /**
     * This is the raw list of DesktopItem rows from getItemByLabel; each element is cast when it
     * is read.
     */
    final List viewItems;

    ItemCheckRunnable(AddShortcutRunnable addShortcutRunnable, List list, AppDatabase appDatabase) {
        this.addShortcut = addShortcutRunnable;
        this.viewItems = list;
        this.db = appDatabase;
    }

    public void run() {
        if (!this.viewItems.isEmpty()) {
            for (int i = 0; i < this.viewItems.size(); i++) {
                // A duplicate needs both the same label and the same isCurrentUser flag, so an
                // item with the same label but a different isCurrentUser value does not count.
                if (((DesktopItem) this.viewItems.get(i)).label.equals(this.addShortcut.desktopView.mViews.get(this.addShortcut.firstIndex).label) && ((DesktopItem) this.viewItems.get(i)).isCurrentUser == this.addShortcut.desktopView.mViews.get(this.addShortcut.firstIndex).isCurrentUser) {
                    // Every branch below returns, so a duplicate always stops the add; the toast
                    // appears only while the activity is alive.
                    if (this.addShortcut.desktopView.mContext != null) {
                        if (!((MainActivity) this.addShortcut.desktopView.mContext).isFinishing()) {
                            if (!((MainActivity) this.addShortcut.desktopView.mContext).isDestroyed()) {
                                Toast.makeText(this.addShortcut.desktopView.mContext, R.string.Shortcut_already_present, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
        }
        // The folder's contents are looked up by its label and by the current desktop page.
        DesktopUtil.getData((MainActivity) this.addShortcut.desktopView.mContext, this.addShortcut.desktopView.mViews.get(this.addShortcut.secondIndex).label, ((MainActivity) this.addShortcut.desktopView.mContext).view_pager_desktop.getCurrentItem(), new FolderResultCallback(this));
    }
}
