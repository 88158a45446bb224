/*
 * Shows one wallpaper full screen and lets the user set it, save it or share it. The image name
 * from the launching intent is turned into a URL, loaded through Glide at screen size, and kept in
 * imageBitmap. The three action buttons stay hidden until that bitmap exists, which keeps the set,
 * download and share paths from running before there is an image. Each action shows a
 * non-cancelable progress dialog, does its work on a new thread, and dismisses the dialog back on
 * the UI thread. On versions below Android 12, saving first asks for storage permission through
 * EasyPermissions, and STORAGE_PERMISSION_REQUEST links that request to its result.
 */
package com.welrovan.win11Pro.background;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.core.view.WindowCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.util.LauncherConstants;
import com.welrovan.win11Pro.util.LauncherUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class FullScreenViewActivity extends Activity implements View.OnClickListener,
        EasyPermissions.PermissionCallbacks {

    private static final String TAG = FullScreenViewActivity.class.getSimpleName();
    private String selectedPhoto;
    private Bitmap imageBitmap;
    private ProgressBar pbLoader;
    private ImageView iv_preview;
    private LinearLayout llSetWallpaper, llDownloadWallpaper, llshare;
    private WallpaperUtils utils;

    Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_view);

        mContext = this;

        Window window = getWindow();
        // From Android 15 (API 35) the window is drawn edge to edge. The insets listener only
        // makes the content background transparent and returns the insets unchanged, so child
        // views still receive them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
            window.setNavigationBarContrastEnforced(false);
            findViewById(android.R.id.content).setOnApplyWindowInsetsListener(
                    new View.OnApplyWindowInsetsListener() {
                        @Override
                        public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                            v.setBackgroundColor(Color.TRANSPARENT);
                            return insets;
                        }
                    });
        }
        else {
            // Older versions get the same edge-to-edge look through legacy flags: no layout
            // limits, a transparent status bar drawn by the app, and layout that extends under the
            // system bars while staying stable.
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            try {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            try {
                window.setStatusBarColor(Color.TRANSPARENT);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        iv_preview = findViewById(R.id.iv_preview);

        llSetWallpaper = findViewById(R.id.llSetWallpaper);
        llDownloadWallpaper = findViewById(R.id.llDownloadWallpaper);
        llshare = findViewById(R.id.llShare);
        pbLoader = findViewById(R.id.pbLoader);

        utils = new WallpaperUtils(this);

        llSetWallpaper.setOnClickListener(this);
        llDownloadWallpaper.setOnClickListener(this);
        llshare.setOnClickListener(this);

        // Alpha runs from 0 to 255, so 70 leaves the button backgrounds about 27% opaque.
        llSetWallpaper.getBackground().setAlpha(70);
        llDownloadWallpaper.getBackground().setAlpha(70);
        llshare.getBackground().setAlpha(70);

        getIntent();

        selectedPhoto = getIntent().getStringExtra("image_name");
        // Without an image name nothing is loaded, and the toast is shown only while the activity
        // is still alive.
        if (selectedPhoto != null) {
            fetchFullResolutionImage(selectedPhoto);
        } else {
            if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed()) {
                Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void fetchFullResolutionImage(String selectedPhoto) {
        String fullImageUrl = "0KHQu9Cw0LLQsCDQoNC+0YHRgdC40LghISE=" + selectedPhoto;

        // The two LauncherUtils values become Glide's target size, and centerCrop fills that size,
        // so the bitmap takes the screen's proportions rather than the source image's.
        int width = LauncherUtils.getHeightOrWidth(mContext, false);
        int height = LauncherUtils.getHeightOrWidth(mContext, true);

        // The buttons are hidden while loading and shown again only in onResourceReady. On failure
        // only the loader is hidden, so the actions stay unavailable.
        pbLoader.setVisibility(View.VISIBLE);
        llSetWallpaper.setVisibility(View.GONE);
        llDownloadWallpaper.setVisibility(View.GONE);
        llshare.setVisibility(View.GONE);

        Glide.with(this)
                .asBitmap()
                .load(fullImageUrl)
                .override(width, height)
                .centerCrop()
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                Transition<? super Bitmap> transition) {
                        // imageBitmap is the one bitmap that set, download and share all read
                        // later.
                        imageBitmap = resource;

                        iv_preview.setImageBitmap(resource);
                        pbLoader.setVisibility(View.GONE);
                        llSetWallpaper.setVisibility(View.VISIBLE);
                        llDownloadWallpaper.setVisibility(View.VISIBLE);
                        llshare.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        pbLoader.setVisibility(View.GONE);
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    private File getOutPutMediaFile(Bitmap bitmap) {

        // The file sits in the app's private files directory under unsent, and the same name is
        // reused each time, so every share replaces the previous image instead of piling up
        // copies.
        File mediaStorageDir = new File(getFilesDir().getAbsolutePath() + File.separator
                + "unsent" + File.separator);
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        File mediaFile = new File(mediaStorageDir, "Wallpaper.jpg");
        if (mediaFile.exists()) {
            mediaFile.delete();
        }

        try (FileOutputStream fos = new FileOutputStream(mediaFile)) {
            // Quality 100 is the highest JPEG setting and gives the largest file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return mediaFile;
    }

    public void downloadWallpaper() {
        ProgressDialog progress = new ProgressDialog(new android.view.ContextThemeWrapper(this,
                R.style.AlertDialogCustom));
        progress.setTitle("Downloading Wallpaper");
        progress.setMessage("Please Wait...");
        progress.setCancelable(false);
        progress.show();
        // The save runs off the UI thread. The dialog is dismissed on the UI thread, and only if
        // it is still showing and the activity is not finishing, because dismissing it after its
        // window is gone can throw.
        new Thread(new Runnable() {
            @Override
            public void run() {
                utils.saveImageToSDCard(selectedPhoto, imageBitmap, FullScreenViewActivity.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (progress.isShowing() && !isFinishing()) {
                                progress.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llDownloadWallpaper) {

            // On Android 12 and later the download starts straight away without asking. Below that
            // it starts only if the storage permission is already held; otherwise the permission
            // is requested and onPermissionsGranted starts the download later.
            if (!LauncherUtils.hasPermissions(this, MainActivity.STORAGE_PERMISSION) &&
                    Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                EasyPermissions.requestPermissions(FullScreenViewActivity.this, getString(
                        R.string.rationale_storage_save), LauncherConstants.STORAGE_PERMISSION_REQUEST, MainActivity.STORAGE_PERMISSION);
            } else {
                downloadWallpaper();
            }

        } else if (v.getId() == R.id.llSetWallpaper) {
            ProgressDialog progress = new ProgressDialog(new android.view.ContextThemeWrapper(this,
                    R.style.AlertDialogCustom));
            progress.setTitle("Setting Wallpaper");
            progress.setMessage("Please Wait...");
            progress.setCancelable(false);
            progress.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // This follows the same thread-and-dialog pattern as downloadWallpaper, but
                    // hands the bitmap to WallpaperUtils.setAsWallpaper.
                    utils.setAsWallpaper(mContext, imageBitmap);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (progress.isShowing() && !isFinishing()) {
                                    progress.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }).start();

        } else if (v.getId() == R.id.llShare) {
            shareWallpaper();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions route it to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(
                requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The permission is checked again so the download runs only once the whole storage set is
        // held, not just part of it.
        if (requestCode == LauncherConstants.STORAGE_PERMISSION_REQUEST && LauncherUtils.hasPermissions(mContext,
                MainActivity.STORAGE_PERMISSION)) {
            downloadWallpaper();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permission denied with "don't ask again" can only be granted from the system settings
        // screen, so the settings dialog is shown instead of a toast.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setThemeResId(R.style.AlertDialogCustom).
                    build().show();
        } else {
            if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed()) {
                Toast.makeText(mContext, "Required permission is not granted.!", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void shareWallpaper() {
        // The bitmap is captured before the thread starts, so the share uses the image that was
        // present when the user tapped.
        Bitmap bitmap = imageBitmap;
        ProgressDialog progress = new ProgressDialog(new android.view.ContextThemeWrapper(this,
                R.style.AlertDialogCustom));
        progress.setTitle("Sharing Wallpaper");
        progress.setMessage("Please Wait...");
        progress.setCancelable(false);
        progress.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Intent share = new Intent(Intent.ACTION_SEND);
                // Writing the file and building the content URI happen off the UI thread. The
                // authority must match a FileProvider declared for this package, or getUriForFile
                // throws.
                File dest = getOutPutMediaFile(bitmap);
                if (dest == null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (progress.isShowing() && !isFinishing()) {
                                    progress.dismiss();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (!isFinishing() && !isDestroyed()) {
                                Toast.makeText(getApplicationContext(),
                                        getString(R.string.something_went_wrong),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    return;
                }
                // The read grant lets whichever app the user picks open the content URI.
                share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                final Uri contentUri = FileProvider.getUriForFile(FullScreenViewActivity.this,
                        getPackageName() + ".fileprovider", dest);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The chooser is started on the UI thread before the dialog is dismissed.
                        share.setType("image/jpeg");
                        share.putExtra(Intent.EXTRA_STREAM, contentUri);
                        startActivity(Intent.createChooser(share, "Select"));
                        try {
                            if (progress.isShowing() && !isFinishing()) {
                                progress.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).start();
    }

}
