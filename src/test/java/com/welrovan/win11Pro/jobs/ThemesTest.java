/*
 * Exercises ThemesActivity and the theme import in MainActivity. applyTheme installs the theme
 * package and gives Robolectric's package manager Resources built from the package's APK. It then
 * hands the running launcher a new HOME intent whose referrer is the theme package, after which
 * the launcher writes the theme's icons, info and taskbar color and offers its wallpaper. The
 * tests then read the theme tables and desktop rows, or undo the theme through a settings result.
 * DesktopTest supplies the item lookup, text clicks and touches.
 */
package com.welrovan.win11Pro.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.GridView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.FileExplorerApp;
import com.welrovan.win11Pro.LocalSetup;
import com.welrovan.win11Pro.TestApps;
import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.activity.ThemesActivity;
import com.welrovan.win11Pro.db.ThemeAppIcon;
import com.welrovan.win11Pro.db.ThemeInfo;
import desktop.CustomViews.DesktopView;
import desktop.DB.DesktopItem;
import items.ViewItem;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The themes screen, applying an icon theme package, back to the default theme. */
@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    /** The theme package of src/test/theme, built by android-res.sh into target/android/theme.apk. */
    private static final String THEME = "com.example.launcher.theme.sky";

    @Test
    public void themesScreenShowsTheCatalogueTabs() {
        // The tab_pos extra selects the pager's starting page.
        ThemesActivity activity = Robolectric.buildActivity(ThemesActivity.class,
                new Intent().putExtra("tab_pos", 2)).setup().get();
        LocalSetup.idle(500);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(2, pager.getCurrentItem());
        // The apps market of the catalogue has two entries
        assertEquals(2, ((RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView()).getAdapter().getItemCount());
        // The theme menu button returns the pager to its first page.
        activity.findViewById(R.id.theme_menu).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void themePackageIconsAreStored() {
        MainActivity main = applyTheme();
        // A TreeSet sorts and merges the package/name pairs, so the comparison depends on neither
        // row order nor duplicates.
        TreeSet<String> icons = new TreeSet<>();
        for (ThemeAppIcon icon : FileExplorerApp.getDatabase().themeAppIconsDAO().getAll()) {
            icons.add(icon.getThemePkg() + "/" + icon.getThemResIdName());
        }
        assertEquals("[" + THEME + "/sky_chrome, " + THEME + "/sky_whatsapp, " + THEME + "/sky_youtube]", icons.toString());
        List<String> infos = new ArrayList<>();
        for (ThemeInfo info : FileExplorerApp.getDatabase().themeInfoDAO().getAll()) {
            infos.add(info.getPkgName());
        }
        // Besides app icons, the info table also holds an entry for This PC.
        assertTrue(infos.toString(), infos.contains("computer.this.pc"));
        // The theme's taskbar color is written to the default shared preferences.
        assertEquals("#ff1565c0", PreferenceManager.getDefaultSharedPreferences(main).getString("taskbar_color", null));
        // The desktop's This PC is drawn with the theme's icon
        assertTrue(themedDesktopIcons().contains("sky_this_pc"));
        // The theme's wallpaper is offered and set
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle lets the wallpaper setting finish before the system wallpaper is read.
        LocalSetup.idle(3000);
        assertNotNull(shadowOf(WallpaperManager.getInstance(main)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void defaultThemeFromSettingsEmptiesTheThemeTables() {
        MainActivity main = applyTheme();
        // "Apply default theme" of the launcher settings
        main.findViewById(R.id.iv_settings).performClick();
        // The settings screen itself is not run; its result carrying isApplyDefaultTheme is handed
        // straight to the launcher.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("isApplyDefaultTheme", true));
        LocalSetup.idle(2000);
        assertEquals(0, FileExplorerApp.getDatabase().themeAppIconsDAO().getAll().size());
        assertEquals(0, FileExplorerApp.getDatabase().themeInfoDAO().getAll().size());
        // The toast text starts with a space.
        assertEquals(" Default theme applied", ShadowToast.getTextOfLatestToast());
        // No desktop row still uses a theme drawable.
        assertEquals(0, themedDesktopIcons().size());
    }

    @Test
    public void changeIconGivesOneDesktopAppAThemeIcon() {
        MainActivity main = applyTheme();
        longPress(main.desktopView, DesktopTest.item(main.desktopView, "WhatsApp"));
        DesktopTest.clickText(main.desktopView, "Change icon");
        // The change-icon dialog's custom frame holds the icon grid as its first child.
        GridView icons = (GridView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        // Walks the grid positions until it reaches the sky_youtube icon, so the test does not
        // depend on where that icon sits.
        int youtube = 0;
        while (!"sky_youtube".equals(((ThemeAppIcon) icons.getItemAtPosition(youtube)).getThemResIdName())) {
            youtube++;
        }
        // A null view is enough here, and both the position and the id pass the index that was
        // found.
        icons.performItemClick(null, youtube, youtube);
        LocalSetup.idle(2000);
        // WhatsApp's stored row now uses the theme's sky_youtube drawable.
        DesktopItem row = DesktopTest.rows("WhatsApp").get(0);
        assertTrue(row.useTheme);
        assertEquals("sky_youtube", row.themeResIdName);
    }

    @Test
    public void changeIconWithoutAThemeAsksForOne() {
        ActivityController<MainActivity> launcher = LocalSetup.startLauncher();
        MainActivity main = launcher.get();
        longPress(main.desktopView, DesktopTest.item(main.desktopView, "WhatsApp"));
        DesktopTest.clickText(main.desktopView, "Change icon");
        // Without an applied theme, the option only shows a toast.
        assertEquals("Apply a theme first", ShadowToast.getTextOfLatestToast());

        // A "screen" intent that reaches the running launcher opens the themes screen
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // drop what the start-up opened
        }
        // newIntent reaches the already running activity, and the "screen" extra selects the
        // themes screen.
        launcher.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).putExtra("screen", "theme"));
        ShadowActivity.IntentForResult themes = shadowOf(main).getNextStartedActivityForResult();
        // The themes screen is started for a result with request code 20.
        assertEquals(20, themes.requestCode);
        assertEquals(ThemesActivity.class.getName(), themes.intent.getComponent().getClassName());
    }

    /** Holds a finger on the item's cell of the portrait desktop until the long press fires. */
    private static void longPress(DesktopView view, ViewItem item) {
        // Touches 10 px inside the item's corner and waits a second so the long-press delay
        // passes. It then lifts at the same point, so no movement cancels the press.
        DesktopTest.touch(view, MotionEvent.ACTION_DOWN, item.xP + 10, item.yP + 10);
        LocalSetup.idle(1000);
        DesktopTest.touch(view, MotionEvent.ACTION_UP, item.xP + 10, item.yP + 10);
    }

    /** The theme drawables that desktop items are drawn with. */
    private static List<String> themedDesktopIcons() {
        List<String> names = new ArrayList<>();
        // Reads every desktop row, in any folder, and keeps the drawable name of those marked
        // useTheme.
        for (DesktopItem item : FileExplorerApp.getDatabase().viewItemDao().getAllItems()) {
            if (item.useTheme) {
                names.add(item.themeResIdName);
            }
        }
        return names;
    }

    /** Installs the theme package and lets the running launcher receive it as a theme app hands it over. */
    private static MainActivity applyTheme() {
        // The launcher is already running before the install, so the theme arrives as a new intent
        // and not at start.
        ActivityController<MainActivity> controller = LocalSetup.startLauncher();
        TestApps.install(THEME, "Sky Theme");
        // Resources built from the theme APK are registered under the theme's package name, so the
        // launcher's lookups of that package's resources resolve to them.
        AssetManager assets = new AssetManager();
        assets.addAssetPath(new File("target/android/theme.apk").getAbsolutePath());
        Resources app = RuntimeEnvironment.getApplication().getResources();
        ShadowPackageManager.resources.put(THEME, new Resources(assets, app.getDisplayMetrics(), app.getConfiguration()));
        // The system names the starting app as the referrer of a new intent
        ReflectionHelpers.setField(controller.get(), "mReferrer", THEME);
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        // The idle gives the import time to write its tables and show the wallpaper dialog.
        LocalSetup.idle(4000);
        return controller.get();
    }
}
