/*
 * Holds one desktop entry as a plain mutable record. Every field is public, and each getter or
 * setter only reads or writes its own field, with no checks or conversion, so direct field access
 * and accessor calls are interchangeable. Field initialisers supply the defaults a freshly
 * constructed item carries until something overwrites them. String fields without an initialiser
 * start as null, and int fields without one start at 0.
 */
package desktop.DB;

/**
 * No constructor is declared, so the implicit no-argument one yields an item holding exactly the
 * initialiser values below.
 */
public class DesktopItem {
    /**
     * Starts as null because it has no initialiser, so getColor() can return null; notiColor below
     * is a separate int field.
     */
    public String color;
    public int colorPos;
    public int folderIconIndex;
    /**
     * Defaults to 0 like every uninitialised int here, so an item that was never given an id reads
     * as 0.
     */
    public int id;
    public String infoName;
    public boolean isHidden;
    public boolean isLocked;
    public boolean isSet;
    public int notiColor;
    public int noti_count;
    public String pkg;
    public String resIdName;
    public String themePackage;
    public String themeResIdName;
    public String time;
    public String type;
    public String url;
    /**
     * Starts as an empty string rather than null, so string calls on it before setUserId cannot
     * throw, though setUserId(null) can still make it null.
     */
    public String userId = "";
    public int widgetId;
    /**
     * The four position fields all start at -1, a value below any zero-based index, and keep it
     * until a setter writes them.
     */
    public int xL = -1;
    public int xP = -1;
    public int yL = -1;
    public int yP = -1;
    /**
     * Starts empty, not null, for the same reason as userId.
     */
    public String label="";
    public boolean useMask = false;
    /**
     * Every new item reports "Desktop" as its parent folder until setParentFolder runs, so
     * changing this literal changes the default for all items.
     */
    public String parentFolder = "Desktop";
    public boolean useTheme = false;
    public boolean isSystemWidget = false;
    /**
     * This is the only boolean that starts true; all the other flags start false.
     */
    public boolean isCurrentUser = true;
    /**
     * Both widget sizes are declared in one statement, and each starts at 150.
     */
    public int widgetWidthDp = 150,widgetHeightDp = 150;
    /**
     * Starts at -1 like the position fields, so getPageNo() returns -1 for an item never assigned
     * a page.
     */
    public int pageNo = -1;

    /**
     * Starts empty; the menus in this document check rename for null or empty before showing it
     * instead of label.
     */
    public String rename= "";
    public boolean isResizeEnabled = false;

    public String getColor() {
        return this.color;
    }

    public int getColorPos() {
        return this.colorPos;
    }

    public int getFolderIconIndex() {
        return this.folderIconIndex;
    }

    public int getId() {
        return this.id;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getInfoName() {
        return this.infoName;
    }

    public String getLabel() {
        return this.label;
    }

    public int getNotiColor() {
        return this.notiColor;
    }

    public int getNoti_count() {
        return this.noti_count;
    }

    public int getPageNo() {
        return this.pageNo;
    }

    public String getParentFolder() {
        return this.parentFolder;
    }

    public String getPkg() {
        return this.pkg;
    }

    public String getRename() {
        return this.rename;
    }

    public String getResIdName() {
        return this.resIdName;
    }

    public String getThemePackage() {
        return this.themePackage;
    }

    public String getThemeResIdName() {
        return this.themeResIdName;
    }

    public String getTime() {
        return this.time;
    }

    public String getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public int getWidgetHeightDp() {
        return this.widgetHeightDp;
    }

    public int getWidgetId() {
        return this.widgetId;
    }

    public int getWidgetWidthDp() {
        return this.widgetWidthDp;
    }

    /**
     * The position accessors keep the field's lowercase first letter in the name (getxL, setxL and
     * so on).
     */
    public int getxL() {
        return this.xL;
    }

    public int getxP() {
        return this.xP;
    }

    public int getyL() {
        return this.yL;
    }

    public int getyP() {
        return this.yP;
    }

    /**
     * Boolean getters use the is-prefix form, while the matching setters drop it, for example
     * setCurrentUser and setHidden.
     */
    public boolean isCurrentUser() {
        return this.isCurrentUser;
    }

    public boolean isHidden() {
        return this.isHidden;
    }

    public boolean isLocked() {
        return this.isLocked;
    }

    public boolean isResizeEnabled() {
        return this.isResizeEnabled;
    }

    public boolean isSet() {
        return this.isSet;
    }

    public boolean isSystemWidget() {
        return this.isSystemWidget;
    }

    public boolean isUseMask() {
        return this.useMask;
    }

    public boolean isUseTheme() {
        return this.useTheme;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setColorPos(int colorPos) {
        this.colorPos = colorPos;
    }

    public void setCurrentUser(boolean isCurrentUser) {
        this.isCurrentUser = isCurrentUser;
    }

    public void setFolderIconIndex(int folderIconIndex) {
        this.folderIconIndex = folderIconIndex;
    }

    public void setHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInfoName(String infoName) {
        this.infoName = infoName;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public void setNotiColor(int notiColor) {
        this.notiColor = notiColor;
    }

    public void setNoti_count(int noti_count) {
        this.noti_count = noti_count;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setParentFolder(String parentFolder) {
        this.parentFolder = parentFolder;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setRename(String rename) {
        this.rename = rename;
    }

    public void setResIdName(String resIdName) {
        this.resIdName = resIdName;
    }

    public void setResizeEnabled(boolean isResizeEnabled) {
        this.isResizeEnabled = isResizeEnabled;
    }

    /**
     * Writes isSet; the doubled name comes from applying the set-prefix to a field already named
     * isSet.
     */
    public void setSet(boolean isSet) {
        this.isSet = isSet;
    }

    public void setSystemWidget(boolean isSystemWidget) {
        this.isSystemWidget = isSystemWidget;
    }

    public void setThemePackage(String themePackage) {
        this.themePackage = themePackage;
    }

    public void setThemeResIdName(String themeResIdName) {
        this.themeResIdName = themeResIdName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUseMask(boolean useMask) {
        this.useMask = useMask;
    }

    public void setUseTheme(boolean useTheme) {
        this.useTheme = useTheme;
    }

    public void setUserId(String userId) {
       this.userId = userId;
    }

    public void setWidgetHeightDp(int widgetHeightDp) {
        this.widgetHeightDp = widgetHeightDp;
    }

    public void setWidgetId(int widgetId) {
        this.widgetId = widgetId;
    }

    public void setWidgetWidthDp(int widgetWidthDp) {
        this.widgetWidthDp = widgetWidthDp;
    }

    public void setxL(int xL) {
        this.xL = xL;
    }

    public void setxP(int xP) {
        this.xP = xP;
    }

    public void setyL(int yL) {
        this.yL = yL;
    }

    public void setyP(int yP) {
        this.yP = yP;
    }
}
