package com.welrovan.win11Pro.model;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One posted status-bar notification as the notification service broadcasts it (one extra per
 * field) and the action centre lists it. Child posts of a group are kept in the group entry's
 * {@link #keyMap} under their key.
 */
public class NotificationItem {
    public String id;
    public Bitmap icon;
    /** Large icon (sender picture). */
    public Bitmap senderIcon;
    public CharSequence tv_title;
    public CharSequence tv_text;
    public int count;
    public String pack;
    public long postTime;
    public PendingIntent pendingIntent;
    public ArrayList<Action> actions;
    public CharSequence bigText;
    public String app_name;
    public boolean isClearable;
    public int color;
    public Bitmap picture;
    public String groupKey;
    public String key;
    public boolean isGroupConversation;
    public boolean isAppGroup;
    public boolean isGroup;
    public boolean isOngoing;
    public String tag;
    /** Notification style, e.g. "MediaStyle", "InboxStyle", or "" for none. */
    public String template;
    public int progressMax;
    public int progress;
    public boolean progressIndeterminate;
    public boolean showChronometer;
    public CharSequence conversation_title;
    public final HashMap<String, NotificationItem> keyMap = new HashMap<>();

    /**
     * Takes every field of the broadcast; uId, substName, subText, titleBig, infoText and
     * summaryText are shown nowhere, so they are not kept.
     */
    public NotificationItem(String id, Bitmap icon, Bitmap senderIcon, CharSequence tv_title, CharSequence tv_text,
                            int count, String pack, long postTime, PendingIntent pendingIntent,
                            ArrayList<Action> actions, CharSequence bigText, String app_name, boolean isClearable,
                            int color, Bitmap picture, String groupKey, String key, boolean isGroupConversation,
                            boolean isAppGroup, boolean isGroup, boolean isOngoing, String tag, int uId,
                            String template, CharSequence substName, CharSequence subText, CharSequence titleBig,
                            CharSequence infoText, int progressMax, int progress, boolean progressIndeterminate,
                            CharSequence summaryText, boolean showChronometer, CharSequence conversation_title) {
        this.id = id;
        this.icon = icon;
        this.senderIcon = senderIcon;
        this.tv_title = tv_title;
        this.tv_text = tv_text;
        this.count = count;
        this.pack = pack;
        this.postTime = postTime;
        this.pendingIntent = pendingIntent;
        this.actions = actions;
        this.bigText = bigText;
        this.app_name = app_name;
        this.isClearable = isClearable;
        this.color = color;
        this.picture = picture;
        this.groupKey = groupKey;
        this.key = key;
        this.isGroupConversation = isGroupConversation;
        this.isAppGroup = isAppGroup;
        this.isGroup = isGroup;
        this.isOngoing = isOngoing;
        this.tag = tag;
        this.template = template;
        this.progressMax = progressMax;
        this.progress = progress;
        this.progressIndeterminate = progressIndeterminate;
        this.showChronometer = showChronometer;
        this.conversation_title = conversation_title;
    }

    /**
     * A notification action button: the icon resource id (in the posting package) and the intent
     * it sends. The service puts these in the "actions" extra.
     */
    public static class Action implements Parcelable {
        public final int actionIcon;
        public final PendingIntent pendingIntent;

        public Action(int actionIcon, PendingIntent pendingIntent) {
            this.actionIcon = actionIcon;
            this.pendingIntent = pendingIntent;
        }

        protected Action(Parcel in) {
            actionIcon = in.readInt();
            pendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(actionIcon);
            dest.writeParcelable(pendingIntent, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Action> CREATOR = new Creator<Action>() {
            @Override
            public Action createFromParcel(Parcel in) {
                return new Action(in);
            }

            @Override
            public Action[] newArray(int size) {
                return new Action[size];
            }
        };
    }
}
