/*
 * Turns fling, double-tap, long-press and single-tap gestures on the desktop into launcher
 * actions. The constructor looks up the status bar service and its panel-expanding methods by
 * reflection once. Every action call hands them, with a gesture name, to
 * LauncherUtils.performGestureAction. Flings are classed by vertical speed against a 2000 dp
 * threshold and by whether two fingers were flagged, and whether the fling began on the left or
 * right half of the screen is passed on too.
 */
package desktop.CustomViews;

import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.welrovan.win11Pro.util.LauncherUtils;

import java.lang.reflect.Method;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public boolean isTwoFingers = false;
    public boolean isExpandSettingsPanel = false;
    private final float sensitivity;

    private final Context context;
    private final DesktopView desktopView;
    private Object sbservice;
    private Method expandNotificationsPanel;
    private Method expandSettingsPanel;
    private float width;

    GestureListener(DesktopView desktopView, Context context) {
        this.desktopView = desktopView;
        this.context = context;
        // 2000 dp is converted to pixels so the threshold compares with fling velocities, which
        // are in pixels per second.
        sensitivity = LauncherUtils.convertDpToPixel(2000, context);

        // If any lookup fails, the remaining fields stay null or 0 and are still passed to
        // performGestureAction. The context must be an Activity for the casts here and below.
        try {
            sbservice = context.getSystemService("statusbar");
            Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
            expandNotificationsPanel = statusbarManager.getMethod("expandNotificationsPanel");
            expandSettingsPanel = statusbarManager.getMethod("expandSettingsPanel");
            width = LauncherUtils.getHeightOrWidth((Activity) context, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        desktopView.isWidgetContained();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Returns false, leaving the fling unhandled, when there is no start event or the desktop
        // is handling a system widget touch.
        if (e1 == null || (desktopView != null && desktopView.isSystemWidgetTouch))
            return false;

        // A fling that starts in the right half sets isExpandSettingsPanel, which is passed with
        // every action.
        isExpandSettingsPanel = e1.getRawX() > width / 2;

        if (!isTwoFingers) {
            if (velocityY > sensitivity) {
                LauncherUtils.performGestureAction((Activity) context, "Swipe down", sbservice, expandNotificationsPanel, expandSettingsPanel, isExpandSettingsPanel);
            } else if (velocityY < -sensitivity) {
                LauncherUtils.performGestureAction((Activity) context, "Swipe up", sbservice, expandNotificationsPanel, expandSettingsPanel, isExpandSettingsPanel);
            }
        } else {
            if (velocityY > sensitivity) {
                LauncherUtils.performGestureAction((Activity) context, "Swipe down (two fingers)", sbservice, expandNotificationsPanel, expandSettingsPanel, isExpandSettingsPanel);
            } else if (velocityY < -sensitivity) {
                LauncherUtils.performGestureAction((Activity) context, "Swipe up (two fingers)", sbservice, expandNotificationsPanel, expandSettingsPanel, isExpandSettingsPanel);
            }
        }

        // The two-finger flag lasts for a single fling and is cleared whether or not the speed
        // crossed the threshold.
        isTwoFingers = false;


        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        LauncherUtils.performGestureAction((Activity) context, "Double tap", sbservice, expandNotificationsPanel, expandSettingsPanel, isExpandSettingsPanel);
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        desktopView.desktopOnClick();
        return true;
    }
}
