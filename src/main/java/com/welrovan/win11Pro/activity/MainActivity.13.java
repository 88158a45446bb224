package com.welrovan.win11Pro.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.adapters.notification.NotificationAdapter;
import com.welrovan.win11Pro.model.NotificationItem;
import com.welrovan.win11Pro.notifications.NotificationService;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;
import java.util.ArrayList;
import pub.devrel.easypermissions.EasyPermissions;
import callback.AppCallback;

/**
 * This class is the launcher's main screen. It dispatches every tile, quick-toggle, notification
 * and lock-pad click through onClick.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener,
        EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks, AppCallback {
    private TextView tv_sound;
    private LinearLayout ll_wifi;
    private LinearLayout ll_bluetooth;
    private LinearLayout ll_flash;
    private LinearLayout ll_hotspot, ll_location;
    private LinearLayout ll_rotate;
    private LinearLayout ll_hidden_calendar;
    private LinearLayout ll_data;
    private LinearLayout ll_brightness;
    private LinearLayout ll_airplane;
    private LinearLayout ll_sound;
    private LinearLayout ll_action_center_container;
    public LinearLayout ll_main_all_apps;
    public LinearLayout ll_main_start;
    private LottieAnimationView lottieBackground;
    private LottieAnimationView lottieSystemSettings;
    private LottieAnimationView lottieSound;
    private ImageView iv_batteryInfo;
    Activity mContext;
    private NotificationManager notificationManager;
    public RelativeLayout rl_viewpager;
    private RecyclerView rv_notifications;
    public AppCompatSeekBar sb_brightness;
    public boolean isCalendarExpanded;
    /**
     * The field is final, but the list is mutated in place by clear-all. notificationAdapter
     * displays these same entries, so positions in the list match adapter positions.
     */
    private final ArrayList<NotificationItem> notificationList = new ArrayList<>();
    private NotificationAdapter notificationAdapter;
    /**
     * This holds the PIN digits typed so far. It is cleared after every confirm attempt, whether
     * or not the PIN matched.
     */
    private String passcode = "";
    public String screen = "";

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_airplane) {
            // From API 29 the app opens the system connectivity panel instead of switching
            // airplane mode itself.
            if (Build.VERSION.SDK_INT < 29) {
                LauncherUtils.airplaneMode(mContext);
                return;
            } else {
                startActivity(new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY"));
                return;
            }
        } else if (id == R.id.ll_main_wifi) {
            // A value of 8 is View.GONE, so this click toggles the action center between hidden
            // and shown.
            if (ll_action_center_container.getVisibility() == 8) {
                showActionCenterMenu();
                return;
            } else {
                hideActionCenterMenu();
                return;
            }
        } else if (id == R.id.ll_wifi) {
            // From API 29 Wi-Fi is offered through the system Wi-Fi panel instead of being toggled
            // directly.
            if (Build.VERSION.SDK_INT < 29) {
                LauncherUtils.wifiOnOff(mContext, view, true);
                return;
            } else {
                startActivity(new Intent("android.settings.panel.action.WIFI"));
                return;
            }
        } else if (id == R.id.ll_bluetooth) {
            // From API 33 the Bluetooth settings screen is opened instead of calling the direct
            // toggle.
            if (Build.VERSION.SDK_INT >= 33) {
                Intent panelintent = new Intent();
                panelintent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(panelintent);
                return;
            } else {
                LauncherUtils.bluetoothOnOff(mContext);
                return;
            }
        } else if (id == R.id.ll_flash) {
            turnFlashOnOff();
            return;
        } else if (id == R.id.ll_brightness) {
            // Brightness changes need the write-settings permission. Without it the permission
            // screen is opened with request code 32, and nothing is toggled.
            if (!LauncherUtils.checkSystemWritePermission(mContext)) {
                LauncherUtils.openAndroidPermissionsMenu(mContext, 32);
                return;
            }
            toggleBrightnessMode();
            if (getBrightMode() == 0) {
                sb_brightness.setEnabled(true);
                return;
            }
            return;
        } else if (id == R.id.ll_data) {
            if (Build.VERSION.SDK_INT < 29) {
                // The explicit DataUsageSummaryActivity component may not exist on a device. If it
                // does not, the roaming settings are tried, and if both fail a long toast
                // (duration 1) is shown.
                try {
                    Intent intent = new Intent();
                    ComponentName cm = new ComponentName(
                            "com.android.settings",
                            "com.android.settings.Settings$DataUsageSummaryActivity");
                    intent.setComponent(cm);
                    startActivityForResult(intent, 34);
                    return;
                } catch (Exception e) {
                    try {
                        startActivityForResult(new Intent("android.settings.DATA_ROAMING_SETTINGS"), 34);
                        return;
                    } catch (Exception ee) {
                        Toast.makeText(this, getString(R.string.mobile_doesnt_allow), 1).show();
                        return;
                    }
                }
            } else {
                startActivity(new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY"));
                return;
            }
        } else if (id == R.id.ll_rotate) {
            // Rotation also needs the write-settings permission. Without it the permission screen
            // is opened with request code 31.
            if (LauncherUtils.checkSystemWritePermission(mContext)) {
                isAutoRotateOn();
                return;
            } else {
                LauncherUtils.openAndroidPermissionsMenu(mContext, 31);
                return;
            }
        } else if (id == R.id.ll_sound) {
            try {
                // A null notificationManager makes this click do nothing. Without Do Not Disturb
                // policy access, the access settings screen is opened instead of changing the
                // mode.
                if (notificationManager != null) {
                    if (notificationManager.isNotificationPolicyAccessGranted()) {
                        LauncherUtils.changeSoundMode(this, tv_sound, lottieSound, true);
                    } else {
                        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                        startActivity(intent);
                    }
                }
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.mobile_doesnt_allow), 1).show();
            }
            return;
        } else if (id == R.id.ll_hidden_calendar) {
            hideCalendar();
            return;
        } else if (id == R.id.tv_battery_hidden_layout || id == R.id.iv_batteryInfo) {
            try {
                startActivity(new Intent("android.intent.action.POWER_USAGE_SUMMARY"));
                return;
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
                return;
            }
        } else if (id == R.id.ll_location) {
            try {
                // Request codes 33, 34 and 35 tell location, data and hotspot results apart when
                // these screens return.
                startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 33);
                return;
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
                return;
            }
        } else if (id == R.id.ll_hotspot) {
            try {
                // TetherSettings is addressed by explicit component name. Any failure to start it
                // falls through to the toast.
                Intent intent2 = new Intent(Intent.ACTION_MAIN, null);
                intent2.addCategory(Intent.CATEGORY_LAUNCHER);
                ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.TetherSettings");
                intent2.setComponent(cn);
                startActivityForResult(intent2, 35);
                return;
            } catch (Exception e3) {
                Toast.makeText(this, getString(R.string.mobile_doesnt_allow), 1).show();
                return;
            }
        } else if (id == R.id.tv_clearAll) {
            // Posting the work defers the bulk clear until the current click has finished being
            // handled.
            new Handler().post(new Runnable() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void run() {
                    // Visible items animate out one after another; off-screen ones are removed at once
                    int delay = 300;
                    // Walking backwards means that notificationList.remove(i) only shifts entries
                    // that have already been visited, so the indices still to come stay valid.
                    for (int i = notificationList.size() - 1; i >= 0; i--) {
                        if (notificationList.get(i).isClearable) {
                            clearNoti(notificationList.get(i).app_name, notificationList.get(i).pack, false);
                            final RecyclerView.ViewHolder holder = rv_notifications.findViewHolderForAdapterPosition(i);
                            // A null holder means that row is off-screen. It is dropped from the
                            // list at once. Visible rows animate out one by one instead, each
                            // starting 100 ms after the previous: 300, 400, 500 ms, and so on.
                            if (holder != null) {
                                View view = holder.itemView;
                                notificationAdapter.setAnimation(view, i, delay);
                                delay += 100;
                            } else {
                                notificationList.remove(i);
                                notificationAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // NotificationService.getInstance() is null whenever the service is not
                    // running. In that case only the on-screen list is cleared.
                    if (NotificationService.getInstance() != null) {
                        NotificationService.getInstance().cancelNotifications();
                    }
                    changeNotiAndStartMenuIcon();
                }
            });
            return;
        } else if (id == R.id.rl_enable_noti) {
            try {
                LauncherUtils.openNotificationSettings(this);
            } catch (Exception e4) {
                Toast.makeText(mContext, "Settings not found", Toast.LENGTH_SHORT).show();
            }
            // A value of 0 is View.VISIBLE. The action center is closed even when opening the
            // notification settings failed.
            if (ll_action_center_container.getVisibility() == 0) {
                hideActionCenterMenu();
                return;
            }
            return;
        } else if (id == R.id.ll_background) {
            lottieBackground.playAnimation();
            // The 500 ms delay lets the Lottie animation play before the next step runs. screen is
            // set first so that it is already in place when requestNewInterstitial runs.
            rl_viewpager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    screen = "Wallpapers";
                    requestNewInterstitial();
                }
            }, 500);
            return;
        } else if (id == R.id.ll_system_settings) {
            lottieSystemSettings.playAnimation();
            // The 500 ms delay lets the tile animation play before the system settings screen
            // opens.
            rl_viewpager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        startActivity(new Intent("android.settings.SETTINGS"));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "Settings not found", Toast.LENGTH_SHORT).show();
                    }
                }
            }, 500);
            return;
        } else if (id == R.id.ll_user_profile) {
            userPicSelection();
            return;
        } else if (id == R.id.iv_settings) {
            // Whichever panel launched the settings is hidden before the settings screen opens.
            hideStartMenu();
            openLauncherSettings();
            return;
        } else if (id == R.id.iv_settings_action_center) {
            hideActionCenterMenu();
            openLauncherSettings();
            return;
        } else if (id == R.id.ll_photos_tile) {
            LauncherUtils.openImageFolder(mContext);
            return;
        } else if (id == R.id.iv_arrow_calendar) {
            if (isCalendarExpanded) {
                findViewById(R.id.calendarView).setVisibility(8);
                findViewById(R.id.rl_calendar_date).setBackgroundResource(R.drawable.black_rounded_bg_calendar);
                isCalendarExpanded = false;
                ((ImageView) findViewById(R.id.iv_arrow_calendar)).setImageResource(R.drawable.up_arrow_white);
            } else {
                findViewById(R.id.calendarView).setVisibility(View.VISIBLE);
                findViewById(R.id.rl_calendar_date).setBackgroundResource(R.drawable.black_top_rounded_bg_calendar);
                isCalendarExpanded = true;
                ((ImageView) findViewById(R.id.iv_arrow_calendar)).setImageResource(R.drawable.down_arrow_white);
            }
            // The new expanded state is persisted so that the calendar reopens the same way.
            LauncherPreferences.setIsCalendarExpanded(mContext, isCalendarExpanded);
            return;
        } else if (id == R.id.ll_all_apps) {
            // The all-apps list and the start page are swapped, so only one of them is visible at
            // a time.
            ll_main_all_apps.setVisibility(View.VISIBLE);
            ll_main_start.setVisibility(View.GONE);
            return;
        } else if (id == R.id.iv_back_apps) {
            ll_main_all_apps.setVisibility(View.GONE);
            ll_main_start.setVisibility(View.VISIBLE);
            return;
        } else if (id == R.id.ll_date) {
            LauncherUtils.openCalendar(mContext);
            return;
        } else if (id == R.id.ll_phone) {
            phoneClick();
            return;
        } else if (id == R.id.ll_msg) {
            LauncherUtils.openMessagingApp(mContext);
            return;
        } else if (id == R.id.ll_camera) {
            LauncherUtils.openCamera(mContext);
            return;
        } else if (id == R.id.ll_gallery) {
            LauncherUtils.launchGallery(mContext);
            return;
        } else if (id == R.id.ll_contact) {
            LauncherUtils.openContacts(mContext);
            return;
        } else if (id == R.id.ll_mail) {
            LauncherUtils.openEmailApp(mContext);
            return;
        } else if (id == R.id.ll_store) {
            LauncherUtils.openPlayStore(mContext);
            return;
        } else if (id == R.id.ll_facebook) {
            LauncherUtils.openFacebook(mContext);
            return;
        } else if (id == R.id.ll_whatsapp) {
            LauncherUtils.openWhatsapp(mContext);
            return;
        } else if (id == R.id.ll_skype) {
            LauncherUtils.openSkype(mContext);
            return;
        } else if (id == R.id.iv_num_zero) {
            passcode += "0";
            // The dots are redrawn only up to five digits. Later digits are still appended and
            // take part in the comparison on confirm.
            if (passcode.length() <= 5) {
                showLockScreenDots(passcode.trim());
                return;
            }
            return;
        } else if (id == R.id.iv_num_one) {
            passcode += "1";
            if (passcode.length() <= 5) {
                showLockScreenDots(passcode.trim());
                return;
            }
            return;
        } else if (id == R.id.iv_num_two) {
            passcode += "2";
            if (passcode.length() <= 5) {
                showLockScreenDots(passcode.trim());
                return;
            }
            return;
        } else if (id == R.id.iv_num_three) {
            passcode += "3";
            if (passcode.length() <= 5) {
                showLockScreenDots(passcode.trim());
                return;
            }
            return;
        } else if (id == R.id.iv_num_four) {
            passcode += "4";
            if (passcode.length() <= 5) {
                showLockScreenDots(passcode.trim());
                return;
            }
            return;
        } else if (id == R.id.iv_num_five) {
            passcode += "5";
            if (passcode.length() <= 5) {
                showLockScreenDots(passcode.trim());
                return;
            }
            return;
        } else if (id == R.id.iv_num_six) {
            passcode += "6";
            if (passcode.length() <= 5) {
                showLockScreenDots(passcode.trim());
                return;
            }
            return;
        } else if (id == R.id.iv_num_seven) {
            passcode += "7";
            if (passcode.length() <= 5) {
                showLockScreenDots(passcode.trim());
                return;
            }
            return;
        } else if (id == R.id.iv_num_eight) {
            passcode += "8";
            if (passcode.length() <= 5) {
                showLockScreenDots(passcode.trim());
                return;
            }
            return;
        } else if (id == R.id.iv_num_nine) {
            passcode += "9";
            if (passcode.length() <= 5) {
                showLockScreenDots(passcode.trim());
                return;
            }
            return;
        } else if (id == R.id.iv_delete_text) {
            // After a delete the dots are redrawn at any length, unlike the digit branches, which
            // stop redrawing beyond five digits.
            passcode = removeLastChar(passcode);
            showLockScreenDots(passcode);
            return;
        } else if (id == R.id.iv_confirm_pass) {
            String appPin = LauncherPreferences.getAppPin(this);
            // The entered code is trimmed before it is compared with the stored PIN. On success it
            // is reset, so the next unlock starts from an empty entry.
            if (appPin.equals(passcode.trim())) {
                hideLauncherLock();
                passcode = "";
                return;
            }
            // Wrong PIN: shake the pad and start over
            findViewById(R.id.shakelayout).startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_shake));
            passcode = "";
            showLockScreenDots(passcode);
            return;
        } else {
            return;
        }
    }

}
