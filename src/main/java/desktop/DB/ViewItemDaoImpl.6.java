package desktop.DB;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewItemDaoImpl implements ViewItemDao {
  // The database whose connection pool serves every query in this class; each call borrows a
  // connection only for the duration of its block.
  private final RoomDatabase __db;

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
}
