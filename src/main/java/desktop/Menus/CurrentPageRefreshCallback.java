/*
 * Runs after the view at index 1 reloads during a page delete, then refreshes the deleted page's
 * slot through LongPressMenu.refreshCurrentPage using the task's values.
 */
package desktop.Menus;

import callbacks.OkCallback;

class CurrentPageRefreshCallback implements OkCallback {
    final PageRefreshCallback callback;

    CurrentPageRefreshCallback(PageRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onOk() {
        LongPressMenu.refreshCurrentPage(callback.shifter.task.context, callback.shifter.task.currentPageNo,
                callback.shifter.task.count);
    }
}
