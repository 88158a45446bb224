/*
 * Search bar widget (id 10006, 200x35 dp): a search icon and hint. The bar itself takes no
 * clicks; DesktopView opens the search (LauncherUtils.openSearch) when it is tapped, so the
 * widget can still be dragged like the others.
 */
package desktop.widgets;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SearchWidget {
    private final LinearLayout viewContainer;

    public SearchWidget(Activity context) {
        viewContainer = WidgetViews.panel(context, LinearLayout.HORIZONTAL);
        ImageView icon = new ImageView(context);
        icon.setImageResource(android.R.drawable.ic_menu_search);
        int size = WidgetViews.dp(context, 22);
        viewContainer.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView hint = WidgetViews.text(viewContainer, 14);
        hint.setText("Search");
        hint.setAlpha(0.7f);
        hint.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    public LinearLayout getViewContainer() {
        return viewContainer;
    }
}
