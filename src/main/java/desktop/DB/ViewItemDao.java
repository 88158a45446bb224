/*
 * Data-access contract for desktop items. Each DesktopItem carries a parent folder, a page number,
 * a type and separate portrait and landscape grid coordinates. Implementations provide the queries
 * and writes, and the default methods combine them into higher-level operations. Those operations
 * keep one rule: an item removed from the "Desktop" parent becomes an "AppEmpty" placeholder so
 * its grid slot survives, while items under any other parent are deleted outright. Position
 * updates are upserts keyed by the view's mID, falling back to DesktopUtil.addItems on the
 * "Desktop" page when no row exists.
 */
package desktop.DB;

import desktop.Util.DesktopUtil;

import java.util.ArrayList;
import java.util.List;

import items.ViewItem;

public interface ViewItemDao {

    long insert(DesktopItem viewItem);

    int update(DesktopItem viewItem);

    void delete(DesktopItem desktopItem);

    List<DesktopItem> getAllItems();

    List<DesktopItem> getAllDataDesc(String parentFolder);

    List<DesktopItem> getAllDataAsc(String parentFolder);

    List<DesktopItem> getAllPageDataDesc(String parentFolder, int pageNo);

    List<DesktopItem> getAllPageDataAsc(String parentFolder, int pageNo);

    List<DesktopItem> getGridDataDesc(String parentFolder, int limit, int pageNo);

    List<DesktopItem> getGridDataAsc(String parentFolder, int limit, int pageNo);

    List<DesktopItem> getAllPageDataByTypes(String parentFolder, int pageNo, List<String> types);

    DesktopItem getWidgetDesc(String parentFolder, boolean isSystemWidget, int widgetId);

    DesktopItem getWidgetAsc(String parentFolder, boolean isSystemWidget, int widgetId);

    DesktopItem getPageWidget(String parentFolder, boolean isSystemWidget, int widgetId, int pageNo);

    List<DesktopItem> folderHasFolders(String parentFolder, int pageNo, String type);

    List<DesktopItem> getFolderByLabel(String label, String type);

    List<DesktopItem> getItemByXpYpPortrait(int x, int y);

    List<DesktopItem> getItemByXpYpLand(int x, int y);

    /**
     * Picks the query for the current orientation, since each item keeps its portrait and
     * landscape positions in separate fields.
     */
    default List<DesktopItem> getItemByXpYp(int x, int y, boolean isLandscape) {
        if (isLandscape) {
            return getItemByXpYpLand(x, y);
        } else {
            return getItemByXpYpPortrait(x, y);
        }
    }

    List<DesktopItem> getEmptySlots(String parentFolder, int pageNo, String type);


    List<DesktopItem> getItemByLabel(String label, String type, int pageNo);

    List<DesktopItem> getItemByLabel(String label, String parentFolder, String type, int pageNo);

    List<DesktopItem> getItemByLabel(String item, String label, String parentFolder, String type, int pageNo);


    List<DesktopItem> getItemByPkgAndInfoName(String pkg, String info, boolean isCurrentUser);

    List<DesktopItem> getItemByPkgAndPageNo(String pkg, int pageNo);


    List<DesktopItem> getItemByPkg(String pkg, String parentFolder);

    List<DesktopItem> getItemByPkg(String label, String pkg, String parentFolder, int pageNo);

    List<DesktopItem> getItemByPkg(String label, String pkg, boolean isCurrentUser);

    List<DesktopItem> getItemByPkg(String label, String pkg, String parentFolder);

    List<DesktopItem> getItemByPkgExcludingFolder(String pkg, String folder);

    List<DesktopItem> getItemByPkgExcludingFolders(String pkg, String folder1, String folder2);

    List<DesktopItem> getItemByPkg(String pkg);


    List<DesktopItem> getItemById(int id);

    List<DesktopItem> getItemById(long id);

    List<DesktopItem> getAdItemByPkg(String pkg, String type);

    List<DesktopItem> getAdsItem(String parentFolder, String type);

    void updateAllFolderItemsPage(String fromFolder, int fromPage, int toPage);

    List<DesktopItem> getItemsByType(String type);

    void updateItemType(String type, String parentFolder, int pageNo);

    void updatePageNo(int fromPageNo, int toPageNo);

    void updateRecycleBinIcon(String label, String type, String resIdName, String themeResIdName);

    void updateColor(String label, String pkg, String excludedFolder, int pageNo, String color);

    void updateItemToEmpty(int id, String type);

    void updateEmptyItem(int id, String type);

    /**
     * Only the first row matching mv.mID gets the portrait coordinates xP and yP, and a failed
     * update is printed and swallowed. When no row has that id, mv is added as a new "Desktop"
     * item on pageNo.
     */
    default void updateItemPortrait(ViewItem mv, int pageNo) {
        List<DesktopItem> desktopItem = getItemById(mv.mID);
        if (!desktopItem.isEmpty()) {
            DesktopItem item = desktopItem.get(0);
            item.setxP(mv.xP);
            item.setyP(mv.yP);
            try {
                update(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ArrayList<ViewItem> list = new ArrayList<>();
            list.add(mv);
            DesktopUtil.addItems(list, "Desktop", pageNo);
        }
    }

    default void updateItemPortraitBackground(ViewItem mv, int pageNo) {
        // Runs the same upsert as updateItemPortrait on a new thread per call. The caller returns
        // at once and sees no error, and two calls for one item can finish in either order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (ViewItemDao.this) {
                    List<DesktopItem> desktopItem = getItemById(mv.mID);
                    if (!desktopItem.isEmpty()) {
                        DesktopItem item = desktopItem.get(0);
                        item.setxP(mv.xP);
                        item.setyP(mv.yP);

                        try {
                            update(item);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ArrayList<ViewItem> list = new ArrayList<>();
                        list.add(mv);
                        DesktopUtil.addItems(list, "Desktop", pageNo);
                    }
                }
            }
        }).start();
    }

    /**
     * Landscape counterpart of updateItemPortrait, writing only xL and yL so portrait positions
     * stay as they were.
     */
    default void updateItemLandscape(ViewItem mv, int pageNo) {
        List<DesktopItem> desktopItem = getItemById(mv.mID);
        if (!desktopItem.isEmpty()) {
            DesktopItem item = desktopItem.get(0);
            item.setxL(mv.xL);
            item.setyL(mv.yL);

            try {
                update(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ArrayList<ViewItem> list = new ArrayList<>();
            list.add(mv);
            DesktopUtil.addItems(list, "Desktop", pageNo);
        }
    }

    default void updateItemLandscapeBackground(ViewItem mv, int pageNo) {
        // Runs the landscape upsert on a new thread per call; concurrent calls for one item may
        // finish in either order.
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (ViewItemDao.this) {
                    List<DesktopItem> desktopItem = getItemById(mv.mID);
                    if (!desktopItem.isEmpty()) {
                        DesktopItem item = desktopItem.get(0);
                        item.setxL(mv.xL);
                        item.setyL(mv.yL);


                        try {
                            update(item);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ArrayList<ViewItem> list = new ArrayList<>();
                        list.add(mv);
                        DesktopUtil.addItems(list, "Desktop", pageNo);
                    }
                }
            }
        }).start();
    }

    void updateWidget(String parentFolder, boolean systemWidget, int widgetId, int widthDp, int heightDp, int xP, int xL, int yP, int yL);

    /**
     * Turns off resizing for every widget that getSystemWidgets returns for parent "Widgets" with
     * isSystemWidget true. The try wraps the whole loop, so one failed update leaves the widgets after
     * it unchanged.
     */
    default void disableWidgetResize() {
        try {
            for (DesktopItem widget : getSystemWidgets("Widgets", true)) {
                widget.setResizeEnabled(false);
                update(widget);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void deletePageItems(String parent, int pageNo);

    void deletePageItems(int pageNo);

    void deleteAllFolderItems(String parent);

    void deleteAllItemsInFolder(String parent);

    default void deleteAllDesktopItems() {
        deleteAllItemsInFolder("Desktop");
    }

    /**
     * Only the first row with mv.mID is handled. A desktop row becomes an "AppEmpty" placeholder
     * through updateEmptyItem, while rows in folders are deleted.
     */
    default void deleteItem(ViewItem mv) {
        List<DesktopItem> list = getItemById(mv.mID);
        if (!list.isEmpty()) {
            DesktopItem item = list.get(0);
            try {
                // The comparison is on the exact string "Desktop"; a null parent folder throws
                // here and is caught below.
                if (item.getParentFolder().equals("Desktop")) {
                    updateEmptyItem(item.getId(), "AppEmpty");
                } else {
                    delete(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Handles every row for pkg on the page. Unlike deleteItem, it has no try, so an exception
     * from a failing write propagates and the later rows are left untouched.
     */
    default void deleteItemByPkg(String pkg, int pageNo) {
        List<DesktopItem> list = getItemByPkgAndPageNo(pkg, pageNo);
        if (!list.isEmpty()) {
            for (DesktopItem item : list) {
                if (item.getParentFolder().equals("Desktop")) {
                    updateItemToEmpty(item.getId(), "AppEmpty");
                } else {
                    delete(item);
                }
            }
        }
    }

    default void deleteItemByPkg(String pkg, String folderFilter) {
        // The three include options and any unknown value all query by package alone. Only the
        // exclude options leave out rows in "Hidden Apps", "Locked Apps" or both.
        List<DesktopItem> list = switch (folderFilter) {
            case "include_hidden_folder" ->
                    getItemByPkg(pkg);
            case "include_locked_folder" ->
                    getItemByPkg(pkg);
            case "include_both_folders" ->
                    getItemByPkg(pkg);
            case "exclude_hidden_folder" ->
                    getItemByPkgExcludingFolder(pkg, "Hidden Apps");
            case "exclude_locked_folder" ->
                    getItemByPkgExcludingFolder(pkg, "Locked Apps");
            case "exclude_both_folders" ->
                    getItemByPkgExcludingFolders(pkg, "Hidden Apps", "Locked Apps");
            default ->
                    getItemByPkg(pkg);
        };
        if (!list.isEmpty()) {
            for (DesktopItem item : list) {
                if (item.getParentFolder().equals("Desktop")) {
                    updateItemToEmpty(item.getId(), "AppEmpty");
                } else {
                    delete(item);
                }
            }
        }
    }

    /**
     * Matches by package plus info name. Each row is handled in its own try, so one failure does
     * not stop the rest.
     */
    default void deleteItemByPkg(String pkg, String info, boolean isCurrentUser) {
        List<DesktopItem> list = getItemByPkgAndInfoName(pkg, info, isCurrentUser);
        if (!list.isEmpty()) {
            for (DesktopItem item : list) {
                try {
                    if (item.getParentFolder().equals("Desktop")) {
                        updateItemToEmpty(item.getId(), "AppEmpty");
                    } else {
                        delete(item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    void deleteAppFolderItems(String type, String label, int pageNo);

    void deleteFolderItems(String parentFolder, int pageNo);

    /**
     * Finds rows of type "AppFolderIcon". On the desktop each becomes an empty "AppEmpty" slot
     * with a blank label; elsewhere it is deleted. deleteFolderItems runs afterwards even when
     * nothing matched.
     */
    default void deleteAppFolder(String label, String parentFolder, int pageNo) {
        List<DesktopItem> list = getItemByLabel(label, parentFolder, "AppFolderIcon", pageNo);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getParentFolder().equals("Desktop")) {
                // The fields are set directly on the fetched object before update writes it back.
                list.get(i).type = "AppEmpty";
                list.get(i).label = "";
                try {
                    update(list.get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                delete(list.get(i));
            }
        }
        deleteFolderItems(label, pageNo);
    }

    void setDefaultIcons();

    void setMaskForIcons(List<String> types);

    void deletePageWidgets(String parent, int pageNo);

    void removeWidget(String parent, int widgetId, int pageNo);

    List<DesktopItem> getSystemWidgets(String parent, boolean isSystemWidget);

    /**
     * A desktop page's content is split across the "Desktop" and "Widgets" parents, so both are
     * cleared for pageNo.
     */
    default void deleteDesktopPageItems(int pageNo) {
        deletePageItems("Desktop", pageNo);
        deletePageItems("Widgets", pageNo);
    }

    long[] bulkInsert(List<DesktopItem> items);


}
