/*
 * Persists LockedApp entries in LockedAppPackageTable, mapping name to the Name column, pkg to
 * Package and the current-user flag to the integer column isCurrentUser. One insert adapter, built
 * in the constructor, serves both insert methods. deleteAll, deleteItem and getAll each prepare
 * their own SQL inside performBlocking and close the statement in a finally block. The boolean is
 * written as 1 or 0 and read back as true for any nonzero value.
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
public final class LockedAppPackageDaoImpl implements LockedAppPackageDao {
  private final RoomDatabase database;

  /**
   * Placeholder order shared by bind and createQuery: 1 id, 2 Name, 3 Package, 4 isCurrentUser.
   * Changing one without the other misaligns the columns.
   */
  private final EntityInsertAdapter<LockedApp> insertionAdapter;

  public LockedAppPackageDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertAdapter<LockedApp>() {
      @Override
      protected void bind(final SQLiteStatement statement, final LockedApp entity) {
        // An unset id of 0 becomes NULL through the nullif in the INSERT.
        statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getName());
        }
        if (entity.getPkg() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getPkg());
        }
        final int _tmp;
        // Stored as an integer: true binds 1 and false binds 0.
        _tmp = entity.isCurrentUser() ? 1 : 0;
        statement.bindLong(4, _tmp);
      }

      @Override
      protected String createQuery() {
        // A constraint conflict aborts this insert instead of replacing the stored row.
        return "INSERT OR ABORT INTO `LockedAppPackageTable` (`id`,`Name`,`Package`,`isCurrentUser`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final LockedApp... lockedApps) {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      insertionAdapter.insert(_connection, lockedApps);
      return null;
    });
  }

  @Override
  public void bulkInsert(final List<LockedApp> lockedApps) {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      insertionAdapter.insert(_connection, lockedApps);
      return null;
    });
  }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      final String _sql = "DELETE FROM LockedAppPackageTable";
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
  public void deleteItem(final String pkg, final boolean isCurrentUser) {
    DBUtil.performBlocking(database, false, true, (_connection) -> {
      // Both conditions must match. Deleting with isCurrentUser true leaves in place the same
      // package's rows stored with 0. A null pkg binds NULL, which Package = ? never matches, so
      // nothing is removed.
      final String _sql = "DELETE FROM LockedAppPackageTable WHERE Package = ? AND isCurrentUser = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pkg == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pkg);
        }
        // The flag is converted to 1 or 0 exactly as bind does, so the comparison lines up with
        // the stored values.
        _argIndex = 2;
        final int _tmp;
        _tmp = isCurrentUser ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<LockedApp> getAll() {
    // Returns a fresh list, empty for an empty table. Column positions are looked up by name
    // before stepping.
    return DBUtil.performBlocking(database, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM LockedAppPackageTable";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Name");
        final int _columnIndexOfPkg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Package");
        final int _columnIndexOfIsCurrentUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentUser");
        final List<LockedApp> _result = new ArrayList<LockedApp>();
        while (_stmt.step()) {
          final LockedApp _item;
          _item = new LockedApp();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpPkg;
          if (_stmt.isNull(_columnIndexOfPkg)) {
            _tmpPkg = null;
          } else {
            _tmpPkg = _stmt.getText(_columnIndexOfPkg);
          }
          _item.setPkg(_tmpPkg);
          final boolean _tmpIsCurrentUser;
          final int _tmp;
          // Any nonzero stored value reads as true; only 0 maps to false.
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          _tmpIsCurrentUser = _tmp != 0;
          _item.setCurrentUser(_tmpIsCurrentUser);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }
}
