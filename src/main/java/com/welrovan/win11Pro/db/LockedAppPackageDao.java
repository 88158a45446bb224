/*
 * Declares insert, read-all and delete operations for LockedApp entries, with single deletes keyed
 * by package name and user flag.
 */
package com.welrovan.win11Pro.db;

import java.util.List;

public interface LockedAppPackageDao {

    public void insert(LockedApp... item);

    public void bulkInsert(List<LockedApp> item);

    public List<LockedApp> getAll();

    public void deleteItem(String pkgName, boolean isCurrentUser);

    public void deleteAll();
}
