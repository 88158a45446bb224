/*
 * Mirrors the music stream volume onto a seek bar and a sound icon whenever the content it
 * observes changes. The caller registers it with a ContentResolver. Each onChange reads
 * STREAM_MUSIC from AudioManager, sets that level on the seek bar and leaves the icon to
 * LauncherUtils.setSoundLevel.
 */
package com.welrovan.win11Pro.util;

import android.app.Activity;
import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSeekBar;

public class VolumeObserver extends ContentObserver {

    private final Activity context;
    private final AppCompatSeekBar sb_sound;
    private final ImageView iv_sound;
    private final AudioManager audioManager;

    /**
     * The handler sets the thread onChange runs on. onChange touches views, so this should be the
     * main thread's handler.
     */
    public VolumeObserver(Activity context, Handler handler, AppCompatSeekBar sb_sound, ImageView iv_sound) {
        super(handler);
        this.context = context;
        this.sb_sound = sb_sound;
        this.iv_sound = iv_sound;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public boolean deliverSelfNotifications() {
        return super.deliverSelfNotifications();
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // Reads the current level instead of using the notification's content, so duplicate or
        // batched notifications just set the same value again.
        int soundLevel = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        sb_sound.setProgress(soundLevel);
        LauncherUtils.setSoundLevel(context,iv_sound);
    }
}
