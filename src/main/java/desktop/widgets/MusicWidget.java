/*
 * Music player in the main screen's rl_music_widget: plays the device's songs (MediaStore) through
 * a MediaPlayer with previous / play-pause / next buttons. It registers itself as
 * MainActivity.mMusicWidget; the activity calls prepareWidget after permission grants and
 * releaseMediaPlayer when the widget goes away or the activity is destroyed.
 */
package desktop.widgets;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.util.LauncherConstants;

import java.io.IOException;
import java.util.ArrayList;

public class MusicWidget {
    private static final String TAG = "MusicWidget";
    /**
     * Android 13 (TIRAMISU) and later grant audio files through READ_MEDIA_AUDIO; older versions
     * only through READ_EXTERNAL_STORAGE, so the one needed is fixed once per class load.
     */
    private static final String AUDIO_PERMISSION = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;

    private final Activity mContext;
    private final TextView tv_title;
    private final ImageView iv_play;
    /**
     * songs and titles are parallel lists filled together in prepareWidget, so the same index
     * picks a song's uri and its title.
     */
    private final ArrayList<Uri> songs = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();
    /**
     * Position of the current song; play wraps it into range and prepareWidget resets it to 0 when
     * a reload leaves it past the end.
     */
    private int index;
    /**
     * Null while nothing is loaded; togglePlay treats null as "start the current song" rather than
     * resume.
     */
    private MediaPlayer mediaPlayer;

    public MusicWidget(Activity context, View container) {
        mContext = context;
        ((MainActivity) context).mMusicWidget = this;

        LinearLayout layout = WidgetViews.panel(context, LinearLayout.VERTICAL);
        tv_title = WidgetViews.text(layout, 14);
        tv_title.setSingleLine(true);
        // Without access to the songs, tapping the title asks for it; the grant comes back to
        // MainActivity under AUDIO_PERMISSION_REQUEST, which calls prepareWidget.
        tv_title.setOnClickListener(v -> {
            if (!hasPermission()) {
                ActivityCompat.requestPermissions(mContext, new String[]{AUDIO_PERMISSION}, LauncherConstants.AUDIO_PERMISSION_REQUEST);
            }
        });
        LinearLayout buttons = new LinearLayout(context);
        layout.addView(buttons);
        // index - 1 can be -1 on the first song; play wraps it to the last one.
        button(buttons, android.R.drawable.ic_media_previous).setOnClickListener(v -> play(index - 1));
        iv_play = button(buttons, android.R.drawable.ic_media_play);
        iv_play.setOnClickListener(v -> togglePlay());
        button(buttons, android.R.drawable.ic_media_next).setOnClickListener(v -> play(index + 1));
        ((ViewGroup) container).addView(layout);

        // Runs last because it writes to tv_title, which must already exist.
        prepareWidget();
    }

    private ImageView button(LinearLayout parent, int icon) {
        ImageView button = new ImageView(mContext);
        button.setImageResource(icon);
        int size = WidgetViews.dp(mContext, 40);
        parent.addView(button, new LinearLayout.LayoutParams(size, size));
        return button;
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(mContext, AUDIO_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Reloads the song list from MediaStore, or asks for access when it is not granted. */
    public void prepareWidget() {
        songs.clear();
        titles.clear();
        // Both lists stay empty here, so play returns at once until access is granted and
        // prepareWidget runs again.
        if (!hasPermission()) {
            tv_title.setText("Tap to allow access to music");
            return;
        }
        Cursor cursor = mContext.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE},
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                songs.add(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
                titles.add(cursor.getString(1));
            }
            cursor.close();
        }
        // A reload can return fewer songs than before; resetting keeps titles.get(index) in range,
        // and with no songs the empty check below skips the get.
        if (index >= songs.size()) index = 0;
        tv_title.setText(songs.isEmpty() ? "No music found" : titles.get(index));
    }

    private void togglePlay() {
        if (mediaPlayer == null) {
            play(index);
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            iv_play.setImageResource(android.R.drawable.ic_media_play);
        } else {
            mediaPlayer.start();
            iv_play.setImageResource(android.R.drawable.ic_media_pause);
        }
    }

    /** Plays song i of the list (wrapping at both ends) and moves on to the next one at its end. */
    private void play(int i) {
        if (songs.isEmpty()) return;
        // The previous player is released first so only one MediaPlayer exists at a time.
        releaseMediaPlayer();
        // Wraps both ends, for example with 5 songs i = -1 gives (-1 + 5) % 5 = 4 and i = 5 gives
        // 10 % 5 = 0.
        index = (i + songs.size()) % songs.size();
        tv_title.setText(titles.get(index));
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(mContext, songs.get(index));
            // prepare() loads the source synchronously on the calling thread before start is
            // allowed.
            mediaPlayer.prepare();
        } catch (IOException e) {
            Log.e(TAG, "Cannot play " + songs.get(index), e);
            // On failure the player is dropped and the icon goes back to play, leaving index on
            // the song that failed.
            releaseMediaPlayer();
            return;
        }
        // Each finished song starts the next, and after the last one the wrap restarts the list,
        // so playback runs on until paused or released.
        mediaPlayer.setOnCompletionListener(mp -> play(index + 1));
        mediaPlayer.start();
        iv_play.setImageResource(android.R.drawable.ic_media_pause);
    }

    /**
     * After release mediaPlayer is null, so the next play tap starts the current song again from
     * its beginning.
     */
    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        iv_play.setImageResource(android.R.drawable.ic_media_play);
    }
}
