/*
 * Last link of the page setup chain. Once a page's app grid has refreshed, it passes the page's
 * stored items, the widget data and the page index gathered by earlier steps to
 * initializeDesktopItems for that page's view.
 */
package com.welrovan.win11Pro.activity;

import desktop.CustomViews.DesktopView;

import callbacks.OkCallback;

class InitDesktopItemsCallback implements OkCallback {
    final InitPageRunnable initPageRunnable;

    final DesktopView desktopView;

    InitDesktopItemsCallback(InitPageRunnable initPageRunnable, DesktopView desktopView) {
        this.initPageRunnable = initPageRunnable;
        this.desktopView = desktopView;
    }

    @Override
    public void onOk() {
        initPageRunnable.clearPageItemsTask.widgetsLoadedCallback.desktopPageInitCallback.mainActivity.initializeDesktopItems(initPageRunnable.clearPageItemsTask.widgetsLoadedCallback.viewItems, initPageRunnable.clearPageItemsTask.widgetsData, desktopView, initPageRunnable.clearPageItemsTask.widgetsLoadedCallback.desktopPageInitCallback.finalI);
    }
}
