package desktop.DB;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.SQLiteStatementUtil;

import sqlite.SqlStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for ViewItemTable. Writes run blocking inside a transaction, and the read runs blocking
 * on a read-only connection.
 */
public final class ViewItemDaoImpl implements ViewItemDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<DesktopItem> __insertAdapterOfViewItemTable;

  private final EntityDeleteOrUpdateAdapter<DesktopItem> __deleteAdapterOfViewItemTable;

  private final EntityDeleteOrUpdateAdapter<DesktopItem> __updateAdapterOfViewItemTable;

  public ViewItemDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // The insert binds all 34 columns in the order of the column list. Adding or reordering a
    // column means changing the SQL text and every index below together.
    this.__insertAdapterOfViewItemTable = new EntityInsertAdapter<DesktopItem>() {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so SQLite assigns the key instead of storing 0.
        // OR ABORT makes a constraint violation fail the statement and roll back its changes.
        return "INSERT OR ABORT INTO `ViewItemTable` (`id`,`userId`,`xP`,`yP`,`xL`,`yL`,`label`,`isSet`,`type`,`pkg`,`widgetId`,`useMask`,`parentFolder`,`resIdName`,`url`,`useTheme`,`themePackage`,`themeResIdName`,`time`,`noti_count`,`folderIconIndex`,`isHidden`,`isLocked`,`isSystemWidget`,`infoName`,`notiColor`,`color`,`colorPos`,`isCurrentUser`,`widgetWidthDp`,`widgetHeightDp`,`pageNo`,`rename`,`isResizeEnabled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SqlStatement statement,
          final DesktopItem entity) {
        // Parameter indexes are 1-based, and index 1 is the id that the nullif above wraps.
        statement.bindLong(1, entity.id);
        // Null strings are bound as SQL NULL, and the read path turns them back into null.
        if (entity.userId == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.userId);
        }
        statement.bindLong(3, (long) entity.xP);
        statement.bindLong(4, (long) entity.yP);
        statement.bindLong(5, (long) entity.xL);
        statement.bindLong(6, (long) entity.yL);
        if (entity.label == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.label);
        }
        // Booleans are stored as 1 or 0. The read path treats any non-zero value as true.
        final int _tmp = entity.isSet ? 1 : 0;
        statement.bindLong(8, (long) _tmp);
        if (entity.type == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.type);
        }
        if (entity.pkg == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.pkg);
        }
        statement.bindLong(11, (long) entity.widgetId);
        final int _tmp_1 = entity.useMask ? 1 : 0;
        statement.bindLong(12, (long) _tmp_1);
        if (entity.parentFolder == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.parentFolder);
        }
        if (entity.resIdName == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.resIdName);
        }
        if (entity.url == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.url);
        }
        final int _tmp_2 = entity.useTheme ? 1 : 0;
        statement.bindLong(16, (long) _tmp_2);
        if (entity.themePackage == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.themePackage);
        }
        if (entity.themeResIdName == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.themeResIdName);
        }
        if (entity.time == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.time);
        }
        statement.bindLong(20, (long) entity.noti_count);
        statement.bindLong(21, (long) entity.folderIconIndex);
        final int _tmp_3 = entity.isHidden ? 1 : 0;
        statement.bindLong(22, (long) _tmp_3);
        final int _tmp_4 = entity.isLocked ? 1 : 0;
        statement.bindLong(23, (long) _tmp_4);
        final int _tmp_5 = entity.isSystemWidget ? 1 : 0;
        statement.bindLong(24, (long) _tmp_5);
        if (entity.infoName == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.infoName);
        }
        statement.bindLong(26, (long) entity.notiColor);
        if (entity.color == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.color);
        }
        statement.bindLong(28, (long) entity.colorPos);
        final int _tmp_6 = entity.isCurrentUser ? 1 : 0;
        statement.bindLong(29, (long) _tmp_6);
        statement.bindLong(30, (long) entity.widgetWidthDp);
        statement.bindLong(31, (long) entity.widgetHeightDp);
        statement.bindLong(32, (long) entity.pageNo);
        if (entity.rename == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.rename);
        }
        final int _tmp_7 = entity.isResizeEnabled ? 1 : 0;
        statement.bindLong(34, (long) _tmp_7);
      }
    };
    // Deletes match on id only, so the other fields of the passed item are ignored. If no row has
    // that id, nothing is deleted.
    this.__deleteAdapterOfViewItemTable = new EntityDeleteOrUpdateAdapter<DesktopItem>() {
      @Override
      protected String createQuery() {
        return "DELETE FROM `ViewItemTable` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SqlStatement statement, final DesktopItem entity) {
        statement.bindLong(1, entity.id);
      }
    };
    // The update writes every column from the entity, so fields left at their defaults overwrite
    // stored values.
    this.__updateAdapterOfViewItemTable = new EntityDeleteOrUpdateAdapter<DesktopItem>() {
      @Override
      protected String createQuery() {
        // There are 35 parameters. The id appears in SET at position 1 and again in WHERE at
        // position 35.
        return "UPDATE OR ABORT `ViewItemTable` SET `id` = ?,`userId` = ?,`xP` = ?,`yP` = ?,`xL` = ?,`yL` = ?,`label` = ?,`isSet` = ?,`type` = ?,`pkg` = ?,`widgetId` = ?,`useMask` = ?,`parentFolder` = ?,`resIdName` = ?,`url` = ?,`useTheme` = ?,`themePackage` = ?,`themeResIdName` = ?,`time` = ?,`noti_count` = ?,`folderIconIndex` = ?,`isHidden` = ?,`isLocked` = ?,`isSystemWidget` = ?,`infoName` = ?,`notiColor` = ?,`color` = ?,`colorPos` = ?,`isCurrentUser` = ?,`widgetWidthDp` = ?,`widgetHeightDp` = ?,`pageNo` = ?,`rename` = ?,`isResizeEnabled` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SqlStatement statement,
          final DesktopItem entity) {
        // The new id is written to the same value used in WHERE, so the key never changes here.
        statement.bindLong(1, entity.id);
        if (entity.userId == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.userId);
        }
        statement.bindLong(3, (long) entity.xP);
        statement.bindLong(4, (long) entity.yP);
        statement.bindLong(5, (long) entity.xL);
        statement.bindLong(6, (long) entity.yL);
        if (entity.label == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.label);
        }
        final int _tmp = entity.isSet ? 1 : 0;
        statement.bindLong(8, (long) _tmp);
        if (entity.type == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.type);
        }
        if (entity.pkg == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.pkg);
        }
        statement.bindLong(11, (long) entity.widgetId);
        final int _tmp_1 = entity.useMask ? 1 : 0;
        statement.bindLong(12, (long) _tmp_1);
        if (entity.parentFolder == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.parentFolder);
        }
        if (entity.resIdName == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.resIdName);
        }
        if (entity.url == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.url);
        }
        final int _tmp_2 = entity.useTheme ? 1 : 0;
        statement.bindLong(16, (long) _tmp_2);
        if (entity.themePackage == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.themePackage);
        }
        if (entity.themeResIdName == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.themeResIdName);
        }
        if (entity.time == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.time);
        }
        statement.bindLong(20, (long) entity.noti_count);
        statement.bindLong(21, (long) entity.folderIconIndex);
        final int _tmp_3 = entity.isHidden ? 1 : 0;
        statement.bindLong(22, (long) _tmp_3);
        final int _tmp_4 = entity.isLocked ? 1 : 0;
        statement.bindLong(23, (long) _tmp_4);
        final int _tmp_5 = entity.isSystemWidget ? 1 : 0;
        statement.bindLong(24, (long) _tmp_5);
        if (entity.infoName == null) {
          statement.bindNull(25);
        } else {
          statement.bindText(25, entity.infoName);
        }
        statement.bindLong(26, (long) entity.notiColor);
        if (entity.color == null) {
          statement.bindNull(27);
        } else {
          statement.bindText(27, entity.color);
        }
        statement.bindLong(28, (long) entity.colorPos);
        final int _tmp_6 = entity.isCurrentUser ? 1 : 0;
        statement.bindLong(29, (long) _tmp_6);
        statement.bindLong(30, (long) entity.widgetWidthDp);
        statement.bindLong(31, (long) entity.widgetHeightDp);
        statement.bindLong(32, (long) entity.pageNo);
        if (entity.rename == null) {
          statement.bindNull(33);
        } else {
          statement.bindText(33, entity.rename);
        }
        final int _tmp_7 = entity.isResizeEnabled ? 1 : 0;
        statement.bindLong(34, (long) _tmp_7);
        // This binds the WHERE id. It must match the id that names the row being updated.
        statement.bindLong(35, entity.id);
      }
    };
  }

  /**
   * All mapped fields are primitives or strings, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the new row ids in the order of the list. An empty list gives an empty array.
   */
  @Override
  public long[] bulkInsert(final List<DesktopItem> data) {
    // The arguments are: not read-only, in a transaction. If one insert fails, the whole batch is
    // rolled back.
    return androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfViewItemTable.insertAndReturnIdsArray(_connection, data);
    });
  }

  @Override
  public void delete(final DesktopItem pkg) {
    // A row that is already gone is not an error. The statement simply affects no rows.
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfViewItemTable.handle(_connection, pkg);
      return null;
    });
  }

  /**
   * Removes every row whose parentFolder equals folderId.
   */
  @Override
  public void deleteAllFolderItems(final String folderId) {
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ViewItemTable WHERE parentFolder = ?";
      final SqlStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // In SQL, "= NULL" is never true, so a null folderId deletes nothing rather than deleting
        // items that have no parent.
        if (folderId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, folderId);
        }
        _stmt.step();
      } finally {
        // The statement is closed even when binding or stepping throws, so the prepared statement
        // is always released.
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Runs the same statement as deleteAllFolderItems. A null fId likewise matches no rows.
   */
  @Override
  public void deleteAllItemsInFolder(final String fId) {
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ViewItemTable WHERE parentFolder = ?";
      final SqlStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (fId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, fId);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * id is matched against the type column, parent against label, and pageNo against pageNo. All
   * three must match for a row to be deleted.
   */
  @Override
  public void deleteAppFolderItems(final String id, final String parent, final int pageNo) {
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ViewItemTable WHERE type = ? AND label = ? AND pageNo = ?";
      final SqlStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null id or parent makes its condition never true, so nothing is deleted.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _argIndex = 2;
        if (parent == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parent);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, (long) pageNo);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Only rows that are both in the given folder and on the given page are deleted. A null id
   * matches no rows.
   */
  @Override
  public void deleteFolderItems(final String id, final int pageNo) {
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ViewItemTable WHERE parentFolder = ? AND pageNo = ?";
      final SqlStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, (long) pageNo);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Deletes every row on the page, whatever its parent folder.
   */
  @Override
  public void deletePageItems(final int pageNo) {
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ViewItemTable WHERE pageNo = ?";
      final SqlStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int is widened to long for binding. Any int value is stored exactly.
        _stmt.bindLong(_argIndex, (long) pageNo);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Same condition as deleteFolderItems. A null home matches no rows.
   */
  @Override
  public void deletePageItems(final String home, final int pageNo) {
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ViewItemTable WHERE parentFolder = ? AND pageNo = ?";
      final SqlStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (home == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, home);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, (long) pageNo);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Matches on parentFolder and pageNo only, with no filter on type.
   */
  @Override
  public void deletePageWidgets(final String home, final int pageNo) {
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ViewItemTable WHERE parentFolder = ? AND pageNo = ?";
      final SqlStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (home == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, home);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, (long) pageNo);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * Returns every row that has this parent, page and type. It returns an empty list, never null,
   * when nothing matches.
   */
  @Override
  public List<DesktopItem> folderHasFolders(final String id, final int pageNo, final String type) {
    // The arguments are: read-only, no transaction. The connection must not be used to write here.
    return androidx.room.util.DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM ViewItemTable WHERE parentFolder = ? AND pageNo = ? AND type = ?";
      final SqlStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // With a null id or type, that condition is never true, so the list comes back empty.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, (long) pageNo);
        _argIndex = 3;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        // SELECT * returns columns in table order. Indexes are looked up by name, and the lookup
        // throws if a column is missing from the table.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfXP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "xP");
        final int _columnIndexOfYP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "yP");
        final int _columnIndexOfXL = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "xL");
        final int _columnIndexOfYL = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "yL");
        final int _columnIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
        final int _columnIndexOfIsSet = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSet");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfPkg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pkg");
        final int _columnIndexOfWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetId");
        final int _columnIndexOfUseMask = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useMask");
        final int _columnIndexOfParentFolder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentFolder");
        final int _columnIndexOfResIdName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resIdName");
        final int _columnIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _columnIndexOfUseTheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useTheme");
        final int _columnIndexOfThemePackage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themePackage");
        final int _columnIndexOfThemeResIdName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeResIdName");
        final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _columnIndexOfNotiCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "noti_count");
        final int _columnIndexOfFolderIconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folderIconIndex");
        final int _columnIndexOfIsHidden = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHidden");
        final int _columnIndexOfIsLocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocked");
        final int _columnIndexOfIsSystemWidget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSystemWidget");
        final int _columnIndexOfInfoName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "infoName");
        final int _columnIndexOfNotiColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notiColor");
        final int _columnIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
        final int _columnIndexOfColorPos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "colorPos");
        final int _columnIndexOfIsCurrentUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentUser");
        final int _columnIndexOfWidgetWidthDp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetWidthDp");
        final int _columnIndexOfWidgetHeightDp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetHeightDp");
        final int _columnIndexOfPageNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pageNo");
        final int _columnIndexOfRename = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rename");
        final int _columnIndexOfIsResizeEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isResizeEnabled");
        // Rows are added in the order SQLite returns them. The query has no ORDER BY, so that
        // order is not guaranteed.
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        // step() returns false once the rows are exhausted, and the loop stops there.
        while (_stmt.step()) {
          final DesktopItem _item;
          _item = new DesktopItem();
          final int _tmpId;
          // Integer columns are read as long and cast to int. A stored value outside the int range
          // would keep only its low 32 bits; for example, 4294967297 becomes 1.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.id = _tmpId;
          // Nullable text columns are checked for NULL first, so the field becomes null rather
          // than getting a converted value.
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_columnIndexOfUserId);
          }
          final int _tmpXP;
          _tmpXP = (int) (_stmt.getLong(_columnIndexOfXP));
          _item.xP = _tmpXP;
          final int _tmpYP;
          _tmpYP = (int) (_stmt.getLong(_columnIndexOfYP));
          _item.yP = _tmpYP;
          final int _tmpXL;
          _tmpXL = (int) (_stmt.getLong(_columnIndexOfXL));
          _item.xL = _tmpXL;
          final int _tmpYL;
          _tmpYL = (int) (_stmt.getLong(_columnIndexOfYL));
          _item.yL = _tmpYL;
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _item.label = null;
          } else {
            _item.label = _stmt.getText(_columnIndexOfLabel);
          }
          final boolean _tmpIsSet;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSet));
          // Any non-zero stored value reads as true; for example, 2 gives true.
          _tmpIsSet = _tmp != 0;
          _item.isSet = _tmpIsSet;
          if (_stmt.isNull(_columnIndexOfType)) {
            _item.type = null;
          } else {
            _item.type = _stmt.getText(_columnIndexOfType);
          }
          if (_stmt.isNull(_columnIndexOfPkg)) {
            _item.pkg = null;
          } else {
            _item.pkg = _stmt.getText(_columnIndexOfPkg);
          }
          final int _tmpWidgetId;
          _tmpWidgetId = (int) (_stmt.getLong(_columnIndexOfWidgetId));
          _item.widgetId = _tmpWidgetId;
          final boolean _tmpUseMask;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfUseMask));
          _tmpUseMask = _tmp_1 != 0;
          _item.useMask = _tmpUseMask;
          if (_stmt.isNull(_columnIndexOfParentFolder)) {
            _item.parentFolder = null;
          } else {
            _item.parentFolder = _stmt.getText(_columnIndexOfParentFolder);
          }
          if (_stmt.isNull(_columnIndexOfResIdName)) {
            _item.resIdName = null;
          } else {
            _item.resIdName = _stmt.getText(_columnIndexOfResIdName);
          }
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _item.url = null;
          } else {
            _item.url = _stmt.getText(_columnIndexOfUrl);
          }
          final boolean _tmpUseTheme;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUseTheme));
          _tmpUseTheme = _tmp_2 != 0;
          _item.useTheme = _tmpUseTheme;
          if (_stmt.isNull(_columnIndexOfThemePackage)) {
            _item.themePackage = null;
          } else {
            _item.themePackage = _stmt.getText(_columnIndexOfThemePackage);
          }
          if (_stmt.isNull(_columnIndexOfThemeResIdName)) {
            _item.themeResIdName = null;
          } else {
            _item.themeResIdName = _stmt.getText(_columnIndexOfThemeResIdName);
          }
          if (_stmt.isNull(_columnIndexOfTime)) {
            _item.time = null;
          } else {
            _item.time = _stmt.getText(_columnIndexOfTime);
          }
          final int _tmpNoti_count;
          _tmpNoti_count = (int) (_stmt.getLong(_columnIndexOfNotiCount));
          _item.noti_count = _tmpNoti_count;
          final int _tmpFolderIconIndex;
          _tmpFolderIconIndex = (int) (_stmt.getLong(_columnIndexOfFolderIconIndex));
          _item.folderIconIndex = _tmpFolderIconIndex;
          final boolean _tmpIsHidden;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _tmpIsHidden = _tmp_3 != 0;
          _item.isHidden = _tmpIsHidden;
          final boolean _tmpIsLocked;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocked));
          _tmpIsLocked = _tmp_4 != 0;
          _item.isLocked = _tmpIsLocked;
          final boolean _tmpIsSystemWidget;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsSystemWidget));
          _tmpIsSystemWidget = _tmp_5 != 0;
          _item.isSystemWidget = _tmpIsSystemWidget;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _item.infoName = null;
          } else {
            _item.infoName = _stmt.getText(_columnIndexOfInfoName);
          }
          final int _tmpNotiColor;
          _tmpNotiColor = (int) (_stmt.getLong(_columnIndexOfNotiColor));
          _item.notiColor = _tmpNotiColor;
          if (_stmt.isNull(_columnIndexOfColor)) {
            _item.color = null;
          } else {
            _item.color = _stmt.getText(_columnIndexOfColor);
          }
          final int _tmpColorPos;
          _tmpColorPos = (int) (_stmt.getLong(_columnIndexOfColorPos));
          _item.colorPos = _tmpColorPos;
          final boolean _tmpIsCurrentUser;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          _tmpIsCurrentUser = _tmp_6 != 0;
          _item.isCurrentUser = _tmpIsCurrentUser;
          final int _tmpWidgetWidthDp;
          _tmpWidgetWidthDp = (int) (_stmt.getLong(_columnIndexOfWidgetWidthDp));
          _item.widgetWidthDp = _tmpWidgetWidthDp;
          final int _tmpWidgetHeightDp;
          _tmpWidgetHeightDp = (int) (_stmt.getLong(_columnIndexOfWidgetHeightDp));
          _item.widgetHeightDp = _tmpWidgetHeightDp;
          final int _tmpPageNo;
          _tmpPageNo = (int) (_stmt.getLong(_columnIndexOfPageNo));
          _item.pageNo = _tmpPageNo;
          if (_stmt.isNull(_columnIndexOfRename)) {
            _item.rename = null;
          } else {
            _item.rename = _stmt.getText(_columnIndexOfRename);
          }
          final boolean _tmpIsResizeEnabled;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsResizeEnabled));
          _tmpIsResizeEnabled = _tmp_7 != 0;
          _item.isResizeEnabled = _tmpIsResizeEnabled;
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed after the list is built or when a read throws.
        _stmt.close();
      }
    });
  }

}
