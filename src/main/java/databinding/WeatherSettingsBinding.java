/*
 * Keeps references to seven views of the weather_settings layout: two images, the ll_get_location
 * container and four TextViews. The inflate overloads build the tree and pass it to bind, which
 * looks the ids up in alphabetical order and breaks out at the first null. A layout lacking
 * several ids therefore reports only the earliest one in that order. The private constructor runs
 * only when all seven exist, and its fields stay fixed from then on.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.win11.pro.R;

/**
 * View binding of res/layout/weather_settings.xml in the form that view binding generates: one field per view
 * id, the root view, inflate and bind.
 */
public final class WeatherSettingsBinding {

    private final LinearLayout rootView;

    public final ImageView ivBack;
    public final ImageView ivWeatherIcon;
    public final LinearLayout llGetLocation;
    public final TextView tvCelsius;
    public final TextView tvCity;
    public final TextView tvFahrenheit;
    public final TextView tvTemp;

    private WeatherSettingsBinding(LinearLayout rootView, ImageView ivBack, ImageView ivWeatherIcon, LinearLayout llGetLocation, TextView tvCelsius, TextView tvCity, TextView tvFahrenheit, TextView tvTemp) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivWeatherIcon = ivWeatherIcon;
        this.llGetLocation = llGetLocation;
        this.tvCelsius = tvCelsius;
        this.tvCity = tvCity;
        this.tvFahrenheit = tvFahrenheit;
        this.tvTemp = tvTemp;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static WeatherSettingsBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so nothing is attached and the root's layout_* attributes are not
        // turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    public static WeatherSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; with attachToParent true, the addView below needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.weather_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view id that the layout lacks.
     */
    public static WeatherSettingsBinding bind(View rootView) {
        // Holds the id of the current lookup; after a break it is the missing one, for example
        // R.id.tv_city if every view before it was found.
        int id;
        missingId:
        {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_weather_icon;
            ImageView ivWeatherIcon = rootView.findViewById(id);
            if (ivWeatherIcon == null) {
                break missingId;
            }

            id = R.id.ll_get_location;
            // findViewById searches rootView and all its descendants, so this container may sit at
            // any depth of the tree.
            LinearLayout llGetLocation = rootView.findViewById(id);
            if (llGetLocation == null) {
                break missingId;
            }

            id = R.id.tv_celsius;
            TextView tvCelsius = rootView.findViewById(id);
            if (tvCelsius == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_fahrenheit;
            TextView tvFahrenheit = rootView.findViewById(id);
            if (tvFahrenheit == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            TextView tvTemp = rootView.findViewById(id);
            if (tvTemp == null) {
                break missingId;
            }

            // Fails with ClassCastException unless the layout root is a LinearLayout.
            return new WeatherSettingsBinding((LinearLayout) rootView, ivBack, ivWeatherIcon, llGetLocation, tvCelsius, tvCity, tvFahrenheit, tvTemp);
        }
        // The resource name, in package:id/name form, goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
