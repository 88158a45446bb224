/*
 * The action centre's list of ordinary (non-media) notifications, one row per notification or
 * group: app name and age, title, text, sender picture and progress. A group entry lists its
 * children (kept in keyMap) under its own text. A tap sends the notification's content intent and
 * drops a clearable row. The title view carries isClearable as its tag, which SwipeCallback reads
 * to allow swiping a row away; setAnimation slides rows out for "clear all".
 */
package com.welrovan.win11Pro.adapters.notification;

import android.app.Activity;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.model.NotificationItem;

import java.util.ArrayList;
import java.util.Collections;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    private final Activity mContext;
    private final ArrayList<NotificationItem> notifications;

    public NotificationAdapter(Activity context, ArrayList<NotificationItem> list) {
        this.mContext = context;
        this.notifications = list;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.media_notification_list_items, parent, false);
        final NotificationViewHolder holder = new NotificationViewHolder(view);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            NotificationItem notification = notifications.get(position);
            try {
                if (notification.pendingIntent != null) {
                    notification.pendingIntent.send();
                }
                if (notification.isClearable) {
                    notifications.remove(position);
                    notifyDataSetChanged();
                }
            } catch (Exception e) {
                // A cancelled intent leaves the row in place
                e.printStackTrace();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        NotificationItem notification = notifications.get(position);

        holder.iv_icon.setImageBitmap(notification.icon);
        holder.tv_title.setText(notification.app_name + " . " + DateUtils.getRelativeTimeSpanString(notification.postTime));
        holder.tv_title.setTag(notification.isClearable);
        holder.tv_text.setText(notification.tv_title);
        holder.sub_text.setText(groupText(notification));

        if (notification.senderIcon != null) {
            holder.civ_senderIcon.setVisibility(View.VISIBLE);
            holder.civ_senderIcon.setImageBitmap(notification.senderIcon);
        } else {
            holder.civ_senderIcon.setVisibility(View.GONE);
        }

        // Download-style notifications show their progress; the time fields are for media only
        if (notification.progressMax > 0 || notification.progressIndeterminate) {
            holder.ll_progress.setVisibility(View.VISIBLE);
            holder.progressBar.setIndeterminate(notification.progressIndeterminate);
            holder.progressBar.setMax(notification.progressMax);
            holder.progressBar.setProgress(notification.progress);
            holder.tv_progress.setText(notification.progressIndeterminate ? "" : notification.progress * 100 / notification.progressMax + "%");
            holder.tv_duration.setText("");
        } else {
            holder.ll_progress.setVisibility(View.GONE);
        }
        holder.notification_action_container.setVisibility(View.GONE);
    }

    /**
     * The entry's own text, then one "title: text" line per child of its group, oldest first.
     */
    private CharSequence groupText(NotificationItem notification) {
        if (notification.keyMap.isEmpty()) {
            return notification.tv_text;
        }
        ArrayList<NotificationItem> children = new ArrayList<>(notification.keyMap.values());
        Collections.sort(children, (a, b) -> Long.compare(a.postTime, b.postTime));
        StringBuilder text = new StringBuilder();
        if (notification.tv_text != null) {
            text.append(notification.tv_text);
        }
        for (NotificationItem child : children) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(child.tv_title).append(": ").append(child.tv_text);
        }
        return text;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Slides the row at position out to the right after delay ms and then removes its item. The
     * item is kept by reference, because rows removed meanwhile shift the positions.
     */
    public void setAnimation(View view, int position, int delay) {
        final NotificationItem notification = notifications.get(position);
        Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_out_right);
        animation.setStartOffset(delay);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                notifications.remove(notification);
                notifyDataSetChanged();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv_icon;
        /** App name and age; its tag is the Boolean isClearable read by SwipeCallback. */
        public final TextView tv_title;
        final TextView tv_text;
        final TextView sub_text;
        final ImageView civ_senderIcon;
        final LinearLayout notification_action_container;
        final LinearLayout ll_progress;
        final ProgressBar progressBar;
        final TextView tv_progress;
        final TextView tv_duration;

        NotificationViewHolder(View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_title = view.findViewById(R.id.tv_app_title);
            tv_text = view.findViewById(R.id.tv_text);
            sub_text = view.findViewById(R.id.sub_tv_text);
            civ_senderIcon = view.findViewById(R.id.civ_senderIcon);
            notification_action_container = view.findViewById(R.id.notification_action_container);
            ll_progress = view.findViewById(R.id.ll_progress);
            progressBar = view.findViewById(R.id.progressBar);
            tv_progress = view.findViewById(R.id.tv_progress);
            tv_duration = view.findViewById(R.id.tv_duration);
            iv_icon.setColorFilter(Color.BLACK);
        }
    }
}
