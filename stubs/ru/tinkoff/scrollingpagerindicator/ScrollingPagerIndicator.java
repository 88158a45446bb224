// Stand-in for ru.tinkoff ScrollingPagerIndicator (not served by the registry): one dot an item of the attached RecyclerView, the current one marked.
package ru.tinkoff.scrollingpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows a paged RecyclerView: as many dots as the adapter has items, the current item being the first one
 * fully in view (else the first one partly in view); redrawn on scrolls and data changes.
 */
public class ScrollingPagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView recyclerView;
    private RecyclerView.Adapter<?> observedAdapter;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            invalidate();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            invalidate();
        }
    };

    public ScrollingPagerIndicator(Context context) {
        super(context);
    }

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        if (this.recyclerView == null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    invalidate();
                }
            });
        }
        this.recyclerView = recyclerView;
        observedAdapter = recyclerView.getAdapter();
        if (observedAdapter != null) {
            observedAdapter.registerAdapterDataObserver(dataObserver);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = observedAdapter == null ? 0 : observedAdapter.getItemCount();
        if (count == 0) {
            return;
        }
        int current = 0;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            current = lm.findFirstCompletelyVisibleItemPosition();
            if (current == RecyclerView.NO_POSITION) {
                current = Math.max(lm.findFirstVisibleItemPosition(), 0);
            }
        }
        float radius = Math.min(getHeight() / 2f, 3 * getResources().getDisplayMetrics().density);
        float step = Math.min(radius * 4, (float) getWidth() / count);
        float x = (getWidth() - step * (count - 1)) / 2;
        for (int i = 0; i < count; i++, x += step) {
            // The current item is solid white, the others translucent.
            paint.setColor(i == current ? Color.WHITE : 0x66FFFFFF);
            canvas.drawCircle(x, getHeight() / 2f, radius, paint);
        }
    }
}
