package desktop.DB;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import sqlite.SqlStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO that reads rows of ViewItemTable into DesktopItem objects, one object per row, with
 * every column of the table copied.
 */
public final class ViewItemDaoImpl implements ViewItemDao {
    private final RoomDatabase __db;

    @Override
    public List<DesktopItem> getItemByXpYpLand(final int x, final int y) {
        final String _sql = "SELECT * FROM ViewItemTable WHERE xP = ? AND yP = ?";
        // Runs on the calling thread and blocks until the query finishes. The flags ask for a
        // read-only connection and no transaction, so this must not be changed to write.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            // The statement is prepared inside the lambda so it belongs to the connection Room
            // lends for this call; it must not escape the lambda.
            final SqlStatement _stmt = _connection.prepare(_sql);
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
            final SqlStatement _stmt = _connection.prepare(_sql);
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
}
