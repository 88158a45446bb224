/*
 * Turns each StatusBarNotification into a flat Intent of extras and sends it through
 * LocalBroadcastManager, so only this process receives it. Connect, post and remove events all go
 * through send(), which differs only in the isAdded flag. Bitmaps travel as PNG bytes, and action
 * buttons travel as a Parcelable list. The static instance is set while the system has the
 * listener bound; that is when getInstance() can be used to cancel notifications.
 */
package com.welrovan.win11Pro.notifications;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welrovan.win11Pro.model.NotificationItem;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * Passes every posted and removed notification to MainActivity as a local broadcast
 * ("from_notification_service" + package name) whose extras MainActivity.updateNotificationList
 * reads, and cancels notifications when MainActivity asks through getInstance().
 */
public class NotificationService extends NotificationListenerService {

    /** The connected listener, or null while the system has none bound. */
    private static NotificationService instance;

    /**
     * Callers must check for null; before the listener connects or after it disconnects there is
     * nothing to cancel through.
     */
    public static NotificationService getInstance() {
        return instance;
    }

    @Override
    public void onListenerConnected() {
        // Set before the replay below, so getInstance() already works while the current
        // notifications are being sent.
        instance = this;
        // Notifications already showing reach the launcher's list too.
        StatusBarNotification[] active = getActiveNotifications();
        // A null array is skipped, so there is nothing to replay.
        if (active != null) {
            for (StatusBarNotification sbn : active) {
                send(sbn, true);
            }
        }
    }

    @Override
    public void onListenerDisconnected() {
        // Clears the instance so getInstance() stops handing out a listener the system no longer
        // binds.
        instance = null;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        send(sbn, true);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        // A removal sends the same full set of extras as a post, with isAdded false, so the
        // receiver can find the entry by its key or id.
        send(sbn, false);
    }

    public void cancelNotificationById(String key) {
        // Takes the value that send() puts in the "key" extra.
        cancelNotification(key);
    }

    public void cancelNotifications() {
        cancelAllNotifications();
    }

    private void send(StatusBarNotification sbn, boolean isAdded) {
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        String pkg = sbn.getPackageName();
        PackageManager pm = getPackageManager();

        // The receiver must register for this exact action string, which is built from this app's
        // own package name.
        Intent intent = new Intent("from_notification_service" + getPackageName());
        intent.putExtra("isAdded", isAdded);
        // Sent as a string to match the String id field of NotificationItem.
        intent.putExtra("id", String.valueOf(sbn.getId()));
        intent.putExtra("key", sbn.getKey());
        intent.putExtra("group_key", sbn.getGroupKey());
        intent.putExtra("package", pkg);
        intent.putExtra("tag", sbn.getTag());
        intent.putExtra("uId", sbn.getUid());
        intent.putExtra("postTime", sbn.getPostTime());
        intent.putExtra("isClearable", sbn.isClearable());
        intent.putExtra("isOngoing", sbn.isOngoing());
        intent.putExtra("isGroup", sbn.isGroup());
        // The platform counts a notification as part of an app group when it names a group or a
        // sort key.
        intent.putExtra("isAppGroup", notification.getGroup() != null || notification.getSortKey() != null);
        try {
            // When the package cannot be found, the package name stands in as the app name and no
            // "icon" extra is sent.
            ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
            intent.putExtra("appName", pm.getApplicationLabel(info).toString());
            intent.putExtra("icon", toBytes(toBitmap(pm.getApplicationIcon(info))));
        } catch (PackageManager.NameNotFoundException e) {
            intent.putExtra("appName", pkg);
        }

        intent.putExtra("title", extras.getCharSequence(Notification.EXTRA_TITLE));
        intent.putExtra("text", extras.getCharSequence(Notification.EXTRA_TEXT));
        intent.putExtra("bigText", extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
        intent.putExtra("titleBig", extras.getCharSequence(Notification.EXTRA_TITLE_BIG));
        intent.putExtra("subText", extras.getCharSequence(Notification.EXTRA_SUB_TEXT));
        intent.putExtra("summaryText", extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT));
        intent.putExtra("info_text", extras.getCharSequence(Notification.EXTRA_INFO_TEXT));
        intent.putExtra("conversation_title", extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE));
        // The app name a system app may show instead of its own (Notification's "android.substName").
        intent.putExtra("substName", extras.getCharSequence("android.substName"));
        // getInt gives 0 and getBoolean gives false when the notification does not set these
        // values.
        intent.putExtra("progressMax", extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        intent.putExtra("progress", extras.getInt(Notification.EXTRA_PROGRESS));
        intent.putExtra("progressIndeterminate", extras.getBoolean(Notification.EXTRA_PROGRESS_INDETERMINATE));
        intent.putExtra("showChronometer", extras.getBoolean(Notification.EXTRA_SHOW_CHRONOMETER));
        intent.putExtra("isGroupConversation", extras.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION));

        // The style's class name, e.g. "android.app.Notification$MediaStyle", is passed as
        // "MediaStyle"; no style gives "".
        String template = extras.getString(Notification.EXTRA_TEMPLATE);
        // lastIndexOf returns -1 when there is no '$', so the whole string is kept;
        // "android.app.Notification$BigTextStyle" becomes "BigTextStyle".
        intent.putExtra("template", template == null ? "" : template.substring(template.lastIndexOf('$') + 1));
        intent.putExtra("color", notification.color);

        if (notification.getLargeIcon() != null) {
            Drawable largeIcon = notification.getLargeIcon().loadDrawable(this);
            // loadDrawable can return null, and then no "largeIcon" extra is sent.
            if (largeIcon != null) intent.putExtra("largeIcon", toBytes(toBitmap(largeIcon)));
        }
        Bitmap picture = extras.getParcelable(Notification.EXTRA_PICTURE);
        if (picture != null) intent.putExtra("picture", toBytes(picture));
        intent.putExtra("pendingIntent", notification.contentIntent);

        if (notification.actions != null) {
            ArrayList<NotificationItem.Action> actions = new ArrayList<>();
            for (Notification.Action action : notification.actions) {
                // action.icon is a resource id within the posting package, not within this app.
                actions.add(new NotificationItem.Action(action.icon, action.actionIntent));
            }
            intent.putParcelableArrayListExtra("actions", actions);
        }

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable with a bitmap is reused as it is, without drawing.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, and createBitmap rejects sizes below 1, so
        // such a drawable is drawn onto a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Makes the drawable fill the whole bitmap it is drawn onto.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** PNG bytes, which MainActivity decodes back into a bitmap. */
    private static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless and keeps the alpha channel, so the quality value of 100 does not change
        // the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
