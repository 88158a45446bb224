/*
 * Background step of page setup that deletes the stored desktop items of page finalI. It then
 * posts InitPageRunnable to the UI thread, carrying the widget data loaded in the previous step.
 */
package com.welrovan.win11Pro.activity;

import com.welrovan.win11Pro.FileExplorerApp;

import java.util.ArrayList;

class ClearPageItemsTask implements Runnable {
    final WidgetsLoadedCallback widgetsLoadedCallback;
    final ArrayList widgetsData;

    ClearPageItemsTask(WidgetsLoadedCallback widgetsLoadedCallback, ArrayList widgetsData) {
        this.widgetsLoadedCallback = widgetsLoadedCallback;
        this.widgetsData = widgetsData;
    }

    @Override
    public void run() {
        // A failed delete is only logged, so page setup still continues to the UI step.
        try {
            FileExplorerApp.getDatabase().viewItemDao().deleteDesktopPageItems(widgetsLoadedCallback.desktopPageInitCallback.finalI);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        widgetsLoadedCallback.desktopPageInitCallback.mainActivity.runOnUiThread(new InitPageRunnable(this));
    }
}
