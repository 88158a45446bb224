package desktop.DB;

/**
 * Plain record for one desktop entry, with fields exposed both directly and through accessors, so
 * a write through either path is seen by the other.
 */
public class DesktopItem {
    public String color;
    public int colorPos;
    public int folderIconIndex;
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
     * Starts empty rather than null, so callers can compare or concatenate it without a null
     * check.
     */
    public String userId = "";
    public int widgetId;
    /**
     * Grid coordinates start at -1, a value no real cell index takes, so an item not yet placed
     * can be told apart from one at cell 0. The L and P pairs are kept separately, and each stays
     * -1 until set.
     */
    public int xL = -1;
    public int xP = -1;
    public int yL = -1;
    public int yP = -1;
    /**
     * Starts empty rather than null, so display code can read it before a label is assigned.
     */
    public String label="";
    public boolean useMask = false;
    /**
     * New items belong to the folder named "Desktop" unless moved; this string is the default
     * parent for every entry.
     */
    public String parentFolder = "Desktop";
    public boolean useTheme = false;
    public boolean isSystemWidget = false;
    public boolean isCurrentUser = true;
    /**
     * Widget size in dp defaults to 150 by 150, so a widget with no saved size still gets a usable
     * area.
     */
    public int widgetWidthDp = 150,widgetHeightDp = 150;
    /**
     * -1 marks an item with no page assigned yet, matching the coordinate defaults above.
     */
    public int pageNo = -1;

    /**
     * An empty rename means no custom title; the menus show the label whenever this is null or
     * empty.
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

    public void setColor(String str) {
        this.color = str;
    }

    public void setColorPos(int i) {
        this.colorPos = i;
    }

    public void setCurrentUser(boolean z) {
        this.isCurrentUser = z;
    }

    public void setFolderIconIndex(int i) {
        this.folderIconIndex = i;
    }

    public void setHidden(boolean z) {
        this.isHidden = z;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setInfoName(String str) {
        this.infoName = str;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    public void setLocked(boolean z) {
        this.isLocked = z;
    }

    public void setNotiColor(int i) {
        this.notiColor = i;
    }

    public void setNoti_count(int i) {
        this.noti_count = i;
    }

    public void setPageNo(int i) {
        this.pageNo = i;
    }

    public void setParentFolder(String str) {
        this.parentFolder = str;
    }

    public void setPkg(String str) {
        this.pkg = str;
    }

    public void setRename(String str) {
        this.rename = str;
    }

    public void setResIdName(String str) {
        this.resIdName = str;
    }

    public void setResizeEnabled(boolean z) {
        this.isResizeEnabled = z;
    }

    public void setSet(boolean z) {
        this.isSet = z;
    }

    public void setSystemWidget(boolean z) {
        this.isSystemWidget = z;
    }

    public void setThemePackage(String str) {
        this.themePackage = str;
    }

    public void setThemeResIdName(String str) {
        this.themeResIdName = str;
    }

    public void setTime(String str) {
        this.time = str;
    }

    public void setType(String str) {
        this.type = str;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public void setUseMask(boolean z) {
        this.useMask = z;
    }

    public void setUseTheme(boolean z) {
        this.useTheme = z;
    }

    public void setUserId(String id) {
       this.userId = id;
    }

    public void setWidgetHeightDp(int i) {
        this.widgetHeightDp = i;
    }

    public void setWidgetId(int i) {
        this.widgetId = i;
    }

    public void setWidgetWidthDp(int i) {
        this.widgetWidthDp = i;
    }

    public void setxL(int i) {
        this.xL = i;
    }

    public void setxP(int i) {
        this.xP = i;
    }

    public void setyL(int i) {
        this.yL = i;
    }

    public void setyP(int i) {
        this.yP = i;
    }
}
