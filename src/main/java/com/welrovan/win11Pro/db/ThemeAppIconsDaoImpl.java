/*
 * Stores and reads ThemeAppIcon rows in the ThemeAppIconsTable SQLite table. The constructor
 * builds one insert adapter, and both insert methods reuse it; its bind fills the five
 * placeholders of the INSERT that createQuery returns, in column order. Every public method hands
 * its work to performBlocking together with the database: writes pass false, true and reads pass
 * true, false. Reads prepare a SELECT, find each column's position by name, then step row by row,
 * copying every column into a fresh ThemeAppIcon. Each prepared statement is closed in a finally
 * block.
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
public final class ThemeAppIconsDaoImpl implements ThemeAppIconsDao {
  /**
   * Database handle given to the constructor and passed to every performBlocking call; the class
   * keeps no other state.
   */
  private final RoomDatabase database;

  /**
   * Built once in the constructor. Its bind and createQuery must agree on placeholder order: 1 id,
   * 2 themePkg, 3 themResIdName, 4 label, 5 type. Changing one without the other would put values
   * in the wrong columns.
   */
  private final EntityInsertAdapter<ThemeAppIcon> insertionAdapter;

  public ThemeAppIconsDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertAdapter<ThemeAppIcon>() {
      @Override
      protected void bind(final SQLiteStatement statement, final ThemeAppIcon entity) {
        // The id is bound even when it is 0, because the SQL's nullif turns 0 into NULL. A new
        // ThemeAppIcon whose id was never set therefore inserts NULL for id rather than 0.
        statement.bindLong(1, entity.getId());
        // Each text column is bound as SQL NULL when its getter returns null, so a null field
        // survives the round trip and reads back as null in getAll.
        if (entity.getThemePkg() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getThemePkg());
        }
        if (entity.getThemResIdName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getThemResIdName());
        }
        if (entity.getLabel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getLabel());
        }
        if (entity.getType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getType());
        }
      }

      @Override
      protected String createQuery() {
        // INSERT OR ABORT makes a constraint conflict fail the statement instead of replacing the
        // stored row. Example: an entity with id 7 binds 7, while one with id 0 binds NULL.
        return "INSERT OR ABORT INTO `ThemeAppIconsTable` (`id`,`themePkg`,`themResIdName`,`label`,`type`) VALUES (nullif(?, 0),?,?,?,?)";
      }
    };
  }

  /**
   * Returns an empty list because every column maps to an int or a String, so no type conversion
   * is needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final ThemeAppIcon... themeAppIcons) {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      insertionAdapter.insert(_connection, themeAppIcons);
      return null;
    });
  }

  @Override
  public void bulkInsert(final List<ThemeAppIcon> themeAppIcons) {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      insertionAdapter.insert(_connection, themeAppIcons);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    // Runs an unconditional DELETE. step is called once and its result is ignored, because a
    // DELETE returns no rows.
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      final String _sql = "DELETE FROM ThemeAppIconsTable";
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
  public void deleteItem(final String name) {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      // Matches on label, not on id or themePkg, so every row that shares the label is removed. A
      // null name binds NULL, and because label = NULL is never true in SQL, nothing is deleted in
      // that case.
      final String _sql = "DELETE FROM ThemeAppIconsTable WHERE label = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<ThemeAppIcon> getAll() {
    // Returns a new list on each call, empty when the table has no rows and never null.
    return DBUtil.performBlocking(database, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM ThemeAppIconsTable";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Positions are resolved by name once, before the loop, so the mapping does not depend on
        // the column order that SELECT * produces.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfThemePkg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themePkg");
        final int _columnIndexOfThemResIdName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themResIdName");
        final int _columnIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final List<ThemeAppIcon> _result = new ArrayList<ThemeAppIcon>();
        while (_stmt.step()) {
          final ThemeAppIcon _item;
          _item = new ThemeAppIcon();
          final int _tmpId;
          // The id is read as a long and cast to int, which keeps only the low 32 bits, to match
          // the int id field.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final String _tmpThemePkg;
          // Each text column is tested for NULL before getText, so a missing value stays null on
          // the entity.
          if (_stmt.isNull(_columnIndexOfThemePkg)) {
            _tmpThemePkg = null;
          } else {
            _tmpThemePkg = _stmt.getText(_columnIndexOfThemePkg);
          }
          _item.setThemePkg(_tmpThemePkg);
          final String _tmpThemResIdName;
          if (_stmt.isNull(_columnIndexOfThemResIdName)) {
            _tmpThemResIdName = null;
          } else {
            _tmpThemResIdName = _stmt.getText(_columnIndexOfThemResIdName);
          }
          _item.setThemResIdName(_tmpThemResIdName);
          final String _tmpLabel;
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel);
          }
          _item.setLabel(_tmpLabel);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _item.setType(_tmpType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<ThemeAppIcon> getItem(final String name) {
    return DBUtil.performBlocking(database, true, false, (_connection) -> {
      // Returns a list because any number of rows can share a label. A null name matches nothing,
      // for the same reason as in deleteItem, and yields an empty list.
      final String _sql = "SELECT * FROM ThemeAppIconsTable WHERE label = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        // Columns are looked up after the label is bound but before the first step. The row
        // mapping that follows is the same as in getAll.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfThemePkg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themePkg");
        final int _columnIndexOfThemResIdName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "themResIdName");
        final int _columnIndexOfLabel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "label");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final List<ThemeAppIcon> _result = new ArrayList<ThemeAppIcon>();
        while (_stmt.step()) {
          final ThemeAppIcon _item;
          _item = new ThemeAppIcon();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final String _tmpThemePkg;
          if (_stmt.isNull(_columnIndexOfThemePkg)) {
            _tmpThemePkg = null;
          } else {
            _tmpThemePkg = _stmt.getText(_columnIndexOfThemePkg);
          }
          _item.setThemePkg(_tmpThemePkg);
          final String _tmpThemResIdName;
          if (_stmt.isNull(_columnIndexOfThemResIdName)) {
            _tmpThemResIdName = null;
          } else {
            _tmpThemResIdName = _stmt.getText(_columnIndexOfThemResIdName);
          }
          _item.setThemResIdName(_tmpThemResIdName);
          final String _tmpLabel;
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null;
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel);
          }
          _item.setLabel(_tmpLabel);
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          _item.setType(_tmpType);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }
}
