/*
 * Builds the rows of a media notification list, binding each NotificationItem into an inflated row
 * with app icon, titles, sender art and action buttons. When a row's package owns a playing media
 * session, the adapter remembers that row and package and posts a one-second runnable that polls
 * the active sessions for duration and position and writes them into the row's progress views.
 * Every session query goes through a lazily fetched MediaSessionManager and the notification
 * listener component, and falls back to a default value when anything throws. Detaching from the
 * RecyclerView stops the polling and drops the remembered row.
 */
package com.welrovan.win11Pro.adapters.notification;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.model.NotificationItem;
import com.welrovan.win11Pro.notifications.NotificationService;
import com.welrovan.win11Pro.util.LauncherUtils;

import java.util.ArrayList;
import java.util.List;

public class MediaNotificationAdapter
        extends RecyclerView.Adapter<MediaNotificationAdapter.NotificationViewHolder> {

    private static final int DAY_MILLIS = 24 * 60 * 60 * 1000;
    private static final int HOUR_MILLIS = 60 * 60 * 1000;
    private static final int MINUTE_MILLIS = 60 * 1000;
    private static final int SECOND_MILLIS = 1000;
    /**
     * Holds the caller's list by reference, so removing a clearable row on click also changes the
     * caller's list.
     */
    private final ArrayList<NotificationItem> notifications;
    private final Context mContext;
    ViewGroup viewGroup;
    /**
     * Fetched on first use by whichever lookup runs first, then reused by all of them.
     */
    private MediaSessionManager mediaSessionManager;
    /**
     * Handler() with no looper binds to the thread that constructs the adapter, so mRunnable and
     * its progress updates run there.
     */
    private final Handler handler = new Handler();
    /**
     * Row last bound while its package was playing; only this row receives progress updates.
     */
    private NotificationViewHolder mViewHolder;
    /**
     * Package of that row; polling ends once this package no longer has a playing session.
     */
    private String mPlayingPack;
    /**
     * Re-posts itself each second while the bound row's app is still playing and
     * getMediaDuration() is above zero; otherwise the loop stops.
     */
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mViewHolder != null && isMediaPlaying(mPlayingPack) && getMediaDuration() > 0) {
                updateMediaProgress(
                        getMediaDuration(),
                        getMediaPosition(),
                        mViewHolder
                );
                // Each bind of a playing row removes any queued copy before posting this runnable
                // again, so only one copy is queued at a time.
                handler.postDelayed(this, 1000);
            } else {
                // remove callbacks
                handler.removeCallbacks(this);
            }
        }
    };

    public MediaNotificationAdapter(Context context,
                                    ArrayList<NotificationItem> list) {
        mContext = context;
        this.notifications = list;
    }

    /**
     * Adds one black-tinted icon per action, each with a 15dp start margin and a click that sends
     * the action's PendingIntent; a null action list adds nothing.
     */
    private void addViewToActionContainer(NotificationItem mNotification, LinearLayout linearLayout) {
        if (mNotification.actions != null) {
            for (int i = 0; i < mNotification.actions.size(); i++) {
                ImageView im = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.notification_action_item_music, null);
                Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.bright, null);
                // The icon id belongs to the posting app, so it is resolved through that app's
                // package context; if that lookup throws, the bright fallback loaded above stays
                // in place.
                try {
                    drawable = ContextCompat.getDrawable(
                            mContext.createPackageContext(mNotification.pack, 0),
                            mNotification.actions.get(i).actionIcon);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (drawable != null) {
                    drawable.setTint(Color.BLACK);
                    im.setImageDrawable(drawable);
                    im.setColorFilter(Color.BLACK);
                }
                linearLayout.addView(im);
                // The view was inflated without a parent, so addView gave it default
                // LinearLayout.LayoutParams, which makes this cast valid; the margin applies on
                // the next layout pass.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) im.getLayoutParams();
                lp.setMarginStart((int) LauncherUtils.convertDpToPixel(15, mContext));

                // Effectively final copy of the loop index, captured by the click listener.
                int j = i;
                im.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts the send to a new handler on the clicking thread, so it runs after
                        // the click callback returns.
                        Handler mHandler = new Handler();
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The action is read at click time by its captured index; a
                                    // null PendingIntent is skipped, and send failures such as a
                                    // cancelled intent are only printed.
                                    if (mNotification.actions.get(j).pendingIntent != null)
                                        mNotification.actions.get(j).pendingIntent.send();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }
        }

    }

    public void changedDrawableColor(Drawable shape, int color) {
        // Mutates first so the colour change stays off other drawables loaded from the same
        // resource that would otherwise share its state.
        shape.mutate();

        if (shape instanceof ShapeDrawable) {
            ((ShapeDrawable) shape).getPaint().setColor(color);
        } else if (shape instanceof GradientDrawable) {
            ((GradientDrawable) shape).setColor(color);
        } else if (shape instanceof ColorDrawable) {
            ((ColorDrawable) shape).setColor(color);
        }
    }

    /**
     * Returns the album art of the first active session whose metadata title equals strTitle. That
     * art may be null. If no title matches, or anything throws, it returns the music_play drawable
     * converted by LauncherUtils.drawableToBmp.
     */
    public Bitmap getAlbumCover(String strTitle) {
        try {
            if (mediaSessionManager == null)
                mediaSessionManager = (MediaSessionManager) mContext.getSystemService(Context.MEDIA_SESSION_SERVICE);
            // getActiveSessions only works while this app's notification listener is enabled and
            // throws SecurityException otherwise, which the catch turns into the fallback bitmap.
            List<MediaController> mediaControllerList = mediaSessionManager.getActiveSessions(new ComponentName(mContext.getApplicationContext(), NotificationService.class));
            for (int i = 0; i < mediaControllerList.size(); i++) {
                // A session with null metadata or no title throws here, which ends the search and
                // returns the fallback.
                if (mediaControllerList.get(i).getMetadata()
                        .getText(MediaMetadata.METADATA_KEY_TITLE)
                        .equals(strTitle)) {
                    return mediaControllerList.get(i).getMetadata()
                            .getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
                }
            }
            return LauncherUtils.drawableToBmp(mContext,
                    ContextCompat.getDrawable(mContext, R.drawable.music_play),
                    50);
        } catch (Exception e) {
            return LauncherUtils.drawableToBmp(mContext,
                    ContextCompat.getDrawable(mContext, R.drawable.music_play),
                    50);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (this.notifications != null) return notifications.size();
        return 0;
    }

    @SuppressLint("WrongConstant")
    public long getMediaDuration() {
        // Starts at 1 rather than 0 when no session is playing or the lookup throws.
        long duration = 1;
        try {
            if (mediaSessionManager == null)
                mediaSessionManager = (MediaSessionManager) mContext.getSystemService(Context.MEDIA_SESSION_SERVICE);
            List<MediaController> mediaControllerList = mediaSessionManager.getActiveSessions(new ComponentName(mContext.getApplicationContext(), NotificationService.class));
            for (int i = 0; i < mediaControllerList.size(); i++) {
                // The first playing session wins, whichever app owns it.
                if (mediaControllerList.get(i).getPlaybackState() != null
                        && mediaControllerList.get(i).getPlaybackState().getState() == PlaybackState.STATE_PLAYING) {
                    // Duration is in milliseconds; when metadata lacks the key, getLong yields 0,
                    // which makes the runnable's duration check fail and stops polling, while null
                    // metadata throws and leaves 1.
                    duration = mediaControllerList.get(i).getMetadata().getLong(MediaMetadata.METADATA_KEY_DURATION);
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        return duration;
    }

    /**
     * Returns the position of the first playing session in milliseconds, or 0 when none plays or
     * the lookup throws. PlaybackState.getPosition reports the position at the last state update
     * and does not add elapsed time.
     */
    public long getMediaPosition() {
        long position = 0;
        try {
            if (mediaSessionManager == null)
                mediaSessionManager = (MediaSessionManager) mContext.getSystemService(Context.MEDIA_SESSION_SERVICE);
            List<MediaController> mediaControllerList = mediaSessionManager.getActiveSessions(new ComponentName(mContext.getApplicationContext(), NotificationService.class));
            for (int i = 0; i < mediaControllerList.size(); i++) {
                if (mediaControllerList.get(i).getPlaybackState() != null
                        && mediaControllerList.get(i).getPlaybackState().getState() == PlaybackState.STATE_PLAYING) {
                    position = mediaControllerList.get(i).getPlaybackState().getPosition();
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        return position;
    }

    /**
     * True only when a session in the playing state belongs to packageName; a null name never
     * matches, and any exception yields false.
     */
    public boolean isMediaPlaying(String packageName) {
        try {
            if (mediaSessionManager == null)
                mediaSessionManager = (MediaSessionManager) mContext.getSystemService(Context.MEDIA_SESSION_SERVICE);
            List<MediaController> mediaControllerList = mediaSessionManager.getActiveSessions(new ComponentName(mContext.getApplicationContext(), NotificationService.class));
            for (int i = 0; i < mediaControllerList.size(); i++) {
                if (mediaControllerList.get(i).getPlaybackState() != null
                        && mediaControllerList.get(i).getPlaybackState().getState() == PlaybackState.STATE_PLAYING) {
                    if (mediaControllerList.get(i).getPackageName().equals(packageName))
                        return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public void onBindViewHolder(
            final NotificationViewHolder holder, int position) {

        // A recycled holder may still carry a previous row's listeners, so they are cleared before
        // rebinding and set again at the end.
        holder.itemView.setOnLongClickListener(null);
        holder.itemView.setLongClickable(false);

        // Reads the item through the holder's current absolute position rather than the position
        // argument.
        final NotificationItem notification = notifications.get(holder.getAbsoluteAdapterPosition());

        if (notification.icon != null) {
            holder.iv_icon.setImageBitmap(notification.icon);
            holder.iv_icon.setColorFilter(Color.BLACK);
        }

        // Joins two fields with " . ", e.g. app_name "Player" and conversation_title "Mix" give
        // "Player . Mix"; a null field prints as "null".
        holder.tv_title.setText(notification.app_name + " . " + notification.conversation_title);
        // Keeps the clearable flag on the view as a Boolean tag.
        holder.tv_title.setTag(notification.isClearable);
        holder.tv_text.setText(notification.tv_title);
        holder.sub_text.setText(notification.tv_text);
        // The remembered row moves to the latest bound playing row, and removing before posting
        // keeps one polling loop, whose first tick comes one second later.
        if (isMediaPlaying(notification.pack)) {
            mViewHolder = holder;
            mPlayingPack = notification.pack;
            holder.ll_progress.setVisibility(View.VISIBLE);
            handler.removeCallbacks(mRunnable);
            handler.postDelayed(mRunnable, 1000);
        } else {
            holder.ll_progress.setVisibility(View.GONE);
        }

        holder.notification_action_container.setVisibility(View.GONE);

        if (notification.senderIcon != null) {
            holder.civ_largeIcon.setVisibility(View.VISIBLE);
            holder.civ_largeIcon.setImageBitmap(notification.senderIcon);
            // Palette runs synchronously on this thread; the light vibrant swatch is used, or
            // lightgray when none is found.
            Palette p = Palette.from(notification.senderIcon).generate();
            int defaultColor = ContextCompat.getColor(mContext, R.color.lightgray);
            int vibrantColor = p.getLightVibrantColor(defaultColor);

            Drawable drawable = ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.trans_white_rounded_corner_bg, null);
            // blendARGB with 0.7 takes 30% of the first colour and 70% of the second per channel;
            // for an opaque vibrant colour, alpha becomes 0x77*0.3 + 255*0.7 = 214.2, truncated to
            // 214.
            changedDrawableColor(drawable, ColorUtils.blendARGB(Color.parseColor("#77FFFFFF"), vibrantColor, 0.7f));
            holder.itemView.findViewById(R.id.noti_main_bg).setBackground(drawable);

        } else {
            getAlbumCover(notification.tv_title.toString());
            // Rows without a sender icon show the music_play image.
            holder.civ_largeIcon.setImageResource(R.drawable.music_play);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Re-reads the position at click time so the sent item and the removed index match
                // the list after earlier removals.
                final NotificationItem notification = notifications.get(holder.getAbsoluteAdapterPosition());
                try {
                    if (notification.pendingIntent != null)
                        notification.pendingIntent.send();

                    // Only clearable items are removed after their intent is sent;
                    // notifyDataSetChanged rebinds every row, which also re-runs the playing
                    // check.
                    if (notification.isClearable) {
                        notifications.remove(holder.getAbsoluteAdapterPosition());
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        holder.notification_action_container.setVisibility(View.VISIBLE);
        // Clears the buttons a recycled row built earlier, so actions do not pile up across binds.
        holder.notification_action_container.removeAllViews();
        holder.notification_action_container.setOrientation(LinearLayout.HORIZONTAL);

        addViewToActionContainer(notification, holder.notification_action_container);

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        // Remembers the most recent parent passed in.
        viewGroup = parent;
        // attachToRoot is false because RecyclerView adds the row view itself.
        View v = mInflater.inflate(R.layout
                        .media_notification_list_items,
                parent, false);

        return new NotificationViewHolder(v);
    }

    @Override
    public void onViewDetachedFromWindow(NotificationViewHolder holder) {
        holder.clearAnimation();
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Stops the polling loop and drops the held row, so no update targets a row of a detached
        // list.
        handler.removeCallbacks(mRunnable);
        mViewHolder = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Writes both times via LauncherUtils.getFormattedTime and sets the bar as a percentage. For
     * example, 45,000 of 180,000 ms gives (int)(0.25 * 100) = 25. The duration check avoids
     * dividing by zero, but the times are still shown.
     */
    @SuppressLint("SetTextI18n")
    public void updateMediaProgress(long duration,
                                    long position,
                                    NotificationViewHolder holder) {
        try {
            String duration_str = LauncherUtils.getFormattedTime(duration);
            String position_str = LauncherUtils.getFormattedTime(position);
            if (holder != null) {
                holder.tv_duration.setText(duration_str);
                holder.tv_progress.setText(position_str);
                if (duration > 0)
                    holder.progressBar.setProgress((int) (position / (float) duration * 100));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the row's views by id from media_notification_list_items. The app icon gets a black
     * filter as soon as the holder is created.
     */
    public static class NotificationViewHolder
            extends RecyclerView.ViewHolder {
        private final ImageView iv_icon;
        public final TextView tv_title;
        private final TextView tv_text;
        private final TextView sub_text;
        ImageView civ_largeIcon;
        private final LinearLayout notification_action_container;
        private final ProgressBar progressBar;
        private final TextView tv_progress;
        private final TextView tv_duration;
        private final LinearLayout ll_progress;

        public NotificationViewHolder(View view) {
            super(view);

            iv_icon = view.findViewById(R.id.iv_icon);
            tv_title = view.findViewById(R.id.tv_app_title);
            tv_text = view.findViewById(R.id.tv_text);
            civ_largeIcon = view.findViewById(R.id.civ_senderIcon);
            notification_action_container = view.findViewById(R.id.notification_action_container);
            sub_text = view.findViewById(R.id.sub_tv_text);
            tv_progress = view.findViewById(R.id.tv_progress);
            progressBar = view.findViewById(R.id.progressBar);
            tv_duration = view.findViewById(R.id.tv_duration);
            ll_progress = view.findViewById(R.id.ll_progress);
            iv_icon.setColorFilter(Color.BLACK);
        }

        /**
         * Cancels any animation still running on the row when it leaves the window.
         */
        public void clearAnimation() {
            itemView.clearAnimation();
        }
    }

}
