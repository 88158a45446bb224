/*
 * RAM widget (id 10005, 200x65 dp): memory in use as a percentage, a bar and "used / total". It
 * registers itself as MainActivity.ramWidget; the activity calls memoryInfo on every resume.
 */
package desktop.widgets;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrovan.win11Pro.activity.MainActivity;

public class RamWidget {
    private final LinearLayout viewContainer;
    private final TextView tv_percent;
    private final ProgressBar pb_used;
    private final TextView tv_usage;

    public RamWidget(Context context) {
        viewContainer = WidgetViews.panel(context, LinearLayout.VERTICAL);
        tv_percent = WidgetViews.text(viewContainer, 14);
        pb_used = WidgetViews.bar(viewContainer);
        tv_usage = WidgetViews.text(viewContainer, 11);

        MainActivity activity = (MainActivity) context;
        activity.ramWidget = this;
        memoryInfo(activity);
    }

    public void memoryInfo(MainActivity activity) {
        ActivityManager.MemoryInfo memory = WidgetViews.memory(activity);
        long used = memory.totalMem - memory.availMem;
        int percent = WidgetViews.percent(used, memory.totalMem);
        tv_percent.setText("RAM " + percent + "%");
        pb_used.setProgress(percent);
        tv_usage.setText(WidgetViews.usage(activity, used, memory.totalMem));
    }

    public LinearLayout getViewContainer() {
        return viewContainer;
    }
}
