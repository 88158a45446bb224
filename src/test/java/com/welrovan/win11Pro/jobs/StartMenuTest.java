/*
 * Drives the launcher's start menu through Robolectric. Each test starts MainActivity through
 * LocalSetup and opens the menu and its all-apps view with openAllApps. It then clicks views and
 * checks what the activity shows, starts or stores. rows and labels lay the app list out by hand
 * so that its rows exist to be read, and the search checks read the labels again after each text
 * change. The photo-tile test sets the static pictures folder and registers the Pictures provider
 * before the launcher starts, and that provider reads the folder whenever the picked tree is
 * queried.
 */
package com.welrovan.win11Pro.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.LocalSetup;
import com.welrovan.win11Pro.TestApps;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.util.LauncherPreferences;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The installed apps in the start menu, its search, an install, a launch, a tile, the photo tile and the profile picture. */
@RunWith(RobolectricTestRunner.class)
public class StartMenuTest {

    /** The folder the photo tile's picker hands back. */
    private static File pictures;

    /** The storage provider behind a picked folder: its documents, as DocumentFile queries them. */
    public static class Pictures extends ContentProvider {
        /**
         * Answers both single-document and children queries from the pictures folder. A URI whose
         * path ends in /children lists the folder's files. Any other URI maps the id "pictures" to
         * the folder itself, and any other id to a file of that name inside it. Only the MIME type
         * and document id columns are filled; every other requested column stays null.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String id = DocumentsContract.getDocumentId(uri);
            File[] files = uri.getPath().endsWith("/children") ? pictures.listFiles()
                    : new File[]{id.equals("pictures") ? pictures : new File(pictures, id)};
            for (File f : files) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    if (projection[i].equals(Document.COLUMN_MIME_TYPE)) {
                        // Any non-folder is reported as image/png, so the empty beach.png counts
                        // as an image although it holds no picture data.
                        row[i] = f.isDirectory() ? Document.MIME_TYPE_DIR : "image/png";
                    } else if (projection[i].equals(Document.COLUMN_DOCUMENT_ID)) {
                        // The folder must come back with the id "pictures" so that a later query
                        // using that id maps to the folder again through the lookup above.
                        row[i] = f.equals(pictures) ? "pictures" : f.getName();
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * Nothing needs setting up, and true reports a successful start. The test only reads, so
         * the write methods below change nothing and report no rows.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Starts the launcher, opens the start menu with the start button and shows all apps. */
    private static MainActivity openAllApps() {
        MainActivity activity = LocalSetup.startLauncher().get();
        activity.findViewById(R.id.iv_start).performClick();
        // The wait lets the work posted by opening the menu run before the all-apps button is
        // clicked.
        LocalSetup.idle(500);
        activity.findViewById(R.id.ll_all_apps).performClick();
        return activity;
    }

    /** Lays out the start menu's app list and returns its rows (letter rows included). */
    private static List<View> rows(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_apps_list);
        // Robolectric runs no layout pass on its own, and a RecyclerView only creates child rows
        // while it is laid out. The list is therefore measured and placed at 1000 by 5000 px; the
        // tall height lets every row of a short list fit, since rows outside the height are not
        // created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Reads tv_name from every row. Letter rows must therefore carry a view with that id too, as
     * the expected entries such as "A" show.
     */
    private static List<String> labels(MainActivity activity) {
        List<String> labels = new ArrayList<>();
        for (View row : rows(activity)) {
            labels.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        }
        return labels;
    }

    @Test
    public void listsInstalledAppsAndSearchesLabelsStartingWithFirst() {
        // Arcade is installed before the launcher starts, so it is part of the first app load.
        TestApps.install("com.example.arcade", "Arcade");
        MainActivity activity = openAllApps();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.startMenu).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_main_all_apps).getVisibility());
        // A letter row precedes each group, and the labels are sorted.
        List<String> all = Arrays.asList("A", "Arcade", "C", "Camera", "Chrome", "M", "Messages", "P", "Phone",
                "W", "WhatsApp", "Y", "YouTube");
        assertEquals(all, labels(activity));

        EditText search = activity.findViewById(R.id.search_field);
        // With a query, the letter rows disappear, and labels starting with the query come before
        // labels that only contain it. "Camera" starts with "ca", "Arcade" has it inside, and
        // "Chrome" lacks it.
        search.setText("ca");
        assertEquals(Arrays.asList("Camera", "Arcade"), labels(activity));
        // An empty query brings back the full grouped list.
        search.setText("");
        assertEquals(all, labels(activity));
    }

    @Test
    public void installBroadcastListsTheNewAppAndPutsItOnTheDesktop() {
        MainActivity activity = openAllApps();
        // Firefox is installed after the launcher has loaded its apps, so it can only reach the
        // list through the package-added broadcast; the idle gives the reload time to run.
        TestApps.install("org.mozilla.firefox", "Firefox");
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.mozilla.firefox")));
        LocalSetup.idle(2000);
        ((EditText) activity.findViewById(R.id.search_field)).setText("fire");
        assertEquals(Arrays.asList("Firefox"), labels(activity));
        // Exactly one desktop row for the package shows that the install also placed the app on
        // the desktop, and only once.
        assertEquals(1, FileExplorerApp.getDatabase().viewItemDao().getItemByPkg("org.mozilla.firefox").size());
    }

    @Test
    public void clickOnAnAppLaunchesItAndClosesTheMenu() {
        MainActivity activity = openAllApps();
        ((EditText) activity.findViewById(R.id.search_field)).setText("ca");
        // With "ca" typed, the first row is Camera, as the search test shows; the click goes to
        // the row's rl_main view.
        rows(activity).get(0).findViewById(R.id.rl_main).performClick();
        LocalSetup.idle(1000);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName("com.android.camera", "com.android.camera.Main"), started.getComponent());
        // Launching an app also hides the start menu.
        assertEquals(View.GONE, activity.findViewById(R.id.startMenu).getVisibility());
    }

    @Test
    public void phoneTileStartsTheInstalledDialler() {
        MainActivity activity = openAllApps();
        // Goes back from all apps to the start menu's pinned tiles, where the phone tile sits.
        activity.findViewById(R.id.iv_back_apps).performClick();
        activity.findViewById(R.id.ll_phone).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName("com.google.android.dialer", "com.google.android.dialer.Main"), started.getComponent());
    }

    @Test
    public void photoTileShowsAnImageOfThePickedFolder() throws Exception {
        // The static folder must be set before any query, because the provider reads it. It holds
        // one empty file.
        pictures = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures");
        pictures.mkdirs();
        new File(pictures, "beach.png").createNewFile();
        // Registers Pictures under the authority used by the tree URI that is handed back below.
        Robolectric.setupContentProvider(Pictures.class, "test.pictures");
        MainActivity activity = openAllApps();
        activity.findViewById(R.id.ll_photos_tile).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The photo tile asks for a result with request code 58, and the answer below is matched
        // through pick.intent.
        assertEquals(58, pick.requestCode);
        // Returns the tree URI of the "pictures" root, as a folder picker would, so queries on the
        // picked folder reach Pictures.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri("test.pictures", "pictures")));
        LocalSetup.idle(1000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_random_image).getVisibility());
    }

    @Test
    public void pickedProfilePictureIsStored() {
        MainActivity activity = openAllApps();
        activity.findViewById(R.id.iv_back_apps).performClick();
        activity.findViewById(R.id.ll_user_profile).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The profile tile picks from the media store's external image collection using request
        // code 300.
        assertEquals(300, pick.requestCode);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///sdcard/Pictures/me.png")));
        // The stored path is the path part of the returned file URI.
        assertEquals("/sdcard/Pictures/me.png", LauncherPreferences.getUserPicPath(activity));
    }
}
