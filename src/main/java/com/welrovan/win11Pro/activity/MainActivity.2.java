package com.welrovan.win11Pro.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import callbacks.AppCallback;
import callbacks.BooleanResultCallback;
import callbacks.OkCallback;
import callbacks.ThemeIndexCallback;
import callbacks.ViewItemCallback;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.adapters.notification.NotificationAdapter;
import com.welrovan.win11Pro.db.HiddenAppPackage;
import com.welrovan.win11Pro.db.LockedApp;
import com.welrovan.win11Pro.db.TaskBarApp;
import com.welrovan.win11Pro.db.ThemeInfo;
import com.welrovan.win11Pro.model.AppDetail;
import com.welrovan.win11Pro.model.NotificationItem;
import com.welrovan.win11Pro.model.ParsedXmlInfo;
import com.welrovan.win11Pro.model.firebase.AppEntry;
import com.welrovan.win11Pro.model.firebase.AppTheme;
import com.welrovan.win11Pro.util.CustomViewPager;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;
import desktop.CustomViews.DesktopView;
import desktop.DB.DesktopItem;
import desktop.widgets.BatteryMixOneWidget;
import desktop.widgets.BatteryMixThreeWidget;
import desktop.widgets.BatteryMixTwoWidget;
import desktop.widgets.BatteryWidget;
import desktop.widgets.MaterialBatteryTwoWidget;
import desktop.widgets.MaterialBatteryWidget;
import items.ViewItem;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The launcher's main activity. It loads the app lists, places shortcuts, widgets and ad icons on
 * the desktop, applies or removes icon themes, and passes battery broadcasts on to the battery
 * widgets. It also serves as the billing, permission and app callback listener.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks, AppCallback {

    // Properties & Variable
    /***********************************************************************
     * Variable: adCountDownTimer (CountDownTimer)
     * Purpose: Countdown timer used for ads.
     ***********************************************************************/
    private CountDownTimer adCountDownTimer;

    /***********************************************************************
     * Variable: appThemeObj (AppTheme)
     * Purpose: Remote theme data, including the promoted app ads.
     ***********************************************************************/
    public AppTheme appThemeObj;

    /***********************************************************************
     * @Variable: editor (SharedPreferences.Editor)
     * Purpose: Handles the editing of data stored in SharedPreferences.
     * - Facilitates changes to stored preferences and settings.
     * @usage: editor.putString(), editor.putBoolean(), editor.apply(), etc.
     ***********************************************************************/
    public SharedPreferences.Editor editor;

    /***********************************************************************
     * @Variable: mContext (Activity)
     * Purpose: The activity used as context for toasts, preferences and widgets.
     ***********************************************************************/
    Activity mContext;

    /***********************************************************************
     * Variable: installedAppPkg (String)
     * Purpose: Package name of a newly installed app.
     * - A desktop shortcut is added for it once it is loaded, then it is cleared.
     ***********************************************************************/
    String installedAppPkg;

    /***********************************************************************
     * Variable: isAppLoadingFirstTime (boolean)
     * Purpose: Indicates whether the app is loading for the first time.
     * - When set, loaded apps are also stored as task bar apps.
     ***********************************************************************/
    private boolean isAppLoadingFirstTime;

    /***********************************************************************
     * Variable: sharedPreferences (SharedPreferences)
     * Purpose: Used to read data stored persistently for the application.
     ***********************************************************************/
    private SharedPreferences sharedPreferences;

    /***********************************************************************
     * Variable: iconBg (Bitmap)
     * Purpose: Represents a background icon used within the application.
     ***********************************************************************/
    public Bitmap iconBg;

    /***********************************************************************
     * @Variable: iv_start (ImageView)
     * Purpose: Displays the start menu icon.
     ***********************************************************************/
    private ImageView iv_start;

    /***********************************************************************
     * Variable: notificationAdapter (NotificationAdapter)
     * Purpose: Adapter for the notification list.
     ***********************************************************************/
    private NotificationAdapter notificationAdapter;

    /***********************************************************************
     * Variable: pkgeName (String)
     * Purpose: Package name of the applied icon theme, or null for the default theme.
     ***********************************************************************/
    public String pkgeName;

    /***********************************************************************
     * @Variable apps (ArrayList<AppDetail>)
     * Stores the applications that are not hidden.
     ***********************************************************************/
    public ArrayList<AppDetail> apps = new ArrayList<>();

    /***********************************************************************
     * @Variable: allApps (ArrayList<AppDetail>)
     * Collection of all available app details.
     ***********************************************************************/
    public ArrayList<AppDetail> allApps = new ArrayList<>();

    /***********************************************************************
     * @Variable: hiddenApps (List<HiddenAppPackage>) - Constant
     * List that holds information about hidden app packages.
     ***********************************************************************/
    private final List<HiddenAppPackage> hiddenApps = new ArrayList<>();

    /***********************************************************************
     * @Variable: isShowHiddenApp (boolean)
     * Flag to determine whether hidden apps should be displayed.
     ***********************************************************************/
    public boolean isShowHiddenApp = false;

    /***********************************************************************
     * @Variable: themeInfo (List<ThemeInfo>)
     * List that holds information about the applied theme.
     ***********************************************************************/
    public List<ThemeInfo> themeInfo = new ArrayList<>();

    /***********************************************************************
     * Variable: isAdRemoved (boolean)
     * Purpose: Static variable to track ad removal status.
     ***********************************************************************/
    public static boolean isAdRemoved = false;

    /***********************************************************************
     * Variable: isAllUnlocked (boolean)
     * Purpose: Static variable indicating whether all features are unlocked.
     ***********************************************************************/
    public static boolean isAllUnlocked = false;

    /***********************************************************************
     * Variable: lockedApps (List<LockedApp>)
     * Purpose: Stores information about locked apps.
     ***********************************************************************/
    public List<LockedApp> lockedApps = new ArrayList<>();

    /***********************************************************************
     * Variable: view_pager_desktop (CustomViewPager)
     * Purpose: View pager holding the desktop pages.
     ***********************************************************************/
    public CustomViewPager view_pager_desktop;

    /***********************************************************************
     * Variable: desktopView (DesktopView)
     * Purpose: The view representing the home screen or desktop layout.
     * - Displays app icons, widgets, and other home screen elements.
     ***********************************************************************/
    public DesktopView desktopView;

    /***********************************************************************
     * Variable: mAppWidgetManager (AppWidgetManager)
     * Purpose: Used to bind app widgets to the Launcher.
     ***********************************************************************/
    private AppWidgetManager mAppWidgetManager;

    /***********************************************************************
     * Variable: appWidgetInfo (AppWidgetProviderInfo)
     * Purpose: Stores information about the app widget.
     * - Contains metadata about the widget, such as its provider.
     ***********************************************************************/
    public static AppWidgetProviderInfo appWidgetInfo;

    /***********************************************************************
     * Variable: appWidgetId (int)
     * Purpose: Stores the identifier for the app widget being added.
     ***********************************************************************/
    int appWidgetId;

    /***********************************************************************
     * Variable: batteryWidget (BatteryWidget)
     * Purpose: Represents the battery widget instance.
     ***********************************************************************/
    public BatteryWidget batteryWidget = null;


    /***********************************************************************
     * Variable: materialBatteryWidget (MaterialBatteryWidget)
     * Purpose: Represents a battery widget with a Material Design interface.
     ***********************************************************************/
    public MaterialBatteryWidget materialBatteryWidget = null;

    /***********************************************************************
     * Variable: materialBatteryTwoWidget (MaterialBatteryTwoWidget)
     * Purpose: Represents an alternative Material-style battery widget.
     ***********************************************************************/
    public MaterialBatteryTwoWidget materialBatteryTwoWidget = null;

    /***********************************************************************
     * Variable: batteryMixOneWidget (BatteryMixOneWidget)
     * Purpose: Represents a mixed battery widget, variant one.
     ***********************************************************************/
    public BatteryMixOneWidget batteryMixOneWidget = null;

    /***********************************************************************
     * Variable: batteryMixTwoWidget (BatteryMixTwoWidget)
     * Purpose: Represents another variant of a mixed battery widget.
     ***********************************************************************/
    public BatteryMixTwoWidget batteryMixTwoWidget = null;

    /***********************************************************************
     * Variable: batteryMixThreeWidget (BatteryMixThreeWidget)
     * Purpose: Represents a third variant of a mixed battery widget.
     ***********************************************************************/
    public BatteryMixThreeWidget batteryMixThreeWidget = null;

    /***********************************************************************
     * Variable: appDetailHashMap (HashMap<String, AppDetail>)
     * Purpose: Stores application details keyed by label + userId + pkg.
     ***********************************************************************/
    private final HashMap<String, AppDetail> appDetailHashMap = new HashMap<>();

    /***********************************************************************
     * Variable: batteryIntent (Intent)
     * Purpose: The last battery-changed intent received.
     ***********************************************************************/
    public Intent batteryIntent = null;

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
     * Variable: pd_progressDialog (ProgressDialog)
     * Purpose: Progress dialog of the activity.
     ***********************************************************************/
    private ProgressDialog pd_progressDialog;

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
                startActivityForResult(intent, 52);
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
}
