package desktop.DB;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ViewItemDao over ViewItemTable. Both queries map each row field by field into a new
 * DesktopItem, so adding, renaming or dropping a column means changing the SQL, the column lookups
 * and the field assignments together in both methods.
 */
public final class ViewItemDaoImpl implements ViewItemDao {
  private final RoomDatabase __db;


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

}
