/*
 * Stores and reads ThemeInfo rows in ThemeInfoTable. The constructor builds one insert adapter
 * that both insert methods share; its bind fills six placeholders in the order createQuery lists
 * the columns. Reads and deletes prepare their own SQL inside performBlocking, bind or read each
 * column by position, and close the statement in a finally block. Rows are selected for deletion
 * by pkgName only.
 */
package com.welrovan.win11Pro.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertAdapter;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ThemeInfoDaoImpl implements ThemeInfoDao {
  private final RoomDatabase database;

  /**
   * bind and createQuery share this placeholder order: 1 id, 2 drawableID, 3 pkgName, 4 info, 5
   * bg_id, 6 iconName.
   */
  private final EntityInsertAdapter<ThemeInfo> insertionAdapter;

  public ThemeInfoDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertAdapter<ThemeInfo>() {
      @Override
      protected void bind(final SQLiteStatement statement, final ThemeInfo entity) {
        // An id of 0 becomes NULL through the nullif in the INSERT. Any other id is inserted as
        // given, and a conflict aborts the statement.
        statement.bindLong(1, entity.getId());
        // drawableID and bg_id are ints, so they are always bound as numbers and never as NULL,
        // unlike the text columns.
        statement.bindLong(2, entity.getDrawableID());
        if (entity.getPkgName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPkgName());
        }
        if (entity.getInfo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getInfo());
        }
        statement.bindLong(5, entity.getBg_id());
        if (entity.getIconName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getIconName());
        }
      }

      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `ThemeInfoTable` (`id`,`drawableID`,`pkgName`,`info`,`bg_id`,`iconName`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final ThemeInfo... themeInfos) {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      insertionAdapter.insert(_connection, themeInfos);
      return null;
    });
  }

  @Override
  public void bulkInsert(final List<ThemeInfo> themeInfos) {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      insertionAdapter.insert(_connection, themeInfos);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ThemeInfoTable";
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
  public void deleteItem(final String pkgName) {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      // Removes every row with the given pkgName. A null pkgName binds NULL and matches no rows.
      final String _sql = "DELETE FROM ThemeInfoTable WHERE pkgName = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pkgName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pkgName);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<ThemeInfo> getAll() {
    // Returns a new list on each call, empty when the table is empty.
    return DBUtil.performBlocking(database, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM ThemeInfoTable";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfDrawableID = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "drawableID");
        final int _columnIndexOfPkgName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pkgName");
        final int _columnIndexOfInfo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "info");
        // The Java field is named bg_id after this column, and its getter is getBg_id. Its value
        // is narrowed from getLong in the same way as id and drawableID.
        final int _columnIndexOfBgId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bg_id");
        final int _columnIndexOfIconName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "iconName");
        final List<ThemeInfo> _result = new ArrayList<ThemeInfo>();
        while (_stmt.step()) {
          final ThemeInfo _item;
          _item = new ThemeInfo();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final int _tmpDrawableID;
          // Numeric columns skip the isNull check used for text columns and are cast from long to
          // int.
          _tmpDrawableID = (int) (_stmt.getLong(_columnIndexOfDrawableID));
          _item.setDrawableID(_tmpDrawableID);
          final String _tmpPkgName;
          if (_stmt.isNull(_columnIndexOfPkgName)) {
            _tmpPkgName = null;
          } else {
            _tmpPkgName = _stmt.getText(_columnIndexOfPkgName);
          }
          _item.setPkgName(_tmpPkgName);
          final String _tmpInfo;
          if (_stmt.isNull(_columnIndexOfInfo)) {
            _tmpInfo = null;
          } else {
            _tmpInfo = _stmt.getText(_columnIndexOfInfo);
          }
          _item.setInfo(_tmpInfo);
          final int _tmpBg_id;
          _tmpBg_id = (int) (_stmt.getLong(_columnIndexOfBgId));
          _item.setBg_id(_tmpBg_id);
          final String _tmpIconName;
          if (_stmt.isNull(_columnIndexOfIconName)) {
            _tmpIconName = null;
          } else {
            _tmpIconName = _stmt.getText(_columnIndexOfIconName);
          }
          _item.setIconName(_tmpIconName);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }
}
