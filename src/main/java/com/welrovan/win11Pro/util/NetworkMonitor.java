/*
 * Watches Wi-Fi networks through ConnectivityManager and refreshes a set of Wi-Fi views when one
 * becomes available or is lost. The constructor builds one callback holding the activity and the
 * views. register() subscribes that callback with a request limited to Wi-Fi transport, and
 * unregister() removes the same object, so register is expected to come first. Each event is
 * posted to the UI thread with runOnUiThread and ends in LauncherUtils.isWifiOn with the stored
 * views. The available path first waits 500 ms on the Lottie view.
 */
package com.welrovan.win11Pro.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public class NetworkMonitor {

    /**
     * One callback instance is shared by register and unregister, because
     * unregisterNetworkCallback only removes the exact object that was registered.
     */
    private final ConnectivityManager.NetworkCallback networkCallback;
    private final ConnectivityManager connectivityManager;

    /**
     * Only the ConnectivityManager lookup happens here; nothing is observed until register() is
     * called.
     */
    public NetworkMonitor(
            Activity context,
            TextView tv_wifi,
            LinearLayout ll_wifi,
            LottieAnimationView lottieWifi) {
        connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkCallback =
                new WifiNetworkCallback(this, context, lottieWifi, tv_wifi, ll_wifi);
    }

    /**
     * Limiting the request to TRANSPORT_WIFI means onAvailable and onLost fire for Wi-Fi networks
     * only. A registration failure is printed and ignored, and the views then get no updates.
     */
    public void register() {
        NetworkRequest networkRequest =
                new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build();
        try {
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregistering a callback that was never registered throws IllegalArgumentException. That
     * exception, like any other here, is printed and swallowed.
     */
    public void unregister() {
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isWifiConnected() {
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }


    /**
     * A static nested class with no implicit outer reference, so it keeps the activity and views
     * in explicit fields for the runnables below to read.
     */
    static class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
        final NetworkMonitor monitor;
        final Activity mContext;
        final LottieAnimationView lottieWifi;
        final TextView tv_wifi;
        final LinearLayout ll_wifi;

        WifiNetworkCallback(NetworkMonitor monitor, Activity context, LottieAnimationView lottieWifi, TextView tv_wifi, LinearLayout ll_wifi) {
            this.monitor = monitor;
            this.mContext = context;
            this.lottieWifi = lottieWifi;
            this.tv_wifi = tv_wifi;
            this.ll_wifi = ll_wifi;
        }

        /**
         * Hops to the UI thread because the views may only be changed there.
         */
        @Override
        public void onAvailable(Network network) {
            mContext.runOnUiThread(new WifiAvailableRunnable(this));
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        }

        /**
         * Refreshes on the UI thread right away, without the 500 ms wait the available path uses.
         */
        @Override
        public void onLost(Network network) {
            mContext.runOnUiThread(new WifiLostRunnable(this));
        }

    }

    /**
     * First step of the available path; it only schedules the refresh.
     */
    static class WifiAvailableRunnable implements Runnable {
        final WifiNetworkCallback wifiCallback;

        WifiAvailableRunnable(WifiNetworkCallback wifiCallback) {
            this.wifiCallback = wifiCallback;
        }

        @Override
        public void run() {
            // View.postDelayed runs the refresh on the UI thread 500 ms later. For example,
            // onAvailable at time t reaches isWifiOn at about t+500 ms.
            wifiCallback.lottieWifi.postDelayed(new WifiRefreshRunnable(this), 500L);
        }
    }

    /**
     * Second step of the available path; it reaches the views through the runnable that scheduled
     * it.
     */
    static class WifiRefreshRunnable implements Runnable {
        final WifiAvailableRunnable availableRunnable;

        WifiRefreshRunnable(WifiAvailableRunnable availableRunnable) {
            this.availableRunnable = availableRunnable;
        }

        @Override
        public void run() {
            WifiNetworkCallback callback = availableRunnable.wifiCallback;
            LauncherUtils.isWifiOn(callback.mContext, callback.tv_wifi, callback.ll_wifi, callback.lottieWifi);
        }
    }

    /**
     * The whole lost path; it updates the views immediately with the same call the available path
     * makes.
     */
    static class WifiLostRunnable implements Runnable {
        final WifiNetworkCallback wifiCallback;

        WifiLostRunnable(WifiNetworkCallback wifiCallback) {
            this.wifiCallback = wifiCallback;
        }

        @Override
        public void run() {
            WifiNetworkCallback callback = wifiCallback;
            LauncherUtils.isWifiOn(callback.mContext, callback.tv_wifi, callback.ll_wifi, callback.lottieWifi);
        }
    }
}
