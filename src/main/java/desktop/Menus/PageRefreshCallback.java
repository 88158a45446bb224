/*
 * Runs once the old last page has reloaded after a middle-page delete. With two pages before the
 * delete and three views in the adapter, it first reloads the view at index 1 and continues
 * through CurrentPageRefreshCallback. Otherwise it refreshes the current page directly.
 */
package desktop.Menus;

import com.welrovan.win11Pro.activity.MainActivity;

import callbacks.OkCallback;

 class PageRefreshCallback implements OkCallback {
    final PageShiftRefresher shifter;

    PageRefreshCallback(PageShiftRefresher shifter) {
        this.shifter = shifter;
    }

    @Override
    public void onOk() {
        if (shifter.task.count == 2 && ((MainActivity) shifter.task.context).desktopViewPagerAdapter.views.size() == 3) {
            var frontPage = ((MainActivity) shifter.task.context).desktopViewPagerAdapter.views.get(1);
            if (frontPage != null) {
                frontPage.removeAllViews();
                frontPage.refreshAppGrid(new CurrentPageRefreshCallback(this));
            }
        } else {
            LongPressMenu.refreshCurrentPage(shifter.task.context, shifter.task.currentPageNo, shifter.task.count);
        }
    }
}
