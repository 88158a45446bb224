package com.welrovan.win11Pro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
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

/** J11, J12: notifications posted to NotificationService reach the launcher's notification centre. */
@RunWith(RobolectricTestRunner.class)
public class NotificationCentreTest {
    private MainActivity activity;
    private NotificationService service;

    /** Starts the launcher and connects the notification listener, as the system does once access is granted. */
    private void start() {
        activity = LocalSetup.startLauncher().get();
        service = Robolectric.setupService(NotificationService.class);
        service.onListenerConnected();
    }

    /** Posts a notification of another app to the service and lets the launcher handle it. */
    private void post(String pkg, int id, Notification.Builder builder) {
        StatusBarNotification sbn = new StatusBarNotification(pkg, pkg, id, null, 10000 + id, 0, builder.build(),
                Process.myUserHandle(), null, System.currentTimeMillis());
        shadowOf(service).addActiveNotification(sbn);
        service.onNotificationPosted(sbn);
        LocalSetup.idle(1500);
    }

    private Notification.Builder chat(String title) {
        return new Notification.Builder(activity, "chat").setContentTitle(title).setContentText("hello").setGroup("chats");
    }

    private static DesktopItem desktopRow(String pkg) {
        return FileExplorerApp.getDatabase().viewItemDao().getItemByPkg(pkg, "Desktop").get(0);
    }

    private int listed() {
        return ((RecyclerView) activity.findViewById(R.id.rv_notifications)).getAdapter().getItemCount();
    }

    @Test
    public void postsAreListedByGroupAndBadgeTheAppsDesktopIcon() {
        start();
        post("com.whatsapp", 1, chat("Ann"));
        post("com.whatsapp", 2, chat("Bob"));
        post("com.google.android.apps.messaging", 3, new Notification.Builder(activity, "sms").setContentTitle("Sam"));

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

        activity.findViewById(R.id.tv_clearAll).performClick();
        LocalSetup.idle(2000);

        assertEquals(0, listed());
        assertEquals(0, desktopRow("com.whatsapp").noti_count);
        assertEquals(0, service.getActiveNotifications().length);
    }

    @Test
    public void mediaNotificationActionSendsItsPendingIntent() {
        start();
        PendingIntent play = PendingIntent.getBroadcast(activity, 0, new Intent("test.PLAY"), PendingIntent.FLAG_IMMUTABLE);
        post("com.google.android.youtube", 4, new Notification.Builder(activity, "media").setContentTitle("Song")
                .setStyle(new Notification.MediaStyle())
                .addAction(new Notification.Action.Builder(Icon.createWithResource(activity, R.drawable.bright), "Play", play).build()));
        activity.findViewById(R.id.iv_action_center).performClick();
        LocalSetup.idle(1000);

        RecyclerView media = activity.findViewById(R.id.rv_media_notifications);
        assertEquals(View.VISIBLE, media.getVisibility());
        assertEquals(0, listed());
        ViewGroup actions = media.getChildAt(0).findViewById(R.id.notification_action_container);
        actions.getChildAt(0).performClick();
        LocalSetup.idle(500);

        assertTrue(shadowOf(activity.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "test.PLAY".equals(i.getAction())));
    }
}
