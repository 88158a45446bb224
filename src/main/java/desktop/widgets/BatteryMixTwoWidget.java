/*
 * Battery mix widget two (id 100015, 300 dp wide): battery and storage rings side by side, with
 * the charging state. It registers itself as MainActivity.batteryMixTwoWidget; each battery update
 * from the activity's receiver also re-reads the storage figures.
 */
package desktop.widgets;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.win11Pro.activity.MainActivity;

public class BatteryMixTwoWidget {
    private final LinearLayout viewContainer;
    private final WidgetViews.Ring batteryRing;
    private final WidgetViews.Ring storageRing;
    private final TextView tv_status;

    public BatteryMixTwoWidget(Activity context) {
        viewContainer = WidgetViews.panel(context, LinearLayout.HORIZONTAL);
        batteryRing = WidgetViews.ring(viewContainer, "Battery");
        storageRing = WidgetViews.ring(viewContainer, "Storage");
        tv_status = WidgetViews.text(WidgetViews.column(viewContainer), 13);

        MainActivity activity = (MainActivity) context;
        activity.batteryMixTwoWidget = this;
        Intent battery = WidgetViews.watchBattery(activity);
        if (battery != null) batteryInfo(battery);
    }

    public void batteryInfo(Intent intent) {
        batteryRing.setProgress(WidgetViews.batteryPercent(intent));
        tv_status.setText(WidgetViews.batteryStatus(intent));
        long[] storage = WidgetViews.storage();
        storageRing.setProgress(WidgetViews.percent(storage[0], storage[1]));
    }

    public LinearLayout getViewContainer() {
        return viewContainer;
    }
}
