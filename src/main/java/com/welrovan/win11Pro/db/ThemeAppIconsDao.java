/*
 * Declares storage operations for ThemeAppIcon rows: insert one or many, read all, delete one or
 * all, and look up a list.
 */
package com.welrovan.win11Pro.db;

import java.util.List;

public interface ThemeAppIconsDao {

    public void insert(ThemeAppIcon... item);

    public void bulkInsert(List<ThemeAppIcon> item);

    public List<ThemeAppIcon> getAll();

    public void deleteItem(String item);

    public void deleteAll();

    public List<ThemeAppIcon> getItem(String item);
}
