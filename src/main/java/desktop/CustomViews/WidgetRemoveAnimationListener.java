/*
 * Finishes removing one desktop widget once its removal animation ends. It detaches the widget's
 * view from the DesktopView, clears the MainActivity field or saved notes text tied to the widget
 * id, drops the item from mViews, and deletes its database row on the DesktopView's executor. The
 * view removal is posted, while the list update happens at once, so list and screen can briefly
 * disagree.
 */
package desktop.CustomViews;

import android.view.animation.Animation;
import android.widget.Toast;

import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.util.LauncherPreferences;

import desktop.Util.DesktopUtil;

import items.ViewItem;

class WidgetRemoveAnimationListener implements Animation.AnimationListener {
    final ViewItem currentViewItem;
    final DesktopView desktopView;
    final MainActivity mainActivity;

    WidgetRemoveAnimationListener(DesktopView desktopView, MainActivity mainActivity, ViewItem viewItem) {
        this.desktopView = desktopView;
        this.mainActivity = mainActivity;
        currentViewItem = viewItem;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.mainActivity.runOnUiThread(() -> {
            // Views already detached are skipped; the removal itself is posted, so it runs later
            // from the view's message queue rather than inside this callback.
            if (currentViewItem.view != null && currentViewItem.view.getParent() != null) {
                desktopView.post(() -> {
                    try {
                        desktopView.removeView(currentViewItem.view);
                        desktopView.invalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        });

        // Each id in this switch maps to a MainActivity field holding that widget's instance, and
        // clearing the field drops the activity's reference. Ids with no case get only the shared
        // cleanup below.
        switch (currentViewItem.widgetId) {
            case DesktopUtil.BATTERY_WIDGET_ID:
                mainActivity.batteryWidget = null;
                break;
            case DesktopUtil.STORAGE_WIDGET_ID:
                mainActivity.storageWidget = null;
                break;

            case DesktopUtil.RAM_WIDGET_ID:
                mainActivity.ramWidget = null;
                break;
            case DesktopUtil.MUSIC_WIDGET_ID:
                // The media player is released before the reference is dropped, so its resources
                // are not left held.
                if (mainActivity.mMusicWidget != null) {
                    mainActivity.mMusicWidget.releaseMediaPlayer();
                    mainActivity.mMusicWidget = null;
                }
                break;

            case DesktopUtil.MATERIAL_STORAGE_WIDGET_ID:
                mainActivity.materialStorageWidget = null;
                break;

            case DesktopUtil.TASK_WIDGET_ID:
                if (mainActivity.view_pager_desktop != null) {
                    // Notes text is keyed by the current page index as a string: on page 2 the key
                    // is "2". Writing an empty string replaces the stored text.
                    LauncherPreferences.setNotesWidgetText(desktopView.mContext, String.valueOf(mainActivity.view_pager_desktop.getCurrentItem()), "");
                }
                break;
            case DesktopUtil.MATERIAL_BATTERY_TWO_WIDGET_ID:
                mainActivity.materialBatteryTwoWidget = null;
                break;

            case DesktopUtil.MATERIAL_RAM_WIDGET_ID:
                mainActivity.materialRAMWidget = null;
                break;

            case DesktopUtil.MATERIAL_BATTERY_WIDGET_ID:
                mainActivity.materialBatteryWidget = null;
                break;

            case DesktopUtil.BATTERY_MIX_ONE_WIDGET_ID:
                mainActivity.batteryMixOneWidget = null;
                break;
            case DesktopUtil.BATTERY_MIX_TWO_WIDGET_ID:
                mainActivity.batteryMixTwoWidget = null;
                break;
            case DesktopUtil.BATTERY_MIX_THREE_WIDGET_ID:
                mainActivity.batteryMixThreeWidget = null;
                break;

            case DesktopUtil.MATERIAL_NOTES_WIDGET_ID:
                // This notes text uses two keys, the widget id as a string and the current page
                // index.
                if (mainActivity.view_pager_desktop != null) {
                    LauncherPreferences.setMaterialNotesWidgetText(desktopView.mContext, String.valueOf(DesktopUtil.MATERIAL_NOTES_WIDGET_ID), String.valueOf(mainActivity.view_pager_desktop.getCurrentItem()), "");
                }
                break;
        }
        // This runs on the calling thread, before the background database delete.
        desktopView.mViews.remove(currentViewItem);
        // With no executor, only the in-memory item goes and the database row stays.
        if (desktopView.executor != null) {
            desktopView.executor.submit(() -> {
                try {
                    if (FileExplorerApp.getDatabase() != null) {
                        if (FileExplorerApp.getDatabase().viewItemDao() != null) {
                            // The row is matched by parent folder, widget id and page number;
                            // checkAndUnregisterBatteryReceiver runs only after that delete.
                            FileExplorerApp.getDatabase().viewItemDao().removeWidget(currentViewItem.parentFolder, currentViewItem.widgetId, currentViewItem.pageNo);
                            desktopView.checkAndUnregisterBatteryReceiver();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A toast must be shown from the UI thread, so the failure message is sent
                    // back there from the executor.
                    mainActivity.runOnUiThread(() ->
                            Toast.makeText(desktopView.mContext, "Failed to delete widget.", Toast.LENGTH_SHORT).show()
                    );
                }
            });
        }
        // Removing a resizable system widget switches the DesktopView's resize mode off.
        if (currentViewItem.isResizeEnabled && currentViewItem.isSystemWidget)
            desktopView.isResizeEnabled = false;
        desktopView.hideMenu();
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
