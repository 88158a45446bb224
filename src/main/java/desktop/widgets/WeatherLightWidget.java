/*
 * Weather widget (id 10004): the stored weather (icon, temperature in the chosen unit, city) as
 * WeatherSettings saves it. The widget is rebuilt after WeatherSettings returns RESULT_OK, so it
 * reads the data once. A tap is handled by DesktopView (opens WeatherSettings).
 */
package desktop.widgets;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;

import model.WeatherResponse;

public class WeatherLightWidget {
    private final LinearLayout viewContainer;

    public WeatherLightWidget(Context context) {
        viewContainer = WidgetViews.panel(context, LinearLayout.HORIZONTAL);
        ImageView icon = new ImageView(context);
        int size = WidgetViews.dp(context, 40);
        viewContainer.addView(icon, new LinearLayout.LayoutParams(size, size));
        LinearLayout details = WidgetViews.column(viewContainer);
        TextView tv_temp = WidgetViews.text(details, 22);
        TextView tv_city = WidgetViews.text(details, 12);

        Activity activity = (Activity) context;
        WeatherResponse data = LauncherUtils.retrieveWeatherInfo(activity);
        if (data != null) {
            icon.setImageResource(LauncherUtils.getWeatherDrawable(data.current.weather.get(0).icon));
            // Same rule as WeatherSettings: any stored unit other than "C" shows Fahrenheit.
            if (LauncherPreferences.getWeatherUnit(activity).equals("C")) {
                tv_temp.setText(LauncherUtils.kelvinToCelsius(data.current.temp) + "°C");
            } else {
                tv_temp.setText(LauncherUtils.kelvinToFahrenheit(data.current.temp) + "°F");
            }
            tv_city.setText(data.location);
        } else {
            tv_temp.setText("--");
            tv_city.setText("No weather data");
        }
    }

    public LinearLayout getViewContainer() {
        return viewContainer;
    }
}
