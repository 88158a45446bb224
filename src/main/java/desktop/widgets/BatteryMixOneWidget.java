/*
 * Battery mix widget one (id 100014, 290 dp wide): battery and RAM rings side by side, with the
 * charging state. It registers itself as MainActivity.batteryMixOneWidget; each battery update
 * from the activity's receiver also re-reads the memory figures.
 */
package desktop.widgets;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.win11Pro.activity.MainActivity;

public class BatteryMixOneWidget {
    private final Activity context;
    private final LinearLayout viewContainer;
    private final WidgetViews.Ring batteryRing;
    private final WidgetViews.Ring ramRing;
    private final TextView tv_status;

    public BatteryMixOneWidget(Activity context) {
        this.context = context;
        viewContainer = WidgetViews.panel(context, LinearLayout.HORIZONTAL);
        batteryRing = WidgetViews.ring(viewContainer, "Battery");
        ramRing = WidgetViews.ring(viewContainer, "RAM");
        tv_status = WidgetViews.text(WidgetViews.column(viewContainer), 13);

        MainActivity activity = (MainActivity) context;
        activity.batteryMixOneWidget = this;
        Intent battery = WidgetViews.watchBattery(activity);
        if (battery != null) batteryInfo(battery);
    }

    public void batteryInfo(Intent intent) {
        batteryRing.setProgress(WidgetViews.batteryPercent(intent));
        tv_status.setText(WidgetViews.batteryStatus(intent));
        ActivityManager.MemoryInfo memory = WidgetViews.memory(context);
        ramRing.setProgress(WidgetViews.percent(memory.totalMem - memory.availMem, memory.totalMem));
    }

    public LinearLayout getViewContainer() {
        return viewContainer;
    }
}
