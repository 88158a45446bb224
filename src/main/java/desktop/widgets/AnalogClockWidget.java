/*
 * Analog clock widget (id 10008): the platform's AnalogClock on the widget panel; it redraws its
 * hands itself as the time changes.
 */
package desktop.widgets;

import android.content.Context;
import android.widget.AnalogClock;
import android.widget.LinearLayout;

public class AnalogClockWidget {
    private final LinearLayout viewContainer;

    @SuppressWarnings("deprecation")
    public AnalogClockWidget(Context context) {
        viewContainer = WidgetViews.panel(context, LinearLayout.VERTICAL);
        int size = WidgetViews.dp(context, 120);
        viewContainer.addView(new AnalogClock(context), new LinearLayout.LayoutParams(size, size));
    }

    public LinearLayout getViewContainer() {
        return viewContainer;
    }
}
