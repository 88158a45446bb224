/*
 * Material RAM widget (id 10010): memory in use as a ring, with "used / total" under it. It
 * registers itself as MainActivity.materialRAMWidget; the activity calls memoryInfo on every
 * resume.
 */
package desktop.widgets;

import android.app.ActivityManager;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.win11Pro.activity.MainActivity;

public class MaterialRamWidget {
    private final LinearLayout viewContainer;
    private final WidgetViews.Ring ring;
    private final TextView tv_usage;

    public MaterialRamWidget(Context context) {
        viewContainer = WidgetViews.panel(context, LinearLayout.VERTICAL);
        ring = WidgetViews.ring(viewContainer, "RAM");
        tv_usage = WidgetViews.text(viewContainer, 11);

        MainActivity activity = (MainActivity) context;
        activity.materialRAMWidget = this;
        memoryInfo(activity);
    }

    public void memoryInfo(MainActivity activity) {
        ActivityManager.MemoryInfo memory = WidgetViews.memory(activity);
        long used = memory.totalMem - memory.availMem;
        ring.setProgress(WidgetViews.percent(used, memory.totalMem));
        tv_usage.setText(WidgetViews.usage(activity, used, memory.totalMem));
    }

    public LinearLayout getViewContainer() {
        return viewContainer;
    }
}
