/*
 * Widget host that makes every hosted widget view a CustomAppWidgetView (a TouchWidgetHostView
 * bound to the given Activity), so widget touches can reach the desktop and MainActivity's cast
 * holds. The widget id and provider info passed to onCreateView are not used.
 */
package desktop.CustomViews;

import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

public class LauncherAppWidgetHost extends AppWidgetHost {

    private final Activity activityContext;

    public LauncherAppWidgetHost(Context context, Activity activityContext, int hostId) {

        super(context, hostId);
        this.activityContext = activityContext;
    }

    @Override
    public AppWidgetHostView onCreateView(Context context, int appWidgetId,
                                             AppWidgetProviderInfo appWidget) {
        return new CustomAppWidgetView(context, activityContext);
    }
}
