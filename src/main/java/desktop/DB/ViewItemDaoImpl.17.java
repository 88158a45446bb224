package desktop.DB;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import sqlite.SqlStatement;

import java.util.ArrayList;
import java.util.List;

public final class ViewItemDaoImpl implements ViewItemDao {

    private final RoomDatabase __db;

    @Override
    public List<DesktopItem> getSystemWidgets(String isSset, boolean isSsms) {
        final String _sql = "SELECT * FROM ViewItemTable WHERE parentFolder = ? AND isSystemWidget = ?";
        // This runs on the calling thread and blocks it until the query finishes. The two flags
        // mark the work as read-only and not wrapped in a transaction.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            // The statement is closed in the finally block, so it is released even when binding, a
            // column lookup or a row read throws.
            final SqlStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // SQLite parameter indexes start at 1, not 0. The order of binds must follow the
                // order of the ? marks in _sql.
                if (isSset == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, isSset);
                }
                _argIndex = 2;
                // SQLite has no boolean type, so the flag is stored as the integer 1 or 0. The
                // rows are read back the same way further down.
                final int _tmp = isSsms ? 1 : 0;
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
    public DesktopItem getWidgetAsc(String prkd, boolean iswd, int widgetid) {
        // "ORDER BY id ASC" together with reading a single row is what picks the lowest id.
        // Without the ORDER BY, which row comes first would depend on SQLite's scan order.
        final String _sql = "SELECT * FROM ViewItemTable WHERE parentFolder = ? AND isSystemWidget = ? AND widgetId = ? ORDER BY id ASC";
        // This blocks the calling thread in the same way as getSystemWidgets: read-only and
        // outside a transaction.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SqlStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                if (prkd == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, prkd);
                }
                _argIndex = 2;
                // The flag is bound as 1 or 0, to match how isSystemWidget is stored.
                final int _tmp = iswd ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 3;
                // widgetid is widened from int to long for binding. Any int value matches the
                // stored integer exactly.
                _stmt.bindLong(_argIndex, widgetid);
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

}
