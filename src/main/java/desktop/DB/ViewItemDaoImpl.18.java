package desktop.DB;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;
import java.util.List;

// Room data access for ViewItemTable: widget lookups, inserts, updates and removals of DesktopItem rows.
public final class ViewItemDaoImpl implements ViewItemDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<DesktopItem> __insertAdapterOfViewItemTable;

  private final EntityDeleteOrUpdateAdapter<DesktopItem> __updateAdapterOfViewItemTable;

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
  public void removeWidget(final String pkg, final int widgetId, final int pageNo) {
    final String _sql = "DELETE FROM ViewItemTable WHERE parentFolder = ? AND widgetId = ? AND pageNo = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pkg == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pkg);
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
  public void updateColor(final String label, final String pkg, final String parent,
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
        if (parent == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, parent);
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
  public void updateEmptyItem(final int newId, final String time) {
    final String _sql = "UPDATE ViewItemTable SET userId = '', label = '', type = ?, isCurrentUser = 1 WHERE id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (time == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, time);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, newId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateItemToEmpty(final int newId, final String time) {
    final String _sql = "UPDATE ViewItemTable SET label = '', type = ? WHERE id = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (time == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, time);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, newId);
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
  public void updateRecycleBinIcon(final String id, final String type, final String resIdName,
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
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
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
