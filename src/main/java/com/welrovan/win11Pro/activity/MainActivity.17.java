package com.welrovan.win11Pro.activity;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.adapters.StartMenuAppsAdapter;
import com.welrovan.win11Pro.adapters.notification.MediaNotificationAdapter;
import com.welrovan.win11Pro.adapters.notification.NotificationAdapter;
import com.welrovan.win11Pro.db.LockedApp;
import com.welrovan.win11Pro.model.AppDetail;
import com.welrovan.win11Pro.model.NotificationItem;
import com.welrovan.win11Pro.util.CustomViewPager;
import com.welrovan.win11Pro.util.LauncherUtils;
import desktop.Util.DesktopAppUtil;
import entity.ViewItem;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import listener.OnViewItemClickListener;
import pub.devrel.easypermissions.EasyPermissions;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import callback.AppCallback;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, PurchasesUpdatedListener, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks, AppCallback {
    Activity mContext;
    public RelativeLayout rl_viewpager;
    RelativeLayout fragment_layout;
    public LinearLayout fragment_one_layout;
    public LinearLayout fragment_two_layout;
    public CustomViewPager view_pager_desktop;
    public ArrayList<ViewItem> desktopItems = new ArrayList<>();

    FileExplorerFragment myFragTwo;
    FileExplorerFragment myFragOne;
    public boolean isCalendarExpanded;
    public LinearLayout adContainer;

    private final ArrayList<NotificationItem> notificationList = new ArrayList<>();
    public List<LockedApp> lockedApps = new ArrayList<>();
    private boolean isAnyMenuOpen = false;
    private LinearLayout ll_hidden_calendar;
    private LinearLayout startMenu;
    private TextView tv_noNotification;
    public final ArrayList<NotificationItem> mediaNotificationList = new ArrayList<>();

    final ExecutorService executor = Executors.newSingleThreadExecutor();
    ArrayList<AppDetail> appList = new ArrayList<>();
    private StartMenuAppsAdapter startMenuAppsRecyclerViewAdapter;
    private RecyclerView rv_media_notifications;
    private MediaNotificationAdapter customMediaNotificationAdapter;
    private NotificationAdapter notificationAdapter;
    private ScrollingPagerIndicator rv_indicator;
    private ProgressDialog pd_progressDialog;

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

    private OnViewItemClickListener onViewItemClickListener;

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
            startActivityForResult(intent, 1243);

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

    private boolean isReceiverRegistered = false;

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

    /**
     * This holds the previous notification for the repeat check. A null value means any post
     * counts as new.
     */
    NotificationItem tempNoti = null;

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
            ArrayList<NotificationItem> notificationList1;
            // MediaStyle posts go to the media list, and the media carousel and its indicator are
            // made visible.
            if (mNoti.template != null && mNoti.template.equals("MediaStyle")) {
                notificationList1 = mediaNotificationList;
                rv_media_notifications.setVisibility(View.VISIBLE);
                rv_indicator.setVisibility(View.VISIBLE);
            } else {
                notificationList1 = notificationList;
            }
            int pos = -1;
            // The loop does not stop at the first match, so pos ends on the last entry sharing
            // this group key, or stays -1 when none does.
            for (int i = 0; i < notificationList1.size(); i++) {
                if (notificationList1.get(i).groupKey.equals(groupKey)) {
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
                notificationList1.get(pos).isClearable = isClearable;
                notificationList1.get(pos).progress = progress;
                notificationList1.get(pos).progressMax = progressMax;
                notificationList1.get(pos).progressIndeterminate = progressIndeterminate;

                // The existing entry is overwritten for a top-level or media post, an InboxStyle
                // post, or a tag containing "summary" in any case. Any other child is filed in
                // that entry's key map instead, and an identical repeat is skipped.
                if (replaceItem || mNoti.template.equals("InboxStyle") || mNoti.tag.toLowerCase().contains("summary")) {
                    updateNotificationItem(notificationList1, mNoti, pos);
                } else {
                    if (!isSameItem(mNoti)) {
                        notificationList1.get(pos).keyMap.put(key, mNoti);
                    }
                }
            } else {
                // A post whose app name contains this text is added only if it is a media
                // notification.
                if (!mNoti.app_name.contains("SoundCloud") || mNoti.template.equals("MediaStyle")) {
                    notificationList1.add(mNoti);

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
