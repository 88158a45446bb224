/*
 * Stores and reads HiddenAppPackage rows in HiddenAppPackageTable: one insert adapter serves both
 * insert methods, getAll maps every row back into objects, and deletes either go by package plus
 * user flag or clear the table. Writes run in a transaction through DBUtil.performBlocking, and
 * reads use a read-only connection; each call blocks until it finishes. There is no update or
 * single-item lookup here.
 */
package com.welrovan.win11Pro.db;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HiddenAppPackageDaoImpl implements HiddenAppPackageDao {
  private final RoomDatabase __db;

  /**
   * Binds id, Name, Package and isCurrentUser as parameters 1 to 4, matching the column list in
   * createQuery.
   */
  private final EntityInsertAdapter<HiddenAppPackage> __insertAdapterOfHiddenAppPackageTable;

  public HiddenAppPackageDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfHiddenAppPackageTable = new EntityInsertAdapter<HiddenAppPackage>() {
      @Override
      protected void bind(final SQLiteStatement __statement,
          final HiddenAppPackage entity) {
        __statement.bindLong(1, entity.getId());
        if (entity.getName() == null) {
          __statement.bindNull(2);
        } else {
          __statement.bindText(2, entity.getName());
        }
        if (entity.getPkg() == null) {
          __statement.bindNull(3);
        } else {
          __statement.bindText(3, entity.getPkg());
        }
        final int _tmp = entity.isCurrentUser() ? 1 : 0;
        // The flag is stored as 1 for true and 0 for false, the same form deleteItem binds when
        // matching it.
        __statement.bindLong(4, _tmp);
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) keeps an unset id of 0 from being stored as 0; OR ABORT makes a constraint
        // clash throw instead of replacing the row.
        return "INSERT OR ABORT INTO `HiddenAppPackageTable` (`id`,`Name`,`Package`,`isCurrentUser`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
  }

  @Override
  public void insert(final HiddenAppPackage... hiddenAppPackage) {
    // One transaction per call, so an aborted insert undoes the earlier entities of the same call.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfHiddenAppPackageTable.insert(_connection, hiddenAppPackage);
      return null;
    });
  }

  @Override
  public void bulkInsert(final List<HiddenAppPackage> hiddenAppPackage) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfHiddenAppPackageTable.insert(_connection, hiddenAppPackage);
      return null;
    });
  }

  @Override
  public List<HiddenAppPackage> getAll() {
    final String _sql = "SELECT * FROM HiddenAppPackageTable";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Name");
        final int _columnIndexOfPkg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Package");
        final int _columnIndexOfIsCurrentUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentUser");
        final List<HiddenAppPackage> _result = new ArrayList<HiddenAppPackage>();
        while (_stmt.step()) {
          final HiddenAppPackage _item;
          _item = new HiddenAppPackage();
          final int _tmpId;
          // id is read as a long and narrowed to int to fit HiddenAppPackage's field.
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
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          // Any nonzero stored value reads as true.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteItem(final String pkgName, final boolean isCurrentUser) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Both conditions must hold, so rows with the same package but the other flag value are
      // kept.
      final String _sql = "DELETE FROM HiddenAppPackageTable WHERE Package = ? AND isCurrentUser = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null pkgName binds NULL, which never equals a stored value, so nothing is deleted.
        if (pkgName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pkgName);
        }
        _argIndex = 2;
        final int _tmp = isCurrentUser ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Empties the table in one statement; the table itself remains.
      final String _sql = "DELETE FROM HiddenAppPackageTable";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }
}
