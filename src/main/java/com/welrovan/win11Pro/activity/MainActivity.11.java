package com.welrovan.win11Pro.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.net.Uri;
import android.os.UserManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.adapters.StartMenuAppsAdapter;
import com.welrovan.win11Pro.db.LockedApp;
import com.welrovan.win11Pro.db.HiddenAppPackage;
import com.welrovan.win11Pro.dialogs.AppActionDialog;
import com.welrovan.win11Pro.dialogs.AppUnavailableDialog;
import com.welrovan.win11Pro.dialogs.SetPinDialog;
import com.welrovan.win11Pro.model.AppDetail;
import com.welrovan.win11Pro.util.CustomViewPager;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;

import callbacks.AppCallback;
import callbacks.ResultCallback;
import callbacks.ViewItemCallback;
import decorations.ItemSpacingDecoration;
import desktop.CustomViews.CustomAppDrawerRecyclerView;
import desktop.DB.DesktopItem;
import desktop.Util.DesktopUtil;
import items.ViewItem;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import profiles.AppIconData;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Launcher home activity. It holds the installed-app lists, the start-menu search and its
 * long-press actions, and ad consent. It is also the callback target for billing, EasyPermissions
 * and app events.
 */
public class MainActivity extends AppCompatActivity
        implements View.OnClickListener, PurchasesUpdatedListener,
        EasyPermissions.PermissionCallbacks,
        EasyPermissions.RationaleCallbacks, AppCallback {

    /**
     * Unsorted list that loadApps fills on its worker thread; the search box and promotion lookup
     * read it.
     */
    public ArrayList<AppDetail> apps = new ArrayList<>();
    public ArrayList<AppDetail> allApps = new ArrayList<>();
    public List<LockedApp> lockedApps = new ArrayList<>();
    public HashMap<String, AppIconData> userManagerHashMap = new HashMap<>();
    public ConsentInformation consentInformation;
    public String promotionAppPkg;
    public ConsentForm consentForm;
    public SharedPreferences.Editor editor;
    public CustomViewPager view_pager_desktop;
    /**
     * Static, so every instance of this activity reads the value set by the last loadData call.
     */
    public static boolean isAdRemoved;
    public static boolean isAllUnlocked;
    public AppDetail appToBeDeleted;
    Activity mContext;
    private final HashMap<String, AppDetail> appDetailHashMap = new HashMap<>();
    /**
     * Backing list of the start-menu adapter. It is only replaced on the UI thread, after a full
     * sorted copy has been built in the background.
     */
    ArrayList<AppDetail> appList = new ArrayList<>();
    private SharedPreferences sharedPreferences;
    private boolean isAppLoadingFirstTime;
    private final List<HiddenAppPackage> hiddenApps = new ArrayList<>();
    private CustomAppDrawerRecyclerView rv_apps_list;
    private StartMenuAppsAdapter startMenuAppsRecyclerViewAdapter;
    private EditText searchBar;
    /**
     * A single worker, so lock tasks and promotion lookups run one at a time in submission order.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Set while a loadApps pass runs. Calls made meanwhile are dropped, not queued.
     */
    boolean isThreadWorking = false;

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
                                // matches the database rather than being patched by hand.
                                hiddenApps.addAll(FileExplorerApp.getDatabase().hiddenAppPackageDAO().getAll());
                            }
                        }).start();
                        loadApps(null);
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
            isAppLoadingFirstTime = sharedPreferences.getBoolean("isAppLoadingFirstTime1", true);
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
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                    keyboard.showSoftInput(searchBar, 1);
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

}
