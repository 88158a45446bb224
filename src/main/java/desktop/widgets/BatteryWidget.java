/*
 * Battery widget (id 10002, 200x65 dp): the charge level as text and as a bar, and the charging
 * state. It registers itself as MainActivity.batteryWidget so the activity's battery receiver
 * feeds it every BATTERY_CHANGED intent through batteryInfo.
 */
package desktop.widgets;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrovan.win11Pro.activity.MainActivity;

public class BatteryWidget {
    private final LinearLayout viewContainer;
    private final TextView tv_level;
    private final ProgressBar pb_level;
    private final TextView tv_status;

    public BatteryWidget(Context context) {
        viewContainer = WidgetViews.panel(context, LinearLayout.VERTICAL);
        tv_level = WidgetViews.text(viewContainer, 14);
        pb_level = WidgetViews.bar(viewContainer);
        tv_status = WidgetViews.text(viewContainer, 11);

        MainActivity activity = (MainActivity) context;
        activity.batteryWidget = this;
        Intent battery = WidgetViews.watchBattery(activity);
        if (battery != null) batteryInfo(battery);
    }

    public void batteryInfo(Intent intent) {
        int level = WidgetViews.batteryPercent(intent);
        tv_level.setText("Battery " + level + "%");
        pb_level.setProgress(level);
        tv_status.setText(WidgetViews.batteryStatus(intent));
    }

    public LinearLayout getViewContainer() {
        return viewContainer;
    }
}
