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
import n1.OnViewItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import pub.devrel.easypermissions.EasyPermissions;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import callbacks.AppCallback;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.FragmentTransaction;
import android.app.PendingIntent;
import android.app.admin.DevicePolicyManager;
import android.appwidget.AppWidgetHostView;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.XmlResourceParser;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.UserHandle;
import android.os.UserManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.provider.Telephony;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Toast;
import android.widget.ToggleButton;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.splashscreen.SplashScreen;
import androidx.documentfile.provider.DocumentFile;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.palette.graphics.Palette;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import callbacks.BooleanResultCallback;
import callbacks.CompletionCallback;
import callbacks.OkCallback;
import callbacks.OnSuccessCallback;
import callbacks.ResultCallback;
import callbacks.ThemeIndexCallback;
import callbacks.ViewItemCallback;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.apkmanager.dialog.abror;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.welrovan.win11Pro.adapters.DesktopPagerAdapter;
import com.welrovan.win11Pro.adapters.FolderImagesAdapter;
import com.welrovan.win11Pro.adapters.StartMenuAppsAdapter;
import com.welrovan.win11Pro.adapters.notification.MediaNotificationAdapter;
import com.welrovan.win11Pro.adapters.popup.PopupMenuAdapter;
import com.welrovan.win11Pro.adapters.popup.PowerPopupAdapter;
import com.welrovan.win11Pro.background.WallpapersCategoryActivity;
import com.welrovan.win11Pro.dialogs.AppActionDialog;
import com.welrovan.win11Pro.dialogs.AppIconDialog;
import com.welrovan.win11Pro.dialogs.AppStatusDialog;
import com.welrovan.win11Pro.dialogs.AppUnavailableDialog;
import com.welrovan.win11Pro.dialogs.ControlCenterConfirmDialog;
import com.welrovan.win11Pro.dialogs.EmptyRecycleBinDialog;
import com.welrovan.win11Pro.dialogs.ImagePickerDialog;
import com.welrovan.win11Pro.dialogs.RateAppDialog;
import com.welrovan.win11Pro.dialogs.RemoveAdsDialog;
import com.welrovan.win11Pro.dialogs.SetPinDialog;
import com.welrovan.win11Pro.dialogs.WidgetPickerDialog;
import com.welrovan.win11Pro.model.AppItemModel;
import com.welrovan.win11Pro.model.ParsedXmlInfo;
import com.welrovan.win11Pro.model.WidgetItem;
import com.welrovan.win11Pro.model.firebase.AdsCount;
import com.welrovan.win11Pro.model.firebase.AppEntry;
import com.welrovan.win11Pro.model.firebase.AppStatusResponse;
import com.welrovan.win11Pro.notifications.NotificationService;
import com.welrovan.win11Pro.util.IconDrawableProvider;
import com.welrovan.win11Pro.util.LauncherConstants;
import com.welrovan.win11Pro.util.SwipeCallback;
import com.welrovan.win11Pro.util.UriPathUtils;
import com.welrovan.win11Pro.util.VolumeObserver;
import com.welrovan.win11Pro.workers.AdIdTask;
import de.hdodenhof.circleimageview.CircleImageView;
import decoration.ItemSpacingDecoration;
import desktop.CustomViews.CustomAppWidgetView;
import desktop.DB.DesktopItem;
import desktop.Util.DesktopAppUtil;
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
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import org.apache.commons.io.FileUtils;
import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * The launcher's main activity. It loads the app lists, places shortcuts, widgets and ad icons on
 * the desktop, applies or removes icon themes, and passes battery broadcasts on to the battery
 * widgets. It also serves as the billing, permission and app callback listener.
 */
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
    AppItemModel attributes;
    public desktop.widgets.BatteryWidget batteryWidget = null;
    public desktop.widgets.MaterialBatteryWidget materialBatteryWidget = null;
    public desktop.widgets.MaterialBatteryTwoWidget materialBatteryTwoWidget = null;
    public desktop.widgets.BatteryMixOneWidget batteryMixOneWidget = null;
    public desktop.widgets.BatteryMixTwoWidget batteryMixTwoWidget = null;
    public desktop.widgets.BatteryMixThreeWidget batteryMixThreeWidget = null;
    // Battery widgets that DesktopView releases (sets to null) when they are removed from the desktop
    public desktop.widgets.BatteryWidget batteryTwoCircleView = null;
    public desktop.widgets.BatteryWidget horizontalBatteryWidget = null;
    public desktop.widgets.BatteryMixOneWidget mixedBatteryWidget = null;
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
    private OnViewItemClickListener onViewItemClickListener;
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

    /***********************************************************************
     * @Variable batteryChangerReceiver (BroadcastReceiver)
     * A broadcast receiver that listens for battery status changes.
     * Usage:
     * - Updates the battery info and every battery widget that is present.
     ********************************************************************/
    public BroadcastReceiver batteryChangerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Null intents are ignored.
            if (intent != null) {
                if (intent.getAction().matches("android.intent.action.BATTERY_CHANGED")) {
                    // The activity's own display is updated first, then the intent is kept in
                    // batteryIntent for later readers.
                    batteryInfo(intent);
                    batteryIntent = intent;
                    // Each widget field stays null unless it is set, so only widgets that exist
                    // get the update.
                    if (batteryWidget != null) {
                        batteryWidget.batteryInfo(intent);
                    }
                    if (materialBatteryWidget != null) {
                        materialBatteryWidget.batteryInfo(intent);
                    }
                    if (materialBatteryTwoWidget != null) {
                        materialBatteryTwoWidget.batteryInfo(intent);
                    }
                    if (batteryMixOneWidget != null) {
                        batteryMixOneWidget.batteryInfo(intent);
                    }
                    if (batteryMixTwoWidget != null) {
                        batteryMixTwoWidget.batteryInfo(intent);
                    }
                    if (batteryMixThreeWidget != null) {
                        batteryMixThreeWidget.batteryInfo(intent);
                    }
                }
            }
        }
    };

    /***********************************************************************
     * Variable: tempNoti (NotificationItem)
     * Purpose: Temporarily held notification item.
     ***********************************************************************/
    NotificationItem tempNoti = null;

    /***********************************************************************
     * @Variable parsedXMLInfo (ArrayList<ParsedXmlInfo>)
     * Holds parsed XML information.
     ***********************************************************************/
    ArrayList<ParsedXmlInfo> parsedXMLInfo = new ArrayList<>();

    /***********************************************************************
     * Variable: isThemeWallpaperApplied (boolean)
     * Purpose: Whether the theme's wallpaper has been applied.
     ***********************************************************************/
    private boolean isThemeWallpaperApplied = false;



    // Method

    /************************************************************
     * @Method addDesktopWidget
     * Purpose:
     * - Binds the selected widget; if binding is not allowed yet,
     *   asks the user for permission to bind it.
     ***********************************************************/

    private void addDesktopWidget() {
        // bindAppWidgetIdIfAllowed returns true only when this app may already bind widgets, and
        // then the widget is configured at once. The profile is passed so that widgets from
        // another user profile can also be bound.
        if (mAppWidgetManager.bindAppWidgetIdIfAllowed(appWidgetId, appWidgetInfo.getProfile(), appWidgetInfo.provider, LauncherUtils.getDefaultOptionsForWidget(mContext, appWidgetInfo))) {
            configureWidget();
        } else {
            // Otherwise the system bind screen is opened. Its answer comes back as an activity
            // result with request code 52, which the result handler must match. The two extras use
            // the names behind AppWidgetManager.EXTRA_APPWIDGET_PROVIDER and
            // EXTRA_APPWIDGET_PROVIDER_PROFILE.
            try {
                Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND);
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                intent.putExtra("appWidgetProvider", appWidgetInfo.provider);
                intent.putExtra("appWidgetProviderProfile", appWidgetInfo.getProfile());
                startActivityForResult(intent, LauncherConstants.REQUEST_BIND_APPWIDGET);
            } catch (Exception e) {
                Toast.makeText(mContext, "Widgets not supported on this device", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }

    }

    /************************************************************
     * @Method addWidget
     * Purpose:
     * - Adds the widget to the desktop, unless it belongs to a provider
     *   known to deny access on this device.
     *
     * Parameters:
     * @param appWidgetInfo
     * - The provider info of the widget, may be null.
     * @param appWidgetId
     * - The identifier of the widget instance; -1 means none.
     ***********************************************************/

    private void addWidget(AppWidgetProviderInfo appWidgetInfo, int appWidgetId) {
        // An id of -1 does nothing and shows no message.
        if (appWidgetId != -1) {
            try {
                if (appWidgetInfo != null) {
                    // Because && binds tighter than ||, the "huawei" check applies only to the
                    // first two names and the "honor" check only to the honor weather package. Any
                    // provider package containing "com.hihonor" is refused on every device,
                    // whatever its manufacturer.
                    if ((appWidgetInfo.provider.getPackageName().contains("com.huawei.android.totemweather") || (appWidgetInfo.provider.getPackageName().contains("com.android.calendar.hap.HolidayRecessContentProvider")))
                            && Build.MANUFACTURER.equalsIgnoreCase("huawei") || (appWidgetInfo.provider.getPackageName().contains("com.hihonor.android.totemweather") && Build.MANUFACTURER.equalsIgnoreCase("honor")) || appWidgetInfo.provider.getPackageName().contains("com.hihonor")) {
                        Toast.makeText(mContext, "Permission denied for this widget", Toast.LENGTH_LONG).show();
                    } else if (appWidgetInfo.label.toLowerCase().contains("calendar") && (Build.MANUFACTURER.equalsIgnoreCase("infinix") || Build.MANUFACTURER.equalsIgnoreCase("tecno"))) {
                        Toast.makeText(mContext, "Permission denied for this widget", Toast.LENGTH_LONG).show();
                    } else {
                        // Once the views are added, the desktop widgets are refreshed, but only if
                        // desktopView exists by then.
                        addWidgetViews(200, appWidgetId, true, new OkCallback() {
                            @Override
                            public void onOk() {
                                if (desktopView != null) {
                                    desktopView.refreshWidgets();
                                }
                            }
                        });
                    }
                } else {
                    // Without provider info the manufacturer checks cannot run, so the widget is
                    // added without them.
                    addWidgetViews(200, appWidgetId, true, new OkCallback() {
                        @Override
                        public void onOk() {
                            if (desktopView != null) {
                                desktopView.refreshWidgets();
                            }
                        }
                    });
                }

            } catch (Exception e) {
                // Any exception in the checks or while adding ends in this generic permission
                // toast.
                Toast.makeText(mContext, R.string.widget_permission_toast, Toast.LENGTH_LONG).show();
            }
        }
    }

    /************************************************************
     * @Method addAppsToFolder
     * Purpose:
     * - Builds a ViewItem for the given AppDetail, using the theme icon
     *   when an icon theme is applied, and passes it to the callback.
     ***********************************************************/
    private void addAppsToFolder(AppDetail appDetail, ViewItemCallback viewItemCallback) {
        // A null pkgeName means no icon theme, so the item uses the shorter constructor with no
        // theme fields.
        if (pkgeName != null) {
            getThemeIconIndex(appDetail, new ThemeIndexCallback() {
                @Override
                public void onOk(int index) {
                    ViewItem viewItem;
                    // Only a positive index picks a theme icon. Index 0 is handled like a miss, so
                    // the first entry of themeInfo is never used as an icon. On a miss the item
                    // still carries the theme package, but it has no icon name and the eleventh
                    // argument is true instead of false.
                    if (index > 0) {
                        // The item is placed on the page currently shown in the desktop pager.
                        viewItem = new ViewItem(appDetail.userId, appDetail.label, appDetail.rename, "AppIcon", appDetail.pkg, appDetail.activityInfoName, appDetail.isHidden, appDetail.isLocked, 0, true, false, pkgeName, themeInfo.get(index).getIconName(), appDetail.isCurrentUser, view_pager_desktop.getCurrentItem());
                    } else {
                        viewItem = new ViewItem(appDetail.userId, appDetail.label, appDetail.rename, "AppIcon", appDetail.pkg, appDetail.activityInfoName, appDetail.isHidden, appDetail.isLocked, 0, true, true, pkgeName, null, appDetail.isCurrentUser, view_pager_desktop.getCurrentItem());
                    }
                    viewItemCallback.onResult(viewItem);
                }
            });
        } else {
            ViewItem viewItem = new ViewItem(appDetail.userId, appDetail.label, appDetail.rename, "AppIcon", appDetail.pkg, appDetail.activityInfoName, appDetail.isHidden, appDetail.isLocked, 0, appDetail.isCurrentUser, view_pager_desktop.getCurrentItem());
            viewItemCallback.onResult(viewItem);
        }
    }

    /************************************************************
     * @Method addTaskbarAppsToDB
     * Purpose:
     * - Stores the app as the chrome, message or call task bar app
     *   when it matches one of them.
     ***********************************************************/
    private void addTaskbarAppsToDB(final AppDetail appDetail) {
        TaskBarApp taskbarApp = null;
        // The checks run in this order, so an app matching several patterns fills only the first
        // slot. For example, a package containing both "messaging" and "dialer" becomes the
        // message app.
        if (appDetail.pkg.equals("com.android.chrome")) {
            // The slot's old row is deleted first, so "chrome", "message" and "call" each hold at
            // most one app, and the last matching app loaded wins.
            FileExplorerApp.getDatabase().taskBarAppDAO().deleteItem("chrome");
            taskbarApp = new TaskBarApp();
            taskbarApp.setTaskBarAppPackageTable(appDetail.userId, "chrome", appDetail.pkg, appDetail.activityInfoName, appDetail.isLocked, appDetail.isCurrentUser);
        } else if (appDetail.pkg.contains("mms") || appDetail.pkg.contains("messaging")) {
            FileExplorerApp.getDatabase().taskBarAppDAO().deleteItem("message");
            taskbarApp = new TaskBarApp();
            taskbarApp.setTaskBarAppPackageTable(appDetail.userId, "message", appDetail.pkg, appDetail.activityInfoName, appDetail.isLocked, appDetail.isCurrentUser);
        } else if (appDetail.label.equalsIgnoreCase("phone") || appDetail.label.equalsIgnoreCase("dialler")
                || appDetail.label.equalsIgnoreCase("dialer")
                || appDetail.pkg.contains("dialer") || appDetail.activityInfoName.contains("dialler")) {
            FileExplorerApp.getDatabase().taskBarAppDAO().deleteItem("call");
            taskbarApp = new TaskBarApp();
            taskbarApp.setTaskBarAppPackageTable(appDetail.userId, "call", appDetail.pkg, appDetail.activityInfoName, appDetail.isLocked, appDetail.isCurrentUser);
        }
        if (taskbarApp != null) {
            // A failed insert is only logged. The delete above has already run, so that slot is
            // then left without an entry.
            try {
                FileExplorerApp.getDatabase().taskBarAppDAO().insert(taskbarApp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /************************************************************
     * @Method addAppsToList
     * Purpose:
     * - Adds a loaded app to the app lists, marks it hidden or locked,
     *   and remembers the messaging, camera and phone packages.
     ***********************************************************/
    private void addAppsToList(AppDetail appDetail) {
        // isHidden only decides whether the app enters apps. appDetail.isHidden is set only while
        // hidden apps are shown, so they stay in the list but marked. A match needs the same
        // label, package and current-user flag, so a relabelled app no longer matches.
        boolean isHidden = false;
        if (!isShowHiddenApp) {
            for (int i = 0; i < hiddenApps.size(); i++) {
                if (hiddenApps.get(i).getName().equals(appDetail.label)) {
                    if (hiddenApps.get(i).getPkg().equals(appDetail.pkg)) {
                        if (hiddenApps.get(i).isCurrentUser() == appDetail.isCurrentUser) {
                            isHidden = true;
                            break;
                        }
                    }
                }
            }
        } else {
            for (int i = 0; i < hiddenApps.size(); i++) {
                if (hiddenApps.get(i).getName().equals(appDetail.label)) {
                    if (hiddenApps.get(i).getPkg().equals(appDetail.pkg)) {
                        if (hiddenApps.get(i).isCurrentUser() == appDetail.isCurrentUser) {
                            appDetail.isHidden = true;
                            break;
                        }
                    }
                }
            }
        }

        // Locked apps are matched on the same three fields and stay in both lists, only marked.
        if (lockedApps != null && !lockedApps.isEmpty()) {
            for (int i = 0; i < lockedApps.size(); i++) {
                if (lockedApps.get(i).getName().equals(appDetail.label)) {
                    if (lockedApps.get(i).getPkg().equals(appDetail.pkg)) {
                        if (lockedApps.get(i).isCurrentUser() == appDetail.isCurrentUser) {
                            appDetail.isLocked = true;
                            break;
                        }
                    }
                }
            }
        }
        if (!isHidden) {
            apps.add(appDetail);
        }
        // allApps receives every app, hidden or not.
        allApps.add(appDetail);
        // The key joins the three values with no separator. For example, label "Camera", userId 10
        // and pkg "com.example.cam" give "Camera10com.example.cam". An app loaded again with the
        // same three values replaces the earlier entry.
        appDetailHashMap.put(appDetail.label + appDetail.userId + appDetail.pkg, appDetail);
        // installedAppPkg is cleared on the first match. When a package has several launcher
        // activities, only the first one loaded gets a desktop shortcut.
        if (installedAppPkg != null) {
            if (installedAppPkg.equals(appDetail.pkg)) {
                getViewItem(appDetail, new ViewItemCallback() {
                    @Override
                    public void onResult(ViewItem viewItem) {
                        addShortcut(viewItem, null);
                    }
                });
                installedAppPkg = null;
            }
        }
        // Task bar rows are written only during the first load, so later loads leave the user's
        // task bar as it is.
        if (isAppLoadingFirstTime) {
            addTaskbarAppsToDB(appDetail);
        }

        if (appDetail.pkg.contains("mms") || appDetail.pkg.contains("messaging")) {
            // msg_pkg is written only while it is empty, so the first messaging package stays
            // stored across later loads. camera_pkg below is overwritten by each match, so there
            // the last one wins.
            if (sharedPreferences.getString("msg_pkg", "").isEmpty()) {
                editor.putString("msg_pkg", appDetail.pkg);
                editor.apply();
            }
        }
        if (appDetail.label.equalsIgnoreCase("camera")) {
            editor.putString("camera_pkg", appDetail.pkg);
            editor.apply();
        }
        // Unlike the task bar check, the activity name must equal "dialler" ignoring case, and the
        // package is lowercased before the "dialer" test. Every match overwrites phone_pkg and
        // phone_info, so the last one loaded is kept.
        if (appDetail.label.equalsIgnoreCase("phone") || appDetail.pkg.toLowerCase().contains("dialer") || appDetail.activityInfoName.equalsIgnoreCase("dialler")) {
            editor.putString("phone_pkg", appDetail.pkg);
            editor.putString("phone_info", appDetail.activityInfoName);
            editor.apply();
        }
    }

    /************************************************************
     * @Method addCoordinatesToIntent
     * Purpose:
     * - Puts the last touch position as "x" and "y" extras into the intent.
     ***********************************************************/
    private void addCoordinatesToIntent(Intent intent, int[] lastTouchDownXY) {
        try {
            // With fewer than two coordinates the intent gets no x or y, and only a log line
            // records it.
            if (lastTouchDownXY != null && lastTouchDownXY.length >= 2) {
                intent.putExtra("x", lastTouchDownXY[0]);
                intent.putExtra("y", lastTouchDownXY[1]);
            } else {
                Log.e("Error", "lastTouchDownXY array is null or does not have enough elements.");
            }
        } catch (ClassCastException e) {
            Log.e("Error", "ClassCastException while adding coordinates to Intent: " + e.getMessage());
        }
    }

    /************************************************************
     * @Method addNewItemToDesktopList
     * Purpose:
     * - Copies the given item into the first empty slot of the desktop.
     *
     * Parameters:
     * @param viewItem
     * - The item to place on the desktop.
     * @param loadIcon
     * - Whether to also load the icon of the placed item.
     ***********************************************************/
    private void addNewItemToDesktopList(ViewItem viewItem, boolean loadIcon) {
        // The item goes into the first "AppEmpty" slot in list order. If there is none, or the
        // desktop is not built yet, the item is dropped without notice.
        if (desktopView != null && desktopView.mViews != null) {
            for (int i = 0; i < desktopView.mViews.size(); i++) {
                if (desktopView.mViews.get(i).type.equals("AppEmpty")) {
                    // The slot object is updated field by field instead of being replaced in the
                    // list, so anything else holding that ViewItem sees the new values. The icon
                    // is not copied and is set only when loadIcon is true.
                    ViewItem emptySlot = desktopView.mViews.get(i);
                    emptySlot.userId = viewItem.userId;
                    emptySlot.label = viewItem.label;
                    emptySlot.rename = viewItem.rename;
                    emptySlot.type = viewItem.type;
                    emptySlot.pkg = viewItem.pkg;
                    emptySlot.infoName = viewItem.infoName;
                    emptySlot.isHidden = viewItem.isHidden;
                    emptySlot.isLocked = viewItem.isLocked;
                    emptySlot.noti_count = viewItem.noti_count;
                    emptySlot.useTheme = viewItem.useTheme;
                    emptySlot.useMask = viewItem.useMask;
                    emptySlot.themePackage = viewItem.themePackage;
                    emptySlot.themeResIdName = viewItem.themeResIdName;
                    emptySlot.resIdName = viewItem.resIdName;
                    emptySlot.isCurrentUser = viewItem.isCurrentUser;
                    emptySlot.pageNo = viewItem.pageNo;
                    emptySlot.color = viewItem.color;
                    emptySlot.colorPos = viewItem.colorPos;
                    if (loadIcon) {
                        // setBitmapAndText receives the filled slot, so the icon is built from the
                        // copied fields.
                        emptySlot.icon = desktopView.setBitmapAndText(desktopView.mViews.get(i)).icon;
                    }
                    return;
                }
            }
        }
    }

    /************************************************************
     * @Method addPromotionApp
     * Purpose:
     * - Adds the first promoted app of the theme ads to the desktop,
     *   unless ads are off, the app is installed or already shown.
     ***********************************************************/
    private void addPromotionApp() {
        try {
            // Promotion is skipped when no theme data is present or when any ad switch is off.
            if (appThemeObj != null && !isAdRemoved && !isAllUnlocked && LauncherPreferences.getIsAdEnabled(this)) {
                // Only the first ad is used. An empty ad list or a missing ads object throws, the
                // catch below absorbs it, and no promotion is shown.
                AppEntry promotedApp = (AppEntry) appThemeObj.getAppAds().getAds().get(0);
                boolean isAlreadyPresent = false;
                for (int i = 0; i < allApps.size(); i++) {
                    if (promotedApp.pkg.equals(allApps.get(i).pkg)) {
                        isAlreadyPresent = true;
                        break;
                    }
                }
                // not installed: check whether its ad icon is already on the desktop
                if (!isAlreadyPresent) {
                    // its install turns the ad icon into an app icon (loadApps)
                    promotionAppPkg = promotedApp.pkg;
                    // Only the first desktop ad icon is compared with the promoted package.
                    List<DesktopItem> adsItem = FileExplorerApp.getDatabase().viewItemDao().getAdsItem("Desktop", "AppAdIcon");
                    if (!adsItem.isEmpty() && adsItem.get(0).pkg.equals(promotedApp.pkg)) {
                        isAlreadyPresent = true;
                    }
                }
                // a different app is promoted now, forget the previous one
                if (!sharedPreferences.getString("promotionAppPkg", "").isEmpty()
                        && !promotedApp.pkg.equals(sharedPreferences.getString("promotionAppPkg", ""))) {
                    editor.putString("promotionAppPkg", "");
                    editor.apply();
                }
                if (!isAlreadyPresent && sharedPreferences.getString("promotionAppPkg", "").isEmpty()) {
                    // The icon URL is the ads base URL followed by the image name.
                    addShortcut(new ViewItem(promotedApp.name, "AppAdIcon", promotedApp.pkg, appThemeObj.getAppAds().getBaseUrl() + promotedApp.image, "1", view_pager_desktop.getCurrentItem()), new BooleanResultCallback() {
                        @Override
                        public void onResult(boolean isAdded) {
                            // The desktop is refreshed only when the shortcut was actually placed.
                            if (isAdded) {
                                callDesktopRefresh();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /************************************************************
     *
     * @Method: applyDefaultTheme
     *
     * Purpose:
     * - Removes the applied theme and restores the default icons and colors.
     *
     * Parameters:
     * @param showToast A boolean indicating whether a toast message should be displayed.
     ***********************************************************/


    private void applyDefaultTheme(boolean showToast) {
        // A local editor on the default preferences is used here, shadowing the field. Passing
        // null to putString removes the key, so readers of these three settings get their own
        // default values.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
        editor.putString("taskbar_color", null);
        editor.putString("startmenu_color", null);
        editor.putString("taskbar_height", null);
        editor.apply();

        isThemeWallpaperApplied = false;
        // The database calls run off the main thread. Everything in the posted block runs only
        // after all three have returned.
        new Thread(new Runnable() {
            public void run() {
                FileExplorerApp.getDatabase().themeInfoDAO().deleteAll();
                FileExplorerApp.getDatabase().themeAppIconsDAO().deleteAll();
                FileExplorerApp.getDatabase().viewItemDao().setDefaultIcons();
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Clearing themeInfo drops every icon entry of the old theme.
                        themeInfo.clear();
                        getTaskBarApps(() -> changeTaskBarIcons());
                        changeNotiAndStartMenuIcon();
                        LauncherPreferences.setTimeColor(mContext, "#ffffff");
                        LauncherPreferences.setLauncherParamsJson(getApplicationContext(), "");

                        iv_start.setPadding(0,0,0,0);
                        iv_start.setImageResource(R.drawable.window_selector);


                        checkIfNotiPresent(null);
                        setViewPagerIsCreated();
                        LauncherPreferences.setThemeFolderName(mContext, null);
                        LauncherPreferences.setPkgName(mContext, null);
                        // With pkgeName null, addAppsToFolder skips the theme lookup and builds
                        // plain items.
                        pkgeName = null;
                        callDesktopRefresh();
                        // Recycling frees the pixel memory. The field is set to null so that no
                        // later code draws the recycled bitmap.
                        if (iconBg != null) {
                            iconBg.recycle();
                            iconBg = null;
                        }
                        if (notificationAdapter != null) {
                            notificationAdapter.notifyDataSetChanged();
                        }
                        // The local editor is reused after its first apply, and these two keys are
                        // committed by a second apply. The null value removes taskbar_drawable_id.
                        editor.putBoolean("isApplyDefaultTheme", false);
                        editor.putString("taskbar_drawable_id", null);
                        editor.apply();

                        // With showToast false the default theme is applied silently.
                        if (showToast) {
                            Toast.makeText(MainActivity.this, " Default theme applied", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }).start();
    }

    private void callDesktopRefresh() {
        if (desktopView != null) {
            desktopView.refreshAppGrid(null);
        }
    }

    private void changeTaskBarIcons() {
        int browser_id = isTaskBarItemExist("chrome");
        if (browser_id != -1) {
            setTaskBarIcon(taskBar_list.get(browser_id).getUserId(), taskBar_list.get(browser_id).getPkg(), taskBar_list.get(browser_id).getInfoName(), iv_browser, taskBar_list.get(browser_id).isCurrentUser());
        } else {
            setTaskBarIcon("", "com.android.chrome", "", iv_browser, true);
        }

        int call_id = isTaskBarItemExist("call");
        if (call_id != -1) {
            setTaskBarIcon(taskBar_list.get(call_id).getUserId(), taskBar_list.get(call_id).getPkg(), taskBar_list.get(call_id).getInfoName(), iv_phone, taskBar_list.get(call_id).isCurrentUser());
        } else {
            setTaskBarIcon("", "phone", "", iv_phone, true);
        }

        int message_id = isTaskBarItemExist("message");
        if (message_id != -1) {
            setTaskBarIcon(taskBar_list.get(message_id).getUserId(), taskBar_list.get(message_id).getPkg(), taskBar_list.get(message_id).getInfoName(), iv_msg, taskBar_list.get(message_id).isCurrentUser());
        } else {
            setTaskBarIcon("", "sms", "", iv_msg, true);
        }
    }


    private Bitmap getBitmapFromByteArray(byte[] bytes) {
        if (bytes != null) {
            return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return null;
    }

    private void getThemeIconBgAndMask() {
        bg_id = resources.getIdentifier("blank", "drawable", pkgeName);
        iconBg = DesktopUtil.drawableToBitmap(mContext, DesktopUtil.getBitmapFromPKG(mContext, pkgeName, bg_id), true);

        if (!(LauncherPreferences.getLauncherParamsJson(mContext) == null) && !LauncherPreferences.getLauncherParamsJson(mContext).isEmpty()) {

            com.welrovan.win11Pro.model.LauncherParam otherParamObj = new Gson().fromJson(LauncherPreferences.getLauncherParamsJson(mContext), com.welrovan.win11Pro.model.LauncherParam.class);
            if (otherParamObj != null) {
                launcherParam = otherParamObj;
                int icon_mask_id = resources.getIdentifier(otherParamObj.icon_mask, "drawable", pkgeName);
                int front_panel_id = resources.getIdentifier(otherParamObj.front_panel, "drawable", pkgeName);
                icon_mask = DesktopUtil.drawableToBitmap(mContext, DesktopUtil.getBitmapFromPKG(mContext, pkgeName, icon_mask_id), true);
                front_panel = DesktopUtil.drawableToBitmap(mContext, DesktopUtil.getBitmapFromPKG(mContext, pkgeName, front_panel_id), true);
            }
        }
    }

    final void dismissAdLoadingDialog(boolean openScreen) {
        try {
            if (pd_progressDialog != null && pd_progressDialog.isShowing() && !isFinishing()) {
                adCountDownTimer.cancel();
                pd_progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (openScreen) {
            openScreenAfterShowingAd();
        }
    }

    private void dismissProgressDialog() {
        try {
            if (pd_progressDialog != null && pd_progressDialog.isShowing() && !isFinishing()) {
                pd_progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void checkIfRecycleBinExist() {
        new Thread(() -> {
            if (LauncherUtils.getRecycleBin().exists()) {
                LauncherUtils.getRecycleBin().renameTo(new File("/sdcard", ".Recycle Bin"));
                LauncherUtils.scanFolder(MainActivity.this, LauncherUtils.getRecycleBin());
                LauncherUtils.scanFolder(MainActivity.this, LauncherUtils.getHiddenRecycleBin());
            } else {
                if (!LauncherUtils.getHiddenRecycleBin().exists()) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        LauncherUtils.mkDir(MainActivity.this, "/sdcard/Documents", "Recycle Bin");
                    } else {
                        LauncherUtils.mkDir(MainActivity.this, "/sdcard", ".Recycle Bin");
                    }
                    LauncherUtils.scanFolder(MainActivity.this, LauncherUtils.getHiddenRecycleBin());
                }
            }
        }).start();
    }




    private void getFilteredList(String charString) {
        ArrayList<AppDetail> listStartWith = new ArrayList<>();
        ArrayList<AppDetail> listContains = new ArrayList<>();
        charString = charString.toUpperCase();
        for (int i = 0; i < apps.size(); i++) {

            AppDetail appDetail = apps.get(i);

            if (appDetail != null) {
                String label = appDetail.label;
                if (label != null) {
                    if (label.toUpperCase().startsWith(charString)) {
                        listStartWith.add(appDetail);
                    } else if (label.toUpperCase().contains(charString)) {
                        listContains.add(appDetail);
                    }
                }
            }
        }
        ArrayList<AppDetail> mergedList = new ArrayList<>();
        mergedList.addAll(listStartWith);
        mergedList.addAll(listContains);

        appList.clear();
        appList.addAll(mergedList);
        startMenuAppsRecyclerViewAdapter.notifyDataSetChanged();
    }

    private String getStartMenuColor() {
        String color = sharedPreferences.getString("startmenu_color", "#77171717");

        if (color == null || color.isEmpty()) {
            color = "#77171717";
        }
        return "#DD" + color.substring(3);
    }

    private void getPurchasedItems() {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                if (!purchases.isEmpty()) {
                    for (Purchase purchase : purchases) {
                        handlePurchase(purchase);
                    }
                } else {
                    loadData();
                }
            }
        });
    }

    private void getTaskBarApps(OkCallback callback) {
        if (!executor.isShutdown() && !executor.isTerminated()) {
            executor.submit(() -> {
                List<TaskBarApp> updatedList = FileExplorerApp.getDatabase().taskBarAppDAO().getAll();

                runOnUiThread(() -> {
                    taskBar_list.clear();
                    taskBar_list.addAll(updatedList);
                    if (callback != null) {
                        callback.onOk();
                    }
                });
            });
        }
    }


    private int getIconColor(int color) {
        if (color == 0) {
            if (LauncherPreferences.isUseMaterialColor(mContext)) {
                color = LauncherPreferences.getWallpaperColor(mContext);
            } else {
                color = LauncherPreferences.getDefaultColor(mContext);
            }
        } else if (Color.red(color) > 220 && Color.blue(color) > 220 && Color.green(color) > 220) {
            color = Color.rgb(94, 123, 136);
        }
        return color;
    }

    private void getImagesList(Uri treeUri) {
        DocumentFile directory = DocumentFile.fromTreeUri(this, treeUri);

        if (directory != null && directory.isDirectory()) {

            if (!executor.isShutdown() && !executor.isTerminated()) {
                executor.submit(() -> {
                    // Background operation
                    List<Uri> list = LauncherUtils.listImagesInDirectory(directory);

                    runOnUiThread(() -> {
                        // Post-background operation on the UI thread
                        imageUris.clear();
                        imageUris.addAll(list);
                        setRandomImage();
                    });
                });
            }


        } else {
            Toast.makeText(this, "Unable to access the selected folder.", Toast.LENGTH_SHORT).show();
        }
    }


    private void getBrightness() {
        try {
            brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            sb_brightness.setProgress(brightness);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private Drawable getDrawable(int position, Resources resources) {
        return ResourcesCompat.getDrawable(resources, resources.getIdentifier(themeInfo.get(position).getIconName(), "drawable", pkgeName), null);
    }


    private void applyTheme(Intent data) {
        String packageName = null;
        if (getReferrer() != null) {
            if (getReferrer().getHost().contains("computer.theme") || getReferrer().getHost().contains("launcher.theme") || getReferrer().getHost().equals("com.go.samsung.s7.edge.launcher") || getReferrer().getHost().equals("com.go.galaxy.s7.launcher") || getReferrer().getHost().equals("com.welrovan.for.galaxy.s8.edge")) {
                packageName = getReferrer().getHost();
            }
        }

        if (packageName != null) {
            if (pkgeName != null && !pkgeName.equalsIgnoreCase(packageName)) {
                isThemeWallpaperApplied = false;
            }

            LauncherPreferences.setPkgName(mContext, packageName);

            pkgeName = packageName;

            LauncherPreferences.setLauncherParamsJson(MainActivity.this, "");

            launcherParam = null;

            front_panel = null;

            icon_mask = null;

            if (!parsedXMLInfo.isEmpty()) {
                parsedXMLInfo.clear();
            }

            pkgeName = LauncherPreferences.getPkgName(mContext);
            if (pkgeName != null) {

                setViewPagerIsCreated();

                editor.putString("taskbar_drawable_id", null).apply();
                PackageManager pm = getPackageManager();
                try {
                    resources = pm.getResourcesForApplication(pkgeName);
                    int appfilterId = resources.getIdentifier("appfilter", "xml", pkgeName);
                    XmlResourceParser parser = resources.getXml(appfilterId);
                    parser.next();
                    parser.next();

                    while (parser.next() > XmlResourceParser.END_DOCUMENT) {
                        if (parser.getName() != null) {
                            if (parser.getAttributeCount() > 1) {
                                String name = parser.getAttributeValue(0);
                                String drawable = parser.getAttributeValue(1);
                                parsedXMLInfo.add(new ParsedXmlInfo(name, drawable));

                            } else if (parser.getAttributeCount() == 1) {
                                String drawable = parser.getAttributeValue(0);
                                parsedXMLInfo.add(new ParsedXmlInfo(drawable));
                            }
                            parser.next();
                        }
                    }

                    if (parsedXMLInfo != null) {
                        boolean isLoadingTime = sharedPreferences.getBoolean("isAppLoadingFirstTime", true);
                        if (isLoadingTime) {
                            rl_viewpager.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    performThemeSetupActions();
                                }
                            }, 2000);
                        } else {
                            rl_viewpager.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    performThemeSetupActions();
                                }
                            }, 1500);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    private void createStartMenuButtonSelector(Drawable pressed, Drawable unpressed) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        stateListDrawable.addState(new int[]{}, unpressed);


        iv_start.setImageDrawable(stateListDrawable);
        iv_start.setPadding((int) LauncherUtils.convertDpToPixel(5, this), 0, (int) LauncherUtils.convertDpToPixel(5, this), 0);
    }

    private void fetchFirebaseResponse(String key) {
        try {
            mFirebaseRemoteConfig.fetch(1200).addOnCompleteListener(this, task -> {
                if (task.isSuccessful()) {
                    mFirebaseRemoteConfig.activate();
                    switch (key) {

                        case "appMarket3_pro":
                            String appMarketResponse = mFirebaseRemoteConfig.getString("appMarket3_pro");

                            Gson gson = new Gson();
                            try {
                                appThemeObj = gson.fromJson(appMarketResponse, com.welrovan.win11Pro.model.firebase.AppTheme.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            addPromotionApp();
                            break;

                        case "app_status_pro":
                            String appStatusResponse = mFirebaseRemoteConfig.getString("app_status_pro");
                            parseAppStatusResponse(appStatusResponse);
                            break;

                        case "app_ads_pro_v1":
                            String adsResponse = mFirebaseRemoteConfig.getString("app_ads_pro_v1");
                            parseAdsCountResponse(adsResponse);
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void checkNewAppVersionState() {
        if (appUpdateManager != null) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        popupSnackbarForCompleteUpdateAndUnregister();
                    }

                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        startAppUpdateImmediate(appUpdateInfo);
                    }
                }
            });
        }
    }

    private void checkForAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        installStateUpdatedListener = new InstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(InstallState installState) {
                if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackbarForCompleteUpdateAndUnregister();
                }
            }
        };

        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        appUpdateManager.registerListener(installStateUpdatedListener);
                        startAppUpdateFlexible(appUpdateInfo);
                    } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        startAppUpdateImmediate(appUpdateInfo);
                    }
                }
            }
        });
    }


    private void displayBrightness() {
        if (getBrightMode() == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
            tv_brightness.setText("Manual");
            lottieBrightness.setMinAndMaxFrame("mid");
            setRippleBg(ll_brightness, LauncherUtils.setRippleDrawableOff(mContext));
        } else {
            tv_brightness.setText("Auto");
            lottieBrightness.setMinAndMaxFrame("end");
            setRippleBg(ll_brightness, LauncherUtils.setRippleDrawableOn(mContext));
        }
    }

    private void displayBanner() {
        adContainer.setVisibility(View.GONE);

    }


    private void createFolderShortcuts(String lable, String[] pkgNames, OkCallback callback) {
        // collect at most 20 installed apps matching the given package names
        ArrayList<AppDetail> tempApps = new ArrayList<>();

        for (String pkgName : pkgNames) {
            for (int i = 0; i < appList.size(); i++) {
                if (appList.get(i).isSection())
                    continue;

                if (pkgName.equals(appList.get(i).pkg)) {
                    tempApps.add(appList.get(i));
                    break;

                }
            }
            if (tempApps.size() >= 20)
                break;
        }

        if (!tempApps.isEmpty()) {

            desktop.Util.DesktopUtil.createDesktopFolder(mContext, desktopView, lable, new CompletionCallback() {
                @Override
                public void onComplete(boolean result) {
                    if (!executor.isShutdown() && !executor.isTerminated()) {
                        executor.submit(new Runnable() {
                            @Override
                            public void run() {
                                for (AppDetail app : tempApps) {
                                    addAppsToFolder(app, new ViewItemCallback() {
                                        @Override
                                        public void onResult(ViewItem vi) {
                                            desktop.Util.DesktopUtil.addToFolder(mContext, lable, vi, null);
                                        }

                                    });

                                }
                            }
                        });
                    }

                    callback.onOk();

                }
            });
        } else {
            callback.onOk();
        }

    }

    // this function builds the ViewItem of an app for the current desktop page and passes it to the callback on the UI thread
    private void getViewItem(AppDetail appDetail, ViewItemCallback callbackViewItem) {
        if (pkgeName != null) {
            getThemeIconIndex(appDetail, new ThemeIndexCallback() {
                @Override
                public void onOk(int index) {
                    final ViewItem viewItem;
                    // Only an index above zero selects a themed icon name. Zero or a negative
                    // index builds the item without one, so entry 0 of themeInfo is never used
                    // here.
                    if (index > 0) {
                        viewItem = new ViewItem(
                                appDetail.userId,
                                appDetail.label,
                                appDetail.rename,
                                "AppIcon",
                                appDetail.pkg,
                                appDetail.activityInfoName,
                                appDetail.isHidden,
                                appDetail.isLocked,
                                0,
                                true,
                                false,
                                pkgeName,
                                themeInfo.get(index).getIconName(),
                                appDetail.isCurrentUser,
                                view_pager_desktop.getCurrentItem()
                        );
                    } else {
                        viewItem = new ViewItem(
                                appDetail.userId,
                                appDetail.label,
                                appDetail.rename,
                                "AppIcon",
                                appDetail.pkg,
                                appDetail.activityInfoName,
                                appDetail.isHidden,
                                appDetail.isLocked,
                                0,
                                true,
                                true,
                                pkgeName,
                                null,
                                appDetail.isCurrentUser,
                                view_pager_desktop.getCurrentItem()
                        );
                    }
                    // Both branches deliver the result through runOnUiThread, so the callback may
                    // touch views whatever thread produced the index.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callbackViewItem.onResult(viewItem);
                        }
                    });

                }
            });
        } else {
            ViewItem viewItem = new ViewItem(
                    appDetail.userId,
                    appDetail.label,
                    appDetail.rename,
                    "AppIcon",
                    appDetail.pkg,
                    appDetail.activityInfoName,
                    appDetail.isHidden,
                    appDetail.isLocked,
                    0,
                    appDetail.isCurrentUser,
                    view_pager_desktop.getCurrentItem()
            );

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    callbackViewItem.onResult(viewItem);
                }
            });
        }
    }

    private void getWidgetsList() {
        // All three collections are rebuilt from scratch on each call, so stale providers from
        // removed packages drop out.
        appWidgetProviderInfoMap.clear();
        packageMap.clear();
        packageNamesList.clear();

        UserManager mUserManager = (UserManager) getSystemService(Context.USER_SERVICE);

        // Preview size in pixels; for example, at density 2 this is 320.
        int thumbnailSize = (int) (getResources().getDisplayMetrics().density * 160);
        cellWidth = desktop.Util.DesktopUtil.convertDpToPixel(mContext, 70);
        cellHeight = desktop.Util.DesktopUtil.convertDpToPixel(mContext, 70);

        final PackageManager packageManager = getPackageManager();

        final LinkedList<AppWidgetProviderInfo> widgets =
                new LinkedList<AppWidgetProviderInfo>();
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(this);
        if (mUserManager != null) {
            // Providers from every user profile are collected, so a package can appear once per
            // profile.
            for (UserHandle user : mUserManager.getUserProfiles()) {
                widgets.addAll(widgetManager.getInstalledProvidersForProfile(user));
            }
            PackageEntry pe = null;
            String último = "";
            for (AppWidgetProviderInfo appWidgetProviderInfo : widgets) {
                pe = new PackageEntry();
                final WidgetItem w = new WidgetItem();

                w.label = appWidgetProviderInfo.loadLabel(packageManager);

                // A missing package leaves appInfo null and the entry labelled "(unknown)". An
                // icon lookup failure leaves pe.icon unset, and the widget is still listed.
                ApplicationInfo appInfo = null;
                try {
                    appInfo = packageManager.getApplicationInfo(appWidgetProviderInfo.provider.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException pnfe) {
                }

                try {
                    pe.appName = (String) (appInfo != null ? packageManager.getApplicationLabel(appInfo) : "(unknown)");
                    pe.icon = packageManager.getApplicationIcon(appWidgetProviderInfo.provider.getPackageName());
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }


                Rect padding = AppWidgetHostView.getDefaultPaddingForWidget(this, appWidgetProviderInfo.provider, null);
                // minWidth and the padding are in pixels, as is the cell size, so the span is a
                // whole-cell count. For example, at density 2 a cell is 140 px, and a minWidth of
                // 250 plus 8 + 8 padding gives 266 / 140 = 1.9, which rounds up to 2. Math.max
                // keeps a zero-sized provider at one cell.
                int spanX = Math.max(1, (int) Math.ceil(
                        (appWidgetProviderInfo.minWidth + padding.left + padding.right) / cellWidth
                ));
                int spanY = Math.max(1, (int) Math.ceil(
                        (appWidgetProviderInfo.minHeight + padding.top + padding.bottom) / cellHeight
                ));
                // Spans are capped at the 4 x 4 grid, so a provider asking for 6 columns is stored
                // with hSpan 4.
                w.hSpan = Math.min(spanX, cols);
                w.vSpan = Math.min(spanY, rows);


                w.image = appWidgetProviderInfo.loadPreviewImage(this, thumbnailSize);
                w.minHeight = appWidgetProviderInfo.minHeight;
                w.minWidth = appWidgetProviderInfo.minWidth;
                w.minResizeHeight = appWidgetProviderInfo.minResizeHeight;
                w.minResizeWidth = appWidgetProviderInfo.minResizeWidth;
                w.resizeMode = appWidgetProviderInfo.resizeMode;

                w.info = appWidgetProviderInfo;


                // A provider joins the last package entry only when its package equals the
                // previous provider's package, so packageMap groups runs of adjacent providers.
                // Two providers of one package with another package between them produce two
                // separate entries.
                if (último.equals(appWidgetProviderInfo.provider.getPackageName())) {
                    packageMap.get(packageMap.size() - 1).widgetItems.add(w);
                } else {
                    pe.widgetItems.add(w);
                    packageMap.add(pe);
                }

                último = appWidgetProviderInfo.provider.getPackageName();
            }
            for (AppWidgetProviderInfo widgetInfo : widgets) {
                String pkgName = widgetInfo.provider.getPackageName();
                // Skip weather widgets
                if (pkgName.startsWith("com.huawei.android.totemweather") || pkgName.contains("totemweather"))
                    continue;
                // packageNamesList keeps packages in first-seen order, with each package listed
                // once, while the map collects all of that package's providers.
                if (!appWidgetProviderInfoMap.containsKey(pkgName)) {
                    packageNamesList.add(pkgName);
                    appWidgetProviderInfoMap.put(pkgName, new ArrayList<AppWidgetProviderInfo>());
                }
                appWidgetProviderInfoMap.get(pkgName).add(widgetInfo);
            }
        }
    }

    private void handlePurchase(Purchase purchase) {
        // Only completed purchases are acted on; pending or other states are ignored until they
        // arrive as purchased.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {

            // Acknowledge the purchase if it hasn't already been acknowledged.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                // Unacknowledged purchases must be acknowledged or the billing library eventually
                // refunds them. The no_ads check below still runs without waiting for the
                // acknowledgement result.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);

            }
            List<String> list = purchase.getProducts();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).equals("no_ads")) {
                    //Disable Ads..
                    isAdRemoved = true;
                    LauncherPreferences.setIsAdRemoved(mContext, true);
                    // Data is reloaded so content that depended on the ad state is rebuilt with
                    // ads off.
                    loadData();//load app data again

                    // The preference flag makes the order ID go out only once across launches. The
                    // WeakReference keeps the background task from holding the activity alive.
                    if (!LauncherPreferences.getIsOrderIdSent(mContext)) {
                        AdIdTask adIdTask = new AdIdTask(new WeakReference<Activity>(mContext), purchase.getOrderId(), 1);
                        adIdTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }

                }
            }

        }
    }

    private void hideAllMenus() {
        // Each panel is hidden only if currently visible, so its hide animation or state change
        // does not run on an already hidden panel.
        if (ll_action_center_container.getVisibility() == View.VISIBLE) {
            hideActionCenterMenu();
        }

        if (ll_hidden_calendar.getVisibility() == View.VISIBLE) {
            hideCalendar();
        }

        if (startMenu.getVisibility() == View.VISIBLE) {
            hideStartMenu();
        }

    }

    private void hideDesktopShortcuts(AppDetail appDetail) {
        // submit on a shut-down executor throws RejectedExecutionException, so the work is
        // silently dropped instead. The single-thread executor runs database jobs one at a time in
        // submission order.
        if (!executor.isShutdown() && !executor.isTerminated()) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        FileExplorerApp.getDatabase().viewItemDao().deleteItemByPkg(appDetail.pkg, "exclude_both_folders");
                        FileExplorerApp.getDatabase().taskBarAppDAO().deleteItem(appDetail.pkg, appDetail.isCurrentUser);
                        // The desktop and taskbar are refreshed only after both deletions succeed.
                        // If either throws, the stack trace is printed and the UI is left as it
                        // was.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                lockUnlockDesktopApp(appDetail, true, "is_hide_app");
                                getTaskBarApps(null);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void hideLauncherLock() {
        LinearLayout launcherPass = findViewById(R.id.ll_launcher_password);
        launcherPass.setVisibility(View.GONE);
        // Clearing the child views discards the password screen's content, so it is rebuilt the
        // next time the lock is shown.
        launcherPass.removeAllViews();
        rl_main.setVisibility(View.VISIBLE);
    }

    /**
     * Synchronized so two loads cannot interleave on this activity. Entries of any type not listed
     * below are not copied into the desktop item list.
     */
    final synchronized void initializeDesktopItems(List<DesktopItem> list, ArrayList<ViewItem> widgetsData, DesktopView desktopView, int index) {
        ArrayList<ViewItem> mDesktopItems = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).type.equals("AppIcon") || list.get(i).type.equals("AppFolderIcon") ||
                    list.get(i).type.equals("FileFolderIcon") || list.get(i).type.equals("AppAdIcon") ||
                    list.get(i).type.equals("LockedAppFolderIcon") || list.get(i).type.equals("SystemIcon")) {
                ViewItem viewItem = new ViewItem();
                viewItem.userId = list.get(i).userId;
                viewItem.pkg = list.get(i).pkg;
                viewItem.label = list.get(i).label;
                viewItem.type = list.get(i).type;
                viewItem.useMask = list.get(i).useMask;
                viewItem.widgetId = list.get(i).widgetId;
                viewItem.widgetWidthDp = list.get(i).widgetWidthDp;
                viewItem.widgetHeightDp = list.get(i).widgetHeightDp;
                viewItem.parentFolder = list.get(i).parentFolder;
                viewItem.useTheme = list.get(i).useTheme;
                viewItem.notiColor = list.get(i).notiColor;
                viewItem.themePackage = list.get(i).themePackage;
                viewItem.themeResIdName = list.get(i).themeResIdName;
                viewItem.url = list.get(i).url;
                viewItem.resIdName = list.get(i).resIdName;
                viewItem.time = list.get(i).time;
                viewItem.infoName = list.get(i).infoName;
                viewItem.noti_count = list.get(i).noti_count;
                viewItem.folderIconIndex = list.get(i).folderIconIndex;
                viewItem.isHidden = list.get(i).isHidden;
                viewItem.isLocked = list.get(i).isLocked;
                viewItem.isSystemWidget = list.get(i).isSystemWidget;
                viewItem.isCurrentUser = list.get(i).isCurrentUser;
                viewItem.pageNo = list.get(i).pageNo;
                viewItem.isResizeEnabled = list.get(i).isResizeEnabled;
                mDesktopItems.add(viewItem);
            }
        }

        // The desktop is refreshed only after the items are added and, when there are any, the
        // widgets are saved. The callback's success flag is not checked. desktopView may be null,
        // in which case only the data is written.
        desktop.Util.DesktopUtil.addItems(mContext, mDesktopItems, "Desktop", index, new CompletionCallback() {
            @Override
            public void onComplete(boolean isSuccess) {
                if (!widgetsData.isEmpty()) {
                    desktop.Util.DesktopUtil.saveWidgets(mContext, widgetsData, new OkCallback() {
                        @Override
                        public void onOk() {

                            if (desktopView != null) {
                                desktopView.refreshAppGrid(null);
                            }
                        }
                    });
                } else {
                    if (desktopView != null) {
                        desktopView.refreshAppGrid(null);
                    }

                }
            }
        });

    }

    final void initializeIndicatorCountDownTimer() {
        // The indicator is hidden 2 s after the timer starts. Ticks every 500 ms do nothing, and
        // restarting the timer postpones the hide.
        indicatorCountDownTimer = new CountDownTimer(2000, 500) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                pageIndicatorView.setVisibility(View.INVISIBLE);
            }
        };
    }

    private void initializeProgressDialog() {
        pd_progressDialog = new ProgressDialog(new ContextThemeWrapper(mContext, R.style.AlertDialogCustom));
        pd_progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd_progressDialog.setMessage(" Please wait...");
        // The dialog cannot be dismissed by the user. Whenever it is dismissed, window flags are
        // reapplied through setFlags.
        pd_progressDialog.setCancelable(false);
        pd_progressDialog.setTitle("Loading");
        pd_progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                setFlags();
            }
        });

    }

    private void isBluetoothOn(boolean isAnimationEnable) {
        BluetoothAdapter m_BluetoothAdapter = null; // Local Bluetooth adapter
        m_BluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no Bluetooth adapter returns null and is shown as off.
        if (m_BluetoothAdapter != null && m_BluetoothAdapter.isEnabled()) {

            setRippleBg(ll_bluetooth, LauncherUtils.setRippleDrawableOn(mContext));
            LauncherUtils.setLottieAnimColor(lottieBluetooth, Color.WHITE);
            tv_bluetooth.setTextColor(Color.WHITE);

            if (isAnimationEnable) {
                // On plays the start-to-mid segment and off plays mid-to-end. Without animation
                // the view is fixed at the matching marker, so the final frame is the same either
                // way.
                lottieBluetooth.setMinAndMaxFrame("start", "mid", false);
                lottieBluetooth.playAnimation();
            } else {
                lottieBluetooth.setMinAndMaxFrame("mid");
            }

        } else {
            setRippleBg(ll_bluetooth, LauncherUtils.setRippleDrawableOff(mContext));
            LauncherUtils.setLottieAnimColor(lottieBluetooth, Color.WHITE);
            tv_bluetooth.setTextColor(Color.WHITE);

            if (isAnimationEnable) {
                lottieBluetooth.setMinAndMaxFrame("mid", "end", false);
                lottieBluetooth.playAnimation();
            } else {
                lottieBluetooth.setMinAndMaxFrame("end");

            }
        }
    }

    private void isFlashOn(boolean isAnimationEnable) {
        // Reflects the stored isFlashOn field, not a query of the camera flash, so it is only as
        // current as the last toggle.
        if (isFlashOn) {
            setRippleBg(ll_flash, LauncherUtils.setRippleDrawableOn(mContext));
            LauncherUtils.setLottieAnimColor(lottieFlash, Color.WHITE);
            tv_flash.setTextColor(Color.WHITE);
            if (isAnimationEnable) {
                lottieFlash.setMinAndMaxFrame("start", "mid", false);
                lottieFlash.playAnimation();
            } else {
                lottieFlash.setMinAndMaxFrame("mid");
            }
        } else {
            setRippleBg(ll_flash, LauncherUtils.setRippleDrawableOff(mContext));
            LauncherUtils.setLottieAnimColor(lottieFlash, Color.WHITE);
            tv_flash.setTextColor(Color.WHITE);
            if (isAnimationEnable) {
                lottieFlash.setMinAndMaxFrame("mid", "end", false);
                lottieFlash.playAnimation();
            } else {
                lottieFlash.setMinAndMaxFrame("end");

            }
        }

    }

    private boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            // The error dialog may be null when the error has no user resolution. Either way the
            // method returns false for any result but SUCCESS.
            Dialog errorDialog = googleAPI.getErrorDialog(this, result,
                    0);
            if (errorDialog != null) {
                errorDialog.show();
            }
            return false;
        }
        return true;
    }

    private boolean isSameItem(NotificationItem n_item) {
        // True only for the two listed packages, each matched by its own field test. Any other
        // package is never treated as the same item.
        if (n_item.pack.equals("com.whatsapp") && n_item.template.equals("")) {
            return true;
        } else if (n_item.pack.equals("com.google.android.gm") && n_item.id.equals("0")) {
            return true;
        }
        return false;
    }

    private boolean isShowToast(ViewItem item) {
        // Labels are compared exactly and case-sensitively, so only these built-in items suppress
        // the toast. A null label throws NullPointerException from the switch.
        switch (item.label) {
            case "This PC":
            case "Locked Apps":
            case "Recycle Bin":
            case "User":
            case "Launcher Settings":
            case "Network":
            case "Flashlight":
            case "Booster":
            case "Theme":
            case "Widgets":
            case "Wallpapers":
                return false;
            default:
                return true;
        }
    }

    private int isTaskBarItemExist(String name) {
        // The taskbar list is loaded lazily from the database on the calling thread when null. The
        // result is the index of the first name match, or -1 when absent or empty.
        if (taskBar_list == null) {
            taskBar_list = FileExplorerApp.getDatabase().taskBarAppDAO().getAll();
        }
        if (taskBar_list != null && !taskBar_list.isEmpty()) {
            for (int i = 0; i < taskBar_list.size(); i++) {
                if (taskBar_list.get(i).getName().equals(name)) {
                    return i;
                }
            }
        }
        return -1;
    }

    final void loadAdImage(String adUrl) {
        // load ad image in background
        if (adUrl != null) {
            // Glide rejects loads tied to a destroyed activity, so the load is skipped once the
            // activity is finishing or destroyed.
            if (!mContext.isDestroyed() && !mContext.isFinishing()) {
                try {
                    Glide.with(mContext).asBitmap().load(adUrl).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull final Bitmap adsBitmap, @Nullable Transition<? super Bitmap> transition) {
                            try {
                                // A zero-sized bitmap is ignored. Otherwise it is stored on the
                                // current desktop view and only the first "AppAdIcon" there is
                                // redrawn with it.
                                if (adsBitmap.getWidth() > 0 && adsBitmap.getHeight() > 0) {
                                    if (desktopView != null) {
                                        desktopView.adsBitmap = adsBitmap;
                                        for (int i = 0; i < desktopView.mViews.size(); i++) {
                                            if (desktopView.mViews.get(i).type.equals("AppAdIcon")) {
                                                desktopView.setBitmapAndText(desktopView.mViews.get(i));
                                                break;
                                            }
                                        }
                                        desktopView.invalidate();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void loadInterstitial() {
        try {
            setCountZero();
            adCountDownTimer.start();
            getString(R.string.admob_interstitial);
            new AdRequest.Builder().build();
            new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    dismissAdLoadingDialog(true);
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // this function locks/unlocks the desktop app, or clears its icon when the app is hidden or uninstalled
    private void lockUnlockDesktopApp(AppDetail appDetail, boolean lock_status, String action) {
        if (desktopViewPagerAdapter != null && desktopViewPagerAdapter.views != null) {
            for (int i = 0; i < desktopViewPagerAdapter.views.size(); i++) {
                DesktopView desktopView = desktopViewPagerAdapter.views.get(i);
                if (desktopView != null && desktopView.mViews != null) {
                    for (int j = 0; j < desktopView.mViews.size(); j++) {
                        if (desktopView.mViews.get(j) != null && desktopView.mViews.get(j).type != null) {
                            if (desktopView.mViews.get(j).type.equals("AppIcon") &&
                                    desktopView.mViews.get(j).pkg != null && appDetail != null &&
                                    desktopView.mViews.get(j).pkg.equals(appDetail.pkg)) {
                                if (action != null) {
                                    // Uninstall clears matching icons for every user profile. Lock
                                    // and hide only touch the icon whose isCurrentUser matches the
                                    // app's.
                                    if (action.equals("is_app_uninstall") || desktopView.mViews.get(j).isCurrentUser == appDetail.isCurrentUser) {
                                        switch (action) {
                                            case "is_lock_app":
                                                desktopView.mViews.get(j).isLocked = lock_status;
                                                break;
                                            case "is_hide_app":
                                            case "is_app_uninstall":
                                                // The slot is kept as "AppEmpty" rather than
                                                // removed, so other icons keep their grid positions.
                                                desktopView.mViews.get(j).icon = null;
                                                desktopView.mViews.get(j).label = "";
                                                desktopView.mViews.get(j).type = "AppEmpty";
                                                break;
                                        }
                                        desktopView.invalidate();
                                        // Only the first matching icon on each page is changed
                                        // before moving to the next page. A null or unrecognised
                                        // action leaves icons untouched, though an unrecognised
                                        // one still redraws and stops at the first match.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the locked flag on every stored taskbar row for this package and user. A failed update
     * is logged and the loop goes on to the next row.
     */
    private void lockUnlockTaskbarItem(AppDetail appDetails, boolean isLock) {
        List<TaskBarApp> listTaskBarItems = FileExplorerApp.getDatabase().taskBarAppDAO().getItem(appDetails.pkg, appDetails.isCurrentUser);
        for (int i = 0; i < listTaskBarItems.size(); i++) {
            if (listTaskBarItems.get(i) != null) {
                listTaskBarItems.get(i).setLocked(isLock);
                try {
                    FileExplorerApp.getDatabase().taskBarAppDAO().update(listTaskBarItems.get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Reloads the in-memory list from the database so that the indexes passed to
        // launchTaskBarApp and AppActionDialog match the stored rows.
        taskBar_list.clear();
        taskBar_list.addAll(FileExplorerApp.getDatabase().taskBarAppDAO().getAll());
    }

    /**
     * Rebuilds the desktop from scratch. The clear keeps repeated calls from stacking duplicate
     * icons. Items are persisted only once the whole list, folders included, has been built.
     */
    private void makeDesktopAppsList() {
        desktopItems.clear();

        // System icons go on the current pager page. The app shortcuts below always use page 0.
        desktopItems.add(new ViewItem(getString(R.string.user), "SystemIcon", "user", "computer.user", false, "#007BD7", -1, view_pager_desktop.getCurrentItem()));
        desktopItems.add(new ViewItem(getString(R.string.this_pc), "SystemIcon", "this_pc", "computer.this.pc", false, "#ff9800", -1, view_pager_desktop.getCurrentItem()));
        // The recycle bin icon depends on its contents: "recycle_bin" when empty,
        // "recycle_bin_filled" otherwise.
        checkIfEmpty(new BooleanResultCallback() {
            @Override
            public void onResult(boolean isEmpty) {
                if (isEmpty) {
                    desktopItems.add(new ViewItem(getString(R.string.recycle_bin), "SystemIcon", "recycle_bin", "computer.recycle.bin", false, "#0078d7", -1, view_pager_desktop.getCurrentItem()));
                } else {
                    desktopItems.add(new ViewItem(getString(R.string.recycle_bin), "SystemIcon", "recycle_bin_filled", "computer.recycle.bin", false, "#0078d7", -1, view_pager_desktop.getCurrentItem()));
                }
            }
        });
        desktopItems.add(new ViewItem(getString(R.string.theme1), "SystemIcon", "themes_desktop_icon", "computer.theme", view_pager_desktop.getCurrentItem()));
        desktopItems.add(new ViewItem(getString(R.string.wallpapers), "SystemIcon", "widget_wallpaper", "launcher_wallpaper", view_pager_desktop.getCurrentItem()));

        // Each third-party shortcut is added only if that package is installed. A missing app is
        // skipped without a placeholder.
        if (LauncherUtils.isAppInstalled(mContext, "com.whatsapp")) {

            desktopItems.add(new ViewItem("WhatsApp",
                    "AppIcon", "whatsapps", "com.whatsapp", 0, "#007BD7", -1, 0));
        }

        if (LauncherUtils.isAppInstalled(mContext, "com.google.android.youtube")) {

            desktopItems.add(new ViewItem("YouTube",
                    "AppIcon", "youtube_icon", "com.google.android.youtube", 0, "#7719aa", -1, 0));
        }

        if (LauncherUtils.isAppInstalled(mContext, "com.google.android.googlequicksearchbox")) {

            desktopItems.add(new ViewItem("Google",
                    "AppIcon", "google_icon", "com.google.android.googlequicksearchbox", 0, "#e94923", -1, 0));
        }
        // The nested callbacks force the order games, Google apps, social media, then persist.
        // Each folder is created only after the previous one reports done.
        createFolderShortcuts(getString(R.string.games), LauncherConstants.games, new OkCallback() {
            @Override
            public void onOk() {
                createFolderShortcuts(getString(R.string.google_apps), LauncherConstants.google_apps, new OkCallback() {
                    @Override
                    public void onOk() {
                        createFolderShortcuts(getString(R.string.social_media), LauncherConstants.social_media, new OkCallback() {
                            @Override
                            public void onOk() {
                                DesktopUtil.addItems(mContext, desktopItems, "Desktop", view_pager_desktop.getCurrentItem(), new CompletionCallback() {
                                    @Override
                                    public void onComplete(boolean isDone) {

                                        addWidgetViews(20, DesktopUtil.SEARCH_WIDGET_ID, false, null);
                                        addWidgetViews(60, DesktopUtil.ANALOG_CLOCK_WIDGET_ID, false, null);
                                        // These first-run flags are set only after the full chain
                                        // has completed.
                                        LauncherPreferences.setIsAppLoadingFirstTime(mContext, false);
                                        LauncherPreferences.setIsUpdatedMultiDesktop(mContext, true);
                                        // The gestures were seeded above, so a later start must not seed them again.
                                        LauncherPreferences.setIsUpdatedGestureSettings(mContext, true);
                                        // A failure in the defaults dialog is logged so that the
                                        // refresh and the remote fetch still run.
                                        try {
                                            new HomeDefaultsDialog(mContext).launchHomeOrClearDefaultsDialog();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        callDesktopRefresh();
                                        fetchFirebaseResponse("app_ads_pro_v1");

                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Starts a purchase of the first loaded product. It stops early without Play services or when
     * the billing classes can't be loaded.
     */
    private void makePurchase() {
        if (!isGooglePlayServicesAvailable()) {
            return;
        }

        // Reflection probe. If the class cannot be loaded, a toast is shown and billing code is
        // never reached.
        try {
            Class.forName("com.android.billingclient.api.zzce");
            Log.d("ClassCheck", "Class exists!");

        } catch (NoClassDefFoundError e) {
            Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();  // handling NoClassDefFound
            return;
        } catch (ClassNotFoundException e) {
            Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();  // handling ClassNotFound
            return;

        }
        try {
            // Only the first product is offered. If products are not loaded yet or the client is
            // null, the user is told and a new query starts, so a later tap can succeed.
            if (skuDetailsList != null && !skuDetailsList.isEmpty() && billingClient != null) {
                List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList
                        = new ArrayList<>();
                productDetailsParamsList.add(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                .setProductDetails(skuDetailsList.get(0))
                                .build()
                );

                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build();
                // The returned code is not used. The purchase outcome arrives through the
                // PurchasesUpdatedListener callback.
                billingClient.launchBillingFlow(mContext, billingFlowParams).getResponseCode();
            } else {
                Toast.makeText(mContext, "Please check your internet and try again later.", Toast.LENGTH_LONG).show();
                querySKUDetails();
            }
        } catch (Exception e) {
            Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * A pinned taskbar entry takes precedence, and a locked one goes through the PIN dialog
     * instead of launching. Otherwise the saved phone component is used, but only when both prefs
     * are non-empty. increaseCount runs on every path, including failures.
     */
    private void openCallApp() {
        int index = isTaskBarItemExist("call");
        if (index != -1) {
            if (taskBar_list.get(index).isLocked()) {
                AppActionDialog dialog = new AppActionDialog(mContext, index, "taskbar_app");
                dialog.showDialog();
            } else {
                launchTaskBarApp(index);
            }
        } else {
            try {
                String packageName = sharedPreferences.getString("phone_pkg", "");
                String className = sharedPreferences.getString("phone_info", "");
                if (!(packageName.isEmpty() || className.isEmpty())) {
                    Intent phoneIntent = new Intent();
                    phoneIntent.setComponent(new ComponentName(packageName, className));
                    startActivity(phoneIntent);

                } else {
                    Intent myIntent = new Intent(Intent.ACTION_DIAL);
                    // An empty "tel:" URI opens the dialer with no number filled in.
                    myIntent.setData(Uri.parse("tel:"));
                    startActivity(myIntent);
                }

            } catch (Exception e) {
                // The toast is shown only while the activity is still alive.
                if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed())
                    Toast.makeText(mContext, "Telephone app not found", Toast.LENGTH_SHORT).show();
            }
        }
        increaseCount();
    }

    /**
     * getLaunchIntentForPackage returns null when Chrome is missing. Copying a null Intent throws,
     * and the catch then shows the install dialog.
     */
    private void openChromeApp() {
        int index = isTaskBarItemExist("chrome");
        if (index != -1) {
            if (taskBar_list.get(index).isLocked()) {
                AppActionDialog dialog = new AppActionDialog(mContext, index, "taskbar_app");
                dialog.showDialog();
            } else {
                launchTaskBarApp(index);
            }
        } else {
            try {
                Intent intent = new Intent(getApplicationContext().getPackageManager().
                        getLaunchIntentForPackage("com.android.chrome"));
                startActivity(intent);
            } catch (Exception e) {
                AppIconDialog dialog = new AppIconDialog(MainActivity.this, "com.android.chrome", R.drawable.chrome_icon, "", true);
                dialog.showDialog();
            }
        }
        increaseCount();
    }

    /**
     * Routes a notification's "screen" value to a ThemesActivity tab. Codes 20 and 24 are request
     * codes, and "lock_screen" expects no result. The stored screen pref is cleared even for an
     * unknown value.
     */
    private void openDesiredNotificationActivity(Intent intent) {
        if (intent != null) {
            if (intent.hasExtra("screen")) {

                String screen = intent.getStringExtra("screen");
                if (screen != null) {
                    switch (screen) {
                        case "theme":
                            Intent intent1 = new Intent(mContext, ThemesActivity.class);
                            intent1.putExtra("tab_pos", 0);
                            startActivityForResult(intent1, LauncherConstants.THEME_ACTIVITY_CODE);
                            overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
                            break;
                        case "lock_screen":
                            startActivity(new Intent(mContext, ThemesActivity.class).putExtra("tab_pos", 1));
                            overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
                            break;
                        case "more_app":
                            startActivityForResult(new Intent(mContext, ThemesActivity.class).putExtra("tab_pos", 2), 24);
                            overridePendingTransition(R.anim.anim_right_in, R.anim.anim_right_out);
                            break;
                    }
                }

                LauncherPreferences.setScreen(mContext, "");
            }
        }

    }

    private void openFileManager(AppItemModel item) {
        // The flag defaults to true, so the picker dialog shows until this pref is set false. Both
        // branches then apply the same file-manager lock check.
        if (sharedPreferences.getBoolean("showUsernameDialog", true)) {
            ImagePickerDialog dialog = new ImagePickerDialog(MainActivity.this, sharedPreferences, editor, new OnSuccessCallback() {
                @Override
                public void onSuccess() {
                    if (LauncherPreferences.getLockFileManager(mContext)) {
                        AppActionDialog dialog = new AppActionDialog(mContext, item, "file_manager_pin");
                        dialog.showDialog();
                    } else {
                        fragmentTransaction(item.name, item.pkg);
                    }

                }
            });
            dialog.showDialog();
        } else {
            if (LauncherPreferences.getLockFileManager(MainActivity.this)) {
                AppActionDialog dialog = new AppActionDialog(MainActivity.this, item, "file_manager_pin");
                dialog.showDialog();
            } else {
                fragmentTransaction(item.name, item.pkg);
            }

        }
    }

    /**
     * Fallback sharer. When a default SMS app is known, the send goes to it; with null, any
     * text/plain handler may answer. Having no handler at all shows a toast.
     */
    private void openMSGApp() {
        try {
            String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(mContext);
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");     // setting type
            if (defaultSmsPackage != null) {
                i.setPackage(defaultSmsPackage);
            }
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            // showing popup for failed case
            Toast.makeText(mContext, "Messaging app not found", Toast.LENGTH_SHORT).show();
        }
    }

    private void openMessageApp() {
        int index = isTaskBarItemExist("message");
        if (index != -1) {
            if (taskBar_list.get(index).isLocked()) {
                AppActionDialog dialog = new AppActionDialog(mContext, index, "taskbar_app");
                dialog.showDialog();
            } else {
                launchTaskBarApp(index);
            }
        } else {
            try {
                // Package comes from prefs, with Google Messages as the default. Any failure here,
                // including an uninstalled package, falls back to openMSGApp.
                Intent sendIntent = getApplicationContext().getPackageManager().
                        getLaunchIntentForPackage(sharedPreferences.getString("msg_pkg", "com.google.android.apps.messaging"));
                startActivity(sendIntent);
            } catch (Exception e) {
                openMSGApp();
            }
        }
        increaseCount();
    }

    /**
     * The screen values here are display labels and are case-sensitive, unlike the notification
     * keys. Request codes 20, 22 and 24 identify the result. screen is reset after dispatch so a
     * second call does nothing; an unmatched label is also cleared.
     */
    final void openScreenAfterShowingAd() {
        if (!screen.isEmpty()) {
            switch (screen) {
                case "Theme":
                    Intent intent = new Intent(MainActivity.this, ThemesActivity.class);
                    intent.putExtra("tab_pos", 0);
                    addCoordinatesToIntent(intent, desktopView.lastTouchDownXY);
                    startActivityForResult(intent, LauncherConstants.THEME_ACTIVITY_CODE);
                    break;
                case "More Apps":
                    Intent intent1 = new Intent(MainActivity.this, ThemesActivity.class);
                    intent1.putExtra("tab_pos", 2);
                    addCoordinatesToIntent(intent1, desktopView.lastTouchDownXY);
                    startActivityForResult(intent1, 24);
                    break;
                case "Lock screen":
                    Intent intent2 = new Intent(MainActivity.this, ThemesActivity.class);
                    intent2.putExtra("tab_pos", 1);
                    addCoordinatesToIntent(intent2, desktopView.lastTouchDownXY);
                    startActivity(intent2);
                    break;
                case "Wallpapers":
                    Intent wallpapers_category_activity = new Intent(MainActivity.this, WallpapersCategoryActivity.class);
                    addCoordinatesToIntent(wallpapers_category_activity, desktopView.lastTouchDownXY);
                    startActivityForResult(wallpapers_category_activity, 22);
                    break;
                case "Launcher Settings":
                    openLauncherSettings();
                    break;

            }
            screen = "";
        }
    }


    private void parseAdsCountResponse(String resp) {
        Gson gson = new Gson();
        try {
            // adsCountObj is assigned before the nested read. If getAdsCount() is null the object
            // is replaced, but adsCount keeps its old value. Malformed JSON is logged and changes
            // nothing.
            adsCountObj = gson.fromJson(resp, AdsCount.class);
            if (adsCountObj != null) {
                adsCount = adsCountObj.getAdsCount().getValue();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void parseAppStatusResponse(String response) {
        Gson gson = new Gson();
        try {
            AppStatusResponse appStatusResponse = gson.fromJson(response, AppStatusResponse.class);
            if (appStatusResponse != null) {
                // The dialog shows only when the first listed package differs from this app's. An
                // empty list or a missing field throws and is swallowed, so nothing is shown.
                if (!appStatusResponse.appObj.app.get(0).pkg.equals(getPackageName())) {
                    AppStatusDialog dialog = new AppStatusDialog(mContext, appStatusResponse);
                    dialog.showDialog();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the saved phone component when both its package and activity are stored. Otherwise it
     * opens the dialer with an empty number.
     */
    private void phoneClick() {
        try {
            String pkg = sharedPreferences.getString("phone_pkg", "");
            String info = sharedPreferences.getString("phone_info", "");
            if (!pkg.isEmpty() && !info.isEmpty()) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(pkg, info));
                startActivity(intent);
            } else {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:"));
                startActivity(dialIntent);
            }
        } catch (Exception e) {
            // Failure only shows a toast, and only while the activity is still alive. The count
            // below increases either way.
            if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed())
                Toast.makeText(mContext, "Telephone app not found", Toast.LENGTH_SHORT).show();
        }
        increaseCount();
    }

    /**
     * Applies the selected theme package. It resets stored theme data, maps parsed entries to apps
     * and system icons, stores colours and taskbar settings, then refreshes wallpaper, status
     * toggles, taskbar and desktop on the UI thread.
     */
    private void performThemeSetupActions() {

        // Cleared before reloading, so applying a theme again does not duplicate entries.
        if (themeInfo != null) {
            themeInfo.clear();
        }
        if (themeAppIcons != null) {
            themeAppIcons.clear();
        }
        PackageManager packageManager = getPackageManager();
        try {
            // If the theme package is not found, resources keeps whatever it held before. Setup
            // runs only when it is non-null.
            resources = packageManager.getResourcesForApplication(LauncherPreferences.getPkgName(this));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        final int page_num = LauncherPreferences.getPageCount(mContext);
        // Single-element arrays let the anonymous Runnables below write these values, since
        // captured locals must be effectively final.
        int[] taskbar_drawable_id = new int[]{-1};
        final int[] wallpaper = {0};
        if (resources != null) {
            // Index 1 is read as launcher parameters and index 2 as a theme icon list, so this
            // step requires at least three parsed entries. The parameters are stored only when the
            // text contains "icon_size_factor".
            if (parsedXMLInfo.get(1).pkgName != null && !parsedXMLInfo.get(1).pkgName.isEmpty() && parsedXMLInfo.get(1).pkgName.contains("icon_size_factor")) {
                LauncherPreferences.setLauncherParamsJson(MainActivity.this, parsedXMLInfo.get(1).pkgName);
            }
            if (parsedXMLInfo.get(2).pkgName != null && !parsedXMLInfo.get(2).pkgName.isEmpty() && parsedXMLInfo.get(2).pkgName.contains(",")) {
                // Braces are stripped before storing the comma-separated icon list.
                LauncherPreferences.setLauncherThemeIcons(mContext, parsedXMLInfo.get(2).pkgName.replace("{", "").replace("}", ""));
            }
            getThemeIconBgAndMask();
            // Database work and the icon matching run off the UI thread. Views are touched only
            // inside runOnUiThread.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Old theme rows are deleted first, so entries from a previously applied theme
                    // do not survive.
                    if (FileExplorerApp.getDatabase().themeInfoDAO() != null) {
                        FileExplorerApp.getDatabase().themeInfoDAO().deleteAll();
                    }
                    if (FileExplorerApp.getDatabase().themeAppIconsDAO() != null) {
                        FileExplorerApp.getDatabase().themeAppIconsDAO().deleteAll();
                    }
                    if (parsedXMLInfo != null && !parsedXMLInfo.isEmpty() && appList != null && !appList.isEmpty()) {
                        // Snapshots are iterated so the loops do not read the shared lists while
                        // they change.
                        List<ParsedXmlInfo> copyParsedXMLInfo = new ArrayList<>(parsedXMLInfo);
                        List<AppDetail> appDetailList = new ArrayList<>(appList);
                        for (int j = 0; j < copyParsedXMLInfo.size(); j++) {
                            for (int k = 0; k < appDetailList.size(); k++) {
                                if (j >= copyParsedXMLInfo.size() || k >= appDetailList.size()) {
                                    continue;
                                }
                                // Apps are matched by substring on "pkg/activityInfoName", so one
                                // entry can apply to several apps. Section rows never match.
                                if (!appDetailList.get(k).isSection() && copyParsedXMLInfo.get(j).pkgName.contains(appDetailList.get(k).pkg + "/" + appDetailList.get(k).activityInfoName)) {
                                    saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, appDetailList.get(k).pkg, appDetailList.get(k).activityInfoName, bg_id);
                                    // An icon row is inserted only when none exists for the label,
                                    // and a failed insert is only logged. The desktop item below
                                    // is still updated on every match.
                                    if (FileExplorerApp.getDatabase().themeAppIconsDAO().getItem(appDetailList.get(k).label).isEmpty()) {
                                        ThemeAppIcon themeAppIcon = new ThemeAppIcon();
                                        themeAppIcon.setThemeAppIconsInfo(pkgeName, copyParsedXMLInfo.get(j).iconName, appDetailList.get(k).label, "AppIcon");
                                        try {
                                            FileExplorerApp.getDatabase().themeAppIconsDAO().insert(themeAppIcon);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    DesktopUtil.updateItem(pkgeName, copyParsedXMLInfo.get(j).iconName, appDetailList.get(k).label, "AppIcon", page_num);
                                }
                            }
                            // Only the first key in this chain whose text the entry contains is
                            // applied. When adding a key that contains an existing key's text, put
                            // it before that key or it is never reached. An entry already matched
                            // to apps above can still match here.
                            if (copyParsedXMLInfo.get(j).pkgName.contains("computer.user")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.user", "", bg_id);
                                DesktopUtil.updateItem(pkgeName, copyParsedXMLInfo.get(j).iconName, getString(R.string.user), "SystemIcon", page_num);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.this.pc")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.this.pc", "", bg_id);
                                DesktopUtil.updateItem(pkgeName, copyParsedXMLInfo.get(j).iconName, getString(R.string.this_pc), "SystemIcon", page_num);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.recycle.bin")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.recycle.bin", "", bg_id);
                                // The recycle bin takes the "rec_empty" or "rec_fill" icon
                                // depending on whether it is empty, not the theme's icon name. The
                                // desktop update runs on a fresh thread from the callback.
                                checkIfEmpty(new BooleanResultCallback() {
                                    @Override
                                    public void onResult(boolean result) {
                                        Thread thread = new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (result) {
                                                    DesktopUtil.updateItem(pkgeName, "rec_empty", getString(R.string.recycle_bin), "SystemIcon", page_num);
                                                } else {
                                                    DesktopUtil.updateItem(pkgeName, "rec_fill", getString(R.string.recycle_bin), "SystemIcon", page_num);
                                                }
                                            }
                                        });
                                        thread.start();
                                    }
                                });
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.network")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.network", "", bg_id);
                                DesktopUtil.updateItem(pkgeName, copyParsedXMLInfo.get(j).iconName, getString(R.string.network), "SystemIcon", page_num);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.theme")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.theme", "", bg_id);
                                DesktopUtil.updateItem(pkgeName, copyParsedXMLInfo.get(j).iconName, getString(R.string.theme1), "SystemIcon", page_num);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("launcher_widget_setting")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "launcher_widget_setting", "", bg_id);
                                DesktopUtil.updateItem(pkgeName, copyParsedXMLInfo.get(j).iconName, getString(R.string.launcher_settings), "SystemIcon", page_num);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("launcher_wallpaper")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "launcher_wallpaper", "", bg_id);
                                DesktopUtil.updateItem(pkgeName, copyParsedXMLInfo.get(j).iconName, getString(R.string.wallpapers), "SystemIcon", page_num);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("launcher_app_locked")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "launcher_app_locked", "", bg_id);
                                DesktopUtil.updateItem(pkgeName, copyParsedXMLInfo.get(j).iconName, getString(R.string.locked_apps), "LockedAppFolderIcon", page_num);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("launcher_flash")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "launcher_flash", "", bg_id);
                                DesktopUtil.updateItem(pkgeName, copyParsedXMLInfo.get(j).iconName, getString(R.string.flashlight), "SystemIcon", page_num);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("launcher_booster")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "launcher_booster", "", bg_id);
                                DesktopUtil.updateItem(pkgeName, copyParsedXMLInfo.get(j).iconName, getString(R.string.booster), "SystemIcon", page_num);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.normal.startmenu")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.normal.startmenu", "", bg_id);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.selected.startmenu")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.selected.startmenu", "", bg_id);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.taskbar.arrow")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.taskbar.arrow", "", bg_id);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.taskbar.cortana")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.taskbar.cortana", "", bg_id);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.notification")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.notification", "", bg_id);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.new.notification")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.new.notification", "", bg_id);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.recent.apps.icon")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.recent.apps.icon", "", bg_id);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.desktop.newfolder")) {
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.desktop.newfolder", "", bg_id);
                                DesktopUtil.updateFolderIcon(pkgeName, copyParsedXMLInfo.get(j).iconName, "AppFolderIcon");
                                LauncherPreferences.setThemeFolderName(mContext, copyParsedXMLInfo.get(j).iconName);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.taskbar.height")) {
                                // Stored as the raw theme string, with no parsing or range check.
                                editor.putString("taskbar_height", copyParsedXMLInfo.get(j).iconName);
                                editor.apply();
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.taskbar.background")) {
                                // getIdentifier returns 0 when the drawable is missing, so "0" can
                                // be stored as the id. Readers must treat it as absent.
                                taskbar_drawable_id[0] = resources.getIdentifier(copyParsedXMLInfo.get(j).iconName, "drawable", LauncherPreferences.getPkgName(mContext));
                                editor.putString("taskbar_drawable_id", String.valueOf(taskbar_drawable_id[0]));
                                editor.apply();
                                saveThemeInfoToDB(copyParsedXMLInfo.get(j).iconName, "computer.taskbar.background", "", bg_id);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.taskbar.color")) {
                                editor.putString("taskbar_color", copyParsedXMLInfo.get(j).iconName);
                                editor.apply();
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.menu.color")) {
                                editor.putString("startmenu_color", copyParsedXMLInfo.get(j).iconName);
                                editor.apply();
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.desktop.apps.color")) {
                                LauncherPreferences.setDesktopAppColor(mContext, copyParsedXMLInfo.get(j).iconName);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.time.color")) {
                                LauncherPreferences.setTimeColor(mContext, copyParsedXMLInfo.get(j).iconName);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.menu.apps.color")) {
                                LauncherPreferences.setStartMenuTextColor(mContext, copyParsedXMLInfo.get(j).iconName);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.action.center.button.color")) {
                                // the action center button colour is not applied
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.blur.radius")) {
                                LauncherPreferences.setBlurRadius(mContext, copyParsedXMLInfo.get(j).iconName);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.blur.downsample")) {
                                LauncherPreferences.setDownSample(mContext, copyParsedXMLInfo.get(j).iconName);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.scale.fit")) {
                                LauncherPreferences.setScaleType(mContext, copyParsedXMLInfo.get(j).iconName);
                            } else if (copyParsedXMLInfo.get(j).pkgName.contains("computer.blur.enable")) {
                                copyParsedXMLInfo.get(j).iconName.equals("true");
                            }
                        }
                    }

                    // Reads back everything written above, on the worker thread, into lists
                    // cleared at the start. If nothing matched, they reload empty after the
                    // deleteAll calls.
                    themeInfo.addAll(FileExplorerApp.getDatabase().themeInfoDAO().getAll());
                    themeAppIcons.addAll(FileExplorerApp.getDatabase().themeAppIconsDAO().getAll());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The wallpaper prompt is offered only while the theme wallpaper is
                            // not applied. A measured size of 1920 still picks wallpaper3, and
                            // 2400 picks wallpaper2. If that drawable is missing (id 0), "funbg"
                            // is tried, and with no match no dialog is shown.
                            if (!isThemeWallpaperApplied) {
                                if (LauncherUtils.getHeightOrWidth(mContext, true) <= 1920) {
                                    wallpaper[0] = resources.getIdentifier("wallpaper3", "drawable", LauncherPreferences.getPkgName(mContext));
                                } else {
                                    wallpaper[0] = resources.getIdentifier("wallpaper2", "drawable", LauncherPreferences.getPkgName(mContext));
                                }

                                if (wallpaper[0] > 0) {
                                    ControlCenterConfirmDialog wallpaperControlCenterConfirmDialog = new ControlCenterConfirmDialog(mContext, "wallpaper_confirmation", wallpaper[0]);
                                    wallpaperControlCenterConfirmDialog.showDialog();
                                } else {
                                    wallpaper[0] = resources.getIdentifier("funbg", "drawable", LauncherPreferences.getPkgName(mContext));
                                    if (wallpaper[0] > 0) {
                                        ControlCenterConfirmDialog wallpaperControlCenterConfirmDialog = new ControlCenterConfirmDialog(mContext, "wallpaper_confirmation", wallpaper[0]);
                                        wallpaperControlCenterConfirmDialog.showDialog();
                                    }
                                }
                            }
                            isAirplaneModeOn();
                            isBluetoothOn(false);
                            isFlashOn(false);
                            LauncherUtils.isWifiOn(mContext, tv_wifi, ll_wifi, lottieWifi);
                            changeNotiAndStartMenuIcon();
                            getTaskBarApps(new OkCallback() {
                                @Override
                                public void onOk() {
                                    changeTaskBarIcons();
                                }
                            });
                            ArrayList<String> types = new ArrayList<>();
                            types.add("SystemIcon");
                            types.add("LockedAppFolderIcon");
                            types.add("AppAdIcon");
                            // Submitting to a shut-down executor throws
                            // RejectedExecutionException, so the mask update is skipped then.
                            if (!executor.isShutdown() && !executor.isTerminated()) {
                                executor.submit(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Masks are set for system, locked-folder and ad icons
                                        // before the desktop refresh, so the refresh draws the
                                        // masked icons.
                                        FileExplorerApp.getDatabase().viewItemDao().setMaskForIcons(types);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                callDesktopRefresh();
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    });
                }
            });
            t.start();
        }
    }

    /**
     * Shows an indefinite snackbar whose action calls completeUpdate() to install the downloaded
     * update. The install-state listener is unregistered at once, because the downloaded state has
     * already been reached.
     */
    private void popupSnackbarForCompleteUpdateAndUnregister() {
        Snackbar snackbar =
                Snackbar.make(bottom_layer, getString(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.restart, view -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(Color.BLACK);
        snackbar.show();
        unregisterInstallStateUpdListener();
    }

    private void startAppUpdateFlexible(AppUpdateInfo appUpdateInfo)
    {
        try
        {
            // The flag is static, so it outlives this activity instance. It is set before the flow
            // starts and cleared again if the intent cannot be sent.
            isDialogDisplayed = true;
            // Both the flexible and the immediate flow use request code 47, so the code alone
            // cannot tell the two results apart.
            appUpdateManager.startUpdateFlowForResult(

                    // The info returned by 'getAppUpdateInfo()'.
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    // The current activity making the update request.
                    this,
                    // Include a request code to later monitor this update request.
                    LauncherConstants.REQ_CODE_VERSION_UPDATE);
        }
        catch (IntentSender.SendIntentException e)
        {
            isDialogDisplayed = false;
            e.printStackTrace();
            // If the flow never starts, no flexible download will report progress, so the
            // install-state listener is removed here.
            unregisterInstallStateUpdListener();
        }
    }

    private void startAppUpdateImmediate(AppUpdateInfo appUpdateInfo)
    {
        try
        {
            isDialogDisplayed = true;
            appUpdateManager.startUpdateFlowForResult(

                    // The info returned by 'getAppUpdateInfo()'.
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    // The current activity making the update request.
                    this,
                    // Include a request code to later monitor this update request.
                    LauncherConstants.REQ_CODE_VERSION_UPDATE);
        }
        catch (IntentSender.SendIntentException e)
        {
            isDialogDisplayed = false;
            e.printStackTrace();
        }
    }

    private void powerClick(View anchorView)
    {
        LayoutInflater inflaterMore = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflaterMore.inflate(R.layout.more_popup, null, false);
        // The popup is focusable, so it takes key events and a touch outside dismisses it.
        final PopupWindow popupMore = new PopupWindow(view, -2, -2, true);

        popupMore.setAnimationStyle(R.style.PopupAnimation);
        RecyclerView rv_more_popup = (RecyclerView) view.findViewById(R.id.rv_more_popup);
        PowerPopupAdapter powerPopupAdapter = new PowerPopupAdapter(mContext, popupMore);
        rv_more_popup.addItemDecoration(new ItemSpacingDecoration(mContext, R.dimen.medium_margin));
        rv_more_popup.setAdapter(powerPopupAdapter);

        popupMore.showAsDropDown(anchorView);


        popupMore.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {

                // The window flags are re-applied 600 ms after the popup is dismissed.
                rl_viewpager.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        setFlags();
                    }
                }, 600);
            }
        });
    }


    /**
     * Sets the background after a 300 ms delay. The runnable is posted through rl_viewpager, so it
     * runs on the UI thread.
     */
    private void setRippleBg(LinearLayout view, final Drawable drawable)
    {
        rl_viewpager.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                view.setBackground(drawable);
            }
        }, 300);


    }

    /**
     * Loads details for the one-time "no_ads" product. skuDetailsList stays null until a response
     * with code OK arrives, and a failed query keeps whatever list was there before.
     */
    private void querySKUDetails()
    {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId("no_ads")
                .setProductType(BillingClient.ProductType.INAPP)
                .build());
        QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder().setProductList(productList);
        billingClient.queryProductDetailsAsync(paramsBuilder.build(),
                new ProductDetailsResponseListener()
                {
                    public void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult queryProductDetailsResult)
                    {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                        {
                            // Process the result.
                            skuDetailsList = queryProductDetailsResult.getProductDetailsList();
                        }
                    }
                }
        );
    }

    private void saveThemeInfoToDB(String iconName, String pkgName, String infoName, int bgId)
    {
        // The DAO insert takes an array, so the single record is wrapped in a one-element array.
        ThemeInfo[] arrayList = new ThemeInfo[1];
        arrayList[0] = new ThemeInfo();
        arrayList[0].setThemeInfo(0, pkgName, infoName, bgId, iconName);
        try
        {
            // The insert runs on the calling thread, and any database exception is only logged.
            FileExplorerApp.getDatabase().themeInfoDAO().insert(arrayList);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    private void setBrightness()
    {
        try
        {
            // Writes the current brightness value, 3 unless changed, to the system setting, which
            // takes values from 0 to 255. Without permission to write system settings, the
            // exception is only logged.
            Settings.System.putInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, brightness);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Marks today, and any tap on another day selects today again, so today stays selected.
     */
    private void setCalendarDate()
    {
        ((MaterialCalendarView) findViewById(R.id.calendarView)).setDateSelected(CalendarDay.today(), true);
        ((MaterialCalendarView) findViewById(R.id.calendarView)).setOnDateChangedListener(new OnDateSelectedListener()
        {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView materialCalendarView, @NonNull CalendarDay calendarDay, boolean b)
            {
                ((MaterialCalendarView) findViewById(R.id.calendarView)).setDateSelected(CalendarDay.today(), true);
            }
        });
    }

    private void setCommonFlags()
    {

        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        try
        {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        catch (Resources.NotFoundException e)
        {
            e.printStackTrace();
        }
        // The window flags are set before the system-bar padding is applied to the three
        // containers.
        LauncherUtils.updateSystemBars(rl_viewpager, 0, true, true, true, true);
        LauncherUtils.updateSystemBars(fragment_layout, 0, true, true, true, true);
        LauncherUtils.updateSystemBars(bottom_layer, -2, false, false, true, true);
    }


    private void setCountZero()
    {
        // The static counter and the stored ad count are reset together so they stay equal.
        count = 0;
        LauncherPreferences.setAdCount(mContext, count);
    }

    private void setDesktopViewTopMargin()
    {
        View rl_main_view = findViewById(R.id.rl_viewpager);
        RelativeLayout.LayoutParams main_rl_params = (RelativeLayout.LayoutParams) rl_main_view.getLayoutParams();
        RelativeLayout.LayoutParams action_params = (RelativeLayout.LayoutParams) ll_action_center_container.getLayoutParams();

        String selectedSpinnerValue = LauncherPreferences.getNavKeysSelection(mContext);
        // The stored selection must match one of these labels exactly; any other value leaves the
        // margins and the black view as they were.
        switch (selectedSpinnerValue)
        {

            case "Hide Nav Keys & Status Bar":  //Hide Nav Keys & Status Bar
            {
                findViewById(R.id.black_view_manager).setVisibility(View.VISIBLE);
                // In portrait the margins are left unchanged; only landscape gets the 40 dp top
                // margin.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                {
                    main_rl_params.setMargins(0, (int) LauncherUtils.convertDpToPixel(40, mContext), 0, 0);
                    action_params.setMargins(0, (int) LauncherUtils.convertDpToPixel(40, mContext), 0, 0);
                }
                break;
            }
            case "Show Navigation Keys":  //Show navigation
            case "Show Status Bar": //Show Status bar
                findViewById(R.id.black_view_manager).setVisibility(View.GONE);
                action_params.setMargins(0, 0, 0, 0);
                main_rl_params.setMargins(0, 0, 0, 0);
                break;
            default:
                break;
        }
    }


    private void setRandomImage()
    {
        // Shows a toast when there are no images. Otherwise one stored image is picked at random.
        if (imageUris.isEmpty())
        {
            Toast.makeText(this, "No images found in the selected folder.", Toast.LENGTH_SHORT).show();
        }
        else
        {
            Random rand = new Random();
            // nextInt(size) gives an index from 0 to size - 1. With 4 images the index is one of
            // 0, 1, 2 or 3.
            int randomIndex = rand.nextInt(imageUris.size());
            Uri randomImageUri = imageUris.get(randomIndex);
            // If the chosen file no longer exists, nothing changes and no other image is tried.
            if (LauncherUtils.fileExists(mContext, randomImageUri))
            {
                try
                {
                    Glide.with(mContext).load(randomImageUri).into(iv_random_image);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                iv_random_image.setVisibility(View.VISIBLE);
                findViewById(R.id.tv_photos_title).setVisibility(View.GONE);
                findViewById(R.id.tv_photo_note).setVisibility(View.GONE);
            }
        }
    }

    private void setTextViewDrawableColor(EditText editText, int color)
    {
        // getCompoundDrawables returns four slots: left, top, right and bottom. Empty slots are
        // null.
        for (Drawable drawable : editText.getCompoundDrawables())
        {
            if (drawable != null)
            {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    private void showHideDrives()
    {
        // Each fragment refreshes its drive list on its own. A fragment that was never created is
        // skipped.
        if (myFragOne != null)
        {
            myFragOne.removePaths();
            myFragOne.getDrives();
        }
        if (myFragTwo != null)
        {
            myFragTwo.removePaths();
            myFragTwo.getDrives();
        }
    }


    private void showLauncherLock()
    {
        if (LauncherPreferences.getLockLauncher(mContext))
        {
            if (rl_main.getVisibility() == View.VISIBLE)
            {
                // Hiding rl_main first means a second call finds it not visible and returns, so
                // the passcode view is never added twice.
                rl_main.setVisibility(View.GONE);
                LinearLayout ll_launcher_password = findViewById(R.id.ll_launcher_password);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (inflater != null)
                {
                    View view = inflater.inflate(R.layout.passcode_layout, null);
                    if (ll_launcher_password != null && view != null)
                    {

                        ll_launcher_password.addView(view);
                        ll_launcher_password.setVisibility(View.VISIBLE);
                        String userPic = LauncherPreferences.getUserPicPath(mContext);
                        // isFinishing is checked so Glide does not load into an activity that is
                        // finishing.
                        if (userPic != null && !userPic.isEmpty() && !mContext.isFinishing())
                        {
                            try
                            {
                                Glide.with(mContext).load(userPic).thumbnail(0.2f).into((CircleImageView) findViewById(R.id.profile_icon));
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }

                        if (LauncherPreferences.getUserName(this) != null && !LauncherPreferences.getUserName(this).isEmpty())
                        {
                            ((TextView) findViewById(R.id.tv_username_password)).setText(LauncherPreferences.getUserName(this));
                        }
                        findViewById(R.id.profile_icon).setOnClickListener(this);
                        findViewById(R.id.iv_num_one).setOnClickListener(this);
                        findViewById(R.id.iv_num_two).setOnClickListener(this);
                        findViewById(R.id.iv_num_three).setOnClickListener(this);
                        findViewById(R.id.iv_num_four).setOnClickListener(this);
                        findViewById(R.id.iv_num_five).setOnClickListener(this);
                        findViewById(R.id.iv_num_six).setOnClickListener(this);
                        findViewById(R.id.iv_num_seven).setOnClickListener(this);
                        findViewById(R.id.iv_num_eight).setOnClickListener(this);
                        findViewById(R.id.iv_num_nine).setOnClickListener(this);
                        findViewById(R.id.iv_num_zero).setOnClickListener(this);
                        findViewById(R.id.iv_delete_text).setOnClickListener(this);
                        findViewById(R.id.iv_confirm_pass).setOnClickListener(this);

                    }
                }

            }

        }
    }

    /**
     * Fills one dot per entered character, up to five. "123" fills the first three dots and clears
     * the last two. Text longer than five characters leaves the dots as they were.
     */
    private void showLockScreenDots(String lockText)
    {
        ImageView iv_pass_one = findViewById(R.id.iv_pass_one);
        ImageView iv_pass_two = findViewById(R.id.iv_pass_two);
        ImageView iv_pass_three = findViewById(R.id.iv_pass_three);
        ImageView iv_pass_four = findViewById(R.id.iv_pass_four);
        ImageView iv_pass_five = findViewById(R.id.iv_pass_five);
        if (lockText.length() == 0)
        {
            iv_pass_one.setImageBitmap(null);
            iv_pass_two.setImageBitmap(null);
            iv_pass_three.setImageBitmap(null);
            iv_pass_four.setImageBitmap(null);
            iv_pass_five.setImageBitmap(null);
        }
        else if (lockText.length() == 1)
        {
            iv_pass_one.setImageResource(R.drawable.black_dot);
            iv_pass_two.setImageBitmap(null);
            iv_pass_three.setImageBitmap(null);
            iv_pass_four.setImageBitmap(null);
            iv_pass_five.setImageBitmap(null);
        }
        else if (lockText.length() == 2)
        {
            iv_pass_one.setImageResource(R.drawable.black_dot);
            iv_pass_two.setImageResource(R.drawable.black_dot);
            iv_pass_three.setImageBitmap(null);
            iv_pass_four.setImageBitmap(null);
            iv_pass_five.setImageBitmap(null);
        }
        else if (lockText.length() == 3)
        {
            iv_pass_one.setImageResource(R.drawable.black_dot);
            iv_pass_two.setImageResource(R.drawable.black_dot);
            iv_pass_three.setImageResource(R.drawable.black_dot);
            iv_pass_four.setImageBitmap(null);
            iv_pass_five.setImageBitmap(null);
        }
        else if (lockText.length() == 4)
        {
            iv_pass_one.setImageResource(R.drawable.black_dot);
            iv_pass_two.setImageResource(R.drawable.black_dot);
            iv_pass_three.setImageResource(R.drawable.black_dot);
            iv_pass_four.setImageResource(R.drawable.black_dot);
            iv_pass_five.setImageBitmap(null);
        }
        else if (lockText.length() == 5)
        {
            iv_pass_one.setImageResource(R.drawable.black_dot);
            iv_pass_two.setImageResource(R.drawable.black_dot);
            iv_pass_three.setImageResource(R.drawable.black_dot);
            iv_pass_four.setImageResource(R.drawable.black_dot);
            iv_pass_five.setImageResource(R.drawable.black_dot);
        }
    }

    final void showPurchaseDialog()
    {
        sharedPreferences.getBoolean("showRemoveAdDialog", true);
        // The stored preference is read but the dialog is always shown
        boolean showDialog = true;
        // The stored preference is not consulted here, so every call shows the dialog.
        if (showDialog)
        {
            RemoveAdsDialog custom_dialog = new RemoveAdsDialog(mContext, "Remove Ads", "Do you want to remove ads?", "no_ads", editor);
            custom_dialog.showDialog();
            // The window flags are re-applied 600 ms after the dialog is shown.
            rl_viewpager.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    setFlags();
                }
            }, 600);

        }
    }

    private void turnFlashOnOff()
    {
        try
        {
            // isFlashOn flips only after setTorchMode returns, so if the torch call throws, the
            // stored state does not change.
            if (!isFlashOn)
            {
                mCameraManager.setTorchMode(mCameraId, true);
                isFlashOn = true;
            }
            else
            {
                mCameraManager.setTorchMode(mCameraId, false);
                isFlashOn = false;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


        isFlashOn(true);

    }

    private void toggleBrightnessMode()
    {
        // Any other value leaves the setting and the UI untouched.
        if (getBrightMode() == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC)
        { // The screen brightness mode is automatic. Now turning it off.
            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            tv_brightness.setText("Manual");
            tv_brightness.setTextColor(Color.WHITE);
            // The seek bar is enabled only in manual mode, where a set brightness level takes
            // effect.
            sb_brightness.setEnabled(true);
            LauncherUtils.setLottieAnimColor(lottieBrightness, Color.WHITE);
            // The animation plays start to mid for manual mode and mid to end for automatic mode.
            lottieBrightness.setMinAndMaxFrame("start", "mid", false);
            lottieBrightness.playAnimation();
            setRippleBg(ll_brightness, LauncherUtils.setRippleDrawableOff(mContext));
        }
        else if (getBrightMode() == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
        { // The screen brightness is manual brightness mode. Now turning on the Auto Brightness Mode
            Settings.System.putInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
            tv_brightness.setText("Auto");
            tv_brightness.setTextColor(Color.WHITE);
            LauncherUtils.setLottieAnimColor(lottieBrightness, Color.WHITE);
            sb_brightness.setEnabled(false);
            lottieBrightness.setMinAndMaxFrame("mid", "end", false);
            lottieBrightness.playAnimation();
            setRippleBg(ll_brightness, LauncherUtils.setRippleDrawableOn(mContext));
            // This background is applied at once, but the ripple posted just above replaces it
            // after 300 ms.
            ll_brightness.setBackground(LauncherUtils.getActionCenterButtonDrawable(mContext));

        }
    }

    private void unRegisterAllReceivers()
    {

        try
        {
            // Each receiver is removed in its own try block, so a failure to unregister one, for
            // example because it was never registered, does not keep the rest registered.
            if (br != null)
            {
                unregisterReceiver(br);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        unregisterBatteryReceiver();
        try
        {
            if (appInstallUninstallBr != null)
            {
                unregisterReceiver(appInstallUninstallBr);
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            if (usbReceiver != null)
            {
                unregisterReceiver(usbReceiver);
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            if (notiReceiver != null)
            {
                // notiReceiver is removed through LocalBroadcastManager rather than through the
                // activity.
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(notiReceiver);
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();

        }

    }

    private void unregisterInstallStateUpdListener()
    {
        // Calling this when nothing was registered, or before appUpdateManager exists, does
        // nothing.
        if (appUpdateManager != null && installStateUpdatedListener != null)
        {
            appUpdateManager.unregisterListener(installStateUpdatedListener);
        }

    }

    private void updateData(boolean x)
    {

        // Data counts as off when there is no telephony manager, when no SIM is present, or when
        // mobile data is disabled.
        if (mTelephonyManager == null || mTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT || !LauncherUtils.isDataOn(mContext))
        {//when data off
            // The delayed ripple replaces any background set on ll_data within the next 300 ms, so
            // the last call to setRippleBg wins.
            setRippleBg(ll_data, LauncherUtils.setRippleDrawableOff(mContext));
            tv_data.setTextColor(Color.WHITE);
            LauncherUtils.setLottieAnimColor(lottieData, Color.WHITE);
            // When x is true the change is animated. When it is false the animation jumps straight
            // to the frame where that animation ends.
            if (x)
            {
                lottieData.setMinAndMaxFrame("mid", "end", false);
                lottieData.playAnimation();
            }
            else
            {
                // The off state ends at the "end" marker, where the off animation finishes.
                lottieData.setMinAndMaxFrame("end");
            }
        }
        else
        {//When Data on
            setRippleBg(ll_data, LauncherUtils.setRippleDrawableOn(mContext));
            tv_data.setTextColor(Color.WHITE);

            LauncherUtils.setLottieAnimColor(lottieData, Color.WHITE);
            if (x)
            {
                lottieData.setMinAndMaxFrame("start", "mid", false);
                lottieData.playAnimation();
            }
            else
            {
                // The on state rests at the "mid" marker, where the on animation finishes.
                lottieData.setMinAndMaxFrame("mid");
            }
        }
    }


  /**
   * Only posted notifications are handled. The first desktop row for the package decides which
   * bitmap feeds the palette, and every matching row then gets the badge. The database read runs
   * on a new thread to keep it off the UI thread.
   */
  private void updateDesktopAppIcons(boolean isPostNotification, NotificationItem noti) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                List<DesktopItem> viewItemDB = FileExplorerApp.getDatabase().viewItemDao().getItemByPkg(noti.pack, "Desktop");

                if (isPostNotification) {
                    try {
                            if (viewItemDB != null && !viewItemDB.isEmpty()) {

                                final ViewItem viewItem1 = DesktopUtil.convertViewItemDBToViewItem(viewItemDB.get(0));
                                // Without a theme the app's own icon is sampled.
                                if (!viewItemDB.get(0).useTheme) {
                                    try {
                                        final Bitmap bitmap = LauncherUtils.getAppsBitmap(mContext, viewItem1);
                                        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {



                                            @Override
                                            public void onGenerated(Palette palette) {
                                                updateItemNotiColor(viewItemDB,palette);
                                            }
                                        });

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }



                                }else
                                {
                                    if(viewItem1.themeResIdName!=null && viewItem1.themePackage!=null && !viewItem1.themePackage.isEmpty())
                                    {
                                        try {
                                            // Resolves the drawable id by name inside the package
                                            // returned by LauncherPreferences.getPkgName. The
                                            // drawable is then loaded from themePackage using that
                                            // id, so both must agree on it.
                                            Resources resources = getPackageManager().getResourcesForApplication(LauncherPreferences.getPkgName(mContext));
                                            int resourceId = resources.getIdentifier(viewItem1.themeResIdName, "drawable", LauncherPreferences.getPkgName(mContext));

                                            Drawable themedIcon = DesktopUtil.getBitmapFromPKG(mContext, viewItem1.themePackage, resourceId);
                                            Bitmap bitmap = DesktopUtil.drawableToBitmap(mContext, themedIcon , true);
                                            Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {


                                                @Override
                                                public void onGenerated(Palette palette) {
                                                    updateItemNotiColor(viewItemDB,palette);
                                                }
                                            });

                                        }catch (Exception e)
                                        {
                                            e.printStackTrace();
                                            // Fall back to the app's own icon
                                            final Bitmap bitmap = LauncherUtils.getAppsBitmap(mContext, viewItem1);
                                            Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {



                                                @Override
                                                public void onGenerated(Palette palette) {
                                                    updateItemNotiColor(viewItemDB,palette);
                                                }
                                            });
                                        }
                                    }else
                                    {
                                        try {
                                            final Bitmap bitmap = LauncherUtils.getAppsBitmap(mContext, viewItem1);
                                            Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {



                                                @Override
                                                public void onGenerated(Palette palette) {
                                                    updateItemNotiColor(viewItemDB,palette);
                                                }
                                            });

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }


                            }


                        // Set even when no desktop row matched the package.
                        tempNoti = noti;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }

  /**
   * When switching on, the animation plays from "start" to "mid". When switching off, it plays
   * from "mid" to "end". Without animation it jumps to the marker for the state. Text and icon
   * stay white in both states; only the ripple background changes.
   */
  private void updateHotspot(boolean isAnim) {
      if (LauncherUtils.isHotspotOn(mContext)) {

          setRippleBg(ll_hotspot, LauncherUtils.setRippleDrawableOn(mContext));
          tv_hotspot.setTextColor(Color.WHITE);
          LauncherUtils.setLottieAnimColor(lottieHotspot, Color.WHITE);
          if (isAnim) {
              lottieHotspot.setMinAndMaxFrame("start", "mid", false);
              lottieHotspot.playAnimation();
          } else {
              lottieHotspot.setMinAndMaxFrame("mid");
          }
      } else {
          setRippleBg(ll_hotspot, LauncherUtils.setRippleDrawableOff(mContext));
          tv_hotspot.setTextColor(Color.WHITE);
          LauncherUtils.setLottieAnimColor(lottieHotspot, Color.WHITE);
          if (isAnim) {
              lottieHotspot.setMinAndMaxFrame("mid", "end", false);
              lottieHotspot.playAnimation();
          } else {
              lottieHotspot.setMinAndMaxFrame("end");
          }
      }
  }



    /**
     * Runs on the single-thread executor so concurrent notifications increment each row's count
     * one at a time in posting order. When the executor is shut down or terminated the update is
     * dropped, since a submit there would be rejected.
     */
    private void updateItemNotiColor(final List<DesktopItem> viewItemDB, final Palette palette) {
        if (!executor.isShutdown() && !executor.isTerminated()) {
            executor.submit(new Runnable() {
                @Override
                public void run() {

                            for (int i = 0; i < viewItemDB.size(); i++) {

                                viewItemDB.get(i).noti_count++;
                                // getLightVibrantColor falls back to red when the palette has no
                                // light vibrant swatch, so the badge always gets a color.
                                viewItemDB.get(i).notiColor = palette.getLightVibrantColor(Color.RED);
                                try {
                                    FileExplorerApp.getDatabase().viewItemDao().update(viewItemDB.get(i));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Captured in a final local because the loop index keeps moving
                                // before the posted UI runnable executes.
                                final DesktopItem finalItem = viewItemDB.get(i);
                                // Mirror the new badge on the matching icons shown on the desktop pages
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (desktopViewPagerAdapter != null && desktopViewPagerAdapter.views != null) {
                                            for (int i = 0; i < desktopViewPagerAdapter.views.size(); i++) {
                                                final DesktopView curDesktopView = desktopViewPagerAdapter.views.get(i);
                                                if (curDesktopView != null && curDesktopView.mViews != null) {
                                                    for (int j = 0; j < curDesktopView.mViews.size(); j++) {

                                                        // An icon matches only if it is an AppIcon with the
                                                        // same package and the same isCurrentUser flag. A
                                                        // work-profile copy of the same app keeps its own
                                                        // count.
                                                        if(curDesktopView.mViews.get(j)!=null && curDesktopView.mViews.get(j).type.equals("AppIcon") && curDesktopView.mViews.get(j).pkg.equals(finalItem.pkg) && curDesktopView.mViews.get(j).isCurrentUser==finalItem.isCurrentUser) {

                                                            curDesktopView.mViews.get(j).noti_count++;
                                                            curDesktopView.mViews.get(j).notiColor = palette.getLightVibrantColor(Color.RED);

                                                            curDesktopView.invalidate();
                                                            // Only the first matching icon on each page gets the
                                                            // badge. The scan then moves to the next page.
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                }
            });
        }
    }

    /**
     * Copies every field into the existing list entry instead of replacing it. Anything already
     * holding that object sees the new values.
     */
    private void updateNotificationItem(ArrayList<NotificationItem> arrayList, NotificationItem notification, int i) {
        arrayList.get(i).senderIcon = notification.senderIcon;
        arrayList.get(i).icon = notification.icon;
        arrayList.get(i).actions = notification.actions;
        arrayList.get(i).pendingIntent = notification.pendingIntent;
        arrayList.get(i).tv_title = notification.tv_title;
        arrayList.get(i).tv_text = notification.tv_text;
        arrayList.get(i).pack = notification.pack;
        arrayList.get(i).postTime = notification.postTime;
        arrayList.get(i).count = notification.count;
        arrayList.get(i).bigText = notification.bigText;
        arrayList.get(i).app_name = notification.app_name;
        arrayList.get(i).isClearable = notification.isClearable;
        arrayList.get(i).color = notification.color;
        arrayList.get(i).picture = notification.picture;
        arrayList.get(i).id = notification.id;
        arrayList.get(i).template = notification.template;
        arrayList.get(i).key = notification.key;
        arrayList.get(i).groupKey = notification.groupKey;
        arrayList.get(i).isAppGroup = notification.isAppGroup;
        arrayList.get(i).isGroup = notification.isGroup;
        arrayList.get(i).isOngoing = notification.isOngoing;
        arrayList.get(i).isGroupConversation = notification.isGroupConversation;
        arrayList.get(i).showChronometer = notification.showChronometer;
        arrayList.get(i).progress = notification.progress;
        arrayList.get(i).progressMax = notification.progressMax;
        arrayList.get(i).progressIndeterminate = notification.progressIndeterminate;
    }

  /**
   * Request code 300 identifies the gallery result. If no activity handles ACTION_PICK, the
   * built-in image picker dialog opens instead.
   */
  private void userPicSelection() {
    try {

      Intent pickPhoto = new Intent(Intent.ACTION_PICK,
              MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      startActivityForResult(pickPhoto, LauncherConstants.USER_PIC_SELECTION_CODE);
    } catch (ActivityNotFoundException ignored) {
      new ImagePickerDialog(mContext, sharedPreferences, editor, null).showDialog();
    }
  }

    /**
     * Each call toggles the layout for the named fragment. The flag is flipped only after the
     * views are changed, so it always records the state just applied. Any other string does
     * nothing.
     */
    public void addMarginToFragmentLayout(String fragmentTag) {
        if (fragmentTag.equals("fragment1")) {
            if (myFragTwo == null) {

                ViewGroup.MarginLayoutParams paramsFrag1;
                // Without a second fragment, the first toggle splits the space 1:1. Fragment two
                // is made INVISIBLE, not GONE, so its half stays reserved and the desktop pager
                // shows.
                if (!isMarginAddedFragOne) {
                    if(rl_viewpager.getVisibility()==View.GONE)
                    {
                        rl_viewpager.setVisibility(View.VISIBLE);
                    }
                    setFragmentWeight(fragment_one_layout,1);
                    setFragmentWeight(fragment_two_layout,1);

                    fragment_two_layout.setVisibility(View.INVISIBLE);
                }else
                {
                    if(rl_viewpager.getVisibility()==View.VISIBLE)
                    {
                        rl_viewpager.setVisibility(View.GONE);
                    }
                    // The second toggle gives fragment one the whole weight, removes fragment two
                    // from the layout and hides the pager.
                    setFragmentWeight(fragment_one_layout,2);
                    setFragmentWeight(fragment_two_layout,0);
                    paramsFrag1 = (LinearLayout.LayoutParams) fragment_one_layout.getLayoutParams();
                    paramsFrag1.setMargins(0, 0, 0, 0);
                    fragment_one_layout.setLayoutParams(paramsFrag1);

                    fragment_two_layout.setVisibility(View.GONE);
                }
              }else
                {
                    if(rl_viewpager.getVisibility()==View.VISIBLE)
                    {
                        rl_viewpager.setVisibility(View.GONE);
                    }
                  // The cast assumes the fragment container sits in a LinearLayout.
                  ViewGroup.MarginLayoutParams paramsFrag1 = (LinearLayout.LayoutParams) fragment_one_layout.getLayoutParams();
                    if (!isMarginAddedFragOne) {
                        // A 15 dp top and right margin marks the toggled-on state. Toggling off
                        // resets all margins to zero.
                        paramsFrag1.setMargins(0, DesktopUtil.convertDpToPixel(MainActivity.this, 15f), DesktopUtil.convertDpToPixel(MainActivity.this, 15f), 0);
                        fragment_one_layout.setLayoutParams(paramsFrag1);

                    } else {
                        paramsFrag1.setMargins(0, 0, 0, 0);
                        fragment_one_layout.setLayoutParams(paramsFrag1);
                    }

                }
            isMarginAddedFragOne = !isMarginAddedFragOne;
        } else if (fragmentTag.equals("fragment2")) {
            ViewGroup.MarginLayoutParams paramsFrag2 = (LinearLayout.LayoutParams) fragment_two_layout.getLayoutParams();
            if (!isMarginAddedFragTwo) {
                paramsFrag2.setMargins(0, DesktopUtil.convertDpToPixel(MainActivity.this, 15f), DesktopUtil.convertDpToPixel(MainActivity.this, 15f), 0);
                fragment_two_layout.setLayoutParams(paramsFrag2);

            } else {
                paramsFrag2.setMargins(0, 0, 0, 0);
                fragment_two_layout.setLayoutParams(paramsFrag2);
            }
            isMarginAddedFragTwo = !isMarginAddedFragTwo;
        }
    }

    public void addWidgetViews(final int yP, final int widgetId, boolean isSystem, final OkCallback callback) {
        final ArrayList<ViewItem> items = new ArrayList<>();

        int cellSizeInPx;

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        final int height = metrics.heightPixels;
        final int width = metrics.widthPixels;


        // Width in dp reserved for the widget, by built-in widget id
        switch (widgetId) {
            case DesktopUtil.MATERIAL_BATTERY_WIDGET_ID:
            case DesktopUtil.TASK_WIDGET_ID:
            case DesktopUtil.MATERIAL_STORAGE_WIDGET_ID:
            case DesktopUtil.MATERIAL_RAM_WIDGET_ID:
            case DesktopUtil.ANALOG_CLOCK_WIDGET_ID:
                cellSizeInPx = 140;
                break;

            case DesktopUtil.MUSIC_WIDGET_ID:
                cellSizeInPx = 250;
                break;
            case DesktopUtil.MATERIAL_BATTERY_TWO_WIDGET_ID:
                cellSizeInPx = 200;
                break;
            case DesktopUtil.BATTERY_MIX_ONE_WIDGET_ID:
                cellSizeInPx = 290;
                break;
            case DesktopUtil.BATTERY_MIX_TWO_WIDGET_ID:
                cellSizeInPx = 300;
                break;
            case DesktopUtil.BATTERY_MIX_THREE_WIDGET_ID:
                cellSizeInPx = 320;
                break;
            default:
                cellSizeInPx = 210;
        }

        final ViewItem viewItem = new ViewItem();

        // In landscape the metrics' width and height swap, so each branch measures xP against the
        // portrait width and xL against the landscape width. For example, with 140 dp converting
        // to 385 px on a 1080x2400 px screen, xP = 695 and xL = 2015 in either orientation.
        int orientation = getResources().getConfiguration().orientation;
        if (isSystem) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                viewItem.xP = width - DesktopUtil.convertDpToPixel(MainActivity.this, cellSizeInPx);
                // The same y offset is used for both orientations.
                viewItem.yP =  DesktopUtil.convertDpToPixel(MainActivity.this, yP);

                viewItem.xL = height - DesktopUtil.convertDpToPixel(MainActivity.this, cellSizeInPx);
                viewItem.yL =  DesktopUtil.convertDpToPixel(MainActivity.this, yP);

            } else {
                viewItem.xP = height - DesktopUtil.convertDpToPixel(MainActivity.this, cellSizeInPx);
                viewItem.yP =  DesktopUtil.convertDpToPixel(MainActivity.this, yP);

                viewItem.xL = width - DesktopUtil.convertDpToPixel(MainActivity.this, cellSizeInPx);
                viewItem.yL =  DesktopUtil.convertDpToPixel(MainActivity.this, yP);

            }
            viewItem.type = "AppWidget";
            // The widget goes on the desktop page currently shown.
            viewItem.pageNo = view_pager_desktop.getCurrentItem();
            viewItem.parentFolder = "Widgets";
            viewItem.isSystemWidget = true;
            if(mAppWidgetManager!=null)
            {
                AppWidgetProviderInfo appWidgetInfo = mAppWidgetManager.getAppWidgetInfo(appWidgetId);



                int widthP = (int) LauncherUtils.convertPixelsToDp(appWidgetInfo.minWidth, mContext);
                int heightP = (int) LauncherUtils.convertPixelsToDp(appWidgetInfo.minHeight, mContext);
                // The widget's minimum size is converted to dp and clamped to at least 150 dp on
                // each side. A 100 dp minimum is stored as 150.
                viewItem.widgetWidthDp =  Math.max(widthP, 150);
                viewItem.widgetHeightDp =  Math.max(heightP, 150);
            }

            viewItem.widgetId = widgetId;

        } else {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                viewItem.xP = width - DesktopUtil.convertDpToPixel(MainActivity.this, cellSizeInPx);
                viewItem.yP =  DesktopUtil.convertDpToPixel(MainActivity.this, yP);

                viewItem.xL = height - DesktopUtil.convertDpToPixel(MainActivity.this, cellSizeInPx);
                viewItem.yL =  DesktopUtil.convertDpToPixel(MainActivity.this, yP);

            } else {
                viewItem.xP = height - DesktopUtil.convertDpToPixel(MainActivity.this, cellSizeInPx);
                viewItem.yP =  DesktopUtil.convertDpToPixel(MainActivity.this, yP);

                viewItem.xL = width - DesktopUtil.convertDpToPixel(MainActivity.this, cellSizeInPx);
                viewItem.yL =  DesktopUtil.convertDpToPixel(MainActivity.this, yP);

            }
            viewItem.type = "AppWidget";
            viewItem.pageNo = view_pager_desktop.getCurrentItem();
            viewItem.parentFolder = "Widgets";
            viewItem.isSystemWidget = false;

            viewItem.widgetId = widgetId;
        }
        items.add(viewItem);
        DesktopUtil.saveWidgets(mContext, items, new OkCallback() {
            @Override
            public void onOk() {
                if (callback!=null) callback.onOk();
            }
        });
    }

    void alert (String message) {
        MaterialAlertDialogBuilder bld = new MaterialAlertDialogBuilder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        Log.d("InAppPurchase", "Showing alert dialog: " + message);
        // Skips the dialog while the activity is finishing. show() is also guarded because it can
        // throw once the window is gone.
        if (!this.isFinishing()) {

            try {
                bld.create().show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }



  /**
   * The callback receives false for a null item, a duplicate or a failed insert. It receives true
   * only on success when isShowToast allows a toast.
   */
  public void addShortcut(final ViewItem viewItem, BooleanResultCallback callback) {
        if (viewItem != null) {
            // Ad icons skip the duplicate check and go straight to addUpdateAdItem.
            if (viewItem.type.equals("AppAdIcon")) {
                DesktopUtil.addUpdateAdItem(mContext, viewItem, "Desktop", new OkCallback() {
                    @Override
                    public void onOk() {
                        addNewItemToDesktopList(viewItem, false);

                        loadAdImage(viewItem.url);

                    }
                });

            } else if (!executor.isShutdown() && !executor.isTerminated()) {
                executor.submit(()->{
                    // Locks the DAO instance so the duplicate check and the insert scheduled after
                    // it are not interleaved with other blocks that lock the same object.
                    synchronized (FileExplorerApp.getDatabase().viewItemDao()) {
                        List<DesktopItem> itemsByLabel = FileExplorerApp.getDatabase().viewItemDao().getItemByLabel(viewItem.label, "Desktop", viewItem.type, viewItem.pageNo);
                        if (!itemsByLabel.isEmpty()) {
                            for (DesktopItem desktopItem : itemsByLabel) {
                                // A shortcut counts as a duplicate only when the label matches
                                // exactly and both belong to the same user. The query has already
                                // narrowed by label, type and page.
                                if (desktopItem.getLabel().equals(viewItem.label) && (desktopItem.isCurrentUser == viewItem.isCurrentUser)) {
                                    mContext.runOnUiThread(() -> {
                                        if (isShowToast(viewItem)) {
                                            Toast.makeText(mContext, R.string.Shortcut_already_present, Toast.LENGTH_SHORT).show();
                                        }
                                        if (callback != null) {
                                            callback.onResult(false);
                                        }
                                    });

                                    // Leaves the whole task, so no insert is scheduled once any
                                    // duplicate is found.
                                    return;
                                }
                            }
                        }
                        mContext.runOnUiThread(() -> {
                            ArrayList<ViewItem> viewItems = new ArrayList<>();
                            viewItems.add(viewItem);
                            DesktopUtil.addItems(mContext, viewItems, "Desktop",view_pager_desktop.getCurrentItem() ,success -> {


                                if (success) {

                                    addNewItemToDesktopList(viewItem, true);



                                    if (desktopView != null) {
                                        desktopView.invalidate();
                                    }
                                    if (isShowToast(viewItem)) {
                                        Toast.makeText(mContext, R.string.shortcut_created, Toast.LENGTH_SHORT).show();

                                        if (callback != null) {
                                            callback.onResult(true);
                                        }
                                    }
                                } else {
                                    // With views already on the page, a failed add is reported as
                                    // the shortcut limit. With an empty page it is reported as a
                                    // generic failure.
                                    if (!desktopView.mViews.isEmpty()) {
                                        Toast.makeText(mContext, R.string.shortcut_limit_reached, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(mContext, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
                                    }
                                    if (callback != null) {
                                        callback.onResult(false);
                                    }
                                }
                            });
                        });
                    }
                });
            }
        } else if (callback != null) {
            callback.onResult(false);
        }
    }


    void arrangeDesktopItemsList() {

        // Submitting to a shut-down executor throws RejectedExecutionException. Each submit in
        // this class is guarded so the work is skipped instead.
        if (!executor.isShutdown() && !executor.isTerminated()) {
            executor.submit(() -> {
                        // The feature check runs on the worker thread. The camera setup that needs
                        // it is posted back to the UI thread.
                        boolean isFlashPresent = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH); //Check whether the flash is present on the device

                        runOnUiThread(() -> {

                            if (isFlashPresent) {
                                mCameraManager = (CameraManager) getSystemService(CAMERA_SERVICE); //Camera service to perform various operations on camera
                                try {
                                    // If the device reports no cameras, indexing [0] throws, the
                                    // exception is caught, and mCameraId stays unset.
                                    mCameraId = mCameraManager.getCameraIdList()[0]; //Gets the id of the first camera in the list
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Keeps isFlashOn in step with the system torch state, including
                                // changes made outside this app.
                                torchCallback = new CameraManager.TorchCallback() {
                                    @Override
                                    public void onTorchModeChanged(@NonNull String cameraId, boolean enabled) {
                                        super.onTorchModeChanged(cameraId, enabled);
                                        isFlashOn = enabled;
                                    }
                                };
                                // With a null handler, callbacks arrive on the current thread's
                                // looper, which here is the UI thread.
                                mCameraManager.registerTorchCallback(torchCallback, null); //To get the flash callback realtime
                            }
                            isFlashOn(false);
                        });
                    }
            );
        }

        // Emptied before the desktop is rebuilt, so readers see an empty list until it is
        // refilled.
        desktopItems.clear();

        if (!LauncherUtils.getDocumentsFolder().exists()) {
            LauncherUtils.mkDir(mContext, "/sdcard", "Documents");
        }

        if (LauncherPreferences.getIsAppLoadingFirstTime(mContext)) {

            fetchFirebaseResponse("appMarket3_pro");
            try {
                if (!LauncherUtils.getHiddenRecycleBin().exists()) {
                    // Above Android 10 the bin is a visible "Recycle Bin" inside
                    // /sdcard/Documents, which is why the Documents folder is created first. On
                    // Android 10 and below it is ".Recycle Bin" at the storage root, hidden by the
                    // leading dot.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        LauncherUtils.mkDir(this, "/sdcard/Documents", "Recycle Bin");
                    } else {
                        LauncherUtils.mkDir(this, "/sdcard", ".Recycle Bin");
                    }
                }

                if (!executor.isShutdown() && !executor.isTerminated()) {
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            // Each gesture is inserted in its own try, so a failure on the first
                            // still lets the second be written.
                            com.welrovan.win11Pro.db.GestureData[] gestureData1 = new com.welrovan.win11Pro.db.GestureData[1];
                            gestureData1[0] = new com.welrovan.win11Pro.db.GestureData();
                            gestureData1[0].setGestureData("Swipe down", "function", "Expand status bar");
                            try {
                                FileExplorerApp.getDatabase().gestureDataDAO().insert(gestureData1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            com.welrovan.win11Pro.db.GestureData[] gestureData2 = new com.welrovan.win11Pro.db.GestureData[1];
                            gestureData2[0] = new com.welrovan.win11Pro.db.GestureData();
                            gestureData2[0].setGestureData("Swipe up", "function", "Open app drawer");
                            try {
                                FileExplorerApp.getDatabase().gestureDataDAO().insert(gestureData2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Runs on the worker only after both inserts, so the desktop list is
                            // built on the UI thread once the defaults are queued into the
                            // database. This is the only path here that calls makeDesktopAppsList.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    makeDesktopAppsList();
                                }
                            });

                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            checkIfRecycleBinExist();
            // The flag is set before the inserts are queued, so these inserts are attempted at
            // most once even if they throw.
            if (!LauncherPreferences.getIsUpdatedGestureSettings(mContext)) {
                LauncherPreferences.setIsUpdatedGestureSettings(mContext, true);

                if (!executor.isShutdown() && !executor.isTerminated()) {
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            com.welrovan.win11Pro.db.GestureData[] gestureData1 = new com.welrovan.win11Pro.db.GestureData[1];
                            gestureData1[0] = new com.welrovan.win11Pro.db.GestureData();
                            gestureData1[0].setGestureData("Swipe down", "function", "Expand status bar");
                            try {
                                FileExplorerApp.getDatabase().gestureDataDAO().insert(gestureData1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            com.welrovan.win11Pro.db.GestureData[] gestureData2 = new com.welrovan.win11Pro.db.GestureData[1];
                            gestureData2[0] = new com.welrovan.win11Pro.db.GestureData();
                            gestureData2[0].setGestureData("Swipe up", "function", "Open app drawer");
                            try {
                                FileExplorerApp.getDatabase().gestureDataDAO().insert(gestureData2);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }

            }
        }


        if (!executor.isShutdown() && !executor.isTerminated()) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    // Only the first stored ad icon is loaded. An empty result leaves the desktop
                    // unchanged.
                    List<DesktopItem> viewItem = FileExplorerApp.getDatabase().viewItemDao().getAdsItem("Desktop", "AppAdIcon");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!viewItem.isEmpty()) {
                                loadAdImage(viewItem.get(0).url);
                            }
                        }
                    });

                }
            });
        }

        callDesktopRefresh();

        // Any failure while loading taskbar apps is ignored, so the theme and receivers below are
        // still applied.
        try {
            getTaskBarApps(new OkCallback() {
                @Override
                public void onOk() {
                    changeTaskBarIcons();

                }
            });
        }catch(Exception ignore){}  

        applyTheme(getIntent());

        // Five seconds after setup, the page indicator is hidden and orientation is returned to
        // the user's setting.
        rl_viewpager.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageIndicatorView.setVisibility(View.INVISIBLE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        }, 5000);

        // Receivers are registered last, after the desktop and taskbar have been requested.
        registerAllReceivers();
    }

    /**
     * A full battery counts as charging, so the charging icon stays while plugged in at 100%. A
     * missing level extra reads as 0 and shows "0%". The level is shown as given, so 57 becomes
     * "57%".
     */
    public void batteryInfo(Intent intent) {
        if (intent != null) {
            try {
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);

                boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                        status == BatteryManager.BATTERY_STATUS_FULL;
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                TextView tv = findViewById(R.id.tv_battery_hidden_layout);
                tv.setText(level + "%");

                if (isCharging) {
                    iv_batteryInfo.setImageResource(R.drawable.charging);
                } else {
                    // The notification and start-menu icons are only refreshed on the non-charging
                    // path.
                    changeNotiAndStartMenuIcon();
                    LauncherUtils.batteryLevels(intent, iv_batteryInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    public void changeAppPopup(View view, AppDetail appDetail) {
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.more_popup, null, false);

// create the popup window
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        boolean focusable = true; // lets taps outside the popup also dismiss it
        final PopupWindow popupWindow = new PopupWindow(popupView, width, height, focusable);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);

// show the popup window
// which view you pass in doesn't matter, it is only used for the window token
        RecyclerView rv_more_popup = popupView.findViewById(R.id.rv_more_popup);
        PopupMenuAdapter popupMenuAdapter = new PopupMenuAdapter(mContext, appDetail, -1, "change_app_taskbar_popup", popupWindow);
        rv_more_popup.addItemDecoration(new ItemSpacingDecoration(mContext, R.dimen.medium_margin));
        rv_more_popup.setAdapter(popupMenuAdapter);
        // Anchored to the bottom of the window, raised 60dp.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, (int) LauncherUtils.convertDpToPixel(60, mContext));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // setFlags runs 600 ms after the popup closes.
                rl_viewpager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setFlags();
                    }
                }, 600);
            }
        });
    }

    /**
     * Row 0 opens the app and row 1 picks a replacement. Labels match exactly and
     * case-sensitively, and label must not be null.
     */
    public void changeAppPopupClickListener(AppDetail model, int pos, boolean isTaskbarApp) {
        switch (pos) {
            case 0:
                if (model.label.equals("message")) {
                    if (model.isLocked) {
                        AppActionDialog appActionDialog = new AppActionDialog(mContext, "taskbar_app");
                    } else {
                        openMessageApp();
                    }
                } else if (model.label.equals("call")) {
                    if (model.isLocked) {
                        AppActionDialog appActionDialog = new AppActionDialog(mContext, "taskbar_app");
                    } else {
                        openCallApp();
                    }
                } else if (model.label.equals("chrome")) {
                    if (model.isLocked) {
                        AppActionDialog appActionDialog = new AppActionDialog(mContext, "taskbar_app");
                    } else {
                        openChromeApp();
                    }
                } else if (model.label.equals("calendar") && (model.pkg == null || model.pkg.isEmpty())) {
                    try {
                        Intent calIntent = new Intent(Intent.ACTION_VIEW);
                        // Opens the system calendar at its time view. Any failure, including no
                        // handler activity, shows a toast instead.
                        calIntent.setData(Uri.parse("content://com.android.calendar/time"));
                        startActivity(calIntent);
                    } catch (Exception e) {
                        Toast.makeText(mContext, "Calendar app not found", Toast.LENGTH_LONG).show();
                    }
                } else if (model.label.equals("camera") && model.image != -1) {
                    // Rebuilt with empty package fields but the model's image and lock state.
                    AppDetail cameraApp = new AppDetail("camera", "", "", "", true, model.isLocked, model.image);
                    if (model.isLocked) {
                        AppActionDialog appActionDialog = new AppActionDialog(mContext, model, -1, "life_at_glance_app", null);
                        appActionDialog.showDialog();
                    } else {
                        lifeAtGlanceAppClickListener(cameraApp);
                    }
                } else {
                    if (model.isLocked) {
                        AppActionDialog appActionDialog = new AppActionDialog(mContext, model, -1, "life_at_glance_app", null);
                        appActionDialog.showDialog();
                    } else {
                        lifeAtGlanceAppClickListener(model);
                    }
                }
                break;
            case 1:
                // Request code 12 identifies this pick in the activity result.
                startActivityForResult(new Intent(mContext, AppsListActivity.class).putExtra("name", model.label).putExtra("isTaskBar", isTaskbarApp), LauncherConstants.APPS_LIST_ACTIVITY);
                break;
        }

    }


    /**
     * Three-column icon grid with 10dp spacing and padding. A tap goes to FolderItemClickListener
     * with the dialog so it can close it.
     */
    public void changeFolderIconDialog(items.ViewItem viewItem) {
        MaterialAlertDialogBuilder adb = new MaterialAlertDialogBuilder(new ContextThemeWrapper(this, R.style.AlertDialogCustom));
        AlertDialog d = adb.create();
        GridView clearableListView = new GridView(this);
        FolderImagesAdapter adapter = new FolderImagesAdapter(this);
        clearableListView.setAdapter(adapter);
        clearableListView.setNumColumns(3);
        clearableListView.setVerticalSpacing((int) LauncherUtils.convertDpToPixel(10, this));
        clearableListView.setPadding((int) LauncherUtils.convertDpToPixel(10, this), (int) LauncherUtils.convertDpToPixel(10, this), (int) LauncherUtils.convertDpToPixel(10, this), (int) LauncherUtils.convertDpToPixel(10, this));
        clearableListView.setOnItemClickListener(new FolderItemClickListener(this, viewItem, d));
        d.setView(clearableListView);
        d.setTitle("Change Icon");
        d.show();
        // Set after show, but still fires when the dialog is dismissed.
        d.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setFlags();
            }
        });
    }


    /**
     * Both theme drawables must be found for the start-menu selector to be built. If a theme lists
     * the same key twice, the last entry wins. Without a theme package or theme entries, only the
     * notification icon is reset.
     */
    public void changeNotiAndStartMenuIcon() {
        PackageManager packageManager = getPackageManager();
        if (LauncherPreferences.getPkgName(this) != null && themeInfo != null && !themeInfo.isEmpty()) {
            try {
                Resources resources = packageManager.getResourcesForApplication(LauncherPreferences.getPkgName(this));
                Drawable notifyFilledIcon = null;
                Drawable notifyEmptyIcon = null;
                for (int i = 0; i < themeInfo.size(); i++) {
                    switch (themeInfo.get(i).getPkgName()) {
                        case "computer.normal.startmenu":
                            notifyEmptyIcon = getDrawable(i, resources);
                            notifyEmptyIcon = LauncherUtils.drawableToBitmap(mContext, notifyEmptyIcon, true);
                            break;
                        case "computer.selected.startmenu":
                            notifyFilledIcon = getDrawable(i, resources);
                            notifyFilledIcon = LauncherUtils.drawableToBitmap(mContext, notifyFilledIcon, true);
                            break;
                    }
                }


                // The notification icon is reset before the start-menu selector is applied.
                checkIfNotiPresent(null);

                if (notifyFilledIcon != null && notifyEmptyIcon != null) {
                    createStartMenuButtonSelector(LauncherUtils.drawableToBitmap(this, notifyFilledIcon, false), LauncherUtils.drawableToBitmap(this, notifyEmptyIcon, false));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            checkIfNotiPresent(null);
        }
    }


    /**
     * An empty bin maps to "recycle_bin"/"rec_empty" and a non-empty one to
     * "recycle_bin_filled"/"rec_fill". The desktop is refreshed after the database write, whether
     * it succeeded or not.
     */
    public void changeRecycleBinIcon() {
        checkIfEmpty(new BooleanResultCallback() {
            @Override
            public void onResult(boolean result) {

                if (!executor.isShutdown() && !executor.isTerminated()) {
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (!result)
                                    FileExplorerApp.getDatabase().viewItemDao().updateRecycleBinIcon("Recycle Bin", "SystemIcon", "recycle_bin_filled", "rec_fill");
                                else
                                    FileExplorerApp.getDatabase().viewItemDao().updateRecycleBinIcon("Recycle Bin", "SystemIcon", "recycle_bin", "rec_empty");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    setViewPagerIsCreated();
                                    callDesktopRefresh();
                                }
                            });
                        }

                    });
                }


            }
        });
    }


    /**
     * Reports true, meaning empty, when neither storage permission set is held, or when listFiles
     * returns null because the folder is missing, not a directory or unreadable. The result is
     * delivered on the UI thread.
     */
    public void checkIfEmpty(BooleanResultCallback callback) {
        new Thread(() -> {
            // One-element array because a lambda may only capture effectively final locals.
            final boolean[] isEmpty = {true};
            File recycleBinFolder = LauncherUtils.getHiddenRecycleBin();
            if (LauncherUtils.hasPermissions(mContext, MainActivity.STORAGE_PERMISSION) || LauncherUtils.hasPermissions(mContext, STORAGE_PERMISSION_33)) {
                File[] fileList = recycleBinFolder.listFiles();

                if (fileList != null) {
                    if (fileList.length != 0)
                        isEmpty[0] = false;
                }
            }
            runOnUiThread(() -> callback.onResult(isEmpty[0]));
        }).start();
    }


    /**
     * A non-null icon replaces the default drawable in both states. The "no notifications" text is
     * shown only when notification access is enabled. The empty branch never hides it.
     */
    public void checkIfNotiPresent(Drawable icon) {
        if (notificationList.isEmpty() && mediaNotificationList.isEmpty()) {
            if (icon != null)
                iv_action_center.setImageDrawable(icon);
            else
                iv_action_center.setImageResource(R.drawable.noti_normal);
            if (LauncherUtils.checkNotificationEnabled(mContext))
                tv_noNotification.setVisibility(View.VISIBLE);

        } else {
            if (icon != null)
                iv_action_center.setImageDrawable(icon);
            else
                iv_action_center.setImageResource(R.drawable.noti_fill);
            tv_noNotification.setVisibility(View.GONE);

        }
    }

    /**
     * Clears the badge count of every desktop item matching name and pkg, both in the database and
     * in the live desktop views. Nothing happens when no stored item matches.
     */
    public void clearNoti(String name, String pkg, boolean isRemove) {
        if (!executor.isShutdown() && !executor.isTerminated()) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    List<DesktopItem> viewItem = FileExplorerApp.getDatabase().viewItemDao().getItemByPkg(name, pkg, "Desktop");
                    if (!viewItem.isEmpty()) {
                        for (int i = 0; i < viewItem.size(); i++) {
                            final DesktopItem obj = viewItem.get(i);
                            if (obj != null && obj.noti_count > 0) {
                                viewItem.get(i).noti_count = 0;
                                try {
                                    FileExplorerApp.getDatabase().viewItemDao().update(viewItem.get(i));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        DesktopPagerAdapter desktopViewPagerAdapter = MainActivity.this.desktopViewPagerAdapter;
                                        if (desktopViewPagerAdapter != null && desktopViewPagerAdapter.views != null) {
                                            for (int adapterPos = 0; adapterPos < desktopViewPagerAdapter.views.size(); adapterPos++) {
                                                DesktopView desktopView = desktopViewPagerAdapter.views.get(adapterPos);
                                                if (desktopView != null && desktopView.mViews != null) {
                                                    for (int viewPos = 0; viewPos < desktopView.mViews.size(); viewPos++) {
                                                        if (desktopView.mViews.get(viewPos) != null && desktopView.mViews.get(viewPos).type.equals("AppIcon")) {
                                                            // A live icon matches only on both package and user,
                                                            // so the same app installed for another profile
                                                            // keeps its badge.
                                                            if (desktopView.mViews.get(viewPos).pkg.equals(obj.pkg) && desktopView.mViews.get(viewPos).isCurrentUser == obj.isCurrentUser) {
                                                                desktopView.mViews.get(viewPos).noti_count = 0;
                                                                desktopView.invalidate();
                                                                // Stops at the first matching icon on each page.
                                                                // Later duplicates on the same page keep their
                                                                // count.
                                                                break;
                                                            }
                                                        }

                                                    }
                                                }

                                            }
                                        }

                                    }
                                });
                            }
                        }

                        if (isRemove) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Walks backwards so removing an entry does not shift the
                                    // indices still to be visited. Matching uses the first stored
                                    // item's package.
                                    for (int i = notificationList.size() - 1; i >= 0; i--) {
                                        if (notificationList.get(i).pack.equals(viewItem.get(0).pkg)) {
                                            if (NotificationService.getInstance() != null)
                                                NotificationService.getInstance().cancelNotificationById(notificationList.get(i).key);
                                            notificationList.remove(i);
                                        }
                                    }
                                    notificationAdapter.notifyDataSetChanged();
                                    checkIfNotiPresent(null);
                                }
                            });
                        }

                    }

                }
            });
        }

    }


    /**
     * Every message is prefixed with "Error: ".
     */
    void complain(String message) {
        alert("Error: " + message);
    }


    /**
     * The widget manager is initialised on first use. A widget that declares a configure activity
     * is sent there under request code 17. Any other widget is added straight away.
     */
    public void configureWidget() {
        if (mAppWidgetManager == null)
            initAppWidget();
        if (appWidgetInfo != null && appWidgetInfo.configure != null) {
            try {
                mAppWidgetHost.startAppWidgetConfigureActivityForResult(this, appWidgetId, 0, LauncherConstants.REQUEST_CREATE_APPWIDGET, null);
            } catch (SecurityException ex) {
                // Shown when the system refuses to start the widget's configuration activity.
                Toast.makeText(mContext, R.string.widget_permission_toast, Toast.LENGTH_LONG).show();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            addWidget(appWidgetInfo, appWidgetId);
        }
    }


    /**
     * Always returns the given layout, never the host view. If the id has no provider info, the
     * layout comes back unchanged. If creating the view fails, a red "Widget Error" label is added
     * in its place.
     */
    public View createWidget(int appWidgetId, LinearLayout linearLayout) {

        // The widget host is created on first use if initAppWidget has not run yet.
        if (mAppWidgetManager == null || mAppWidgetHost == null)
            initAppWidget();

        AppWidgetProviderInfo appWidgetInfo =
                mAppWidgetManager.getAppWidgetInfo(appWidgetId);

        if (appWidgetInfo != null) {
            try {
                Context context = getBaseContext();
                CustomAppWidgetView hostView = (CustomAppWidgetView) mAppWidgetHost.createView(context, appWidgetId, appWidgetInfo);
                hostView.setAppWidget(appWidgetId, appWidgetInfo);

                hostView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                hostView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        desktopView.systemWidgetTouch(v, event);
                        // Returning false lets the widget still handle the touch after the desktop
                        // has seen it.
                        return false;
                    }
                });

                linearLayout.addView(hostView);

                return linearLayout;
            } catch (Exception e) {
                TextView textView = new TextView(this);
                textView.setText("Widget Error");
                textView.setTextColor(Color.RED);
                textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.addView(textView);
                e.printStackTrace();

                return linearLayout;
            }
        }
        return linearLayout;
    }


    /**
     * Deletes the contents of a folder depth-first, then the folder itself. Above Android Q it
     * works through DocumentFile grants; on older versions it uses plain File calls. Each removed
     * item is passed to LauncherUtils.scanFiles so the media index drops it.
     */
    public void deleteDirectoryAndFile(File target) {
        if (target.exists()) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                DocumentFile documentFile = LauncherUtils.getSubDirectoryDocumentFile(mContext, target);
                if (documentFile != null)
                    for (DocumentFile child : documentFile.listFiles()) {
                        String path = UriPathUtils.getFullPathFromTreeUri(child.getUri(), mContext);
                        // Children whose tree URI cannot be turned into a file path are skipped
                        // and left in place.
                        if (path != null) {
                            File f = new File(path);
                            // Check if the current file is a directory
                            if (child.isDirectory()) {
                                // Recursively delete subdirectories
                                deleteDirectoryAndFile(f);
                            } else {
                                // Delete the file if it's not a directory
                                if (child.delete()) {
                                    LauncherUtils.scanFiles(this,f);
                                }
                            }
                        }
                    }

            } else {

                File[] files = target.listFiles();

                // If the folder cannot be listed, the method returns here, before the folder
                // itself is deleted or scanned.
                if (files == null) return;
                for (File file : files) {
                    // Check if the current file is a directory
                    if (file.isDirectory()) {
                        // Recursively delete subdirectories
                        deleteDirectoryAndFile(file);
                    } else {
                        // Delete the file if it's not a directory
                        try {
                            FileUtils.forceDelete(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The scan runs whether or not forceDelete succeeded; a failure is only
                        // printed.
                        LauncherUtils.scanFiles(this,file);
                    }
                }
            }
            // The hidden recycle bin is emptied but never removed itself, so it stays available.
            // Any other folder is deleted once its children are gone.
            if (!target.getName().equals(LauncherUtils.getHiddenRecycleBin().getName())) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    DocumentFile documentFile = LauncherUtils.getDocumentFileIfAllowedToWrite(target, mContext);
                    if (documentFile != null) documentFile.delete();
                } else target.delete();
                LauncherUtils.scanFiles(this,target);
            }

        }
    }


    /**
     * Both panes always get the same cut/copy flag; a pane that does not exist yet is skipped.
     */
    public void enableDisableFragmentToolbar(boolean enable) {
        if (enable) {
            if (myFragTwo != null) {
                myFragTwo.cutCopyFlag = true;
                myFragTwo.enableDisableToolbar();
            }
            if (myFragOne != null) {
                myFragOne.cutCopyFlag = true;
                myFragOne.enableDisableToolbar();
            }
        } else {
            if (myFragTwo != null) {
                myFragTwo.cutCopyFlag = false;
                myFragTwo.enableDisableToolbar();
            }
            if (myFragOne != null) {
                myFragOne.cutCopyFlag = false;
                myFragOne.enableDisableToolbar();
            }
        }
    }


    /**
     * On API 33 and above the media read permissions are requested instead of the storage ones;
     * both use request code 38 (EXPLORER_STORAGE_PERMISSION_REQUEST), whose grant opens the
     * explorer. The count increases before the lock check, so opening counts even when the PIN
     * dialog is shown.
     */
    public void fileExplorerClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!LauncherUtils.hasPermissions(mContext, STORAGE_PERMISSION_33)) {
                EasyPermissions.requestPermissions(mContext, getString(R.string.rationale_storage), LauncherConstants.EXPLORER_STORAGE_PERMISSION_REQUEST, STORAGE_PERMISSION_33);
            } else {
                increaseCount();
                if(LauncherPreferences.getLockFileManager(this)){
                    new AppActionDialog(this,null, "file_manager_pin").showDialog();
                }else fragmentTransaction("This PC","");
            }

        } else {
            if (!LauncherUtils.hasPermissions(mContext, STORAGE_PERMISSION)) {
                EasyPermissions.requestPermissions(mContext, getString(R.string.rationale_storage), LauncherConstants.EXPLORER_STORAGE_PERMISSION_REQUEST, STORAGE_PERMISSION);
            } else {
                increaseCount();
                if(LauncherPreferences.getLockFileManager(this)){
                    new AppActionDialog(this,null, "file_manager_pin").showDialog();
                }else fragmentTransaction("This PC","");            }
        }
    }

    /**
     * The first call fills pane one at full width: weight 2 against 0. The second call fills pane
     * two and splits the panes 1:1. Once both exist, later calls only show both panes again,
     * without creating a fragment or using the new name and path.
     */
    public void fragmentTransaction(String frag_name, String path) {
        requestNewInterstitial();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("name", frag_name);
        bundle.putString("path", path);

        // The banner shows only when ads are neither removed nor unlocked and are enabled in
        // preferences. Otherwise the container is hidden and emptied.
        if (!isAdRemoved && !isAllUnlocked && LauncherPreferences.getIsAdEnabled(this)) {
            displayBanner();
        } else {
            adContainer.setVisibility(View.GONE);
            adContainer.removeAllViews();
        }

        if (myFragOne == null) {

            myFragOne = new FileExplorerFragment();
            myFragOne.setArguments(bundle);
            fragmentTransaction.replace(fragment_one_layout.getId(), myFragOne, "fragment1");
            fragmentTransaction.addToBackStack(null);
            // commitAllowingStateLoss lets the transaction go through even after the activity's
            // state has been saved, instead of throwing.
            fragmentTransaction.commitAllowingStateLoss();
            // A pending cut or copy selection enables paste in the newly created pane.
            if (selectedFileEnteries != null) myFragOne.cutCopyFlag = true;
            if (myFragTwo == null) {

                fragment_one_layout.setVisibility(View.VISIBLE);
                fragment_two_layout.setVisibility(View.GONE);

                setFragmentWeight(fragment_one_layout, 2f);
                setFragmentWeight(fragment_two_layout, 0);
            } else {
                fragment_one_layout.setVisibility(View.VISIBLE);
                fragment_two_layout.setVisibility(View.VISIBLE);

                setFragmentWeight(fragment_one_layout, 1f);
                setFragmentWeight(fragment_two_layout, 1f);
            }

        } else if (myFragTwo == null) {

            myFragTwo = new FileExplorerFragment();
            myFragTwo.setArguments(bundle);
            fragmentTransaction.replace(fragment_two_layout.getId(), myFragTwo, "fragment2");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commitAllowingStateLoss();
            if (selectedFileEnteries != null) {
                myFragTwo.cutCopyFlag = true;
            }
            if (myFragOne == null) {

                fragment_one_layout.setVisibility(View.GONE);
                fragment_two_layout.setVisibility(View.VISIBLE);

                setFragmentWeight(fragment_one_layout, 0);
                setFragmentWeight(fragment_two_layout, 2f);
            } else {
                fragment_one_layout.setVisibility(View.VISIBLE);
                fragment_two_layout.setVisibility(View.VISIBLE);

                setFragmentWeight(fragment_one_layout, 1f);
                setFragmentWeight(fragment_two_layout, 1f);
            }

        } else {
            fragment_one_layout.setVisibility(View.VISIBLE);
            fragment_two_layout.setVisibility(View.VISIBLE);

            setFragmentWeight(fragment_one_layout, 1f);
            setFragmentWeight(fragment_two_layout, 1f);
        }

        rl_viewpager.setVisibility(View.GONE);
        fragment_layout.setVisibility(View.VISIBLE);

    }

    /**
     * Returns 0, the manual brightness mode, if the setting cannot be read.
     */
    public int getBrightMode() {
        int brightMode = 0;
        try {
            brightMode = Settings.System.getInt(
                    getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return brightMode;
    }

    public void getMaxBrightness() {
        // Element 1 of the array from getMaxMinBrightness sets the slider's upper bound.
        maxBrightness = LauncherUtils.getMaxMinBrightness()[1];
        sb_brightness.setMax(maxBrightness);
    }

    public void getMaxVolume() {
        // maximum volume of the music stream
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // setting the slider bar to the correct level
        sb_sound.setMax(maxVolume);
        sb_sound.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /**
     * Clears the list on the calling thread, loads all theme rows on a background thread, then
     * searches on the UI thread. An entry matches only if both its package and its non-null info
     * match. With no match the callback still fires with 0, the same as a match on the first
     * entry.
     */
    public void getThemeIconIndex(AppDetail appDetail, ThemeIndexCallback callbackIndex) {
        themeInfo.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                themeInfo.addAll(FileExplorerApp.getDatabase().themeInfoDAO().getAll());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int index = 0;
                        for (int i = 0; i < themeInfo.size(); i++) {
                            if (themeInfo.get(i).getPkgName().equals(appDetail.pkg)
                                    && themeInfo.get(i).getInfo() != null
                                    && themeInfo.get(i).getInfo().equals(appDetail.activityInfoName)) {
                                index = i;
                                break;
                            }
                        }
                        callbackIndex.onOk(index);
                    }
                });
            }
        }).start();
    }

    /**
     * The view is hidden after a fixed 300 ms delay, while the menu flag is cleared when the
     * animation ends.
     */
    public void hideActionCenterMenu() {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate_in);
        ll_action_center_container.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnyMenuOpen = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ll_action_center_container.postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_action_center_container.setVisibility(View.GONE);
                ll_action_center_container.clearAnimation();
            }
        }, 300);
    }

    /**
     * Uses the same 300 ms hide delay as hideActionCenterMenu.
     */
    public void hideCalendar() {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_in);
        ll_hidden_calendar.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnyMenuOpen = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ll_hidden_calendar.postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_hidden_calendar.setVisibility(View.GONE);
                ll_hidden_calendar.clearAnimation();
            }
        }, 300);
    }



    /**
     * Unlike the other menus, this one hides in onAnimationEnd. There it also picks a new random
     * image, if a folder and images are set, and clears the search text.
     */
    public void hideStartMenu() {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate_in);
        startMenu.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnyMenuOpen = false;
                if (image_folder_uri != null && !image_folder_uri.isEmpty() && !imageUris.isEmpty())
                    setRandomImage();
                startMenu.setVisibility(View.GONE);
                if (searchBar != null) searchBar.setText("");
                startMenu.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * count is static, so it is shared across instances and persisted on every increase.
     */
    public void increaseCount() {
        int c = ++count;
        LauncherPreferences.setAdCount(mContext, c);
    }

    public void initAppWidget() {
        try {
            mAppWidgetManager = AppWidgetManager.getInstance(this);
            // The host is created with id 15 and starts listening right away. A failure is only
            // printed, so the fields can remain null.
            mAppWidgetHost = new LauncherAppWidgetHost(this, this, 15);
            mAppWidgetHost.startListening();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The client is built once and reused; each call starts a new connection. If setup does not
     * return OK, loadData runs instead of the purchase queries.
     */
    public void initializeBilling() {
        if (billingClient == null) {

            PendingPurchasesParams pendingPurchasesParams =
                    PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();

            billingClient = BillingClient.newBuilder(mContext)
                    .enablePendingPurchases(pendingPurchasesParams)
                    .setListener(this).build();
        }
        // establish connection with BillingClient
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    getPurchasedItems();
                    querySKUDetails();
                } else {
                    loadData();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });

    }

    /**
     * A missing value defaults to 0 and is shown as off. On plays the start to mid segment; off
     * plays mid to end.
     */
    public void isAirplaneModeOn() {
        if (Settings.System.getInt(getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1) {

            setRippleBg(ll_airplane, LauncherUtils.setRippleDrawableOn(mContext));
            tv_airplane.setTextColor(Color.WHITE);
            LauncherUtils.setLottieAnimColor(lottieAirplane, -1);
            lottieAirplane.setMinAndMaxFrame("start", "mid", false);
            lottieAirplane.playAnimation();

        } else {

            setRippleBg(ll_airplane, LauncherUtils.setRippleDrawableOff(mContext));
            tv_airplane.setTextColor(Color.WHITE);
            LauncherUtils.setLottieAnimColor(lottieAirplane, -1);
            lottieAirplane.setMinAndMaxFrame("mid", "end", false);
            lottieAirplane.playAnimation();


        }
    }

    /**
     * Despite the name, this flips the system auto-rotate setting. When it is on, it is turned off
     * and the tile shows off; when off, it is turned on. The animation plays from start to mid
     * when switching off, and from mid to end when switching on.
     */
    public void isAutoRotateOn() {
        if (Settings.System.getInt(
                getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {

            LauncherUtils.setAutoOrientationEnabled(mContext, false);
            setRippleBg(ll_rotate, LauncherUtils.setRippleDrawableOff(mContext));
            LauncherUtils.setLottieAnimColor(lottieRotate, -1);
            tv_rotate.setTextColor(Color.WHITE);
            lottieRotate.setMinAndMaxFrame("start", "mid", false);
            lottieRotate.playAnimation();

        } else {

            LauncherUtils.setAutoOrientationEnabled(mContext, true);
            setRippleBg(ll_rotate, LauncherUtils.setRippleDrawableOn(mContext));
            LauncherUtils.setLottieAnimColor(lottieRotate, -1);
            tv_rotate.setTextColor(Color.WHITE);
            lottieRotate.setMinAndMaxFrame("mid", "end", false);
            lottieRotate.playAnimation();

        }
    }

    /**
     * Location counts as on if either the GPS or the network provider is enabled. Any exception
     * while reading them shows the tile as off. animationFlag only controls whether the animation
     * plays, not which state is shown.
     */
    public void isLocationOn(boolean animationFlag) {
        try {
            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = false;
            boolean network_enabled = false;

            if (lm != null) {
                gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            }

            if (gps_enabled || network_enabled) {

                setRippleBg(ll_location, LauncherUtils.setRippleDrawableOn(mContext));
                tv_location.setTextColor(Color.WHITE);
                LauncherUtils.setLottieAnimColor(lottieLocation, -1);
                if (animationFlag) lottieLocation.playAnimation();


            } else {

                setRippleBg(ll_location, LauncherUtils.setRippleDrawableOff(mContext));
                tv_location.setTextColor(Color.WHITE);
                LauncherUtils.setLottieAnimColor(lottieLocation, -1);
                if (animationFlag) lottieLocation.playAnimation();


            }
        } catch (Exception e) {
            setRippleBg(ll_location, LauncherUtils.setRippleDrawableOff(mContext));
            tv_location.setTextColor(Color.WHITE);
            LauncherUtils.setLottieAnimColor(lottieLocation, -1);
            if (animationFlag) lottieLocation.playAnimation();
        }


    }

    /**
     * Only shows the current rotation state, without changing it or playing. The frame "end" shows
     * on and "mid" shows off, matching where the toggle animations in isAutoRotateOn stop.
     */
    public void isRotationOn() {
        if (LauncherUtils.isRotationOn(this)) {
            setRippleBg(ll_rotate, LauncherUtils.setRippleDrawableOn(mContext));
            LauncherUtils.setLottieAnimColor(lottieRotate, -1);
            tv_rotate.setTextColor(Color.WHITE);
            lottieRotate.setMinAndMaxFrame("end");
        } else {
            setRippleBg(ll_rotate, LauncherUtils.setRippleDrawableOff(mContext));
            LauncherUtils.setLottieAnimColor(lottieRotate, -1);
            tv_rotate.setTextColor(Color.WHITE);
            lottieRotate.setMinAndMaxFrame("mid");
        }
    }

    /**
     * When isInstalled is false, the app is started through LauncherApps with the user handle
     * stored under userId. Nothing happens if that id has no entry, and com is null when clazz is
     * null.
     */
    public void launchApp(String pkg, String clazz, String userId, boolean isInstalled) {
        if (!isInstalled) {
            ComponentName com = null;

            if (clazz != null) {
                com = new ComponentName(pkg, clazz);
            }

            LauncherApps launcher = (LauncherApps) getSystemService(LAUNCHER_APPS_SERVICE);
            AppIconData appIconData = userManagerHashMap.get(userId);
            if (appIconData != null)
                launcher.startMainActivity(com, appIconData.getRealHandle(), null, null);

        } else {
            // For the current user, the package's launch intent is tried first, then an explicit
            // component, then AppIconDialog if neither exists.
            if (pkg != null) {
                Intent launched = getPackageManager().getLaunchIntentForPackage(pkg);
                if ((launched == null) && (clazz != null)) {
                    launched = new Intent();
                    launched.setComponent(new ComponentName(pkg, clazz));
                }
                if (launched != null) {
                    try {
                        startActivity(launched);
                    } catch (Exception e) {
                        Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    }
                } else {
                    new AppIconDialog(this, pkg, R.drawable.transparent, "", true).showDialog();
                }
            } else {

                Toast.makeText(mContext, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
            }
        }
        // The counter increases on every call, whatever the outcome of the launch.
        increaseCount();

    }

    public void launchTaskBarApp(int id) {
        try {
            // A package name that splits into exactly two dot-separated parts always goes through
            // launchApp. For example, "a.b" has 2 parts and "a.b.c" has 3. Any other name with a
            // non-empty activity name starts that component directly, without a user handle.
            if (taskBar_list.get(id).getPkg().split("\\.").length != 2) {
                if (taskBar_list.get(id).getInfoName() == null || taskBar_list.get(id).getInfoName().isEmpty()) {
                    launchApp(taskBar_list.get(id).getPkg(), taskBar_list.get(id).getInfoName(), taskBar_list.get(id).getUserId(), taskBar_list.get(id).isCurrentUser());
                } else {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(taskBar_list.get(id).getPkg(), taskBar_list.get(id).getInfoName()));
                    startActivity(intent);
                    increaseCount();
                }

            } else
                launchApp(taskBar_list.get(id).getPkg(), taskBar_list.get(id).getInfoName(), taskBar_list.get(id).getUserId(), taskBar_list.get(id).isCurrentUser());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "camera" is a pseudo-package for the camera tile. Every other entry is launched by its
     * package and activity name.
     */
    public void lifeAtGlanceAppClickListener(AppDetail appDetail) {
        if (appDetail.pkg.equals("camera")) {
            // Counted before the launch attempt, so a failed camera start still counts.
            increaseCount();
            try {
                // A camera app chosen by the user takes precedence over the built-in picker
                if (!sharedPreferences.getString("camera_pkg", "").isEmpty()) {
                    // getLaunchIntentForPackage gives null when the saved package has no launcher
                    // entry. Copying a null intent throws, so a stale choice falls into the catch
                    // and shows the toast. This path returns without hiding the start menu.
                    startActivity(new Intent(getPackageManager().getLaunchIntentForPackage(sharedPreferences.getString("camera_pkg", ""))));
                    return;
                }
                ImagePicker.Companion.with(this).cameraOnly().start();
                hideStartMenu();
            } catch (Exception e) {
                // The toast is skipped when the activity is closing or gone, since there is no
                // live window to show it in.
                if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed()) {
                    Toast.makeText(mContext, "Camera is not available", Toast.LENGTH_SHORT).show();
                }
            }
            return;
        }
        try {
            // These labels are started by explicit component instead of through launchApp. The
            // label match is exact, so a differently spelled or translated label takes the
            // launchApp path.
            if (!appDetail.label.equals("Contacts") && !appDetail.label.equals("Dialler") && !appDetail.label.equals("Phone") && !appDetail.label.equals("Voice Search") && !appDetail.label.equals("Google")) {
                launchApp(appDetail.pkg, appDetail.activityInfoName, appDetail.userId, appDetail.isCurrentUser);
            } else {
                Intent dialerIntent = new Intent();
                dialerIntent.setComponent(new ComponentName(appDetail.pkg, appDetail.activityInfoName));
                startActivity(dialerIntent);
                increaseCount();
            }
            hideStartMenu();
        } catch (Exception e) {
            // Any launch failure, such as an uninstalled or disabled component, opens the
            // unavailable dialog instead of crashing.
            new AppUnavailableDialog(this, appDetail.pkg, appDetail.image, "", true).showDialog();
        }
    }

    public void listClickListener(int position) {
        try {
            // position refers to the filtered appList currently shown, not to apps.
            AppDetail appDetail = appList.get(position);
            if (!appDetail.label.equals("Contacts") && !appDetail.label.equals("Dialler") && !appDetail.label.equals("Phone") && !appDetail.label.equals("Voice Search") && !appDetail.label.equals("Google")) {
                launchApp(appDetail.pkg, appDetail.activityInfoName, appDetail.userId, appDetail.isCurrentUser);
            } else {
                Intent dialerIntent = new Intent();
                dialerIntent.setComponent(new ComponentName(appDetail.pkg, appDetail.activityInfoName));
                startActivity(dialerIntent);
                increaseCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        hideStartMenu();
        // Clearing the search text makes the watcher restore the full sorted list.
        searchBar.setText("");
    }

    /**
     * index is the chosen menu entry: 0 uninstall, 1 desktop shortcut, 2 hide or unhide, 3 lock or
     * unlock, 4 system app info.
     */
    public void listLongClickShowPopup(AppDetail appDetail, int index, int position) {
        switch (index) {
            case 0:
                if (appDetail.isLocked) {
                    // A locked app is not uninstalled directly; the request goes through
                    // AppActionDialog with no list position (-1).
                    new AppActionDialog(mContext, appDetail, -1,
                            "uninstall_app", null).showDialog();
                } else {
                    // Kept so the uninstall result can be matched to this entry.
                    appToBeDeleted = appDetail;
                    uninstallApp(appDetail.pkg, null);
                }
                searchBar.clearFocus();
                hideStartMenu();
                break;
            case 1:
                getViewItem(appDetail, new ViewItemCallback() {
                    @Override
                    public void onResult(ViewItem viewItem) {
                        addShortcut(viewItem, null);
                    }
                });
                break;
            case 2:
                if (!appDetail.isHidden) {
                    // Hiding needs an app PIN. With no PIN set, the PIN setup dialog opens instead
                    // and nothing is hidden.
                    if (!LauncherPreferences.getAppPin(mContext).isEmpty()) {
                        getViewItem(appDetail, new ViewItemCallback() {
                            @Override
                            public void onResult(ViewItem viewItemHidden) {
                                DesktopUtil.getData(mContext, "Hidden Apps", view_pager_desktop.getCurrentItem(), new ResultCallback() {
                                    @Override
                                    public void onResult(ArrayList<ViewItem> viewItems) {
                                        // The "Hidden Apps" folder takes new items only while it
                                        // has fewer than 20. A 21st hidden app still leaves the
                                        // list but gets no folder icon.
                                        if (viewItems.size() < 20)
                                            DesktopUtil.addToFolder(mContext, "Hidden Apps", viewItemHidden, null);
                                    }
                                });
                            }
                        });
                        // Removed right away so the row disappears before loadApps rebuilds the
                        // list.
                        appList.remove(position);
                        final HiddenAppPackage hiddenAppPackageTable = new HiddenAppPackage();
                        hiddenAppPackageTable.setHiddenAppPackageTable(appDetail.label, appDetail.pkg, appDetail.isCurrentUser);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    FileExplorerApp.getDatabase().hiddenAppPackageDAO().insert(hiddenAppPackageTable);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                hiddenApps.clear();
                                // The in-memory hidden list is reloaded from the table, so it
                                // matches the database rather than being patched by hand; the
                                // list is rebuilt only then, so the app does not come back.
                                hiddenApps.addAll(FileExplorerApp.getDatabase().hiddenAppPackageDAO().getAll());
                                runOnUiThread(() -> loadApps(null));
                            }
                        }).start();
                        hideDesktopShortcuts(appDetail);
                    } else {
                        new SetPinDialog(mContext,
                                "set_pin").showDialog();
                    }
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Unhiding removes this package's desktop items, using the
                            // "exclude_locked_folder" mode. It then deletes the hidden-table row
                            // and reloads the list on the UI thread after both deletes.
                            FileExplorerApp.getDatabase().viewItemDao().deleteItemByPkg(appDetail.pkg, "exclude_locked_folder");
                            FileExplorerApp.getDatabase().hiddenAppPackageDAO().deleteItem(appDetail.pkg, appDetail.isCurrentUser);
                            hiddenApps.clear();
                            hiddenApps.addAll(FileExplorerApp.getDatabase().hiddenAppPackageDAO().getAll());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadApps(null);
                                }
                            });
                        }
                    }).start();
                }
                break;
            case 3:
                if (!appDetail.isLocked) {
                    if (!LauncherPreferences.getAppPin(mContext).isEmpty()) {
                        new AppActionDialog(mContext, appDetail, position,
                                "lock_app", null).showDialog();
                    } else {
                        new SetPinDialog(mContext,
                                "set_pin").showDialog();
                    }
                } else {
                    new AppActionDialog(mContext, appDetail, position,
                            "unlock_app", null).showDialog();
                }
                break;
            case 4:
                try {
                    final Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    i.setData(Uri.parse("package:" + appDetail.pkg));
                    startActivity(i);
                } catch (Exception e) {
                    try {
                        // Fallback for devices that cannot open the per-app details screen: the
                        // general app list. If that fails too, only a toast is shown.
                        Intent openAppDetailsIntent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                        startActivity(openAppDetailsIntent);
                    } catch (Exception ex) {
                        Toast.makeText(mContext, getString(R.string.mobile_doesnt_allow), Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * isAppInstall is a nullable Boolean; only TRUE triggers the promotion handling below, and
     * null or false skip it. The activity-list queries run off the UI thread.
     */
    public void loadApps(final Boolean isAppInstall) {
        if (!isThreadWorking) {
            isThreadWorking = true;
            isAppLoadingFirstTime = sharedPreferences.getBoolean("isAppLoadingFirstTime", true);
            new Thread(new Runnable() {
                public void run() {
                    try {
                        getPackageManager();
                        if (apps != null) {
                            apps.clear();
                        }
                        if (allApps != null) {
                            allApps.clear();
                        }
                        if (!userManagerHashMap.isEmpty()) {
                            userManagerHashMap.clear();
                        }
                        if (!appDetailHashMap.isEmpty()) {
                            appDetailHashMap.clear();
                        }
                        final UserManager userManager = (UserManager) getSystemService(USER_SERVICE);
                        LauncherApps launcherApps = (LauncherApps) getSystemService(LAUNCHER_APPS_SERVICE);
                        if (userManager != null) {
                            // Every user profile is scanned, so apps in other profiles appear too,
                            // each tagged with its profile data.
                            for (android.os.UserHandle userHandle : userManager.getUserProfiles()) {
                                final AppIconData appIconData = new AppIconData(userManager.getSerialNumberForUser(userHandle), userHandle);
                                if (launcherApps != null) {
                                    // A null package asks LauncherApps for every launcher activity
                                    // in that profile.
                                    for (LauncherActivityInfo activityInfo : launcherApps.getActivityList(null, userHandle)) {
                                        android.content.pm.ApplicationInfo info = activityInfo.getApplicationInfo();
                                        // The key starts as "(none)://" + package + '/' +
                                        // activity, for example "(none)://a.b/a.b.Main", before
                                        // the profile suffix is added. It keys userManagerHashMap,
                                        // so each entry maps back to the profile it was listed
                                        // under.
                                        String userId = "(none)://" + info.packageName + '/' + activityInfo.getName();
                                        userId = appIconData.addUserSuffixToString(userId, '/');
                                        AppDetail appDetail = new AppDetail();
                                        appDetail.userId = userId;
                                        appDetail.label = activityInfo.getLabel().toString();
                                        appDetail.pkg = info.packageName;
                                        appDetail.activityInfoName = activityInfo.getName();
                                        appDetail.isSorted = false;
                                        appDetail.isCurrentUser = appIconData.isCurrentUser();
                                        userManagerHashMap.put(userId, appIconData);
                                        addAppsToList(appDetail);
                                    }
                                }
                            }
                        }
                        // Sorted off the UI thread; appList itself is only touched inside
                        // runOnUiThread below.
                        final ArrayList<AppDetail> sortedAppList = LauncherUtils.sortAppsAlphabetically(apps);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                appList.clear();
                                appList.addAll(sortedAppList);
                                if (startMenuAppsRecyclerViewAdapter != null) {
                                    startMenuAppsRecyclerViewAdapter.notifyDataSetChanged();
                                }
                                // Cleared only here, after the swap, so a new load cannot start
                                // while the adapter still shows the old list.
                                isThreadWorking = false;
                                if (isAppInstall != null && isAppInstall && promotionAppPkg != null) {
                                    final String installedPkg = promotionAppPkg;
                                    // The pending promotion package is used once. It is cleared
                                    // before the lookup, so a second install event does not repeat
                                    // it.
                                    promotionAppPkg = null;
                                    // Submitting to a shut-down executor would throw, so the work
                                    // is skipped in that case.
                                    if (!executor.isShutdown() && !executor.isTerminated()) {
                                        executor.submit(new Runnable() {
                                            @Override
                                            public void run() {
                                                ViewItem viewItem = null;
                                                for (int i = 0; i < apps.size(); i++) {
                                                    if (apps.get(i) != null && installedPkg.equals(apps.get(i).pkg)) {
                                                        viewItem = new ViewItem(apps.get(i).label, "AppIcon", apps.get(i).pkg, apps.get(i).activityInfoName, apps.get(i).isHidden
                                                                , view_pager_desktop.getCurrentItem());
                                                        break;
                                                    }
                                                }
                                                if (viewItem != null) {
                                                    // An existing "AppAdIcon" entry for the same package
                                                    // is turned into the real app item in place, keeping
                                                    // its desktop slot. Only the first match is updated.
                                                    List<DesktopItem> adDesktopItems = FileExplorerApp.getDatabase().viewItemDao().getAdItemByPkg(viewItem.pkg, "AppAdIcon");
                                                    if (!adDesktopItems.isEmpty()) {
                                                        DesktopUtil.updateDBItem(adDesktopItems.get(0), viewItem);
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                callDesktopRefresh();
                                                            }
                                                        });
                                                    }
                                                    String pkg = viewItem.pkg;
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Runs only while ads are enabled. It starts the
                                                            // alarm with 1L, turns ads off and saves the
                                                            // package, so the step happens once per enabled
                                                            // period.
                                                            if (LauncherPreferences.getIsAdEnabled(mContext)) {
                                                                LauncherUtils.startAlarm(mContext, 1L, true);
                                                                LauncherPreferences.setIsAdEnabled(mContext, false);
                                                                editor.putString("promotionAppPkg", pkg);
                                                                editor.apply();
                                                            }
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    void loadData() {
        isAdRemoved = LauncherPreferences.getIsAdRemoved(mContext);
        // Read from this activity's private preference file, not from sharedPreferences.
        isAllUnlocked = getPreferences(MODE_PRIVATE).getBoolean("isAllUnlocked", false);
        // Consent and ad setup run only when neither purchase flag is set; otherwise ads are
        // removed.
        if (!isAdRemoved && !isAllUnlocked) {
            List<String> testDeviceIds = Collections.singletonList("YOUR_TEST_DEVICE_ID");
            RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
            ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build();

            consentInformation = UserMessagingPlatform.getConsentInformation(this);
            consentInformation.requestConsentInfoUpdate(
                    this,
                    params,
                    new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                        @Override
                        public void onConsentInfoUpdateSuccess() {
                            // The consent information state was updated.
                            // You are now ready to check if a form is available.
                            if (consentInformation.isConsentFormAvailable()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadForm();
                                    }
                                });
                            }
                        }
                    },
                    new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                        @Override
                        public void onConsentInfoUpdateFailure(FormError formError) {
                        }
                    });
        } else {
            removeAds();
        }

    }

    public void loadForm() {
        UserMessagingPlatform.loadConsentForm(
                this,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
                        MainActivity.this.consentForm = consentForm;
                        // The form is shown only when consent is still REQUIRED. Otherwise it is
                        // kept in consentForm without being shown.
                        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            consentForm.show(
                                    MainActivity.this,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(FormError formError) {
                                            consentInformation.getConsentStatus();
                                        }
                                    });
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                    }
                }
        );
    }

    public void loadListView() {
        searchBar = findViewById(R.id.search_field);
        searchBar.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().isEmpty()) {
                    // The query is upper-cased before filtering.
                    getFilteredList(s.toString().toUpperCase());
                } else {
                    // An empty query restores the whole list, re-sorted from apps.
                    ArrayList<AppDetail> sortedList = LauncherUtils.sortAppsAlphabetically(apps);
                    appList.clear();
                    appList.addAll(sortedList);
                    startMenuAppsRecyclerViewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchBar.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    LauncherUtils.hideEditTextSoftKeyboard(mContext, searchBar);
                    searchBar.clearFocus();
                }
                // Returning false lets Enter and other keys continue to the EditText's normal
                // handling.
                return false;
            }
        });
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBar.requestFocus();
                InputMethodManager keyboard = (InputMethodManager)
                        getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
                if (keyboard != null) {
                    keyboard.showSoftInput(searchBar, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
        setGridViewSize();
        // rv_apps_list must already be bound before this runs. Each call adds one more spacing
        // decoration.
        rv_apps_list.addItemDecoration(new ItemSpacingDecoration(mContext, R.dimen.item_decoration_margin));
        startMenuAppsRecyclerViewAdapter = new StartMenuAppsAdapter(mContext, appList, userManagerHashMap, appDetailHashMap);
        rv_apps_list.setAdapter(startMenuAppsRecyclerViewAdapter);
    }

    /**
     * position is read against appList when the task runs, not when it is submitted.
     */
    public void lockApp(final AppDetail appDetail, final int position) {
        if (!executor.isShutdown() && !executor.isTerminated()) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    appList.get(position).isLocked = true;
                    DesktopUtil.lockUnlockDesktopApp(appDetail.label, appDetail.pkg, appDetail.isCurrentUser, true);
                    getViewItem(appDetail, new ViewItemCallback() {
                        @Override
                        public void onResult(ViewItem viewItem) {
                            DesktopUtil.getData(mContext, "Locked Apps", view_pager_desktop.getCurrentItem(), new ResultCallback() {

                                @Override
                                public void onResult(ArrayList<ViewItem> viewItems) {
                                    // Same limit of 20 as the "Hidden Apps" folder: at 20 items
                                    // the app is locked but gets no folder icon.
                                    if (viewItems.size() < 20)
                                        DesktopUtil.addToFolder(mContext, "Locked Apps", viewItem, null);
                                }
                            });
                        }
                    });
                    lockUnlockTaskbarItem(appDetail, true);
                    LockedApp[] lockedAppPackageTable = {new LockedApp()};
                    lockedAppPackageTable[0].setLockedAppPackageTable(appDetail.label, appDetail.pkg, appDetail.isCurrentUser);
                    try {
                        // An insert failure is only logged. The locked list below is still
                        // reloaded from the table.
                        FileExplorerApp.getDatabase().lockedAppPackageDAO().insert(lockedAppPackageTable);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    lockedApps.clear();
                    lockedApps.addAll(FileExplorerApp.getDatabase().lockedAppPackageDAO().getAll());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // View and adapter updates are posted to the UI thread because this
                            // task runs on the executor.
                            lockUnlockDesktopApp(appDetail, true, "is_lock_app");
                            startMenuAppsRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // taskbar app picked
            case LauncherConstants.APPS_LIST_ACTIVITY:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    boolean isTaskBar = data.getBooleanExtra("isTaskBar", false);
                    if (isTaskBar && data.getStringExtra("name") != null) {
                        // Submitting to a shut-down executor throws RejectedExecutionException, so
                        // once it is shut down the result is dropped instead.
                        if (!executor.isShutdown() && !executor.isTerminated()) {
                            executor.submit(new Runnable() {
                                @Override
                                public void run() {
                                    // An entry with the same package and activity means the app is
                                    // already pinned, and only a toast is shown. Otherwise any row
                                    // with the same name is deleted before the insert, so a name
                                    // never ends up with two rows.
                                    TaskBarApp taskBarApp = FileExplorerApp.getDatabase().taskBarAppDAO().getItem(data.getStringExtra("pkg"), data.getStringExtra("activity_info"));
                                    if (taskBarApp == null) {
                                        FileExplorerApp.getDatabase().taskBarAppDAO().deleteItem(data.getStringExtra("name"));
                                        taskBarApp = new TaskBarApp();
                                        taskBarApp.setTaskBarAppPackageTable(data.getStringExtra("userId"), data.getStringExtra("name"), data.getStringExtra("pkg"), data.getStringExtra("activity_info"), data.getBooleanExtra("isLocked", false), data.getBooleanExtra("isCurrentUser", true));
                                        try {
                                            FileExplorerApp.getDatabase().taskBarAppDAO().insert(taskBarApp);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Reloads the taskbar list after the insert so that
                                        // changeTaskBarIcons draws the new row.
                                        getTaskBarApps(new OkCallback() {
                                            @Override
                                            public void onOk() {
                                                changeTaskBarIcons();
                                            }
                                        });
                                    } else {
                                        // This runs on the executor thread, and a Toast has to be
                                        // shown from the UI thread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(mContext, getString(R.string.taskbar_item_already_present), Toast.LENGTH_LONG).show();
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                }
                break;
            // desktop settings
            case LauncherConstants.LAUNCHER_SETTINGS_ACTIVITY:
                // Runs whatever the result code is, whenever another screen has set the flag. The
                // show-hidden preference is read before loadApps so the list uses the new value.
                // The flag is cleared so the next return does not reload again.
                if (isReloadAppsAgain) {
                    isShowHiddenApp = LauncherPreferences.getShowHiddenApps(this);
                    loadApps(null);
                    isReloadAppsAgain = false;
                }
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.getExtras() != null && data.getExtras().getBoolean("isApplyDefaultTheme")) {
                        applyDefaultTheme(true);

                    }
                    if (data != null && data.getExtras() != null && data.getExtras().getBoolean("isRefreshGrid")) {
                        setFlags();
                        // Theme icon background and mask are only fetched once a theme package
                        // name and its resources are loaded.
                        if (pkgeName != null && resources != null) {
                            getThemeIconBgAndMask();
                        }
                        // Top margin is set before the grid is resized, in both the refresh and
                        // the grid-size branches.
                        setDesktopViewTopMargin();
                        refreshGridViewSize();

                    }
                    if (data != null && data.getExtras() != null && data.getExtras().getBoolean("isDesktopGridSizeChange")) {
                        if (pkgeName != null && resources != null) {
                            getThemeIconBgAndMask();
                        }
                        setDesktopViewTopMargin();
                        refreshGridViewSize();

                    }
                    if (data != null && data.getExtras() != null && data.getExtras().getBoolean("isAppGridSizeChange")) {

                        setGridViewSize();
                        // The adapter exists only once the start menu list has been built.
                        // notifyDataSetChanged redraws every item with the new icon width.
                        if (startMenuAppsRecyclerViewAdapter != null) {
                            startMenuAppsRecyclerViewAdapter.setIv_width();
                            startMenuAppsRecyclerViewAdapter.notifyDataSetChanged();
                        }

                    }
                    if (data != null && data.getExtras() != null) {
                        // the flag is read but the ad removal runs regardless of its value
                        data.getExtras().getBoolean("isRemoveAds");
                        onRemoveAdButtonClicked("no_ads");
                    }
                    if (data != null && data.getExtras() != null && data.getExtras().getBoolean("isDesktopTileEnabled")) {
                        isDesktopTileEnabled = LauncherPreferences.getIsDesktopTileEnabled(this);
                        callDesktopRefresh();
                    }

                }
                break;
            // widget configured or cancelled
            case LauncherConstants.REQUEST_CREATE_APPWIDGET:
                if (resultCode == Activity.RESULT_OK) {


                    if (data != null) {

                        int appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
                        // The widget manager is set up lazily. If initAppWidget still leaves it
                        // null, the configured widget is not added.
                        if (mAppWidgetManager == null) {
                            initAppWidget();
                        }
                        if (mAppWidgetManager != null) {
                            AppWidgetProviderInfo appWidgetInfo = mAppWidgetManager.getAppWidgetInfo(appWidgetId);

                            addWidget(appWidgetInfo, appWidgetId);
                        }
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (data != null) {
                        int appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
                        // A cancelled configuration frees the allocated widget id so it does not
                        // stay allocated with no view on the desktop.
                        if (appWidgetId != -1) {
                            if (mAppWidgetHost != null) {
                                mAppWidgetHost.deleteAppWidgetId(appWidgetId);
                            }
                        }

                    }
                }
                break;
            case LauncherConstants.THEME_ACTIVITY_CODE:
                if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null && data.getExtras().getBoolean("isApplyDefaultTheme")) {
                    applyDefaultTheme(true);
                }
                break;
            // SD card access for the file explorer
            case LauncherConstants.OPEN_DOCUMENT_TREE_ACTIVITY_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Uri treeUri = data.getData();
                    int takeFlags = (data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                    if (treeUri != null) {
                        // Persisting the grant keeps SD-card access across restarts. Both read and
                        // write are requested.
                        getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // With both panes open, a pending task in pane one takes precedence, and
                        // only one pending task is completed per grant. If the picked tree does
                        // not cover that pane's current directory, its pending task is set to ""
                        // so it is not retried.
                        if (myFragOne != null && myFragTwo != null) {
                            if (myFragOne.pendingTask != null && !myFragOne.pendingTask.isEmpty()) {
                                if (LauncherUtils.isUriPermissionGranted(mContext, myFragOne.currentDir)) {
                                    if (myFragOne != null) {
                                        myFragOne.completeSDCardsTask();
                                    }
                                } else {
                                    Toast.makeText(this, R.string.sd_card_permission, Toast.LENGTH_LONG).show();
                                    if (myFragOne != null) {
                                        myFragOne.pendingTask = "";
                                    }
                                }
                            } else if (myFragTwo.pendingTask != null && !myFragTwo.pendingTask.isEmpty()) {
                                if (LauncherUtils.isUriPermissionGranted(mContext, myFragTwo.currentDir)) {
                                    if (myFragTwo != null) {
                                        myFragTwo.completeSDCardsTask();
                                    }
                                } else {
                                    Toast.makeText(this, R.string.sd_card_permission, Toast.LENGTH_LONG).show();
                                    if (myFragTwo != null) {
                                        myFragTwo.pendingTask = "";
                                    }
                                }
                            }
                        } else if (myFragOne != null) {
                            if (LauncherUtils.isUriPermissionGranted(mContext, myFragOne.currentDir)) {
                                if (myFragOne != null) {
                                    myFragOne.completeSDCardsTask();
                                }
                            } else {
                                Toast.makeText(this, R.string.sd_card_permission, Toast.LENGTH_LONG).show();
                                if (myFragOne != null) {
                                    myFragOne.pendingTask = "";
                                }
                            }
                        } else if (myFragTwo != null) {
                            if (LauncherUtils.isUriPermissionGranted(mContext, myFragTwo.currentDir)) {
                                if (myFragTwo != null) {
                                    myFragTwo.completeSDCardsTask();
                                }
                            } else {
                                Toast.makeText(this, R.string.sd_card_permission, Toast.LENGTH_LONG).show();
                                if (myFragTwo != null) {
                                    myFragTwo.pendingTask = "";
                                }
                            }
                        }
                    }

                } else {
                    // A denied or cancelled grant clears the pending task in both panes.
                    Toast.makeText(this, R.string.sd_card_permission, Toast.LENGTH_LONG).show();
                    if (myFragOne != null) {
                        myFragOne.pendingTask = "";
                    }
                    if (myFragTwo != null) {
                        myFragTwo.pendingTask = "";
                    }


                }
                break;
            // device admin granted: lock the screen
            case LauncherConstants.ENABLE_ADMIN:
                if (resultCode == RESULT_OK) {
                    // lockNow relies on the device admin grant that this result just confirmed.
                    DevicePolicyManager devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
                    if (devicePolicyManager != null) {
                        devicePolicyManager.lockNow();
                    }
                    hideStartMenu();
                } else {
                    Toast.makeText(this, "Permission required to lock screen", Toast.LENGTH_LONG).show();
                }
                break;
            case LauncherConstants.WEATHER_SETTINGS_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (desktopView != null) {
                        desktopView.refreshWidgets();
                    }
                    setViewPagerWidgetRefresh();
                }
                break;
            case LauncherConstants.EDIT_TEXT_TASK_ACTIVITY_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (desktopView != null) {
                        desktopView.refreshWidgets();
                    }
                }
                break;
            // write settings permission
            case 31:
                // resultCode is ignored here. The write-settings permission is checked directly.
                // Maximum brightness and volume are re-read even if it was refused.
                if (LauncherUtils.checkSystemWritePermission(mContext)) {
                    isAutoRotateOn();
                }
                getMaxBrightness();
                getMaxVolume();
                break;
            case LauncherConstants.Brightness_PERMISSION_REQUEST_CODE:
                if (LauncherUtils.checkSystemWritePermission(mContext)) {
                    toggleBrightnessMode();
                    if (getBrightMode() == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
                        sb_brightness.setEnabled(true);
                    }
                }
                break;
            case LauncherConstants.LOCATION_ACTIVITY_CODE:
                isLocationOn(false);
                break;
            case LauncherConstants.DATA_ACTIVITY_CODE:
                updateData(true);
                break;
            case LauncherConstants.HOTSPOT_ACTIVITY_CODE:
                updateHotspot(true);
                break;
            // storage permission
            case LauncherConstants.STORAGE_PERMISSION_REQUEST:
                // Passes if either the legacy storage set or the READ_MEDIA set for Android 13 and
                // later is held. If both are missing, it stops before any folder is touched.
                if (!LauncherUtils.hasPermissions(mContext, STORAGE_PERMISSION) && !LauncherUtils.hasPermissions(mContext, STORAGE_PERMISSION_33)) {
                    Toast.makeText(this, "Required permission is not granted.!", Toast.LENGTH_LONG).show();
                    return;
                }
                checkIfRecycleBinExist();
                changeRecycleBinIcon();
                // The Documents, Pictures and Downloads folders under /sdcard are created only
                // when missing.
                if (!LauncherUtils.getDocumentsFolder().exists()) {
                    LauncherUtils.mkDir(mContext, "/sdcard", LauncherUtils.getDocumentsFolder().getName());
                }
                if (!LauncherUtils.getPicturesFolder().exists()) {
                    LauncherUtils.mkDir(mContext, "/sdcard", Environment.DIRECTORY_PICTURES);
                }
                if (!LauncherUtils.getDownloadsFolder().exists()) {
                    LauncherUtils.mkDir(mContext, "/sdcard", Environment.DIRECTORY_DOWNLOADS);
                }

                if (mMusicWidget != null) {
                    mMusicWidget.prepareWidget();
                }
                // attributes holds the app launch that was waiting for this permission. It is set
                // to null once used so a later result cannot launch it again.
                if (attributes != null && attributes.name != null) {
                    // "showUsernameDialog" defaults to true. On first use the launch is held until
                    // ImagePickerDialog reports success.
                    if (sharedPreferences.getBoolean("showUsernameDialog", true)) {
                        new ImagePickerDialog(this, sharedPreferences, editor, new OnSuccessCallback() {
                            @Override
                            public void onSuccess() {
                                if (attributes != null) {
                                    // With the file manager locked, the PIN dialog is shown
                                    // instead of opening the fragment.
                                    if (LauncherPreferences.getLockFileManager(mContext)) {
                                        new AppActionDialog(mContext, attributes, "file_manager_pin").showDialog();
                                    } else {
                                        fragmentTransaction(attributes.name, attributes.pkg);
                                    }
                                    attributes = null;
                                }
                            }
                        }).showDialog();
                    } else {
                        if (attributes != null) {
                            if (LauncherPreferences.getLockFileManager(this)) {
                                new AppActionDialog(this, attributes, "file_manager_pin").showDialog();
                            } else {
                                fragmentTransaction(attributes.name, attributes.pkg);
                            }
                            attributes = null;
                        }
                    }
                }
                break;
            case LauncherConstants.STORAGE_MUSIC_WIDGET_PERMISSION_REQUEST:
                if (mMusicWidget != null) {
                    mMusicWidget.prepareWidget();
                }
                break;
            case LauncherConstants.EXPLORER_STORAGE_PERMISSION_REQUEST:
                changeRecycleBinIcon();
                // Runs whatever the result code is. The recycle bin icon is refreshed before the
                // file explorer opens.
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
                if (mMusicWidget != null) {
                    mMusicWidget.prepareWidget();
                }
                break;
            // apps selected for a folder
            case LauncherConstants.ADD_APPS_TO_FOLDER_LIST_ACTIVITY:
                if (resultCode == RESULT_OK && data != null) {
                    if (data.getExtras() != null) {
                        ArrayList<AppDetail> apps = data.getExtras().getParcelableArrayList("selectedApps");
                        String label = data.getExtras().getString("folderName");
                        if (label != null && apps != null) {
                            if (!executor.isShutdown() && !executor.isTerminated()) {
                                executor.submit(new Runnable() {
                                    @Override
                                    public void run() {
                                        // An app is skipped if the folder already has an item
                                        // whose label and current-user flag both match. The label
                                        // is compared exactly again because the query result is
                                        // not trusted to match on its own.
                                        for (AppDetail appDetail : apps) {
                                            List<DesktopItem> viewItems = FileExplorerApp.getDatabase().viewItemDao().getItemByLabel(appDetail.label, label, "AppIcon", view_pager_desktop.getCurrentItem());
                                            if (!viewItems.isEmpty()) {
                                                boolean isItemExists = false;
                                                for (DesktopItem viewItem : viewItems) {
                                                    if (viewItem.label.equals(appDetail.label) && viewItem.isCurrentUser == appDetail.isCurrentUser) {
                                                        isItemExists = true;
                                                        break;
                                                    }
                                                }
                                                if (isItemExists) {
                                                    continue;
                                                }
                                            }

                                            // Each new item is placed into the folder by its name,
                                            // label.
                                            addAppsToFolder(appDetail, new ViewItemCallback() {
                                                @Override
                                                public void onResult(ViewItem viewItem) {
                                                    DesktopUtil.addToFolder(mContext, label, viewItem, null);

                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        }
                    }

                }
                break;
            // in-app update flow
            case LauncherConstants.REQ_CODE_VERSION_UPDATE:
                // The flag is reset for every result so the update prompt can be shown again. The
                // install listener is removed only when the update was not accepted.
                isDialogDisplayed = false;
                if (resultCode != Activity.RESULT_OK) {
                    unregisterInstallStateUpdListener();
                }
                break;
            // voice search
            case LauncherConstants.RECOGNIZER_REQ_CODE:
                if (resultCode == RESULT_OK && data != null) {
                    try {
                        ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        // RecognizerIntent lists results best guess first. A null or empty list
                        // throws here, and the outer catch turns that into a toast.
                        String spokenText = results.get(0);
                        String encodedText = null;
                        try {
                            // Encoding keeps spaces and symbols from breaking the query string.
                            // For example, "cats & dogs" becomes "cats+%26+dogs".
                            encodedText = URLEncoder.encode(spokenText, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // If encoding failed, encodedText stays null and the query becomes the
                        // text "null".
                        Uri queryUrl = Uri.parse("https://www.google.com/search?q=" + encodedText);
                        Intent intent = new Intent(Intent.ACTION_VIEW, queryUrl);
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
                    }

                }
                break;
            case LauncherConstants.REQUEST_BIND_APPWIDGET:
                // Uses the static appWidgetInfo and the appWidgetId field stored before the
                // request, whatever the result code.
                addWidget(appWidgetInfo, appWidgetId);
                break;
            case LauncherConstants.OPEN_DOCUMENT_TREE_USB_ACTIVITY_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Uri treeUri = data.getData();
                    int takeFlags = (data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                    getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                }
                break;
            case LauncherConstants.OPEN_DOCUMENT_TREE_EMPTY_RECYCLE_BIN_ACTIVITY_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Uri treeUri = data.getData();
                    int takeFlags = (data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                    getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                }
                // The recycle bin dialog opens whether or not access was granted.
                new EmptyRecycleBinDialog(this, desktopView).showDialog();
                break;
            case LauncherConstants.OPEN_DOCUMENT_TREE_VIEW_ALL_FILES_ACTIVITY_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Uri treeUri = data.getData();
                    int takeFlags = (data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
                    getContentResolver().takePersistableUriPermission(treeUri, takeFlags);
                    // Only panes with a live adapter are re-listed, so the new access shows at
                    // once.
                    if (myFragOne != null && myFragOne.adapter != null) {
                        myFragOne.listContents(myFragOne.currentDir);
                    }
                    if (myFragTwo != null && myFragTwo.adapter != null) {
                        myFragTwo.listContents(myFragTwo.currentDir);
                    }
                }
                break;
            // image folder selected
            case LauncherConstants.REQUEST_CODE_OPEN_DIRECTORY:
                if (resultCode == RESULT_OK && data != null) {
                    Uri deviceUri = data.getData();
                    if (deviceUri != null) {
                        // The Uri is saved to preferences to reopen the folder later. The
                        // persisted read grant taken below is what keeps that saved Uri readable
                        // after a restart.
                        LauncherPreferences.setImageFolderUri(mContext, deviceUri.toString());
                        image_folder_uri = deviceUri.toString();
                        getContentResolver().takePersistableUriPermission(deviceUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        getImagesList(deviceUri);
                    }
                }
                break;
            // wallpaper picked from external files
            case LauncherConstants.GALLERY_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        Uri selectedImageUri = data.getData();
                        if (selectedImageUri != null) {
                            String filePath = LauncherUtils.getPathFromUri(mContext, selectedImageUri);
                            // The previous wallpaper bitmap is recycled to free its memory before
                            // the new one is decoded. It is set to null so a failed decode does
                            // not leave a recycled bitmap referenced.
                            if (scaledImage != null) {
                                scaledImage.recycle();
                                scaledImage = null;

                            }
                            if (filePath != null) {
                                scaledImage = LauncherUtils.ifRotationRequired(filePath, false, mContext);
                                // Brings the desktop pager back in front of the file explorer
                                // layout so the new wallpaper is visible.
                                if (rl_viewpager.getVisibility() == View.GONE) {
                                    rl_viewpager.setVisibility(View.VISIBLE);
                                    fragment_layout.setVisibility(View.GONE);
                                }
                                if (scaledImage != null) {
                                    setBackground(scaledImage);
                                } else {
                                    Toast.makeText(mContext, R.string.unable_open_image, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(mContext, R.string.unable_open_image, Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(mContext, R.string.unable_open_image, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(mContext, R.string.unable_open_image, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            // profile picture picked
            case LauncherConstants.USER_PIC_SELECTION_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImageUri = data.getData();
                    if (selectedImageUri != null) {
                        String filePath = LauncherUtils.getPathFromUri(mContext, selectedImageUri);
                        if (filePath == null) {
                            Toast.makeText(mContext, R.string.unable_open_image, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // The path is saved even if the activity is finishing. Only the on-screen
                        // update is skipped then.
                        LauncherPreferences.setUserPicPath(this, filePath);
                        if (!filePath.isEmpty() && !mContext.isFinishing()) {
                            Glide.with(mContext)
                                    .load(filePath)
                                    .thumbnail(0.2f)
                                    .into((CircleImageView) findViewById(R.id.iv_user_profile));
                        }

                    }
                }
                break;
            // app uninstalled
            case UNINSTALL_REQUEST_CODE:

                if (resultCode == Activity.RESULT_OK) {
                    if (appToBeDeleted != null && appToBeDeleted.pkg != null && appToBeDeleted.activityInfoName != null) {
                        // Database cleanup runs off the UI thread. Each delete has its own try, so
                        // a failure in one table does not stop the others.
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {


                                try {
                                    FileExplorerApp.getDatabase().viewItemDao().deleteItemByPkg(appToBeDeleted.pkg, appToBeDeleted.activityInfoName, appToBeDeleted.isCurrentUser);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    FileExplorerApp.getDatabase().taskBarAppDAO().deleteItem(appToBeDeleted.pkg, appToBeDeleted.isCurrentUser);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    FileExplorerApp.getDatabase().gestureDataDAO().deleteItemByPkg(appToBeDeleted.pkg);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The desktop and taskbar refresh must touch views, so it is
                                // posted to the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        lockUnlockDesktopApp(appToBeDeleted, true, "is_app_uninstall");
                                        getTaskBarApps(new OkCallback() {
                                            @Override
                                            public void onOk() {
                                                changeTaskBarIcons();
                                            }
                                        });
                                    }
                                });

                                if (appToBeDeleted.isLocked) {
                                    lockUnlockTaskbarItem(appToBeDeleted, false);
                                    FileExplorerApp.getDatabase().lockedAppPackageDAO().deleteItem(appToBeDeleted.pkg, appToBeDeleted.isCurrentUser);
                                    // lockedApps is rebuilt from the locked-app table after the
                                    // row is removed, so it mirrors the table.
                                    lockedApps.clear();
                                    lockedApps.addAll(FileExplorerApp.getDatabase().lockedAppPackageDAO().getAll());
                                }
                                if (appToBeDeleted.isHidden) {
                                    FileExplorerApp.getDatabase().hiddenAppPackageDAO().deleteItem(appToBeDeleted.pkg, appToBeDeleted.isCurrentUser);
                                }


                                appToBeDeleted = null;
                            }
                        });
                        thread.start();
                    }
                    // The listener fires once with (0, 0) and is then dropped, so it serves only
                    // this uninstall.
                    if (onViewItemClickListener != null) {
                        onViewItemClickListener.onItemClick(0, 0);
                        onViewItemClickListener = null;
                    }
                    // When pkgeName is no longer installed, the default theme is applied.
                    if (pkgeName != null && !LauncherUtils.isAppInstalled(mContext, pkgeName)) {
                        applyDefaultTheme(false);
                    }

                }
                break;
            // wallpaper picked
            case 2404:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        String filePath = data.getData().getPath();
                        if (scaledImage != null) {
                            scaledImage.recycle();
                            scaledImage = null;
                        }
                        if (filePath != null) {
                            scaledImage = LauncherUtils.ifRotationRequired(filePath, false, mContext);
                            if (rl_viewpager.getVisibility() == View.GONE) {
                                rl_viewpager.setVisibility(View.VISIBLE);
                                fragment_layout.setVisibility(View.GONE);
                            }
                            if (scaledImage != null) {
                                setBackground(scaledImage);
                            } else {
                                Toast.makeText(mContext, R.string.unable_open_image, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, R.string.unable_open_image, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, R.string.unable_open_image, Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs for every result, including cancel. The screen returns to user-chosen
                // orientation after 3000 ms.
                rl_viewpager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

                    }
                }, 3000);
                break;
        }

    }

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
            // This click toggles the action center between hidden and shown.
            if (ll_action_center_container.getVisibility() == View.GONE) {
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
                LauncherUtils.openAndroidPermissionsMenu(mContext, LauncherConstants.Brightness_PERMISSION_REQUEST_CODE);
                return;
            }
            toggleBrightnessMode();
            if (getBrightMode() == Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) {
                sb_brightness.setEnabled(true);
                return;
            }
            return;
        } else if (id == R.id.ll_data) {
            if (Build.VERSION.SDK_INT < 29) {
                // The explicit DataUsageSummaryActivity component may not exist on a device. If it
                // does not, the roaming settings are tried, and if both fail a long toast is
                // shown.
                try {
                    Intent intent = new Intent();
                    ComponentName cm = new ComponentName(
                            "com.android.settings",
                            "com.android.settings.Settings$DataUsageSummaryActivity");
                    intent.setComponent(cm);
                    startActivityForResult(intent, LauncherConstants.DATA_ACTIVITY_CODE);
                    return;
                } catch (Exception e) {
                    try {
                        startActivityForResult(new Intent("android.settings.DATA_ROAMING_SETTINGS"), LauncherConstants.DATA_ACTIVITY_CODE);
                        return;
                    } catch (Exception ee) {
                        Toast.makeText(this, getString(R.string.mobile_doesnt_allow), Toast.LENGTH_LONG).show();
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
                Toast.makeText(this, getString(R.string.mobile_doesnt_allow), Toast.LENGTH_LONG).show();
            }
            return;
        } else if (id == R.id.ll_hidden_calendar) {
            hideCalendar();
            return;
        } else if (id == R.id.tv_battery_hidden_layout || id == R.id.iv_batteryInfo) {
            try {
                startActivity(new Intent("android.intent.action.POWER_USAGE_SUMMARY"));
                return;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                return;
            }
        } else if (id == R.id.ll_location) {
            try {
                // Request codes 33, 34 and 35 tell location, data and hotspot results apart when
                // these screens return.
                startActivityForResult(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), LauncherConstants.LOCATION_ACTIVITY_CODE);
                return;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                return;
            }
        } else if (id == R.id.ll_hotspot) {
            try {
                // TetherSettings is addressed by explicit component name. Any failure to start it
                // falls through to the toast.
                Intent intent = new Intent(Intent.ACTION_MAIN, null);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.TetherSettings");
                intent.setComponent(cn);
                startActivityForResult(intent, LauncherConstants.HOTSPOT_ACTIVITY_CODE);
                return;
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.mobile_doesnt_allow), Toast.LENGTH_LONG).show();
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
                                notificationAdapter.setAnimation(holder.itemView, i, delay);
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
            } catch (Exception e) {
                Toast.makeText(mContext, "Settings not found", Toast.LENGTH_SHORT).show();
            }
            // The action center is closed even when opening the notification settings failed.
            if (ll_action_center_container.getVisibility() == View.VISIBLE) {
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
                findViewById(R.id.calendarView).setVisibility(View.GONE);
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


    @Override
    public void onCreate(Bundle savedInstanceState) {
        abror.sD(MainActivity.this);
        // Preferences and the editor are fetched before super.onCreate so that anything reached
        // from the super call can already use them.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        editor = sharedPreferences.edit();
        // The AndroidX splash screen must be installed before super.onCreate, or it does not take
        // over the launch window.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);

        mContext = this;
        window = getWindow();
        orientation = this.getResources().getConfiguration().orientation;
        rv_col_width_array = getResources().getIntArray(R.array.rv_col_width_array);
        iv_width_array = getResources().getIntArray(R.array.iv_width_array);
        // Restored only when the activity is being recreated; on a fresh start the field keeps its
        // initial value.
        if (savedInstanceState != null) {
            isThemeWallpaperApplied = savedInstanceState.getBoolean("isThemeWallpaperApplied");
            Log.i("isThemeWallpaperApplied", "OnCreate=" + isThemeWallpaperApplied);
        }
        pkgeName = LauncherPreferences.getPkgName(mContext);
        isCalendarExpanded = LauncherPreferences.getIsCalendarExpanded(mContext);
        scaleDownAnimation = AnimationUtils.loadAnimation(mContext, R.anim.scale_down_back_anim);
        screen_density = LauncherPreferences.getScreenDensity(mContext);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        setContentView(R.layout.main_activity);
        // The update check runs at most once per process while the dialog flag stays set,
        // including across recreations.
        if (!isDialogDisplayed) {
            checkForAppUpdate();
        }

        rl_viewpager = findViewById(R.id.rl_viewpager);

        fragment_layout = findViewById(R.id.fragment_layout);
        bottom_layer = findViewById(R.id.bottom_layer);
        notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        viewPagerCount = LauncherPreferences.getPageCount(mContext);

        isDesktopTileEnabled = LauncherPreferences.getIsDesktopTileEnabled(this);

        // A 500 ms watchdog whose ticks are ignored. Whoever starts it expects
        // isControlCenterRunning to become true within that time. If it does not, the user is told
        // to enable the service. If it does, the flag is reset so the next check starts from
        // false.
        countDownCCTimer = new CountDownTimer(500, 100) {
            public void onTick(long l) {

            }

            public void onFinish() {
                if (!isControlCenterRunning) {

                    // The timer can finish after the activity has started finishing, and a toast
                    // on a dead activity context must be avoided.
                    if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed()) {
                        Toast.makeText(mContext, "Enable control center service", Toast.LENGTH_LONG).show();
                    }
                } else {
                    isControlCenterRunning = false;
                }
            }
        };
        // Upper bound of 5 s on the ad loading dialog, after which it is dismissed regardless.
        // Ticks are ignored.
        adCountDownTimer = new CountDownTimer(5000, 500) {
            @Override
            public void onTick(long l_l) {
            }

            @Override
            public void onFinish() {
                dismissAdLoadingDialog(true);
            }
        };

        setFlags();
        initializeProgressDialog();
        // Submitting to an executor that is shut down throws RejectedExecutionException, so the
        // work is only queued while the executor still accepts tasks.
        if (!executor.isShutdown() && !executor.isTerminated()) {
            executor.submit(() -> {
                // No desktop grid data: restart once, then ask the user to reinstall
                if (FileExplorerApp.getDatabase().viewItemDao().getGridDataAsc("Desktop", 10, 0) == null) {
                    // The first time no desktop grid is found, the bootCheck flag is set and the
                    // app restarts. If the grid is still missing while the flag is set, the user
                    // is asked to reinstall and the activity closes.
                    if (!sharedPreferences.getBoolean("bootCheck", false)) {
                        sharedPreferences.edit().putBoolean("bootCheck", true).apply();
                        LauncherUtils.restartApp(mContext);
                    } else {
                        // Toast and finish must run on the UI thread, and this lambda runs on the
                        // executor.
                        runOnUiThread(() -> {
                            if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed()) {
                                Toast toast = Toast.makeText(mContext, R.string.reinstall_app, Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                            finish();
                        });
                    }
                }
            });
        }
        sharedPreferences.edit().putBoolean("bootCheck", false).apply();
        myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
        // Any system UI visibility change re-applies the window flags and the desktop's top
        // margin, so the layout follows the bars appearing or hiding.
        window.getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            setFlags();
            setDesktopViewTopMargin();
        });

        notificationAdapter = new NotificationAdapter(mContext, notificationList);

        colors = getResources().getStringArray(R.array.colors);

        pageIndicatorView = findViewById(R.id.pageIndicatorView);

        initializeIndicatorCountDownTimer();

        // Registered with this activity as lifecycle owner, so the back callback is removed
        // automatically when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);

        desktopView = findViewById(R.id.desktopView);
        ll_action_center_container = findViewById(R.id.ll_action_center_container);
        sb_brightness = findViewById(R.id.sb_brightness);
        sb_sound = findViewById(R.id.sb_sound);
        adContainer = findViewById(R.id.adContainer);
        ll_main_all_apps = findViewById(R.id.ll_main_all_apps);
        ll_main_start = findViewById(R.id.ll_main_start);
        // Needs desktopView and the surrounding views looked up above; calling it before the
        // findViewById calls would operate on nulls.
        setDesktopViewTopMargin();

        getMaxBrightness();

        getMaxVolume();

        initializeBilling();

        // Applies only to an install that is past its first load. It records the multi-desktop
        // update as done, and only once, because the flag is checked first.
        if (!LauncherPreferences.getIsAppLoadingFirstTime(mContext) && !LauncherPreferences.getIsUpdatedMultiDesktop(mContext)) {
            LauncherPreferences.setIsUpdatedMultiDesktop(mContext, true);
        }
        // Initialize ViewPager and adapter
        view_pager_desktop = findViewById(R.id.view_pager_desktop);
        desktopViewPagerAdapter = new DesktopPagerAdapter(this, true);
        view_pager_desktop.setAdapter(desktopViewPagerAdapter);
        // Offscreen limit equals the page count, so every desktop page stays instantiated while
        // swiping, not just the neighbours of the current one.
        view_pager_desktop.setOffscreenPageLimit(desktopViewPagerAdapter.getCount());
        view_pager_desktop.addOnPageChangeListener(new PageChangeListener(this));

        rl_main = findViewById(R.id.rl_main_activity);
        tv_airplane = findViewById(R.id.tv_airplane);
        tv_wifi = findViewById(R.id.tv_wifi);
        tv_bluetooth = findViewById(R.id.tv_bluetooth);
        tv_flash = findViewById(R.id.tv_flash);
        tv_data = findViewById(R.id.tv_data);
        tv_rotate = findViewById(R.id.tv_rotate);
        tv_sound = findViewById(R.id.tv_sound);
        tv_hotspot = findViewById(R.id.tv_hotspot);
        tv_location = findViewById(R.id.tv_location);
        tv_brightness = findViewById(R.id.tv_brightness);
        topViewDrawing = findViewById(R.id.topViewDrawing);
        iv_wifi = findViewById(R.id.iv_wifi);

        startMenu = findViewById(R.id.startMenu);
        ll_hidden_calendar = findViewById(R.id.ll_hidden_calendar);
        ImageView iv_settings = findViewById(R.id.iv_settings);
        ImageView iv_remove_ads = findViewById(R.id.iv_remove_ads);
        fragment_one_layout = findViewById(R.id.fragment_one_layout);
        fragment_two_layout = findViewById(R.id.fragment_two_layout);
        iv_start = findViewById(R.id.iv_start);
        iv_phone = findViewById(R.id.iv_phone);
        iv_msg = findViewById(R.id.iv_msg);
        iv_browser = findViewById(R.id.iv_browser);
        iv_folder = findViewById(R.id.iv_folder);
        iv_batteryInfo = findViewById(R.id.iv_batteryInfo);
        iv_action_center = findViewById(R.id.iv_action_center);
        rv_notifications = findViewById(R.id.rv_notifications);
        rv_notifications.setClipToOutline(true);

        iv_random_image = findViewById(R.id.iv_random_image);
        iv_random_image.setClipToOutline(true);


        rv_media_notifications = findViewById(R.id.rv_media_notifications);
        rv_indicator = findViewById(R.id.rv_indicator);
        new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(rv_media_notifications);
        iv_volume = findViewById(R.id.iv_volume);

        iv_batteryInfo.setOnClickListener(this);
        findViewById(R.id.rl_enable_noti).setOnClickListener(this);
        rv_apps_list = findViewById(R.id.rv_apps_list);
        tv_noNotification = findViewById(R.id.tv_noNotification);
        lottieBluetooth = findViewById(R.id.lottie_bluetooth);
        ll_bluetooth = findViewById(R.id.ll_bluetooth);
        lottieRotate = findViewById(R.id.lottie_rotate);
        ll_rotate = findViewById(R.id.ll_rotate);
        lottieSystemSettings = findViewById(R.id.lottie_system_settings);
        LinearLayout ll_ss = findViewById(R.id.ll_system_settings);
        LauncherUtils.setLottieAnimColor(lottieSystemSettings, Color.WHITE);
        lottieSound = findViewById(R.id.lottie_sound);
        ll_sound = findViewById(R.id.ll_sound);
        LauncherUtils.setLottieAnimColor(lottieSound, Color.WHITE);
        lottieBrightness = findViewById(R.id.lottie_brightness);
        ll_brightness = findViewById(R.id.ll_brightness);
        LauncherUtils.setLottieAnimColor(lottieBrightness, Color.WHITE);
        lottieHotspot = findViewById(R.id.lottie_hotspot);
        ll_hotspot = findViewById(R.id.ll_hotspot);
        LauncherUtils.setLottieAnimColor(lottieHotspot, Color.WHITE);
        lottieData = findViewById(R.id.lottie_data);
        ll_data = findViewById(R.id.ll_data);
        LauncherUtils.setLottieAnimColor(lottieData, Color.WHITE);
        lottieLocation = findViewById(R.id.lottie_location);
        ll_location = findViewById(R.id.ll_location);
        LauncherUtils.setLottieAnimColor(lottieLocation, Color.WHITE);
        lottieAirplane = findViewById(R.id.lottie_airplane);
        ll_airplane = findViewById(R.id.ll_airplane);
        LauncherUtils.setLottieAnimColor(lottieAirplane, Color.WHITE);
        lottieBackground = findViewById(R.id.lottie_background);
        LauncherUtils.setLottieAnimColor(lottieBackground, Color.WHITE);
        lottieFlash = findViewById(R.id.lottie_flash);
        ll_flash = findViewById(R.id.ll_flash);
        LauncherUtils.setLottieAnimColor(lottieFlash, Color.WHITE);
        lottieWifi = findViewById(R.id.lottie_wifi);
        ll_wifi = findViewById(R.id.ll_wifi);
        LauncherUtils.setLottieAnimColor(lottieWifi, Color.WHITE);

        wifiStatusListener = new NetworkMonitor(this, tv_wifi, ll_wifi, lottieWifi);


        image_folder_uri = LauncherPreferences.getImageFolderUri(mContext);
        // A stored folder URI needs its persistable read grant taken again. If the grant is gone,
        // this throws, and the images are simply not loaded.
        if (image_folder_uri != null) {
            Uri uri = Uri.parse(image_folder_uri);
            try {
                getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                getImagesList(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ll_airplane.setOnClickListener(this);
        ll_wifi.setOnClickListener(this);
        ll_bluetooth.setOnClickListener(this);
        ll_flash.setOnClickListener(this);
        ll_data.setOnClickListener(this);
        ll_rotate.setOnClickListener(this);
        ll_sound.setOnClickListener(this);
        ll_location.setOnClickListener(this);
        ll_ss.setOnClickListener(this);
        ll_brightness.setOnClickListener(this);
        ll_hotspot.setOnClickListener(this);
        ll_hidden_calendar.setOnClickListener(this);

        findViewById(R.id.ll_main_wifi).setOnClickListener(this);
        findViewById(R.id.ll_user_profile).setOnClickListener(this);
        findViewById(R.id.iv_back_apps).setOnClickListener(this);
        findViewById(R.id.ll_all_apps).setOnClickListener(this);
        findViewById(R.id.ll_date).setOnClickListener(this);
        findViewById(R.id.ll_phone).setOnClickListener(this);
        findViewById(R.id.ll_msg).setOnClickListener(this);
        findViewById(R.id.ll_camera).setOnClickListener(this);
        findViewById(R.id.ll_gallery).setOnClickListener(this);
        findViewById(R.id.ll_contact).setOnClickListener(this);
        findViewById(R.id.ll_store).setOnClickListener(this);
        findViewById(R.id.ll_mail).setOnClickListener(this);
        findViewById(R.id.ll_facebook).setOnClickListener(this);
        findViewById(R.id.ll_whatsapp).setOnClickListener(this);
        findViewById(R.id.ll_skype).setOnClickListener(this);
        findViewById(R.id.tv_clearAll).setOnClickListener(this);
        findViewById(R.id.ll_background).setOnClickListener(this);
        findViewById(R.id.ll_photos_tile).setOnClickListener(this);
        iv_settings.setOnClickListener(this);
        findViewById(R.id.iv_settings_action_center).setOnClickListener(this);
        findViewById(R.id.iv_arrow_calendar).setOnClickListener(this);

        // Each table has its own try block, so a failure in one still lets the others load.
        // themeAppIcons is cleared before filling, while the other lists are appended to.
        if (!executor.isShutdown() && !executor.isTerminated()) {
            executor.submit(() -> {
                try {
                    themeInfo.addAll(FileExplorerApp.getDatabase().themeInfoDAO().getAll());
                } catch (Exception e) {
                    LauncherUtils.showToast(mContext, "Theme loading failed. Restart App");
                }
                try {
                    if (FileExplorerApp.getDatabase().themeAppIconsDAO() != null) {
                        themeAppIcons.clear();
                        themeAppIcons.addAll(FileExplorerApp.getDatabase().themeAppIconsDAO().getAll());
                    }
                } catch (Exception e) {
                    LauncherUtils.showToast(mContext, "Theme icon loading failed. Restart App");
                }
                try {
                    hiddenApps.addAll(FileExplorerApp.getDatabase().hiddenAppPackageDAO().getAll());
                } catch (Exception e) {
                    LauncherUtils.showToast(mContext, "Hidden app loading failed. Restart App");
                }
                try {
                    lockedApps.addAll(FileExplorerApp.getDatabase().lockedAppPackageDAO().getAll());
                } catch (Exception e) {
                    LauncherUtils.showToast(mContext, "Locked app loading failed. Restart App");
                }
            });
        }
        changeNotiAndStartMenuIcon();
        // Firebase is initialised before Remote Config is requested. getInstance throws when
        // Firebase is not configured, in which case mFirebaseRemoteConfig stays null.
        FirebaseApp.initializeApp(this);
        try {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        isShowHiddenApp = LauncherPreferences.getShowHiddenApps(this);
        // The app list marks hidden and locked apps from the lists loaded on the executor above, so
        // it is loaded after them, on the same executor.
        if (!executor.isShutdown() && !executor.isTerminated()) {
            executor.submit(() -> loadApps(null));
        }
        isBluetoothOn(false);
        isAirplaneModeOn();

        LauncherUtils.changeSoundMode(this, tv_sound, lottieSound, false);
        new MusicWidget(mContext, findViewById(R.id.rl_music_widget));
        sb_sound.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // The volume is applied only when the drag ends, so one write happens per gesture
            // rather than one per progress step.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (!executor.isShutdown() && !executor.isTerminated()) {
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (notificationManager != null) {
                                    // Changing the volume is gated on notification policy access.
                                    // Without it, the system screen for granting that access is
                                    // opened on the UI thread instead.
                                    if (notificationManager.isNotificationPolicyAccessGranted()) {
                                        // The seek bar progress is used directly as the music
                                        // stream index, so the bar's range has to match the
                                        // stream's volume range. Flag 0 shows no system volume
                                        // panel.
                                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, seekBar.getProgress(), 0);
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                }
                            } catch (Exception e) {
                                if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed()) {
                                    Toast.makeText(mContext, getString(R.string.mobile_doesnt_allow), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    });
                }
            }
        });
        sb_brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Brightness is written only with the system-settings write permission. Otherwise
                // the permission screen is opened with request code 31.
                if (LauncherUtils.checkSystemWritePermission(mContext)) {
                    brightness = seekBar.getProgress();
                    setBrightness();
                } else {
                    LauncherUtils.openAndroidPermissionsMenu(mContext, 31);
                }
            }
        });

        // The toggle acts as a one-shot button. Checking it hides the calendar, opens notification
        // settings and immediately unchecks it. The resulting unchecked callback falls through
        // because isChecked is false.
        ToggleButton cb_enable_not = findViewById(R.id.cb_enable_not);
        cb_enable_not.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    hideCalendar();
                    LauncherUtils.openNotificationSettings(mContext);
                    cb_enable_not.setChecked(false);
                }
            }
        });

        // If the saved theme package is no longer installed, the launcher falls back to the
        // default theme.
        if (pkgeName != null && !LauncherUtils.isAppInstalled(mContext, pkgeName)) {
            applyDefaultTheme(false);
        }
        // The rest of the setup runs 1000 ms after onCreate, posted on rl_viewpager, so the first
        // layout has already happened.
        rl_viewpager.postDelayed(() -> {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // -1 means no density has been stored yet, so it is only recorded. A different stored
            // density means the display scale changed, so the grid is flagged for refresh and
            // resized now.
            if (screen_density == -1) {
                LauncherPreferences.setScreenDensity(mContext, displayMetrics.density);
            } else if (screen_density != displayMetrics.density) {
                LauncherPreferences.setScreenDensity(mContext, displayMetrics.density);
                LauncherPreferences.setRefreshGrid(mContext, true);
                refreshGridViewSize();
            }

            // On a fresh start the launcher lock is always shown. On recreation it is shown only
            // if the saved state asked for it.
            if (savedInstanceState != null
                    ? savedInstanceState.getBoolean("showScreenLock", false)
                    : true) {
                showLauncherLock();
            }

            String userPicPath = LauncherPreferences.getUserPicPath(mContext);
            if (userPicPath != null && !userPicPath.isEmpty() && !mContext.isFinishing()) {
                try {
                    Glide.with(mContext).load(userPicPath).thumbnail(0.2f).into((CircleImageView) findViewById(R.id.iv_user_profile));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (pkgeName != null) {
                try {
                    // Throws when the theme package cannot be found. The catch then skips both the
                    // launcher params and the icon background and mask.
                    resources = getPackageManager().getResourcesForApplication(pkgeName);
                    // The entry at index 1 is stored as launcher params only when its text
                    // mentions icon_size_factor.
                    if (!parsedXMLInfo.isEmpty() && parsedXMLInfo.get(1).pkgName != null
                            && !parsedXMLInfo.get(1).pkgName.isEmpty()
                            && parsedXMLInfo.get(1).pkgName.contains("icon_size_factor")) {
                        LauncherPreferences.setLauncherParamsJson(mContext, parsedXMLInfo.get(1).pkgName);
                    }
                    getThemeIconBgAndMask();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            openDesiredNotificationActivity(getIntent());

            count = LauncherPreferences.getAdCount(mContext);

            loadListView();

            initAppWidget();

            findViewById(R.id.tv_clearAll).setVisibility(View.VISIBLE);

            LauncherUtils.setSoundLevel(mContext, iv_volume);

            mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            mSettingsContentObserver = new VolumeObserver(mContext, new Handler(), sb_sound, iv_volume);
            // Registered for all of Settings.System, descendants included, so any system setting
            // change reaches the observer, not only volume changes.
            getApplicationContext().getContentResolver().registerContentObserver(android.provider.Settings.System.CONTENT_URI, true, mSettingsContentObserver);

            getBrightness();

            rv_notifications.setAdapter(notificationAdapter);
            rv_notifications.setLayoutManager(new LinearLayoutManager(mContext));

            customMediaNotificationAdapter = new MediaNotificationAdapter(mContext, mediaNotificationList);
            rv_media_notifications.setAdapter(customMediaNotificationAdapter);
            rv_media_notifications.setHasFixedSize(true);
            rv_indicator.attachToRecyclerView(rv_media_notifications);

            // Only right swipes dismiss, and drag is disabled (0). The position is bounds-checked
            // against the current list because it may have changed since the swipe began.
            SwipeCallback swipeCallback = new SwipeCallback(0, ItemTouchHelper.RIGHT,
                    new SwipeCallback.SwipeListener() {
                        @Override
                        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
                            if (position >= 0 && position < notificationList.size()) {
                                // The notification is cancelled through the service only while the
                                // service is running. The local list is updated either way.
                                if (NotificationService.getInstance() != null)
                                    NotificationService.getInstance().cancelNotificationById(notificationList.get(position).key);

                                notificationList.remove(position);
                                notificationAdapter.notifyDataSetChanged();
                            }
                            changeNotiAndStartMenuIcon();
                        }
                    });

            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeCallback);
            itemTouchHelper.attachToRecyclerView(rv_notifications);

            // Remote Config keys are fetched in a staggered order. With this block at 1 s after
            // onCreate, the fetches land at 3 s, 4 s (+1000 ms) and 6 s (+2000 ms).
            rl_viewpager.postDelayed(() -> {
                fetchFirebaseResponse("appMarket3_pro");
                rl_viewpager.postDelayed(() -> {
                    fetchFirebaseResponse("app_status_pro");
                    rl_viewpager.postDelayed(() -> fetchFirebaseResponse("app_ads_pro_v1"), 2000);
                }, 1000);
                // Each battery widget is refreshed from the last battery intent only if both the
                // widget and the intent exist.
                if (batteryWidget != null && batteryIntent != null)
                    batteryWidget.batteryInfo(batteryIntent);
                if (materialBatteryWidget != null && batteryIntent != null)
                    materialBatteryWidget.batteryInfo(batteryIntent);
                if (materialBatteryTwoWidget != null && batteryIntent != null)
                    materialBatteryTwoWidget.batteryInfo(batteryIntent);
                if (batteryMixOneWidget != null && batteryIntent != null)
                    batteryMixOneWidget.batteryInfo(batteryIntent);
                if (batteryMixTwoWidget != null && batteryIntent != null)
                    batteryMixTwoWidget.batteryInfo(batteryIntent);
                if (batteryMixThreeWidget != null && batteryIntent != null)
                    batteryMixThreeWidget.batteryInfo(batteryIntent);
            }, 2000);

            iv_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (startMenu.getVisibility() == View.GONE) {
                        // With a duration of 0, onFinish is delivered as a later message on the
                        // main thread, so showStartMenu runs after the current click has been
                        // handled.
                        new CountDownTimer(0, 100) {

                            public void onTick(long millisUntilFinished) {
                            }

                            public void onFinish() {
                                showStartMenu();
                            }
                        }.start();

                    } else {
                        hideStartMenu();
                    }
                }
            });

            startMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (startMenu.getVisibility() == View.VISIBLE) {
                        hideStartMenu();
                    }
                }
            });

            iv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_phone.startAnimation(scaleDownAnimation);
                    openCallApp();
                }
            });

            iv_phone.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    iv_phone.startAnimation(scaleDownAnimation);
                    // -1 means no app has been assigned to the call slot. The popup then gets a
                    // placeholder AppDetail named after the slot, with empty ids, unlocked and for
                    // the current user.
                    int i = isTaskBarItemExist("call");
                    if (i != -1) {
                        AppDetail mApps = new AppDetail(taskBar_list.get(i).getUserId(), taskBar_list.get(i).getName(), taskBar_list.get(i).getPkg(), taskBar_list.get(i).getInfoName(), taskBar_list.get(i).isLocked(), taskBar_list.get(i).isCurrentUser());
                        changeAppPopup(v, mApps);
                    } else {
                        AppDetail mApps = new AppDetail("", "call", "", "", false, true);
                        changeAppPopup(v, mApps);
                    }
                    return true;
                }
            });

            iv_msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_msg.startAnimation(scaleDownAnimation);
                    openMessageApp();
                }
            });

            iv_msg.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    iv_msg.startAnimation(scaleDownAnimation);
                    // Same as the call slot, keyed by message.
                    int i = isTaskBarItemExist("message");
                    if (i != -1) {
                        AppDetail mApps = new AppDetail(taskBar_list.get(i).getUserId(), taskBar_list.get(i).getName(), taskBar_list.get(i).getPkg(), taskBar_list.get(i).getInfoName(), taskBar_list.get(i).isLocked(), taskBar_list.get(i).isCurrentUser());
                        changeAppPopup(v, mApps);
                    } else {
                        AppDetail mApps = new AppDetail("", "message", "", "", false, true);
                        changeAppPopup(v, mApps);
                    }
                    return true;
                }
            });

            iv_browser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_browser.startAnimation(scaleDownAnimation);
                    openChromeApp();
                }
            });

            iv_browser.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    iv_browser.startAnimation(scaleDownAnimation);

                    // Same as the call slot, keyed by chrome.
                    int i = isTaskBarItemExist("chrome");
                    if (i != -1) {
                        AppDetail mApps = new AppDetail(taskBar_list.get(i).getUserId(), taskBar_list.get(i).getName(), taskBar_list.get(i).getPkg(), taskBar_list.get(i).getInfoName(), taskBar_list.get(i).isLocked(), taskBar_list.get(i).isCurrentUser());
                        changeAppPopup(v, mApps);
                    } else {
                        AppDetail mApps = new AppDetail("", "chrome", "", "", false, true);
                        changeAppPopup(v, mApps);
                    }
                    return true;
                }
            });

            iv_action_center.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_action_center.startAnimation(scaleDownAnimation);

                    // The action center icon toggles the hidden calendar panel based on its
                    // current visibility.
                    if (ll_hidden_calendar.getVisibility() == View.GONE) {
                        showCalendar();
                    } else {
                        hideCalendar();
                    }
                }
            });

            ll_action_center_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ll_action_center_container.getVisibility() == View.VISIBLE) {
                        hideActionCenterMenu();
                    }
                }
            });

            iv_folder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fileExplorerClick();
                }
            });

            // Replaces the listener set on iv_settings earlier in onCreate, so after this point a
            // click hides the start menu before opening settings.
            findViewById(R.id.iv_settings).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideStartMenu();
                    openLauncherSettings();
                }
            });

            iv_remove_ads.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRemoveAdButtonClicked("no_ads");
                }
            });

            findViewById(R.id.iv_power).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    powerClick(v);
                }
            });

            // Set up desktop items
            arrangeDesktopItemsList();
        }, 1000);
    }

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
                            EasyPermissions.requestPermissions(mContext, getString(R.string.rationale_storage), LauncherConstants.STORAGE_PERMISSION_REQUEST, STORAGE_PERMISSION_33);
                            // The clicked item is kept so that onPermissionsGranted (request code
                            // 36) can open it once access is granted.
                            this.attributes = attributes;
                        } else {
                            increaseCount();
                            openFileManager(attributes);
                        }
                    } else {
                        if (!LauncherUtils.hasPermissions(mContext, STORAGE_PERMISSION)) {
                            EasyPermissions.requestPermissions(mContext, getString(R.string.rationale_storage), LauncherConstants.STORAGE_PERMISSION_REQUEST, STORAGE_PERMISSION);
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
            case LauncherConstants.STORAGE_PERMISSION_REQUEST:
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
            case LauncherConstants.BLUETOOTH_PERMISSION_REQUEST:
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
            case LauncherConstants.STORAGE_MUSIC_WIDGET_PERMISSION_REQUEST:
                if (mMusicWidget != null)
                    mMusicWidget.prepareWidget();
                break;
            case LauncherConstants.AUDIO_PERMISSION_REQUEST:
                // The audio permission alone is checked again here. A partial grant still reaches
                // this callback.
                if (!LauncherUtils.hasPermissions(mContext, AUDIO_PERMISSION)) {
                    Toast.makeText(mContext, "Required permission is not granted.!", Toast.LENGTH_LONG).show();
                } else {
                    if (mMusicWidget != null)
                        mMusicWidget.prepareWidget();
                }
                break;
            case LauncherConstants.EXPLORER_STORAGE_PERMISSION_REQUEST:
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
            case LauncherConstants.GALLERY_STORAGE_PERMISSION_REQUEST:
                LauncherUtils.openGallery(this, LauncherConstants.GALLERY_CODE);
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
        startActivityForResult(intent, LauncherConstants.LAUNCHER_SETTINGS_ACTIVITY);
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

    /**
     * Hides the remove-ads button and deletes the first "AppAdIcon" desktop row off the main
     * thread. The desktop is then redrawn on the UI thread.
     */
    public void removeAds() {
        findViewById(R.id.iv_remove_ads).setVisibility(View.INVISIBLE);
        if (!executor.isShutdown() && !executor.isTerminated()) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    final List<DesktopItem> desktopItem = FileExplorerApp.getDatabase().viewItemDao().getAdsItem("Desktop",
                            "AppAdIcon");
                    if (!desktopItem.isEmpty()) {
                        // deleteItem takes a ViewItem, so every column of the first matching row
                        // is copied across. Only that first row is deleted; any further matches
                        // stay.
                        final items.ViewItem viewItem = new items.ViewItem();
                        viewItem.mID = desktopItem.get(0).getId();
                        viewItem.xL = desktopItem.get(0).xL;
                        viewItem.yL = desktopItem.get(0).yL;
                        viewItem.xP = desktopItem.get(0).xP;
                        viewItem.yP = desktopItem.get(0).yP;
                        viewItem.pkg = desktopItem.get(0).pkg;
                        viewItem.label = desktopItem.get(0).label;
                        viewItem.type = desktopItem.get(0).type;
                        viewItem.useMask = desktopItem.get(0).useMask;
                        viewItem.widgetId = desktopItem.get(0).widgetId;
                        viewItem.parentFolder = desktopItem.get(0).parentFolder;
                        viewItem.useTheme = desktopItem.get(0).useTheme;
                        viewItem.themePackage = desktopItem.get(0).themePackage;
                        viewItem.themeResIdName = desktopItem.get(0).themeResIdName;
                        viewItem.url = desktopItem.get(0).url;
                        viewItem.resIdName = desktopItem.get(0).resIdName;
                        viewItem.time = desktopItem.get(0).time;
                        viewItem.infoName = desktopItem.get(0).infoName;
                        viewItem.noti_count = desktopItem.get(0).noti_count;
                        viewItem.folderIconIndex = desktopItem.get(0).folderIconIndex;
                        viewItem.isHidden = desktopItem.get(0).isHidden;
                        viewItem.isSystemWidget = desktopItem.get(0).isSystemWidget;
                        FileExplorerApp.getDatabase().viewItemDao().deleteItem(viewItem);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callDesktopRefresh();
                            }
                        });
                    }
                }
            });
        }

    }

    /**
     * Closes the pane tagged "fragment1" or "fragment2"; an unknown tag removes nothing. The
     * remaining layout is then settled: with no pane left the desktop returns and the file
     * selection is cleared, and with one pane left that pane gets the whole width.
     */
    public void removeFragment(final String tag) {

        switch (tag) {
            case "fragment1":

                if (myFragOne != null) {

                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.remove(myFragOne);
                    // commitAllowingStateLoss lets the removal run even after the activity state
                    // has been saved. If that state is later restored, the removal is not part of
                    // it.
                    fragmentTransaction.commitAllowingStateLoss();

                    myFragOne = null;

                }

                break;

            case "fragment2":

                if (myFragTwo != null) {

                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.remove(myFragTwo);
                    fragmentTransaction.commitAllowingStateLoss();

                    myFragTwo = null;
                }

                break;


        }

        // Both panes gone: show the desktop pager again, drop the current file and selection, and
        // empty the ad container.
        if ((myFragOne == null) && (myFragTwo == null)) {

            rl_viewpager.setVisibility(View.VISIBLE);
            fragment_layout.setVisibility(View.GONE);
            file = null;
            fileListEntry = null;
            selectedFileEnteries = null;
            LinearLayout adContainer = findViewById(R.id.adContainer);
            adContainer.removeAllViews();

        } else if (myFragOne == null) {

            fragment_one_layout.setVisibility(View.GONE);
            setFragmentWeight(fragment_one_layout, 0f);
            // Weights 0 and 2 give the whole width to the remaining pane.
            setFragmentWeight(fragment_two_layout, 2f);
            // The remaining pane may itself already be hidden, in which case nothing is on screen
            // and the desktop is shown.
            if (fragment_two_layout.getVisibility() == View.GONE) {
                rl_viewpager.setVisibility(View.VISIBLE);
                fragment_layout.setVisibility(View.GONE);
                LinearLayout adContainer = findViewById(R.id.adContainer);
                adContainer.removeAllViews();
            }

        } else if (myFragTwo == null) {

            fragment_two_layout.setVisibility(View.GONE);
            setFragmentWeight(fragment_one_layout, 2f);
            setFragmentWeight(fragment_two_layout, 0f);
            if (fragment_one_layout.getVisibility() == View.GONE) {
                rl_viewpager.setVisibility(View.VISIBLE);
                fragment_layout.setVisibility(View.GONE);
                LinearLayout adContainer = findViewById(R.id.adContainer);
                adContainer.removeAllViews();

            }
        }

    }

    /**
     * Drops the final character, e.g. "abc" becomes "ab". Null and "" come back unchanged.
     */
    public String removeLastChar(final String str) {

        if (str != null && str.length() > 0) {
            return str.substring(0, str.length() - 1);
        }

        return str;
    }

    /**
     * Removes the desktop shortcut found by label and pkg on the "Desktop" screen. Only the first
     * in-memory view with the same package is blanked to "AppEmpty". The database rows for that
     * package are deleted only on the page being shown when the job runs.
     */
    public void removeSysIconShortcut(final String label, final String pkg) {

        if (view_pager_desktop != null) {

            if (!executor.isShutdown() && !executor.isTerminated()) {

                executor.submit(new Runnable() {
                    @Override
                    public void run() {

                        final List<DesktopItem> desktopItem = FileExplorerApp.getDatabase().viewItemDao().getItemByPkg(label, pkg,
                                "Desktop");

                        if (!desktopItem.isEmpty()) {

                            for (int i = 0; i < desktopView.mViews.size(); i++) {
                                if (desktopView.mViews.get(i) != null) {
                                    if (desktopItem.get(0).pkg.equals(desktopView.mViews.get(i).pkg)) {
                                        desktopView.mViews.get(i).type = "AppEmpty";
                                        if (desktopView.mViews.get(i).icon != null) {
                                            // Recycling frees the bitmap's pixels. The field is
                                            // nulled so the view cannot draw a recycled bitmap.
                                            desktopView.mViews.get(i).icon.recycle();
                                            desktopView.mViews.get(i).icon = null;
                                        }
                                        break;
                                    }
                                }
                            }

                            FileExplorerApp.getDatabase().viewItemDao().deleteItemByPkg(desktopItem.get(0).pkg,
                                    view_pager_desktop.getCurrentItem());

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The view is redrawn on the UI thread after its type and icon
                                    // have changed.
                                    desktopView.invalidate();
                                }
                            });
                        }
                    }

                });
            }
        }


    }

    /**
     * Called on each counted screen open. When count reaches 4, the rate dialog appears once,
     * because "isRated" is saved as true as soon as it is shown. count is reset only in that case.
     */
    public void requestNewInterstitial() {

        if (count >= 4) {

            boolean isRated = sharedPreferences.getBoolean("isRated", false);

            if (!isRated && !LauncherPreferences.getRefreshGrid(MainActivity.this)) {

                RateAppDialog rateAppDialog = new RateAppDialog(this, true);
                rateAppDialog.showDialog();
                editor.putBoolean("isRated", true);
                editor.apply();
                count = 0;
            }
        }

        fetchFirebaseResponse("app_status_pro");

        // The second remote-config fetch starts 2 s after the first.
        rl_viewpager.postDelayed(new Runnable() {
            @Override
            public void run() {

                fetchFirebaseResponse("app_ads_pro_v1");

            }
        }, 2000);

        // An interstitial is attempted only when ads are not removed, ads are enabled, count has
        // reached adsCount (10) and the device is online. Every other branch opens the target
        // screen directly.
        if (!isAdRemoved && LauncherPreferences.getIsAdEnabled(MainActivity.this)) {

            if (count >= adsCount) {

                if (LauncherUtils.isOnline(mContext)) {

                    try {
                        pd_progressDialog.setTitle("Loading Ad");
                        showProgressDialog();
                        loadInterstitial();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    fetchFirebaseResponse("appMarket3_pro");
                } else {

                    openScreenAfterShowingAd();

                }
            } else {
                openScreenAfterShowingAd();
            }

        } else {
            openScreenAfterShowingAd();
        }
    }

    /**
     * Shows a progress dialog and builds the widget list on the worker thread. The picker is
     * opened with packageMap on the UI thread once the list is ready.
     */
    public void selectWidget() {

        try {
            if (!isFinishing() && !isDestroyed()) {

                // The title is set only while the activity is alive. Touching the dialog of a
                // finishing activity can throw.
                pd_progressDialog.setTitle("Loading Widgets");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        showProgressDialog();

        if (!executor.isShutdown() && !executor.isTerminated()) {

            executor.submit(new Runnable() {
                @Override
                public void run() {

                    getWidgetsList();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            WidgetPickerDialog widgetPickerDialog = new WidgetPickerDialog(mContext, packageMap, MainActivity.this);
                            widgetPickerDialog.showDialog();
                        }
                    });

                }
            });
        }
    }

    /**
     * A progress dialog that is already showing is left as it is, so a caller's dialog is not
     * shown twice. The wallpaper is applied on a new thread, and isThemeWallpaperApplied is set
     * before that work starts.
     */
    public void setBackground(final Bitmap bitmap) {

        if (pd_progressDialog != null && !pd_progressDialog.isShowing()) {

            try {
                if (!isFinishing() && !isDestroyed()) {

                    pd_progressDialog.setTitle("Applying Wallpaper");

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            showProgressDialog();
        }

        isThemeWallpaperApplied = true;

        new Thread(new Runnable() {
            @Override
            public void run() {
                LauncherUtils.setMobWallpaper(mContext, bitmap);

                dismissProgressDialog();
            }
        }).start();
    }

    /**
     * The stored preference string must match one of the three case labels exactly. Any other
     * value leaves the window flags unchanged.
     */
    public void setFlags() {

        String menuBar = LauncherPreferences.getNavKeysSelection(this);

        switch (menuBar) {

            case "Show Navigation Keys":

                // Turns layout-no-limits off and restores the normal, visible system bars. Content
                // then stops drawing behind them.
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                try {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

                try {
                    int topPadding = 0;
                    LauncherUtils.updateSystemBars(rl_viewpager, topPadding, true, false, true, true);
                    LauncherUtils.updateSystemBars(fragment_layout, topPadding, true, true, true, true);
                    LauncherUtils.updateSystemBars(bottom_layer, ViewGroup.LayoutParams.WRAP_CONTENT, false, true, true, true);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case "Show Status Bar":

                // Immersive sticky hides the navigation bar and brings it back only briefly on a
                // swipe. The status bar stays visible.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                setCommonFlags();

                break;

            case "Hide Nav Keys & Status Bar":

                // Same as above, but the status bar is hidden too and layout extends under it.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
                setCommonFlags();

                break;
        }
    }

    /**
     * Only valid for children of a LinearLayout, since the params are cast to
     * LinearLayout.LayoutParams.
     */
    public void setFragmentWeight(final LinearLayout view, final float weightSum) {

        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.weight = weightSum;
        view.setLayoutParams(layoutParams);
    }

    /**
     * The saved drawer grid position indexes rv_col_width_array, so it must lie within the array.
     * The column count is derived from the width found there.
     */
    public void setGridViewSize() {

        int gridView_Pos = LauncherPreferences.getAppDrawerGridPos(mContext);

        int i = rv_col_width_array[gridView_Pos];
        int num_Columns = (LauncherUtils.calculateNoOfColumns(mContext, i));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, num_Columns) {

            // Records which edge the app list was overscrolled at
            @Override
            public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {

                int scrollRange = super.scrollVerticallyBy(dy, recycler, state);
                // Overscroll is the part of dy the list could not consume. For example, dy = 30
                // with 10 consumed gives 20 > 0, meaning the bottom edge was hit and the direction
                // is -1. A negative value means the top edge and gives 1. At zero the previous
                // direction is kept.
                int overscroll = dy - scrollRange;
                if (overscroll > 0) {
                    rv_apps_list.overScrollDirection = -1;
                } else if (overscroll < 0) {
                    rv_apps_list.overScrollDirection = 1;
                }

                return scrollRange;

            }

        };

        rv_apps_list.setLayoutManager(gridLayoutManager);
    }

    /**
     * Stores the blur opacity as the two characters after the first of the saved colour, e.g.
     * "#80FFFFFF" gives "80". An empty colour gives "77". A non-empty colour must be at least 3
     * characters long, or substring throws.
     */
    public void setOpacity() {

        if (sharedPreferences.getString("startmenu_color", "").isEmpty()) {
            LauncherPreferences.setBlurOpacity(mContext, "77");
        } else {
            LauncherPreferences.setBlurOpacity(mContext, sharedPreferences.getString("startmenu_color", "77").substring(1, 3));
        }

    }

    /**
     * Themed path: used only when the theme package is installed and theme entries are loaded. The
     * icon comes from the theme entry matching both package and activity name. Otherwise the
     * default app icon is used.
     */
    public void setTaskBarIcon(String userSerialNumber, String pkgName, String infoName, ImageView iv, boolean isoldAndroid) {

        if (pkgeName != null && LauncherUtils.isAppInstalled(mContext, pkgeName) && (themeInfo != null) && !themeInfo.isEmpty()) {

            PackageManager pm = getPackageManager();

            Resources resources = null;
            try {
                resources = pm.getResourcesForApplication(LauncherPreferences.getPkgName(this));

                int position = -1;
                boolean isThemeInfoPresent = false;
                // There is no break, so if several entries match, the last one wins.
                for (int i = 0; i < themeInfo.size(); i++) {
                    if (themeInfo.get(i).getPkgName().equals(pkgName) && themeInfo.get(i).getInfo() != null) {

                        if (themeInfo.get(i).getInfo().equals(infoName)) {
                            isThemeInfoPresent = true;
                            position = i;
                        }

                    }
                }

                if (!isThemeInfoPresent) {
                    iv.setImageDrawable(LauncherUtils.drawableToBitmap(mContext, getPackageManager().getApplicationIcon(pkgName), false));
                    return;
                }

                try {
                    Drawable drawable = getDrawable(position, resources);
                    iv.setImageDrawable(LauncherUtils.drawableToBitmap(mContext, drawable, false));
                } catch (Exception exception) {

                    try {
                        iv.setImageDrawable(LauncherUtils.drawableToBitmap(mContext, getPackageManager().getApplicationIcon(pkgName), false));
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        } else {

            // Without a theme, messaging and dialer apps are matched by name and get bundled icons
            // instead of their own.
            if (pkgName.contains("mms") || pkgName.contains("messaging") || pkgName.equals("sms")) {
                iv.setImageResource(R.drawable.sms);
                return;
            }

            if (infoName.toLowerCase().contains("dialler") || infoName.toLowerCase().contains("dial") || pkgName.equals("phone") || pkgName.contains("dialer")) {
                iv.setImageResource(R.drawable.phone);
                return;
            }

            try {

                // Older Android reads icons through PackageManager. Newer versions go through
                // LauncherApps with the user handle stored for userSerialNumber, so work-profile
                // apps get badged icons.
                if (isoldAndroid) {

                    if ("com.google.android.calendar".equals(pkgName)) {
                        // Calendar is handled by IconDrawableProvider, keyed by package and
                        // activity name.
                        Drawable drawable = IconDrawableProvider.getDrawable(this, "com.google.android.calendar", infoName);
                        iv.setImageDrawable(LauncherUtils.drawableToBitmap(this, drawable, false));
                    } else {

                        if (!infoName.isEmpty()) {
                            // An activity-specific icon is tried first. The app icon is used when
                            // the activity name is empty or cannot be resolved.
                            android.content.pm.PackageItemInfo packageItemInfo = LauncherUtils.getActivityInfo(mContext, pkgName, infoName);
                            if (packageItemInfo != null) {
                                iv.setImageDrawable(LauncherUtils.drawableToBitmap(mContext, packageItemInfo.loadIcon(getPackageManager()), false));
                            } else {
                                iv.setImageDrawable(LauncherUtils.drawableToBitmap(mContext, getPackageManager().getApplicationIcon(pkgName), false));
                            }
                        } else {
                            iv.setImageDrawable(LauncherUtils.drawableToBitmap(mContext, getPackageManager().getApplicationIcon(pkgName), false));
                        }
                    }
                } else {

                    LauncherApps launcher = (LauncherApps) getSystemService(Context.LAUNCHER_APPS_SERVICE);
                    if (launcher != null) {
                        AppIconData appIconData = userManagerHashMap.get(userSerialNumber);
                        // An unknown user serial leaves the ImageView unchanged.
                        if (appIconData != null) {
                            List<android.content.pm.LauncherActivityInfo> activities = launcher.getActivityList(pkgName, appIconData.getRealHandle());
                            // Density 0 asks for the icon at the default density. The first
                            // launcher activity of the package supplies it.
                            Drawable scaledDrawable = LauncherUtils.drawableToBitmap(this, activities.get(0).getBadgedIcon(0), false);
                            iv.setImageDrawable(scaledDrawable);
                        }
                    }

                }

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Clears isCreated on every desktop page the adapter holds; null pages are skipped.
     */
    public void setViewPagerIsCreated() {

        if (desktopViewPagerAdapter != null) {
            if (desktopViewPagerAdapter.views != null) {
                for (int i = 0; i < desktopViewPagerAdapter.views.size(); i++) {

                    DesktopView desktopView = desktopViewPagerAdapter.views.get(i);
                    if (desktopView != null) {
                        desktopView.isCreated = false;
                    }
                }
            }
        }
    }

    /**
     * Flags every page other than the current one for a widget refresh, but only when the database
     * reports a widget row for that page. The flag is set on the UI thread.
     */
    public void setViewPagerWidgetRefresh() {

        if (desktopViewPagerAdapter != null) {
            if (desktopViewPagerAdapter.views != null) {

                if (executor.isShutdown() || executor.isTerminated()) {
                    return;
                }

                executor.submit(new Runnable() {
                    @Override
                    public void run() {

                        for (int i = 0; i < desktopViewPagerAdapter.views.size(); i++) {

                            if (view_pager_desktop.getCurrentItem() != i) {

                                DesktopItem desktopItem = FileExplorerApp.getDatabase().viewItemDao().getPageWidget("Widgets", false, DesktopUtil.WEATHER_WIDGET_ID, i);
                                if (desktopItem != null) {

                                    final int num = i;

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            DesktopView desktopView = desktopViewPagerAdapter.views.get(num);

                                            if (desktopView != null) {
                                                desktopView.refreshWidgets = true;
                                            }
                                        }
                                    });

                                }
                            }

                        }
                    }
                });
            }
        }
    }

    /**
     * wallpaper is a drawable id inside package pkgeName. Those resources are looked up once and
     * cached. If the lookup fails, nothing happens.
     */
    public void setWallpaper(final int wallpaper) {

        if (resources == null) {
            try {
                resources = getPackageManager().getResourcesForApplication(pkgeName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (resources != null) {

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {

                    try {

                        // Loaded at XXHIGH density off the main thread. OutOfMemoryError is caught
                        // as well, so a large image does not kill the thread.
                        final Drawable drawable = resources.getDrawableForDensity(wallpaper, DisplayMetrics.DENSITY_XXHIGH);

                        Bitmap bmp = LauncherUtils.drawableToBmp(mContext, drawable, -1);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (bmp != null) {
                                    setBackground(bmp);
                                }
                            }
                        });


                    } catch (Exception | OutOfMemoryError e) {
                        e.printStackTrace();
                    }

                }
            });

            thread.start();

        }

    }

    /**
     * Toggles the action center. Opening it refreshes every tile, then slides the panel in; a
     * second call closes all menus instead.
     */
    public void showActionCenterMenu() {

        if (!isAnyMenuOpen) {

            isAnyMenuOpen = true;
            isLocationOn(false);
            displayBrightness();
            getBrightness();
            updateData(false);
            updateHotspot(false);
            isRotationOn();
            isBluetoothOn(false);
            LauncherUtils.isWifiOn(mContext, tv_wifi, ll_wifi, lottieWifi);
            LauncherUtils.changeSoundMode(this, tv_sound, lottieSound, false);

            setRippleBg(findViewById(R.id.ll_system_settings), LauncherUtils.setRippleDrawableOff(mContext));
            setRippleBg(ll_sound, LauncherUtils.setRippleDrawableOff(mContext));
            setRippleBg(findViewById(R.id.ll_background), LauncherUtils.setRippleDrawableOff(mContext));

            // A null receiver does not register anything. It just returns the last sticky battery
            // broadcast, or null, in which case the previously cached one is shown.
            Intent temp_batteryIntent = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

            if (temp_batteryIntent != null) {

                batteryIntent = temp_batteryIntent;
                batteryInfo(temp_batteryIntent);

            } else if (batteryIntent != null) {

                batteryInfo(batteryIntent);

            }
            ll_action_center_container.setVisibility(View.VISIBLE);
            Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.translate_out);
            ll_action_center_container.startAnimation(slideUp);
        } else {
            hideAllMenus();
        }
    }

    /**
     * This toggles. If any menu is already open, all menus close instead, since the start menu
     * sets the same flag.
     */
    public void showCalendar() {
        if (!isAnyMenuOpen) {
            isAnyMenuOpen = true;
            if (LauncherUtils.checkNotificationEnabled(mContext)) {
                findViewById(R.id.rl_enable_noti).setVisibility(View.GONE);
                changeNotiAndStartMenuIcon();
            } else {
                findViewById(R.id.rl_enable_noti).setVisibility(View.VISIBLE);
                tv_noNotification.setVisibility(View.GONE);
            }
            // The expanded state decides together whether the month grid shows, which background
            // the date header gets, and which way the arrow points.
            if (!isCalendarExpanded) {
                findViewById(R.id.calendarView).setVisibility(View.GONE);
                findViewById(R.id.rl_calendar_date).setBackgroundResource(R.drawable.black_rounded_bg_calendar);
                ((ImageView) findViewById(R.id.iv_arrow_calendar)).setImageResource(R.drawable.up_arrow_white);
            } else {
                findViewById(R.id.calendarView).setVisibility(View.VISIBLE);
                findViewById(R.id.rl_calendar_date).setBackgroundResource(R.drawable.black_top_rounded_bg_calendar);
                ((ImageView) findViewById(R.id.iv_arrow_calendar)).setImageResource(R.drawable.down_arrow_white);
            }
            ll_hidden_calendar.setVisibility(View.VISIBLE);
            Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_out);
            ll_hidden_calendar.startAnimation(slideUp);
            setCalendarDate();

        } else {
            hideAllMenus();
        }
    }

    /**
     * This switches between the desktop pager and the file explorer panes. Two open explorers
     * split the width 1:1. A single one gets weight 2 and the other gets 0.
     */
    public void showHideFragment() {
        if (rl_viewpager.getVisibility() == View.VISIBLE) {
            rl_viewpager.setVisibility(View.GONE);
            fragment_layout.setVisibility(View.VISIBLE);
            displayBanner();


            if (myFragOne != null && myFragTwo != null) {
                fragment_one_layout.setVisibility(View.VISIBLE);
                fragment_two_layout.setVisibility(View.VISIBLE);
                setFragmentWeight(fragment_one_layout, 1f);
                setFragmentWeight(fragment_two_layout, 1f);
            } else if (myFragOne != null) {
                fragment_one_layout.setVisibility(View.VISIBLE);
                setFragmentWeight(fragment_one_layout, 2f);
                setFragmentWeight(fragment_two_layout, 0f);
            } else {
                fragment_two_layout.setVisibility(View.VISIBLE);
                setFragmentWeight(fragment_one_layout, 0f);
                setFragmentWeight(fragment_two_layout, 2f);
            }

            if (startMenu.getVisibility() == View.VISIBLE) {
                hideStartMenu();
            }
        } else {
            // The banner views are dropped when going back to the desktop and added again by
            // displayBanner on the next switch.
            adContainer.removeAllViews();
            rl_viewpager.setVisibility(View.VISIBLE);
            fragment_layout.setVisibility(View.GONE);
            if (startMenu.getVisibility() == View.VISIBLE) {
                hideStartMenu();
            }
        }
    }

    public void showProgressDialog() {
        try {
            // A dialog is shown only if it is not already showing and the activity is not
            // finishing, because showing a window for a finishing activity throws.
            if (pd_progressDialog != null && !pd_progressDialog.isShowing() && !isFinishing()) {
                pd_progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showStartMenu() {
        if (!isAnyMenuOpen) {
            isAnyMenuOpen = true;
            startMenu.setVisibility(View.VISIBLE);
            Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.translate_out);
            startMenu.startAnimation(slideUp);
        } else {
            hideAllMenus();
        }
    }

    /**
     * The listener is stored so the result of the uninstall screen can notify it later. The result
     * comes back under request code 1243.
     */
    public void uninstallApp(String pkgName, OnViewItemClickListener viewItemClickListener) {
        try {
            this.onViewItemClickListener = viewItemClickListener;
            Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
            intent.setData(Uri.parse("package:" + pkgName));
            // This asks the system uninstaller to report success or cancellation back through
            // onActivityResult.
            intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
            startActivityForResult(intent, UNINSTALL_REQUEST_CODE);

        } catch (Exception e) {
            Toast.makeText(MainActivity.this, getString(R.string.mobile_doesnt_allow), Toast.LENGTH_LONG).show();
        }
    }

    public void unlockApp(AppDetail appDetail, int position, OnViewItemClickListener onViewItemClickListener) {
        // Once the executor is shut down, unlocking silently does nothing. The single thread runs
        // database changes one at a time, in submission order.
        if (!executor.isShutdown() && !executor.isTerminated()) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    DesktopAppUtil.lockUnlockDesktopApp(appDetail.label, appDetail.pkg, appDetail.isCurrentUser, false);
                    ViewItem viewItem = new ViewItem(appDetail.userId, appDetail.label, appDetail.rename, "AppIcon", appDetail.pkg, appDetail.activityInfoName, appDetail.isHidden, appDetail.isLocked, 0, appDetail.isCurrentUser, view_pager_desktop.getCurrentItem());
                    viewItem.mID = appDetail.mID;
                    FileExplorerApp.getDatabase().viewItemDao().deleteItem(viewItem);
                    lockUnlockTaskbarItem(appDetail, false);
                    FileExplorerApp.getDatabase().lockedAppPackageDAO().deleteItem(appDetail.pkg, appDetail.isCurrentUser);

                    lockedApps.clear();
                    lockedApps.addAll(FileExplorerApp.getDatabase().lockedAppPackageDAO().getAll());

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            lockUnlockDesktopApp(appDetail, false, "is_lock_app");
                            if (onViewItemClickListener != null) {
                                onViewItemClickListener.onItemClick(0, 0);
                            }
                            // A position of -1 means the app is not addressed by its start-menu
                            // row, so the whole list is reloaded instead of patching one entry.
                            if (position != -1) {
                                appList.get(position).isLocked = false;
                                startMenuAppsRecyclerViewAdapter.notifyDataSetChanged();
                            } else {
                                loadApps(false);
                            }
                            callDesktopRefresh();
                        }
                    });

                }
            });
        }
    }

    public void unregisterBatteryReceiver() {
        // The flag prevents a second unregister, which throws for a receiver that is not
        // registered. It is cleared only after a successful call.
        if (isReceiverRegistered) {
            try {
                unregisterReceiver(batteryChangerReceiver);
                isReceiverRegistered = false;
            } catch (Exception ignored) {
            }
        }
    }

    public void updateNotificationList(Intent intent) {
        Calendar calendar = Calendar.getInstance();
        NotificationItem mNoti;
        ArrayList actions = null;

        CharSequence substName = intent.getCharSequenceExtra("substName");
        CharSequence subText = intent.getCharSequenceExtra("subText");
        CharSequence titleBig = intent.getCharSequenceExtra("titleBig");
        CharSequence summaryText = intent.getCharSequenceExtra("summaryText");
        CharSequence infoText = intent.getCharSequenceExtra("info_text");
        CharSequence conversationTitle = intent.getCharSequenceExtra("conversation_title");

        int progressMax = intent.getIntExtra("progressMax", 0);
        int progress = intent.getIntExtra("progress", 0);
        boolean progressIndeterminate = intent.getBooleanExtra("progressIndeterminate", false);
        boolean showChronometer = intent.getBooleanExtra("showChronometer", false);
        boolean isGroupConversation = intent.getBooleanExtra("isGroupConversation", false);
        boolean isAppGroup = intent.getBooleanExtra("isAppGroup", false);
        boolean isGroup = intent.getBooleanExtra("isGroup", false);
        boolean isOngoing = intent.getBooleanExtra("isOngoing", false);

        String tag = intent.getStringExtra("tag");
        // Tag and template default to empty so the later equals, toLowerCase and contains checks
        // always have a string to work on.
        if (tag == null) {
            tag = "";
        }
        int uId = intent.getIntExtra("uId", 0);
        String template = intent.getStringExtra("template");
        if (template == null) {
            template = "";
        }

        String id = intent.getStringExtra("id");
        String groupKey = intent.getStringExtra("group_key");
        if (groupKey == null) {
            // A missing group key or key falls back to the id. A post carrying neither therefore
            // has groupKey equal to key and always replaces its entry.
            groupKey = id;
        }

        String key = intent.getStringExtra("key");
        if (key == null) {
            key = id;
        }

        String pkg = intent.getStringExtra("package");
        String appName = intent.getStringExtra("appName");

        CharSequence title = intent.getCharSequenceExtra("title");
        if (title == null) {
            title = "";
        }
        CharSequence text = intent.getCharSequenceExtra("text");
        if (text == null) {
            text = "";
        }

        CharSequence bigText = intent.getCharSequenceExtra("bigText");
        if (bigText == null) {
            bigText = "";
        }

        int color = getIconColor(intent.getIntExtra("color", getResources().getColor(R.color.noti_action_text_color)));

        boolean isClearable = intent.getBooleanExtra("isClearable", true);
        // Without the flag the intent is treated as a post, not a removal.
        boolean isAdded = intent.getBooleanExtra("isAdded", true);

        // Without a post time the current time is used, which also feeds the one-second repeat
        // check.
        long postTime = intent.getLongExtra("postTime", calendar.getTime().getTime());

        Bitmap appIconBitmap = getBitmapFromByteArray(intent.getByteArrayExtra("icon"));
        Bitmap largeIconBitmap = getBitmapFromByteArray(intent.getByteArrayExtra("largeIcon"));
        Bitmap mPictureBitmap = getBitmapFromByteArray(intent.getByteArrayExtra("picture"));

        PendingIntent pendingIntent = intent.getParcelableExtra("pendingIntent");
        try {
            // A bad parcel leaves actions null instead of aborting the whole update.
            actions = intent.getParcelableArrayListExtra("actions");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isAdded) {
            boolean isNewNoti = false;
            mNoti = new NotificationItem(id, appIconBitmap, largeIconBitmap, title, text, 0, pkg, postTime, pendingIntent, actions, bigText, appName, isClearable, color, mPictureBitmap, groupKey, key, isGroupConversation, isAppGroup, isGroup, isOngoing, tag, uId, template, substName, subText, titleBig, infoText, progressMax, progress, progressIndeterminate, summaryText, showChronometer, conversationTitle);

            // A notification counts as new unless the same id was posted again within a second
            if (tempNoti != null) {
                if (tempNoti.id.equals(mNoti.id)) {
                    long time = mNoti.postTime - tempNoti.postTime;
                    // toSeconds truncates, so a repeat of the same id 999 ms later counts as 0
                    // seconds and is not new, while 1000 ms counts as 1. A negative gap is never
                    // new.
                    if (TimeUnit.MILLISECONDS.toSeconds(time) >= 1) {
                        isNewNoti = true;
                    }
                } else {
                    isNewNoti = true;
                }
            } else {
                isNewNoti = true;
            }
            desktopItems.clear();
            updateDesktopAppIcons(isNewNoti, mNoti);
            ArrayList<NotificationItem> targetList;
            // MediaStyle posts go to the media list, and the media carousel and its indicator are
            // made visible.
            if (mNoti.template != null && mNoti.template.equals("MediaStyle")) {
                targetList = mediaNotificationList;
                rv_media_notifications.setVisibility(View.VISIBLE);
                rv_indicator.setVisibility(View.VISIBLE);
            } else {
                targetList = notificationList;
            }
            int pos = -1;
            // The loop does not stop at the first match, so pos ends on the last entry sharing
            // this group key, or stays -1 when none does.
            for (int i = 0; i < targetList.size(); i++) {
                if (targetList.get(i).groupKey.equals(groupKey)) {
                    pos = i;
                }
            }
            // Grouped child notifications (key differs from group key) are kept in the key map unless media
            boolean replaceItem = true;
            if (!groupKey.equals(key) && !(mNoti.template != null && mNoti.template.equals("MediaStyle"))) {
                replaceItem = false;
            }

            if (pos != -1) {
                // These fields are refreshed on the matched entry even when the new post only goes
                // into its key map, so progress and clearability follow the latest post.
                targetList.get(pos).isClearable = isClearable;
                targetList.get(pos).progress = progress;
                targetList.get(pos).progressMax = progressMax;
                targetList.get(pos).progressIndeterminate = progressIndeterminate;

                // The existing entry is overwritten for a top-level or media post, an InboxStyle
                // post, or a tag containing "summary" in any case. Any other child is filed in
                // that entry's key map instead, and an identical repeat is skipped.
                if (replaceItem || mNoti.template.equals("InboxStyle") || mNoti.tag.toLowerCase().contains("summary")) {
                    updateNotificationItem(targetList, mNoti, pos);
                } else {
                    if (!isSameItem(mNoti)) {
                        targetList.get(pos).keyMap.put(key, mNoti);
                    }
                }
            } else {
                // A post whose app name contains this text is added only if it is a media
                // notification.
                if (!mNoti.app_name.contains("SoundCloud") || mNoti.template.equals("MediaStyle")) {
                    targetList.add(mNoti);

                }

            }
        } else {
            // On removal the key is searched in both lists, whatever its template, since the
            // intent says nothing of where the item was stored.
            clearNoti(appName, pkg, false);

            // Iterating backwards means a removal cannot shift an index the loop has yet to visit.
            // Every match is removed, not just the first.
            for (int i = notificationList.size() - 1; i >= 0; i--) {
                if (notificationList.get(i).key.equals(key)) {
                    notificationList.remove(i);
                }
            }
            for (int i = mediaNotificationList.size() - 1; i >= 0; i--) {
                if (mediaNotificationList.get(i).key.equals(key)) {
                    mediaNotificationList.remove(i);
                }
            }
        }
        // The media views are shown when a media post arrives and hidden here only once that list
        // is empty again.
        if (mediaNotificationList.isEmpty()) {
            rv_media_notifications.setVisibility(View.GONE);
            rv_indicator.setVisibility(View.GONE);
        }

        // Clear-all reflects only the non-media list. INVISIBLE keeps its layout space so nearby
        // views do not move.
        if (!notificationList.isEmpty()) {
            findViewById(R.id.tv_clearAll).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tv_clearAll).setVisibility(View.INVISIBLE);
        }


        customMediaNotificationAdapter.notifyDataSetChanged();
        notificationAdapter.notifyDataSetChanged();
        changeNotiAndStartMenuIcon();
    }
}
