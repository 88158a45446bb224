/*
 * Battery mix widget three (id 100016, 320 dp wide): battery, RAM and storage rings side by side.
 * It registers itself as MainActivity.batteryMixThreeWidget; each battery update from the
 * activity's receiver also re-reads the memory and storage figures.
 */
package desktop.widgets;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.widget.LinearLayout;

import com.welrovan.win11Pro.activity.MainActivity;

public class BatteryMixThreeWidget {
    private final Activity context;
    private final LinearLayout viewContainer;
    private final WidgetViews.Ring batteryRing;
    private final WidgetViews.Ring ramRing;
    private final WidgetViews.Ring storageRing;

    public BatteryMixThreeWidget(Activity context) {
        this.context = context;
        viewContainer = WidgetViews.panel(context, LinearLayout.HORIZONTAL);
        batteryRing = WidgetViews.ring(viewContainer, "Battery");
        ramRing = WidgetViews.ring(viewContainer, "RAM");
        storageRing = WidgetViews.ring(viewContainer, "Storage");

        MainActivity activity = (MainActivity) context;
        activity.batteryMixThreeWidget = this;
        Intent battery = WidgetViews.watchBattery(activity);
        if (battery != null) batteryInfo(battery);
    }

    public void batteryInfo(Intent intent) {
        batteryRing.setProgress(WidgetViews.batteryPercent(intent));
        ActivityManager.MemoryInfo memory = WidgetViews.memory(context);
        ramRing.setProgress(WidgetViews.percent(memory.totalMem - memory.availMem, memory.totalMem));
        long[] storage = WidgetViews.storage();
        storageRing.setProgress(WidgetViews.percent(storage[0], storage[1]));
    }

    public LinearLayout getViewContainer() {
        return viewContainer;
    }
}
