/*
 * UI-thread step of page setup that looks up the view for page finalI in the pager adapter and
 * refreshes its app grid, then continues with InitDesktopItemsCallback.
 */
package com.welrovan.win11Pro.activity;

import desktop.CustomViews.DesktopView;

class InitPageRunnable implements Runnable {
    final ClearPageItemsTask clearPageItemsTask;

    InitPageRunnable(ClearPageItemsTask clearPageItemsTask) {
        this.clearPageItemsTask = clearPageItemsTask;
    }

    @Override
    public void run() {
        DesktopView desktopView = clearPageItemsTask.widgetsLoadedCallback.desktopPageInitCallback.mainActivity.desktopViewPagerAdapter.views.get(clearPageItemsTask.widgetsLoadedCallback.desktopPageInitCallback.finalI);
        // If the adapter holds no view for that page, the chain ends here and nothing is
        // initialised.
        if (desktopView != null) {
            desktopView.refreshAppGrid(new InitDesktopItemsCallback(this, desktopView));
        }
    }
}
