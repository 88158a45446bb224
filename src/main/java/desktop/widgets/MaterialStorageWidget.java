/*
 * Material storage widget (id 10009): the data partition's space in use as a ring, with
 * "used / total" under it. It registers itself as MainActivity.materialStorageWidget; the
 * activity calls updateStorageWidget on every resume.
 */
package desktop.widgets;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.win11Pro.activity.MainActivity;

public class MaterialStorageWidget {
    private final Context context;
    private final LinearLayout viewContainer;
    private final WidgetViews.Ring ring;
    private final TextView tv_usage;

    public MaterialStorageWidget(Context context) {
        this.context = context;
        viewContainer = WidgetViews.panel(context, LinearLayout.VERTICAL);
        ring = WidgetViews.ring(viewContainer, "Storage");
        tv_usage = WidgetViews.text(viewContainer, 11);

        ((MainActivity) context).materialStorageWidget = this;
        updateStorageWidget();
    }

    public void updateStorageWidget() {
        long[] storage = WidgetViews.storage();
        ring.setProgress(WidgetViews.percent(storage[0], storage[1]));
        tv_usage.setText(WidgetViews.usage(context, storage[0], storage[1]));
    }

    public LinearLayout getViewContainer() {
        return viewContainer;
    }
}
