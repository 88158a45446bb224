/*
 * Hosts one app widget and takes over touches that turn into a drag. When a pointer moves more
 * than 300 ms after going down, the events go to the desktop's systemWidgetTouch, and the final up
 * is kept from the widget's own views. Listeners set on this view are stored and run by its own
 * touch code instead of the framework's.
 */
package desktop.CustomViews;

import android.app.Activity;
import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.view.MotionEvent;

import com.welrovan.win11Pro.activity.MainActivity;

public class TouchWidgetHostView extends AppWidgetHostView {
    public long longPressTime;
    public android.view.View.OnLongClickListener onLongClickListener;
    public android.view.View.OnTouchListener onTouchListener;
    boolean isLongPressCalled = false;
    private final Context activityContext;

    public TouchWidgetHostView(Context outerContext, Activity inner) {
        super(outerContext);
        this.activityContext = inner;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A true result from the intercept sends the event to this view's onTouchEvent and skips
        // the children.
        if (onInterceptTouchEvent(ev)) {
            return onTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            isLongPressCalled = false;
        }

        // Once a drag has begun, the up is forwarded to the desktop and consumed, so the widget's
        // children never receive the release.
        if (ev.getAction() == MotionEvent.ACTION_UP && isLongPressCalled) {
            isLongPressCalled = false;
            ((MainActivity) activityContext).desktopView.systemWidgetTouch(this, ev);
            return true;
        }

        if (onTouchListener != null) {
            onTouchListener.onTouch(this, ev);
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                longPressTime = System.currentTimeMillis();
                break;

            case MotionEvent.ACTION_MOVE:
                // Every move past the 300 ms mark is forwarded, not just the first.
                if ((System.currentTimeMillis() - longPressTime) > 300) {
                    ((MainActivity) activityContext).desktopView.systemWidgetTouch(this, ev);
                    if (!isLongPressCalled) {
                        isLongPressCalled = true;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void setOnLongClickListener(android.view.View.OnLongClickListener l) {
        onLongClickListener = l;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        onTouchListener = l;
    }
}
