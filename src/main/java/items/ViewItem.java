package items;

import android.graphics.Bitmap;
import android.view.View;

/**
 * One item on the desktop as it is shown: the columns of its {@code ViewItemTable} row
 * ({@link desktop.DB.DesktopItem}) plus the run-time state of its icon or widget view. The column
 * fields start at the same defaults as DesktopItem, so an item not yet placed has no cell (-1)
 * and no page (-1) and lives in the "Desktop" folder.
 */
public class ViewItem {
    // Columns of the stored row.
    public String userId = "";
    public String label = "";
    public String rename = "";
    public String type;
    public String pkg;
    public String infoName;
    public String resIdName;
    public String url;
    public String time;
    public String color;
    public int colorPos;
    public String parentFolder = "Desktop";
    public String themePackage;
    public String themeResIdName;
    public boolean useTheme = false;
    public boolean useMask = false;
    public boolean isHidden;
    public boolean isLocked;
    public boolean isCurrentUser = true;
    public boolean isSystemWidget = false;
    public boolean isResizeEnabled = false;
    public int noti_count;
    public int notiColor;
    public int folderIconIndex;
    public int widgetId;
    public int widgetWidthDp = 150, widgetHeightDp = 150;
    public int xL = -1, yL = -1, xP = -1, yP = -1;
    public int pageNo = -1;

    // Run-time state, never stored.
    /** Id of the stored row (the value Room's insert returned). */
    public long mID;
    /** The widget's view; null for icons. */
    public View view;
    /** The icon drawn for the item in its cell. */
    public Bitmap icon;
    /** Enlarged copy of the icon that the overlay draws while the item is dragged. */
    public Bitmap tempBmp;
    /** True while the user drags this item. */
    public boolean isDraging;

    public ViewItem() {
    }

    /** A built-in desktop shortcut (system icon) drawn from the app's drawable {@code resIdName}. */
    public ViewItem(String label, String type, String resIdName, String pkg, int pageNo) {
        this.label = label;
        this.type = type;
        this.resIdName = resIdName;
        this.pkg = pkg;
        this.pageNo = pageNo;
    }

    /** A built-in desktop shortcut drawn from the icon theme {@code themePackage}. */
    public ViewItem(String label, String type, String resIdName, String pkg, boolean useTheme, boolean useMask,
                    String themePackage, String themeResIdName, int pageNo) {
        this(label, type, resIdName, pkg, pageNo);
        this.useTheme = useTheme;
        this.useMask = useMask;
        this.themePackage = themePackage;
        this.themeResIdName = themeResIdName;
    }

    /** A default desktop shortcut with its colour ({@code colorPos} -1: none picked from the palette). */
    public ViewItem(String label, String type, String resIdName, String pkg, boolean useTheme, String color,
                    int colorPos, int pageNo) {
        this(label, type, resIdName, pkg, pageNo);
        this.useTheme = useTheme;
        this.color = color;
        this.colorPos = colorPos;
    }

    /** A default app shortcut with its notification count and colour. */
    public ViewItem(String label, String type, String resIdName, String pkg, int noti_count, String color,
                    int colorPos, int pageNo) {
        this(label, type, resIdName, pkg, pageNo);
        this.noti_count = noti_count;
        this.color = color;
        this.colorPos = colorPos;
    }

    /** An app icon for the launcher activity {@code infoName} of {@code pkg}. */
    public ViewItem(String label, String type, String pkg, String infoName, boolean isHidden, int pageNo) {
        this.label = label;
        this.type = type;
        this.pkg = pkg;
        this.infoName = infoName;
        this.isHidden = isHidden;
        this.pageNo = pageNo;
    }

    /** A promoted app ("AppAdIcon"): its icon comes from {@code url}; {@code time} marks it as launchable. */
    public ViewItem(String label, String type, String pkg, String url, String time, int pageNo) {
        this.label = label;
        this.type = type;
        this.pkg = pkg;
        this.url = url;
        this.time = time;
        this.pageNo = pageNo;
    }

    /** An app icon of the user profile {@code userId}. */
    public ViewItem(String userId, String label, String rename, String type, String pkg, String infoName,
                    boolean isHidden, boolean isLocked, int noti_count, boolean isCurrentUser, int pageNo) {
        this.userId = userId;
        this.label = label;
        this.rename = rename;
        this.type = type;
        this.pkg = pkg;
        this.infoName = infoName;
        this.isHidden = isHidden;
        this.isLocked = isLocked;
        this.noti_count = noti_count;
        this.isCurrentUser = isCurrentUser;
        this.pageNo = pageNo;
    }

    /** An app icon of the user profile {@code userId} with its icon-theme settings. */
    public ViewItem(String userId, String label, String rename, String type, String pkg, String infoName,
                    boolean isHidden, boolean isLocked, int noti_count, boolean useTheme, boolean useMask,
                    String themePackage, String themeResIdName, boolean isCurrentUser, int pageNo) {
        this(userId, label, rename, type, pkg, infoName, isHidden, isLocked, noti_count, isCurrentUser, pageNo);
        this.useTheme = useTheme;
        this.useMask = useMask;
        this.themePackage = themePackage;
        this.themeResIdName = themeResIdName;
    }
}
