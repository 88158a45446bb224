/*
 * Gates ViewPager's own touch handling on one flag that setPagingEnabled flips; while it is false,
 * both handlers return false before the superclass sees the event.
 */
package com.welrovan.win11Pro.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** The desktop pager; swiping between pages is turned off while an item or widget is being moved. */
public class CustomViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit skips super entirely, so no page drag starts and the gesture stays
        // with the child view being moved.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
