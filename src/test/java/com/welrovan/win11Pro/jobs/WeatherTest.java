/*
 * Tests the weather settings screen under Robolectric. The first test opens the screen by tapping
 * a weather widget on the desktop and refreshes for two places. The other tests check the switch
 * to Fahrenheit and a refused request. refreshAt is the step every test shares: it fakes a network
 * location fix, taps the location button, lets the screen's 5 s wait pass, then polls until the
 * temperature text changes or a new toast appears. The settings helper builds the screen directly
 * with a one-key "weather_keys" list, whereas the first test uses the intent the launcher itself
 * starts.
 */
package com.welrovan.win11Pro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.LocalSetup;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.activity.WeatherSettings;
import com.welrovan.win11Pro.util.LauncherPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import desktop.CustomViews.DesktopView;
import items.ViewItem;

/** The weather settings screen, its refresh from the local weather server, the unit switch. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @Test
    public void weatherWidgetOpensSettingsAndEachPlaceGetsItsOwnWeather() {
        MainActivity launcher = LocalSetup.startLauncher().get();
        WidgetsTest.openWidgetsMenu(launcher.desktopView, 1);
        // Entry 12 of the launcher widgets dialog adds the weather widget, which item then looks
        // up by its widget id.
        WidgetsTest.pickLauncherWidget(12); // "Weather"
        ViewItem widget = WidgetsTest.item(launcher.desktopView, 10004);
        // The tap lands 10 px inside the widget's top-left corner, so it hits the widget rather
        // than empty desktop.
        tap(launcher.desktopView, (int) widget.view.getX() + 10, (int) widget.view.getY() + 10);
        Intent open = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(WeatherSettings.class.getName(), open.getComponent().getClassName());

        // The screen is built from the launcher's own intent, so it gets whatever extras the
        // launcher puts in.
        WeatherSettings settings = Robolectric.buildActivity(WeatherSettings.class, open).setup().get();
        TextView temp = settings.findViewById(R.id.tv_temp);
        // The two places are far apart in latitude, so the server is expected to return different
        // temperatures for them.
        refreshAt(settings, -1.29, 36.82);
        String equator = temp.getText().toString();
        refreshAt(settings, 69.65, 18.96);
        String arctic = temp.getText().toString();
        // each refresh stops listening for fixes once it has read the place
        LocationManager locations = (LocationManager) settings.getSystemService(Context.LOCATION_SERVICE);
        assertTrue(shadowOf(locations).getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty());

        assertTrue(equator.endsWith("°C"));
        assertNotEquals(equator, arctic);
        // The settings screen must set RESULT_OK itself; delivering that result to the launcher
        // then lets the desktop widget refresh.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        shadowOf(launcher).receiveResult(open, Activity.RESULT_OK, null);
        // The idle gives the launcher time to update the widget before its text is read.
        LocalSetup.idle(1000);
        // texts gathers the text of every TextView on the desktop, so the arctic reading must
        // appear somewhere in the widget.
        assertTrue(WidgetsTest.texts(launcher.desktopView).contains(arctic));
    }

    @Test
    public void unitSwitchShowsFahrenheit() {
        WeatherSettings settings = settings("local-weather-key");
        refreshAt(settings, 48.85, 2.35);
        TextView temp = settings.findViewById(R.id.tv_temp);
        // parseInt needs a bare integer once "°C" is stripped, so a decimal reading would throw
        // NumberFormatException here.
        int celsius = Integer.parseInt(temp.getText().toString().replace("°C", ""));
        settings.findViewById(R.id.tv_fahrenheit).performClick();

        int fahrenheit = Integer.parseInt(temp.getText().toString().replace("°F", ""));
        // The tolerance of 1 allows for rounding: 16 °C is 60.8 °F, so a shown 60 or 61 passes and
        // 62 fails.
        assertTrue(Math.abs(fahrenheit - (celsius * 9 / 5.0 + 32)) <= 1);
        // The chosen unit is stored in LauncherPreferences as "F", which is what lets later
        // refreshes keep it.
        assertEquals("F", LauncherPreferences.getWeatherUnit(settings));
        // a refresh from the location button keeps the chosen unit
        refreshAt(settings, 69.65, 18.96);
        assertTrue(temp.getText().toString().endsWith("°F"));
    }

    @Test
    public void refusedRequestShowsTheMessage() {
        WeatherSettings settings = settings(""); // the service refuses a request without a key
        refreshAt(settings, 48.85, 2.35);

        assertEquals("Weather could not be updated", ShadowToast.getTextOfLatestToast());
        // A refused request leaves the temperature text empty instead of showing an old or partial
        // value.
        assertEquals("", ((TextView) settings.findViewById(R.id.tv_temp)).getText().toString());
    }

    private static WeatherSettings settings(String key) {
        LocalSetup.apps();
        // The key list goes in as a Serializable ArrayList extra holding one element, which may be
        // empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherSettings.class)
                .putExtra("weather_keys", new ArrayList<>(Arrays.asList(key)));
        return Robolectric.buildActivity(WeatherSettings.class, intent).setup().get();
    }

    /** Puts the device at the place and taps "Get location"; the screen waits 5 s for a fix, then asks the server. */
    private static void refreshAt(WeatherSettings settings, double lat, double lon) {
        // Permission is granted on every call, before the tap, so the location button does not
        // stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) settings.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // The fix is stamped with the current time and set as the network provider's last known
        // location, with the provider enabled.
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        TextView temp = settings.findViewById(R.id.tv_temp);
        // The text before the tap and the toast count are recorded so the wait below ends on
        // either a new reading or a new error toast.
        String before = temp.getText().toString();
        int toasts = ShadowToast.shownToastCount();
        settings.findViewById(R.id.ll_get_location).performClick();
        // 5500 ms covers the screen's 5 s wait for a fix, with a margin before the server request
        // goes out.
        LocalSetup.idle(5500);
        // the server's answer comes back through Volley's own threads
        WidgetsTest.waitFor(() -> !temp.getText().toString().equals(before) || ShadowToast.shownToastCount() > toasts);
    }

    private static void tap(DesktopView desktop, int x, int y) {
        // Down and up share one downTime and come 50 ms apart at the same point, which reads as a
        // tap and not a long press.
        long t = SystemClock.uptimeMillis();
        desktop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        desktop.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        LocalSetup.idle(500);
    }
}
