package com.welrovan.win11Pro.background;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.welrovan.win11.pro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Screen size and the wallpaper actions of the online gallery. The save and set calls run on
 * worker threads, so their toasts are posted to the UI thread.
 */
public class WallpaperUtils {

    private final Activity activity;

    public WallpaperUtils(Activity activity) {
        this.activity = activity;
    }

    public int getScreenWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Writes the bitmap as a JPEG named after the image into Pictures/Wallpapers and lets the media
     * scanner index it.
     */
    public void saveImageToSDCard(String name, Bitmap bitmap, FullScreenViewActivity screen) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Wallpapers");
        File file = new File(dir, name);
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            MediaScannerConnection.scanFile(screen, new String[]{file.getAbsolutePath()}, null, null);
            screen.runOnUiThread(() -> Toast.makeText(screen, "Wallpaper saved to " + file.getAbsolutePath(), Toast.LENGTH_LONG).show());
        } catch (IOException e) {
            e.printStackTrace();
            screen.runOnUiThread(() -> Toast.makeText(screen, R.string.something_went_wrong, Toast.LENGTH_LONG).show());
        }
    }

    public void setAsWallpaper(Activity context, Bitmap bitmap) {
        try {
            WallpaperManager.getInstance(context).setBitmap(bitmap);
            context.runOnUiThread(() -> Toast.makeText(context, "Wallpaper set", Toast.LENGTH_SHORT).show());
        } catch (IOException e) {
            e.printStackTrace();
            context.runOnUiThread(() -> Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_LONG).show());
        }
    }
}
