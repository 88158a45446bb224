package desktop.DB;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/*
 * DAO implementation for ViewItemTable. The queries here read desktop items by package,
 * and by either info name with the current-user flag or by page number, mapping each row onto a DesktopItem.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewItemDaoImpl implements ViewItemDao {
  // Every query below runs against this database through DBUtil.performBlocking, so each call
  // blocks the calling thread until its rows are read.
  private final RoomDatabase __db;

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
}
