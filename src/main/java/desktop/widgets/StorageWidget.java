/*
 * Storage widget (id 10003, 200x65 dp): the data partition's space in use as a percentage, a bar
 * and "used / total". It registers itself as MainActivity.storageWidget; the activity calls
 * updateStorageWidget on every resume.
 */
package desktop.widgets;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welrovan.win11Pro.activity.MainActivity;

public class StorageWidget {
    private final Context context;
    private final LinearLayout viewContainer;
    private final TextView tv_percent;
    private final ProgressBar pb_used;
    private final TextView tv_usage;

    public StorageWidget(Context context) {
        this.context = context;
        viewContainer = WidgetViews.panel(context, LinearLayout.VERTICAL);
        tv_percent = WidgetViews.text(viewContainer, 14);
        pb_used = WidgetViews.bar(viewContainer);
        tv_usage = WidgetViews.text(viewContainer, 11);

        ((MainActivity) context).storageWidget = this;
        updateStorageWidget();
    }

    public void updateStorageWidget() {
        long[] storage = WidgetViews.storage();
        int percent = WidgetViews.percent(storage[0], storage[1]);
        tv_percent.setText("Storage " + percent + "%");
        pb_used.setProgress(percent);
        tv_usage.setText(WidgetViews.usage(context, storage[0], storage[1]));
    }

    public LinearLayout getViewContainer() {
        return viewContainer;
    }
}
