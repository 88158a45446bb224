/*
 * Material battery widget (id 100011): the charge level drawn as a ring. It registers itself as
 * MainActivity.materialBatteryWidget, which the activity's battery receiver feeds.
 */
package desktop.widgets;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.welrovan.win11Pro.activity.MainActivity;

public class MaterialBatteryWidget {
    private final LinearLayout viewContainer;
    private final WidgetViews.Ring ring;

    public MaterialBatteryWidget(Context context) {
        viewContainer = WidgetViews.panel(context, LinearLayout.VERTICAL);
        ring = WidgetViews.ring(viewContainer, "Battery");

        MainActivity activity = (MainActivity) context;
        activity.materialBatteryWidget = this;
        Intent battery = WidgetViews.watchBattery(activity);
        if (battery != null) batteryInfo(battery);
    }

    public void batteryInfo(Intent intent) {
        ring.setProgress(WidgetViews.batteryPercent(intent));
    }

    public LinearLayout getViewContainer() {
        return viewContainer;
    }
}
