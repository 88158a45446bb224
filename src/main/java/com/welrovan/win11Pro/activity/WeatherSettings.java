/*
 * Shows the stored weather (city, temperature and icon) and lets the user switch between Celsius
 * and Fahrenheit or refresh the weather for the current location. onCreate reads the saved
 * WeatherResponse and fills the views. Clicks are routed through onClick to either setTempUnit or
 * locationClick. locationClick asks for location permission and waits five seconds before reading
 * GPS, falling back to the stored coordinates. It syncs new weather only when the city changed, no
 * date is stored, or the stored date is too old. Permission answers come back through
 * EasyPermissions, and a grant reruns locationClick; any change is reported to the caller with
 * RESULT_OK.
 */
package com.welrovan.win11Pro.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.util.GpsTracker;
import com.welrovan.win11Pro.util.LauncherConstants;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;

import java.util.ArrayList;
import java.util.List;

import databinding.WeatherSettingsBinding;
import callbacks.OkCallback;
import model.WeatherResponse;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class WeatherSettings extends AppCompatActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Set to this activity in onCreate, and used by the permission, delayed and sync callbacks.
     */
    private Activity mContext;
    /**
     * Built in onCreate. Shown before the delayed GPS read, and dismissed on each path the delayed
     * task can take.
     */
    private ProgressDialog pd_progressDialog;
    private TextView tv_city, tv_temp, tv_celsius, tv_fahrenheit;
    private ImageView iv_weather_icon;
    /**
     * Centre of the reveal and conceal animations, taken from the intent extras "x" and "y"
     * (defaults 50 and 1400).
     */
    private int cx, cy;
    /**
     * Replaced in onCreate by the "weather_keys" intent extra and handed unchanged to
     * LauncherUtils.syncData.
     */
    private ArrayList<String> weather_keys = new ArrayList<>();
    private WeatherSettingsBinding binding;

    /**
     * Runs its work only from the OkCallback that getLocationPermission invokes; the fetch itself
     * is posted to run 5000 ms later.
     */
    private void locationClick() {
        LauncherUtils.getLocationPermission(mContext, new OkCallback() {
            @Override
            public void onOk() {
                // Captured before the delay; later used both as the fallback position and as the
                // city to compare with the geocoded one.
                WeatherResponse data = LauncherUtils.retrieveWeatherInfo(mContext);

                // Created now but read only inside the delayed task.
                GpsTracker gps = new GpsTracker(mContext);

                //if a stored city location isn't available, clear the stored weather date.
                if (data == null || data.location == null || data.location.equals("Earth") || data.location.equals("Globe")) {
                    LauncherPreferences.setWeatherDate(mContext, "");
                }

                // Read after the possible clearing above, so a missing or placeholder location
                // leaves this empty and forces a refresh below.
                String weather_date = LauncherPreferences.getWeatherDate(mContext);

                // Failures to show the dialog are printed and ignored, so the fetch still
                // proceeds.
                try {
                    pd_progressDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //A 5 sec delayed handler to get the location from GPS.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Stays 0 when neither GPS nor stored data gives a position, which makes
                        // the sync branch below skip the network call.
                        double latitude = 0, longitude = 0;
                        // A GPS reading of exactly 0 on either axis is treated as no fix, and the
                        // stored coordinates are used instead.
                        if (gps.canGetLocation() && gps.getLatitude() != 0 && gps.getLongitude() != 0) {
                            latitude = gps.getLatitude();
                            longitude = gps.getLongitude();
                        } else {
                            if (data != null) {
                                latitude = data.lat;
                                longitude = data.lon;
                            }
                        }
                        // GPS is stopped whichever source supplied the coordinates.
                        gps.stopUsingGPS();
                        String cityName = LauncherUtils.getLocationAddress(mContext, latitude, longitude);

                        //refresh when the located city differs from the saved one, no weather date is stored,
                        //or the stored weather date is too old.
                        if (data != null && data.location != null && cityName != null && !data.location.equals(cityName) ||
                                weather_date.isEmpty() || LauncherUtils.calculateTimeDifference(weather_date, true) > 30) {
                            // Zero coordinates mean no usable position, so the dialog is just
                            // dismissed and nothing is synced.
                            if (latitude != 0 && longitude != 0) {
                                // syncData receives the dialog and the keys; onOk runs once it
                                // reports completion, and this callback dismisses the dialog
                                // itself.
                                LauncherUtils.syncData(latitude, longitude, mContext, pd_progressDialog, weather_keys, new OkCallback() {
                                    @Override
                                    public void onOk() {
                                        try {
                                            pd_progressDialog.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // Reads the stored weather again rather than reusing the
                                        // copy captured before the sync.
                                        WeatherResponse data = LauncherUtils.retrieveWeatherInfo(mContext);
                                        tv_city.setText(data.location);
                                        // Only the exact value "C" selects Celsius; any other
                                        // stored unit shows Fahrenheit.
                                        if (LauncherPreferences.getWeatherUnit(mContext).equals("C"))
                                            tv_temp.setText(LauncherUtils.kelvinToCelsius(data.current.temp) + "°C");
                                        else
                                            tv_temp.setText(LauncherUtils.kelvinToFahrenheit(data.current.temp) + "°F");
                                        // The icon comes from the first entry of the current
                                        // weather list.
                                        iv_weather_icon.setImageResource(LauncherUtils.getWeatherDrawable(data.current.weather.get(0).icon));

                                        // Tells the launching activity that the shown weather
                                        // changed.
                                        setResult(RESULT_OK);
                                    }
                                });
                            } else {
                                try {
                                    pd_progressDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            return;
                        } else {
                            // No refresh was needed, so only the dialog is closed and the views
                            // keep their values.
                            try {
                                pd_progressDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, 5000);
            }
        });
    }

    /**
     * Saves "C" or "F" as the unit and rewrites the temperature only when stored weather exists.
     * It then highlights the chosen toggle with a blue background and white text, and greys out
     * the other with black text.
     */
    private void setTempUnit(boolean isCelsius, boolean isChanged) {
        WeatherResponse data = LauncherUtils.retrieveWeatherInfo(mContext);

        if (isCelsius) {
            LauncherPreferences.setWeatherUnit(mContext, "C");

            if (data != null)
                tv_temp.setText(LauncherUtils.kelvinToCelsius(data.current.temp) + "°C");

            tv_celsius.setBackgroundResource(R.drawable.blue_top_rounded_corner);
            tv_fahrenheit.setBackgroundResource(R.drawable.gray_bottom_rounded_corner);

            tv_celsius.setTextColor(Color.WHITE);
            tv_fahrenheit.setTextColor(Color.BLACK);
        } else {
            LauncherPreferences.setWeatherUnit(mContext, "F");

            if (data != null)
                tv_temp.setText(LauncherUtils.kelvinToFahrenheit(data.current.temp) + "°F");

            tv_celsius.setBackgroundResource(R.drawable.gray_top_rounded_corner);
            tv_fahrenheit.setBackgroundResource(R.drawable.blue_bottom_rounded_corner);

            tv_celsius.setTextColor(Color.BLACK);
            tv_fahrenheit.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id; ids not listed here do nothing.
        int id = v.getId();

        if (id == R.id.iv_back) {
            LauncherUtils.closeWithCircularConceal(mContext, binding.getRoot(), cx, cy);
        } else if (id == R.id.ll_get_location) {
            locationClick();
        } else if (id == R.id.tv_fahrenheit) {
            setTempUnit(false, true);
            // A unit change is reported as RESULT_OK so the caller can redraw the temperature.
            setResult(RESULT_OK);
        } else if (id == R.id.tv_celsius) {
            setTempUnit(true, true);
            setResult(RESULT_OK);
        }
    }

    /**
     * The system back action runs the same conceal animation as the back icon, and is enabled from
     * the start.
     */
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            LauncherUtils.closeWithCircularConceal(mContext, binding.getRoot(), cx, cy);
        }
    };

    /**
     * The binding root is set as the content view before any findViewById, so the lookups below
     * find the inflated views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WeatherSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        LauncherUtils.updateSystemBars(findViewById(android.R.id.content), Color.WHITE, true, true, true, true);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        mContext = this;

        //Initialize circular reveal feature
        cx = getIntent().getIntExtra("x", 50);
        cy = getIntent().getIntExtra("y", 1400);

        // Uses cx and cy, so it must run after they are read from the intent.
        LauncherUtils.openWithCircularReveal(binding.getRoot(), cx, cy);

        getOnBackPressedDispatcher().addCallback(this, callback);

        // The themed dialog is not cancellable, so it stays up until one of the dismiss calls in
        // locationClick runs.
        pd_progressDialog = new ProgressDialog(new androidx.appcompat.view.ContextThemeWrapper(mContext, R.style.AlertDialogCustom));
        pd_progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd_progressDialog.setMessage(" Please wait...");
        pd_progressDialog.setCancelable(false);
        pd_progressDialog.setTitle("Location Update");

        weather_keys = (ArrayList<String>) getIntent().getSerializableExtra("weather_keys");

        tv_city = findViewById(R.id.tv_city);
        tv_temp = findViewById(R.id.tv_temp);
        iv_weather_icon = findViewById(R.id.iv_weather_icon);
        tv_celsius = findViewById(R.id.tv_celsius);
        tv_fahrenheit = findViewById(R.id.tv_fahrenheit);

        LinearLayout ll_get_location = findViewById(R.id.ll_get_location);

        // With no stored weather, the views keep their layout defaults and neither unit toggle is
        // styled.
        WeatherResponse data = LauncherUtils.retrieveWeatherInfo(mContext);

        if (data != null) {
            tv_city.setText(data.location);
            iv_weather_icon.setImageResource(LauncherUtils.getWeatherDrawable(data.current.weather.get(0).icon));

            if (LauncherPreferences.getWeatherUnit(mContext).equals("C")) {
                tv_temp.setText(LauncherUtils.kelvinToCelsius(data.current.temp) + "°C");
                // Also rewrites the same temperature text and styles the toggles to match the
                // saved unit.
                setTempUnit(true, false);
            } else {
                tv_temp.setText(LauncherUtils.kelvinToFahrenheit(data.current.temp) + "°F");
                setTempUnit(false, false);
            }
        }

        findViewById(R.id.iv_back).setOnClickListener(this);
        ll_get_location.setOnClickListener(this);
        tv_celsius.setOnClickListener(this);
        tv_fahrenheit.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwards the result to EasyPermissions, which calls back into onPermissionsGranted or
        // onPermissionsDenied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A permanent denial opens the app settings dialog; otherwise a toast is shown, but only
        // while the activity is still alive.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setThemeResId(R.style.AlertDialogCustom).build().show();
        } else {
            if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed())
                Toast.makeText(mContext, "Required permission is not granted.!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Request codes other than the location request are ignored.
        switch (requestCode) {
            // The location request retries the location refresh after the grant.
            case LauncherConstants.LOCATION_PERMISSION_REQUEST:
                locationClick();
                break;
        }
    }
}
