package desktop.DB;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

/**
 * Room DAO for ViewItemTable. Writes run blocking inside a transaction, and the read runs blocking
 * on a read-only connection.
 */
@SuppressWarnings({"unchecked", "deprecation"})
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
      protected void bind(final SQLiteStatement statement,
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
      protected void bind(final SQLiteStatement statement, final DesktopItem entity) {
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
      protected void bind(final SQLiteStatement statement,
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
  public void delete(final DesktopItem desktopItem) {
    // A row that is already gone is not an error. The statement simply affects no rows.
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __deleteAdapterOfViewItemTable.handle(_connection, desktopItem);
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
      final SQLiteStatement _stmt = _connection.prepare(_sql);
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
   * Runs the same statement as deleteAllFolderItems. A null parentFolder likewise matches no rows.
   */
  @Override
  public void deleteAllItemsInFolder(final String parentFolder) {
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ViewItemTable WHERE parentFolder = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
        }
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  /**
   * type is matched against the type column, label against label, and pageNo against pageNo. All
   * three must match for a row to be deleted.
   */
  @Override
  public void deleteAppFolderItems(final String type, final String label, final int pageNo) {
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ViewItemTable WHERE type = ? AND label = ? AND pageNo = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null type or label makes its condition never true, so nothing is deleted.
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        _argIndex = 2;
        if (label == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, label);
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
   * Only rows that are both in the given folder and on the given page are deleted. A null parentFolder
   * matches no rows.
   */
  @Override
  public void deleteFolderItems(final String parentFolder, final int pageNo) {
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ViewItemTable WHERE parentFolder = ? AND pageNo = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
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
      final SQLiteStatement _stmt = _connection.prepare(_sql);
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
   * Same condition as deleteFolderItems. A null parentFolder matches no rows.
   */
  @Override
  public void deletePageItems(final String parentFolder, final int pageNo) {
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ViewItemTable WHERE parentFolder = ? AND pageNo = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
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
  public void deletePageWidgets(final String parentFolder, final int pageNo) {
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ViewItemTable WHERE parentFolder = ? AND pageNo = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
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
  public List<DesktopItem> folderHasFolders(final String parentFolder, final int pageNo, final String type) {
    // The arguments are: read-only, no transaction. The connection must not be used to write here.
    return androidx.room.util.DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM ViewItemTable WHERE parentFolder = ? AND pageNo = ? AND type = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // With a null parentFolder or type, that condition is never true, so the list comes back empty.
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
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


  /**
   * Returns the rows whose type and parentFolder both equal the arguments. The result is a new
   * list that is never null and is empty when nothing matches.
   */
  @Override
  public List<DesktopItem> getAdsItem(final String parentFolder, final String type) {
    // The placeholder order is type first, then parentFolder, which is the reverse of the method's
    // parameter order. The bind indexes below follow the SQL, not the signature.
    final String _sql = "SELECT * FROM ViewItemTable WHERE type = ? AND parentFolder = ?";
    // Runs the block synchronously on the calling thread. The flags ask Room for a read-only
    // connection and no transaction, so a concurrent writer may change the table between two
    // separate calls.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null argument is bound as SQL NULL. Because "type = NULL" is never true in SQLite, a
        // null type yields an empty list rather than the rows whose type is NULL.
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        // Index 2 is the second placeholder, parentFolder. The indexes are 1-based, as SQLite
        // requires.
        _argIndex = 2;
        // The same NULL rule applies here. A null parentFolder never matches rows with a NULL
        // parentFolder, so those rows cannot be fetched through this method.
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
        }
        // Columns are located by name, so the order of columns in the table does not matter. Any
        // missing column makes the lookup throw before a single row is read, and that happens even
        // when the query would match nothing.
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
        while (_stmt.step()) {
          final DesktopItem _item;
          final int _tmpId;
          // The 64-bit value is narrowed to int, so any stored value above Integer.MAX_VALUE
          // wraps. For example, 2147483648 becomes -2147483648.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpUserId;
          // Text columns keep NULL as null. Integer columns below have no such check, so a NULL
          // there reads as 0 and cannot be told apart from a stored 0.
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final int _tmpXP;
          _tmpXP = (int) (_stmt.getLong(_columnIndexOfXP));
          final int _tmpYP;
          _tmpYP = (int) (_stmt.getLong(_columnIndexOfYP));
          final int _tmpXL;
          _tmpXL = (int) (_stmt.getLong(_columnIndexOfXL));
          final int _tmpYL;
          _tmpYL = (int) (_stmt.getLong(_columnIndexOfYL));
          final String _tmpLabel;
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel);
          }
          final boolean _tmpIsSet;
          final int _tmp;
          // Booleans are stored as integers. Any nonzero value, including negatives such as -1,
          // maps to true; only 0 maps to false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSet));
          _tmpIsSet = _tmp != 0;
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final String _tmpPkg;
          if (_stmt.isNull(_columnIndexOfPkg)) {
            _tmpPkg = null;
          } else {
            _tmpPkg = _stmt.getText(_columnIndexOfPkg);
          }
          final int _tmpWidgetId;
          // A NULL widgetId reads as 0, so callers cannot tell "no widget" from a widget id of 0.
          _tmpWidgetId = (int) (_stmt.getLong(_columnIndexOfWidgetId));
          final boolean _tmpUseMask;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfUseMask));
          _tmpUseMask = _tmp_1 != 0;
          final String _tmpParentFolder;
          if (_stmt.isNull(_columnIndexOfParentFolder)) {
            _tmpParentFolder = null;
          } else {
            _tmpParentFolder = _stmt.getText(_columnIndexOfParentFolder);
          }
          final String _tmpResIdName;
          if (_stmt.isNull(_columnIndexOfResIdName)) {
            _tmpResIdName = null;
          } else {
            _tmpResIdName = _stmt.getText(_columnIndexOfResIdName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final boolean _tmpUseTheme;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUseTheme));
          _tmpUseTheme = _tmp_2 != 0;
          final String _tmpThemePackage;
          if (_stmt.isNull(_columnIndexOfThemePackage)) {
            _tmpThemePackage = null;
          } else {
            _tmpThemePackage = _stmt.getText(_columnIndexOfThemePackage);
          }
          final String _tmpThemeResIdName;
          if (_stmt.isNull(_columnIndexOfThemeResIdName)) {
            _tmpThemeResIdName = null;
          } else {
            _tmpThemeResIdName = _stmt.getText(_columnIndexOfThemeResIdName);
          }
          final String _tmpTime;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _stmt.getText(_columnIndexOfTime);
          }
          final int _tmpNoti_count;
          // The column is named noti_count in the table but is read from the field name it maps
          // to. The lookup string, not the Java name, must match the schema.
          _tmpNoti_count = (int) (_stmt.getLong(_columnIndexOfNotiCount));
          final int _tmpFolderIconIndex;
          _tmpFolderIconIndex = (int) (_stmt.getLong(_columnIndexOfFolderIconIndex));
          final boolean _tmpIsHidden;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _tmpIsHidden = _tmp_3 != 0;
          final boolean _tmpIsLocked;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocked));
          _tmpIsLocked = _tmp_4 != 0;
          final boolean _tmpIsSystemWidget;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsSystemWidget));
          _tmpIsSystemWidget = _tmp_5 != 0;
          final String _tmpInfoName;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _tmpInfoName = null;
          } else {
            _tmpInfoName = _stmt.getText(_columnIndexOfInfoName);
          }
          final int _tmpNotiColor;
          // notiColor is read as an int, while color below is read as text. The two columns are
          // stored in different types and must not be swapped.
          _tmpNotiColor = (int) (_stmt.getLong(_columnIndexOfNotiColor));
          final String _tmpColor;
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor);
          }
          final int _tmpColorPos;
          _tmpColorPos = (int) (_stmt.getLong(_columnIndexOfColorPos));
          final boolean _tmpIsCurrentUser;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          _tmpIsCurrentUser = _tmp_6 != 0;
          final int _tmpWidgetWidthDp;
          _tmpWidgetWidthDp = (int) (_stmt.getLong(_columnIndexOfWidgetWidthDp));
          final int _tmpWidgetHeightDp;
          _tmpWidgetHeightDp = (int) (_stmt.getLong(_columnIndexOfWidgetHeightDp));
          final int _tmpPageNo;
          _tmpPageNo = (int) (_stmt.getLong(_columnIndexOfPageNo));
          final String _tmpRename;
          if (_stmt.isNull(_columnIndexOfRename)) {
            _tmpRename = null;
          } else {
            _tmpRename = _stmt.getText(_columnIndexOfRename);
          }
          final boolean _tmpIsResizeEnabled;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsResizeEnabled));
          _tmpIsResizeEnabled = _tmp_7 != 0;
          // The item is built with the no-argument constructor and public fields, so DesktopItem
          // must keep both for this mapping to compile.
          _item = new DesktopItem();
          _item.id = _tmpId;
          _item.userId = _tmpUserId;
          _item.xP = _tmpXP;
          _item.yP = _tmpYP;
          _item.xL = _tmpXL;
          _item.yL = _tmpYL;
          _item.label = _tmpLabel;
          _item.isSet = _tmpIsSet;
          _item.type = _tmpType;
          _item.pkg = _tmpPkg;
          _item.widgetId = _tmpWidgetId;
          _item.useMask = _tmpUseMask;
          _item.parentFolder = _tmpParentFolder;
          _item.resIdName = _tmpResIdName;
          _item.url = _tmpUrl;
          _item.useTheme = _tmpUseTheme;
          _item.themePackage = _tmpThemePackage;
          _item.themeResIdName = _tmpThemeResIdName;
          _item.time = _tmpTime;
          _item.noti_count = _tmpNoti_count;
          _item.folderIconIndex = _tmpFolderIconIndex;
          _item.isHidden = _tmpIsHidden;
          _item.isLocked = _tmpIsLocked;
          _item.isSystemWidget = _tmpIsSystemWidget;
          _item.infoName = _tmpInfoName;
          _item.notiColor = _tmpNotiColor;
          _item.color = _tmpColor;
          _item.colorPos = _tmpColorPos;
          _item.isCurrentUser = _tmpIsCurrentUser;
          _item.widgetWidthDp = _tmpWidgetWidthDp;
          _item.widgetHeightDp = _tmpWidgetHeightDp;
          _item.pageNo = _tmpPageNo;
          _item.rename = _tmpRename;
          _item.isResizeEnabled = _tmpIsResizeEnabled;
          _result.add(_item);
        }
        // When no row matches, the list returned here is empty.
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or a row
        // read throws. The exception still propagates to the caller.
        _stmt.close();
      }
    });
  }

  /**
   * Returns the rows whose pkg and type both equal the arguments. The result is a new list that is
   * never null and is empty when nothing matches.
   */
  @Override
  public List<DesktopItem> getAdItemByPkg(final String pkg, final String type) {
    // Here the placeholder order is pkg, then type, which matches the parameter order. This
    // differs from getAdsItem, so copying bind code between the two methods needs care.
    final String _sql = "SELECT * FROM ViewItemTable WHERE pkg = ? AND type = ?";
    // Runs synchronously on the caller's thread, read-only and outside any transaction, just like
    // getAdsItem.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null pkg binds SQL NULL and so matches nothing. Rows with a NULL pkg cannot be found
        // through this method.
        if (pkg == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pkg);
        }
        _argIndex = 2;
        // A null type likewise returns an empty list.
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        // Lookup is by name and throws if any of these columns is absent. This list must stay in
        // step with the DesktopItem fields assigned below.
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
        // There is no ORDER BY, so if more than one row matches the same pkg and type, their order
        // is unspecified.
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        while (_stmt.step()) {
          final DesktopItem _item;
          final int _tmpId;
          // Narrowing to int wraps values outside the int range, the same as in getAdsItem.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final int _tmpXP;
          _tmpXP = (int) (_stmt.getLong(_columnIndexOfXP));
          final int _tmpYP;
          _tmpYP = (int) (_stmt.getLong(_columnIndexOfYP));
          final int _tmpXL;
          _tmpXL = (int) (_stmt.getLong(_columnIndexOfXL));
          final int _tmpYL;
          _tmpYL = (int) (_stmt.getLong(_columnIndexOfYL));
          final String _tmpLabel;
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel);
          }
          final boolean _tmpIsSet;
          final int _tmp;
          // Any nonzero stored value becomes true.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSet));
          _tmpIsSet = _tmp != 0;
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final String _tmpPkg;
          if (_stmt.isNull(_columnIndexOfPkg)) {
            _tmpPkg = null;
          } else {
            _tmpPkg = _stmt.getText(_columnIndexOfPkg);
          }
          final int _tmpWidgetId;
          _tmpWidgetId = (int) (_stmt.getLong(_columnIndexOfWidgetId));
          final boolean _tmpUseMask;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfUseMask));
          _tmpUseMask = _tmp_1 != 0;
          final String _tmpParentFolder;
          if (_stmt.isNull(_columnIndexOfParentFolder)) {
            _tmpParentFolder = null;
          } else {
            _tmpParentFolder = _stmt.getText(_columnIndexOfParentFolder);
          }
          final String _tmpResIdName;
          if (_stmt.isNull(_columnIndexOfResIdName)) {
            _tmpResIdName = null;
          } else {
            _tmpResIdName = _stmt.getText(_columnIndexOfResIdName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final boolean _tmpUseTheme;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUseTheme));
          _tmpUseTheme = _tmp_2 != 0;
          final String _tmpThemePackage;
          if (_stmt.isNull(_columnIndexOfThemePackage)) {
            _tmpThemePackage = null;
          } else {
            _tmpThemePackage = _stmt.getText(_columnIndexOfThemePackage);
          }
          final String _tmpThemeResIdName;
          if (_stmt.isNull(_columnIndexOfThemeResIdName)) {
            _tmpThemeResIdName = null;
          } else {
            _tmpThemeResIdName = _stmt.getText(_columnIndexOfThemeResIdName);
          }
          final String _tmpTime;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _stmt.getText(_columnIndexOfTime);
          }
          final int _tmpNoti_count;
          // A NULL count reads as 0.
          _tmpNoti_count = (int) (_stmt.getLong(_columnIndexOfNotiCount));
          final int _tmpFolderIconIndex;
          _tmpFolderIconIndex = (int) (_stmt.getLong(_columnIndexOfFolderIconIndex));
          final boolean _tmpIsHidden;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _tmpIsHidden = _tmp_3 != 0;
          final boolean _tmpIsLocked;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocked));
          _tmpIsLocked = _tmp_4 != 0;
          final boolean _tmpIsSystemWidget;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsSystemWidget));
          _tmpIsSystemWidget = _tmp_5 != 0;
          final String _tmpInfoName;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _tmpInfoName = null;
          } else {
            _tmpInfoName = _stmt.getText(_columnIndexOfInfoName);
          }
          final int _tmpNotiColor;
          _tmpNotiColor = (int) (_stmt.getLong(_columnIndexOfNotiColor));
          final String _tmpColor;
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor);
          }
          final int _tmpColorPos;
          _tmpColorPos = (int) (_stmt.getLong(_columnIndexOfColorPos));
          final boolean _tmpIsCurrentUser;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          _tmpIsCurrentUser = _tmp_6 != 0;
          final int _tmpWidgetWidthDp;
          _tmpWidgetWidthDp = (int) (_stmt.getLong(_columnIndexOfWidgetWidthDp));
          final int _tmpWidgetHeightDp;
          _tmpWidgetHeightDp = (int) (_stmt.getLong(_columnIndexOfWidgetHeightDp));
          final int _tmpPageNo;
          _tmpPageNo = (int) (_stmt.getLong(_columnIndexOfPageNo));
          final String _tmpRename;
          if (_stmt.isNull(_columnIndexOfRename)) {
            _tmpRename = null;
          } else {
            _tmpRename = _stmt.getText(_columnIndexOfRename);
          }
          final boolean _tmpIsResizeEnabled;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsResizeEnabled));
          _tmpIsResizeEnabled = _tmp_7 != 0;
          // Each row produces a fresh DesktopItem, so no instance is shared between rows or
          // between calls.
          _item = new DesktopItem();
          _item.id = _tmpId;
          _item.userId = _tmpUserId;
          _item.xP = _tmpXP;
          _item.yP = _tmpYP;
          _item.xL = _tmpXL;
          _item.yL = _tmpYL;
          _item.label = _tmpLabel;
          _item.isSet = _tmpIsSet;
          _item.type = _tmpType;
          _item.pkg = _tmpPkg;
          _item.widgetId = _tmpWidgetId;
          _item.useMask = _tmpUseMask;
          _item.parentFolder = _tmpParentFolder;
          _item.resIdName = _tmpResIdName;
          _item.url = _tmpUrl;
          _item.useTheme = _tmpUseTheme;
          _item.themePackage = _tmpThemePackage;
          _item.themeResIdName = _tmpThemeResIdName;
          _item.time = _tmpTime;
          _item.noti_count = _tmpNoti_count;
          _item.folderIconIndex = _tmpFolderIconIndex;
          _item.isHidden = _tmpIsHidden;
          _item.isLocked = _tmpIsLocked;
          _item.isSystemWidget = _tmpIsSystemWidget;
          _item.infoName = _tmpInfoName;
          _item.notiColor = _tmpNotiColor;
          _item.color = _tmpColor;
          _item.colorPos = _tmpColorPos;
          _item.isCurrentUser = _tmpIsCurrentUser;
          _item.widgetWidthDp = _tmpWidgetWidthDp;
          _item.widgetHeightDp = _tmpWidgetHeightDp;
          _item.pageNo = _tmpPageNo;
          _item.rename = _tmpRename;
          _item.isResizeEnabled = _tmpIsResizeEnabled;
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed on both the normal and the exceptional path. The result list
        // holds plain objects, so it stays valid after the close.
        _stmt.close();
      }
    });
  }

  // Returns every item whose parentFolder equals the argument, lowest id first. The result is
  // never null, and a folder with no rows gives an empty list. A null argument is bound as SQL
  // NULL, and "parentFolder = NULL" is never true, so null also yields an empty list rather than
  // the items without a folder.
  @Override
  public List<DesktopItem> getAllDataAsc(String parentFolder) {
    final String _sql = "SELECT * FROM ViewItemTable WHERE parentFolder = ? ORDER BY id ASC";
    // The flags mark the work as read-only and not wrapped in a transaction. The lambda runs on
    // the calling thread and blocks until every row is mapped, so the whole result sits in memory
    // at once.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SQLite parameters are 1-based, so the single "?" is index 1.
        int _argIndex = 1;
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
        }
        // Column positions are looked up once, before any row is stepped, and reused for every
        // row. Because the query selects "*", a rename or removal of any of these columns makes
        // this throw before any rows are read, instead of silently leaving a field at its default.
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
        // Rows are appended in the order SQLite returns them, so the list keeps the ORDER BY id
        // ASC sequence.
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        while (_stmt.step()) {
          final DesktopItem _item;
          _item = new DesktopItem();
          // Integer columns are read as 64-bit values and narrowed with a cast, which keeps only
          // the low 32 bits. For example, 4294967297 becomes 1 and 2147483648 becomes -2147483648.
          // Every int field below follows this rule. None of them checks for NULL, so a NULL in
          // one of these columns reads as 0.
          _item.id = (int) (_stmt.getLong(_columnIndexOfId));
          // Text columns are checked for NULL first, so a missing value stays null on the item
          // rather than becoming an empty string.
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.xP = (int) (_stmt.getLong(_columnIndexOfXP));
          _item.yP = (int) (_stmt.getLong(_columnIndexOfYP));
          _item.xL = (int) (_stmt.getLong(_columnIndexOfXL));
          _item.yL = (int) (_stmt.getLong(_columnIndexOfYL));
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _item.label = null;
          } else {
            _item.label = _stmt.getText(_columnIndexOfLabel);
          }
          // Booleans are stored as integers: any value that is nonzero after the cast reads as
          // true, and 0 reads as false. Because the narrowing happens first, a stored 4294967296
          // has low 32 bits of 0 and reads as false, while 2 or -1 read as true. The other boolean
          // flags below use the same conversion.
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSet));
          _item.isSet = _tmp != 0;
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
          _item.widgetId = (int) (_stmt.getLong(_columnIndexOfWidgetId));
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfUseMask));
          _item.useMask = _tmp_1 != 0;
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
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUseTheme));
          _item.useTheme = _tmp_2 != 0;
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
          // noti_count is the only column whose name differs from the Java-style names of the
          // others; the field keeps the same underscore spelling.
          _item.noti_count = (int) (_stmt.getLong(_columnIndexOfNotiCount));
          _item.folderIconIndex = (int) (_stmt.getLong(_columnIndexOfFolderIconIndex));
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _item.isHidden = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocked));
          _item.isLocked = _tmp_4 != 0;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsSystemWidget));
          _item.isSystemWidget = _tmp_5 != 0;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _item.infoName = null;
          } else {
            _item.infoName = _stmt.getText(_columnIndexOfInfoName);
          }
          _item.notiColor = (int) (_stmt.getLong(_columnIndexOfNotiColor));
          if (_stmt.isNull(_columnIndexOfColor)) {
            _item.color = null;
          } else {
            _item.color = _stmt.getText(_columnIndexOfColor);
          }
          _item.colorPos = (int) (_stmt.getLong(_columnIndexOfColorPos));
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          _item.isCurrentUser = _tmp_6 != 0;
          _item.widgetWidthDp = (int) (_stmt.getLong(_columnIndexOfWidgetWidthDp));
          _item.widgetHeightDp = (int) (_stmt.getLong(_columnIndexOfWidgetHeightDp));
          _item.pageNo = (int) (_stmt.getLong(_columnIndexOfPageNo));
          if (_stmt.isNull(_columnIndexOfRename)) {
            _item.rename = null;
          } else {
            _item.rename = _stmt.getText(_columnIndexOfRename);
          }
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsResizeEnabled));
          _item.isResizeEnabled = _tmp_7 != 0;
          // A fresh DesktopItem is built for each row, so no instance is shared between list
          // entries.
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Same query and mapping as getAllDataAsc, but with highest id first. The same rules apply: a
  // null or unmatched parentFolder gives an empty list, and int and boolean columns are narrowed
  // in the same way. Any change to the column mapping must be made in both methods, or the two
  // orders will yield differently populated items.
  @Override
  public List<DesktopItem> getAllDataDesc(String parentFolder) {
    final String _sql = "SELECT * FROM ViewItemTable WHERE parentFolder = ? ORDER BY id DESC";
    // Read-only, no transaction, blocking on the caller, exactly as in the ascending query.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
        }
        // Column positions are resolved once per query. A missing column throws here before any
        // row is read.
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
        // The list keeps SQLite's ORDER BY id DESC sequence, so the first element has the largest
        // id.
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        while (_stmt.step()) {
          final DesktopItem _item;
          _item = new DesktopItem();
          // Narrowing cast, as in the ascending query: 4294967297 becomes 1, and a NULL reads as
          // 0.
          _item.id = (int) (_stmt.getLong(_columnIndexOfId));
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.xP = (int) (_stmt.getLong(_columnIndexOfXP));
          _item.yP = (int) (_stmt.getLong(_columnIndexOfYP));
          _item.xL = (int) (_stmt.getLong(_columnIndexOfXL));
          _item.yL = (int) (_stmt.getLong(_columnIndexOfYL));
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _item.label = null;
          } else {
            _item.label = _stmt.getText(_columnIndexOfLabel);
          }
          // Nonzero after narrowing reads as true. For example, 1 reads as true and 4294967296
          // reads as false.
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSet));
          _item.isSet = _tmp != 0;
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
          _item.widgetId = (int) (_stmt.getLong(_columnIndexOfWidgetId));
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfUseMask));
          _item.useMask = _tmp_1 != 0;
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
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUseTheme));
          _item.useTheme = _tmp_2 != 0;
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
          _item.noti_count = (int) (_stmt.getLong(_columnIndexOfNotiCount));
          _item.folderIconIndex = (int) (_stmt.getLong(_columnIndexOfFolderIconIndex));
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _item.isHidden = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocked));
          _item.isLocked = _tmp_4 != 0;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsSystemWidget));
          _item.isSystemWidget = _tmp_5 != 0;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _item.infoName = null;
          } else {
            _item.infoName = _stmt.getText(_columnIndexOfInfoName);
          }
          _item.notiColor = (int) (_stmt.getLong(_columnIndexOfNotiColor));
          if (_stmt.isNull(_columnIndexOfColor)) {
            _item.color = null;
          } else {
            _item.color = _stmt.getText(_columnIndexOfColor);
          }
          _item.colorPos = (int) (_stmt.getLong(_columnIndexOfColorPos));
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          _item.isCurrentUser = _tmp_6 != 0;
          _item.widgetWidthDp = (int) (_stmt.getLong(_columnIndexOfWidgetWidthDp));
          _item.widgetHeightDp = (int) (_stmt.getLong(_columnIndexOfWidgetHeightDp));
          _item.pageNo = (int) (_stmt.getLong(_columnIndexOfPageNo));
          if (_stmt.isNull(_columnIndexOfRename)) {
            _item.rename = null;
          } else {
            _item.rename = _stmt.getText(_columnIndexOfRename);
          }
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsResizeEnabled));
          _item.isResizeEnabled = _tmp_7 != 0;
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<DesktopItem> getAllItems() {
    final String _sql = "SELECT * FROM ViewItemTable";
    // Runs the block synchronously on the calling thread. The flags ask for a read-only connection
    // with no surrounding transaction, so the read does not take part in a transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The statement is closed in the finally block, so it is released even when a column lookup
      // or a row read throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are looked up by name once, before any row is read, so the query does
        // not rely on the column order of "SELECT *". Each lookup throws if its column is missing
        // from the result, so renaming a column in the table fails the whole call before any item
        // is built.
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
        // With no matching rows, this empty list is returned as is; the method never returns null.
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        // Each call to step moves to the next row and returns false after the last one, so one
        // DesktopItem is built per row. Without ORDER BY, the list order is whatever SQLite
        // returns.
        while (_stmt.step()) {
          final DesktopItem _item;
          _item = new DesktopItem();
          // Integer columns are read as long and narrowed with an int cast. A stored value outside
          // the int range wraps; for example, 4294967297 becomes 1.
          _item.id = (int) (_stmt.getLong(_columnIndexOfId));
          // Text columns are checked for NULL so the field keeps null rather than getting a
          // converted value. Integer and flag columns have no such check, and SQLite returns 0 for
          // a NULL integer, so a NULL there reads as 0 or false.
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.xP = (int) (_stmt.getLong(_columnIndexOfXP));
          _item.yP = (int) (_stmt.getLong(_columnIndexOfYP));
          _item.xL = (int) (_stmt.getLong(_columnIndexOfXL));
          _item.yL = (int) (_stmt.getLong(_columnIndexOfYL));
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _item.label = null;
          } else {
            _item.label = _stmt.getText(_columnIndexOfLabel);
          }
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSet));
          // A flag is true for any nonzero value, not only 1. For example, a stored 2 or -1 gives
          // true, and only 0 or NULL gives false.
          _item.isSet = _tmp != 0;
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
          _item.widgetId = (int) (_stmt.getLong(_columnIndexOfWidgetId));
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfUseMask));
          _item.useMask = _tmp_1 != 0;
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
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUseTheme));
          _item.useTheme = _tmp_2 != 0;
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
          // The field name noti_count differs from the camel-case pattern of the other columns.
          // The column name in the query must match it exactly, because the lookup above is by
          // exact name.
          _item.noti_count = (int) (_stmt.getLong(_columnIndexOfNotiCount));
          _item.folderIconIndex = (int) (_stmt.getLong(_columnIndexOfFolderIconIndex));
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _item.isHidden = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocked));
          _item.isLocked = _tmp_4 != 0;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsSystemWidget));
          _item.isSystemWidget = _tmp_5 != 0;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _item.infoName = null;
          } else {
            _item.infoName = _stmt.getText(_columnIndexOfInfoName);
          }
          _item.notiColor = (int) (_stmt.getLong(_columnIndexOfNotiColor));
          if (_stmt.isNull(_columnIndexOfColor)) {
            _item.color = null;
          } else {
            _item.color = _stmt.getText(_columnIndexOfColor);
          }
          _item.colorPos = (int) (_stmt.getLong(_columnIndexOfColorPos));
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          _item.isCurrentUser = _tmp_6 != 0;
          _item.widgetWidthDp = (int) (_stmt.getLong(_columnIndexOfWidgetWidthDp));
          _item.widgetHeightDp = (int) (_stmt.getLong(_columnIndexOfWidgetHeightDp));
          _item.pageNo = (int) (_stmt.getLong(_columnIndexOfPageNo));
          if (_stmt.isNull(_columnIndexOfRename)) {
            _item.rename = null;
          } else {
            _item.rename = _stmt.getText(_columnIndexOfRename);
          }
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsResizeEnabled));
          _item.isResizeEnabled = _tmp_7 != 0;
          _result.add(_item);
        }
        // Returned from inside try, so close still runs in finally before the list reaches the
        // caller.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<DesktopItem> getAllPageDataAsc(final String parentFolder, final int pageNo) {
    // Rows on one page inside one folder, ordered by id ascending, so a caller gets the same order
    // on every read. Rows whose parentFolder is NULL are never matched, because in SQL "= NULL" is
    // never true.
    final String _sql = "SELECT * FROM ViewItemTable WHERE parentFolder = ? AND pageNo = ? ORDER BY id ASC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Bind positions start at 1 and follow the order of the ? placeholders: first
        // parentFolder, then pageNo.
        int _argIndex = 1;
        // A null argument is bound as SQL NULL. With the "=" comparison above, that matches no
        // row, so the call returns an empty list instead of items with no folder.
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
        }
        _argIndex = 2;
        // pageNo is widened to long for binding. Any int value fits, and it is compared against
        // the stored pageNo column.
        _stmt.bindLong(_argIndex, pageNo);
        // This uses the same by-name column lookup as getAllItems. A column missing from the table
        // throws here, after the arguments are bound and before any row is read.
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
        // Empty when no row has this folder and page; the method never returns null.
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        while (_stmt.step()) {
          final DesktopItem _item;
          _item = new DesktopItem();
          // This row mapping matches getAllItems field for field. A change to one loop has to be
          // made in the other, or the two methods give different objects for the same row.
          _item.id = (int) (_stmt.getLong(_columnIndexOfId));
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.xP = (int) (_stmt.getLong(_columnIndexOfXP));
          _item.yP = (int) (_stmt.getLong(_columnIndexOfYP));
          _item.xL = (int) (_stmt.getLong(_columnIndexOfXL));
          _item.yL = (int) (_stmt.getLong(_columnIndexOfYL));
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _item.label = null;
          } else {
            _item.label = _stmt.getText(_columnIndexOfLabel);
          }
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSet));
          _item.isSet = _tmp != 0;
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
          _item.widgetId = (int) (_stmt.getLong(_columnIndexOfWidgetId));
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfUseMask));
          _item.useMask = _tmp_1 != 0;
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
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUseTheme));
          _item.useTheme = _tmp_2 != 0;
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
          _item.noti_count = (int) (_stmt.getLong(_columnIndexOfNotiCount));
          _item.folderIconIndex = (int) (_stmt.getLong(_columnIndexOfFolderIconIndex));
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _item.isHidden = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocked));
          _item.isLocked = _tmp_4 != 0;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsSystemWidget));
          _item.isSystemWidget = _tmp_5 != 0;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _item.infoName = null;
          } else {
            _item.infoName = _stmt.getText(_columnIndexOfInfoName);
          }
          _item.notiColor = (int) (_stmt.getLong(_columnIndexOfNotiColor));
          if (_stmt.isNull(_columnIndexOfColor)) {
            _item.color = null;
          } else {
            _item.color = _stmt.getText(_columnIndexOfColor);
          }
          _item.colorPos = (int) (_stmt.getLong(_columnIndexOfColorPos));
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          _item.isCurrentUser = _tmp_6 != 0;
          _item.widgetWidthDp = (int) (_stmt.getLong(_columnIndexOfWidgetWidthDp));
          _item.widgetHeightDp = (int) (_stmt.getLong(_columnIndexOfWidgetHeightDp));
          // pageNo is read back from the row even though every row here equals the bound argument,
          // so the items carry the same field values as those from getAllItems.
          _item.pageNo = (int) (_stmt.getLong(_columnIndexOfPageNo));
          if (_stmt.isNull(_columnIndexOfRename)) {
            _item.rename = null;
          } else {
            _item.rename = _stmt.getText(_columnIndexOfRename);
          }
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsResizeEnabled));
          _item.isResizeEnabled = _tmp_7 != 0;
          _result.add(_item);
        }
        // Returned from inside try, so close in finally still releases the statement before the
        // list reaches the caller.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<DesktopItem> getAllPageDataByTypes(final String parentFolder, final int pageNo,
      final List<String> types) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT * FROM ViewItemTable WHERE parentFolder = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND pageNo = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND type IN (");
    // The number of placeholders must equal the number of values bound from index 3 onward. A null
    // list still gets one placeholder, which is bound to NULL further down.
    final int _inputSize = types == null ? 1 : types.size();
    // For example, types = ["app", "widget"] gives "type IN (?,?)". Those two values are bound at
    // indexes 3 and 4, after parentFolder at 1 and pageNo at 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY id ASC");
    // The SQL text depends on the list size, so it is rebuilt on every call instead of being held
    // as a constant.
    final String _sql = _stringBuilder.toString();
    // The arguments true, false open a read-only connection without a transaction. The call blocks
    // until the rows are read.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null parentFolder is bound as SQL NULL. Under SQL rules, "parentFolder = NULL" is
        // never true, so in that case no row matches.
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
        }
        // Positions are 1-based and fixed. parentFolder must stay at 1 and pageNo at 2, because
        // the types loop starts at 3.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, pageNo);
        _argIndex = 3;
        // With a null list, the single placeholder becomes "IN (NULL)". No type compares equal to
        // NULL, so the result is empty.
        if (types == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // Each element takes the next index. A null element matches no row, but it still uses up
          // its slot so the later indexes stay aligned.
          for (String _item : types) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        // Column positions are looked up by name once, before the row loop. The lookup throws if
        // the result set has no column with that name, so renaming a column in the table or the
        // entity breaks the read here.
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
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        // step() moves to the next row and returns false after the last one. Each row produces one
        // new DesktopItem.
        while (_stmt.step()) {
          final DesktopItem _item_1;
          _item_1 = new DesktopItem();
          // Integer columns are read as long and cast to int. Values outside the int range keep
          // only their low 32 bits.
          _item_1.id = (int) (_stmt.getLong(_columnIndexOfId));
          // Text columns keep SQL NULL as a Java null rather than an empty string.
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item_1.userId = null;
          } else {
            _item_1.userId = _stmt.getText(_columnIndexOfUserId);
          }
          _item_1.xP = (int) (_stmt.getLong(_columnIndexOfXP));
          _item_1.yP = (int) (_stmt.getLong(_columnIndexOfYP));
          _item_1.xL = (int) (_stmt.getLong(_columnIndexOfXL));
          _item_1.yL = (int) (_stmt.getLong(_columnIndexOfYL));
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _item_1.label = null;
          } else {
            _item_1.label = _stmt.getText(_columnIndexOfLabel);
          }
          final int _tmp;
          // Flag columns are stored as integers. Any nonzero value reads as true, and 0 or NULL
          // reads as false, because getLong returns 0 for NULL.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSet));
          _item_1.isSet = _tmp != 0;
          if (_stmt.isNull(_columnIndexOfType)) {
            _item_1.type = null;
          } else {
            _item_1.type = _stmt.getText(_columnIndexOfType);
          }
          if (_stmt.isNull(_columnIndexOfPkg)) {
            _item_1.pkg = null;
          } else {
            _item_1.pkg = _stmt.getText(_columnIndexOfPkg);
          }
          // NULL in an integer column reads as 0, so a missing value and a stored 0 cannot be told
          // apart.
          _item_1.widgetId = (int) (_stmt.getLong(_columnIndexOfWidgetId));
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfUseMask));
          _item_1.useMask = _tmp_1 != 0;
          if (_stmt.isNull(_columnIndexOfParentFolder)) {
            _item_1.parentFolder = null;
          } else {
            _item_1.parentFolder = _stmt.getText(_columnIndexOfParentFolder);
          }
          if (_stmt.isNull(_columnIndexOfResIdName)) {
            _item_1.resIdName = null;
          } else {
            _item_1.resIdName = _stmt.getText(_columnIndexOfResIdName);
          }
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _item_1.url = null;
          } else {
            _item_1.url = _stmt.getText(_columnIndexOfUrl);
          }
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUseTheme));
          _item_1.useTheme = _tmp_2 != 0;
          if (_stmt.isNull(_columnIndexOfThemePackage)) {
            _item_1.themePackage = null;
          } else {
            _item_1.themePackage = _stmt.getText(_columnIndexOfThemePackage);
          }
          if (_stmt.isNull(_columnIndexOfThemeResIdName)) {
            _item_1.themeResIdName = null;
          } else {
            _item_1.themeResIdName = _stmt.getText(_columnIndexOfThemeResIdName);
          }
          if (_stmt.isNull(_columnIndexOfTime)) {
            _item_1.time = null;
          } else {
            _item_1.time = _stmt.getText(_columnIndexOfTime);
          }
          // The column name noti_count differs from the lookup constant's name, but it matches the
          // field name. The string passed to getColumnIndexOrThrow is the one that must match the
          // table.
          _item_1.noti_count = (int) (_stmt.getLong(_columnIndexOfNotiCount));
          _item_1.folderIconIndex = (int) (_stmt.getLong(_columnIndexOfFolderIconIndex));
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _item_1.isHidden = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocked));
          _item_1.isLocked = _tmp_4 != 0;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsSystemWidget));
          _item_1.isSystemWidget = _tmp_5 != 0;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _item_1.infoName = null;
          } else {
            _item_1.infoName = _stmt.getText(_columnIndexOfInfoName);
          }
          _item_1.notiColor = (int) (_stmt.getLong(_columnIndexOfNotiColor));
          if (_stmt.isNull(_columnIndexOfColor)) {
            _item_1.color = null;
          } else {
            _item_1.color = _stmt.getText(_columnIndexOfColor);
          }
          _item_1.colorPos = (int) (_stmt.getLong(_columnIndexOfColorPos));
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          _item_1.isCurrentUser = _tmp_6 != 0;
          _item_1.widgetWidthDp = (int) (_stmt.getLong(_columnIndexOfWidgetWidthDp));
          _item_1.widgetHeightDp = (int) (_stmt.getLong(_columnIndexOfWidgetHeightDp));
          _item_1.pageNo = (int) (_stmt.getLong(_columnIndexOfPageNo));
          if (_stmt.isNull(_columnIndexOfRename)) {
            _item_1.rename = null;
          } else {
            _item_1.rename = _stmt.getText(_columnIndexOfRename);
          }
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsResizeEnabled));
          _item_1.isResizeEnabled = _tmp_7 != 0;
          // Rows are added in the order the query returns them, which is the ORDER BY id order.
          _result.add(_item_1);
        }
        return _result;
      } finally {
        // The statement is closed even when binding or reading throws, so a failed query does not
        // leave it open on the connection.
        _stmt.close();
      }
    });
  }

  @Override
  public List<DesktopItem> getAllPageDataDesc(final String parentFolder, final int pageNo) {
    // The SQL has a fixed shape with two parameters, so it can be a constant string.
    final String _sql = "SELECT * FROM ViewItemTable WHERE parentFolder = ? AND pageNo = ? ORDER BY id DESC";
    // Read-only and outside a transaction, the same as getAllPageDataByTypes.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // As in getAllPageDataByTypes, a null parentFolder compares against NULL, so this call
        // returns an empty list.
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
        }
        _argIndex = 2;
        // pageNo is bound at index 2 and matches the stored integer exactly.
        _stmt.bindLong(_argIndex, pageNo);
        // These names must stay in line with the table columns. Any column missing from the result
        // throws before the first row is read.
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
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        // The rows arrive in descending id order, and the list keeps that order.
        while (_stmt.step()) {
          final DesktopItem _item;
          _item = new DesktopItem();
          // The id is narrowed from long to int, in the same way as in the ascending query.
          _item.id = (int) (_stmt.getLong(_columnIndexOfId));
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.xP = (int) (_stmt.getLong(_columnIndexOfXP));
          _item.yP = (int) (_stmt.getLong(_columnIndexOfYP));
          _item.xL = (int) (_stmt.getLong(_columnIndexOfXL));
          _item.yL = (int) (_stmt.getLong(_columnIndexOfYL));
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _item.label = null;
          } else {
            _item.label = _stmt.getText(_columnIndexOfLabel);
          }
          final int _tmp;
          // Same flag rule as in getAllPageDataByTypes: nonzero is true, and 0 or NULL is false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSet));
          _item.isSet = _tmp != 0;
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
          _item.widgetId = (int) (_stmt.getLong(_columnIndexOfWidgetId));
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfUseMask));
          _item.useMask = _tmp_1 != 0;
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
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUseTheme));
          _item.useTheme = _tmp_2 != 0;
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
          _item.noti_count = (int) (_stmt.getLong(_columnIndexOfNotiCount));
          _item.folderIconIndex = (int) (_stmt.getLong(_columnIndexOfFolderIconIndex));
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _item.isHidden = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocked));
          _item.isLocked = _tmp_4 != 0;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsSystemWidget));
          _item.isSystemWidget = _tmp_5 != 0;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _item.infoName = null;
          } else {
            _item.infoName = _stmt.getText(_columnIndexOfInfoName);
          }
          _item.notiColor = (int) (_stmt.getLong(_columnIndexOfNotiColor));
          if (_stmt.isNull(_columnIndexOfColor)) {
            _item.color = null;
          } else {
            _item.color = _stmt.getText(_columnIndexOfColor);
          }
          _item.colorPos = (int) (_stmt.getLong(_columnIndexOfColorPos));
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          _item.isCurrentUser = _tmp_6 != 0;
          _item.widgetWidthDp = (int) (_stmt.getLong(_columnIndexOfWidgetWidthDp));
          _item.widgetHeightDp = (int) (_stmt.getLong(_columnIndexOfWidgetHeightDp));
          _item.pageNo = (int) (_stmt.getLong(_columnIndexOfPageNo));
          if (_stmt.isNull(_columnIndexOfRename)) {
            _item.rename = null;
          } else {
            _item.rename = _stmt.getText(_columnIndexOfRename);
          }
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsResizeEnabled));
          _item.isResizeEnabled = _tmp_7 != 0;
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed on every exit path, including a failed column lookup.
        _stmt.close();
      }
    });
  }

  @Override
  public List<DesktopItem> getEmptySlots(final String parentFolder, final int pageNo, final String type) {
    // The placeholders are bound by position, not by parameter order: type is bound to 1,
    // parentFolder to 2 and pageNo to 3, so reordering the WHERE clause requires reordering the
    // bind calls with it.
    final String _sql = "SELECT * FROM ViewItemTable WHERE type = ? AND parentFolder = ? AND pageNo = ?";
    // Runs the query on the calling thread and blocks until it finishes; the first flag marks it
    // read-only and the second means it is not wrapped in a transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null argument is bound as SQL NULL, and "type = NULL" is never true in SQLite, so a
        // null type returns an empty list rather than rows whose type is null.
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        _argIndex = 2;
        // The same NULL rule applies here: passing a null parentFolder never matches top-level
        // rows stored with a null parentFolder; callers wanting those need an "IS NULL" query
        // instead.
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
        }
        _argIndex = 3;
        // pageNo is bound as a 64-bit integer, so any int page number, negative ones included, is
        // compared exactly.
        _stmt.bindLong(_argIndex, pageNo);
        // Column positions are looked up by name once per query, so the row loop does not depend
        // on the column order of "SELECT *"; a column dropped or renamed in the table makes this
        // throw before any row is read.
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
        // The table column is named noti_count, not notiCount; the string here must follow the
        // table, not the field name.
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
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        // Each step yields one row; with no matching row the loop never runs and an empty list is
        // returned rather than null.
        while (_stmt.step()) {
          final DesktopItem _item;
          _item = new DesktopItem();
          final int _tmpId;
          // Integer columns are read as 64-bit and narrowed to int, so a stored value outside the
          // int range wraps; for example 4294967297 becomes 1.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.id = _tmpId;
          // Text columns are checked for NULL first and copied as null, while integer columns are
          // read without that check, so a NULL integer arrives as 0 and a NULL flag as false.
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
          // Flags are stored as integers and any nonzero value counts as true, so 2 or -1 reads
          // back the same as 1.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSet));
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
        // Closing in finally releases the prepared statement even when binding, a missing column
        // or a row read throws.
        _stmt.close();
      }
    });
  }

  @Override
  public List<DesktopItem> getFolderByLabel(final String label, final String type) {
    // Label is bound to 1 and type to 2, matching the order in the WHERE clause.
    final String _sql = "SELECT * FROM ViewItemTable WHERE label = ? AND type = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null label binds SQL NULL, which never compares equal, so unlabeled rows cannot be
        // found through this method and the result is empty.
        if (label == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, label);
        }
        _argIndex = 2;
        // A null type likewise yields an empty list.
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        // This mapping must stay in step with the one in getEmptySlots; a column added to the
        // table has to be read in both places or it will be left at its default in one of them.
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
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        while (_stmt.step()) {
          final DesktopItem _item;
          _item = new DesktopItem();
          final int _tmpId;
          // Ids are narrowed from 64 to 32 bits here too, so an id above the int range would not
          // match the stored row when written back.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.id = _tmpId;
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
        // Released in finally for the same reason as above, so a failed read does not leave the
        // statement open on the connection.
        _stmt.close();
      }
    });
  }


  @Override
  public List<DesktopItem> getGridDataAsc(final String parentFolder, final int limit,
      final int pageNo) {
    final String _sql = "SELECT * FROM ViewItemTable WHERE parentFolder = ? AND pageNo = ? ORDER BY id ASC LIMIT ?";
    // The arguments say the work is read-only and runs outside a transaction. The call blocks the
    // calling thread until the lambda returns its list.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Null is bound as SQL NULL. In SQL, "parentFolder = NULL" is never true, so a null
        // parentFolder returns an empty list rather than the rows whose parentFolder is NULL.
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, pageNo);
        _argIndex = 3;
        // SQLite applies LIMIT after ORDER BY, so this keeps the lowest ids on the page. A limit
        // of 0 returns no rows, and a negative limit means no limit in SQLite, so the whole page
        // comes back.
        _stmt.bindLong(_argIndex, limit);
        // Column positions are looked up by name once, before the loop, so each row is read by
        // index. If the table lacks any named column, the lookup throws before any row is read and
        // the finally block still closes the statement.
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
        // The list is created before stepping, so a query that matches no rows returns an empty
        // list, never null.
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        while (_stmt.step()) {
          final DesktopItem _item;
          _item = new DesktopItem();
          final int _tmpId;
          // SQLite stores integers as 64-bit values, and the cast keeps only the low 32 bits. For
          // example, 4294967297 is read as 1, so ids and coordinates must stay within int range.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.id = _tmpId;
          // Text columns are checked for NULL so that the field holds null rather than a converted
          // value. Integer and flag columns below have no such check, and SQLite returns 0 for a
          // NULL read as a long.
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.xP = (int) (_stmt.getLong(_columnIndexOfXP));
          _item.yP = (int) (_stmt.getLong(_columnIndexOfYP));
          _item.xL = (int) (_stmt.getLong(_columnIndexOfXL));
          _item.yL = (int) (_stmt.getLong(_columnIndexOfYL));
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _item.label = null;
          } else {
            _item.label = _stmt.getText(_columnIndexOfLabel);
          }
          final boolean _tmpIsSet;
          // Any non-zero value counts as true, so 1 and 2 both give true. The cast to int comes
          // first, so a stored 4294967296 becomes 0 and reads as false. The same rule applies to
          // every boolean column below.
          _tmpIsSet = (int) (_stmt.getLong(_columnIndexOfIsSet)) != 0;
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
          _item.widgetId = (int) (_stmt.getLong(_columnIndexOfWidgetId));
          final boolean _tmpUseMask;
          _tmpUseMask = (int) (_stmt.getLong(_columnIndexOfUseMask)) != 0;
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
          _tmpUseTheme = (int) (_stmt.getLong(_columnIndexOfUseTheme)) != 0;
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
          // A NULL count reads as 0 here, so a missing value cannot be told apart from a real
          // zero.
          _item.noti_count = (int) (_stmt.getLong(_columnIndexOfNotiCount));
          _item.folderIconIndex = (int) (_stmt.getLong(_columnIndexOfFolderIconIndex));
          final boolean _tmpIsHidden;
          _tmpIsHidden = (int) (_stmt.getLong(_columnIndexOfIsHidden)) != 0;
          _item.isHidden = _tmpIsHidden;
          final boolean _tmpIsLocked;
          _tmpIsLocked = (int) (_stmt.getLong(_columnIndexOfIsLocked)) != 0;
          _item.isLocked = _tmpIsLocked;
          final boolean _tmpIsSystemWidget;
          _tmpIsSystemWidget = (int) (_stmt.getLong(_columnIndexOfIsSystemWidget)) != 0;
          _item.isSystemWidget = _tmpIsSystemWidget;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _item.infoName = null;
          } else {
            _item.infoName = _stmt.getText(_columnIndexOfInfoName);
          }
          _item.notiColor = (int) (_stmt.getLong(_columnIndexOfNotiColor));
          if (_stmt.isNull(_columnIndexOfColor)) {
            _item.color = null;
          } else {
            _item.color = _stmt.getText(_columnIndexOfColor);
          }
          _item.colorPos = (int) (_stmt.getLong(_columnIndexOfColorPos));
          final boolean _tmpIsCurrentUser;
          _tmpIsCurrentUser = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser)) != 0;
          _item.isCurrentUser = _tmpIsCurrentUser;
          _item.widgetWidthDp = (int) (_stmt.getLong(_columnIndexOfWidgetWidthDp));
          _item.widgetHeightDp = (int) (_stmt.getLong(_columnIndexOfWidgetHeightDp));
          // The stored pageNo is read back as stored. Every returned row matched the bound pageNo,
          // so it equals the argument unless the stored value is outside int range.
          _item.pageNo = (int) (_stmt.getLong(_columnIndexOfPageNo));
          if (_stmt.isNull(_columnIndexOfRename)) {
            _item.rename = null;
          } else {
            _item.rename = _stmt.getText(_columnIndexOfRename);
          }
          final boolean _tmpIsResizeEnabled;
          _tmpIsResizeEnabled = (int) (_stmt.getLong(_columnIndexOfIsResizeEnabled)) != 0;
          _item.isResizeEnabled = _tmpIsResizeEnabled;
          // Rows are added in the order the cursor gives them, which is ascending id for this
          // query.
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed on every path, including a thrown mapping error, so the prepared
        // statement is not left open on the connection.
        _stmt.close();
      }
    });
  }

  @Override
  public List<DesktopItem> getGridDataDesc(final String parentFolder, final int limit,
      final int pageNo) {
    final String _sql = "SELECT * FROM ViewItemTable WHERE parentFolder = ? AND pageNo = ? ORDER BY id DESC LIMIT ? ";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // As in the ascending query, a null parentFolder matches no row, and the result is an
        // empty list.
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, pageNo);
        _argIndex = 3;
        // The limit is applied after the descending sort. For example, with ids 1 to 10 on a page
        // and a limit of 3, this returns 10, 9 and 8. A negative limit returns every row on the
        // page, newest first.
        _stmt.bindLong(_argIndex, limit);
        // Indexes are resolved by column name rather than by position in "SELECT *", so a
        // reordering of the table's columns does not change the mapping. A missing column throws
        // here.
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
        // An empty list, never null, when nothing matches.
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        while (_stmt.step()) {
          final DesktopItem _item;
          _item = new DesktopItem();
          final int _tmpId;
          // The narrowing cast keeps only the low 32 bits of the stored value, as in the ascending
          // query.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.id = _tmpId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.xP = (int) (_stmt.getLong(_columnIndexOfXP));
          _item.yP = (int) (_stmt.getLong(_columnIndexOfYP));
          _item.xL = (int) (_stmt.getLong(_columnIndexOfXL));
          _item.yL = (int) (_stmt.getLong(_columnIndexOfYL));
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _item.label = null;
          } else {
            _item.label = _stmt.getText(_columnIndexOfLabel);
          }
          final boolean _tmpIsSet;
          // Non-zero after the int cast means true, the same rule as the ascending query.
          _tmpIsSet = (int) (_stmt.getLong(_columnIndexOfIsSet)) != 0;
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
          _item.widgetId = (int) (_stmt.getLong(_columnIndexOfWidgetId));
          final boolean _tmpUseMask;
          _tmpUseMask = (int) (_stmt.getLong(_columnIndexOfUseMask)) != 0;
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
          _tmpUseTheme = (int) (_stmt.getLong(_columnIndexOfUseTheme)) != 0;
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
          _item.noti_count = (int) (_stmt.getLong(_columnIndexOfNotiCount));
          _item.folderIconIndex = (int) (_stmt.getLong(_columnIndexOfFolderIconIndex));
          final boolean _tmpIsHidden;
          _tmpIsHidden = (int) (_stmt.getLong(_columnIndexOfIsHidden)) != 0;
          _item.isHidden = _tmpIsHidden;
          final boolean _tmpIsLocked;
          _tmpIsLocked = (int) (_stmt.getLong(_columnIndexOfIsLocked)) != 0;
          _item.isLocked = _tmpIsLocked;
          final boolean _tmpIsSystemWidget;
          _tmpIsSystemWidget = (int) (_stmt.getLong(_columnIndexOfIsSystemWidget)) != 0;
          _item.isSystemWidget = _tmpIsSystemWidget;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _item.infoName = null;
          } else {
            _item.infoName = _stmt.getText(_columnIndexOfInfoName);
          }
          _item.notiColor = (int) (_stmt.getLong(_columnIndexOfNotiColor));
          if (_stmt.isNull(_columnIndexOfColor)) {
            _item.color = null;
          } else {
            _item.color = _stmt.getText(_columnIndexOfColor);
          }
          _item.colorPos = (int) (_stmt.getLong(_columnIndexOfColorPos));
          final boolean _tmpIsCurrentUser;
          _tmpIsCurrentUser = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser)) != 0;
          _item.isCurrentUser = _tmpIsCurrentUser;
          _item.widgetWidthDp = (int) (_stmt.getLong(_columnIndexOfWidgetWidthDp));
          _item.widgetHeightDp = (int) (_stmt.getLong(_columnIndexOfWidgetHeightDp));
          _item.pageNo = (int) (_stmt.getLong(_columnIndexOfPageNo));
          if (_stmt.isNull(_columnIndexOfRename)) {
            _item.rename = null;
          } else {
            _item.rename = _stmt.getText(_columnIndexOfRename);
          }
          final boolean _tmpIsResizeEnabled;
          _tmpIsResizeEnabled = (int) (_stmt.getLong(_columnIndexOfIsResizeEnabled)) != 0;
          _item.isResizeEnabled = _tmpIsResizeEnabled;
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closed in finally so that an exception during binding or mapping still releases the
        // statement.
        _stmt.close();
      }
    });
  }

  @Override
  public List<DesktopItem> getItemById(final int id) {
    final String _sql = "SELECT * FROM ViewItemTable WHERE id = ?";
    // Runs on a connection opened read-only and outside a transaction (the two flags after the
    // database), and blocks the calling thread until the lambda returns, so this must not be
    // called where blocking is not allowed.
    return DBUtil.performBlocking(__db, true, false, _connection -> {
      // The statement is prepared inside the lambda because it belongs to this connection; it must
      // not be kept past the finally block below.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // SQLite parameter indexes start at 1, not 0. The int id is widened to a long here, so any
        // int value binds exactly.
        _stmt.bindLong(_argIndex, id);
        // Column positions are looked up by name once, before the row loop. If the table lacks any
        // of these columns, the query fails here with an exception rather than yielding partly
        // filled items. SELECT * means a renamed or dropped column breaks this mapping.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfXP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "xP");
        final int _cursorIndexOfYP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "yP");
        final int _cursorIndexOfXL = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "xL");
        final int _cursorIndexOfYL = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "yL");
        final int _cursorIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
        final int _cursorIndexOfIsSet = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSet");
        final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _cursorIndexOfPkg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pkg");
        final int _cursorIndexOfWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetId");
        final int _cursorIndexOfUseMask = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useMask");
        final int _cursorIndexOfParentFolder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentFolder");
        final int _cursorIndexOfResIdName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resIdName");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _cursorIndexOfUseTheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useTheme");
        final int _cursorIndexOfThemePackage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themePackage");
        final int _cursorIndexOfThemeResIdName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeResIdName");
        final int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _cursorIndexOfNotiCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "noti_count");
        final int _cursorIndexOfFolderIconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folderIconIndex");
        final int _cursorIndexOfIsHidden = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHidden");
        final int _cursorIndexOfIsLocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocked");
        final int _cursorIndexOfIsSystemWidget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSystemWidget");
        final int _cursorIndexOfInfoName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "infoName");
        final int _cursorIndexOfNotiColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notiColor");
        final int _cursorIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
        final int _cursorIndexOfColorPos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "colorPos");
        final int _cursorIndexOfIsCurrentUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentUser");
        final int _cursorIndexOfWidgetWidthDp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetWidthDp");
        final int _cursorIndexOfWidgetHeightDp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetHeightDp");
        final int _cursorIndexOfPageNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pageNo");
        final int _cursorIndexOfRename = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rename");
        final int _cursorIndexOfIsResizeEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isResizeEnabled");
        // The list starts empty, so a missing id returns an empty list, never null. Nothing limits
        // the row count, so duplicate ids would each produce an item.
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        // step() returns false once the rows are exhausted; each true result positions the
        // statement on the next row, read below.
        while (_stmt.step()) {
          final DesktopItem _item;
          _item = new DesktopItem();
          // The long is narrowed to int: values outside the int range keep only their low 32 bits,
          // for example 4294967297 becomes 1. No null check is made, so a NULL id reads as 0.
          _item.id = (int) (_stmt.getLong(_cursorIndexOfId));
          // Text columns are checked for NULL first so a missing value stays null in the item
          // instead of becoming some non-null text.
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_cursorIndexOfUserId);
          }
          // The coordinate and size columns are read with no NULL check, so a NULL in any of them
          // arrives as 0, and values beyond the int range are truncated like the id above.
          _item.xP = (int) (_stmt.getLong(_cursorIndexOfXP));
          _item.yP = (int) (_stmt.getLong(_cursorIndexOfYP));
          _item.xL = (int) (_stmt.getLong(_cursorIndexOfXL));
          _item.yL = (int) (_stmt.getLong(_cursorIndexOfYL));
          if (_stmt.isNull(_cursorIndexOfLabel)) {
            _item.label = null;
          } else {
            _item.label = _stmt.getText(_cursorIndexOfLabel);
          }
          final int _tmp;
          // Booleans are stored as integers. Any non-zero value, including negatives such as -1,
          // maps to true, and only 0 maps to false. A NULL reads as 0 and so becomes false.
          _tmp = (int) (_stmt.getLong(_cursorIndexOfIsSet));
          _item.isSet = _tmp != 0;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _item.type = null;
          } else {
            _item.type = _stmt.getText(_cursorIndexOfType);
          }
          if (_stmt.isNull(_cursorIndexOfPkg)) {
            _item.pkg = null;
          } else {
            _item.pkg = _stmt.getText(_cursorIndexOfPkg);
          }
          // A NULL widgetId also reads as 0, so 0 cannot be told apart from a missing value once
          // it is in the item.
          _item.widgetId = (int) (_stmt.getLong(_cursorIndexOfWidgetId));
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfUseMask));
          _item.useMask = _tmp_1 != 0;
          if (_stmt.isNull(_cursorIndexOfParentFolder)) {
            _item.parentFolder = null;
          } else {
            _item.parentFolder = _stmt.getText(_cursorIndexOfParentFolder);
          }
          if (_stmt.isNull(_cursorIndexOfResIdName)) {
            _item.resIdName = null;
          } else {
            _item.resIdName = _stmt.getText(_cursorIndexOfResIdName);
          }
          if (_stmt.isNull(_cursorIndexOfUrl)) {
            _item.url = null;
          } else {
            _item.url = _stmt.getText(_cursorIndexOfUrl);
          }
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfUseTheme));
          _item.useTheme = _tmp_2 != 0;
          if (_stmt.isNull(_cursorIndexOfThemePackage)) {
            _item.themePackage = null;
          } else {
            _item.themePackage = _stmt.getText(_cursorIndexOfThemePackage);
          }
          if (_stmt.isNull(_cursorIndexOfThemeResIdName)) {
            _item.themeResIdName = null;
          } else {
            _item.themeResIdName = _stmt.getText(_cursorIndexOfThemeResIdName);
          }
          if (_stmt.isNull(_cursorIndexOfTime)) {
            _item.time = null;
          } else {
            _item.time = _stmt.getText(_cursorIndexOfTime);
          }
          // Counts, indexes and colour values share the same rule: NULL becomes 0, and anything
          // beyond the int range is truncated.
          _item.noti_count = (int) (_stmt.getLong(_cursorIndexOfNotiCount));
          _item.folderIconIndex = (int) (_stmt.getLong(_cursorIndexOfFolderIconIndex));
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsHidden));
          _item.isHidden = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsLocked));
          _item.isLocked = _tmp_4 != 0;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsSystemWidget));
          _item.isSystemWidget = _tmp_5 != 0;
          if (_stmt.isNull(_cursorIndexOfInfoName)) {
            _item.infoName = null;
          } else {
            _item.infoName = _stmt.getText(_cursorIndexOfInfoName);
          }
          // notiColor is an integer column while color below is text, so the two are read
          // differently and must not be swapped when editing.
          _item.notiColor = (int) (_stmt.getLong(_cursorIndexOfNotiColor));
          if (_stmt.isNull(_cursorIndexOfColor)) {
            _item.color = null;
          } else {
            _item.color = _stmt.getText(_cursorIndexOfColor);
          }
          _item.colorPos = (int) (_stmt.getLong(_cursorIndexOfColorPos));
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfIsCurrentUser));
          _item.isCurrentUser = _tmp_6 != 0;
          _item.widgetWidthDp = (int) (_stmt.getLong(_cursorIndexOfWidgetWidthDp));
          _item.widgetHeightDp = (int) (_stmt.getLong(_cursorIndexOfWidgetHeightDp));
          _item.pageNo = (int) (_stmt.getLong(_cursorIndexOfPageNo));
          if (_stmt.isNull(_cursorIndexOfRename)) {
            _item.rename = null;
          } else {
            _item.rename = _stmt.getText(_cursorIndexOfRename);
          }
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfIsResizeEnabled));
          _item.isResizeEnabled = _tmp_7 != 0;
          // Each row gets its own new DesktopItem, so items in the returned list never share state
          // with one another.
          _result.add(_item);
        }
        // Returning from inside try still runs the finally block, so the statement is closed
        // before the list reaches the caller.
        return _result;
      } finally {
        // Closing in finally releases the statement even when a column lookup or a row read
        // throws, so a failed query does not leave it open on the connection.
        _stmt.close();
      }
    });
  }

  @Override
  public List<DesktopItem> getItemById(final long id) {
    // This overload runs the same query and the same row mapping as the int version. Any change to
    // the column list or the mapping has to be made in both methods.
    final String _sql = "SELECT * FROM ViewItemTable WHERE id = ?";
    return DBUtil.performBlocking(__db, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The full 64-bit id is bound here, so rows with ids above the int range can match. Their
        // id field is still narrowed to int below, so the returned id may differ from the
        // argument.
        _stmt.bindLong(_argIndex, id);
        // As in the int overload, every column is resolved by name before the loop, and a missing
        // column throws here.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfXP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "xP");
        final int _cursorIndexOfYP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "yP");
        final int _cursorIndexOfXL = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "xL");
        final int _cursorIndexOfYL = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "yL");
        final int _cursorIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
        final int _cursorIndexOfIsSet = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSet");
        final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _cursorIndexOfPkg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pkg");
        final int _cursorIndexOfWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetId");
        final int _cursorIndexOfUseMask = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useMask");
        final int _cursorIndexOfParentFolder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentFolder");
        final int _cursorIndexOfResIdName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resIdName");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _cursorIndexOfUseTheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useTheme");
        final int _cursorIndexOfThemePackage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themePackage");
        final int _cursorIndexOfThemeResIdName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeResIdName");
        final int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _cursorIndexOfNotiCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "noti_count");
        final int _cursorIndexOfFolderIconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folderIconIndex");
        final int _cursorIndexOfIsHidden = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHidden");
        final int _cursorIndexOfIsLocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocked");
        final int _cursorIndexOfIsSystemWidget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSystemWidget");
        final int _cursorIndexOfInfoName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "infoName");
        final int _cursorIndexOfNotiColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notiColor");
        final int _cursorIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
        final int _cursorIndexOfColorPos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "colorPos");
        final int _cursorIndexOfIsCurrentUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentUser");
        final int _cursorIndexOfWidgetWidthDp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetWidthDp");
        final int _cursorIndexOfWidgetHeightDp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetHeightDp");
        final int _cursorIndexOfPageNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pageNo");
        final int _cursorIndexOfRename = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rename");
        final int _cursorIndexOfIsResizeEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isResizeEnabled");
        // An empty list, not null, is returned when no row matches.
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        while (_stmt.step()) {
          final DesktopItem _item;
          _item = new DesktopItem();
          // This is narrowed to int even though the lookup key was a long. For example, looking up
          // 4294967297 returns items whose id reads 1.
          _item.id = (int) (_stmt.getLong(_cursorIndexOfId));
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_cursorIndexOfUserId);
          }
          _item.xP = (int) (_stmt.getLong(_cursorIndexOfXP));
          _item.yP = (int) (_stmt.getLong(_cursorIndexOfYP));
          _item.xL = (int) (_stmt.getLong(_cursorIndexOfXL));
          _item.yL = (int) (_stmt.getLong(_cursorIndexOfYL));
          if (_stmt.isNull(_cursorIndexOfLabel)) {
            _item.label = null;
          } else {
            _item.label = _stmt.getText(_cursorIndexOfLabel);
          }
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_cursorIndexOfIsSet));
          // Any non-zero value maps to true, and 0 or NULL maps to false, the same rule as in the
          // int overload.
          _item.isSet = _tmp != 0;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _item.type = null;
          } else {
            _item.type = _stmt.getText(_cursorIndexOfType);
          }
          if (_stmt.isNull(_cursorIndexOfPkg)) {
            _item.pkg = null;
          } else {
            _item.pkg = _stmt.getText(_cursorIndexOfPkg);
          }
          // NULL reads as 0 here as well, so 0 and a missing value look the same.
          _item.widgetId = (int) (_stmt.getLong(_cursorIndexOfWidgetId));
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfUseMask));
          _item.useMask = _tmp_1 != 0;
          if (_stmt.isNull(_cursorIndexOfParentFolder)) {
            _item.parentFolder = null;
          } else {
            _item.parentFolder = _stmt.getText(_cursorIndexOfParentFolder);
          }
          if (_stmt.isNull(_cursorIndexOfResIdName)) {
            _item.resIdName = null;
          } else {
            _item.resIdName = _stmt.getText(_cursorIndexOfResIdName);
          }
          if (_stmt.isNull(_cursorIndexOfUrl)) {
            _item.url = null;
          } else {
            _item.url = _stmt.getText(_cursorIndexOfUrl);
          }
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfUseTheme));
          _item.useTheme = _tmp_2 != 0;
          if (_stmt.isNull(_cursorIndexOfThemePackage)) {
            _item.themePackage = null;
          } else {
            _item.themePackage = _stmt.getText(_cursorIndexOfThemePackage);
          }
          if (_stmt.isNull(_cursorIndexOfThemeResIdName)) {
            _item.themeResIdName = null;
          } else {
            _item.themeResIdName = _stmt.getText(_cursorIndexOfThemeResIdName);
          }
          if (_stmt.isNull(_cursorIndexOfTime)) {
            _item.time = null;
          } else {
            _item.time = _stmt.getText(_cursorIndexOfTime);
          }
          _item.noti_count = (int) (_stmt.getLong(_cursorIndexOfNotiCount));
          _item.folderIconIndex = (int) (_stmt.getLong(_cursorIndexOfFolderIconIndex));
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsHidden));
          _item.isHidden = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsLocked));
          _item.isLocked = _tmp_4 != 0;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsSystemWidget));
          _item.isSystemWidget = _tmp_5 != 0;
          if (_stmt.isNull(_cursorIndexOfInfoName)) {
            _item.infoName = null;
          } else {
            _item.infoName = _stmt.getText(_cursorIndexOfInfoName);
          }
          _item.notiColor = (int) (_stmt.getLong(_cursorIndexOfNotiColor));
          if (_stmt.isNull(_cursorIndexOfColor)) {
            _item.color = null;
          } else {
            _item.color = _stmt.getText(_cursorIndexOfColor);
          }
          _item.colorPos = (int) (_stmt.getLong(_cursorIndexOfColorPos));
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfIsCurrentUser));
          _item.isCurrentUser = _tmp_6 != 0;
          _item.widgetWidthDp = (int) (_stmt.getLong(_cursorIndexOfWidgetWidthDp));
          _item.widgetHeightDp = (int) (_stmt.getLong(_cursorIndexOfWidgetHeightDp));
          _item.pageNo = (int) (_stmt.getLong(_cursorIndexOfPageNo));
          if (_stmt.isNull(_cursorIndexOfRename)) {
            _item.rename = null;
          } else {
            _item.rename = _stmt.getText(_cursorIndexOfRename);
          }
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfIsResizeEnabled));
          _item.isResizeEnabled = _tmp_7 != 0;
          _result.add(_item);
        }
        // The statement is closed by the finally block before this list reaches the caller.
        return _result;
      } finally {
        // The statement is closed on both normal return and exception, as in the int overload.
        _stmt.close();
      }
    });
  }

  @Override
  public List<DesktopItem> getItemByLabel(final String label, final String type, final int pageNo) {
    // Matches with "=", so a null label or type is bound as SQL NULL and then matches no row,
    // because NULL = NULL is never true in SQL. A null argument always gives an empty list, even
    // when rows with null in that column exist.
    final String _sql = "SELECT * FROM ViewItemTable WHERE label = ? AND type = ? AND pageNo = ?";
    // Runs the query as a read-only blocking call outside a transaction, so the caller's thread
    // waits for the list. The caller should not be on a thread that must stay responsive.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Placeholder indexes start at 1 and follow the order of the "?" marks in the query text.
        // Reordering the WHERE clause without renumbering these binds would silently compare each
        // value against the wrong column.
        int _argIndex = 1;
        if (label == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, label);
        }
        _argIndex = 2;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        _argIndex = 3;
        // The page number is bound as a long, so every int value is kept exactly. Only rows whose
        // stored pageNo equals it are returned.
        _stmt.bindLong(_argIndex, pageNo);
        // Each column is looked up by name, so the select order of "SELECT *" does not matter.
        // Renaming or dropping any of these columns in ViewItemTable makes this lookup throw
        // before any row is read.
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
        // The list starts empty and stays empty when no row matches, so callers get an empty list
        // rather than null.
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        while (_stmt.step()) {
          final DesktopItem _item;
          _item = new DesktopItem();
          // Integer columns are read as long and narrowed to int. A stored value above the int
          // range wraps, for example 4294967297 becomes 1. In SQLite, a NULL in these columns
          // reads as 0.
          _item.id = (int) (_stmt.getLong(_columnIndexOfId));
          // Text columns are checked for NULL first, so a NULL in the table becomes a null field
          // rather than an empty string.
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.xP = (int) (_stmt.getLong(_columnIndexOfXP));
          _item.yP = (int) (_stmt.getLong(_columnIndexOfYP));
          _item.xL = (int) (_stmt.getLong(_columnIndexOfXL));
          _item.yL = (int) (_stmt.getLong(_columnIndexOfYL));
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _item.label = null;
          } else {
            _item.label = _stmt.getText(_columnIndexOfLabel);
          }
          final int _tmp;
          // Booleans are stored as integers, and any nonzero value counts as true. For example,
          // both 1 and 2 give isSet = true, and only 0 gives false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSet));
          _item.isSet = _tmp != 0;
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
          _item.widgetId = (int) (_stmt.getLong(_columnIndexOfWidgetId));
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfUseMask));
          _item.useMask = _tmp_1 != 0;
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
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUseTheme));
          _item.useTheme = _tmp_2 != 0;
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
          // The notification count, icon index, colours and sizes have no NULL check. A NULL in
          // any of them arrives as 0, which cannot be told apart from a stored 0.
          _item.noti_count = (int) (_stmt.getLong(_columnIndexOfNotiCount));
          _item.folderIconIndex = (int) (_stmt.getLong(_columnIndexOfFolderIconIndex));
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _item.isHidden = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocked));
          _item.isLocked = _tmp_4 != 0;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsSystemWidget));
          _item.isSystemWidget = _tmp_5 != 0;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _item.infoName = null;
          } else {
            _item.infoName = _stmt.getText(_columnIndexOfInfoName);
          }
          _item.notiColor = (int) (_stmt.getLong(_columnIndexOfNotiColor));
          if (_stmt.isNull(_columnIndexOfColor)) {
            _item.color = null;
          } else {
            _item.color = _stmt.getText(_columnIndexOfColor);
          }
          _item.colorPos = (int) (_stmt.getLong(_columnIndexOfColorPos));
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          _item.isCurrentUser = _tmp_6 != 0;
          _item.widgetWidthDp = (int) (_stmt.getLong(_columnIndexOfWidgetWidthDp));
          _item.widgetHeightDp = (int) (_stmt.getLong(_columnIndexOfWidgetHeightDp));
          _item.pageNo = (int) (_stmt.getLong(_columnIndexOfPageNo));
          if (_stmt.isNull(_columnIndexOfRename)) {
            _item.rename = null;
          } else {
            _item.rename = _stmt.getText(_columnIndexOfRename);
          }
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsResizeEnabled));
          _item.isResizeEnabled = _tmp_7 != 0;
          // Rows are added in the order SQLite returns them. The query has no ORDER BY, so callers
          // should not rely on any particular order.
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or a read
        // throws partway through the rows.
        _stmt.close();
      }
    });
  }

  @Override
  public List<DesktopItem> getItemByLabel(final String label, final String parentFolder,
      final String type, final int pageNo) {
    // Same as the three-argument lookup, with one more filter: the parent folder must also be
    // equal. A null parentFolder binds NULL and matches nothing, so this overload cannot find
    // items with no parent folder. The three-argument overload finds them instead, because it does
    // not filter on the folder.
    final String _sql = "SELECT * FROM ViewItemTable WHERE label = ? AND parentFolder = ? AND type = ? AND pageNo = ?";
    // Like the other overload, this runs read-only and blocking, outside a transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // With four placeholders the bind order is label, parentFolder, type, pageNo. This must
        // stay in step with the query text above.
        int _argIndex = 1;
        if (label == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, label);
        }
        _argIndex = 2;
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
        }
        _argIndex = 3;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        _argIndex = 4;
        // The page number fills the fourth placeholder. An index past the last "?" would fail when
        // binding.
        _stmt.bindLong(_argIndex, pageNo);
        // The row mapping below repeats the other overload field for field. A column added to
        // DesktopItem has to be read in both places, or one overload will leave that field at its
        // default value.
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
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        while (_stmt.step()) {
          final DesktopItem _item;
          _item = new DesktopItem();
          // The id column is narrowed from long to int, just as in the other overload.
          _item.id = (int) (_stmt.getLong(_columnIndexOfId));
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.xP = (int) (_stmt.getLong(_columnIndexOfXP));
          _item.yP = (int) (_stmt.getLong(_columnIndexOfYP));
          _item.xL = (int) (_stmt.getLong(_columnIndexOfXL));
          _item.yL = (int) (_stmt.getLong(_columnIndexOfYL));
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _item.label = null;
          } else {
            _item.label = _stmt.getText(_columnIndexOfLabel);
          }
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSet));
          // Zero maps to false and any other stored value maps to true.
          _item.isSet = _tmp != 0;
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
          _item.widgetId = (int) (_stmt.getLong(_columnIndexOfWidgetId));
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfUseMask));
          _item.useMask = _tmp_1 != 0;
          // The parentFolder column is read back from the row even though it was filtered on.
          // Every returned item therefore carries the same folder value that was passed in.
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
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUseTheme));
          _item.useTheme = _tmp_2 != 0;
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
          // A NULL in these integer columns reads as 0, as in the other overload.
          _item.noti_count = (int) (_stmt.getLong(_columnIndexOfNotiCount));
          _item.folderIconIndex = (int) (_stmt.getLong(_columnIndexOfFolderIconIndex));
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _item.isHidden = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocked));
          _item.isLocked = _tmp_4 != 0;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsSystemWidget));
          _item.isSystemWidget = _tmp_5 != 0;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _item.infoName = null;
          } else {
            _item.infoName = _stmt.getText(_columnIndexOfInfoName);
          }
          _item.notiColor = (int) (_stmt.getLong(_columnIndexOfNotiColor));
          if (_stmt.isNull(_columnIndexOfColor)) {
            _item.color = null;
          } else {
            _item.color = _stmt.getText(_columnIndexOfColor);
          }
          _item.colorPos = (int) (_stmt.getLong(_columnIndexOfColorPos));
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          _item.isCurrentUser = _tmp_6 != 0;
          _item.widgetWidthDp = (int) (_stmt.getLong(_columnIndexOfWidgetWidthDp));
          _item.widgetHeightDp = (int) (_stmt.getLong(_columnIndexOfWidgetHeightDp));
          _item.pageNo = (int) (_stmt.getLong(_columnIndexOfPageNo));
          if (_stmt.isNull(_columnIndexOfRename)) {
            _item.rename = null;
          } else {
            _item.rename = _stmt.getText(_columnIndexOfRename);
          }
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsResizeEnabled));
          _item.isResizeEnabled = _tmp_7 != 0;
          // Each row produces a new DesktopItem, so the returned items share no state with one
          // another.
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is released even if mapping a row throws.
        _stmt.close();
      }
    });
  }

  @Override
  public List<DesktopItem> getItemByLabel(final String item, final String label,
      final String parentFolder, final String type, final int pageNo) {
    // The first two arguments are bound as values, so "? = ?" compares them as literals.
    final String _sql = "SELECT * FROM ViewItemTable WHERE ? = ? AND parentFolder = ? AND type = ? AND pageNo = ?";
    // Runs read-only and outside a transaction, blocking the calling thread until the rows are
    // mapped. The first flag marks the work as read-only and the second asks for no transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // In SQL, a NULL bound here makes any "= ?" comparison unknown rather than true. So a null
        // argument yields no rows and the method returns an empty list.
        if (item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, item);
        }
        _argIndex = 2;
        if (label == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, label);
        }
        _argIndex = 3;
        // A null parentFolder or type matches nothing, even rows whose column is NULL. Reaching
        // those rows would need "IS NULL" in the query.
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
        }
        _argIndex = 4;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        _argIndex = 5;
        // pageNo is widened to a long for binding, so every int value is matched exactly.
        _stmt.bindLong(_argIndex, pageNo);
        // Indices are looked up by name once, before stepping, so the column order of "SELECT *"
        // does not matter. If any of these columns is missing from the table, this throws before
        // any row is read.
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
        // The list is always non-null and stays empty when nothing matches.
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        // Each step() moves to the next row and returns false after the last. The index lookups
        // above stay valid for every row.
        while (_stmt.step()) {
          final DesktopItem _item;
          _item = new DesktopItem();
          // The cast keeps only the low 32 bits of the stored long. For example, 4294967297
          // becomes 1, so values beyond the int range do not round-trip.
          _item.id = (int) (_stmt.getLong(_columnIndexOfId));
          // Text columns keep SQL NULL as a Java null instead of turning it into an empty string.
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_columnIndexOfUserId);
          }
          // Integer columns have no null check. SQLite reads a NULL as 0 through getLong, so a
          // missing coordinate shows up as 0.
          _item.xP = (int) (_stmt.getLong(_columnIndexOfXP));
          _item.yP = (int) (_stmt.getLong(_columnIndexOfYP));
          _item.xL = (int) (_stmt.getLong(_columnIndexOfXL));
          _item.yL = (int) (_stmt.getLong(_columnIndexOfYL));
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _item.label = null;
          } else {
            _item.label = _stmt.getText(_columnIndexOfLabel);
          }
          final int _tmp;
          // Booleans are stored as integers, and any nonzero value reads as true. For example, 2
          // or -1 both give true, and only 0 or NULL give false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSet));
          _item.isSet = _tmp != 0;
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
          // widgetId gets the same 32-bit truncation as id. A NULL here reads as 0, which cannot
          // be told apart from a stored 0.
          _item.widgetId = (int) (_stmt.getLong(_columnIndexOfWidgetId));
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfUseMask));
          _item.useMask = _tmp_1 != 0;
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
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUseTheme));
          _item.useTheme = _tmp_2 != 0;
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
          // A NULL count reads as 0, so an unset count and a stored zero look the same to callers.
          _item.noti_count = (int) (_stmt.getLong(_columnIndexOfNotiCount));
          _item.folderIconIndex = (int) (_stmt.getLong(_columnIndexOfFolderIconIndex));
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _item.isHidden = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocked));
          _item.isLocked = _tmp_4 != 0;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsSystemWidget));
          _item.isSystemWidget = _tmp_5 != 0;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _item.infoName = null;
          } else {
            _item.infoName = _stmt.getText(_columnIndexOfInfoName);
          }
          // notiColor is held as an int. A stored value above the int range wraps through the
          // cast, and the sign of the stored value is kept only within 32 bits.
          _item.notiColor = (int) (_stmt.getLong(_columnIndexOfNotiColor));
          if (_stmt.isNull(_columnIndexOfColor)) {
            _item.color = null;
          } else {
            _item.color = _stmt.getText(_columnIndexOfColor);
          }
          _item.colorPos = (int) (_stmt.getLong(_columnIndexOfColorPos));
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          _item.isCurrentUser = _tmp_6 != 0;
          _item.widgetWidthDp = (int) (_stmt.getLong(_columnIndexOfWidgetWidthDp));
          _item.widgetHeightDp = (int) (_stmt.getLong(_columnIndexOfWidgetHeightDp));
          // pageNo is read back from the row, not copied from the argument, so it reflects what is
          // stored.
          _item.pageNo = (int) (_stmt.getLong(_columnIndexOfPageNo));
          if (_stmt.isNull(_columnIndexOfRename)) {
            _item.rename = null;
          } else {
            _item.rename = _stmt.getText(_columnIndexOfRename);
          }
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsResizeEnabled));
          _item.isResizeEnabled = _tmp_7 != 0;
          // Rows are added in the order SQLite returns them. The query has no ORDER BY, so callers
          // cannot rely on any particular order.
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed in finally so it is released even when binding, a column lookup
        // or row mapping throws. The exception still propagates to the caller.
        _stmt.close();
      }
    });
  }

  /**
   * Returns every row whose pkg equals the argument, with no filter on folder, type or page. It
   * may return several items for one package.
   */
  @Override
  public List<DesktopItem> getItemByPkg(final String pkg) {
    final String _sql = "SELECT * FROM ViewItemTable WHERE pkg = ?";
    // Same read-only, non-transactional blocking call as getItemByLabel. Each call prepares a new
    // statement.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null pkg binds NULL, and "pkg = NULL" is never true in SQL. So a null argument returns
        // an empty list, not the rows whose pkg is NULL.
        if (pkg == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pkg);
        }
        // This mapping must stay in step with the one in getItemByLabel. A column added to the
        // table is ignored by both until it is read here.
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
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        while (_stmt.step()) {
          final DesktopItem _item;
          _item = new DesktopItem();
          // Same truncating cast as in getItemByLabel. An id above the int range would wrap.
          _item.id = (int) (_stmt.getLong(_columnIndexOfId));
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.xP = (int) (_stmt.getLong(_columnIndexOfXP));
          _item.yP = (int) (_stmt.getLong(_columnIndexOfYP));
          _item.xL = (int) (_stmt.getLong(_columnIndexOfXL));
          _item.yL = (int) (_stmt.getLong(_columnIndexOfYL));
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _item.label = null;
          } else {
            _item.label = _stmt.getText(_columnIndexOfLabel);
          }
          final int _tmp;
          // Any nonzero stored value maps to true, the same as in getItemByLabel.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSet));
          _item.isSet = _tmp != 0;
          if (_stmt.isNull(_columnIndexOfType)) {
            _item.type = null;
          } else {
            _item.type = _stmt.getText(_columnIndexOfType);
          }
          // The pkg read back is the stored text, which equals the argument because of the "="
          // match.
          if (_stmt.isNull(_columnIndexOfPkg)) {
            _item.pkg = null;
          } else {
            _item.pkg = _stmt.getText(_columnIndexOfPkg);
          }
          _item.widgetId = (int) (_stmt.getLong(_columnIndexOfWidgetId));
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfUseMask));
          _item.useMask = _tmp_1 != 0;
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
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUseTheme));
          _item.useTheme = _tmp_2 != 0;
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
          // NULL integer columns read as 0 here too.
          _item.noti_count = (int) (_stmt.getLong(_columnIndexOfNotiCount));
          _item.folderIconIndex = (int) (_stmt.getLong(_columnIndexOfFolderIconIndex));
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _item.isHidden = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocked));
          _item.isLocked = _tmp_4 != 0;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsSystemWidget));
          _item.isSystemWidget = _tmp_5 != 0;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _item.infoName = null;
          } else {
            _item.infoName = _stmt.getText(_columnIndexOfInfoName);
          }
          _item.notiColor = (int) (_stmt.getLong(_columnIndexOfNotiColor));
          if (_stmt.isNull(_columnIndexOfColor)) {
            _item.color = null;
          } else {
            _item.color = _stmt.getText(_columnIndexOfColor);
          }
          _item.colorPos = (int) (_stmt.getLong(_columnIndexOfColorPos));
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          _item.isCurrentUser = _tmp_6 != 0;
          _item.widgetWidthDp = (int) (_stmt.getLong(_columnIndexOfWidgetWidthDp));
          _item.widgetHeightDp = (int) (_stmt.getLong(_columnIndexOfWidgetHeightDp));
          _item.pageNo = (int) (_stmt.getLong(_columnIndexOfPageNo));
          if (_stmt.isNull(_columnIndexOfRename)) {
            _item.rename = null;
          } else {
            _item.rename = _stmt.getText(_columnIndexOfRename);
          }
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsResizeEnabled));
          _item.isResizeEnabled = _tmp_7 != 0;
          // An item is built and added for every row, so duplicate rows in the table give
          // duplicate entries.
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement on both the normal and the exception path.
        _stmt.close();
      }
    });
  }

  
  @Override
  public List<DesktopItem> getItemByPkg(final String pkg, final String parentFolder) {
    final String _sql = "SELECT * FROM ViewItemTable WHERE pkg = ? AND parentFolder = ?";
    // Runs the query through Room's blocking helper, so the calling thread waits until the lambda
    // below returns. The first flag marks the work as read-only and the second asks for no
    // transaction. The list is handed back directly.
    return androidx.room.util.DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // SQL "= ?" with a bound NULL is never true, because NULL compares as unknown. A null pkg
        // therefore matches no rows and this method returns an empty list; it does not match rows
        // whose pkg is NULL.
        if (pkg == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // Bind indices are 1-based and follow the order of the placeholders in _sql. pkg is the
          // first "?" and parentFolder the second.
          _stmt.bindText(_argIndex, pkg);
        }
        _argIndex = 2;
        // Same NULL rule as above: a null parentFolder yields an empty list, not the rows stored
        // with no parent folder.
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
        }
        // Columns are looked up by name, so the physical column order of ViewItemTable does not
        // matter for SELECT *. Renaming or dropping any of these columns makes the lookup throw
        // before any row is read.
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
        // A new list is built on every call and belongs to the caller. When no row matches, it
        // stays empty and is never null.
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        while (_stmt.step()) {
          final DesktopItem _item;
          final int _tmpId;
          // Integer columns are read as 64-bit values and narrowed with a cast that drops the high
          // bits. For example, 4294967297 becomes 1. A NULL in any of these integer columns reads
          // as 0.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpUserId;
          // Nullable text columns are checked with isNull first, so a stored NULL stays null on
          // the item instead of going through getText.
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final int _tmpXP;
          _tmpXP = (int) (_stmt.getLong(_columnIndexOfXP));
          final int _tmpYP;
          _tmpYP = (int) (_stmt.getLong(_columnIndexOfYP));
          final int _tmpXL;
          _tmpXL = (int) (_stmt.getLong(_columnIndexOfXL));
          final int _tmpYL;
          _tmpYL = (int) (_stmt.getLong(_columnIndexOfYL));
          final String _tmpLabel;
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel);
          }
          final boolean _tmpIsSet;
          final int _tmp;
          // Booleans are stored as integers: 0 means false and any other value means true, so 2 or
          // -1 both give true. A NULL reads as 0 and so becomes false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSet));
          _tmpIsSet = _tmp != 0;
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final String _tmpPkg;
          if (_stmt.isNull(_columnIndexOfPkg)) {
            _tmpPkg = null;
          } else {
            _tmpPkg = _stmt.getText(_columnIndexOfPkg);
          }
          final int _tmpWidgetId;
          _tmpWidgetId = (int) (_stmt.getLong(_columnIndexOfWidgetId));
          final boolean _tmpUseMask;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfUseMask));
          _tmpUseMask = _tmp_1 != 0;
          final String _tmpParentFolder;
          if (_stmt.isNull(_columnIndexOfParentFolder)) {
            _tmpParentFolder = null;
          } else {
            _tmpParentFolder = _stmt.getText(_columnIndexOfParentFolder);
          }
          final String _tmpResIdName;
          if (_stmt.isNull(_columnIndexOfResIdName)) {
            _tmpResIdName = null;
          } else {
            _tmpResIdName = _stmt.getText(_columnIndexOfResIdName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final boolean _tmpUseTheme;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUseTheme));
          _tmpUseTheme = _tmp_2 != 0;
          final String _tmpThemePackage;
          if (_stmt.isNull(_columnIndexOfThemePackage)) {
            _tmpThemePackage = null;
          } else {
            _tmpThemePackage = _stmt.getText(_columnIndexOfThemePackage);
          }
          final String _tmpThemeResIdName;
          if (_stmt.isNull(_columnIndexOfThemeResIdName)) {
            _tmpThemeResIdName = null;
          } else {
            _tmpThemeResIdName = _stmt.getText(_columnIndexOfThemeResIdName);
          }
          final String _tmpTime;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _stmt.getText(_columnIndexOfTime);
          }
          final int _tmpNoti_count;
          _tmpNoti_count = (int) (_stmt.getLong(_columnIndexOfNotiCount));
          final int _tmpFolderIconIndex;
          _tmpFolderIconIndex = (int) (_stmt.getLong(_columnIndexOfFolderIconIndex));
          final boolean _tmpIsHidden;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _tmpIsHidden = _tmp_3 != 0;
          final boolean _tmpIsLocked;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocked));
          _tmpIsLocked = _tmp_4 != 0;
          final boolean _tmpIsSystemWidget;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsSystemWidget));
          _tmpIsSystemWidget = _tmp_5 != 0;
          final String _tmpInfoName;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _tmpInfoName = null;
          } else {
            _tmpInfoName = _stmt.getText(_columnIndexOfInfoName);
          }
          final int _tmpNotiColor;
          _tmpNotiColor = (int) (_stmt.getLong(_columnIndexOfNotiColor));
          final String _tmpColor;
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor);
          }
          final int _tmpColorPos;
          _tmpColorPos = (int) (_stmt.getLong(_columnIndexOfColorPos));
          final boolean _tmpIsCurrentUser;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          _tmpIsCurrentUser = _tmp_6 != 0;
          final int _tmpWidgetWidthDp;
          _tmpWidgetWidthDp = (int) (_stmt.getLong(_columnIndexOfWidgetWidthDp));
          final int _tmpWidgetHeightDp;
          _tmpWidgetHeightDp = (int) (_stmt.getLong(_columnIndexOfWidgetHeightDp));
          final int _tmpPageNo;
          _tmpPageNo = (int) (_stmt.getLong(_columnIndexOfPageNo));
          final String _tmpRename;
          if (_stmt.isNull(_columnIndexOfRename)) {
            _tmpRename = null;
          } else {
            _tmpRename = _stmt.getText(_columnIndexOfRename);
          }
          final boolean _tmpIsResizeEnabled;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsResizeEnabled));
          _tmpIsResizeEnabled = _tmp_7 != 0;
          // Every field is read into a local before the item is built. An exception during the
          // reads therefore leaves no half-filled DesktopItem in _result.
          _item = new DesktopItem();
          _item.id = _tmpId;
          _item.userId = _tmpUserId;
          _item.xP = _tmpXP;
          _item.yP = _tmpYP;
          _item.xL = _tmpXL;
          _item.yL = _tmpYL;
          _item.label = _tmpLabel;
          _item.isSet = _tmpIsSet;
          _item.type = _tmpType;
          _item.pkg = _tmpPkg;
          _item.widgetId = _tmpWidgetId;
          _item.useMask = _tmpUseMask;
          _item.parentFolder = _tmpParentFolder;
          _item.resIdName = _tmpResIdName;
          _item.url = _tmpUrl;
          _item.useTheme = _tmpUseTheme;
          _item.themePackage = _tmpThemePackage;
          _item.themeResIdName = _tmpThemeResIdName;
          _item.time = _tmpTime;
          _item.noti_count = _tmpNoti_count;
          _item.folderIconIndex = _tmpFolderIconIndex;
          _item.isHidden = _tmpIsHidden;
          _item.isLocked = _tmpIsLocked;
          _item.isSystemWidget = _tmpIsSystemWidget;
          _item.infoName = _tmpInfoName;
          _item.notiColor = _tmpNotiColor;
          _item.color = _tmpColor;
          _item.colorPos = _tmpColorPos;
          _item.isCurrentUser = _tmpIsCurrentUser;
          _item.widgetWidthDp = _tmpWidgetWidthDp;
          _item.widgetHeightDp = _tmpWidgetHeightDp;
          _item.pageNo = _tmpPageNo;
          _item.rename = _tmpRename;
          _item.isResizeEnabled = _tmpIsResizeEnabled;
          _result.add(_item);
        }
        // The list is returned from inside try so the statement is closed by finally only after
        // all rows have been stepped.
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or a read
        // throws. The exception still propagates to the caller.
        _stmt.close();
      }
    });
  }

  /**
   * Overload of the two-argument query that also requires label to match. Its null handling,
   * column mapping and result rules are the same as above.
   */
  @Override
  public List<DesktopItem> getItemByPkg(final String label, final String pkg,
      final String parentFolder) {
    // All three conditions must hold, so each argument narrows the match. A null in any of the
    // three gives an empty list, since "= NULL" never matches.
    final String _sql = "SELECT * FROM ViewItemTable WHERE label = ? AND pkg = ? AND parentFolder = ?";
    return androidx.room.util.DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Placeholders are bound in order: label at 1, pkg at 2, parentFolder at 3. Reordering the
        // WHERE clause without reordering these binds would compare each value against the wrong
        // column.
        int _argIndex = 1;
        if (label == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, label);
        }
        _argIndex = 2;
        if (pkg == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pkg);
        }
        _argIndex = 3;
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
        }
        // Column names must match ViewItemTable exactly. noti_count is the only one spelled with
        // an underscore, and it maps to the noti_count field on the item.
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
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        while (_stmt.step()) {
          final DesktopItem _item;
          final int _tmpId;
          // Same narrowing as the first query: the long value is cast to int, high bits are lost,
          // and a NULL becomes 0.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          final int _tmpXP;
          _tmpXP = (int) (_stmt.getLong(_columnIndexOfXP));
          final int _tmpYP;
          _tmpYP = (int) (_stmt.getLong(_columnIndexOfYP));
          final int _tmpXL;
          _tmpXL = (int) (_stmt.getLong(_columnIndexOfXL));
          final int _tmpYL;
          _tmpYL = (int) (_stmt.getLong(_columnIndexOfYL));
          final String _tmpLabel;
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel);
          }
          final boolean _tmpIsSet;
          final int _tmp;
          // Any non-zero stored value becomes true, and 0 or NULL becomes false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSet));
          _tmpIsSet = _tmp != 0;
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final String _tmpPkg;
          if (_stmt.isNull(_columnIndexOfPkg)) {
            _tmpPkg = null;
          } else {
            _tmpPkg = _stmt.getText(_columnIndexOfPkg);
          }
          final int _tmpWidgetId;
          _tmpWidgetId = (int) (_stmt.getLong(_columnIndexOfWidgetId));
          final boolean _tmpUseMask;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfUseMask));
          _tmpUseMask = _tmp_1 != 0;
          final String _tmpParentFolder;
          if (_stmt.isNull(_columnIndexOfParentFolder)) {
            _tmpParentFolder = null;
          } else {
            _tmpParentFolder = _stmt.getText(_columnIndexOfParentFolder);
          }
          final String _tmpResIdName;
          if (_stmt.isNull(_columnIndexOfResIdName)) {
            _tmpResIdName = null;
          } else {
            _tmpResIdName = _stmt.getText(_columnIndexOfResIdName);
          }
          final String _tmpUrl;
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl);
          }
          final boolean _tmpUseTheme;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUseTheme));
          _tmpUseTheme = _tmp_2 != 0;
          final String _tmpThemePackage;
          if (_stmt.isNull(_columnIndexOfThemePackage)) {
            _tmpThemePackage = null;
          } else {
            _tmpThemePackage = _stmt.getText(_columnIndexOfThemePackage);
          }
          final String _tmpThemeResIdName;
          if (_stmt.isNull(_columnIndexOfThemeResIdName)) {
            _tmpThemeResIdName = null;
          } else {
            _tmpThemeResIdName = _stmt.getText(_columnIndexOfThemeResIdName);
          }
          final String _tmpTime;
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmpTime = null;
          } else {
            _tmpTime = _stmt.getText(_columnIndexOfTime);
          }
          final int _tmpNoti_count;
          _tmpNoti_count = (int) (_stmt.getLong(_columnIndexOfNotiCount));
          final int _tmpFolderIconIndex;
          _tmpFolderIconIndex = (int) (_stmt.getLong(_columnIndexOfFolderIconIndex));
          final boolean _tmpIsHidden;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _tmpIsHidden = _tmp_3 != 0;
          final boolean _tmpIsLocked;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocked));
          _tmpIsLocked = _tmp_4 != 0;
          final boolean _tmpIsSystemWidget;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsSystemWidget));
          _tmpIsSystemWidget = _tmp_5 != 0;
          final String _tmpInfoName;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _tmpInfoName = null;
          } else {
            _tmpInfoName = _stmt.getText(_columnIndexOfInfoName);
          }
          final int _tmpNotiColor;
          _tmpNotiColor = (int) (_stmt.getLong(_columnIndexOfNotiColor));
          final String _tmpColor;
          if (_stmt.isNull(_columnIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _stmt.getText(_columnIndexOfColor);
          }
          final int _tmpColorPos;
          _tmpColorPos = (int) (_stmt.getLong(_columnIndexOfColorPos));
          final boolean _tmpIsCurrentUser;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          _tmpIsCurrentUser = _tmp_6 != 0;
          final int _tmpWidgetWidthDp;
          _tmpWidgetWidthDp = (int) (_stmt.getLong(_columnIndexOfWidgetWidthDp));
          final int _tmpWidgetHeightDp;
          _tmpWidgetHeightDp = (int) (_stmt.getLong(_columnIndexOfWidgetHeightDp));
          final int _tmpPageNo;
          _tmpPageNo = (int) (_stmt.getLong(_columnIndexOfPageNo));
          final String _tmpRename;
          if (_stmt.isNull(_columnIndexOfRename)) {
            _tmpRename = null;
          } else {
            _tmpRename = _stmt.getText(_columnIndexOfRename);
          }
          final boolean _tmpIsResizeEnabled;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsResizeEnabled));
          _tmpIsResizeEnabled = _tmp_7 != 0;
          // The item is filled field by field from the locals. A column added to the table is
          // ignored here until it is read above and assigned below.
          _item = new DesktopItem();
          _item.id = _tmpId;
          _item.userId = _tmpUserId;
          _item.xP = _tmpXP;
          _item.yP = _tmpYP;
          _item.xL = _tmpXL;
          _item.yL = _tmpYL;
          _item.label = _tmpLabel;
          _item.isSet = _tmpIsSet;
          _item.type = _tmpType;
          _item.pkg = _tmpPkg;
          _item.widgetId = _tmpWidgetId;
          _item.useMask = _tmpUseMask;
          _item.parentFolder = _tmpParentFolder;
          _item.resIdName = _tmpResIdName;
          _item.url = _tmpUrl;
          _item.useTheme = _tmpUseTheme;
          _item.themePackage = _tmpThemePackage;
          _item.themeResIdName = _tmpThemeResIdName;
          _item.time = _tmpTime;
          _item.noti_count = _tmpNoti_count;
          _item.folderIconIndex = _tmpFolderIconIndex;
          _item.isHidden = _tmpIsHidden;
          _item.isLocked = _tmpIsLocked;
          _item.isSystemWidget = _tmpIsSystemWidget;
          _item.infoName = _tmpInfoName;
          _item.notiColor = _tmpNotiColor;
          _item.color = _tmpColor;
          _item.colorPos = _tmpColorPos;
          _item.isCurrentUser = _tmpIsCurrentUser;
          _item.widgetWidthDp = _tmpWidgetWidthDp;
          _item.widgetHeightDp = _tmpWidgetHeightDp;
          _item.pageNo = _tmpPageNo;
          _item.rename = _tmpRename;
          _item.isResizeEnabled = _tmpIsResizeEnabled;
          _result.add(_item);
        }
        // The result is empty when nothing matches all three values, and is never null.
        return _result;
      } finally {
        // The statement is released on every path, including failures during binding or stepping.
        _stmt.close();
      }
    });
  }


  // Returns every row matching all four filters exactly. The result is never null, and with no
  // match it is an empty list. Uses "=" comparisons, so a null label, pkg or parentFolder is bound
  // as SQL NULL and "= NULL" never matches. A null argument therefore always yields an empty list
  // rather than the rows whose column is null.
  @Override
  public List<DesktopItem> getItemByPkg(final String label, final String pkg,
      final String parentFolder, final int pageNo) {
    // The four placeholders are filled by position, so the bind order below must follow label,
    // pkg, parentFolder, pageNo. SELECT * ties the mapping below to whatever columns the table
    // currently has.
    final String _sql = "SELECT * FROM ViewItemTable WHERE label = ? AND pkg = ? AND parentFolder = ? AND pageNo = ?";
    // The flags mark this as a read-only call that runs outside a transaction. The lambda runs on
    // the calling thread, which blocks until the rows are read.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      // The finally block closes the statement whether binding, column lookup or stepping throws,
      // so a failed query does not leave a prepared statement open.
      try {
        // Bind indices are 1-based as in SQLite, not 0-based.
        int _argIndex = 1;
        if (label == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, label);
        }
        _argIndex = 2;
        if (pkg == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pkg);
        }
        _argIndex = 3;
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
        }
        _argIndex = 4;
        // pageNo is widened to a long for binding; any int value fits.
        _stmt.bindLong(_argIndex, pageNo);
        // Column positions are resolved by name once before the loop, not per row. A column
        // renamed or dropped from the table makes this throw before any row is read, rather than
        // silently leaving a field at its default.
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
        // The column is named noti_count with an underscore, unlike the other camel-case columns;
        // the lookup string must match the table, not the field style.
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
        // Rows are appended in the order SQLite returns them. The query has no ORDER BY, so
        // callers should not rely on any particular order.
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        // step() returns false once the rows are exhausted, so an empty match skips the loop and
        // returns the empty list.
        while (_stmt.step()) {
          final DesktopItem _item;
          _item = new DesktopItem();
          // Integer columns are read as 64-bit and narrowed to int. A stored value outside the int
          // range wraps, for example 4294967297 becomes 1. A NULL in an integer column reads as 0
          // under SQLite's conversion rules.
          _item.id = (int)(_stmt.getLong(_columnIndexOfId));
          // Text columns check for NULL first so a missing value stays null in the item instead of
          // being read as text.
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.xP = (int)(_stmt.getLong(_columnIndexOfXP));
          _item.yP = (int)(_stmt.getLong(_columnIndexOfYP));
          _item.xL = (int)(_stmt.getLong(_columnIndexOfXL));
          _item.yL = (int)(_stmt.getLong(_columnIndexOfYL));
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _item.label = null;
          } else {
            _item.label = _stmt.getText(_columnIndexOfLabel);
          }
          // Boolean columns are stored as integers, and any nonzero value maps to true. For
          // example, 2 or -1 read as true, while 0 or NULL read as false.
          final int _tmp;
          _tmp = (int)(_stmt.getLong(_columnIndexOfIsSet));
          _item.isSet = _tmp != 0;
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
          _item.widgetId = (int)(_stmt.getLong(_columnIndexOfWidgetId));
          final int _tmp_1;
          _tmp_1 = (int)(_stmt.getLong(_columnIndexOfUseMask));
          _item.useMask = _tmp_1 != 0;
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
          final int _tmp_2;
          _tmp_2 = (int)(_stmt.getLong(_columnIndexOfUseTheme));
          _item.useTheme = _tmp_2 != 0;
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
          _item.noti_count = (int)(_stmt.getLong(_columnIndexOfNotiCount));
          _item.folderIconIndex = (int)(_stmt.getLong(_columnIndexOfFolderIconIndex));
          final int _tmp_3;
          _tmp_3 = (int)(_stmt.getLong(_columnIndexOfIsHidden));
          _item.isHidden = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = (int)(_stmt.getLong(_columnIndexOfIsLocked));
          _item.isLocked = _tmp_4 != 0;
          final int _tmp_5;
          _tmp_5 = (int)(_stmt.getLong(_columnIndexOfIsSystemWidget));
          _item.isSystemWidget = _tmp_5 != 0;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _item.infoName = null;
          } else {
            _item.infoName = _stmt.getText(_columnIndexOfInfoName);
          }
          _item.notiColor = (int)(_stmt.getLong(_columnIndexOfNotiColor));
          if (_stmt.isNull(_columnIndexOfColor)) {
            _item.color = null;
          } else {
            _item.color = _stmt.getText(_columnIndexOfColor);
          }
          _item.colorPos = (int)(_stmt.getLong(_columnIndexOfColorPos));
          final int _tmp_6;
          _tmp_6 = (int)(_stmt.getLong(_columnIndexOfIsCurrentUser));
          _item.isCurrentUser = _tmp_6 != 0;
          _item.widgetWidthDp = (int)(_stmt.getLong(_columnIndexOfWidgetWidthDp));
          _item.widgetHeightDp = (int)(_stmt.getLong(_columnIndexOfWidgetHeightDp));
          _item.pageNo = (int)(_stmt.getLong(_columnIndexOfPageNo));
          if (_stmt.isNull(_columnIndexOfRename)) {
            _item.rename = null;
          } else {
            _item.rename = _stmt.getText(_columnIndexOfRename);
          }
          final int _tmp_7;
          _tmp_7 = (int)(_stmt.getLong(_columnIndexOfIsResizeEnabled));
          _item.isResizeEnabled = _tmp_7 != 0;
          // Each row gets a fresh DesktopItem, so items in the list never share state.
          _result.add(_item);
        }
        return _result;
      } finally {
        // Runs even when an exception escapes the try block; the statement must not be used after
        // this.
        _stmt.close();
      }
    });
  }

  // Same mapping as the four-filter overload, but it filters on label, pkg and the current-user
  // flag instead of folder and page. Null label or pkg likewise matches nothing, because "= NULL"
  // is never true, so the call returns an empty list.
  @Override
  public List<DesktopItem> getItemByPkg(final String label, final String pkg,
      final boolean isCurrentUser) {
    // Placeholder order is label, pkg, isCurrentUser, and the binds below must keep it.
    final String _sql = "SELECT * FROM ViewItemTable WHERE label = ? AND pkg = ? AND isCurrentUser = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (label == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, label);
        }
        _argIndex = 2;
        if (pkg == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pkg);
        }
        _argIndex = 3;
        // The flag is bound as exactly 1 or 0. Rows whose isCurrentUser column holds some other
        // nonzero value read back as true in the mapping below, but never match this filter.
        final int _tmp = isCurrentUser ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // Resolved by name once per call; a missing column throws here before any row is read.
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
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        while (_stmt.step()) {
          final DesktopItem _item;
          _item = new DesktopItem();
          // Same narrowing as in the other overload: a 64-bit value wraps when cast to int, and a
          // NULL reads as 0.
          _item.id = (int)(_stmt.getLong(_columnIndexOfId));
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.xP = (int)(_stmt.getLong(_columnIndexOfXP));
          _item.yP = (int)(_stmt.getLong(_columnIndexOfYP));
          _item.xL = (int)(_stmt.getLong(_columnIndexOfXL));
          _item.yL = (int)(_stmt.getLong(_columnIndexOfYL));
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _item.label = null;
          } else {
            _item.label = _stmt.getText(_columnIndexOfLabel);
          }
          // Temporaries are numbered from _tmp_1 here because _tmp already holds the bound flag in
          // this scope.
          final int _tmp_1;
          _tmp_1 = (int)(_stmt.getLong(_columnIndexOfIsSet));
          _item.isSet = _tmp_1 != 0;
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
          _item.widgetId = (int)(_stmt.getLong(_columnIndexOfWidgetId));
          final int _tmp_2;
          _tmp_2 = (int)(_stmt.getLong(_columnIndexOfUseMask));
          _item.useMask = _tmp_2 != 0;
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
          final int _tmp_3;
          _tmp_3 = (int)(_stmt.getLong(_columnIndexOfUseTheme));
          _item.useTheme = _tmp_3 != 0;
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
          _item.noti_count = (int)(_stmt.getLong(_columnIndexOfNotiCount));
          _item.folderIconIndex = (int)(_stmt.getLong(_columnIndexOfFolderIconIndex));
          final int _tmp_4;
          _tmp_4 = (int)(_stmt.getLong(_columnIndexOfIsHidden));
          _item.isHidden = _tmp_4 != 0;
          final int _tmp_5;
          _tmp_5 = (int)(_stmt.getLong(_columnIndexOfIsLocked));
          _item.isLocked = _tmp_5 != 0;
          final int _tmp_6;
          _tmp_6 = (int)(_stmt.getLong(_columnIndexOfIsSystemWidget));
          _item.isSystemWidget = _tmp_6 != 0;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _item.infoName = null;
          } else {
            _item.infoName = _stmt.getText(_columnIndexOfInfoName);
          }
          _item.notiColor = (int)(_stmt.getLong(_columnIndexOfNotiColor));
          if (_stmt.isNull(_columnIndexOfColor)) {
            _item.color = null;
          } else {
            _item.color = _stmt.getText(_columnIndexOfColor);
          }
          _item.colorPos = (int)(_stmt.getLong(_columnIndexOfColorPos));
          final int _tmp_7;
          // Read back from the row even though it was filtered on, so for matched rows this is
          // true whenever the argument was true.
          _tmp_7 = (int)(_stmt.getLong(_columnIndexOfIsCurrentUser));
          _item.isCurrentUser = _tmp_7 != 0;
          _item.widgetWidthDp = (int)(_stmt.getLong(_columnIndexOfWidgetWidthDp));
          _item.widgetHeightDp = (int)(_stmt.getLong(_columnIndexOfWidgetHeightDp));
          _item.pageNo = (int)(_stmt.getLong(_columnIndexOfPageNo));
          if (_stmt.isNull(_columnIndexOfRename)) {
            _item.rename = null;
          } else {
            _item.rename = _stmt.getText(_columnIndexOfRename);
          }
          final int _tmp_8;
          _tmp_8 = (int)(_stmt.getLong(_columnIndexOfIsResizeEnabled));
          _item.isResizeEnabled = _tmp_8 != 0;
          _result.add(_item);
        }
        // The list is newly built per call, so callers may modify it without affecting other
        // results.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns the rows whose pkg, infoName and isCurrentUser all match the arguments. The result is
  // empty, never null, when nothing matches.
  @Override
  public List<DesktopItem> getItemByPkgAndInfoName(final String pkg,
      final String infoName, final boolean isCurrentUser) {
    // SQL's "=" never matches NULL, so a null pkg or infoName bound here finds no rows, even rows
    // whose column is NULL.
    final String _sql = "SELECT * FROM ViewItemTable WHERE pkg = ? AND infoName = ? AND isCurrentUser = ?";
    // The flags ask for a read-only connection with no transaction. The lambda's return value
    // becomes this method's result.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binding a null makes the comparison unknown in SQL, so with a null pkg this query always
        // yields an empty list.
        if (pkg == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pkg);
        }
        // Parameter indexes are 1-based and follow the order of the "?" marks in _sql. Reordering
        // the WHERE clause means renumbering these binds.
        _argIndex = 2;
        if (infoName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, infoName);
        }
        _argIndex = 3;
        // The flag is stored as an integer, so it is bound as 1 or 0. A row stored with any other
        // nonzero value would not match true here.
        final int _tmp = isCurrentUser ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // Column positions are looked up by name rather than assumed from "SELECT *", so the
        // table's column order does not matter. A renamed or dropped column throws here before any
        // row is read.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfXP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "xP");
        final int _cursorIndexOfYP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "yP");
        final int _cursorIndexOfXL = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "xL");
        final int _cursorIndexOfYL = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "yL");
        final int _cursorIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
        final int _cursorIndexOfIsSet = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSet");
        final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _cursorIndexOfPkg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pkg");
        final int _cursorIndexOfWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetId");
        final int _cursorIndexOfUseMask = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useMask");
        final int _cursorIndexOfParentFolder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentFolder");
        final int _cursorIndexOfResIdName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resIdName");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _cursorIndexOfUseTheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useTheme");
        final int _cursorIndexOfThemePackage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themePackage");
        final int _cursorIndexOfThemeResIdName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeResIdName");
        final int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _cursorIndexOfNotiCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "noti_count");
        final int _cursorIndexOfFolderIconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folderIconIndex");
        final int _cursorIndexOfIsHidden = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHidden");
        final int _cursorIndexOfIsLocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocked");
        final int _cursorIndexOfIsSystemWidget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSystemWidget");
        final int _cursorIndexOfInfoName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "infoName");
        final int _cursorIndexOfNotiColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notiColor");
        final int _cursorIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
        final int _cursorIndexOfColorPos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "colorPos");
        final int _cursorIndexOfIsCurrentUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentUser");
        final int _cursorIndexOfWidgetWidthDp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetWidthDp");
        final int _cursorIndexOfWidgetHeightDp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetHeightDp");
        final int _cursorIndexOfPageNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pageNo");
        final int _cursorIndexOfRename = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rename");
        final int _cursorIndexOfIsResizeEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isResizeEnabled");
        // A fresh list is returned for each call, and it stays empty when step() finds no row.
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        while (_stmt.step()) {
          final DesktopItem _item;
          _item = new DesktopItem();
          final int _tmpId;
          // The column is read as a 64-bit long and narrowed to int. Values outside int range
          // wrap, so 4294967297 becomes 1.
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          _item.id = _tmpId;
          // Text columns are checked for NULL first so the field gets null rather than whatever
          // getText would give for a NULL cell.
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_cursorIndexOfUserId);
          }
          final int _tmpXP;
          // Integer columns are not null-checked. A NULL stored here reads as 0 through getLong.
          _tmpXP = (int) (_stmt.getLong(_cursorIndexOfXP));
          _item.xP = _tmpXP;
          final int _tmpYP;
          _tmpYP = (int) (_stmt.getLong(_cursorIndexOfYP));
          _item.yP = _tmpYP;
          final int _tmpXL;
          _tmpXL = (int) (_stmt.getLong(_cursorIndexOfXL));
          _item.xL = _tmpXL;
          final int _tmpYL;
          _tmpYL = (int) (_stmt.getLong(_cursorIndexOfYL));
          _item.yL = _tmpYL;
          if (_stmt.isNull(_cursorIndexOfLabel)) {
            _item.label = null;
          } else {
            _item.label = _stmt.getText(_cursorIndexOfLabel);
          }
          final boolean _tmpIsSet;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsSet));
          // Any nonzero value counts as true, so a stored 2 or -1 sets isSet just like 1. A NULL
          // reads as 0 and gives false.
          _tmpIsSet = _tmp_1 != 0;
          _item.isSet = _tmpIsSet;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _item.type = null;
          } else {
            _item.type = _stmt.getText(_cursorIndexOfType);
          }
          if (_stmt.isNull(_cursorIndexOfPkg)) {
            _item.pkg = null;
          } else {
            _item.pkg = _stmt.getText(_cursorIndexOfPkg);
          }
          final int _tmpWidgetId;
          // Like the other int columns, widgetId is narrowed from long with no range check.
          _tmpWidgetId = (int) (_stmt.getLong(_cursorIndexOfWidgetId));
          _item.widgetId = _tmpWidgetId;
          final boolean _tmpUseMask;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfUseMask));
          _tmpUseMask = _tmp_2 != 0;
          _item.useMask = _tmpUseMask;
          if (_stmt.isNull(_cursorIndexOfParentFolder)) {
            _item.parentFolder = null;
          } else {
            _item.parentFolder = _stmt.getText(_cursorIndexOfParentFolder);
          }
          if (_stmt.isNull(_cursorIndexOfResIdName)) {
            _item.resIdName = null;
          } else {
            _item.resIdName = _stmt.getText(_cursorIndexOfResIdName);
          }
          if (_stmt.isNull(_cursorIndexOfUrl)) {
            _item.url = null;
          } else {
            _item.url = _stmt.getText(_cursorIndexOfUrl);
          }
          final boolean _tmpUseTheme;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfUseTheme));
          _tmpUseTheme = _tmp_3 != 0;
          _item.useTheme = _tmpUseTheme;
          if (_stmt.isNull(_cursorIndexOfThemePackage)) {
            _item.themePackage = null;
          } else {
            _item.themePackage = _stmt.getText(_cursorIndexOfThemePackage);
          }
          if (_stmt.isNull(_cursorIndexOfThemeResIdName)) {
            _item.themeResIdName = null;
          } else {
            _item.themeResIdName = _stmt.getText(_cursorIndexOfThemeResIdName);
          }
          // time is kept as text exactly as stored. No parsing or conversion is done here.
          if (_stmt.isNull(_cursorIndexOfTime)) {
            _item.time = null;
          } else {
            _item.time = _stmt.getText(_cursorIndexOfTime);
          }
          final int _tmpNoti_count;
          // The Java field keeps the column's underscore name, noti_count, while the index
          // variable uses camel case.
          _tmpNoti_count = (int) (_stmt.getLong(_cursorIndexOfNotiCount));
          _item.noti_count = _tmpNoti_count;
          final int _tmpFolderIconIndex;
          _tmpFolderIconIndex = (int) (_stmt.getLong(_cursorIndexOfFolderIconIndex));
          _item.folderIconIndex = _tmpFolderIconIndex;
          final boolean _tmpIsHidden;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsHidden));
          _tmpIsHidden = _tmp_4 != 0;
          _item.isHidden = _tmpIsHidden;
          final boolean _tmpIsLocked;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsLocked));
          _tmpIsLocked = _tmp_5 != 0;
          _item.isLocked = _tmpIsLocked;
          final boolean _tmpIsSystemWidget;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfIsSystemWidget));
          _tmpIsSystemWidget = _tmp_6 != 0;
          _item.isSystemWidget = _tmpIsSystemWidget;
          if (_stmt.isNull(_cursorIndexOfInfoName)) {
            _item.infoName = null;
          } else {
            _item.infoName = _stmt.getText(_cursorIndexOfInfoName);
          }
          final int _tmpNotiColor;
          _tmpNotiColor = (int) (_stmt.getLong(_cursorIndexOfNotiColor));
          _item.notiColor = _tmpNotiColor;
          if (_stmt.isNull(_cursorIndexOfColor)) {
            _item.color = null;
          } else {
            _item.color = _stmt.getText(_cursorIndexOfColor);
          }
          final int _tmpColorPos;
          _tmpColorPos = (int) (_stmt.getLong(_cursorIndexOfColorPos));
          _item.colorPos = _tmpColorPos;
          final boolean _tmpIsCurrentUser;
          final int _tmp_7;
          // The stored flag is mapped back with "!= 0", the reverse of the 1/0 binding above. A
          // row written by this DAO therefore round-trips to the same boolean.
          _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfIsCurrentUser));
          _tmpIsCurrentUser = _tmp_7 != 0;
          _item.isCurrentUser = _tmpIsCurrentUser;
          final int _tmpWidgetWidthDp;
          _tmpWidgetWidthDp = (int) (_stmt.getLong(_cursorIndexOfWidgetWidthDp));
          _item.widgetWidthDp = _tmpWidgetWidthDp;
          final int _tmpWidgetHeightDp;
          _tmpWidgetHeightDp = (int) (_stmt.getLong(_cursorIndexOfWidgetHeightDp));
          _item.widgetHeightDp = _tmpWidgetHeightDp;
          final int _tmpPageNo;
          _tmpPageNo = (int) (_stmt.getLong(_cursorIndexOfPageNo));
          _item.pageNo = _tmpPageNo;
          if (_stmt.isNull(_cursorIndexOfRename)) {
            _item.rename = null;
          } else {
            _item.rename = _stmt.getText(_cursorIndexOfRename);
          }
          final boolean _tmpIsResizeEnabled;
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfIsResizeEnabled));
          _tmpIsResizeEnabled = _tmp_8 != 0;
          _item.isResizeEnabled = _tmpIsResizeEnabled;
          // Rows are added in the order SQLite returns them. The query has no ORDER BY, so that
          // order is not guaranteed.
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is released even when a column lookup or a
        // read throws partway through the rows.
        _stmt.close();
      }
    });
  }

  // Returns the rows on one page for a package. This shares the row mapping with
  // getItemByPkgAndInfoName, so a column added to the table must be mapped in both places.
  @Override
  public List<DesktopItem> getItemByPkgAndPageNo(final String pkg, final int pageNo) {
    // A null pkg makes "pkg = ?" unknown, so such a call returns an empty list rather than the
    // rows with a NULL pkg.
    final String _sql = "SELECT * FROM ViewItemTable WHERE pkg = ? AND pageNo = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pkg == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pkg);
        }
        _argIndex = 2;
        // pageNo is an int widened to long for binding, so every int value, including negatives,
        // is passed unchanged.
        _stmt.bindLong(_argIndex, pageNo);
        // As above, a missing column name throws here before any row is read.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfXP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "xP");
        final int _cursorIndexOfYP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "yP");
        final int _cursorIndexOfXL = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "xL");
        final int _cursorIndexOfYL = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "yL");
        final int _cursorIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
        final int _cursorIndexOfIsSet = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSet");
        final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _cursorIndexOfPkg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pkg");
        final int _cursorIndexOfWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetId");
        final int _cursorIndexOfUseMask = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useMask");
        final int _cursorIndexOfParentFolder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentFolder");
        final int _cursorIndexOfResIdName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resIdName");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _cursorIndexOfUseTheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useTheme");
        final int _cursorIndexOfThemePackage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themePackage");
        final int _cursorIndexOfThemeResIdName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeResIdName");
        final int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _cursorIndexOfNotiCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "noti_count");
        final int _cursorIndexOfFolderIconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folderIconIndex");
        final int _cursorIndexOfIsHidden = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHidden");
        final int _cursorIndexOfIsLocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocked");
        final int _cursorIndexOfIsSystemWidget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSystemWidget");
        final int _cursorIndexOfInfoName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "infoName");
        final int _cursorIndexOfNotiColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notiColor");
        final int _cursorIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
        final int _cursorIndexOfColorPos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "colorPos");
        final int _cursorIndexOfIsCurrentUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentUser");
        final int _cursorIndexOfWidgetWidthDp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetWidthDp");
        final int _cursorIndexOfWidgetHeightDp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetHeightDp");
        final int _cursorIndexOfPageNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pageNo");
        final int _cursorIndexOfRename = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rename");
        final int _cursorIndexOfIsResizeEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isResizeEnabled");
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        while (_stmt.step()) {
          final DesktopItem _item;
          _item = new DesktopItem();
          final int _tmpId;
          // The id is narrowed from long to int the same way as in the other query. Ids beyond int
          // range would wrap.
          _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
          _item.id = _tmpId;
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_cursorIndexOfUserId);
          }
          final int _tmpXP;
          _tmpXP = (int) (_stmt.getLong(_cursorIndexOfXP));
          _item.xP = _tmpXP;
          final int _tmpYP;
          _tmpYP = (int) (_stmt.getLong(_cursorIndexOfYP));
          _item.yP = _tmpYP;
          final int _tmpXL;
          _tmpXL = (int) (_stmt.getLong(_cursorIndexOfXL));
          _item.xL = _tmpXL;
          final int _tmpYL;
          _tmpYL = (int) (_stmt.getLong(_cursorIndexOfYL));
          _item.yL = _tmpYL;
          if (_stmt.isNull(_cursorIndexOfLabel)) {
            _item.label = null;
          } else {
            _item.label = _stmt.getText(_cursorIndexOfLabel);
          }
          final boolean _tmpIsSet;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_cursorIndexOfIsSet));
          // Here too any nonzero stored value becomes true and NULL becomes false.
          _tmpIsSet = _tmp != 0;
          _item.isSet = _tmpIsSet;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _item.type = null;
          } else {
            _item.type = _stmt.getText(_cursorIndexOfType);
          }
          if (_stmt.isNull(_cursorIndexOfPkg)) {
            _item.pkg = null;
          } else {
            _item.pkg = _stmt.getText(_cursorIndexOfPkg);
          }
          final int _tmpWidgetId;
          _tmpWidgetId = (int) (_stmt.getLong(_cursorIndexOfWidgetId));
          _item.widgetId = _tmpWidgetId;
          final boolean _tmpUseMask;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfUseMask));
          _tmpUseMask = _tmp_1 != 0;
          _item.useMask = _tmpUseMask;
          if (_stmt.isNull(_cursorIndexOfParentFolder)) {
            _item.parentFolder = null;
          } else {
            _item.parentFolder = _stmt.getText(_cursorIndexOfParentFolder);
          }
          if (_stmt.isNull(_cursorIndexOfResIdName)) {
            _item.resIdName = null;
          } else {
            _item.resIdName = _stmt.getText(_cursorIndexOfResIdName);
          }
          if (_stmt.isNull(_cursorIndexOfUrl)) {
            _item.url = null;
          } else {
            _item.url = _stmt.getText(_cursorIndexOfUrl);
          }
          final boolean _tmpUseTheme;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfUseTheme));
          _tmpUseTheme = _tmp_2 != 0;
          _item.useTheme = _tmpUseTheme;
          if (_stmt.isNull(_cursorIndexOfThemePackage)) {
            _item.themePackage = null;
          } else {
            _item.themePackage = _stmt.getText(_cursorIndexOfThemePackage);
          }
          if (_stmt.isNull(_cursorIndexOfThemeResIdName)) {
            _item.themeResIdName = null;
          } else {
            _item.themeResIdName = _stmt.getText(_cursorIndexOfThemeResIdName);
          }
          if (_stmt.isNull(_cursorIndexOfTime)) {
            _item.time = null;
          } else {
            _item.time = _stmt.getText(_cursorIndexOfTime);
          }
          final int _tmpNoti_count;
          _tmpNoti_count = (int) (_stmt.getLong(_cursorIndexOfNotiCount));
          _item.noti_count = _tmpNoti_count;
          final int _tmpFolderIconIndex;
          _tmpFolderIconIndex = (int) (_stmt.getLong(_cursorIndexOfFolderIconIndex));
          _item.folderIconIndex = _tmpFolderIconIndex;
          final boolean _tmpIsHidden;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfIsHidden));
          _tmpIsHidden = _tmp_3 != 0;
          _item.isHidden = _tmpIsHidden;
          final boolean _tmpIsLocked;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsLocked));
          _tmpIsLocked = _tmp_4 != 0;
          _item.isLocked = _tmpIsLocked;
          final boolean _tmpIsSystemWidget;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsSystemWidget));
          _tmpIsSystemWidget = _tmp_5 != 0;
          _item.isSystemWidget = _tmpIsSystemWidget;
          if (_stmt.isNull(_cursorIndexOfInfoName)) {
            _item.infoName = null;
          } else {
            _item.infoName = _stmt.getText(_cursorIndexOfInfoName);
          }
          final int _tmpNotiColor;
          _tmpNotiColor = (int) (_stmt.getLong(_cursorIndexOfNotiColor));
          _item.notiColor = _tmpNotiColor;
          if (_stmt.isNull(_cursorIndexOfColor)) {
            _item.color = null;
          } else {
            _item.color = _stmt.getText(_cursorIndexOfColor);
          }
          final int _tmpColorPos;
          _tmpColorPos = (int) (_stmt.getLong(_cursorIndexOfColorPos));
          _item.colorPos = _tmpColorPos;
          final boolean _tmpIsCurrentUser;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfIsCurrentUser));
          _tmpIsCurrentUser = _tmp_6 != 0;
          _item.isCurrentUser = _tmpIsCurrentUser;
          final int _tmpWidgetWidthDp;
          _tmpWidgetWidthDp = (int) (_stmt.getLong(_cursorIndexOfWidgetWidthDp));
          _item.widgetWidthDp = _tmpWidgetWidthDp;
          final int _tmpWidgetHeightDp;
          _tmpWidgetHeightDp = (int) (_stmt.getLong(_cursorIndexOfWidgetHeightDp));
          _item.widgetHeightDp = _tmpWidgetHeightDp;
          final int _tmpPageNo;
          // pageNo is read back from the row rather than copied from the argument. Every returned
          // row matched pageNo = ?, so it equals the argument.
          _tmpPageNo = (int) (_stmt.getLong(_cursorIndexOfPageNo));
          _item.pageNo = _tmpPageNo;
          if (_stmt.isNull(_cursorIndexOfRename)) {
            _item.rename = null;
          } else {
            _item.rename = _stmt.getText(_cursorIndexOfRename);
          }
          final boolean _tmpIsResizeEnabled;
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfIsResizeEnabled));
          _tmpIsResizeEnabled = _tmp_7 != 0;
          _item.isResizeEnabled = _tmpIsResizeEnabled;
          // Items keep the order in which step() yields them. Callers needing a fixed order must
          // sort the list themselves.
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is released on every path, including the path where a read throws.
        _stmt.close();
      }
    });
  }

  @Override
  public List<DesktopItem> getItemByPkgExcludingFolder(String pkg, String parentFolder) {
    // In SQL, NULL <> x is never true, so rows whose parentFolder is NULL are dropped too, not
    // only rows in the named folder. Binding a null parentFolder makes the condition NULL for
    // every row and the result is empty.
    final String _sql = "SELECT * FROM ViewItemTable WHERE pkg = ? AND parentFolder <> ?";
    // performBlocking runs the lambda on a connection and waits for it; the flags ask for a
    // read-only connection outside a transaction. The call blocks the caller until every row has
    // been read.
    return androidx.room.util.DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null pkg is bound as NULL, and pkg = NULL is never true, so a null pkg always yields
        // an empty list rather than matching rows with a NULL pkg.
        if (pkg == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pkg);
        }
        // Placeholder numbers start at 1 and follow the order of the ? marks in _sql; reordering
        // the WHERE clause means renumbering these binds.
        _argIndex = 2;
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
        }
        // Column positions are looked up by name once, before stepping, so the row loop does no
        // string lookups. A missing column (renamed or dropped in the schema) throws here, before
        // any row is read.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfXP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "xP");
        final int _cursorIndexOfYP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "yP");
        final int _cursorIndexOfXL = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "xL");
        final int _cursorIndexOfYL = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "yL");
        final int _cursorIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
        final int _cursorIndexOfIsSet = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSet");
        final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _cursorIndexOfPkg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pkg");
        final int _cursorIndexOfWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetId");
        final int _cursorIndexOfUseMask = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useMask");
        final int _cursorIndexOfParentFolder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentFolder");
        final int _cursorIndexOfResIdName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resIdName");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _cursorIndexOfUseTheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useTheme");
        final int _cursorIndexOfThemePackage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themePackage");
        final int _cursorIndexOfThemeResIdName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeResIdName");
        final int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _cursorIndexOfNotiCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "noti_count");
        final int _cursorIndexOfFolderIconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folderIconIndex");
        final int _cursorIndexOfIsHidden = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHidden");
        final int _cursorIndexOfIsLocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocked");
        final int _cursorIndexOfIsSystemWidget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSystemWidget");
        final int _cursorIndexOfInfoName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "infoName");
        final int _cursorIndexOfNotiColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notiColor");
        final int _cursorIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
        final int _cursorIndexOfColorPos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "colorPos");
        final int _cursorIndexOfIsCurrentUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentUser");
        final int _cursorIndexOfWidgetWidthDp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetWidthDp");
        final int _cursorIndexOfWidgetHeightDp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetHeightDp");
        final int _cursorIndexOfPageNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pageNo");
        final int _cursorIndexOfRename = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rename");
        final int _cursorIndexOfIsResizeEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isResizeEnabled");
        // A query that matches nothing returns this empty list, never null.
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        while (_stmt.step()) {
          final DesktopItem _item;
          _item = new DesktopItem();
          // SQLite stores integers as 64-bit; the cast keeps only the low 32 bits, so a stored
          // 4294967297 becomes 1. A NULL in a non-text column is read by getLong as 0.
          _item.id = (int) (_stmt.getLong(_cursorIndexOfId));
          // Text columns are checked for NULL first so the field holds Java null rather than
          // whatever getText gives for a NULL cell.
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_cursorIndexOfUserId);
          }
          _item.xP = (int) (_stmt.getLong(_cursorIndexOfXP));
          _item.yP = (int) (_stmt.getLong(_cursorIndexOfYP));
          _item.xL = (int) (_stmt.getLong(_cursorIndexOfXL));
          _item.yL = (int) (_stmt.getLong(_cursorIndexOfYL));
          if (_stmt.isNull(_cursorIndexOfLabel)) {
            _item.label = null;
          } else {
            _item.label = _stmt.getText(_cursorIndexOfLabel);
          }
          // Booleans are stored as integers; any nonzero value reads as true, e.g. 1, 2 and -1 all
          // give true, and only 0 (or NULL, read as 0) gives false.
          final int _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsSet));
          _item.isSet = _tmp_1 != 0;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _item.type = null;
          } else {
            _item.type = _stmt.getText(_cursorIndexOfType);
          }
          if (_stmt.isNull(_cursorIndexOfPkg)) {
            _item.pkg = null;
          } else {
            _item.pkg = _stmt.getText(_cursorIndexOfPkg);
          }
          _item.widgetId = (int) (_stmt.getLong(_cursorIndexOfWidgetId));
          final int _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfUseMask));
          _item.useMask = _tmp_2 != 0;
          if (_stmt.isNull(_cursorIndexOfParentFolder)) {
            _item.parentFolder = null;
          } else {
            _item.parentFolder = _stmt.getText(_cursorIndexOfParentFolder);
          }
          if (_stmt.isNull(_cursorIndexOfResIdName)) {
            _item.resIdName = null;
          } else {
            _item.resIdName = _stmt.getText(_cursorIndexOfResIdName);
          }
          if (_stmt.isNull(_cursorIndexOfUrl)) {
            _item.url = null;
          } else {
            _item.url = _stmt.getText(_cursorIndexOfUrl);
          }
          final int _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfUseTheme));
          _item.useTheme = _tmp_3 != 0;
          if (_stmt.isNull(_cursorIndexOfThemePackage)) {
            _item.themePackage = null;
          } else {
            _item.themePackage = _stmt.getText(_cursorIndexOfThemePackage);
          }
          if (_stmt.isNull(_cursorIndexOfThemeResIdName)) {
            _item.themeResIdName = null;
          } else {
            _item.themeResIdName = _stmt.getText(_cursorIndexOfThemeResIdName);
          }
          if (_stmt.isNull(_cursorIndexOfTime)) {
            _item.time = null;
          } else {
            _item.time = _stmt.getText(_cursorIndexOfTime);
          }
          // The Java field and the column share the name noti_count, unlike the camelCase
          // notiCount used for the index variable.
          _item.noti_count = (int) (_stmt.getLong(_cursorIndexOfNotiCount));
          _item.folderIconIndex = (int) (_stmt.getLong(_cursorIndexOfFolderIconIndex));
          final int _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsHidden));
          _item.isHidden = _tmp_4 != 0;
          final int _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsLocked));
          _item.isLocked = _tmp_5 != 0;
          final int _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfIsSystemWidget));
          _item.isSystemWidget = _tmp_6 != 0;
          if (_stmt.isNull(_cursorIndexOfInfoName)) {
            _item.infoName = null;
          } else {
            _item.infoName = _stmt.getText(_cursorIndexOfInfoName);
          }
          _item.notiColor = (int) (_stmt.getLong(_cursorIndexOfNotiColor));
          if (_stmt.isNull(_cursorIndexOfColor)) {
            _item.color = null;
          } else {
            _item.color = _stmt.getText(_cursorIndexOfColor);
          }
          _item.colorPos = (int) (_stmt.getLong(_cursorIndexOfColorPos));
          final int _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfIsCurrentUser));
          _item.isCurrentUser = _tmp_7 != 0;
          _item.widgetWidthDp = (int) (_stmt.getLong(_cursorIndexOfWidgetWidthDp));
          _item.widgetHeightDp = (int) (_stmt.getLong(_cursorIndexOfWidgetHeightDp));
          _item.pageNo = (int) (_stmt.getLong(_cursorIndexOfPageNo));
          if (_stmt.isNull(_cursorIndexOfRename)) {
            _item.rename = null;
          } else {
            _item.rename = _stmt.getText(_cursorIndexOfRename);
          }
          final int _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfIsResizeEnabled));
          _item.isResizeEnabled = _tmp_8 != 0;
          // Each row gets its own DesktopItem, so callers may change items in the list without
          // touching the database or other rows.
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Same as getItemByPkgExcludingFolder but skips two folders at once. Passing the same value
   * twice behaves like the single-folder query.
   */
  @Override
  public List<DesktopItem> getItemByPkgExcludingFolders(String pkg, String parentFolder1,
      String parentFolder2) {
    // As in the single-folder query, a NULL parentFolder fails both <> tests, so unfiled rows are
    // never returned, and a null for either folder argument makes the whole result empty.
    final String _sql = "SELECT * FROM ViewItemTable WHERE pkg = ? AND parentFolder <> ? AND parentFolder <> ?";
    return androidx.room.util.DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The three binds must stay in the order pkg, parentFolder1, parentFolder2 to match the ?
        // marks in _sql.
        int _argIndex = 1;
        if (pkg == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pkg);
        }
        _argIndex = 2;
        if (parentFolder1 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder1);
        }
        _argIndex = 3;
        if (parentFolder2 == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder2);
        }
        // Mapping below matches getItemByPkgExcludingFolder line for line; a new or renamed column
        // in ViewItemTable needs the same change in both methods.
        final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _cursorIndexOfXP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "xP");
        final int _cursorIndexOfYP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "yP");
        final int _cursorIndexOfXL = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "xL");
        final int _cursorIndexOfYL = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "yL");
        final int _cursorIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
        final int _cursorIndexOfIsSet = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSet");
        final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _cursorIndexOfPkg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pkg");
        final int _cursorIndexOfWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetId");
        final int _cursorIndexOfUseMask = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useMask");
        final int _cursorIndexOfParentFolder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentFolder");
        final int _cursorIndexOfResIdName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resIdName");
        final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
        final int _cursorIndexOfUseTheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useTheme");
        final int _cursorIndexOfThemePackage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themePackage");
        final int _cursorIndexOfThemeResIdName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeResIdName");
        final int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
        final int _cursorIndexOfNotiCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "noti_count");
        final int _cursorIndexOfFolderIconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folderIconIndex");
        final int _cursorIndexOfIsHidden = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHidden");
        final int _cursorIndexOfIsLocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocked");
        final int _cursorIndexOfIsSystemWidget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSystemWidget");
        final int _cursorIndexOfInfoName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "infoName");
        final int _cursorIndexOfNotiColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notiColor");
        final int _cursorIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
        final int _cursorIndexOfColorPos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "colorPos");
        final int _cursorIndexOfIsCurrentUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentUser");
        final int _cursorIndexOfWidgetWidthDp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetWidthDp");
        final int _cursorIndexOfWidgetHeightDp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetHeightDp");
        final int _cursorIndexOfPageNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pageNo");
        final int _cursorIndexOfRename = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rename");
        final int _cursorIndexOfIsResizeEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isResizeEnabled");
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        while (_stmt.step()) {
          final DesktopItem _item;
          _item = new DesktopItem();
          // The same 32-bit cast applies here: values outside the int range wrap, and NULL in a
          // numeric column reads as 0.
          _item.id = (int) (_stmt.getLong(_cursorIndexOfId));
          if (_stmt.isNull(_cursorIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_cursorIndexOfUserId);
          }
          _item.xP = (int) (_stmt.getLong(_cursorIndexOfXP));
          _item.yP = (int) (_stmt.getLong(_cursorIndexOfYP));
          _item.xL = (int) (_stmt.getLong(_cursorIndexOfXL));
          _item.yL = (int) (_stmt.getLong(_cursorIndexOfYL));
          if (_stmt.isNull(_cursorIndexOfLabel)) {
            _item.label = null;
          } else {
            _item.label = _stmt.getText(_cursorIndexOfLabel);
          }
          // Nonzero integers map to true, zero or NULL to false, as in the other query.
          final int _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsSet));
          _item.isSet = _tmp_1 != 0;
          if (_stmt.isNull(_cursorIndexOfType)) {
            _item.type = null;
          } else {
            _item.type = _stmt.getText(_cursorIndexOfType);
          }
          if (_stmt.isNull(_cursorIndexOfPkg)) {
            _item.pkg = null;
          } else {
            _item.pkg = _stmt.getText(_cursorIndexOfPkg);
          }
          _item.widgetId = (int) (_stmt.getLong(_cursorIndexOfWidgetId));
          final int _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfUseMask));
          _item.useMask = _tmp_2 != 0;
          if (_stmt.isNull(_cursorIndexOfParentFolder)) {
            _item.parentFolder = null;
          } else {
            _item.parentFolder = _stmt.getText(_cursorIndexOfParentFolder);
          }
          if (_stmt.isNull(_cursorIndexOfResIdName)) {
            _item.resIdName = null;
          } else {
            _item.resIdName = _stmt.getText(_cursorIndexOfResIdName);
          }
          if (_stmt.isNull(_cursorIndexOfUrl)) {
            _item.url = null;
          } else {
            _item.url = _stmt.getText(_cursorIndexOfUrl);
          }
          final int _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfUseTheme));
          _item.useTheme = _tmp_3 != 0;
          if (_stmt.isNull(_cursorIndexOfThemePackage)) {
            _item.themePackage = null;
          } else {
            _item.themePackage = _stmt.getText(_cursorIndexOfThemePackage);
          }
          if (_stmt.isNull(_cursorIndexOfThemeResIdName)) {
            _item.themeResIdName = null;
          } else {
            _item.themeResIdName = _stmt.getText(_cursorIndexOfThemeResIdName);
          }
          if (_stmt.isNull(_cursorIndexOfTime)) {
            _item.time = null;
          } else {
            _item.time = _stmt.getText(_cursorIndexOfTime);
          }
          _item.noti_count = (int) (_stmt.getLong(_cursorIndexOfNotiCount));
          _item.folderIconIndex = (int) (_stmt.getLong(_cursorIndexOfFolderIconIndex));
          final int _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsHidden));
          _item.isHidden = _tmp_4 != 0;
          final int _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsLocked));
          _item.isLocked = _tmp_5 != 0;
          final int _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfIsSystemWidget));
          _item.isSystemWidget = _tmp_6 != 0;
          if (_stmt.isNull(_cursorIndexOfInfoName)) {
            _item.infoName = null;
          } else {
            _item.infoName = _stmt.getText(_cursorIndexOfInfoName);
          }
          _item.notiColor = (int) (_stmt.getLong(_cursorIndexOfNotiColor));
          if (_stmt.isNull(_cursorIndexOfColor)) {
            _item.color = null;
          } else {
            _item.color = _stmt.getText(_cursorIndexOfColor);
          }
          _item.colorPos = (int) (_stmt.getLong(_cursorIndexOfColorPos));
          final int _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfIsCurrentUser));
          _item.isCurrentUser = _tmp_7 != 0;
          _item.widgetWidthDp = (int) (_stmt.getLong(_cursorIndexOfWidgetWidthDp));
          _item.widgetHeightDp = (int) (_stmt.getLong(_cursorIndexOfWidgetHeightDp));
          _item.pageNo = (int) (_stmt.getLong(_cursorIndexOfPageNo));
          if (_stmt.isNull(_cursorIndexOfRename)) {
            _item.rename = null;
          } else {
            _item.rename = _stmt.getText(_cursorIndexOfRename);
          }
          final int _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfIsResizeEnabled));
          _item.isResizeEnabled = _tmp_8 != 0;
          _result.add(_item);
        }
        // Empty when nothing matches; never null.
        return _result;
      } finally {
        // Runs whether the loop finishes or throws, so the statement is never left open on the
        // connection.
        _stmt.close();
      }
    });
  }

    @Override
    public List<DesktopItem> getItemByXpYpLand(final int x, final int y) {
        final String _sql = "SELECT * FROM ViewItemTable WHERE xP = ? AND yP = ?";
        // Runs on the calling thread and blocks until the query finishes. The flags ask for a
        // read-only connection and no transaction, so this must not be changed to write.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            // The statement is prepared inside the lambda so it belongs to the connection Room
            // lends for this call; it must not escape the lambda.
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // SQLite bind positions start at 1, so x fills the first "?" (xP) and y the second
                // (yP).
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, x);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, y);
                // Indices are looked up once, before the row loop, so every row reuses them.
                // SELECT * means column order follows the table, not this code. A renamed or
                // dropped column throws here before any row is read.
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
                final List<DesktopItem> _result = new ArrayList<DesktopItem>();
                // step() returns false at the end of the results, so an empty result skips the
                // loop and returns the empty list.
                while (_stmt.step()) {
                    final DesktopItem _item;
                    _item = new DesktopItem();
                    final int _tmpId;
                    // SQLite stores integers as 64-bit; the cast keeps only the low 32 bits, so a
                    // stored value above Integer.MAX_VALUE would wrap negative.
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    _item.id = _tmpId;
                    // Text columns are checked for NULL first so a SQL NULL becomes a Java null
                    // rather than being read as text.
                    if (_stmt.isNull(_columnIndexOfUserId)) {
                        _item.userId = null;
                    } else {
                        _item.userId = _stmt.getText(_columnIndexOfUserId);
                    }
                    // Integer columns get no NULL check; a NULL here is read as 0 by SQLite.
                    _item.xP = (int) (_stmt.getLong(_columnIndexOfXP));
                    _item.yP = (int) (_stmt.getLong(_columnIndexOfYP));
                    _item.xL = (int) (_stmt.getLong(_columnIndexOfXL));
                    _item.yL = (int) (_stmt.getLong(_columnIndexOfYL));
                    if (_stmt.isNull(_columnIndexOfLabel)) {
                        _item.label = null;
                    } else {
                        _item.label = _stmt.getText(_columnIndexOfLabel);
                    }
                    final boolean _tmpIsSet;
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(_columnIndexOfIsSet));
                    // Booleans are stored as integers: any non-zero value (1, 2, -1) reads as
                    // true, only 0 reads as false, and a NULL also reads as false.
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
                    // widgetId has no NULL check, so a row without a widget comes back with 0.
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
                    // Counts, indices and sizes below share the same rule: NULL reads as 0 and
                    // values are cut to 32 bits.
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
                    // notiColor is read as an int, while color is read as text; the two columns
                    // use different storage.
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
                    // Rows are added in the order SQLite returns them; the query has no ORDER BY,
                    // so that order is not fixed.
                    _result.add(_item);
                }
                return _result;
            } finally {
                // Closing in finally releases the statement even when a column lookup or a read
                // throws, so the connection goes back to Room in a usable state.
                _stmt.close();
            }
        });
    }

    @Override
    public List<DesktopItem> getItemByXpYpPortrait(final int x, final int y) {
        final String _sql = "SELECT * FROM ViewItemTable WHERE xL = ? AND yL = ?";
        // Same blocking, read-only, no-transaction call as getItemByXpYpLand.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // The first "?" (xL) takes x and the second (yL) takes y; positions start at 1.
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, x);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, y);
                // Column indices are resolved once by name, so the mapping does not depend on
                // column order. Any missing column throws before the loop starts.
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
                final List<DesktopItem> _result = new ArrayList<DesktopItem>();
                // Each row is mapped into a fresh DesktopItem, so items in the list never share
                // state.
                while (_stmt.step()) {
                    final DesktopItem _item;
                    _item = new DesktopItem();
                    final int _tmpId;
                    // The cast to int drops the high 32 bits of the stored 64-bit value.
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    _item.id = _tmpId;
                    // NULL text becomes a Java null; the getText branch runs only for non-NULL
                    // values.
                    if (_stmt.isNull(_columnIndexOfUserId)) {
                        _item.userId = null;
                    } else {
                        _item.userId = _stmt.getText(_columnIndexOfUserId);
                    }
                    _item.xP = (int) (_stmt.getLong(_columnIndexOfXP));
                    _item.yP = (int) (_stmt.getLong(_columnIndexOfYP));
                    _item.xL = (int) (_stmt.getLong(_columnIndexOfXL));
                    _item.yL = (int) (_stmt.getLong(_columnIndexOfYL));
                    if (_stmt.isNull(_columnIndexOfLabel)) {
                        _item.label = null;
                    } else {
                        _item.label = _stmt.getText(_columnIndexOfLabel);
                    }
                    final boolean _tmpIsSet;
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(_columnIndexOfIsSet));
                    // Non-zero reads as true, so a stored 5 gives true, just as a stored 1 does.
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
                    // Integer fields have no NULL check, so a NULL stored here comes back as 0.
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
                    // The list keeps SQLite's return order, which the query does not fix.
                    _result.add(_item);
                }
                return _result;
            } finally {
                // The statement is closed even if mapping throws part way through the rows.
                _stmt.close();
            }
        });
    }

  @Override
  public List<DesktopItem> getItemsByType(final String type) {
    final String _sql = "SELECT * FROM ViewItemTable WHERE type = ?";
    // Runs as a read-only query outside a transaction and blocks the calling thread until the list
    // is built.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // SQL NULL never compares equal with =, so a null type matches no rows and the method
        // returns an empty list, not the rows whose type is NULL.
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        // Columns are looked up by name once, before stepping, so the column order of SELECT *
        // does not matter. If the table lacks any of these names, the query throws before any row
        // is read.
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
        // The list is empty, never null, when no row matches.
        final List<DesktopItem> _result = new ArrayList<DesktopItem>();
        // One DesktopItem is built per row in the order SQLite returns them; the query has no
        // ORDER BY, so that order is not fixed.
        while (_stmt.step()) {
          final DesktopItem _item;
          _item = new DesktopItem();
          // The 64-bit value is cut to an int. A stored id above Integer.MAX_VALUE wraps: for
          // example 4294967297 becomes 1.
          _item.id = (int) (_stmt.getLong(_columnIndexOfId));
          // Text columns keep NULL as a Java null, unlike the integer and boolean columns, which
          // turn NULL into 0 or false.
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_columnIndexOfUserId);
          }
          // Integer columns read with getLong carry no null check; SQLite reads NULL as 0 here, so
          // a NULL position comes back as 0, not as null.
          _item.xP = (int) (_stmt.getLong(_columnIndexOfXP));
          _item.yP = (int) (_stmt.getLong(_columnIndexOfYP));
          _item.xL = (int) (_stmt.getLong(_columnIndexOfXL));
          _item.yL = (int) (_stmt.getLong(_columnIndexOfYL));
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _item.label = null;
          } else {
            _item.label = _stmt.getText(_columnIndexOfLabel);
          }
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSet));
          // Any nonzero stored value counts as true, for example 2 gives true and 0 gives false;
          // NULL reads as 0 and so gives false.
          _item.isSet = _tmp != 0;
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
          _item.widgetId = (int) (_stmt.getLong(_columnIndexOfWidgetId));
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfUseMask));
          _item.useMask = _tmp_1 != 0;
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
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUseTheme));
          _item.useTheme = _tmp_2 != 0;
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
          // A NULL count reads as 0, so an unset count cannot be told apart from zero.
          _item.noti_count = (int) (_stmt.getLong(_columnIndexOfNotiCount));
          _item.folderIconIndex = (int) (_stmt.getLong(_columnIndexOfFolderIconIndex));
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _item.isHidden = _tmp_3 != 0;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsLocked));
          _item.isLocked = _tmp_4 != 0;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsSystemWidget));
          _item.isSystemWidget = _tmp_5 != 0;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _item.infoName = null;
          } else {
            _item.infoName = _stmt.getText(_columnIndexOfInfoName);
          }
          // The color is read as an int after cutting the 64-bit value; a value stored as an
          // unsigned 32-bit number, such as 4294967295, becomes -1.
          _item.notiColor = (int) (_stmt.getLong(_columnIndexOfNotiColor));
          if (_stmt.isNull(_columnIndexOfColor)) {
            _item.color = null;
          } else {
            _item.color = _stmt.getText(_columnIndexOfColor);
          }
          // NULL reads as 0, the same as the first position.
          _item.colorPos = (int) (_stmt.getLong(_columnIndexOfColorPos));
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          _item.isCurrentUser = _tmp_6 != 0;
          // Width and height default to 0 when NULL; callers cannot tell a missing size from a
          // zero size.
          _item.widgetWidthDp = (int) (_stmt.getLong(_columnIndexOfWidgetWidthDp));
          _item.widgetHeightDp = (int) (_stmt.getLong(_columnIndexOfWidgetHeightDp));
          _item.pageNo = (int) (_stmt.getLong(_columnIndexOfPageNo));
          if (_stmt.isNull(_columnIndexOfRename)) {
            _item.rename = null;
          } else {
            _item.rename = _stmt.getText(_columnIndexOfRename);
          }
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsResizeEnabled));
          _item.isResizeEnabled = _tmp_7 != 0;
          // Every row becomes its own object; rows with equal values are not merged.
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed even when binding, column lookup or reading throws, so a failed
        // query does not leave it open on the connection.
        _stmt.close();
      }
    });
  }

  @Override
  public DesktopItem getPageWidget(final String parentFolder, final boolean isSystemWidget,
      final int widgetId, final int pageNo) {
    // Returns only the first matching row; any further rows are never stepped to, and with no
    // match the result is null.
    final String _sql = "SELECT * FROM ViewItemTable WHERE parentFolder = ? AND isSystemWidget = ? AND widgetId = ? AND pageNo = ?";
    // Read-only and outside a transaction, like getItemsByType; the caller's thread blocks until
    // the lookup finishes.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null parentFolder is bound as SQL NULL, and NULL = NULL is never true, so this call
        // then always returns null.
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
        }
        _argIndex = 2;
        // SQLite has no boolean type, so the flag is stored and compared as 1 or 0. A row whose
        // isSystemWidget holds any other nonzero value, such as 2, will not match here, though
        // reading it back would give true.
        final int _tmp = isSystemWidget ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, widgetId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, pageNo);
        // Same lookup by name as getItemsByType: a renamed or missing column makes this throw
        // rather than return a partial item.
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
        final DesktopItem _result;
        // Only one step is taken; if several rows share these four values, which one is returned
        // is up to SQLite.
        if (_stmt.step()) {
          final DesktopItem _item;
          _item = new DesktopItem();
          _item.id = (int) (_stmt.getLong(_columnIndexOfId));
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _item.userId = null;
          } else {
            _item.userId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.xP = (int) (_stmt.getLong(_columnIndexOfXP));
          _item.yP = (int) (_stmt.getLong(_columnIndexOfYP));
          _item.xL = (int) (_stmt.getLong(_columnIndexOfXL));
          _item.yL = (int) (_stmt.getLong(_columnIndexOfYL));
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _item.label = null;
          } else {
            _item.label = _stmt.getText(_columnIndexOfLabel);
          }
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsSet));
          _item.isSet = _tmp_1 != 0;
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
          _item.widgetId = (int) (_stmt.getLong(_columnIndexOfWidgetId));
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUseMask));
          _item.useMask = _tmp_2 != 0;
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
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfUseTheme));
          _item.useTheme = _tmp_3 != 0;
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
          _item.noti_count = (int) (_stmt.getLong(_columnIndexOfNotiCount));
          _item.folderIconIndex = (int) (_stmt.getLong(_columnIndexOfFolderIconIndex));
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _item.isHidden = _tmp_4 != 0;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsLocked));
          _item.isLocked = _tmp_5 != 0;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsSystemWidget));
          _item.isSystemWidget = _tmp_6 != 0;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _item.infoName = null;
          } else {
            _item.infoName = _stmt.getText(_columnIndexOfInfoName);
          }
          _item.notiColor = (int) (_stmt.getLong(_columnIndexOfNotiColor));
          if (_stmt.isNull(_columnIndexOfColor)) {
            _item.color = null;
          } else {
            _item.color = _stmt.getText(_columnIndexOfColor);
          }
          _item.colorPos = (int) (_stmt.getLong(_columnIndexOfColorPos));
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          _item.isCurrentUser = _tmp_7 != 0;
          _item.widgetWidthDp = (int) (_stmt.getLong(_columnIndexOfWidgetWidthDp));
          _item.widgetHeightDp = (int) (_stmt.getLong(_columnIndexOfWidgetHeightDp));
          // pageNo is read back from the row rather than copied from the argument, though the
          // WHERE clause makes them equal.
          _item.pageNo = (int) (_stmt.getLong(_columnIndexOfPageNo));
          if (_stmt.isNull(_columnIndexOfRename)) {
            _item.rename = null;
          } else {
            _item.rename = _stmt.getText(_columnIndexOfRename);
          }
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsResizeEnabled));
          _item.isResizeEnabled = _tmp_8 != 0;
          // The item is handed out fully filled; no field is left at its default except where the
          // row held NULL or 0.
          _result = _item;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Closed on every path, including when no row matched.
        _stmt.close();
      }
    });
  }

    @Override
    public List<DesktopItem> getSystemWidgets(String parentFolder, boolean isSystemWidget) {
        final String _sql = "SELECT * FROM ViewItemTable WHERE parentFolder = ? AND isSystemWidget = ?";
        // This runs on the calling thread and blocks it until the query finishes. The two flags
        // mark the work as read-only and not wrapped in a transaction.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            // The statement is closed in the finally block, so it is released even when binding, a
            // column lookup or a row read throws.
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // SQLite parameter indexes start at 1, not 0. The order of binds must follow the
                // order of the ? marks in _sql.
                if (parentFolder == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, parentFolder);
                }
                _argIndex = 2;
                // SQLite has no boolean type, so the flag is stored as the integer 1 or 0. The
                // rows are read back the same way further down.
                final int _tmp = isSystemWidget ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                // Column positions are looked up by name once, before any row is stepped. This
                // keeps the mapping correct if the table's column order changes. A column missing
                // from the result throws here, before the list is built.
                final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
                final int _cursorIndexOfXP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "xP");
                final int _cursorIndexOfYP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "yP");
                final int _cursorIndexOfXL = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "xL");
                final int _cursorIndexOfYL = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "yL");
                final int _cursorIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
                // The column is named "isSet" and fills DesktopItem.isSet. Only the local index
                // variable is spelled IsSset.
                final int _cursorIndexOfIsSset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSet");
                final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                final int _cursorIndexOfPkg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pkg");
                final int _cursorIndexOfWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetId");
                final int _cursorIndexOfUseMask = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useMask");
                final int _cursorIndexOfParentFolder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentFolder");
                final int _cursorIndexOfResIdName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resIdName");
                final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
                final int _cursorIndexOfUseTheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useTheme");
                final int _cursorIndexOfThemePackage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themePackage");
                final int _cursorIndexOfThemeResIdName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeResIdName");
                final int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
                final int _cursorIndexOfNotiCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "noti_count");
                final int _cursorIndexOfFolderIconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folderIconIndex");
                final int _cursorIndexOfIsHidden = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHidden");
                final int _cursorIndexOfIsLocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocked");
                final int _cursorIndexOfIsSystemWidget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSystemWidget");
                final int _cursorIndexOfInfoName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "infoName");
                final int _cursorIndexOfNotiColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notiColor");
                final int _cursorIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
                final int _cursorIndexOfColorPos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "colorPos");
                final int _cursorIndexOfIsCurrentUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentUser");
                final int _cursorIndexOfWidgetWidthDp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetWidthDp");
                final int _cursorIndexOfWidgetHeightDp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetHeightDp");
                final int _cursorIndexOfPageNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pageNo");
                final int _cursorIndexOfRename = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rename");
                final int _cursorIndexOfIsResizeEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isResizeEnabled");
                final List<DesktopItem> _result = new ArrayList<DesktopItem>();
                // Each step() moves to the next row and returns false after the last one. The list
                // keeps the order in which SQLite returns rows, and _sql has no ORDER BY.
                while (_stmt.step()) {
                    final DesktopItem _item;
                    _item = new DesktopItem();
                    final int _tmpId;
                    // Integer columns are read as 64-bit values and narrowed to int, which keeps
                    // only the low 32 bits. For example, 4294967297 becomes 1 and 2147483648
                    // becomes -2147483648. A NULL in one of these columns reads as 0, because only
                    // text columns are checked with isNull.
                    _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
                    _item.id = _tmpId;
                    // Text columns are checked for NULL first, so an SQL NULL becomes a Java null
                    // rather than an empty string.
                    if (_stmt.isNull(_cursorIndexOfUserId)) {
                        _item.userId = null;
                    } else {
                        _item.userId = _stmt.getText(_cursorIndexOfUserId);
                    }
                    final int _tmpXP;
                    _tmpXP = (int) (_stmt.getLong(_cursorIndexOfXP));
                    _item.xP = _tmpXP;
                    final int _tmpYP;
                    _tmpYP = (int) (_stmt.getLong(_cursorIndexOfYP));
                    _item.yP = _tmpYP;
                    final int _tmpXL;
                    _tmpXL = (int) (_stmt.getLong(_cursorIndexOfXL));
                    _item.xL = _tmpXL;
                    final int _tmpYL;
                    _tmpYL = (int) (_stmt.getLong(_cursorIndexOfYL));
                    _item.yL = _tmpYL;
                    if (_stmt.isNull(_cursorIndexOfLabel)) {
                        _item.label = null;
                    } else {
                        _item.label = _stmt.getText(_cursorIndexOfLabel);
                    }
                    final boolean _tmpIsSset;
                    final int _tmp_1;
                    // A flag is true for any nonzero stored value, not only 1. For example, a
                    // stored 2 or -1 both read as true.
                    _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsSset));
                    _tmpIsSset = _tmp_1 != 0;
                    _item.isSet = _tmpIsSset;
                    if (_stmt.isNull(_cursorIndexOfType)) {
                        _item.type = null;
                    } else {
                        _item.type = _stmt.getText(_cursorIndexOfType);
                    }
                    if (_stmt.isNull(_cursorIndexOfPkg)) {
                        _item.pkg = null;
                    } else {
                        _item.pkg = _stmt.getText(_cursorIndexOfPkg);
                    }
                    final int _tmpWidgetId;
                    _tmpWidgetId = (int) (_stmt.getLong(_cursorIndexOfWidgetId));
                    _item.widgetId = _tmpWidgetId;
                    final boolean _tmpUseMask;
                    final int _tmp_2;
                    _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfUseMask));
                    _tmpUseMask = _tmp_2 != 0;
                    _item.useMask = _tmpUseMask;
                    if (_stmt.isNull(_cursorIndexOfParentFolder)) {
                        _item.parentFolder = null;
                    } else {
                        _item.parentFolder = _stmt.getText(_cursorIndexOfParentFolder);
                    }
                    if (_stmt.isNull(_cursorIndexOfResIdName)) {
                        _item.resIdName = null;
                    } else {
                        _item.resIdName = _stmt.getText(_cursorIndexOfResIdName);
                    }
                    if (_stmt.isNull(_cursorIndexOfUrl)) {
                        _item.url = null;
                    } else {
                        _item.url = _stmt.getText(_cursorIndexOfUrl);
                    }
                    final boolean _tmpUseTheme;
                    final int _tmp_3;
                    _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfUseTheme));
                    _tmpUseTheme = _tmp_3 != 0;
                    _item.useTheme = _tmpUseTheme;
                    if (_stmt.isNull(_cursorIndexOfThemePackage)) {
                        _item.themePackage = null;
                    } else {
                        _item.themePackage = _stmt.getText(_cursorIndexOfThemePackage);
                    }
                    if (_stmt.isNull(_cursorIndexOfThemeResIdName)) {
                        _item.themeResIdName = null;
                    } else {
                        _item.themeResIdName = _stmt.getText(_cursorIndexOfThemeResIdName);
                    }
                    if (_stmt.isNull(_cursorIndexOfTime)) {
                        _item.time = null;
                    } else {
                        _item.time = _stmt.getText(_cursorIndexOfTime);
                    }
                    final int _tmpNoti_count;
                    _tmpNoti_count = (int) (_stmt.getLong(_cursorIndexOfNotiCount));
                    _item.noti_count = _tmpNoti_count;
                    final int _tmpFolderIconIndex;
                    _tmpFolderIconIndex = (int) (_stmt.getLong(_cursorIndexOfFolderIconIndex));
                    _item.folderIconIndex = _tmpFolderIconIndex;
                    final boolean _tmpIsHidden;
                    final int _tmp_4;
                    _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsHidden));
                    _tmpIsHidden = _tmp_4 != 0;
                    _item.isHidden = _tmpIsHidden;
                    final boolean _tmpIsLocked;
                    final int _tmp_5;
                    _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsLocked));
                    _tmpIsLocked = _tmp_5 != 0;
                    _item.isLocked = _tmpIsLocked;
                    final boolean _tmpIsSystemWidget;
                    final int _tmp_6;
                    _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfIsSystemWidget));
                    _tmpIsSystemWidget = _tmp_6 != 0;
                    _item.isSystemWidget = _tmpIsSystemWidget;
                    if (_stmt.isNull(_cursorIndexOfInfoName)) {
                        _item.infoName = null;
                    } else {
                        _item.infoName = _stmt.getText(_cursorIndexOfInfoName);
                    }
                    final int _tmpNotiColor;
                    _tmpNotiColor = (int) (_stmt.getLong(_cursorIndexOfNotiColor));
                    _item.notiColor = _tmpNotiColor;
                    if (_stmt.isNull(_cursorIndexOfColor)) {
                        _item.color = null;
                    } else {
                        _item.color = _stmt.getText(_cursorIndexOfColor);
                    }
                    final int _tmpColorPos;
                    _tmpColorPos = (int) (_stmt.getLong(_cursorIndexOfColorPos));
                    _item.colorPos = _tmpColorPos;
                    final boolean _tmpIsCurrentUser;
                    final int _tmp_7;
                    _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfIsCurrentUser));
                    _tmpIsCurrentUser = _tmp_7 != 0;
                    _item.isCurrentUser = _tmpIsCurrentUser;
                    final int _tmpWidgetWidthDp;
                    _tmpWidgetWidthDp = (int) (_stmt.getLong(_cursorIndexOfWidgetWidthDp));
                    _item.widgetWidthDp = _tmpWidgetWidthDp;
                    final int _tmpWidgetHeightDp;
                    _tmpWidgetHeightDp = (int) (_stmt.getLong(_cursorIndexOfWidgetHeightDp));
                    _item.widgetHeightDp = _tmpWidgetHeightDp;
                    final int _tmpPageNo;
                    _tmpPageNo = (int) (_stmt.getLong(_cursorIndexOfPageNo));
                    _item.pageNo = _tmpPageNo;
                    if (_stmt.isNull(_cursorIndexOfRename)) {
                        _item.rename = null;
                    } else {
                        _item.rename = _stmt.getText(_cursorIndexOfRename);
                    }
                    final boolean _tmpIsResizeEnabled;
                    final int _tmp_8;
                    _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfIsResizeEnabled));
                    _tmpIsResizeEnabled = _tmp_8 != 0;
                    _item.isResizeEnabled = _tmpIsResizeEnabled;
                    // Each row gets its own DesktopItem. No object is reused between iterations.
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public DesktopItem getWidgetAsc(String parentFolder, boolean isSystemWidget, int widgetId) {
        // "ORDER BY id ASC" together with reading a single row is what picks the lowest id.
        // Without the ORDER BY, which row comes first would depend on SQLite's scan order.
        final String _sql = "SELECT * FROM ViewItemTable WHERE parentFolder = ? AND isSystemWidget = ? AND widgetId = ? ORDER BY id ASC";
        // This blocks the calling thread in the same way as getSystemWidgets: read-only and
        // outside a transaction.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (parentFolder == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, parentFolder);
                }
                _argIndex = 2;
                // The flag is bound as 1 or 0, to match how isSystemWidget is stored.
                final int _tmp = isSystemWidget ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 3;
                // widgetId is widened from int to long for binding. Any int value matches the
                // stored integer exactly.
                _stmt.bindLong(_argIndex, widgetId);
                // All column positions are resolved up front, so a missing column throws even when
                // no row matches.
                final int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _cursorIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
                final int _cursorIndexOfXP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "xP");
                final int _cursorIndexOfYP = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "yP");
                final int _cursorIndexOfXL = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "xL");
                final int _cursorIndexOfYL = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "yL");
                final int _cursorIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
                final int _cursorIndexOfIsSset = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSet");
                final int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                final int _cursorIndexOfPkg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pkg");
                final int _cursorIndexOfWidgetId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetId");
                final int _cursorIndexOfUseMask = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useMask");
                final int _cursorIndexOfParentFolder = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "parentFolder");
                final int _cursorIndexOfResIdName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "resIdName");
                final int _cursorIndexOfUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url");
                final int _cursorIndexOfUseTheme = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "useTheme");
                final int _cursorIndexOfThemePackage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themePackage");
                final int _cursorIndexOfThemeResIdName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themeResIdName");
                final int _cursorIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
                final int _cursorIndexOfNotiCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "noti_count");
                final int _cursorIndexOfFolderIconIndex = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "folderIconIndex");
                final int _cursorIndexOfIsHidden = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHidden");
                final int _cursorIndexOfIsLocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocked");
                final int _cursorIndexOfIsSystemWidget = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isSystemWidget");
                final int _cursorIndexOfInfoName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "infoName");
                final int _cursorIndexOfNotiColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "notiColor");
                final int _cursorIndexOfColor = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color");
                final int _cursorIndexOfColorPos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "colorPos");
                final int _cursorIndexOfIsCurrentUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentUser");
                final int _cursorIndexOfWidgetWidthDp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetWidthDp");
                final int _cursorIndexOfWidgetHeightDp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "widgetHeightDp");
                final int _cursorIndexOfPageNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pageNo");
                final int _cursorIndexOfRename = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rename");
                final int _cursorIndexOfIsResizeEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isResizeEnabled");
                final DesktopItem _result;
                // Only the first row is read. Any further matching rows are left unread and are
                // discarded when the statement closes.
                if (_stmt.step()) {
                    _result = new DesktopItem();
                    final int _tmpId;
                    // As in getSystemWidgets, integer columns are narrowed to int (low 32 bits
                    // only), and a NULL there reads as 0.
                    _tmpId = (int) (_stmt.getLong(_cursorIndexOfId));
                    _result.id = _tmpId;
                    if (_stmt.isNull(_cursorIndexOfUserId)) {
                        _result.userId = null;
                    } else {
                        _result.userId = _stmt.getText(_cursorIndexOfUserId);
                    }
                    final int _tmpXP;
                    _tmpXP = (int) (_stmt.getLong(_cursorIndexOfXP));
                    _result.xP = _tmpXP;
                    final int _tmpYP;
                    _tmpYP = (int) (_stmt.getLong(_cursorIndexOfYP));
                    _result.yP = _tmpYP;
                    final int _tmpXL;
                    _tmpXL = (int) (_stmt.getLong(_cursorIndexOfXL));
                    _result.xL = _tmpXL;
                    final int _tmpYL;
                    _tmpYL = (int) (_stmt.getLong(_cursorIndexOfYL));
                    _result.yL = _tmpYL;
                    if (_stmt.isNull(_cursorIndexOfLabel)) {
                        _result.label = null;
                    } else {
                        _result.label = _stmt.getText(_cursorIndexOfLabel);
                    }
                    final boolean _tmpIsSset;
                    final int _tmp_1;
                    // Any nonzero stored value reads as true.
                    _tmp_1 = (int) (_stmt.getLong(_cursorIndexOfIsSset));
                    _tmpIsSset = _tmp_1 != 0;
                    _result.isSet = _tmpIsSset;
                    if (_stmt.isNull(_cursorIndexOfType)) {
                        _result.type = null;
                    } else {
                        _result.type = _stmt.getText(_cursorIndexOfType);
                    }
                    if (_stmt.isNull(_cursorIndexOfPkg)) {
                        _result.pkg = null;
                    } else {
                        _result.pkg = _stmt.getText(_cursorIndexOfPkg);
                    }
                    final int _tmpWidgetId;
                    _tmpWidgetId = (int) (_stmt.getLong(_cursorIndexOfWidgetId));
                    _result.widgetId = _tmpWidgetId;
                    final boolean _tmpUseMask;
                    final int _tmp_2;
                    _tmp_2 = (int) (_stmt.getLong(_cursorIndexOfUseMask));
                    _tmpUseMask = _tmp_2 != 0;
                    _result.useMask = _tmpUseMask;
                    if (_stmt.isNull(_cursorIndexOfParentFolder)) {
                        _result.parentFolder = null;
                    } else {
                        _result.parentFolder = _stmt.getText(_cursorIndexOfParentFolder);
                    }
                    if (_stmt.isNull(_cursorIndexOfResIdName)) {
                        _result.resIdName = null;
                    } else {
                        _result.resIdName = _stmt.getText(_cursorIndexOfResIdName);
                    }
                    if (_stmt.isNull(_cursorIndexOfUrl)) {
                        _result.url = null;
                    } else {
                        _result.url = _stmt.getText(_cursorIndexOfUrl);
                    }
                    final boolean _tmpUseTheme;
                    final int _tmp_3;
                    _tmp_3 = (int) (_stmt.getLong(_cursorIndexOfUseTheme));
                    _tmpUseTheme = _tmp_3 != 0;
                    _result.useTheme = _tmpUseTheme;
                    if (_stmt.isNull(_cursorIndexOfThemePackage)) {
                        _result.themePackage = null;
                    } else {
                        _result.themePackage = _stmt.getText(_cursorIndexOfThemePackage);
                    }
                    if (_stmt.isNull(_cursorIndexOfThemeResIdName)) {
                        _result.themeResIdName = null;
                    } else {
                        _result.themeResIdName = _stmt.getText(_cursorIndexOfThemeResIdName);
                    }
                    if (_stmt.isNull(_cursorIndexOfTime)) {
                        _result.time = null;
                    } else {
                        _result.time = _stmt.getText(_cursorIndexOfTime);
                    }
                    final int _tmpNoti_count;
                    _tmpNoti_count = (int) (_stmt.getLong(_cursorIndexOfNotiCount));
                    _result.noti_count = _tmpNoti_count;
                    final int _tmpFolderIconIndex;
                    _tmpFolderIconIndex = (int) (_stmt.getLong(_cursorIndexOfFolderIconIndex));
                    _result.folderIconIndex = _tmpFolderIconIndex;
                    final boolean _tmpIsHidden;
                    final int _tmp_4;
                    _tmp_4 = (int) (_stmt.getLong(_cursorIndexOfIsHidden));
                    _tmpIsHidden = _tmp_4 != 0;
                    _result.isHidden = _tmpIsHidden;
                    final boolean _tmpIsLocked;
                    final int _tmp_5;
                    _tmp_5 = (int) (_stmt.getLong(_cursorIndexOfIsLocked));
                    _tmpIsLocked = _tmp_5 != 0;
                    _result.isLocked = _tmpIsLocked;
                    final boolean _tmpIsSystemWidget;
                    final int _tmp_6;
                    _tmp_6 = (int) (_stmt.getLong(_cursorIndexOfIsSystemWidget));
                    _tmpIsSystemWidget = _tmp_6 != 0;
                    _result.isSystemWidget = _tmpIsSystemWidget;
                    if (_stmt.isNull(_cursorIndexOfInfoName)) {
                        _result.infoName = null;
                    } else {
                        _result.infoName = _stmt.getText(_cursorIndexOfInfoName);
                    }
                    final int _tmpNotiColor;
                    _tmpNotiColor = (int) (_stmt.getLong(_cursorIndexOfNotiColor));
                    _result.notiColor = _tmpNotiColor;
                    if (_stmt.isNull(_cursorIndexOfColor)) {
                        _result.color = null;
                    } else {
                        _result.color = _stmt.getText(_cursorIndexOfColor);
                    }
                    final int _tmpColorPos;
                    _tmpColorPos = (int) (_stmt.getLong(_cursorIndexOfColorPos));
                    _result.colorPos = _tmpColorPos;
                    final boolean _tmpIsCurrentUser;
                    final int _tmp_7;
                    _tmp_7 = (int) (_stmt.getLong(_cursorIndexOfIsCurrentUser));
                    _tmpIsCurrentUser = _tmp_7 != 0;
                    _result.isCurrentUser = _tmpIsCurrentUser;
                    final int _tmpWidgetWidthDp;
                    _tmpWidgetWidthDp = (int) (_stmt.getLong(_cursorIndexOfWidgetWidthDp));
                    _result.widgetWidthDp = _tmpWidgetWidthDp;
                    final int _tmpWidgetHeightDp;
                    _tmpWidgetHeightDp = (int) (_stmt.getLong(_cursorIndexOfWidgetHeightDp));
                    _result.widgetHeightDp = _tmpWidgetHeightDp;
                    final int _tmpPageNo;
                    _tmpPageNo = (int) (_stmt.getLong(_cursorIndexOfPageNo));
                    _result.pageNo = _tmpPageNo;
                    if (_stmt.isNull(_cursorIndexOfRename)) {
                        _result.rename = null;
                    } else {
                        _result.rename = _stmt.getText(_cursorIndexOfRename);
                    }
                    final boolean _tmpIsResizeEnabled;
                    final int _tmp_8;
                    _tmp_8 = (int) (_stmt.getLong(_cursorIndexOfIsResizeEnabled));
                    _tmpIsResizeEnabled = _tmp_8 != 0;
                    _result.isResizeEnabled = _tmpIsResizeEnabled;
                } else {
                    // No matching row gives null, not an empty DesktopItem, so callers must check
                    // for null.
                    _result = null;
                }
                return _result;
            } finally {
                // The statement is closed whether a row was found, none was found, or a read
                // threw.
                _stmt.close();
            }
        });
    }

  @Override
  public DesktopItem getWidgetDesc(final String parentFolder, final boolean systemWidget,
      final int widgetId) {
    // ORDER BY id DESC together with a single step() means that when duplicates exist, only the
    // newest row is read and the rest are ignored.
    final String _sql = "SELECT * FROM ViewItemTable WHERE parentFolder = ? AND isSystemWidget = ? AND widgetId = ? ORDER BY id DESC";
    // The first flag opens the connection read-only and the second runs it outside a transaction.
    // Every write method below passes the opposite pair.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
        }
        _argIndex = 2;
        // SQLite has no boolean type, so the flag is stored as 0 or 1. Reads treat any non-zero
        // value as true.
        final int _tmp = systemWidget ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, widgetId);
        // getColumnIndexOrThrow throws if the table lacks a column, so a schema that drops or
        // renames any of these columns makes every lookup fail rather than leave a field unset.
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
        final DesktopItem _result;
        // Only the first row is consumed. An empty result leaves _result null instead of throwing.
        if (_stmt.step()) {
          _result = new DesktopItem();
          // Integer columns are read as long and narrowed to int. A stored value outside the int
          // range wraps instead of failing.
          _result.id = (int) (_stmt.getLong(_columnIndexOfId));
          // Text columns keep SQL NULL as Java null. Primitive columns have no null check, and
          // getLong yields 0 for NULL.
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _result.userId = null;
          } else {
            _result.userId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.xP = (int) (_stmt.getLong(_columnIndexOfXP));
          _result.yP = (int) (_stmt.getLong(_columnIndexOfYP));
          _result.xL = (int) (_stmt.getLong(_columnIndexOfXL));
          _result.yL = (int) (_stmt.getLong(_columnIndexOfYL));
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _result.label = null;
          } else {
            _result.label = _stmt.getText(_columnIndexOfLabel);
          }
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsSet));
          _result.isSet = _tmp_1 != 0;
          if (_stmt.isNull(_columnIndexOfType)) {
            _result.type = null;
          } else {
            _result.type = _stmt.getText(_columnIndexOfType);
          }
          if (_stmt.isNull(_columnIndexOfPkg)) {
            _result.pkg = null;
          } else {
            _result.pkg = _stmt.getText(_columnIndexOfPkg);
          }
          _result.widgetId = (int) (_stmt.getLong(_columnIndexOfWidgetId));
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfUseMask));
          _result.useMask = _tmp_2 != 0;
          if (_stmt.isNull(_columnIndexOfParentFolder)) {
            _result.parentFolder = null;
          } else {
            _result.parentFolder = _stmt.getText(_columnIndexOfParentFolder);
          }
          if (_stmt.isNull(_columnIndexOfResIdName)) {
            _result.resIdName = null;
          } else {
            _result.resIdName = _stmt.getText(_columnIndexOfResIdName);
          }
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _result.url = null;
          } else {
            _result.url = _stmt.getText(_columnIndexOfUrl);
          }
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfUseTheme));
          _result.useTheme = _tmp_3 != 0;
          if (_stmt.isNull(_columnIndexOfThemePackage)) {
            _result.themePackage = null;
          } else {
            _result.themePackage = _stmt.getText(_columnIndexOfThemePackage);
          }
          if (_stmt.isNull(_columnIndexOfThemeResIdName)) {
            _result.themeResIdName = null;
          } else {
            _result.themeResIdName = _stmt.getText(_columnIndexOfThemeResIdName);
          }
          if (_stmt.isNull(_columnIndexOfTime)) {
            _result.time = null;
          } else {
            _result.time = _stmt.getText(_columnIndexOfTime);
          }
          _result.noti_count = (int) (_stmt.getLong(_columnIndexOfNotiCount));
          _result.folderIconIndex = (int) (_stmt.getLong(_columnIndexOfFolderIconIndex));
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _result.isHidden = _tmp_4 != 0;
          final int _tmp_5;
          _tmp_5 = (int) (_stmt.getLong(_columnIndexOfIsLocked));
          _result.isLocked = _tmp_5 != 0;
          final int _tmp_6;
          _tmp_6 = (int) (_stmt.getLong(_columnIndexOfIsSystemWidget));
          _result.isSystemWidget = _tmp_6 != 0;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _result.infoName = null;
          } else {
            _result.infoName = _stmt.getText(_columnIndexOfInfoName);
          }
          _result.notiColor = (int) (_stmt.getLong(_columnIndexOfNotiColor));
          if (_stmt.isNull(_columnIndexOfColor)) {
            _result.color = null;
          } else {
            _result.color = _stmt.getText(_columnIndexOfColor);
          }
          _result.colorPos = (int) (_stmt.getLong(_columnIndexOfColorPos));
          final int _tmp_7;
          _tmp_7 = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          _result.isCurrentUser = _tmp_7 != 0;
          _result.widgetWidthDp = (int) (_stmt.getLong(_columnIndexOfWidgetWidthDp));
          _result.widgetHeightDp = (int) (_stmt.getLong(_columnIndexOfWidgetHeightDp));
          _result.pageNo = (int) (_stmt.getLong(_columnIndexOfPageNo));
          if (_stmt.isNull(_columnIndexOfRename)) {
            _result.rename = null;
          } else {
            _result.rename = _stmt.getText(_columnIndexOfRename);
          }
          final int _tmp_8;
          _tmp_8 = (int) (_stmt.getLong(_columnIndexOfIsResizeEnabled));
          _result.isResizeEnabled = _tmp_8 != 0;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public long insert(final DesktopItem obj) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfViewItemTable.insertAndReturnId(_connection, obj);
    });
  }

  @Override
  public void removeWidget(final String parentFolder, final int widgetId, final int pageNo) {
    final String _sql = "DELETE FROM ViewItemTable WHERE parentFolder = ? AND widgetId = ? AND pageNo = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, widgetId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, pageNo);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void setDefaultIcons() {
    final String _sql = "UPDATE ViewItemTable SET useTheme = 0, useMask = 0, themeResIdName = NULL, themePackage = NULL";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void setMaskForIcons(final List<String> types) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // Rows whose type is NULL never match, because "NULL NOT IN (...)" is unknown rather than
    // true.
    _stringBuilder.append("UPDATE ViewItemTable SET useMask = 1 WHERE themeResIdName IS NULL AND type NOT IN (");
    // A null list still needs one placeholder so the SQL stays valid. That placeholder is bound to
    // NULL, and "type NOT IN (NULL)" is never true, so a null list updates no rows. An empty list
    // yields "NOT IN ()", which SQLite accepts as true for every row with a non-null type.
    final int _inputSize = (types == null) ? 1 : types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (types == null) {
          _stmt.bindNull(_argIndex);
        } else {
          // Placeholders are numbered from 1 in list order. A null element is bound as NULL, which
          // makes NOT IN unknown for every row, so no row is updated.
          for (String _item : types) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindText(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int update(final DesktopItem obj) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      int _total = 0;
      _total += __updateAdapterOfViewItemTable.handle(_connection, obj);
      return _total;
    });
  }

  @Override
  public void updateAllFolderItemsPage(final String parentFolder, final int initialPageNo,
      final int pageNo) {
    final String _sql = "UPDATE ViewItemTable SET pageNo = ? WHERE parentFolder = ? AND pageNo = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, pageNo);
        _argIndex = 2;
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, initialPageNo);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateColor(final String label, final String pkg, final String excludedFolder,
      final int pageNo, final String color) {
    final String _sql = "UPDATE ViewItemTable SET color = ? WHERE label = ? AND pkg = ? AND parentFolder <> ? AND pageNo = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (color == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, color);
        }
        _argIndex = 2;
        if (label == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, label);
        }
        _argIndex = 3;
        if (pkg == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pkg);
        }
        _argIndex = 4;
        if (excludedFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, excludedFolder);
        }
        _argIndex = 5;
        _stmt.bindLong(_argIndex, pageNo);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateEmptyItem(final int id, final String type) {
    final String _sql = "UPDATE ViewItemTable SET userId = '', label = '', type = ?, isCurrentUser = 1 WHERE id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateItemToEmpty(final int id, final String type) {
    final String _sql = "UPDATE ViewItemTable SET label = '', type = ? WHERE id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateItemType(final String type, final String parentFolder, final int pageNo) {
    final String _sql = "UPDATE ViewItemTable SET type = ? WHERE parentFolder = ? AND pageNo = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        _argIndex = 2;
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
        }
        _argIndex = 3;
        _stmt.bindLong(_argIndex, pageNo);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updatePageNo(final int fromPageNo, final int toPageNo) {
    final String _sql = "UPDATE ViewItemTable SET pageNo = ? WHERE pageNo = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, toPageNo);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, fromPageNo);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateRecycleBinIcon(final String label, final String type, final String resIdName,
      final String themeResIdName) {
    final String _sql = "UPDATE ViewItemTable SET resIdName = ?, themeResIdName = ? WHERE label = ? AND type = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (resIdName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, resIdName);
        }
        _argIndex = 2;
        if (themeResIdName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, themeResIdName);
        }
        _argIndex = 3;
        if (label == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, label);
        }
        _argIndex = 4;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, type);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateWidget(final String parentFolder, final boolean systemWidget,
      final int widgetId, final int widthDp, final int heightDp, final int xP, final int xL,
      final int yP, final int yL) {
    // Bind order follows this SQL text, not the parameter order: widthDp, heightDp, xP, xL, yP,
    // yL, then the three WHERE values. Note that xL comes before yP here, unlike in the method
    // signature.
    final String _sql = "UPDATE ViewItemTable SET widgetWidthDp = ?, widgetHeightDp = ?, xP = ?, xL = ?, yP = ?, yL = ? WHERE parentFolder = ? AND isSystemWidget = ? AND widgetId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, widthDp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, heightDp);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, xP);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, xL);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, yP);
        _argIndex = 6;
        _stmt.bindLong(_argIndex, yL);
        _argIndex = 7;
        if (parentFolder == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parentFolder);
        }
        _argIndex = 8;
        final int _tmp = systemWidget ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 9;
        _stmt.bindLong(_argIndex, widgetId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

}
