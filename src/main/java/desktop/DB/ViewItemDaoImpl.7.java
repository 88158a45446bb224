package desktop.DB;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room data-access implementation for ViewItemTable. Each query runs on a connection taken from
 * __db and maps every row into a new DesktopItem. Both queries read the same columns with the same
 * mapping, so a new column in the table has to be added to both read loops.
 */
@SuppressWarnings("unchecked")
public final class ViewItemDaoImpl implements ViewItemDao {
  private final RoomDatabase __db;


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

}
