/*
 * Digital clock widget (id 10001, 200x65 dp): the time and the date, kept current by TextClock,
 * which follows the system 12/24-hour setting. A tap is handled by DesktopView (date settings).
 */
package desktop.widgets;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextClock;

public class ClockWidget {
    private final LinearLayout viewContainer;

    public ClockWidget(Context context) {
        viewContainer = WidgetViews.panel(context, LinearLayout.VERTICAL);
        TextClock time = new TextClock(context);
        time.setFormat12Hour("h:mm a");
        time.setFormat24Hour("HH:mm");
        time.setTextColor(Color.WHITE);
        time.setTextSize(24);
        viewContainer.addView(time);
        TextClock date = new TextClock(context);
        date.setFormat12Hour("EEE, d MMM");
        date.setFormat24Hour("EEE, d MMM");
        date.setTextColor(Color.WHITE);
        date.setTextSize(12);
        viewContainer.addView(date);
    }

    public LinearLayout getViewContainer() {
        return viewContainer;
    }
}
