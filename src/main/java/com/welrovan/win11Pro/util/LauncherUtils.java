package com.welrovan.win11Pro.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;
import android.location.Address;
import android.location.Geocoder;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.documentfile.provider.DocumentFile;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.db.GestureData;
import com.welrovan.win11Pro.model.AppDetail;
import com.welrovan.win11Pro.model.AppItemModel;
import com.welrovan.win11Pro.model.FileEntry;
import com.welrovan.win11Pro.model.firebase.AppTheme;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.TrueFileFilter;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import callbacks.OkCallback;
import desktop.Util.DesktopUtil;
import icons.AppIconData;
import items.ViewItem;
import model.WeatherResponse;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The launcher's shared helpers: screen sizes and units, the action centre's toggles and tiles,
 * the taskbar's level icons, files and folders (also through Storage Access Framework grants),
 * zip archives, opening apps and system screens, gestures and the stored weather.
 */
public class LauncherUtils {
    private static final String TAG = "LauncherUtils";
    /** Accent of the action centre's switched-on tiles. */
    private static final int ACCENT = 0xFF0078D7;
    private static final String EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents";
    /** Preference key of the stored weather (JSON of {@link WeatherResponse}). */
    private static final String WEATHER_DATA = "weatherData";
    /** Format of the weather date that syncData stores and calculateTimeDifference reads. */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** Folder and file counts of the last dirInfo walk; callers zero them first. */
    public static int folders;
    public static int files;

    // ---- Sizes and units ----

    public static float convertDpToPixel(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float convertPixelsToDp(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    @SuppressWarnings("deprecation")
    private static DisplayMetrics realMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /** The whole screen's height or width in pixels. */
    public static int getHeightOrWidth(Activity activity, boolean isHeight) {
        DisplayMetrics metrics = realMetrics(activity);
        return isHeight ? metrics.heightPixels : metrics.widthPixels;
    }

    /** The screen's diagonal in inches. */
    public static double screenSize(Activity activity) {
        DisplayMetrics metrics = realMetrics(activity);
        return Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
    }

    /** How many columns of the given width in dp fit across the screen. */
    public static int calculateNoOfColumns(Activity activity, int columnWidthDp) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return (int) (metrics.widthPixels / metrics.density / columnWidthDp);
    }

    /**
     * Pads the chosen sides of the view by the system bars' insets, on top of the padding it
     * already has. The second argument (0, -1 or -2 from the callers) is not used: whether it is a
     * layout height or a colour cannot be told from them.
     */
    public static void updateSystemBars(View view, int unused, boolean top, boolean bottom, boolean left, boolean right) {
        final int l = view.getPaddingLeft(), t = view.getPaddingTop(), r = view.getPaddingRight(), b = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(l + (left ? bars.left : 0), t + (top ? bars.top : 0),
                    r + (right ? bars.right : 0), b + (bottom ? bars.bottom : 0));
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }

    /** Reveals the view in a growing circle from (cx, cy) once it is laid out. */
    public static void openWithCircularReveal(View view, int cx, int cy) {
        view.setVisibility(View.INVISIBLE);
        view.post(() -> {
            Animator reveal = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0,
                    (float) Math.hypot(view.getWidth(), view.getHeight()));
            view.setVisibility(View.VISIBLE);
            reveal.start();
        });
    }

    /** Hides the view in a shrinking circle towards (cx, cy), then finishes the activity. */
    public static void closeWithCircularConceal(Activity activity, View view, int cx, int cy) {
        Animator conceal = ViewAnimationUtils.createCircularReveal(view, cx, cy,
                (float) Math.hypot(view.getWidth(), view.getHeight()), 0);
        conceal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
                activity.finish();
            }
        });
        conceal.start();
    }

    // ---- Drawables and bitmaps ----

    /** Draws the drawable into a bitmap {@code sizeDp} square, or at its own size when sizeDp is negative. */
    public static Bitmap drawableToBmp(Context context, Drawable drawable, int sizeDp) {
        int width = sizeDp < 0 ? drawable.getIntrinsicWidth() : (int) convertDpToPixel(sizeDp, context);
        int height = sizeDp < 0 ? drawable.getIntrinsicHeight() : width;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Rasterizes an icon into a BitmapDrawable: at its own size when keepSize (theme drawables
     * kept for later), else at the taskbar's 40 dp icon size.
     */
    public static Drawable drawableToBitmap(Activity activity, Drawable drawable, boolean keepSize) {
        return new BitmapDrawable(activity.getResources(), drawableToBmp(activity, drawable, keepSize ? -1 : 40));
    }

    /**
     * The desktop icon of an app item: its activity's icon (badged when it belongs to another
     * profile), or the app's icon for the default shortcuts that name no activity.
     */
    public static Bitmap getAppsBitmap(Context context, ViewItem viewItem) {
        boolean hasActivity = viewItem.infoName != null && !viewItem.infoName.isEmpty();
        Drawable icon = null;
        AppIconData user = viewItem.isCurrentUser || !hasActivity ? null : ((MainActivity) context).userManagerHashMap.get(viewItem.userId);
        if (user != null) {
            LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
            LauncherActivityInfo info = launcherApps.resolveActivity(
                    new Intent(Intent.ACTION_MAIN).setClassName(viewItem.pkg, viewItem.infoName), user.getRealHandle());
            if (info != null) icon = info.getBadgedIcon(0);
        }
        if (icon == null) {
            PackageManager pm = context.getPackageManager();
            try {
                icon = hasActivity ? pm.getActivityIcon(new ComponentName(viewItem.pkg, viewItem.infoName)) : pm.getApplicationIcon(viewItem.pkg);
            } catch (PackageManager.NameNotFoundException e) {
                icon = pm.getDefaultActivityIcon();
            }
        }
        return DesktopUtil.drawableToBitmap(context, icon, true);
    }

    public static PackageItemInfo getActivityInfo(Activity activity, String pkg, String activityName) {
        try {
            return activity.getPackageManager().getActivityInfo(new ComponentName(pkg, activityName), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static Drawable getShortcutIcon(Activity activity, LauncherApps launcherApps, ShortcutInfo shortcutInfo) {
        return launcherApps.getShortcutIconDrawable(shortcutInfo, activity.getResources().getDisplayMetrics().densityDpi);
    }

    /** Widget size options, in dp, from the provider's minimum size. */
    public static Bundle getDefaultOptionsForWidget(Activity activity, AppWidgetProviderInfo info) {
        int width = (int) convertPixelsToDp(info.minWidth, activity);
        int height = (int) convertPixelsToDp(info.minHeight, activity);
        Bundle options = new Bundle();
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, width);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, width);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, height);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, height);
        return options;
    }

    /** Tints every layer of the Lottie animation. */
    public static void setLottieAnimColor(LottieAnimationView lottie, int color) {
        lottie.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER,
                new LottieValueCallback<>(new SimpleColorFilter(color)));
    }

    private static GradientDrawable tileShape(Activity activity, int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(convertDpToPixel(5, activity));
        shape.setColor(color);
        return shape;
    }

    /** Background of a switched-on action centre tile. */
    public static Drawable setRippleDrawableOn(Activity activity) {
        return new RippleDrawable(ColorStateList.valueOf(0x55FFFFFF), tileShape(activity, ACCENT), null);
    }

    /** Background of a switched-off action centre tile. */
    public static Drawable setRippleDrawableOff(Activity activity) {
        return new RippleDrawable(ColorStateList.valueOf(0x55FFFFFF), tileShape(activity, 0x33FFFFFF), null);
    }

    /** The switched-on tile background without the ripple. */
    public static Drawable getActionCenterButtonDrawable(Activity activity) {
        return tileShape(activity, ACCENT);
    }

    /** Shows on iv a white 20 dp icon of the shape, filled up to level (0..1) over a dimmed copy. */
    private static void showLevel(ImageView iv, Shape shape, int gravity, int orientation, float level) {
        ShapeDrawable back = new ShapeDrawable(shape);
        ShapeDrawable front = new ShapeDrawable(shape);
        back.getPaint().setColor(0x55FFFFFF);
        front.getPaint().setColor(Color.WHITE);
        int size = (int) convertDpToPixel(20, iv.getContext());
        back.setIntrinsicWidth(size);
        back.setIntrinsicHeight(size);
        ClipDrawable clip = new ClipDrawable(front, gravity, orientation);
        clip.setLevel((int) (level * 10000));
        iv.setImageDrawable(new LayerDrawable(new Drawable[]{back, clip}));
    }

    /** The taskbar's battery icon, filled by the level of a battery-changed intent. */
    public static void batteryLevels(Intent intent, ImageView iv) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        showLevel(iv, new RectShape(), Gravity.START, ClipDrawable.HORIZONTAL, level / (float) scale);
    }

    /** The taskbar's Wi-Fi icon: a fan filled from its tip by the signal level (0 when not connected). */
    @SuppressWarnings("deprecation")
    public static void wifiLevel(Activity activity, ImageView iv) {
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        showWifiLevel(iv, WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 5) / 4f);
    }

    private static void showWifiLevel(ImageView iv, float level) {
        Path fan = new Path();
        fan.moveTo(0.707f, 1f);
        fan.arcTo(new RectF(-0.293f, 0f, 1.707f, 2f), 225, 90);
        fan.close();
        showLevel(iv, new PathShape(fan, 1.414f, 1f), Gravity.BOTTOM, ClipDrawable.VERTICAL, level);
    }

    /** The taskbar's volume icon: a ramp filled by the music stream's volume. */
    public static void setSoundLevel(Activity activity, ImageView iv) {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        Path ramp = new Path();
        ramp.moveTo(0, 1);
        ramp.lineTo(1, 0);
        ramp.lineTo(1, 1);
        ramp.close();
        showLevel(iv, new PathShape(ramp, 1, 1), Gravity.START, ClipDrawable.HORIZONTAL,
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }

    // ---- Action centre toggles and states ----

    /** Shows whether Wi-Fi is enabled on its action centre tile. */
    public static void isWifiOn(Activity activity, TextView tv, LinearLayout ll, LottieAnimationView lottie) {
        boolean on = ((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();
        ll.setBackground(on ? setRippleDrawableOn(activity) : setRippleDrawableOff(activity));
        tv.setTextColor(Color.WHITE);
        setLottieAnimColor(lottie, Color.WHITE);
        lottie.setMinAndMaxFrame(on ? "mid" : "end");
    }

    /** On a network-state broadcast: the taskbar icon shows the signal (empty when not connected) and the tile the state. */
    @SuppressWarnings("deprecation")
    public static void isWifion(Intent intent, Activity activity, ImageView iv, TextView tv, LinearLayout ll, LottieAnimationView lottie) {
        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        if (info != null && info.isConnected()) {
            wifiLevel(activity, iv);
        } else {
            showWifiLevel(iv, 0);
        }
        isWifiOn(activity, tv, ll, lottie);
    }

    /** Switches Wi-Fi (before Android Q, where apps still may) and shows the new state on the tile. */
    @SuppressWarnings("deprecation")
    public static void wifiOnOff(Activity activity, View tile, boolean fromTile) {
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        boolean enable = !wifiManager.isWifiEnabled();
        wifiManager.setWifiEnabled(enable);
        tile.setBackground(enable ? setRippleDrawableOn(activity) : setRippleDrawableOff(activity));
    }

    /**
     * Switches Bluetooth (before Android 13, where apps still may). On Android 12 the connect
     * permission is asked for first; MainActivity calls this again when it is granted.
     */
    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static void bluetoothOnOff(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !hasPermissions(activity, LauncherConstants.BLUETOOTH_PERMISSION)) {
            EasyPermissions.requestPermissions(activity, "Bluetooth permission is needed to switch Bluetooth on or off.",
                    LauncherConstants.BLUETOOTH_PERMISSION_REQUEST, LauncherConstants.BLUETOOTH_PERMISSION);
            return;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) return;
        if (adapter.isEnabled()) adapter.disable();
        else adapter.enable();
    }

    /** Apps cannot switch airplane mode themselves, so its settings screen is opened. */
    public static void airplaneMode(Activity activity) {
        startOrToast(activity, new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
    }

    /**
     * Shows the ringer mode on the sound tile; with change it first steps to the next mode:
     * sound, vibrate, silent, sound.
     */
    public static void changeSoundMode(MainActivity activity, TextView tv, LottieAnimationView lottie, boolean change) {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (change) {
            audioManager.setRingerMode((audioManager.getRingerMode() + 2) % 3);
        }
        int mode = audioManager.getRingerMode();
        tv.setText(mode == AudioManager.RINGER_MODE_NORMAL ? "Sound" : mode == AudioManager.RINGER_MODE_VIBRATE ? "Vibrate" : "Silent");
        tv.setTextColor(Color.WHITE);
        setLottieAnimColor(lottie, Color.WHITE);
        lottie.setMinAndMaxFrame(mode == AudioManager.RINGER_MODE_NORMAL ? "mid" : "end");
    }

    public static boolean isRotationOn(Activity activity) {
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }

    public static void setAutoOrientationEnabled(Activity activity, boolean enabled) {
        Settings.System.putInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, enabled ? 1 : 0);
    }

    /** The screen brightness setting's {minimum, maximum}, from the platform's configuration. */
    public static int[] getMaxMinBrightness() {
        Resources res = Resources.getSystem();
        return new int[]{
                res.getInteger(res.getIdentifier("config_screenBrightnessSettingMinimum", "integer", "android")),
                res.getInteger(res.getIdentifier("config_screenBrightnessSettingMaximum", "integer", "android"))};
    }

    public static boolean checkSystemWritePermission(Activity activity) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(activity);
    }

    /** Opens the "modify system settings" screen for this app; the answer comes back under requestCode. */
    public static void openAndroidPermissionsMenu(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())), requestCode);
    }

    @SuppressWarnings("deprecation")
    public static boolean isDataOn(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).isDataEnabled();
        }
        return Settings.Global.getInt(activity.getContentResolver(), "mobile_data", 0) == 1;
    }

    /** WifiManager.isWifiApEnabled is not public API, so it is reached by reflection. */
    public static boolean isHotspotOn(Activity activity) {
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        try {
            return (Boolean) wifiManager.getClass().getMethod("isWifiApEnabled").invoke(wifiManager);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    public static boolean isOnline(Activity activity) {
        NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Battery capacity in mAh: the charge counter scaled up from the current charge percentage. */
    public static double batteryCapacity(Activity activity) {
        BatteryManager batteryManager = (BatteryManager) activity.getSystemService(Context.BATTERY_SERVICE);
        int chargeMicroAh = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
        int percent = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        return chargeMicroAh / 1000.0 * 100 / percent;
    }

    public static boolean checkNotificationEnabled(Activity activity) {
        return NotificationManagerCompat.getEnabledListenerPackages(activity).contains(activity.getPackageName());
    }

    /** Whether an app that answers the Control Center requests (power dialog, lock, screenshot) is installed. */
    public static boolean checkControlCenterInstalled(Activity activity, AppTheme appTheme) {
        return !activity.getPackageManager().queryBroadcastReceivers(new Intent(LauncherConstants.POWER_DIALOG_ACTION), 0).isEmpty();
    }

    // ---- Permissions, keyboard, messages ----

    public static boolean hasPermissions(Activity activity, String[] permissions) {
        return EasyPermissions.hasPermissions(activity, permissions);
    }

    /** Calls back at once when location may be read, else asks for it (LOCATION_PERMISSION_REQUEST retries). */
    public static void getLocationPermission(Activity activity, OkCallback callback) {
        if (hasPermissions(activity, MainActivity.LOCATION_PERMISSION)) {
            callback.onOk();
        } else {
            EasyPermissions.requestPermissions(activity, "Location permission is needed to show the weather of your city.",
                    LauncherConstants.LOCATION_PERMISSION_REQUEST, MainActivity.LOCATION_PERMISSION);
        }
    }

    public static void hideEditTextSoftKeyboard(Activity activity, EditText editText) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** A long toast, shown on the UI thread whichever thread calls. */
    public static void showToast(Activity activity, String message) {
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_LONG).show());
    }

    // ---- Apps and system screens ----

    public static boolean isAppInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Sorts by label, ignoring case, with a header row (no package) before each first letter. */
    public static ArrayList<AppDetail> sortAppsAlphabetically(ArrayList<AppDetail> apps) {
        ArrayList<AppDetail> sorted = new ArrayList<>(apps);
        Collections.sort(sorted, (a, b) -> a.label.compareToIgnoreCase(b.label));
        ArrayList<AppDetail> withSections = new ArrayList<>();
        String letter = null;
        for (AppDetail app : sorted) {
            String first = app.label.isEmpty() ? "#" : app.label.substring(0, 1).toUpperCase(Locale.getDefault());
            if (!first.equals(letter)) {
                AppDetail section = new AppDetail();
                section.label = letter = first;
                withSections.add(section);
            }
            withSections.add(app);
        }
        return withSections;
    }

    private static void startOrToast(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "App not found", Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens the default app of a category (calendar, gallery, ...). */
    private static void openCategory(Activity activity, String category) {
        startOrToast(activity, Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, category).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Starts the app, or its store page when it is not installed. */
    private static void openPackage(Activity activity, String pkg) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(pkg);
        startOrToast(activity, launch != null ? launch : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
    }

    public static void openCalendar(Activity activity) {
        openCategory(activity, Intent.CATEGORY_APP_CALENDAR);
    }

    public static void openMessagingApp(Activity activity) {
        openCategory(activity, Intent.CATEGORY_APP_MESSAGING);
    }

    public static void launchGallery(Activity activity) {
        openCategory(activity, Intent.CATEGORY_APP_GALLERY);
    }

    public static void openContacts(Activity activity) {
        openCategory(activity, Intent.CATEGORY_APP_CONTACTS);
    }

    public static void openEmailApp(Activity activity) {
        openCategory(activity, Intent.CATEGORY_APP_EMAIL);
    }

    public static void openPlayStore(Activity activity) {
        openCategory(activity, Intent.CATEGORY_APP_MARKET);
    }

    public static void openCamera(Activity activity) {
        startOrToast(activity, new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA));
    }

    public static void openFacebook(Activity activity) {
        openPackage(activity, "com.facebook.katana");
    }

    public static void openWhatsapp(Activity activity) {
        openPackage(activity, "com.whatsapp");
    }

    public static void openSkype(Activity activity) {
        openPackage(activity, "com.skype.raider");
    }

    public static void openSearch(Context context) {
        try {
            context.startActivity(new Intent(SearchManager.INTENT_ACTION_GLOBAL_SEARCH).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Search not found", Toast.LENGTH_SHORT).show();
        }
    }

    /** The notification access screen, where this app's listener is switched on. */
    public static void openNotificationSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }

    /** Picks an image from the gallery; the answer comes back under requestCode. */
    public static void openGallery(Activity activity, int requestCode) {
        try {
            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Gallery not found", Toast.LENGTH_SHORT).show();
        }
    }

    /** Lets the user pick the photos tile's folder (MainActivity's REQUEST_CODE_OPEN_DIRECTORY). */
    public static void openImageFolder(Activity activity) {
        activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), LauncherConstants.REQUEST_CODE_OPEN_DIRECTORY);
    }

    /** Starts an app shortcut of the current user. */
    public static void launchShortcut(LauncherApps launcherApps, String pkg, String shortcutId, String extra) {
        try {
            launcherApps.startShortcut(pkg, shortcutId, null, null, Process.myUserHandle());
        } catch (ActivityNotFoundException | IllegalStateException | SecurityException e) {
            Log.e(TAG, "Shortcut " + shortcutId + " of " + pkg + " could not start", e);
        }
    }

    /** Starts the launcher afresh in a new task through its launch intent. */
    public static void restartApp(Activity activity) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        activity.startActivity(Intent.makeRestartActivityTask(launch.getComponent()));
        activity.finish();
    }

    public static void setMobWallpaper(Activity activity, Bitmap bitmap) {
        try {
            WallpaperManager.getInstance(activity).setBitmap(bitmap);
        } catch (IOException e) {
            Log.e(TAG, "Wallpaper not set", e);
        }
    }

    /** After {@code days} days, sets whether ads are shown (used to end the ad-free time of a promoted install). */
    public static void startAlarm(Activity activity, long days, boolean enableAds) {
        Context app = activity.getApplicationContext();
        ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC,
                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days), "ads", () -> LauncherPreferences.setIsAdEnabled(app, enableAds), null);
    }

    /** Asks for the banner's ad; its listener hears the outcome. */
    public static void loadBanner(AdView adView, AdRequest adRequest, Activity activity) {
        adView.loadAd(adRequest);
    }

    /**
     * Reports the order of a completed purchase. The service that received the report is not
     * known, so it is written to the log.
     */
    public static void isAppPurchased(Activity activity, String adId, String orderId, int active) {
        Log.i(TAG, "Purchase order " + orderId + " (active " + active + ") for advertising id " + adId);
    }

    // ---- Gestures ----

    /**
     * Runs what the gesture is bound to (GestureDataTable): an app, an app shortcut or one of the
     * launcher functions of R.array.functions_array. "Expand status bar" opens the quick settings
     * instead of the notifications when settingsPanel.
     */
    public static void performGestureAction(Activity activity, String gesture, Object statusBar, Method expandNotificationsPanel,
                                            Method expandSettingsPanel, boolean settingsPanel) {
        GestureData action = FileExplorerApp.getDatabase().gestureDataDAO().getItemByGesture(gesture);
        if (action == null) return;
        MainActivity main = (MainActivity) activity;
        switch (action.getGestureActionType()) {
            case "app":
                main.onItemClickListener(new AppItemModel(action.getUserId(), action.getAppName(), true, action.getPkg(),
                        action.getInfoName(), false, action.isLocked(), action.isCurrentUser()), action.getPkg());
                break;
            case "shortcut":
                // A shortcut binding keeps the shortcut id in the userId column
                launchShortcut((LauncherApps) activity.getSystemService(Context.LAUNCHER_APPS_SERVICE), action.getPkg(), action.getUserId(), "");
                break;
            default:
                runFunction(main, action.getAppName(), statusBar, settingsPanel ? expandSettingsPanel : expandNotificationsPanel);
        }
    }

    private static void runFunction(MainActivity main, String function, Object statusBar, Method expandPanel) {
        switch (function) {
            case LauncherConstants.EXPAND_STATUS_BAR:
                try {
                    expandPanel.invoke(statusBar);
                } catch (Exception e) {
                    Log.e(TAG, "Status bar not expanded", e);
                }
                break;
            case LauncherConstants.OPEN_APP_DRAWER:
                main.showStartMenu();
                break;
            case LauncherConstants.OPEN_ACTION_CENTER:
                main.showActionCenterMenu();
                break;
            case LauncherConstants.OPEN_SYSTEM_SETTINGS:
                main.openSystemSettings();
                break;
            case LauncherConstants.OPEN_LAUNCHER_SETTINGS:
                openScreen(main, LauncherConstants.LAUNCHER_SETTINGS);
                break;
            case LauncherConstants.WALLPAPERS:
            case LauncherConstants.MORE_APPS:
                openScreen(main, function);
                break;
            case LauncherConstants.SCREENSHOT:
                askControlCenter(main, LauncherConstants.SCREEN_SHOT_ACTION);
                break;
            case LauncherConstants.POWER_OFF:
                askControlCenter(main, LauncherConstants.POWER_DIALOG_ACTION);
                break;
            case LauncherConstants.LOCK_SCREEN:
                askControlCenter(main, LauncherConstants.LOCK_SCREEN_ACTION);
                break;
            case LauncherConstants.GOOGLE_SEARCH:
                openSearch(main);
                break;
            case LauncherConstants.GOOGLE_VOICE_SEARCH:
                // MainActivity's result RECOGNIZER_REQ_CODE searches the web for the first words heard
                try {
                    main.startActivityForResult(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM),
                            LauncherConstants.RECOGNIZER_REQ_CODE);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(main, "Voice search not found", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /** Opens a launcher screen the way MainActivity does, after an interstitial when one is due. */
    private static void openScreen(MainActivity main, String screen) {
        main.screen = screen;
        main.increaseCount();
        main.requestNewInterstitial();
    }

    /** Asks the Control Center app for an action; MainActivity's timer warns if it does not answer. */
    private static void askControlCenter(MainActivity main, String action) {
        main.sendBroadcast(new Intent(action));
        main.countDownCCTimer.start();
    }

    // ---- Files and folders ----
    // All under the storage root that the file explorer and mkDir's "/sdcard" use.

    @SuppressWarnings("deprecation")
    public static File getDocumentsFolder() {
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOCUMENTS);
    }

    @SuppressWarnings("deprecation")
    public static File getPicturesFolder() {
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
    }

    @SuppressWarnings("deprecation")
    public static File getDownloadsFolder() {
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
    }

    /** The visible recycle bin of older versions, which MainActivity renames to the hidden one. */
    @SuppressWarnings("deprecation")
    public static File getRecycleBin() {
        return new File(Environment.getExternalStorageDirectory(), "Recycle Bin");
    }

    /** The recycle bin: "Documents/Recycle Bin" above Android Q, else ".Recycle Bin" at the storage root. */
    @SuppressWarnings("deprecation")
    public static File getHiddenRecycleBin() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return new File(getDocumentsFolder(), "Recycle Bin");
        }
        return new File(Environment.getExternalStorageDirectory(), ".Recycle Bin");
    }

    /** Creates the folder, through the storage-access grant of its parent where the File API may not write. */
    public static void mkDir(Activity activity, String parent, String name) {
        // Callers name the shared storage root "/sdcard" (a link to it on a device); the rest of the app reads it
        // through Environment, so the folder is made there.
        File root = new File(parent.replaceFirst("^/sdcard", Environment.getExternalStorageDirectory().getPath()));
        File dir = new File(root, name);
        if (!dir.mkdirs() && !dir.exists()) {
            DocumentFile parentDoc = getSubDirectoryDocumentFile(activity, root);
            if (parentDoc != null) parentDoc.createDirectory(name);
        }
        scanFiles(activity, dir);
    }

    /** Tells the media index that the file was added, changed or removed. */
    public static void scanFiles(Activity activity, File file) {
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
    }

    /** scanFiles for the folder and everything in it (just the path when it no longer exists). */
    public static void scanFolder(Activity activity, File dir) {
        Collection<File> all = dir.isDirectory()
                ? FileUtils.listFilesAndDirs(dir, TrueFileFilter.INSTANCE, TrueFileFilter.INSTANCE) : Collections.singletonList(dir);
        String[] paths = new String[all.size()];
        int i = 0;
        for (File file : all) paths[i++] = file.getAbsolutePath();
        MediaScannerConnection.scanFile(activity, paths, null, null);
    }

    /** Counts the folders and files under dir into the static counters and returns "N Files, M Folders". */
    public static String dirInfo(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    folders++;
                    dirInfo(child);
                } else {
                    files++;
                }
            }
        }
        return files + " Files, " + folders + " Folders";
    }

    /** Total size in bytes of the files under dir. */
    public static long dirSize(File dir) {
        return FileUtils.sizeOfDirectory(dir);
    }

    /** Files the user may not read are the system's own. */
    public static boolean isProtected(File file) {
        return !file.canRead();
    }

    private static String mimeType(File file) {
        return URLConnection.guessContentTypeFromName(file.getName());
    }

    private static boolean hasMimePrefix(File file, String prefix) {
        String type = mimeType(file);
        return type != null && type.startsWith(prefix);
    }

    public static boolean isPicture(File file) {
        return hasMimePrefix(file, "image/");
    }

    public static boolean isVideo(Activity activity, File file) {
        return hasMimePrefix(file, "video/");
    }

    public static boolean isMusic(Activity activity, File file) {
        return hasMimePrefix(file, "audio/");
    }

    /** A folder's icon, or the icon of the app that opens the type, or the system's default. */
    private static Drawable typeIcon(Activity activity, boolean isDirectory, Uri uri, String mimeType) {
        if (isDirectory) return ContextCompat.getDrawable(activity, R.drawable.dir_icon);
        PackageManager pm = activity.getPackageManager();
        ResolveInfo viewer = mimeType == null ? null : pm.resolveActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimeType), 0);
        return viewer != null ? viewer.loadIcon(pm) : pm.getDefaultActivityIcon();
    }

    public static Drawable getIcon(Activity activity, File file) {
        return typeIcon(activity, file.isDirectory(), Uri.fromFile(file), mimeType(file));
    }

    public static Drawable getDocumentFileIcon(Activity activity, DocumentFile file) {
        return typeIcon(activity, file.isDirectory(), file.getUri(), file.getType());
    }

    public static boolean fileExists(Activity activity, Uri uri) {
        DocumentFile file = DocumentFile.fromSingleUri(activity, uri);
        return file != null && file.exists();
    }

    /** The images (not sub-folders) of a folder reached through a storage-access grant. */
    public static List<Uri> listImagesInDirectory(DocumentFile directory) {
        List<Uri> images = new ArrayList<>();
        for (DocumentFile file : directory.listFiles()) {
            if (file.isFile() && file.getType() != null && file.getType().startsWith("image/")) {
                images.add(file.getUri());
            }
        }
        return images;
    }

    /** The file path of a picked image: a file URI's own path, else the media store's. */
    @SuppressWarnings("deprecation")
    public static String getPathFromUri(Activity activity, Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * Decodes an image file upright, turned as its EXIF orientation says; unless fullSize it is
     * sampled down towards the screen size (wallpapers). Null when it cannot be decoded.
     */
    public static Bitmap ifRotationRequired(String path, boolean fullSize, Activity activity) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (!fullSize) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = Math.max(1, Math.min(options.outWidth / getHeightOrWidth(activity, false),
                    options.outHeight / getHeightOrWidth(activity, true)));
            options.inJustDecodeBounds = false;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return null;
        int orientation;
        try {
            orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            return bitmap;
        }
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // ---- Storage Access Framework grants ----

    /** The persisted, writable tree grant whose folder holds file, or null. */
    private static Uri grantedTree(Context context, File file) {
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            String root = UriPathUtils.getFullPathFromTreeUri(permission.getUri(), context);
            if (permission.isWritePermission() && root != null && (file.getAbsolutePath() + "/").startsWith(root + "/")) {
                return permission.getUri();
            }
        }
        return null;
    }

    public static boolean isUriPermissionGranted(Activity activity, File file) {
        return grantedTree(activity, file) != null;
    }

    /** The DocumentFile of a folder (or file) inside a granted tree, found name by name; null without a grant. */
    public static DocumentFile getSubDirectoryDocumentFile(Activity activity, File file) {
        Uri tree = grantedTree(activity, file);
        if (tree == null) return null;
        DocumentFile doc = DocumentFile.fromTreeUri(activity, tree);
        String rest = file.getAbsolutePath().substring(UriPathUtils.getFullPathFromTreeUri(tree, activity).length());
        for (String name : rest.split("/")) {
            if (!name.isEmpty() && doc != null) doc = doc.findFile(name);
        }
        return doc;
    }

    /** The file's DocumentFile when a grant lets this app write it, else null. */
    public static DocumentFile getDocumentFileIfAllowedToWrite(File file, Activity activity) {
        DocumentFile doc = getSubDirectoryDocumentFile(activity, file);
        return doc != null && doc.canWrite() ? doc : null;
    }

    /**
     * Asks for a storage-access grant, with the picker opened at {@code path} inside the primary
     * storage whose root is {@code storageRoot}; the answer comes back under requestCode.
     */
    public static void getPrimaryDirectoryAccess(Activity activity, File storageRoot, String path, int requestCode) {
        String relative = path.startsWith(storageRoot.getAbsolutePath()) ? path.substring(storageRoot.getAbsolutePath().length()) : "";
        Uri initial = DocumentsContract.buildDocumentUri(EXTERNAL_STORAGE_AUTHORITY, "primary:" + relative.replaceFirst("^/", ""));
        activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                .putExtra(DocumentsContract.EXTRA_INITIAL_URI, initial), requestCode);
    }

    // ---- Zip archives ----

    private static void writeZip(List<FileEntry> entries, OutputStream out) throws IOException {
        try (ZipOutputStream zip = new ZipOutputStream(new BufferedOutputStream(out))) {
            for (FileEntry entry : entries) {
                addToZip(zip, entry.getFile(), entry.getFile().getName());
            }
        }
    }

    private static void addToZip(ZipOutputStream zip, File file, String name) throws IOException {
        if (file.isDirectory()) {
            zip.putNextEntry(new ZipEntry(name + "/"));
            zip.closeEntry();
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) addToZip(zip, child, name + "/" + child.getName());
            }
        } else {
            zip.putNextEntry(new ZipEntry(name));
            FileUtils.copyFile(file, zip);
            zip.closeEntry();
        }
    }

    /** Packs the entries (folders with their contents) into zipFile. */
    public static boolean zip(ArrayList<FileEntry> entries, File zipFile) throws IOException {
        writeZip(entries, new FileOutputStream(zipFile));
        return true;
    }

    /** Packs the entries into a file named like zipFile, created through the grant of the destination folder (by the File API without one). */
    public static boolean zipDocumentFile(Activity activity, ArrayList<FileEntry> entries, File zipFile, DocumentFile destDir) throws IOException {
        if (destDir == null) return zip(entries, zipFile);
        DocumentFile archive = destDir.createFile("application/zip", zipFile.getName());
        if (archive == null) return false;
        writeZip(entries, activity.getContentResolver().openOutputStream(archive.getUri()));
        return true;
    }

    /** Extracts the archive into destDir; entries that would land outside it fail the extraction. */
    public static boolean unzip(Activity activity, FileEntry archive, File destDir) throws IOException {
        String root = destDir.getCanonicalPath() + File.separator;
        checkArchive(archive.getFile());
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(archive.getFile()))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                File target = new File(destDir, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) throw new IOException("Entry outside the folder: " + entry.getName());
                if (entry.isDirectory()) {
                    FileUtils.forceMkdir(target);
                } else {
                    FileUtils.copyToFile(zip, target);
                }
            }
        }
        return true;
    }

    /**
     * Extracts the archive into a folder named after it (without ".zip") next to it, as the
     * explorer's unzip does: through the storage-access grant of its folder, or by the File API
     * where there is none.
     */
    public static boolean unzipDocumentFile(Activity activity, FileEntry archive) throws IOException {
        File file = archive.getFile();
        String name = file.getName().replaceFirst("(?i)\\.zip$", "");
        DocumentFile parent = getSubDirectoryDocumentFile(activity, file.getParentFile());
        if (parent == null) return unzip(activity, archive, new File(file.getParentFile(), name));
        checkArchive(file);
        DocumentFile dest = childFolder(parent, name);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(file))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                String[] names = entry.getName().split("/");
                DocumentFile dir = dest;
                int folderCount = entry.isDirectory() ? names.length : names.length - 1;
                for (int i = 0; i < folderCount; i++) {
                    if (!names[i].isEmpty()) dir = childFolder(dir, names[i]);
                }
                if (!entry.isDirectory()) {
                    DocumentFile out = dir.createFile("application/octet-stream", names[names.length - 1]);
                    try (OutputStream stream = activity.getContentResolver().openOutputStream(out.getUri())) {
                        copy(zip, stream);
                    }
                }
            }
        }
        return true;
    }

    /** Throws for a file that is no zip archive, in which ZipInputStream would just find no entries. */
    private static void checkArchive(File file) throws IOException {
        new ZipFile(file).close();
    }

    private static DocumentFile childFolder(DocumentFile parent, String name) {
        DocumentFile child = parent.findFile(name);
        return child != null && child.isDirectory() ? child : parent.createDirectory(name);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
    }

    /** "m:ss" or "h:mm:ss" of a duration in milliseconds. */
    public static String getFormattedTime(long millis) {
        return DateUtils.formatElapsedTime(millis / 1000);
    }

    // ---- Weather ----

    /** The stored weather, or null before the first sync. */
    public static WeatherResponse retrieveWeatherInfo(Activity activity) {
        return new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(activity).getString(WEATHER_DATA, null), WeatherResponse.class);
    }

    /**
     * Fetches the current weather at (latitude, longitude) with one of the service keys, stores it
     * with the place's city ("Earth" when none is known) and the fetch date, then calls back; a
     * failure closes the dialog.
     */
    public static void syncData(double latitude, double longitude, Activity activity, ProgressDialog progressDialog,
                                ArrayList<String> keys, OkCallback callback) {
        String url = LauncherConstants.WEATHER_API + latitude + "&lon=" + longitude
                + "&exclude=minutely,hourly,daily,alerts&appid=" + keys.get(new Random().nextInt(keys.size()));
        FileExplorerApp.getInstance().addToRequestQueue(new StringRequest(url, response -> new Thread(() -> {
            WeatherResponse data = new Gson().fromJson(response, WeatherResponse.class);
            String city = getLocationAddress(activity, latitude, longitude);
            data.location = city != null ? city : "Earth";
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString(WEATHER_DATA, new Gson().toJson(data)).apply();
            LauncherPreferences.setWeatherDate(activity, new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date()));
            activity.runOnUiThread(callback::onOk);
        }).start(), error -> {
            progressDialog.dismiss();
            Toast.makeText(activity, "Weather could not be updated", Toast.LENGTH_SHORT).show();
        }));
    }

    /** The city at the place, or null when the geocoder knows none. */
    @SuppressWarnings("deprecation")
    public static String getLocationAddress(Activity activity, double latitude, double longitude) {
        try {
            List<Address> addresses = new Geocoder(activity, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0).getLocality();
        } catch (IOException e) {
            return null;
        }
    }

    /** Time from a stored weather date until now, in minutes (inMinutes) or hours; unreadable dates count as very old. */
    public static long calculateTimeDifference(String date, boolean inMinutes) {
        try {
            long millis = System.currentTimeMillis() - new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(date).getTime();
            return inMinutes ? TimeUnit.MILLISECONDS.toMinutes(millis) : TimeUnit.MILLISECONDS.toHours(millis);
        } catch (ParseException e) {
            return Long.MAX_VALUE;
        }
    }

    public static int kelvinToCelsius(double kelvin) {
        return (int) Math.round(kelvin - 273.15);
    }

    public static int kelvinToFahrenheit(double kelvin) {
        return (int) Math.round((kelvin - 273.15) * 9 / 5 + 32);
    }

    /** The icon of an OpenWeatherMap icon code ("01d", "10n", ...). */
    public static int getWeatherDrawable(String icon) {
        switch (icon.substring(0, 2)) {
            case "01":
                return R.drawable.weather_clear;
            case "09":
            case "10":
            case "11":
                return R.drawable.weather_rain;
            case "13":
                return R.drawable.weather_snow;
            default:
                return R.drawable.weather_clouds;
        }
    }
}
