/*
 * The launcher's Room database: seven tables at schema version 1. AppDatabase_Impl creates and checks the tables
 * and hands out the DAOs; FileExplorerApp builds the one instance.
 */
package com.welrovan.win11Pro.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import desktop.DB.DesktopItem;
import desktop.DB.ViewItemDao;

@Database(entities = {GestureData.class, HiddenAppPackage.class, LockedApp.class, TaskBarApp.class,
        ThemeAppIcon.class, ThemeInfo.class, DesktopItem.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract GestureDataDao gestureDataDAO();

    public abstract HiddenAppPackageDao hiddenAppPackageDAO();

    public abstract LockedAppPackageDao lockedAppPackageDAO();

    public abstract TaskBarAppDao taskBarAppDAO();

    public abstract ThemeAppIconsDao themeAppIconsDAO();

    public abstract ThemeInfoDao themeInfoDAO();

    public abstract ViewItemDao viewItemDao();
}
