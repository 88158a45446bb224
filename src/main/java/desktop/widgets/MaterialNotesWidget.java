/*
 * Notes widget (id 100017, 200 dp wide): the note written in EditTextTaskActivity, stored under
 * the widget id and the desktop page (the keys the remove code clears). A tap is handled by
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

import desktop.Util.DesktopUtil;

public class MaterialNotesWidget {
    private final LinearLayout viewContainer;

    public MaterialNotesWidget(Context context) {
        viewContainer = WidgetViews.panel(context, LinearLayout.VERTICAL);
        viewContainer.setLayoutParams(new LinearLayout.LayoutParams(WidgetViews.dp(context, 200), ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = WidgetViews.text(viewContainer, 14);
        title.setText("Notes");
        title.setTypeface(Typeface.DEFAULT_BOLD);

        String page = String.valueOf(((MainActivity) context).view_pager_desktop.getCurrentItem());
        String note = LauncherPreferences.getMaterialNotesWidgetText(context, String.valueOf(DesktopUtil.MATERIAL_NOTES_WIDGET_ID), page);
        WidgetViews.text(viewContainer, 12).setText(note == null || note.isEmpty() ? "Tap to add a note" : note);
    }

    public LinearLayout getViewContainer() {
        return viewContainer;
    }
}
