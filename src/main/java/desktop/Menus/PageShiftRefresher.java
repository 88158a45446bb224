/*
 * UI-thread step of a middle-page delete. It clears the view at index count-1, the slot of the
 * last page before the delete, reloads its grid, and hands on to PageRefreshCallback.
 */
package desktop.Menus;

import com.welrovan.win11Pro.activity.MainActivity;

class PageShiftRefresher implements Runnable {
    final PageDeleteTask task;

    PageShiftRefresher(PageDeleteTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        var currentView = ((MainActivity) task.context).desktopViewPagerAdapter.views.get(task.count - 1);
        if (currentView != null) {
            currentView.removeAllViews();
            currentView.refreshAppGrid(new PageRefreshCallback(this));
        }
    }
}
