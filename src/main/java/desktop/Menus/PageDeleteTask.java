/*
 * Deletes one desktop page on a background thread and then redraws the pager on the UI thread. It
 * makes sure the database is open, releases the music player if the page held the music widget,
 * lowers the stored page count and deletes the page's rows. For a page other than the last, it
 * also renumbers the later pages. The redraw then chains through PageShiftRefresher,
 * PageRefreshCallback and CurrentPageRefreshCallback, or runs inline for the last page. Each step
 * starts in the completion callback of the previous grid reload.
 */
package desktop.Menus;

import android.app.Activity;

import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.db.AppDatabase;
import com.welrovan.win11Pro.util.LauncherPreferences;

import desktop.Util.DesktopUtil;

 class PageDeleteTask implements Runnable {
     final Activity context;
     final int currentPageNo;
     final int count;

    PageDeleteTask(Activity context, int currentPageNo, int count) {
        this.context = context;
        this.currentPageNo = currentPageNo;
        this.count = count;
    }

    @Override
    public void run() {
        AppDatabase db = FileExplorerApp.getDatabase();
        // Reinitialises the database when the shared instance is missing or closed, so the DAO
        // calls below have an open database.
        if (db == null || !db.isOpen()) {
            FileExplorerApp.initDatabase(context.getApplicationContext());
            db = FileExplorerApp.getDatabase();
        }
        var itemDao = db.viewItemDao();
        // If this page held the music widget, the music player is released on the UI
        // thread before the page's rows are deleted.
        var musicWidget = itemDao.getPageWidget("Widgets", false, DesktopUtil.MUSIC_WIDGET_ID, currentPageNo);
        if (musicWidget != null) {
            context.runOnUiThread(() -> {
                if (((MainActivity) context).mMusicWidget != null) {
                    ((MainActivity) context).mMusicWidget.releaseMediaPlayer();
                    ((MainActivity) context).mMusicWidget = null;
                }
            });
        }
        // Compares the pager's current item, read again here, with the last index count-1 to tell
        // a middle page from the last one.
        if (((MainActivity) context).view_pager_desktop.getCurrentItem() < count - 1) {
            LauncherPreferences.setPageCount(context, count - 1);
            itemDao.deletePageItems(currentPageNo);
            // shift the following pages down by one
            for (int i = 0; i < count; i++) {
                if (i > currentPageNo) {
                    itemDao.updatePageNo(i, i - 1);
                }
            }
            context.runOnUiThread(new PageShiftRefresher(this));

        } else {
            // Last page: no page follows it, so nothing is renumbered. Its portrait and landscape
            // first-time flags are set to true, and after the reload the pager moves to the
            // previous page.
            LauncherPreferences.setPageCount(context, count - 1);
            itemDao.deletePageItems(currentPageNo);
            LauncherPreferences.setPortFirstTime(context, "" + currentPageNo, true);
            LauncherPreferences.setLandFirstTime(context, "" + currentPageNo, true);

            context.runOnUiThread(() -> {
                var desktopView = ((MainActivity) context).desktopViewPagerAdapter.views.get(currentPageNo);
                if (desktopView != null) {
                    desktopView.removeAllViews();
                    desktopView.refreshAppGrid(() -> {
                        ((MainActivity) context).desktopViewPagerAdapter.notifyDataSetChanged();
                        ((MainActivity) context).view_pager_desktop.setCurrentItem(currentPageNo - 1);
                        LongPressMenu.updateViewPagerAndRefreshDesktop(context, count);

                    });
                }
            });
        }
    }
}
