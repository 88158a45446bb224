package iconloader;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Process;
import android.os.UserHandle;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;
import com.welrovan.win11Pro.model.AppDetail;

import java.io.IOException;
import java.util.HashMap;

import icons.AppIconData;

/**
 * Picasso handler for app icons. The lists load {@link #getUri(String)} of an app's key
 * (label + userId + pkg); the handler finds the app under that key in {@code apps} and draws the
 * icon of its launcher activity. {@code profiles} maps a userId to the {@link AppIconData} of the
 * profile the app was listed under (the start menu's map); for lists whose map holds other
 * values (the gesture lists' {@link LoadingTask} map) the app is looked up in the current profile.
 */
public class AppIconRequestHandler extends RequestHandler {
    private static final String SCHEME = "appicon";
    private static final String KEY = "key";

    private final Context context;
    private final HashMap<String, ?> profiles;
    private final HashMap<String, AppDetail> apps;

    public AppIconRequestHandler(Context context, HashMap<String, ?> profiles, HashMap<String, AppDetail> apps) {
        this.context = context;
        this.profiles = profiles;
        this.apps = apps;
    }

    /** The URI that asks this handler for the icon of the app stored under {@code key}. */
    public static Uri getUri(String key) {
        return new Uri.Builder().scheme(SCHEME).authority("icon").appendQueryParameter(KEY, key).build();
    }

    @Override
    public boolean canHandleRequest(Request data) {
        return SCHEME.equals(data.uri.getScheme());
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        AppDetail app = apps.get(request.uri.getQueryParameter(KEY));
        if (app == null) {
            throw new IOException("No app for " + request.uri);
        }
        Object profile = profiles.get(app.userId);
        UserHandle user = profile instanceof AppIconData ? ((AppIconData) profile).getRealHandle() : Process.myUserHandle();
        Drawable icon = null;
        LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        for (LauncherActivityInfo info : launcherApps.getActivityList(app.pkg, user)) {
            if (info.getName().equals(app.activityInfoName)) {
                icon = info.getBadgedIcon(0);
                break;
            }
        }
        if (icon == null) {
            try {
                icon = context.getPackageManager().getApplicationIcon(app.pkg);
            } catch (PackageManager.NameNotFoundException e) {
                throw new IOException("App not installed: " + app.pkg, e);
            }
        }
        return new Result(toBitmap(icon), Picasso.LoadedFrom.DISK);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
