/*
 * Maps a completed pinch to a launcher gesture action and flags the desktop as busy while the
 * pinch runs. It fetches the status bar service and panel methods by reflection, as the gesture
 * actions need them. During the pinch it multiplies the steps' scale factors into the whole
 * pinch's factor, and at the end it picks "Pinch out" or "Pinch in".
 */
package desktop.CustomViews;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ScaleGestureDetector;

import com.welrovan.win11Pro.util.LauncherUtils;

import java.lang.reflect.Method;

public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    float scaleFactor;
    private final Context context;
    private final DesktopView desktopView;
    private Object sbservice;
    private Method expandNotificationsPanel;
    private Method expandSettingsPanel;

    public ScaleListener(DesktopView desktopView, Context context) {
        this.context = context;
        this.desktopView = desktopView;

        try {
            sbservice = context.getSystemService("statusbar");
            Class<?> statusbarManager = Class.forName("android.app.StatusBarManager");
            expandNotificationsPanel = statusbarManager.getMethod("expandNotificationsPanel");
            expandSettingsPanel = statusbarManager.getMethod("expandSettingsPanel");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // getScaleFactor is the ratio to the previous event's span, so the steps are multiplied
        // to get the factor of the whole pinch.
        scaleFactor *= detector.getScaleFactor();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        scaleFactor = 1f;
        desktopView.isEventConsumed = true;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // A final factor of 1.05 yields "Pinch out"; 0.97 or exactly 1 yields "Pinch in".
        if (scaleFactor > 1) {
            LauncherUtils.performGestureAction((Activity) context, "Pinch out", sbservice, expandNotificationsPanel, expandSettingsPanel, false);
        } else {
            LauncherUtils.performGestureAction((Activity) context, "Pinch in", sbservice, expandNotificationsPanel, expandSettingsPanel, false);
        }

        // isEventConsumed stays true for 300 ms after the pinch ends. The Handler posts on the
        // calling thread's looper.
        new Handler().postDelayed(new Runnable() {public void run() {
            desktopView.isEventConsumed = false;
        }}, 300);
    }
}
