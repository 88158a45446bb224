/*
 * Stores and reads TaskBarApp rows in TaskBarAppPackageTable through Room's SQLite connection API.
 * The constructor builds two statement adapters that bind an entity's seven fields in column
 * order, one for inserts and one for updates keyed by id; every other method prepares its own SQL.
 * Writes go through DBUtil.performBlocking inside a write transaction, and reads use a read-only
 * connection with no transaction; each call blocks the calling thread until it finishes. Query
 * results are mapped back by looking up column indexes by name, then copying each column through
 * the TaskBarApp setters, with booleans stored as 0 or 1.
 */
package com.welrovan.win11Pro.db;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TaskBarAppDaoImpl implements TaskBarAppDao {
  /**
   * Database whose connections every method borrows; the DAO keeps no other mutable state, so
   * calls share nothing but the table itself.
   */
  private final RoomDatabase __db;

  /**
   * Shared by insert and bulkInsert; it binds parameters 1 to 7 in the column order of its INSERT.
   */
  private final EntityInsertAdapter<TaskBarApp> __insertAdapterOfTaskBarAppPackageTable;

  /**
   * Used only by update; binds the same seven values as the insert adapter, then the id again as
   * parameter 8 for the WHERE clause.
   */
  private final EntityDeleteOrUpdateAdapter<TaskBarApp> __updateAdapterOfTaskBarAppPackageTable;

  public TaskBarAppDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTaskBarAppPackageTable = new EntityInsertAdapter<TaskBarApp>() {
      @Override
      protected void bind(final SQLiteStatement __statement,
          final TaskBarApp entity) {
        // Parameter positions must match the column list in createQuery below; a reordered bind
        // would write a field into the wrong column.
        __statement.bindLong(1, entity.getId());
        // Null strings go through bindNull so the column stores SQL NULL, which the read paths
        // turn back into a Java null.
        if (entity.getUserId() == null) {
          __statement.bindNull(2);
        } else {
          __statement.bindText(2, entity.getUserId());
        }
        if (entity.getName() == null) {
          __statement.bindNull(3);
        } else {
          __statement.bindText(3, entity.getName());
        }
        if (entity.getPkg() == null) {
          __statement.bindNull(4);
        } else {
          __statement.bindText(4, entity.getPkg());
        }
        if (entity.getInfoName() == null) {
          __statement.bindNull(5);
        } else {
          __statement.bindText(5, entity.getInfoName());
        }
        // Booleans are stored as integers, true as 1 and false as 0; every read path treats any
        // nonzero value as true.
        final int _tmp = entity.isLocked() ? 1 : 0;
        __statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.isCurrentUser() ? 1 : 0;
        __statement.bindLong(7, _tmp_1);
      }

      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id was never set is not
        // stored under id 0, while a nonzero id is inserted as given. OR ABORT makes a constraint
        // clash fail the statement with an exception instead of replacing the existing row.
        return "INSERT OR ABORT INTO `TaskBarAppPackageTable` (`id`,`userId`,`Name`,`Package`,`Info`,`isLocked`,`isCurrentUser`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    };
    this.__updateAdapterOfTaskBarAppPackageTable = new EntityDeleteOrUpdateAdapter<TaskBarApp>() {
      @Override
      protected void bind(final SQLiteStatement __statement,
          final TaskBarApp entity) {
        __statement.bindLong(1, entity.getId());
        if (entity.getUserId() == null) {
          __statement.bindNull(2);
        } else {
          __statement.bindText(2, entity.getUserId());
        }
        if (entity.getName() == null) {
          __statement.bindNull(3);
        } else {
          __statement.bindText(3, entity.getName());
        }
        if (entity.getPkg() == null) {
          __statement.bindNull(4);
        } else {
          __statement.bindText(4, entity.getPkg());
        }
        if (entity.getInfoName() == null) {
          __statement.bindNull(5);
        } else {
          __statement.bindText(5, entity.getInfoName());
        }
        final int _tmp = entity.isLocked() ? 1 : 0;
        __statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.isCurrentUser() ? 1 : 0;
        __statement.bindLong(7, _tmp_1);
        // Parameter 8 feeds WHERE `id` = ?, so the row changed is the one whose id equals the
        // entity's id; parameter 1 writes that same value back.
        __statement.bindLong(8, entity.getId());
      }

      @Override
      protected String createQuery() {
        // An entity whose id matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `TaskBarAppPackageTable` SET `id` = ?,`userId` = ?,`Name` = ?,`Package` = ?,`Info` = ?,`isLocked` = ?,`isCurrentUser` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public void insert(final TaskBarApp... taskbarApps) {
    // Flags are read-only false and in-transaction true, so all entities of one call are written
    // in a single transaction and an aborted insert rolls back the earlier ones of that call.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfTaskBarAppPackageTable.insert(_connection, taskbarApps);
      return null;
    });
  }

  @Override
  public void bulkInsert(final List<TaskBarApp> taskBarApps) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Same path as insert but takes a List; an empty list writes nothing.
      __insertAdapterOfTaskBarAppPackageTable.insert(_connection, taskBarApps);
      return null;
    });
  }

  @Override
  public void update(final TaskBarApp taskbarApps) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The changed-row count that handle returns is discarded, so callers cannot tell whether any
      // row matched.
      __updateAdapterOfTaskBarAppPackageTable.handle(_connection, taskbarApps);
      return null;
    });
  }

  @Override
  public List<TaskBarApp> getAll() {
    final String _sql = "SELECT * FROM TaskBarAppPackageTable";
    // Runs read-only and outside a transaction; the whole list is built before the statement
    // closes, so the returned objects are fresh instances unaffected by later writes.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indexes are resolved by column name once per query instead of assumed from position; a
        // renamed or missing column throws here before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Name");
        final int _columnIndexOfPkg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Package");
        final int _columnIndexOfInfoName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Info");
        final int _columnIndexOfIsLocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocked");
        final int _columnIndexOfIsCurrentUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentUser");
        final List<TaskBarApp> _result = new ArrayList<TaskBarApp>();
        // Each step moves to the next row; an empty table never enters the loop and yields an
        // empty list, never null.
        while (_stmt.step()) {
          final TaskBarApp _item;
          _item = new TaskBarApp();
          final int _tmpId;
          // The id column is read as a long and narrowed to int to fit TaskBarApp's field.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final String _tmpUserId;
          // Checking isNull first maps a stored NULL to a Java null for each text column.
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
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
          final String _tmpInfoName;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _tmpInfoName = null;
          } else {
            _tmpInfoName = _stmt.getText(_columnIndexOfInfoName);
          }
          _item.setInfoName(_tmpInfoName);
          final boolean _tmpIsLocked;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsLocked));
          // Example: a stored 1 gives true and 0 gives false; any other nonzero value also gives
          // true.
          _tmpIsLocked = _tmp != 0;
          _item.setLocked(_tmpIsLocked);
          final boolean _tmpIsCurrentUser;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          _tmpIsCurrentUser = _tmp_1 != 0;
          _item.setCurrentUser(_tmpIsCurrentUser);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the prepared statement even when a column lookup or row read
        // throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteItem(final String item) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Matches Name exactly, so letter case must agree (deleteItemIgnoreCase is the
      // case-insensitive form); every matching row is removed, not only one.
      final String _sql = "DELETE FROM TaskBarAppPackageTable WHERE Name = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A null name binds NULL, and because NULL = NULL is not true in SQL, the delete then
        // removes nothing.
        if (item == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, item);
        }
        // One step runs the DELETE; no rows come back and the number removed is not reported.
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public TaskBarApp getItemByName(final String item) {
    final String _sql = "SELECT * FROM TaskBarAppPackageTable WHERE Name = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // As in deleteItem, a null name matches no row, so the method returns null.
        if (item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, item);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Name");
        final int _columnIndexOfPkg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Package");
        final int _columnIndexOfInfoName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Info");
        final int _columnIndexOfIsLocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocked");
        final int _columnIndexOfIsCurrentUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentUser");
        final TaskBarApp _result;
        // Only the first matching row is mapped; when several rows share the name, which one comes
        // first is not fixed because the query has no ORDER BY.
        if (_stmt.step()) {
          _result = new TaskBarApp();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _result.setId(_tmpId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          final String _tmpPkg;
          if (_stmt.isNull(_columnIndexOfPkg)) {
            _tmpPkg = null;
          } else {
            _tmpPkg = _stmt.getText(_columnIndexOfPkg);
          }
          _result.setPkg(_tmpPkg);
          final String _tmpInfoName;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _tmpInfoName = null;
          } else {
            _tmpInfoName = _stmt.getText(_columnIndexOfInfoName);
          }
          _result.setInfoName(_tmpInfoName);
          final boolean _tmpIsLocked;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsLocked));
          _tmpIsLocked = _tmp != 0;
          _result.setLocked(_tmpIsLocked);
          final boolean _tmpIsCurrentUser;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          _tmpIsCurrentUser = _tmp_1 != 0;
          _result.setCurrentUser(_tmpIsCurrentUser);
        } else {
          // No match yields null rather than an exception, so callers must check the result.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Every stored field is an int, String or boolean, so no type converters are needed.
    return Collections.emptyList();
  }

  @Override
  public void unlockAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Clears the lock flag on every row in one statement and leaves the other columns untouched.
      final String _sql = "UPDATE TaskBarAppPackageTable SET isLocked = 0";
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
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Removes every row in one statement; the table itself remains.
      final String _sql = "DELETE FROM TaskBarAppPackageTable";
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
  public void deleteItemByPkg(final String pkg) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Deletes every row with this Package value whatever its isCurrentUser flag;
      // deleteItem(String, boolean) is the form that also filters on the flag.
      final String _sql = "DELETE FROM TaskBarAppPackageTable WHERE Package = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (pkg == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, pkg);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteItemIgnoreCase(final String appName) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // LOWER on both sides makes the match case-insensitive, for example "Mail" deletes a row
      // named "MAIL"; SQLite's built-in LOWER folds only ASCII letters.
      final String _sql = "DELETE FROM TaskBarAppPackageTable WHERE LOWER(Name) = LOWER(?)";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        if (appName == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindText(1, appName);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteItem(final String item, final boolean isCurrentUser) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // item is compared with the Package column, not Name, and the boolean narrows the delete to
      // rows carrying that flag value.
      final String _sql = "DELETE FROM TaskBarAppPackageTable WHERE Package = ? AND isCurrentUser = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, item);
        }
        _argIndex = 2;
        // Bound as 1 or 0 to match how the adapters store the flag; for example false deletes only
        // rows stored with isCurrentUser = 0.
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
  public TaskBarApp getItem(final String item, final String infoName) {
    // Both Package and Info must match; a null for either binds NULL and so matches nothing.
    final String _sql = "SELECT * FROM TaskBarAppPackageTable WHERE Package = ? AND Info = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, item);
        }
        _argIndex = 2;
        if (infoName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, infoName);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Name");
        final int _columnIndexOfPkg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Package");
        final int _columnIndexOfInfoName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Info");
        final int _columnIndexOfIsLocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocked");
        final int _columnIndexOfIsCurrentUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentUser");
        final TaskBarApp _result;
        // Returns only the first row found, or null when none matches; with no ORDER BY, which
        // duplicate comes first is not fixed.
        if (_stmt.step()) {
          _result = new TaskBarApp();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _result.setId(_tmpId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          final String _tmpPkg;
          if (_stmt.isNull(_columnIndexOfPkg)) {
            _tmpPkg = null;
          } else {
            _tmpPkg = _stmt.getText(_columnIndexOfPkg);
          }
          _result.setPkg(_tmpPkg);
          final String _tmpInfoName;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _tmpInfoName = null;
          } else {
            _tmpInfoName = _stmt.getText(_columnIndexOfInfoName);
          }
          _result.setInfoName(_tmpInfoName);
          final boolean _tmpIsLocked;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsLocked));
          _tmpIsLocked = _tmp != 0;
          _result.setLocked(_tmpIsLocked);
          final boolean _tmpIsCurrentUser;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          _tmpIsCurrentUser = _tmp_1 != 0;
          _result.setCurrentUser(_tmpIsCurrentUser);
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
  public List<TaskBarApp> getItem(final String item, final boolean isCurrentUser) {
    // Unlike the String overload, this returns every row with the given package and user flag as a
    // list, empty when none match.
    final String _sql = "SELECT * FROM TaskBarAppPackageTable WHERE Package = ? AND isCurrentUser = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, item);
        }
        _argIndex = 2;
        final int _tmp = isCurrentUser ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Name");
        final int _columnIndexOfPkg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Package");
        final int _columnIndexOfInfoName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Info");
        final int _columnIndexOfIsLocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocked");
        final int _columnIndexOfIsCurrentUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentUser");
        final List<TaskBarApp> _result = new ArrayList<TaskBarApp>();
        // Each matching row becomes a new TaskBarApp appended in step order; no match leaves the
        // list empty.
        while (_stmt.step()) {
          final TaskBarApp _item;
          _item = new TaskBarApp();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final String _tmpUserId;
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _item.setUserId(_tmpUserId);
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
          final String _tmpInfoName;
          if (_stmt.isNull(_columnIndexOfInfoName)) {
            _tmpInfoName = null;
          } else {
            _tmpInfoName = _stmt.getText(_columnIndexOfInfoName);
          }
          _item.setInfoName(_tmpInfoName);
          final boolean _tmpIsLocked;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLocked));
          _tmpIsLocked = _tmp_1 != 0;
          _item.setLocked(_tmpIsLocked);
          final boolean _tmpIsCurrentUser;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          _tmpIsCurrentUser = _tmp_2 != 0;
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
