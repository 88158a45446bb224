package com.welrovan.win11Pro.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Telephony;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.gson.Gson;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.background.WallpapersCategoryActivity;
import com.welrovan.win11Pro.db.TaskBarApp;
import com.welrovan.win11Pro.dialogs.AppActionDialog;
import com.welrovan.win11Pro.dialogs.AppIconDialog;
import com.welrovan.win11Pro.dialogs.AppStatusDialog;
import com.welrovan.win11Pro.dialogs.ImagePickerDialog;
import com.welrovan.win11Pro.model.AppDetail;
import com.welrovan.win11Pro.model.AppItemModel;
import com.welrovan.win11Pro.model.firebase.AdsCount;
import com.welrovan.win11Pro.model.firebase.AppStatusResponse;
import com.welrovan.win11Pro.util.CustomViewPager;
import com.welrovan.win11Pro.util.LauncherConstants;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;
import desktop.CustomViews.DesktopView;
import desktop.Util.DesktopUtil;
import java.util.ArrayList;
import java.util.List;
import desktopitems.ViewItem;
import pub.devrel.easypermissions.EasyPermissions;

import callbacks.AppCallback;
import callbacks.BooleanResultCallback;
import callbacks.CompletionCallback;
import callbacks.OkCallback;
import callbacks.OnSuccessCallback;

/**
 * Home activity of the launcher. It also receives Play Billing purchase updates, EasyPermissions
 * results and rationale events, and AppCallback events, so it must stay registered as each of
 * those listeners.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener,
        PurchasesUpdatedListener
        , EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks, AppCallback {

    public DesktopView desktopView;
    Activity mContext;
    public List<TaskBarApp> taskBar_list = new ArrayList<>();
    public ArrayList<ViewItem> desktopItems = new ArrayList<>();
    public CustomViewPager view_pager_desktop;
    private SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    /**
     * Static default of 10, shared by every instance. parseAdsCountResponse overwrites it only
     * when the remote JSON parses and has the nested value.
     */
    public static int adsCount = 10;
    public static AdsCount adsCountObj;
    public String screen = "";

    List<ProductDetails> skuDetailsList;
    private BillingClient billingClient;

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

                                        addWidgetViews(20, 10006, false, null);
                                        addWidgetViews(60, 10008, false, null);
                                        // These first-run flags are set only after the full chain
                                        // has completed.
                                        LauncherPreferences.setIsAppLoadingFirstTime(mContext, false);
                                        LauncherPreferences.setIsUpdatedMultiDesktop(mContext, true);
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

                String screen = getIntent().getStringExtra("screen");
                if (screen != null) {
                    switch (screen) {
                        case "theme":
                            Intent intent1 = new Intent(mContext, ThemesActivity.class);
                            intent1.putExtra("tab_pos", 0);
                            startActivityForResult(intent1, 20);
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
            } catch (Exception e2) {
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
                    startActivityForResult(intent, 20);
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


}
