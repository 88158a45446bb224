/*
 * Declares insert, read-all and delete operations for ThemeInfo rows; ThemeInfoDaoImpl implements
 * them.
 */
package com.welrovan.win11Pro.db;

import java.util.List;

public interface ThemeInfoDao {

    void insert(ThemeInfo... themeInfos);

    void bulkInsert(final List<ThemeInfo> themeInfos);

    List<ThemeInfo> getAll();

    void deleteItem(String pkgName);

    void deleteAll();
}
