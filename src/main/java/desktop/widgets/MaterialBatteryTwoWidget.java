/*
 * Second material battery widget (id 100013, 200 dp wide): the level ring beside the charging
 * state and the battery temperature. It registers itself as MainActivity.materialBatteryTwoWidget,
 * which the activity's battery receiver feeds.
 */
package desktop.widgets;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.win11Pro.activity.MainActivity;

public class MaterialBatteryTwoWidget {
    private final LinearLayout viewContainer;
    private final WidgetViews.Ring ring;
    private final TextView tv_status;
    private final TextView tv_temperature;

    public MaterialBatteryTwoWidget(Context context) {
        viewContainer = WidgetViews.panel(context, LinearLayout.HORIZONTAL);
        ring = WidgetViews.ring(viewContainer, "Battery");
        LinearLayout details = WidgetViews.column(viewContainer);
        tv_status = WidgetViews.text(details, 14);
        tv_temperature = WidgetViews.text(details, 12);

        MainActivity activity = (MainActivity) context;
        activity.materialBatteryTwoWidget = this;
        Intent battery = WidgetViews.watchBattery(activity);
        if (battery != null) batteryInfo(battery);
    }

    public void batteryInfo(Intent intent) {
        ring.setProgress(WidgetViews.batteryPercent(intent));
        tv_status.setText(WidgetViews.batteryStatus(intent));
        // The intent carries the temperature in tenths of a degree Celsius.
        tv_temperature.setText(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f + " °C");
    }

    public LinearLayout getViewContainer() {
        return viewContainer;
    }
}
