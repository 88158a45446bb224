/*
 * Receives the widget data that DesktopUtil loaded for a page and queues ClearPageItemsTask on the
 * activity's executor. It keeps the page's stored items from the earlier step for the final
 * initialisation.
 */
package com.welrovan.win11Pro.activity;

import java.util.ArrayList;
import java.util.List;

import items.ViewItem;

import callbacks.ResultCallback;

class WidgetsLoadedCallback implements ResultCallback {
    final DesktopPageInitCallback desktopPageInitCallback;
    final List viewItems;

    WidgetsLoadedCallback(DesktopPageInitCallback desktopPageInitCallback, List viewItems) {
        this.desktopPageInitCallback = desktopPageInitCallback;
        this.viewItems = viewItems;
    }

    @Override
    public void onResult(ArrayList<ViewItem> widgetsData) {
        // If the executor is already shut down, page setup stops here and the page is not
        // initialised.
        if (!desktopPageInitCallback.mainActivity.executor.isShutdown() && !desktopPageInitCallback.mainActivity.executor.isTerminated()) {
            desktopPageInitCallback.mainActivity.executor.submit(new ClearPageItemsTask(this, widgetsData));
        }
    }

}
