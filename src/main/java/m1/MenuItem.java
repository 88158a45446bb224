package m1;

/** One entry of the desktop long-press and context menus: icon, title and an optional sub-menu arrow. */
public class MenuItem {
    public int icon;
    public String label;
    public boolean showArrow;
}
