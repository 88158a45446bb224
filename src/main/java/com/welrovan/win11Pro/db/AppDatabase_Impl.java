/*
 * Builds the Room database implementation behind AppDatabase, covering seven tables: gesture data,
 * hidden apps, locked apps, taskbar apps, theme icons, theme info and desktop view items. When a
 * connection opens, the open delegate creates the tables and records the schema hash, or drops
 * them for a rebuild, and it checks that the tables on disk match the expected column layout. The
 * invalidation tracker, clearAllTables and each DAO getter all name the same seven tables, so any
 * table added or renamed must change in every one of those places together. DAO objects are built
 * lazily, once per database instance, and share this database as their connection source.
 */
package com.welrovan.win11Pro.db;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import desktop.DB.ViewItemDaoImpl;
import desktop.DB.ViewItemDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database that Room instantiates. Every DAO it hands out wraps this instance, so all
 * DAOs share its connection pool and invalidation tracker.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO, built on first request. It is volatile so that a thread reading it outside the
     * lock in the getter sees a fully constructed object and never a partly initialised one.
     */
    private volatile GestureDataDao _gestureDataDAO;

    /**
     * Lazily built DAO for the hidden-app table. It follows the same volatile caching rule as the
     * other DAO fields.
     */
    private volatile HiddenAppPackageDao _hiddenAppPackageDAO;

    /**
     * Lazily built DAO for the locked-app table. It is cached after its first use.
     */
    private volatile LockedAppPackageDao _lockedAppPackageDAO;

    /**
     * Lazily built DAO for the taskbar table. It is cached after its first use.
     */
    private volatile TaskBarAppDao _taskBarAppDAO;

    /**
     * Lazily built DAO for the theme icon table. It is cached after its first use.
     */
    private volatile ThemeAppIconsDao _themeAppIconsDAO;

    /**
     * Lazily built DAO for the theme info table. It is cached after its first use.
     */
    private volatile ThemeInfoDao _themeInfoDAO;

    /**
     * Lazily built DAO for the view item table. Its interface and implementation come from the
     * desktop.DB package, not from this one.
     */
    private volatile ViewItemDao _viewItemDAO;

    /**
     * Supplies the callbacks Room runs while opening the database file: table creation,
     * destructive drop, migration hooks and schema validation.
     */
    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // The first argument is schema version 1. The first hash string must stay identical to the
        // value written into room_master_table below; if they differ, Room treats the stored
        // schema as not matching.
        final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "758a8e3a3499097c1c521b4036c5d820", "0f9f45a62b10f7f6be4ce01ce5918d67") {
            // Runs when the database is created. Each statement uses IF NOT EXISTS, so running it
            // against a file that already has a table leaves that table and its rows untouched.
            @Override
            public void createAllTables(androidx.sqlite.SQLiteConnection _db) {
                // Every table uses an AUTOINCREMENT integer id, so deleted ids are not reused.
                // Columns declared INTEGER NOT NULL must be mirrored as notNull true in
                // onValidateSchema, and TEXT columns as nullable, or validation fails on the next
                // open.
                androidx.sqlite.SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `GestureDataTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `gestureName` TEXT, `appName` TEXT, `Package` TEXT, `Info` TEXT, `gestureActionType` TEXT, `isLocked` INTEGER NOT NULL, `isCurrentUser` INTEGER NOT NULL)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `HiddenAppPackageTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Name` TEXT, `Package` TEXT, `isCurrentUser` INTEGER NOT NULL)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `LockedAppPackageTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Name` TEXT, `Package` TEXT, `isCurrentUser` INTEGER NOT NULL)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `TaskBarAppPackageTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `Name` TEXT, `Package` TEXT, `Info` TEXT, `isLocked` INTEGER NOT NULL, `isCurrentUser` INTEGER NOT NULL)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `ThemeAppIconsTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `themePkg` TEXT, `themResIdName` TEXT, `label` TEXT, `type` TEXT)");
                androidx.sqlite.SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `ThemeInfoTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `drawableID` INTEGER NOT NULL, `pkgName` TEXT, `info` TEXT, `bg_id` INTEGER NOT NULL, `iconName` TEXT)");
                // This is the widest table, with 34 columns. Its column list must match the 34
                // entries built for ViewItemTable in onValidateSchema exactly in name, type and
                // nullability.
                androidx.sqlite.SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS `ViewItemTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `xP` INTEGER NOT NULL, `yP` INTEGER NOT NULL, `xL` INTEGER NOT NULL, `yL` INTEGER NOT NULL, `label` TEXT, `isSet` INTEGER NOT NULL, `type` TEXT, `pkg` TEXT, `widgetId` INTEGER NOT NULL, `useMask` INTEGER NOT NULL, `parentFolder` TEXT, `resIdName` TEXT, `url` TEXT, `useTheme` INTEGER NOT NULL, `themePackage` TEXT, `themeResIdName` TEXT, `time` TEXT, `noti_count` INTEGER NOT NULL, `folderIconIndex` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isSystemWidget` INTEGER NOT NULL, `infoName` TEXT, `notiColor` INTEGER NOT NULL, `color` TEXT, `colorPos` INTEGER NOT NULL, `isCurrentUser` INTEGER NOT NULL, `widgetWidthDp` INTEGER NOT NULL, `widgetHeightDp` INTEGER NOT NULL, `pageNo` INTEGER NOT NULL, `rename` TEXT, `isResizeEnabled` INTEGER NOT NULL)");
                // Room keeps its bookkeeping table next to the app tables. It holds a single row
                // keyed by a fixed id.
                androidx.sqlite.SQLite.execSQL(_db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites the one row instead of adding another, so creating
                // the tables again still leaves a single stored hash for Room to compare on later
                // opens.
                androidx.sqlite.SQLite.execSQL(_db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '758a8e3a3499097c1c521b4036c5d820')");
            }

            // Used when Room rebuilds the schema from scratch; createAllTables then recreates the
            // tables. Only the seven app tables are dropped here, so room_master_table survives
            // and has its hash row replaced afterwards.
            @Override
            public void dropAllTables(androidx.sqlite.SQLiteConnection _db) {
                androidx.sqlite.SQLite.execSQL(_db, "DROP TABLE IF EXISTS `GestureDataTable`");
                androidx.sqlite.SQLite.execSQL(_db, "DROP TABLE IF EXISTS `HiddenAppPackageTable`");
                androidx.sqlite.SQLite.execSQL(_db, "DROP TABLE IF EXISTS `LockedAppPackageTable`");
                androidx.sqlite.SQLite.execSQL(_db, "DROP TABLE IF EXISTS `TaskBarAppPackageTable`");
                androidx.sqlite.SQLite.execSQL(_db, "DROP TABLE IF EXISTS `ThemeAppIconsTable`");
                androidx.sqlite.SQLite.execSQL(_db, "DROP TABLE IF EXISTS `ThemeInfoTable`");
                androidx.sqlite.SQLite.execSQL(_db, "DROP TABLE IF EXISTS `ViewItemTable`");
            }

            // Left empty, so nothing is seeded after creation. Every table starts with no rows.
            @Override
            public void onCreate(androidx.sqlite.SQLiteConnection _db) {
            }

            // Runs on each open, after creation or migration is done.
            @Override
            public void onOpen(androidx.sqlite.SQLiteConnection _db) {
                // Hooks the invalidation tracker to this connection so that writes to the seven
                // tables are reported to observers. Without it, queries that watch these tables
                // would not refresh when their data changes.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
            }

            // Runs before any migration step.
            @Override
            public void onPreMigrate(androidx.sqlite.SQLiteConnection _db) {
                // Removes the triggers Room keeps for full-text-search tables so that a migration
                // can alter tables freely. None of the tables created above is an FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Left empty, so no extra work follows a migration.
            @Override
            public void onPostMigrate(androidx.sqlite.SQLiteConnection _db) {
            }

            // Checks the tables one by one in a fixed order. For each table it builds the expected
            // TableInfo, reads the live one with TableInfo.read and compares the two, returning a
            // failing result at the first table that differs. It returns success only after all
            // seven match.
            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(
                    androidx.sqlite.SQLiteConnection _db) {
                // The capacity of 9 equals the number of columns in GestureDataTable. In the
                // Column arguments, the booleans are notNull and the following int is the
                // primary-key position: id is (true, 1), while userId, a nullable TEXT column
                // outside the key, is (false, 0).
                final HashMap<String, TableInfo.Column> _columnsGestureDataTable = new HashMap<String, TableInfo.Column>(9);
                _columnsGestureDataTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGestureDataTable.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGestureDataTable.put("gestureName", new TableInfo.Column("gestureName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGestureDataTable.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGestureDataTable.put("Package", new TableInfo.Column("Package", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGestureDataTable.put("Info", new TableInfo.Column("Info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGestureDataTable.put("gestureActionType", new TableInfo.Column("gestureActionType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGestureDataTable.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGestureDataTable.put("isCurrentUser", new TableInfo.Column("isCurrentUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Both sets are empty because no foreign keys or indices are declared in
                // createAllTables. Adding either there means adding it here too, or the equality
                // check below fails.
                final HashSet<TableInfo.ForeignKey> _foreignKeysGestureDataTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGestureDataTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGestureDataTable = new TableInfo("GestureDataTable", _columnsGestureDataTable, _foreignKeysGestureDataTable, _indicesGestureDataTable);
                // Reads the columns, foreign keys and indices that the database file actually has
                // for this table.
                final TableInfo _existingGestureDataTable = TableInfo.read(_db, "GestureDataTable");
                // TableInfo equality covers the table name, columns, foreign keys and indices. For
                // example, if the file's GestureDataTable lacked the isLocked column, the column
                // maps would differ and opening would stop here.
                if (!_infoGestureDataTable.equals(_existingGestureDataTable)) {
                    // The message names the expected entity and prints both layouts, so a failed
                    // open shows exactly which column or constraint differs.
                    return new RoomOpenDelegate.ValidationResult(false, "GestureDataTable(com.welrovan.win11Pro.db.GestureDataTable).\n"
                            + " Expected:\n" + _infoGestureDataTable + "\n"
                            + " Found:\n" + _existingGestureDataTable);
                }
                // HiddenAppPackageTable has 4 columns. Only id and isCurrentUser are NOT NULL,
                // matching its CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsHiddenAppPackageTable = new HashMap<String, TableInfo.Column>(4);
                _columnsHiddenAppPackageTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHiddenAppPackageTable.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHiddenAppPackageTable.put("Package", new TableInfo.Column("Package", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHiddenAppPackageTable.put("isCurrentUser", new TableInfo.Column("isCurrentUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHiddenAppPackageTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHiddenAppPackageTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHiddenAppPackageTable = new TableInfo("HiddenAppPackageTable", _columnsHiddenAppPackageTable, _foreignKeysHiddenAppPackageTable, _indicesHiddenAppPackageTable);
                final TableInfo _existingHiddenAppPackageTable = TableInfo.read(_db, "HiddenAppPackageTable");
                if (!_infoHiddenAppPackageTable.equals(_existingHiddenAppPackageTable)) {
                    return new RoomOpenDelegate.ValidationResult(false, "HiddenAppPackageTable(com.welrovan.win11Pro.db.HiddenAppPackageTable).\n"
                            + " Expected:\n" + _infoHiddenAppPackageTable + "\n"
                            + " Found:\n" + _existingHiddenAppPackageTable);
                }
                // LockedAppPackageTable has the same four-column shape as HiddenAppPackageTable.
                // The two are checked separately because each is its own table.
                final HashMap<String, TableInfo.Column> _columnsLockedAppPackageTable = new HashMap<String, TableInfo.Column>(4);
                _columnsLockedAppPackageTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLockedAppPackageTable.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLockedAppPackageTable.put("Package", new TableInfo.Column("Package", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLockedAppPackageTable.put("isCurrentUser", new TableInfo.Column("isCurrentUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLockedAppPackageTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLockedAppPackageTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLockedAppPackageTable = new TableInfo("LockedAppPackageTable", _columnsLockedAppPackageTable, _foreignKeysLockedAppPackageTable, _indicesLockedAppPackageTable);
                final TableInfo _existingLockedAppPackageTable = TableInfo.read(_db, "LockedAppPackageTable");
                if (!_infoLockedAppPackageTable.equals(_existingLockedAppPackageTable)) {
                    return new RoomOpenDelegate.ValidationResult(false, "LockedAppPackageTable(com.welrovan.win11Pro.db.LockedAppPackageTable).\n"
                            + " Expected:\n" + _infoLockedAppPackageTable + "\n"
                            + " Found:\n" + _existingLockedAppPackageTable);
                }
                // TaskBarAppPackageTable has 7 columns; isLocked and isCurrentUser are the
                // non-null integers.
                final HashMap<String, TableInfo.Column> _columnsTaskBarAppPackageTable = new HashMap<String, TableInfo.Column>(7);
                _columnsTaskBarAppPackageTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaskBarAppPackageTable.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaskBarAppPackageTable.put("Name", new TableInfo.Column("Name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaskBarAppPackageTable.put("Package", new TableInfo.Column("Package", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaskBarAppPackageTable.put("Info", new TableInfo.Column("Info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaskBarAppPackageTable.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTaskBarAppPackageTable.put("isCurrentUser", new TableInfo.Column("isCurrentUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTaskBarAppPackageTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTaskBarAppPackageTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTaskBarAppPackageTable = new TableInfo("TaskBarAppPackageTable", _columnsTaskBarAppPackageTable, _foreignKeysTaskBarAppPackageTable, _indicesTaskBarAppPackageTable);
                final TableInfo _existingTaskBarAppPackageTable = TableInfo.read(_db, "TaskBarAppPackageTable");
                if (!_infoTaskBarAppPackageTable.equals(_existingTaskBarAppPackageTable)) {
                    return new RoomOpenDelegate.ValidationResult(false, "TaskBarAppPackageTable(com.welrovan.win11Pro.db.TaskBarAppPackageTable).\n"
                            + " Expected:\n" + _infoTaskBarAppPackageTable + "\n"
                            + " Found:\n" + _existingTaskBarAppPackageTable);
                }
                // ThemeAppIconsTable has 5 columns, and every column except id is nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsThemeAppIconsTable = new HashMap<String, TableInfo.Column>(5);
                _columnsThemeAppIconsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeAppIconsTable.put("themePkg", new TableInfo.Column("themePkg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeAppIconsTable.put("themResIdName", new TableInfo.Column("themResIdName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeAppIconsTable.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeAppIconsTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysThemeAppIconsTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesThemeAppIconsTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoThemeAppIconsTable = new TableInfo("ThemeAppIconsTable", _columnsThemeAppIconsTable, _foreignKeysThemeAppIconsTable, _indicesThemeAppIconsTable);
                final TableInfo _existingThemeAppIconsTable = TableInfo.read(_db, "ThemeAppIconsTable");
                if (!_infoThemeAppIconsTable.equals(_existingThemeAppIconsTable)) {
                    return new RoomOpenDelegate.ValidationResult(false, "ThemeAppIconsTable(com.welrovan.win11Pro.db.ThemeAppIconsTable).\n"
                            + " Expected:\n" + _infoThemeAppIconsTable + "\n"
                            + " Found:\n" + _existingThemeAppIconsTable);
                }
                // ThemeInfoTable has 6 columns; drawableID and bg_id are non-null integers
                // alongside the primary key.
                final HashMap<String, TableInfo.Column> _columnsThemeInfoTable = new HashMap<String, TableInfo.Column>(6);
                _columnsThemeInfoTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeInfoTable.put("drawableID", new TableInfo.Column("drawableID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeInfoTable.put("pkgName", new TableInfo.Column("pkgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeInfoTable.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeInfoTable.put("bg_id", new TableInfo.Column("bg_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeInfoTable.put("iconName", new TableInfo.Column("iconName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysThemeInfoTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesThemeInfoTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoThemeInfoTable = new TableInfo("ThemeInfoTable", _columnsThemeInfoTable, _foreignKeysThemeInfoTable, _indicesThemeInfoTable);
                final TableInfo _existingThemeInfoTable = TableInfo.read(_db, "ThemeInfoTable");
                if (!_infoThemeInfoTable.equals(_existingThemeInfoTable)) {
                    return new RoomOpenDelegate.ValidationResult(false, "ThemeInfoTable(com.welrovan.win11Pro.db.ThemeInfoTable).\n"
                            + " Expected:\n" + _infoThemeInfoTable + "\n"
                            + " Found:\n" + _existingThemeInfoTable);
                }
                // The capacity of 34 equals the 34 columns of ViewItemTable listed in its CREATE
                // statement. Each INTEGER NOT NULL column there appears below with notNull true.
                final HashMap<String, TableInfo.Column> _columnsViewItemTable = new HashMap<String, TableInfo.Column>(34);
                _columnsViewItemTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("xP", new TableInfo.Column("xP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("yP", new TableInfo.Column("yP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("xL", new TableInfo.Column("xL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("yL", new TableInfo.Column("yL", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("isSet", new TableInfo.Column("isSet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("pkg", new TableInfo.Column("pkg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("useMask", new TableInfo.Column("useMask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("parentFolder", new TableInfo.Column("parentFolder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("resIdName", new TableInfo.Column("resIdName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("useTheme", new TableInfo.Column("useTheme", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("themePackage", new TableInfo.Column("themePackage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("themeResIdName", new TableInfo.Column("themeResIdName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("noti_count", new TableInfo.Column("noti_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("folderIconIndex", new TableInfo.Column("folderIconIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("isSystemWidget", new TableInfo.Column("isSystemWidget", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("infoName", new TableInfo.Column("infoName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("notiColor", new TableInfo.Column("notiColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("colorPos", new TableInfo.Column("colorPos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("isCurrentUser", new TableInfo.Column("isCurrentUser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("widgetWidthDp", new TableInfo.Column("widgetWidthDp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("widgetHeightDp", new TableInfo.Column("widgetHeightDp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("pageNo", new TableInfo.Column("pageNo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("rename", new TableInfo.Column("rename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsViewItemTable.put("isResizeEnabled", new TableInfo.Column("isResizeEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // ViewItemTable declares no foreign keys or indices either, so both expected sets
                // stay empty.
                final HashSet<TableInfo.ForeignKey> _foreignKeysViewItemTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesViewItemTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoViewItemTable = new TableInfo("ViewItemTable", _columnsViewItemTable, _foreignKeysViewItemTable, _indicesViewItemTable);
                final TableInfo _existingViewItemTable = TableInfo.read(_db, "ViewItemTable");
                if (!_infoViewItemTable.equals(_existingViewItemTable)) {
                    // Unlike the other tables, this message names an entity class in the
                    // desktop.DB package, matching where its DAO comes from.
                    return new RoomOpenDelegate.ValidationResult(false, "ViewItemTable(desktop.DB.ViewItemTable).\n"
                            + " Expected:\n" + _infoViewItemTable + "\n"
                            + " Found:\n" + _existingViewItemTable);
                }
                // Reached only when all seven tables match, which lets Room finish opening the
                // database.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
        return _openDelegate;
    }

    /**
     * Builds the tracker that onOpen attaches to each connection.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: there are no FTS shadow tables and no database views whose reads
        // would need mapping to base tables. The seven names after them are the tables whose
        // changes are tracked.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GestureDataTable","HiddenAppPackageTable","LockedAppPackageTable","TaskBarAppPackageTable","ThemeAppIconsTable","ThemeInfoTable","ViewItemTable");
    }

    /**
     * Deletes the rows of all seven tables while keeping the tables themselves.
     */
    @Override
    public void clearAllTables() {
        // The false argument tells Room that no foreign keys need handling, which matches the
        // empty foreign-key sets checked in onValidateSchema. The table list has to stay in step
        // with createAllTables.
        super.performClear(false, "GestureDataTable", "HiddenAppPackageTable", "LockedAppPackageTable", "TaskBarAppPackageTable", "ThemeAppIconsTable", "ThemeInfoTable", "ViewItemTable");
    }

    /**
     * Gives Room, for each DAO interface, the type converters its implementation requires, so that
     * Room can check those converters are supplied when the database is built.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // There is one entry for each of the seven DAOs. A new DAO needs its own entry here as
        // well as its own getter below.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(GestureDataDao.class, GestureDataDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(HiddenAppPackageDao.class, HiddenAppPackageDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(LockedAppPackageDao.class, LockedAppPackageDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(TaskBarAppDao.class, TaskBarAppDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ThemeAppIconsDao.class, ThemeAppIconsDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ThemeInfoDao.class, ThemeInfoDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(ViewItemDao.class, ViewItemDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * No auto-migration specs are needed, so an empty set is returned.
     */
    @Override
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * No automatic migrations are defined for version 1, so an empty list is returned. Any version
     * change would need migrations supplied some other way, or a destructive rebuild through
     * dropAllTables.
     */
    @Override
    public List<androidx.room.migration.Migration> getAutoMigrations(
            Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
        final List<androidx.room.migration.Migration> _autoMigrations = new ArrayList<androidx.room.migration.Migration>();
        return _autoMigrations;
    }

    /**
     * Uses double-checked locking. The fast path returns the cached DAO without locking; on a
     * miss, the null check is repeated inside the lock. For example, if two threads both see null,
     * only the first to enter the lock builds the DAO and the second returns that same instance.
     */
    @Override
    public GestureDataDao gestureDataDAO() {
        if (_gestureDataDAO != null) {
            return _gestureDataDAO;
        } else {
            // The lock is this database object, which all seven getters share, so building one DAO
            // briefly blocks first-time creation of the others.
            synchronized(this) {
                if(_gestureDataDAO == null) {
                    _gestureDataDAO = new GestureDataDaoImpl(this);
                }
                return _gestureDataDAO;
            }
        }
    }

    /**
     * The same lazy, once-only creation, here for the hidden-app DAO.
     */
    @Override
    public HiddenAppPackageDao hiddenAppPackageDAO() {
        if (_hiddenAppPackageDAO != null) {
            return _hiddenAppPackageDAO;
        } else {
            synchronized(this) {
                if(_hiddenAppPackageDAO == null) {
                    _hiddenAppPackageDAO = new HiddenAppPackageDaoImpl(this);
                }
                return _hiddenAppPackageDAO;
            }
        }
    }

    /**
     * The same lazy pattern, for the locked-app DAO.
     */
    @Override
    public LockedAppPackageDao lockedAppPackageDAO() {
        if (_lockedAppPackageDAO != null) {
            return _lockedAppPackageDAO;
        } else {
            synchronized(this) {
                if(_lockedAppPackageDAO == null) {
                    _lockedAppPackageDAO = new LockedAppPackageDaoImpl(this);
                }
                return _lockedAppPackageDAO;
            }
        }
    }

    /**
     * The same lazy pattern, for the taskbar DAO.
     */
    @Override
    public TaskBarAppDao taskBarAppDAO() {
        if (_taskBarAppDAO != null) {
            return _taskBarAppDAO;
        } else {
            synchronized(this) {
                if(_taskBarAppDAO == null) {
                    _taskBarAppDAO = new TaskBarAppDaoImpl(this);
                }
                return _taskBarAppDAO;
            }
        }
    }

    /**
     * The same lazy pattern, for the theme icon DAO.
     */
    @Override
    public ThemeAppIconsDao themeAppIconsDAO() {
        if (_themeAppIconsDAO != null) {
            return _themeAppIconsDAO;
        } else {
            synchronized(this) {
                if(_themeAppIconsDAO == null) {
                    _themeAppIconsDAO = new ThemeAppIconsDaoImpl(this);
                }
                return _themeAppIconsDAO;
            }
        }
    }

    /**
     * The same lazy pattern, for the theme info DAO.
     */
    @Override
    public ThemeInfoDao themeInfoDAO() {
        if (_themeInfoDAO != null) {
            return _themeInfoDAO;
        } else {
            synchronized(this) {
                if(_themeInfoDAO == null) {
                    _themeInfoDAO = new ThemeInfoDaoImpl(this);
                }
                return _themeInfoDAO;
            }
        }
    }

    /**
     * The same lazy pattern, for the view item DAO, whose implementation is imported from
     * desktop.DB.
     */
    @Override
    public ViewItemDao viewItemDao() {
        if (_viewItemDAO != null) {
            return _viewItemDAO;
        } else {
            synchronized(this) {
                if(_viewItemDAO == null) {
                    // The DAO receives this database, so its queries use the connections and
                    // invalidation tracker set up above.
                    _viewItemDAO = new ViewItemDaoImpl(this);
                }
                return _viewItemDAO;
            }
        }
    }
}
