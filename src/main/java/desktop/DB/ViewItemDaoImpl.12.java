package desktop.DB;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import sqlite.Statement;

import java.util.ArrayList;
import java.util.List;

/**
 * Generated-style suppression; the class only reads rows and maps every column of ViewItemTable
 * into DesktopItem by hand.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewItemDaoImpl implements ViewItemDao {
  private final RoomDatabase __db;


  // Returns every row matching all four filters exactly. The result is never null, and with no
  // match it is an empty list. Uses "=" comparisons, so a null name, pkg or parentFolder is bound
  // as SQL NULL and "= NULL" never matches. A null argument therefore always yields an empty list
  // rather than the rows whose column is null.
  @Override
  public List<DesktopItem> getItemByPkg(final String name, final String pkg,
      final String parentFolder, final int pageNo) {
    // The four placeholders are filled by position, so the bind order below must follow label,
    // pkg, parentFolder, pageNo. SELECT * ties the mapping below to whatever columns the table
    // currently has.
    final String _sql = "SELECT * FROM ViewItemTable WHERE label = ? AND pkg = ? AND parentFolder = ? AND pageNo = ?";
    // The flags mark this as a read-only call that runs outside a transaction. The lambda runs on
    // the calling thread, which blocks until the rows are read.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final Statement _stmt = _connection.prepare(_sql);
      // The finally block closes the statement whether binding, column lookup or stepping throws,
      // so a failed query does not leave a prepared statement open.
      try {
        // Bind indices are 1-based as in SQLite, not 0-based.
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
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
  // flag instead of folder and page. Null name or pkg likewise matches nothing, because "= NULL"
  // is never true, so the call returns an empty list.
  @Override
  public List<DesktopItem> getItemByPkg(final String name, final String pkg,
      final boolean isCurrentUser) {
    // Placeholder order is label, pkg, isCurrentUser, and the binds below must keep it.
    final String _sql = "SELECT * FROM ViewItemTable WHERE label = ? AND pkg = ? AND isCurrentUser = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final Statement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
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

}
