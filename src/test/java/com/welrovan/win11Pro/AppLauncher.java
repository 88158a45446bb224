package com.welrovan.win11Pro;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.welrovan.win11Pro.activity.MainActivity;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the launcher under Robolectric from a command line (not a test: its name is outside surefire's default
 * includes):  mvn -q test -Dtest=AppLauncher [-Dactivity=com.welrovan.win11Pro.activity.ThemesActivity]
 * Installs a few apps, starts the two replacement servers of stubs/ and points the app at them, starts the activity
 * as the HOME screen, lets the posted work run, prints the view tree and writes target/app.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class AppLauncher {
    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(
                System.getProperty("activity", MainActivity.class.getName()));
        Activity a;
        if (cls == MainActivity.class) {
            a = LocalSetup.startLauncher().get();
        } else {
            LocalSetup.apps();
            a = Robolectric.buildActivity(cls).setup().get();
            LocalSetup.idle(3000);
        }
        View decor = a.getWindow().getDecorView();
        dump(decor, "");
        try {
            Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bmp));
            try (FileOutputStream out = new FileOutputStream("target/app.png")) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("wrote target/app.png (" + bmp.getWidth() + "x" + bmp.getHeight() + ")");
        } catch (Throwable t) { // no native graphics on this machine: the view tree above is the result
            System.out.println("no screenshot: " + t);
        }
    }

    static void dump(View v, String indent) {
        if (v.getVisibility() == View.GONE) {
            return;
        }
        String id = "";
        try {
            id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (Exception ignored) {
            // a generated id
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + " " + v.getWidth() + "x" + v.getHeight()
                + (v.getVisibility() == View.INVISIBLE ? " (invisible)" : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
