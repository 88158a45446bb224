/*
 * Runs the same removal flow as for a specific widget, but on whatever item
 * DesktopView.currentView holds. The view is detached on the UI thread, the item leaves mViews,
 * its row is deleted in the background, and the menu is hidden. No widget-specific MainActivity
 * fields are cleared here.
 */
package desktop.CustomViews;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.activity.MainActivity;

import items.ViewItem;

class CurrentViewRemoveListener implements Animation.AnimationListener {
    final DesktopView desktopView;
    final MainActivity mainActivity;

    CurrentViewRemoveListener(DesktopView desktopView, MainActivity mainActivity) {
        this.desktopView = desktopView;
        this.mainActivity = mainActivity;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        final ViewItem removedItem = desktopView.currentView;
        final View removedView = removedItem.view;
        this.mainActivity.runOnUiThread(() -> {
            // The view is taken from currentView before any task is posted, so later changes
            // to currentView do not affect which view is removed.
            if (removedView != null && removedView.getParent() != null) {
               desktopView.post(() -> {
                    try {
                       desktopView. removeView(removedView);
                        desktopView.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
      desktopView.mViews.remove(desktopView.currentView);
        if (desktopView.executor != null) {
            // The delete uses the removed item's folder, widget id and page as read here.
            desktopView.executor.submit(() -> {
                try {
                    if (FileExplorerApp.getDatabase() != null) {
                        if (FileExplorerApp.getDatabase().viewItemDao() != null) {
                            FileExplorerApp.getDatabase().viewItemDao().removeWidget(removedItem.parentFolder, removedItem.widgetId, removedItem.pageNo);
                            desktopView.checkAndUnregisterBatteryReceiver();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mainActivity.runOnUiThread(() ->
                            Toast.makeText(desktopView.mContext, "Failed to delete widget.", Toast.LENGTH_SHORT).show()
                    );
                }
            });
        }
        // Removing a resizable system widget switches the DesktopView's resize mode off.
        if (desktopView.currentView.isResizeEnabled && desktopView.currentView.isSystemWidget)
            desktopView.isResizeEnabled = false;
       desktopView. hideMenu();
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
