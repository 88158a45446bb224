/*
 * Gets the Google advertising ID in the background. When it has one, it passes the ID, an order ID
 * and an int flag to LauncherUtils.isAppPurchased. If the lookup fails, doInBackground returns
 * null and the call is skipped.
 */
package com.welrovan.win11Pro.workers;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.welrovan.win11Pro.util.LauncherUtils;

import java.lang.ref.WeakReference;

public class AdIdTask extends AsyncTask<Void, Void, String> {

    /**
     * Held weakly so the task does not keep the activity alive, which means get() may return null
     * by the time either phase runs.
     */
    private final WeakReference<Activity> activity;
    private final String orderID;
    private final int active;

    public AdIdTask(WeakReference<Activity> activity, String orderID, int active) {
        this.activity = activity;
        this.orderID = orderID;
        this.active = active;
    }

    @Override
    protected String doInBackground(Void... voids) {
        AdvertisingIdClient.Info adInfo;
        try {
            // getAdvertisingIdInfo blocks and must not be called on the main thread, which is why
            // it sits in doInBackground.
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(activity.get());
            return adInfo.getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String adID) {
        // A null ID, meaning the lookup threw, ends the task without any further call.
        if (adID != null) {
            LauncherUtils.isAppPurchased(activity.get(), adID, orderID, active);
        }
    }
}
