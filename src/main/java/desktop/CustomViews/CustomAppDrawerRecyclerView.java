/*
 * A RecyclerView that records which items are fully visible after each scroll. When a touch ends
 * while the first fully visible item is at position 0 and overScrollDirection is 1, it asks the
 * hosting MainActivity to hide its start menu. overScrollDirection is public and set elsewhere.
 * preDirections is cleared on every scroll and takes overScrollDirection when a touch ends away
 * from the top.
 */
package desktop.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.win11Pro.activity.MainActivity;

public class CustomAppDrawerRecyclerView  extends RecyclerView {
    /**
     * Both start at 0, so a touch-up before any scroll counts as being at the top; onScrolled
     * refreshes them.
     */
    int lastCompleteElementPosition = 0;
    int firstCompleteElementPosition = 0;
    public int overScrollDirection;
    int preDirections=0;
    public CustomAppDrawerRecyclerView(Context context) {
        super(context);
    }

    public CustomAppDrawerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAppDrawerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return super.onInterceptTouchEvent(e);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        preDirections = 0;

    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);

        // The cast requires a LinearLayoutManager or a subclass of it; any other layout manager
        // type throws ClassCastException here.
        LinearLayoutManager layoutManager = ((LinearLayoutManager) getLayoutManager());
        if (layoutManager != null) {
            // Returns RecyclerView.NO_POSITION (-1) when no item fits fully on screen, so the top
            // check in onTouchEvent then fails.
            firstCompleteElementPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            lastCompleteElementPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        }
        preDirections = 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
                // Position 0 means the first item is fully shown, i.e. the list is at its top.
                if (firstCompleteElementPosition == 0) {
                        preDirections = 0;
                    // The cast requires the view's context to be a MainActivity.
                    if (overScrollDirection == 1)
                        ((MainActivity) getContext()).hideStartMenu();
                }
                else {
                    preDirections=overScrollDirection;
                }
                // Every action still reaches the superclass, so normal scrolling and flinging keep
                // working.
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }

    }


}
