package com.welrovan.win11Pro.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.bumptech.glide.Glide;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.adapters.popup.PowerPopupAdapter;
import com.welrovan.win11Pro.db.ThemeInfo;
import com.welrovan.win11Pro.dialogs.RemoveAdsDialog;
import com.welrovan.win11Pro.util.LauncherPreferences;
import com.welrovan.win11Pro.util.LauncherUtils;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import de.hdodenhof.circleimageview.CircleImageView;
import decoration.ItemSpacingDecoration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import pub.devrel.easypermissions.EasyPermissions;
import callback.AppCallback;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks, AppCallback
{


    public static int count;
    private static boolean isDialogDisplayed = false;
    public LinearLayout bottom_layer;
    public RelativeLayout  rl_viewpager;
    private AppUpdateManager appUpdateManager;
    public SharedPreferences.Editor editor;
    RelativeLayout fragment_layout;
    private ImageView iv_random_image;
    private LinearLayout ll_action_center_container;
    private LinearLayout ll_brightness;
    private TextView tv_brightness;
    private LinearLayout ll_data;
    private TextView tv_data;
    private LottieAnimationView  lottieData, lottieBrightness;
    private String mCameraId;
    private CameraManager mCameraManager;
    private TelephonyManager mTelephonyManager;
    ExplorerFragment myFragOne;
    ExplorerFragment myFragTwo;
    private int orientation;
    private RelativeLayout rl_main;
    public AppCompatSeekBar sb_brightness;
    private SharedPreferences sharedPreferences;
    private Window window;
    private Boolean isFlashOn = Boolean.FALSE;
    int brightness = 3;
    private final List<Uri> imageUris = new ArrayList<>();
    List<ProductDetails> skuDetailsList;
    Activity mContext;
    /**
     * Only broadcasts whose action is "from_notification_service" followed by the package name
     * reach updateNotificationList.
     */
    BroadcastReceiver notiReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent != null && intent.getAction().matches("from_notification_service" + getPackageName()))
            {
                updateNotificationList(intent);
            }
        }
    };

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
                    47);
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
                    47);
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

    private void saveThemeInfoToDB(String t, String themeName, String themeId, int pos)
    {
        // The DAO insert takes an array, so the single record is wrapped in a one-element array.
        ThemeInfo[] arrayList = new ThemeInfo[1];
        arrayList[0] = new ThemeInfo();
        arrayList[0].setThemeInfo(0, themeName, themeId, pos, t);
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

        window.setFlags(512, 512);

        try
        {
            window.addFlags(Integer.MIN_VALUE);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            window.clearFlags(67108864);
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

    private BillingClient billingClient;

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
        // 1 is the automatic mode and 0 the manual one. Any other value leaves the setting and the
        // UI untouched.
        if (getBrightMode() == 1)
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
        else if (getBrightMode() == 0)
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

    private InstallStateUpdatedListener installStateUpdatedListener;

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

}
