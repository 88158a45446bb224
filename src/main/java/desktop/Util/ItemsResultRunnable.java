/*
 * Delivers a ready item list to a ResultCallback when run, so getGridData can post its result
 * through runOnUiThread.
 */
package desktop.Util;

import java.util.ArrayList;

import callbacks.ResultCallback;

class ItemsResultRunnable implements Runnable {
    final ResultCallback callback;
    final ArrayList viewItems;

    ItemsResultRunnable(ResultCallback callback, ArrayList viewItems){
        this.callback = callback;
        this.viewItems = viewItems;
    }
    @Override
    public void run() {
        callback.onResult(viewItems);
    }
}
