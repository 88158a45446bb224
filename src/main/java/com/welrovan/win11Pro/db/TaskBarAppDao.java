/*
 * Declares taskbar-app storage operations: inserts, an update, reads, unlocking, and deletes by
 * package, by name or by current-user flag.
 */
package com.welrovan.win11Pro.db;

import java.util.List;

public interface TaskBarAppDao {
    void insert(TaskBarApp... workspaceScreen);

    void bulkInsert(final List<TaskBarApp> workspaceScreens);

    void update(TaskBarApp workspaceScreen);

    List<TaskBarApp> getAll();

    void unlockAll();

    TaskBarApp getItem(String pkg, String name);

    /**
     * Unlike getItem(pkg, name), which returns one TaskBarApp, this overload returns a list of
     * every match.
     */
    List<TaskBarApp> getItem(String pkg, boolean isCurrentUser);

    TaskBarApp getItemByName(String name);

    void deleteItem(String pkg, boolean isCurrentUser);

    void deleteItemIgnoreCase(String name);

    void deleteItem(String name);

    void deleteItemByPkg(String pkg);

    void deleteAll();
}
