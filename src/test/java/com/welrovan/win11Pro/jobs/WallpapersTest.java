/*
 * Drives the launcher's two wallpaper paths under Robolectric. One test goes from the desktop menu
 * through the category list, an album grid and the full-screen viewer, then checks the failure
 * path for an album id the server does not know. The other test answers the gallery pick with a
 * small PNG and reads the system wallpaper back. Robolectric only records the activities an app
 * starts, so each screen is built by hand from the intent the previous screen started. Both tests
 * use WidgetsTest helpers to open menus by touch and to poll until background network or decode
 * work has finished.
 */
package com.welrovan.win11Pro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.LocalSetup;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.background.FullScreenViewActivity;
import com.welrovan.win11Pro.background.WallpaperPhoto;
import com.welrovan.win11Pro.background.WallpapersActivity;
import com.welrovan.win11Pro.background.WallpapersCategoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The online wallpaper album from the local wallpaper server, and a gallery picture as wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class WallpapersTest {

    @Test
    public void albumFromTheServerIsListedAndAPictureOpensFullScreen() {
        MainActivity launcher = LocalSetup.startLauncher().get();
        // The menu starts the category screen for a result, so its intent is read with
        // getNextStartedActivityForResult rather than getNextStartedActivity.
        WidgetsTest.desktopMenu(launcher.desktopView, 1, 1); // Background, Wallpapers
        Intent categories = shadowOf(launcher).getNextStartedActivityForResult().intent;
        Activity categoryScreen = Robolectric.buildActivity(WallpapersCategoryActivity.class, categories).setup().get();
        // The list is found as the first child of the content frame, which only works while the
        // category screen uses a bare ListView as its whole content view.
        ListView list = (ListView) ((ViewGroup) categoryScreen.findViewById(android.R.id.content)).getChildAt(0);
        // Categories arrive asynchronously, so the test polls until all three rows are in the
        // adapter before it clicks one.
        WidgetsTest.waitFor(() -> list.getAdapter().getCount() == 3);
        // The click passes a null view with position 0 and id 0, so the screen's listener can use
        // only the position.
        list.performItemClick(null, 0, 0); // "Blues"

        Intent album = shadowOf(categoryScreen).getNextStartedActivity();
        Activity albumScreen = Robolectric.buildActivity(WallpapersActivity.class, album).setup().get();
        GridView grid = albumScreen.findViewById(R.id.grid_view);
        // The grid adapter exists only after the album response has been parsed, so the test waits
        // for it before counting items.
        WidgetsTest.waitFor(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        // Each adapter item is a WallpaperPhoto, and getImage gives the file name the screen
        // passes on.
        assertEquals("navy.png", ((WallpaperPhoto) grid.getAdapter().getItem(0)).getImage());
        // Position 1 is the album's second photo, which must reach the viewer as the "image_name"
        // extra checked below.
        grid.performItemClick(null, 1, 1);

        Intent picture = shadowOf(albumScreen).getNextStartedActivity();
        assertEquals("sky.png", picture.getStringExtra("image_name"));
        Activity full = Robolectric.buildActivity(FullScreenViewActivity.class, picture).setup().get();
        // its full-resolution address starts with a string the code hides: the load fails, the spinner goes and the buttons stay hidden
        WidgetsTest.waitFor(() -> full.findViewById(R.id.pbLoader).getVisibility() == View.GONE);
        // waitFor returns quietly when it times out, so these asserts are what fail the test if
        // the loader never hides.
        assertEquals(View.GONE, full.findViewById(R.id.pbLoader).getVisibility());
        assertEquals(View.GONE, full.findViewById(R.id.llSetWallpaper).getVisibility());

        // an album the server doesn't know: the loader goes and a message says so
        Activity unknown = Robolectric.buildActivity(WallpapersActivity.class, new Intent(album).putExtra("album_id", "0")).setup().get();
        WidgetsTest.waitFor(() -> unknown.findViewById(R.id.pbLoader).getVisibility() == View.GONE);
        assertEquals("Try Again in Few minutes", ShadowToast.getTextOfLatestToast());
        // On failure the grid itself is hidden, not merely left empty.
        assertEquals(View.GONE, unknown.findViewById(R.id.grid_view).getVisibility());
    }

    @Test
    public void galleryPictureBecomesTheWallpaper() throws IOException {
        MainActivity launcher = LocalSetup.startLauncher().get();
        // The permission is granted before the menu pick so the gallery path goes straight to the
        // picker instead of asking for it.
        shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        WidgetsTest.desktopMenu(launcher.desktopView, 1, 2); // Background, Gallery
        Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // A 64 x 48 PNG in the cache directory stands for the picked photo, and its width of 64 is
        // what the last assert checks.
        File photo = new File(launcher.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivering RESULT_OK with a file Uri runs the launcher's onActivityResult as if the user
        // had picked this photo.
        shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        WallpaperManager wallpapers = WallpaperManager.getInstance(launcher);
        // The wallpaper is set off the main thread, and the shadow WallpaperManager keeps the
        // bitmap per flag, so the test polls the system slot.
        WidgetsTest.waitFor(() -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);

        Bitmap wallpaper = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        // A width of 64 shows the photo became the wallpaper at its own size, without being scaled
        // to the screen.
        assertEquals(64, wallpaper.getWidth());
    }
}
