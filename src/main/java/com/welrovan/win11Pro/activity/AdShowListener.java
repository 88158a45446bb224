package com.welrovan.win11Pro.activity;

/**
 * Ties a full-screen ad to the activity that showed it, so AdFullScreenCallback can open the
 * waiting screen, offer the purchase and close the loading dialog on that activity.
 */
class AdShowListener {
    final MainActivity mainActivity;

    AdShowListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }
}
