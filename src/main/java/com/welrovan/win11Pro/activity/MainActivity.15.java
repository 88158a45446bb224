package com.welrovan.win11Pro.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetProviderInfo;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraManager;
import android.hardware.usb.UsbManager;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdView;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.dialogs.AppActionDialog;
import com.welrovan.win11Pro.dialogs.AppIconDialog;
import com.welrovan.win11Pro.dialogs.ImagePickerDialog;
import com.welrovan.win11Pro.model.AppItemModel;
import com.welrovan.win11Pro.model.PackageEntry;
import com.welrovan.win11Pro.model.firebase.AdsCount;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;
import com.welrovan.win11Pro.util.NetworkMonitor;
import com.welrovan.win11Pro.util.VolumeObserver;
import desktop.CustomViews.DesktopView;
import desktop.CustomViews.LauncherAppWidgetHost;
import desktop.Util.DesktopUtil;
import desktop.widgets.BatteryMixOneWidget;
import desktop.widgets.BatteryMixThreeWidget;
import desktop.widgets.BatteryMixTwoWidget;
import desktop.widgets.BatteryWidget;
import desktop.widgets.MaterialBatteryTwoWidget;
import desktop.widgets.MaterialBatteryWidget;
import desktop.widgets.MaterialRamWidget;
import desktop.widgets.MaterialStorageWidget;
import desktop.widgets.MusicWidget;
import desktop.widgets.RamWidget;
import desktop.widgets.StorageWidget;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import w0.AppCallback;
import w0.OnSuccessCallback;

/**
 * Home-screen activity of the launcher. It routes desktop item clicks, handles the runtime
 * permission results it asked for by request code, starts ad-removal purchases and owns the
 * receivers, observers and widget host that the desktop widgets rely on.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks, AppCallback {
    /**
     * These flags are static, so they belong to the process rather than to one activity instance.
     */
    public static boolean isAdRemoved = false, isAllUnlocked = false, isAddWidget = false;
    /**
     * While this is false, every onResume calls checkNewAppVersionState again.
     */
    private static boolean isDialogDisplayed = false;

    private RelativeLayout rl_main;
    private AdView mAdView;
    public RelativeLayout rl_viewpager;
    public DesktopView desktopView;
    AppItemModel attributes;
    public static AppWidgetProviderInfo appWidgetInfo;
    public static String[] STORAGE_PERMISSION = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE};

    public static String[] STORAGE_PERMISSION_33 = {Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO};

    public static String[] AUDIO_PERMISSION = {Manifest.permission.READ_MEDIA_AUDIO};

    public SharedPreferences.Editor editor;

    private SharedPreferences sharedPreferences;

    public ProgressDialog keysProgressDialog;

    public static AdsCount adsCountObj;

    private LauncherAppWidgetHost mAppWidgetHost;

    int appWidgetId;

    private CameraManager mCameraManager;
    private CameraManager.TorchCallback torchCallback;
    private NetworkMonitor wifiStatusListener;

    private VolumeObserver mSettingsContentObserver;
    Activity mContext;

    public BatteryWidget batteryWidget = null;
    public MaterialBatteryWidget materialBatteryWidget = null;
    public MaterialBatteryTwoWidget materialBatteryTwoWidget = null;
    public BatteryMixOneWidget batteryMixOneWidget = null;
    public BatteryMixTwoWidget batteryMixTwoWidget = null;
    public BatteryMixThreeWidget batteryMixThreeWidget = null;
    public RamWidget ramWidget = null;
    public MaterialRamWidget materialRAMWidget = null;
    public StorageWidget storageWidget = null;
    public MaterialStorageWidget materialStorageWidget = null;
    public MusicWidget mMusicWidget = null;
    private BillingClient billingClient;


    /**
     * A single thread runs submitted tasks one at a time, in the order they were submitted.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();

    public String screen = "";
    ArrayList<PackageEntry> packageMap = new ArrayList<>();

    // Forwards notification updates posted by the notification service
    BroadcastReceiver notiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // matches treats the expected action as a regular expression, so each dot in the
            // package name matches any character.
            if (intent != null
                    && intent.getAction().matches("from_notification_service" + getPackageName())) {
                updateNotificationList(intent);
            }
        }
    };
    private boolean isReceiverRegistered = false;
    private boolean isThemeWallpaperApplied = false;

    @Override
    protected void onDestroy() {
        // Everything below is released one step at a time. Each risky step is wrapped in its own
        // try or null check, so a failure in one step does not skip the steps after it.
        super.onDestroy();
        try {
            if (mCameraManager != null && torchCallback != null) {
                mCameraManager.unregisterTorchCallback(torchCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        unregisterInstallStateUpdListener();
        unRegisterAllReceivers();
        if (keysProgressDialog != null && keysProgressDialog.isShowing()) {
            keysProgressDialog.dismiss();
        }
        try {
            mAppWidgetHost.stopListening();
            getApplicationContext().getContentResolver().unregisterContentObserver(mSettingsContentObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mMusicWidget != null) {
            mMusicWidget.releaseMediaPlayer();
            mMusicWidget = null;
        }
        if (mAdView != null) {
            mAdView.destroy();
        }
        // shutdown lets tasks already queued finish but rejects new ones. The executor is final
        // and never null, so only the isShutdown check matters.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
    }

    public void onItemClickListener(AppItemModel attributes, String pack) {
        // Anything with isApp set or a non-null time is launched as an app. Any exception thrown
        // while launching it ends up in the AppIconDialog fallback.
        if (attributes.isApp || attributes.time != null) {
            try {
                if (attributes.isLocked) {
                    AppActionDialog actionDialog = new AppActionDialog(this, attributes, "app_pin_desktop");
                    actionDialog.showDialog();
                } else {
                    if (attributes.name.equals("Contacts") || attributes.name.equals("Dialler") ||
                            attributes.name.equals("Phone") || attributes.name.equals("Voice Search") ||
                            attributes.name.equals("Google")) {
                        // For these system app names, an explicit activity is started directly.
                        // The method then returns before clearNoti, so their notifications are not
                        // cleared.
                        if (attributes.infoName != null && !attributes.infoName.isEmpty()) {
                            Intent intent = new Intent();
                            intent.setComponent(new ComponentName(attributes.pkg, attributes.infoName));
                            try {
                                startActivity(intent);
                            } catch (Exception e) {
                                Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                e.printStackTrace();
                            }

                            increaseCount();
                            return;
                        }
                    }
                    launchApp(attributes.pkg, attributes.infoName, attributes.userId, attributes.isCurrentUser);

                    clearNoti(attributes.name, attributes.pkg, true);
                }
            } catch (Exception e) {
                new AppIconDialog(this, attributes.pkg, R.drawable.transparent, pack, true).showDialog();
            }
        } else {
            switch (attributes.name) {
                case "Launcher Settings":
                    screen = attributes.name;
                    increaseCount();
                    requestNewInterstitial();
                    break;
                case "Theme":
                    screen = attributes.name;
                    increaseCount();
                    requestNewInterstitial();
                    break;
                case "Wallpapers":
                    screen = attributes.name;
                    increaseCount();
                    requestNewInterstitial();
                    break;
                case "Flashlight":
                    turnFlashOnOff();
                    break;
                case "This PC":
                case "User":
                case "Recycle Bin":
                default:
                    // Every other desktop item opens the file manager
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (!LauncherUtils.hasPermissions(mContext, STORAGE_PERMISSION_33)) {
                            EasyPermissions.requestPermissions(mContext, getString(R.string.rationale_storage), 36, STORAGE_PERMISSION_33);
                            // The clicked item is kept so that onPermissionsGranted (request code
                            // 36) can open it once access is granted.
                            this.attributes = attributes;
                        } else {
                            increaseCount();
                            openFileManager(attributes);
                        }
                    } else {
                        if (!LauncherUtils.hasPermissions(mContext, STORAGE_PERMISSION)) {
                            EasyPermissions.requestPermissions(mContext, getString(R.string.rationale_storage), 36, STORAGE_PERMISSION);
                            this.attributes = attributes;
                        } else {
                            increaseCount();
                            openFileManager(attributes);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openDesiredNotificationActivity(intent);
        applyTheme(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAdView != null) {
            mAdView.pause();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        // After a permanent denial the system no longer shows its own prompt, so the user is sent
        // to the app settings page instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setThemeResId(R.style.AlertDialogCustom).build().show();
        } else {
            Toast.makeText(mContext, "Required permission is not granted.!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // EasyPermissions calls this with the granted subset even when some permissions in the
        // request were denied. That is why the cases below check the permissions again before
        // acting.
        switch (requestCode) {
            case 36:
                // Either set is enough, because only one of them applies on a given API level.
                if (LauncherUtils.hasPermissions(mContext, STORAGE_PERMISSION) ||
                        LauncherUtils.hasPermissions(mContext, STORAGE_PERMISSION_33)) {
                    checkIfRecycleBinExist();
                    changeRecycleBinIcon();
                    // Documents, Pictures and Downloads are created under /sdcard only when they
                    // are missing.
                    if (!LauncherUtils.getDocumentsFolder().exists()) {
                        LauncherUtils.mkDir(mContext, "/sdcard",
                                LauncherUtils.getDocumentsFolder().getName());
                    }
                    if (!LauncherUtils.getPicturesFolder().exists()) {
                        LauncherUtils.mkDir(mContext, "/sdcard",
                                Environment.DIRECTORY_PICTURES);
                    }
                    if (!LauncherUtils.getDownloadsFolder().exists()) {
                        LauncherUtils.mkDir(mContext, "/sdcard",
                                Environment.DIRECTORY_DOWNLOADS);
                    }
                    if (mMusicWidget != null)
                        mMusicWidget.prepareWidget();
                    if (attributes != null && attributes.name != null) {
                        // When the key is absent it defaults to true, so the picker dialog is
                        // shown first. In that case the item opens only from the dialog's success
                        // callback.
                        if (sharedPreferences.getBoolean("showUsernameDialog", true)) {
                            new ImagePickerDialog(this, sharedPreferences, editor, new OnSuccessCallback() {
                                @Override
                                public void onSuccess() {
                                    if (attributes != null) {
                                        if (LauncherPreferences.getLockFileManager(mContext)) {
                                            AppActionDialog appActionDialog = new AppActionDialog(mContext, attributes, "file_manager_pin");
                                            appActionDialog.showDialog();
                                        } else
                                            fragmentTransaction(attributes.name, attributes.pkg);
                                        // The stored item is cleared after use, so a later grant
                                        // with code 36 does not open it a second time.
                                        attributes = null;
                                    }
                                }
                            }).showDialog();
                        } else {
                            if (attributes != null) {
                                if (LauncherPreferences.getLockFileManager(this)) {
                                    AppActionDialog appActionDialog = new AppActionDialog(this, attributes, "file_manager_pin");
                                    appActionDialog.showDialog();
                                } else
                                    fragmentTransaction(attributes.name, attributes.pkg);
                                attributes = null;
                            }
                        }
                    }
                }
                break;
            case 16:
                // From API 33 an app can no longer switch Bluetooth on or off directly, so the
                // system Bluetooth settings screen is opened instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    try {
                        startActivity(new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS));
                    } catch (Exception e) {
                        Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    LauncherUtils.bluetoothOnOff(mContext);
                }
                break;
            case 37:
                if (mMusicWidget != null)
                    mMusicWidget.prepareWidget();
                break;
            case 39:
                // The audio permission alone is checked again here. A partial grant still reaches
                // this callback.
                if (!LauncherUtils.hasPermissions(mContext, AUDIO_PERMISSION)) {
                    Toast.makeText(mContext, "Required permission is not granted.!", Toast.LENGTH_LONG).show();
                } else {
                    if (mMusicWidget != null)
                        mMusicWidget.prepareWidget();
                }
                break;
            case 38:
                if (sharedPreferences.getBoolean("showUsernameDialog", true)) {
                    new ImagePickerDialog(this, sharedPreferences, editor, new OnSuccessCallback() {
                        @Override
                        public void onSuccess() {
                            fileExplorerClick();
                        }
                    }).showDialog();
                } else {
                    fileExplorerClick();
                }
                if (mMusicWidget != null)
                    mMusicWidget.prepareWidget();
                break;
            case 40:
                LauncherUtils.openGallery(this, 200);
                if (mMusicWidget != null)
                    mMusicWidget.prepareWidget();
                break;
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Check for initial response.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }


        // The purchase list may be null even when the result is OK.
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                handlePurchase(purchase);
            }
        }

    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }


    public void onRemoveAdButtonClicked(String get_id) {
        // An owned no-ads purchase only blocks the "no_ads" id. isAllUnlocked below blocks every
        // id.
        if (isAdRemoved && get_id.equals("no_ads")) {
            complain(getString(R.string.ads_already_removed));
            return;
        }
        if (isAllUnlocked) {
            complain(getString(R.string.ads_already_removed));
            return;
        }
        if (billingClient != null && billingClient.isReady()) {
            makePurchase();
        } else {
            // When the client is not ready, this call only starts billing setup and does not
            // launch the purchase itself.
            initializeBilling();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions turns the raw result into onPermissionsGranted and onPermissionsDenied,
        // including for the request codes used above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        // The widget host is created on demand, and a new widget id is allocated for each add. The
        // flag is reset so the add runs once per request.
        if (isAddWidget) {
            if (mAppWidgetHost == null) {
                initAppWidget();
            }
            appWidgetId = mAppWidgetHost.allocateAppWidgetId();
            addDesktopWidget();
            isAddWidget = false;
        }
        if (!isDialogDisplayed) {
            checkNewAppVersionState();
        }

        // The RAM and storage widgets are refreshed on every resume, because their values may have
        // changed while the activity was in the background.
        if (ramWidget != null) {
            ramWidget.memoryInfo(this);
        }
        if (materialRAMWidget != null) {
            materialRAMWidget.memoryInfo(this);
        }

        if (storageWidget != null) {
            storageWidget.updateStorageWidget();
        }
        if (materialStorageWidget != null) {
            materialStorageWidget.updateStorageWidget();
        }

        // setFlags runs 200 ms after resume rather than immediately.
        rl_viewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                setFlags();
            }
        }, 200);

        // adsCountObj stays null until it is assigned elsewhere. Until then no interstitial is
        // requested here.
        if (adsCountObj != null && adsCountObj.getAdsCount().getInterstitial_ad() == 1) {
            requestNewInterstitial();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            super.onSaveInstanceState(outState);
            // showScreenLock is true whenever rl_main is not visible at save time.
            outState.putBoolean("showScreenLock", (rl_main.getVisibility() != View.VISIBLE));
            outState.putBoolean("isThemeWallpaperApplied", isThemeWallpaperApplied);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onWidgetSelect(int index, int pos) {
        // Each selection allocates a fresh widget id. index picks the entry in packageMap and pos
        // picks the widget within it. Either one out of range throws.
        appWidgetId = mAppWidgetHost.allocateAppWidgetId();
        appWidgetInfo = packageMap.get(index).widgetItems.get(pos).info;
        addDesktopWidget();
    }


    public void openLauncherSettings() {
        Intent intent = new Intent(mContext, LauncherSettingsActivity.class);
        // The last touch-down position is passed on as the x and y extras. The result comes back
        // with request code 13.
        intent.putExtra("x", desktopView.lastTouchDownXY[0]);
        intent.putExtra("y", desktopView.lastTouchDownXY[1]);
        startActivityForResult(intent, 13);
    }

    public void openSystemSettings() {
        try {
            Intent settingsIntent = new Intent("android.settings.SETTINGS");
            startActivity(settingsIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed()) {
                Toast.makeText(mContext, "Settings not found", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * This is synchronized, so two callers cannot rebuild the pages at the same time. The work
     * runs only while the refresh flag is set, and the flag is cleared afterwards, so the reset
     * happens once per request.
     */
    public synchronized void refreshGridViewSize() {
        if (LauncherPreferences.getRefreshGrid(mContext)) {
            int pageCount = LauncherPreferences.getPageCount(mContext);
            // Default positions are reset for every page from 0 to pageCount - 1, and each page
            // gets its own callback.
            for (int i = 0; i < pageCount; i++) {
                DesktopUtil.setDefaultPositions(mContext, "Desktop", i, new DesktopPageInitCallback(this, i));
            }
            LauncherPreferences.setRefreshGrid(mContext, false);
        }
    }


    public void registerAllReceivers() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // The notification action is registered here on br and again on the local broadcast
        // manager for notiReceiver below.
        filter.addAction("from_notification_service" + getPackageName());
        filter.addAction("xxx.yyy.zzz.ok");

        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package added and removed broadcasts carry a package: data URI. Without this scheme the
        // filter would match none of them.
        packageFilter.addDataScheme("package");
        try {
            registerReceiver(appInstallUninstallBr, packageFilter);
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        IntentFilter filterUsb = new IntentFilter("com.android.USB_PERMISSION");
        filterUsb.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filterUsb.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        try {
            // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps away from this receiver,
            // while system broadcasts are still delivered.
            ContextCompat.registerReceiver(mContext, usbReceiver, filterUsb, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }

        IntentFilter filterD = new IntentFilter();
        filterD.addAction("from_notification_service" + getPackageName());
        try {
            LocalBroadcastManager.getInstance(mContext).registerReceiver(notiReceiver, filterD);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ContextCompat.registerReceiver(mContext, br, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (SecurityException e) {
            e.printStackTrace();
        }

        // The battery receiver is registered only when at least one battery widget is present.
        if (batteryWidget != null || materialBatteryWidget != null || materialBatteryTwoWidget != null || batteryMixOneWidget != null
                || batteryMixTwoWidget != null || batteryMixThreeWidget != null) {
            registerBatteryReceiver();
        }

        if (wifiStatusListener != null) {
            wifiStatusListener.register();
        }
    }

    public void registerBatteryReceiver() {
        // The flag prevents a second registration. It is set only after registerReceiver succeeds,
        // so a failed attempt is retried on the next call.
        if (!isReceiverRegistered) {
            IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            try {
                // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current battery state
                // as soon as it is registered.
                registerReceiver(batteryChangerReceiver, batteryFilter);
                isReceiverRegistered = true; // Mark it as registered
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
