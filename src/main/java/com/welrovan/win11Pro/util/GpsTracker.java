package com.welrovan.win11Pro.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * The device's location for the weather: starts from the newest last-known fix of the GPS and
 * network providers the app may use, and takes the next fresh fix when one arrives before
 * stopUsingGPS. Latitude and longitude are 0 while no fix is known.
 */
public class GpsTracker implements LocationListener {
    private final LocationManager locationManager;
    private Location location;
    private boolean canGetLocation;

    @SuppressLint("MissingPermission")
    public GpsTracker(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = fine || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // GPS needs the fine permission, the network provider either one.
        if (fine) {
            listen(LocationManager.GPS_PROVIDER);
        }
        if (coarse) {
            listen(LocationManager.NETWORK_PROVIDER);
        }
    }

    @SuppressLint("MissingPermission")
    private void listen(String provider) {
        if (!locationManager.isProviderEnabled(provider)) {
            return;
        }
        canGetLocation = true;
        Location last = locationManager.getLastKnownLocation(provider);
        if (last != null && (location == null || last.getTime() > location.getTime())) {
            location = last;
        }
        locationManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
    }

    /** Stops listening for a fresh fix, so the providers can go idle. */
    public void stopUsingGPS() {
        locationManager.removeUpdates(this);
    }

    /** Whether a location provider is on and allowed. */
    public boolean canGetLocation() {
        return canGetLocation;
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : 0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0;
    }

    @Override
    public void onLocationChanged(@NonNull Location fix) {
        // One fresh fix is enough for the weather.
        location = fix;
        locationManager.removeUpdates(this);
    }

    // Abstract before Android 11 (API 30), so they must exist for older devices.
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }
}
