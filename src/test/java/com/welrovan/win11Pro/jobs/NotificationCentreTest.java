/*
 * Feeds notifications to the launcher's NotificationService the way the system would, then checks
 * the launcher's notification list, its media list and the badge stored on the app's desktop item.
 * start must run first, because it creates the activity and connects the listener. post then
 * registers each notification as active on the service's shadow and calls onNotificationPosted, so
 * both the launcher and getActiveNotifications see it. Each test acts through the launcher's views
 * and then reads back the adapter count, the stored DesktopItem or the service's active
 * notifications.
 */
package com.welrovan.win11Pro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Process;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.LocalSetup;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.notifications.NotificationService;
import desktop.DB.DesktopItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Notifications posted to NotificationService reach the launcher's notification centre. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCentreTest {
    private MainActivity activity;
    private NotificationService service;

    /** Starts the launcher and connects the notification listener, as the system does once access is granted. */
    private void start() {
        activity = LocalSetup.startLauncher().get();
        // setupService creates the service and runs its onCreate; the connect callback is then
        // called by hand.
        service = Robolectric.setupService(NotificationService.class);
        service.onListenerConnected();
    }

    /** Posts a notification of another app to the service and lets the launcher handle it. */
    private void post(String pkg, int id, Notification.Builder builder) {
        // The uid 10000 + id only gives each post its own value. The package and op package are
        // both pkg, so the post appears to come from that app.
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, id, null, 10000 + id, 0, builder.build(),
                Process.myUserHandle(), null, System.currentTimeMillis());
        // Adding the post to the shadow first keeps getActiveNotifications in step, which the
        // cancel checks read.
        shadowOf(service).addActiveNotification(sbn);
        service.onNotificationPosted(sbn);
        LocalSetup.idle(1500);
    }

    /**
     * Every chat post shares the group "chats", which is how two of them fold into one listed
     * entry.
     */
    private Notification.Builder chat(String title) {
        return new Notification.Builder(activity, "chat").setContentTitle(title).setContentText("hello").setGroup("chats");
    }

    /**
     * The app's first item under "Desktop"; its noti_count and notiColor carry the badge.
     */
    private static DesktopItem desktopRow(String pkg) {
        return FileExplorerApp.getDatabase().viewItemDao().getItemByPkg(pkg, "Desktop").get(0);
    }

    /**
     * Counts the items in the notification list's adapter, which holds grouped entries rather than
     * single posts.
     */
    private int listed() {
        return ((RecyclerView) activity.findViewById(R.id.rv_notifications)).getAdapter().getItemCount();
    }

    @Test
    public void postsAreListedByGroupAndBadgeTheAppsDesktopIcon() {
        start();
        post("com.whatsapp", 1, chat("Ann"));
        post("com.whatsapp", 2, chat("Bob"));
        post("com.google.android.apps.messaging", 3, new Notification.Builder(activity, "sms").setContentTitle("Sam"));

        // Two chat posts from one app in one group, plus one SMS post, give two entries. The chat
        // app's desktop badge counts both of its posts and gets a colour.
        assertEquals(2, listed());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_clearAll).getVisibility());
        DesktopItem row = desktopRow("com.whatsapp");
        assertEquals(2, row.noti_count);
        assertNotEquals(0, row.notiColor);
    }

    @Test
    public void clearAllEmptiesTheListResetsBadgesAndCancelsThePosts() {
        start();
        post("com.whatsapp", 1, chat("Ann"));
        assertEquals(1, desktopRow("com.whatsapp").noti_count);

        // Clear all must empty the list, zero the badge and cancel through the service, so the
        // shadow's active list drops to nothing.
        activity.findViewById(R.id.tv_clearAll).performClick();
        LocalSetup.idle(2000);

        assertEquals(0, listed());
        assertEquals(0, desktopRow("com.whatsapp").noti_count);
        assertEquals(0, service.getActiveNotifications().length);
    }

    @Test
    public void mediaNotificationShowsItsProgressAndItsActionSendsItsPendingIntent() {
        start();
        // The app's player session is playing, 30 s into a 2 min track.
        MediaController player = new MediaSession(activity, "player").getController();
        shadowOf(player).setPackageName("com.google.android.youtube");
        // Position and duration are given in milliseconds: 30000 is shown as 00:30 and 120000 as
        // 02:00, in mm:ss.
        shadowOf(player).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 30000, 1f).build());
        shadowOf(player).setMetadata(new MediaMetadata.Builder().putLong(MediaMetadata.METADATA_KEY_DURATION, 120000).build());
        shadowOf(activity.getSystemService(MediaSessionManager.class)).addController(player);
        // An immutable broadcast PendingIntent; when it fires, it shows up among the application's
        // recorded broadcasts.
        PendingIntent play = PendingIntent.getBroadcast(activity, 0, new Intent("test.PLAY"), PendingIntent.FLAG_IMMUTABLE);
        post("com.google.android.youtube", 4, new Notification.Builder(activity, "media").setContentTitle("Song")
                .setStyle(new Notification.MediaStyle())
                .addAction(new Notification.Action.Builder(Icon.createWithResource(activity, R.drawable.bright), "Play", play).build()));
        // Opening the action centre lays out the media list, so its first row can be read.
        activity.findViewById(R.id.iv_action_center).performClick();
        LocalSetup.idle(1500);

        RecyclerView media = activity.findViewById(R.id.rv_media_notifications);
        assertEquals(View.VISIBLE, media.getVisibility());
        // A MediaStyle post goes to the media list only, leaving the ordinary list empty.
        assertEquals(0, listed());
        assertEquals("02:00", ((TextView) media.getChildAt(0).findViewById(R.id.tv_duration)).getText().toString());
        assertEquals("00:30", ((TextView) media.getChildAt(0).findViewById(R.id.tv_progress)).getText().toString());
        ViewGroup actions = media.getChildAt(0).findViewById(R.id.notification_action_container);
        // Tapping the first action button sends the Play PendingIntent.
        actions.getChildAt(0).performClick();
        LocalSetup.idle(500);

        assertTrue(shadowOf(activity.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "test.PLAY".equals(i.getAction())));
    }

    @Test
    public void swipeRightDismissesOneAndCancelsItThroughTheService() {
        start();
        post("com.whatsapp", 1, chat("Ann"));
        post("com.google.android.apps.messaging", 3, new Notification.Builder(activity, "sms").setContentTitle("Sam"));
        activity.findViewById(R.id.iv_action_center).performClick();
        LocalSetup.idle(1000);
        RecyclerView list = activity.findViewById(R.id.rv_notifications);
        View row = list.getChildAt(0);
        // A finger drags the first row to the right edge of the list.
        long t = SystemClock.uptimeMillis();
        // Every touch aims at the vertical middle of the first row.
        float y = row.getTop() + row.getHeight() / 2f;
        // The drag starts at x 10 and moves in 40 px steps from 30 up to the row width, 10 ms
        // apart, then lifts at the right edge: a full-width drag.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int x = 30; x <= row.getWidth(); x += 40) {
            t += 10;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, row.getWidth(), y, 0));
        LocalSetup.idle(1500);

        // One of the two entries remains and the service keeps one active post, so the swiped post
        // was cancelled through the service.
        assertEquals(1, listed());
        assertEquals(1, service.getActiveNotifications().length);
    }
}
