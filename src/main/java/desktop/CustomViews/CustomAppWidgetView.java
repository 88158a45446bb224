/*
 * Host view of one system app widget on the desktop, as created by LauncherAppWidgetHost and cast
 * to this type by MainActivity.createWidget. It is a TouchWidgetHostView, so a drag that starts on
 * the widget moves the widget on the desktop.
 */
package desktop.CustomViews;

import android.app.Activity;
import android.content.Context;

public class CustomAppWidgetView extends TouchWidgetHostView {

    public CustomAppWidgetView(Context context, Activity activity) {
        super(context, activity);
    }
}
