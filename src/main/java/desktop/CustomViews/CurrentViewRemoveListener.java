/*
 * Runs the same removal flow as for a specific widget, but on whatever item
 * DesktopView.currentView holds. The view is detached on the UI thread, the item leaves mViews,
 * its row is deleted in the background, and the menu is hidden. No widget-specific MainActivity
 * fields are cleared here.
 */
package desktop.CustomViews;

import android.view.animation.Animation;
import android.widget.Toast;

import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.activity.MainActivity;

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
        this.mainActivity.runOnUiThread(() -> {
            // currentView is read again inside each lambda, so if it changes before a posted task
            // runs, that task acts on the new item.
            if (desktopView.currentView.view != null && desktopView.currentView.view.getParent() != null) {
               desktopView.post(() -> {
                    try {
                       desktopView. removeView(desktopView.currentView.view);
                        desktopView.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });
      desktopView.mViews.remove(desktopView.currentView);
        if (desktopView.executor != null) {
            // The delete uses currentView's folder, widget id and page as they are when the
            // executor runs this task.
            desktopView.executor.submit(() -> {
                try {
                    if (FileExplorerApp.getDatabase() != null) {
                        if (FileExplorerApp.getDatabase().viewItemDao() != null) {
                            FileExplorerApp.getDatabase().viewItemDao().removeWidget(desktopView.currentView.parentFolder, desktopView.currentView.widgetId, desktopView.currentView.pageNo);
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
