// Stand-in for the support library's PagerAdapter (not served by the registry), for material-calendarview 1.4.3.
package android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
