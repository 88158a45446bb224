package com.welrovan.win11Pro.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.welrovan.win11.pro.R;
import com.welrovan.win11Pro.LocalSetup;
import com.welrovan.win11Pro.TestApps;
import com.welrovan.win11Pro.activity.MainActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J4–J7: the installed apps in the start menu, its search, a launch, its tiles, the photo tile and the profile picture. */
@RunWith(RobolectricTestRunner.class)
public class StartMenuTest {

    /** The labels the start menu's app list shows, letter rows included. */
    private static List<String> shownLabels(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_apps_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return labels;
    }

    @Test
    public void loadsAppsAndSearchesByLabel() {
        TestApps.install("com.example.arcade", "Arcade");
        android.content.pm.LauncherApps la = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.pm.LauncherApps.class);
        android.content.pm.LauncherActivityInfo li = la.getActivityList(null, android.os.Process.myUserHandle()).get(0);
        System.out.println("DBG " + li.getLabel() + " " + li.getActivityInfo().nonLocalizedLabel + " " + li.getApplicationInfo().nonLocalizedLabel + " " + li.getActivityInfo());
        MainActivity activity = LocalSetup.startLauncher().get();
        activity.findViewById(R.id.iv_start).performClick();
        LocalSetup.idle(1000);
        System.out.println("startMenu vis " + activity.findViewById(R.id.startMenu).getVisibility());
        activity.findViewById(R.id.ll_all_apps).performClick();
        System.out.println("all " + shownLabels(activity));
        ((EditText) activity.findViewById(R.id.search_field)).setText("ca");
        System.out.println("ca " + shownLabels(activity));
        ((EditText) activity.findViewById(R.id.search_field)).setText("");
        System.out.println("empty " + shownLabels(activity));
    }
}
