/*
 * First step of adding one desktop item to another's folder. It queries the database for rows
 * matching the item's label and type, the target's label and the current page, then hands them to
 * ItemCheckRunnable on the UI thread.
 */
package desktop.CustomViews;

import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.db.AppDatabase;

import desktop.DB.DesktopItem;

import java.util.List;

class AddShortcutRunnable implements Runnable {
    final DesktopView desktopView;
    /**
     * firstIndex is the position in mViews of the item being added, and secondIndex is the
     * position of the target folder. Every later step reads mViews.get on these indexes again, so
     * both must stay valid until the chain ends.
     */
    final int firstIndex;
    final int secondIndex;

    AddShortcutRunnable(DesktopView desktopView, int itemIndex, int folderIndex) {
        this.desktopView = desktopView;
        this.firstIndex = itemIndex;
        this.secondIndex = folderIndex;
    }

    public void run() {
        AppDatabase appDatabase = FileExplorerApp.getDatabase();
        // The cast requires mContext to be a MainActivity, whose view_pager_desktop supplies the
        // current page used in the query.
        List<DesktopItem> itemByLabel = appDatabase.viewItemDao().getItemByLabel(desktopView.mViews.get(firstIndex).label, desktopView.mViews.get(secondIndex).label, desktopView.mViews.get(firstIndex).type, ((MainActivity) desktopView.mContext).view_pager_desktop.getCurrentItem());
        ((MainActivity) desktopView.mContext).runOnUiThread(new ItemCheckRunnable(this, itemByLabel, appDatabase));
    }
}
