package com.welrovan.win11Pro.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_AUDIO;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraManager;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.adapters.notification.NotificationAdapter;
import com.welrovan.win11Pro.db.ThemeAppIcon;
import com.welrovan.win11Pro.db.LockedApp;
import com.welrovan.win11Pro.db.ThemeInfo;
import com.welrovan.win11Pro.db.TaskBarApp;
import com.welrovan.win11Pro.db.HiddenAppPackage;
import com.welrovan.win11Pro.model.AppDetail;
import com.welrovan.win11Pro.model.FileEntry;
import com.welrovan.win11Pro.model.LauncherParam;
import com.welrovan.win11Pro.model.NotificationItem;
import com.welrovan.win11Pro.model.PackageEntry;
import com.welrovan.win11Pro.model.firebase.AppTheme;
import com.welrovan.win11Pro.util.CustomViewPager;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;
import com.welrovan.win11Pro.util.NetworkMonitor;
import com.rd.PageIndicatorView;

import desktop.CustomViews.CustomAppDrawerRecyclerView;
import desktop.CustomViews.DesktopView;
import desktop.CustomViews.TopViewDrawing;
import desktop.CustomViews.LauncherAppWidgetHost;
import desktop.widgets.SearchWidget;
import desktop.widgets.WeatherLightWidget;

import icons.AppIconData;
import items.ViewItem;
import listeners.EasyPocketParallaxListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import pub.devrel.easypermissions.EasyPermissions;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import callbacks.AppCallback;

public class MainActivity extends AppCompatActivity implements
        View.OnClickListener,
        PurchasesUpdatedListener,
        EasyPermissions.PermissionCallbacks,
        EasyPermissions.RationaleCallbacks,
        AppCallback {

    /**
     * Request code used to match the result of an uninstall request. It must differ from the other
     * request codes used by this activity.
     */
    public static final int UNINSTALL_REQUEST_CODE = 1243;
    /**
     * The product IDs must match those set up for the app in Google Play, or product lookups and
     * purchases will not find them.
     */
    public static final String SKU_NO_ADS = "no_ads";
    public static final String SKU_UNLOCK_ALL = "unlock_all";
    /**
     * Custom action for the USB permission result. usbReceiver compares incoming actions against
     * this exact string.
     */
    public static final String ACTION_USB_PERMISSION = "com.android.USB_PERMISSION";
    public static AppWidgetProviderInfo appWidgetInfo;
    static final String TAG = "InAppPurchase";
    /**
     * These flags are static, so they are shared by every instance of this activity and survive
     * activity recreation for as long as the process lives.
     */
    public static boolean isReloadAppsAgain = false;
    public static boolean isAddWidget = false;
    public static int count = 0;
    public static boolean isAdRemoved = false;
    public static boolean isAllUnlocked = false;

    public static com.welrovan.win11Pro.model.firebase.AdsCount adsCountObj;
    /**
     * Storage permissions for versions below API 33.
     */
    public static String[] STORAGE_PERMISSION = new String[]{
            WRITE_EXTERNAL_STORAGE,
            READ_EXTERNAL_STORAGE};

    /**
     * From API 33, media access is requested per type with READ_MEDIA_*, in place of
     * READ_EXTERNAL_STORAGE.
     */
    public static String[] STORAGE_PERMISSION_33 = new String[]{
            READ_MEDIA_AUDIO,
            READ_MEDIA_IMAGES,
            READ_MEDIA_VIDEO};

    public static String[] AUDIO_PERMISSION = new String[]{READ_MEDIA_AUDIO};
    public static String[] IMAGES_PERMISSION = new String[]{READ_MEDIA_IMAGES};
    public static final String[] LOCATION_PERMISSION = new String[]{
            android.Manifest.permission.ACCESS_COARSE_LOCATION};
    private static boolean isDialogDisplayed = false;
    public SharedPreferences.Editor editor;
    public LauncherParam launcherParam;
    public int maxBrightness;
    public boolean isCalendarExpanded;
    public Bitmap icon_mask;
    public Bitmap iconBg;
    public Bitmap front_panel;
    public DesktopView desktopView;
    public int[] rv_col_width_array;
    private AppUpdateManager appUpdateManager;
    private InstallStateUpdatedListener installStateUpdatedListener;
    public LinearLayout bottom_layer;
    public LinearLayout fragment_one_layout;
    public LinearLayout fragment_two_layout;
    public CustomViewPager view_pager_desktop;
    public PageIndicatorView pageIndicatorView;
    public com.welrovan.win11Pro.adapters.DesktopPagerAdapter desktopViewPagerAdapter;
    public ProgressDialog keysProgressDialog;
    public ConsentForm consentForm;
    public ConsentInformation consentInformation;
    public TopViewDrawing topViewDrawing;
    public ArrayList<FileEntry> selectedFileEnteries;
    public RelativeLayout rl_viewpager;
    public LinearLayout ll_main_start;
    public LinearLayout ll_main_all_apps;

    FileExplorerFragment myFragOne, myFragTwo;
    public AppCompatSeekBar sb_brightness;
    public AppCompatSeekBar sb_sound;
    public int[] iv_width_array;

    WallpaperManager myWallpaperManager;
    public String pkgeName;
    public AppDetail appToBeDeleted;

    int bg_id;
    public String[] colors;
    public File file;
    String installedAppPkg;
    public String promotionAppPkg;
    public AppTheme appThemeObj;
    public FileEntry fileListEntry;
    Resources resources;
    List<ProductDetails> skuDetailsList;
    public boolean isMarginAddedFragOne = false;
    public boolean isMarginAddedFragTwo = false;
    public boolean isDesktopTileEnabled = true;
    private LauncherAppWidgetHost mAppWidgetHost;
    public ArrayList<AppDetail> apps = new ArrayList<>();
    public ArrayList<AppDetail> allApps = new ArrayList<AppDetail>();
    public ArrayList<ViewItem> desktopItems = new ArrayList<ViewItem>();
    public boolean isShowHiddenApp = false;
    private boolean isAppLoadingFirstTime;
    public List<ThemeInfo> themeInfo = new ArrayList<>();
    public List<ThemeAppIcon> themeAppIcons = new ArrayList<>();
    public List<LockedApp> lockedApps = new ArrayList<>();
    private AppWidgetManager mAppWidgetManager;
    int appWidgetId;
    com.welrovan.win11Pro.model.Attributes attributes;
    public desktop.widgets.BatteryWidget batteryWidget = null;
    public desktop.widgets.MaterialBatteryWidget materialBatteryWidget = null;
    public desktop.widgets.MaterialBatteryTwoWidget materialBatteryTwoWidget = null;
    public desktop.widgets.BatteryMixOneWidget batteryMixOneWidget = null;
    public desktop.widgets.BatteryMixTwoWidget batteryMixTwoWidget = null;
    public desktop.widgets.BatteryMixThreeWidget batteryMixThreeWidget = null;
    public WeatherLightWidget weatherLightWidget = null;
    public SearchWidget searchWidget = null;
    public desktop.widgets.RamWidget ramWidget = null;
    public desktop.widgets.MaterialRamWidget materialRAMWidget = null;
    public desktop.widgets.StorageWidget storageWidget = null;
    public desktop.widgets.MaterialStorageWidget materialStorageWidget = null;
    public desktop.widgets.ClockWidget clockWidget = null;
    public desktop.widgets.AnalogClockWidget analogClockWidget = null;
    public desktop.widgets.TaskWidget taskWidget = null;
    public desktop.widgets.MusicWidget mMusicWidget = null;
    public int viewPagerCount = 1;
    public CountDownTimer countDownCCTimer;

    public String screen = "";
    private LinearLayout ll_wifi, ll_bluetooth, ll_airplane, ll_location, ll_data, ll_rotate, ll_brightness, ll_sound, ll_flash, ll_hotspot, ll_hidden_calendar;
    private Window window;
    int cols = 4, rows = 4;
    float cellWidth = 200, cellHeight = 200;
    private Animation scaleDownAnimation;
    ArrayList<PackageEntry> packageMap = new ArrayList<PackageEntry>();
    public HashMap<String, ArrayList<AppWidgetProviderInfo>> appWidgetProviderInfoMap = new HashMap<>();
    public ArrayList<String> packageNamesList = new ArrayList<>();
    Activity mContext;
    boolean isThreadWorking = false;
    AudioManager audioManager;
    int brightness = 3;
    public Intent batteryIntent = null;
    public List<TaskBarApp> taskBar_list = new ArrayList<>();
    private LottieAnimationView lottieWifi, lottieBluetooth, lottieAirplane, lottieLocation,
            lottieData, lottieRotate, lottieBrightness, lottieSound, lottieFlash, lottieHotspot, lottieSystemSettings, lottieBackground;
    private TextView tv_wifi, tv_bluetooth, tv_airplane, tv_location, tv_data, tv_rotate, tv_brightness, tv_sound, tv_flash, tv_hotspot;
    public HashMap<String, AppIconData> userManagerHashMap = new HashMap<>();
    ArrayList<AppDetail> appList = new ArrayList<>();
    boolean isScrollListenerEnabled = true;
    private boolean isControlCenterRunning;
    private Boolean isFlashOn = Boolean.FALSE;
    private final ArrayList<NotificationItem> notificationList = new ArrayList<>();
    private NotificationAdapter notificationAdapter;
    private final List<HiddenAppPackage> hiddenApps = new ArrayList<>();
    RelativeLayout fragment_layout;

    private int orientation;
    private ImageView iv_wifi;
    private ImageView iv_msg;
    private ImageView iv_volume;
    private AdView mAdView;
    private LinearLayout ll_action_center_container;

    private CameraManager mCameraManager;
    private LinearLayout startMenu;
    private EditText searchBar;
    private CameraManager.TorchCallback torchCallback;
    private String mCameraId;
    private SharedPreferences sharedPreferences;
    private NotificationManager notificationManager;
    private RecyclerView rv_notifications;
    private TextView tv_noNotification;
    private RecyclerView rv_media_notifications;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private RelativeLayout rl_main;
    private CustomAppDrawerRecyclerView rv_apps_list;
    private com.welrovan.win11Pro.adapters.StartMenuAppsAdapter startMenuAppsRecyclerViewAdapter;
    private EasyPocketParallaxListener onViewItemClickListener;
    private ImageView iv_random_image;
    private ImageView iv_folder;
    private ImageView iv_browser;
    private ImageView iv_phone;
    private ImageView iv_start;
    private com.welrovan.win11Pro.util.VolumeObserver mSettingsContentObserver;
    private TelephonyManager mTelephonyManager;
    private com.welrovan.win11Pro.adapters.notification.MediaNotificationAdapter customMediaNotificationAdapter;
    private NetworkMonitor wifiStatusListener;
    public static int adsCount = 10;

    private CountDownTimer adCountDownTimer;
    public CountDownTimer indicatorCountDownTimer;
    private String image_folder_uri;
    public LinearLayout adContainer;
    private Bitmap scaledImage;
    public final ArrayList<NotificationItem> mediaNotificationList = new ArrayList<>();
    /**
     * Single thread: queued tasks such as the package-removal cleanup run one at a time, in the
     * order they were submitted.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final List<Uri> imageUris = new ArrayList<>();
    private boolean isReceiverRegistered = false;
    private BillingClient billingClient;
    AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
        @Override
        public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
            // On any result other than OK, nothing is stored and the ad-removed flag keeps its
            // previous value.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                isAdRemoved = true;
                // The flag is persisted as well as set in memory, so it outlives this process.
                // loadData() then runs with the new state.
                LauncherPreferences.setIsAdRemoved(mContext, true);
                loadData();
            }
        }
    };
    private ImageView iv_action_center;

    private float screen_density;

    private ImageView iv_batteryInfo;
    private ProgressDialog pd_progressDialog;

    private boolean isAnyMenuOpen = false;
    // Handles the system back press: closes open menus or steps back in the file explorer
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
        // This callback is created enabled and always consumes the back press. When no menu, panel
        // or explorer is open, nothing happens and the activity is not finished.
        @Override
        public void handleOnBackPressed() {
            // Only one layer is closed per press, in this order: start menu, then action center,
            // then file explorer.
            if (startMenu.getVisibility() == View.VISIBLE) {
                hideStartMenu();
            } else if (ll_action_center_container.getVisibility() == View.VISIBLE) {
                hideActionCenterMenu();
            } else if (fragment_layout != null && fragment_layout.getVisibility() == View.VISIBLE) {
                //Note: Checking if the Selection Mode is active and disabling it on key pressed code
                if (myFragOne != null && myFragOne.adapter != null && myFragOne.adapter.isSelectable) {
                    //disabling the selection mode
                    myFragOne.adapter.isSelectable = false;
                    myFragOne.adapter.selectAll = false;
                    findViewById(R.id.toolbar_disabled).setVisibility(View.VISIBLE);
                    findViewById(R.id.toolbar_enabled).setVisibility(View.GONE);

                    //checking already selected items and changing their selected state to false
                    for (int i = 0; i < myFragOne.adapter.files.size(); i++) {
                        myFragOne.adapter.files.get(i).setIsSelected(false);
                    }

                    myFragOne.adapter.notifyDataSetChanged();
                    if (startMenu.getVisibility() == View.VISIBLE) {
                        hideStartMenu();
                    }
                    // Returning here makes this press only leave selection mode, without going up
                    // a directory or closing the explorer.
                    return;
                }

                // The explorer goes up one directory per press until its title shows "This PC" or
                // "User". At either root, or when the title view is null, the explorer closes and
                // the desktop pager is shown again.
                if (myFragOne != null && myFragOne.TitleBarName != null &&
                        !myFragOne.TitleBarName.getText().toString().equals(getString(R.string.this_pc)) &&
                        !myFragOne.TitleBarName.getText().toString().equals(getString(R.string.user))) {
                    myFragOne.goToPreviousDirectory();
                } else {
                    //when the file explorer fragment is open and back pressed then set visible the mainPager again
                    rl_viewpager.setVisibility(View.VISIBLE);
                    fragment_layout.setVisibility(View.GONE);
                }
            }
        }
    };
    private String passcode = "";

    private final HashMap<String, AppDetail> appDetailHashMap = new HashMap<>();

    private ScrollingPagerIndicator rv_indicator;

    /**
     * One receiver handles several actions. Each check is a separate if, not else-if, so every
     * branch is tested for every intent.
     */
    BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().matches(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                LauncherUtils.isWifion(intent, mContext, iv_wifi, tv_wifi, ll_wifi, lottieWifi);
            }
            if (intent.getAction().matches(WifiManager.RSSI_CHANGED_ACTION)) {
                LauncherUtils.wifiLevel(mContext, iv_wifi);
            }

            if (intent.getAction().matches(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                isBluetoothOn(true);
            }
            if (intent.getAction().matches(Intent.ACTION_AIRPLANE_MODE_CHANGED)) {
                isAirplaneModeOn();
            }

            // Turning the screen off shows the launcher lock, so it is already in place at the
            // next screen on.
            if (intent.getAction().matches(Intent.ACTION_SCREEN_OFF)) {
                showLauncherLock();
            }
            if (intent.getAction().matches(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                isLocationOn(true);
            }

            // The action name is prefixed with this app's package name, which ties it to this
            // app's notification service. notiReceiver handles the same action.
            if (intent.getAction().matches("from_notification_service" + getPackageName())) {
                updateNotificationList(intent);
            }
            // This action only sets isControlCenterRunning to true. Nothing in this receiver sets
            // it back to false.
            if (intent.getAction().matches("xxx.yyy.zzz.ok")) {
                isControlCenterRunning = true;
            }
        }
    };

    BroadcastReceiver notiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unlike br, this receiver checks the intent for null before reading its action.
            if (intent != null) {
                if (intent.getAction().matches("from_notification_service" + getPackageName())) {
                    updateNotificationList(intent);
                }
            }
        }
    };

    BroadcastReceiver appInstallUninstallBr = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().matches(Intent.ACTION_PACKAGE_ADDED)) {
                boolean isUpdate = false;
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // EXTRA_REPLACING true means an existing app was updated. Only fresh installs
                    // reload the list and may record installedAppPkg.
                    isUpdate = extras.getBoolean(Intent.EXTRA_REPLACING);
                }
                if (intent.getData() != null) {
                    if (!isUpdate) {
                        if (LauncherPreferences.getCreateAppsShortcutEnable(mContext)) {
                            // Remember the newly installed package if it is not listed yet
                            String packageName = intent.getData().getEncodedSchemeSpecificPart();

                            if (packageName != null) {
                                boolean isFound = false;
                                // The scan runs over the whole list without stopping at the first
                                // match. Entries with a null pkg are skipped and never count as a
                                // match.
                                for (int j = 0; j < allApps.size(); j++) {
                                    if (allApps.get(j).pkg != null) {
                                        if (allApps.get(j).pkg.equals(packageName))
                                            isFound = true;
                                    }
                                }
                                // installedAppPkg is set only for a package missing from allApps.
                                // If the package is already listed, the previous value is kept.
                                if (!isFound) {
                                    installedAppPkg = packageName;
                                }
                            }
                        }
                        // The membership check above reads allApps before this reload, so a
                        // package that is really new is not yet in the list. The reload runs for
                        // every fresh install, whatever the shortcut setting.
                        loadApps(true);
                    }
                }
            }
            if (intent.getAction().matches(Intent.ACTION_PACKAGE_REMOVED)) {
                // Any exception in the removal handling is only logged, and the theme check below
                // still runs.
                try {
                    boolean isUpdate = false;
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        // During an update Android sends ACTION_PACKAGE_REMOVED with
                        // EXTRA_REPLACING true, followed by ACTION_PACKAGE_ADDED. Skipping that
                        // case keeps an update from wiping desktop, gesture and taskbar data as if
                        // the app had been uninstalled.
                        isUpdate = extras.getBoolean(Intent.EXTRA_REPLACING);
                    }
                    if (intent.getData() != null) {
                        if (!isUpdate) {
                            // The app list reload starts before the database cleanup is queued, so
                            // it does not wait for those rows to be deleted.
                            loadApps(false);

                            // Remove the uninstalled package from the stored desktop, gesture and taskbar data
                            String packageName = intent.getData().getEncodedSchemeSpecificPart();
                            // Submitting to a shut-down executor would throw
                            // RejectedExecutionException. After shutdown the stored desktop,
                            // gesture and taskbar rows for the removed package are left in place.
                            if (!executor.isShutdown() && !executor.isTerminated()) {
                                executor.submit(() -> {
                                    // If this delete throws, submit() keeps the exception inside
                                    // the returned Future, so the gesture and taskbar deletes and
                                    // the UI refresh below are all skipped without any log.
                                    FileExplorerApp.getDatabase().viewItemDao().deleteItemByPkg(packageName, "include_both_folders");
                                    // Only pkg is filled in. The app is no longer installed, so
                                    // the package name is the only key left to clear its desktop
                                    // entry.
                                    AppDetail appDetail = new AppDetail();
                                    appDetail.pkg = packageName;
                                    // The gesture and taskbar deletes are each wrapped separately
                                    // so a failure in one still lets the other and the UI refresh
                                    // run.
                                    try {
                                        FileExplorerApp.getDatabase().gestureDataDAO().deleteItemByPkg(packageName);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        FileExplorerApp.getDatabase().taskBarAppDAO().deleteItemByPkg(packageName);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The lambda above runs on the executor thread. Lock state and
                                    // taskbar icons touch views, so they are moved back to the
                                    // main thread, and only after the database deletes have
                                    // finished.
                                    runOnUiThread(() -> {
                                        lockUnlockDesktopApp(appDetail, true, "is_app_uninstall");
                                        getTaskBarApps(MainActivity.this::changeTaskBarIcons);
                                    });
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This runs for every removal broadcast, updates included. When the package in
                // pkgeName is no longer installed, the default theme is applied. A null pkgeName
                // skips the check.
                if (pkgeName != null) {
                    if (LauncherUtils.isAppInstalled(mContext, pkgeName)) {

                    } else {
                        applyDefaultTheme(false);
                    }
                }
            }
        }
    };

    // Refreshes the drive list when a USB device is attached or detached
    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ACTION_USB_PERMISSION.equals(action)) {
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                boolean permissionGranted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                // On attach the drive list is refreshed after 5000 ms, and on detach after 200 ms.
                // Posting through rl_viewpager runs showHideDrives() on the main thread.
                rl_viewpager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showHideDrives();
                    }
                }, 5000);
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
                rl_viewpager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showHideDrives();
                    }
                }, 200);
            }
        }
    };

}
