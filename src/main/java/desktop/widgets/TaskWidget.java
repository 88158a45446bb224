/*
 * Task widget (id 100012, 140 dp wide): the task text written in EditTextTaskActivity, stored per
 * desktop page (key: the page index, as the remove code clears it). A tap is handled by
 * DesktopView, which opens the editor; the widget is rebuilt when the editor returns RESULT_OK.
 */
package desktop.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrovan.win11Pro.activity.MainActivity;
import com.welrovan.win11Pro.util.LauncherPreferences;

public class TaskWidget {
    private final LinearLayout viewContainer;

    public TaskWidget(Context context) {
        viewContainer = WidgetViews.panel(context, LinearLayout.VERTICAL);
        viewContainer.setLayoutParams(new LinearLayout.LayoutParams(WidgetViews.dp(context, 140), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = WidgetViews.text(viewContainer, 14);
        title.setText("Tasks");
        title.setTypeface(Typeface.DEFAULT_BOLD);

        String page = String.valueOf(((MainActivity) context).view_pager_desktop.getCurrentItem());
        String tasks = LauncherPreferences.getNotesWidgetText(context, page);
        WidgetViews.text(viewContainer, 12).setText(tasks == null || tasks.isEmpty() ? "Tap to add tasks" : tasks);
    }

    public LinearLayout getViewContainer() {
        return viewContainer;
    }
}
