package com.welrovan.win11Pro.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.splashscreen.SplashScreen;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.apkmanager.dialog.abror;
import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.adapters.DesktopPagerAdapter;
import com.welrovan.win11Pro.adapters.notification.MediaNotificationAdapter;
import com.welrovan.win11Pro.adapters.notification.NotificationAdapter;
import com.welrovan.win11Pro.db.HiddenAppPackage;
import com.welrovan.win11Pro.db.LockedApp;
import com.welrovan.win11Pro.db.TaskBarApp;
import com.welrovan.win11Pro.db.ThemeAppIcon;
import com.welrovan.win11Pro.db.ThemeInfo;
import com.welrovan.win11Pro.model.AppDetail;
import com.welrovan.win11Pro.model.NotificationItem;
import com.welrovan.win11Pro.notifications.NotificationService;
import com.welrovan.win11Pro.util.CustomViewPager;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;
import com.welrovan.win11Pro.util.NetworkMonitor;
import com.welrovan.win11Pro.util.SwipeCallback;
import com.welrovan.win11Pro.util.VolumeObserver;
import com.rd.PageIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import desktop.CustomViews.CustomAppDrawerRecyclerView;
import desktop.CustomViews.DesktopView;
import desktop.CustomViews.TopViewDrawing;
import desktop.widgets.BatteryMixOneWidget;
import desktop.widgets.BatteryMixThreeWidget;
import desktop.widgets.BatteryMixTwoWidget;
import desktop.widgets.BatteryWidget;
import desktop.widgets.MaterialBatteryTwoWidget;
import desktop.widgets.MaterialBatteryWidget;
import desktop.widgets.MusicWidget;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import pub.devrel.easypermissions.EasyPermissions;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import callbacks.AppCallback;

/**
 * Home-screen activity that wires up the desktop pager, taskbar, start menu, action center and
 * notification lists. Database reads run on a single background thread, and most of the view
 * wiring waits until one second after onCreate.
 */
public class MainActivity extends AppCompatActivity implements
        View.OnClickListener, PurchasesUpdatedListener, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks,AppCallback {

    Activity mContext;
    private LinearLayout ll_action_center_container;
    private LinearLayout startMenu;
    public LinearLayout ll_main_all_apps, ll_main_start;
    private RelativeLayout rl_main;
    private TextView tv_airplane, tv_wifi, tv_bluetooth, tv_flash, tv_data, tv_rotate, tv_sound, tv_hotspot, tv_location, tv_brightness, tv_noNotification;
    private ImageView iv_wifi, iv_start, iv_phone, iv_msg, iv_browser, iv_folder, iv_volume, iv_batteryInfo, iv_action_center, iv_random_image;
    private RecyclerView rv_notifications, rv_media_notifications;
    private ScrollingPagerIndicator rv_indicator;
    private LottieAnimationView lottieAirplane, lottieWifi, lottieBluetooth, lottieFlash, lottieData, lottieRotate, lottieSound, lottieHotspot, lottieLocation, lottieBackground, lottieBrightness, lottieSystemSettings;
    private LinearLayout ll_bluetooth, ll_hidden_calendar, ll_airplane, ll_wifi, ll_flash, ll_data, ll_rotate, ll_sound, ll_hotspot, ll_location, ll_brightness;
    public String[] colors;
    private TelephonyManager mTelephonyManager;
    public static int count;
    public DesktopView desktopView;
    public DesktopPagerAdapter desktopViewPagerAdapter;
    public int[] rv_col_width_array, iv_width_array;
    public String pkgeName;
    Resources resources;
    AudioManager audioManager;
    public SharedPreferences.Editor editor;
    public List<TaskBarApp> taskBar_list = new ArrayList<>();
    private NotificationManager notificationManager;
    private final ArrayList<NotificationItem> notificationList = new ArrayList<>();
    private NotificationAdapter notificationAdapter;
    private MediaNotificationAdapter customMediaNotificationAdapter;
    private boolean isControlCenterRunning;
    int brightness = 3;
    public AppCompatSeekBar sb_sound, sb_brightness;
    private CustomAppDrawerRecyclerView rv_apps_list;
    public PageIndicatorView pageIndicatorView;
    private Animation scaleDownAnimation;
    private int orientation;
    private Window window;
    private float screen_density;
    RelativeLayout fragment_layout;
    public LinearLayout fragment_one_layout, fragment_two_layout, adContainer;
    private final List<HiddenAppPackage> hiddenApps = new ArrayList<>();
    public boolean isShowHiddenApp = false;
    public List<ThemeInfo> themeInfo = new ArrayList<>();
    public List<LockedApp> lockedApps = new ArrayList<>();
    public LinearLayout bottom_layer;
    public boolean isCalendarExpanded;
    public CountDownTimer countDownCCTimer;
    public BatteryWidget batteryWidget = null;
    public MaterialBatteryWidget materialBatteryWidget = null;
    public MaterialBatteryTwoWidget materialBatteryTwoWidget = null;
    public BatteryMixOneWidget batteryMixOneWidget = null;
    public BatteryMixTwoWidget batteryMixTwoWidget = null;
    public BatteryMixThreeWidget batteryMixThreeWidget = null;
    public TopViewDrawing topViewDrawing;
    public List<ThemeAppIcon> themeAppIcons = new ArrayList<>();
    public boolean isDesktopTileEnabled = true;
    public int viewPagerCount = 1;
    public CustomViewPager view_pager_desktop;
    public RelativeLayout rl_viewpager;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private CountDownTimer adCountDownTimer;
    /**
     * Static, so the flag is shared by every instance of this activity in the process and survives
     * recreation on rotation.
     */
    private static boolean isDialogDisplayed = false;
    private String image_folder_uri;
    private NetworkMonitor wifiStatusListener;
    public final ArrayList<NotificationItem> mediaNotificationList = new ArrayList<>();
    private VolumeObserver mSettingsContentObserver;
    WallpaperManager myWallpaperManager;
    /**
     * Single-thread executor, so the grid check, the theme, hidden and locked loads, and the
     * volume writes run one at a time in the order they were submitted, never on the UI thread.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();

    private SharedPreferences sharedPreferences;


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
                                Toast toast2 = Toast.makeText(mContext, R.string.reinstall_app, Toast.LENGTH_LONG);
                                toast2.setGravity(Gravity.CENTER, 0, 0);
                                toast2.show();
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
        new androidx.recyclerview.widget.n_2().attachToRecyclerView(rv_media_notifications);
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
        loadApps(null);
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
}
