/*
 * Maps GestureData objects to and from rows of GestureDataTable through Room's connection API.
 * Writes go through performBlocking with a writable connection inside a transaction. Reads use a
 * read-only connection without one. Each operation prepares its own statement, binds arguments by
 * 1-based position, steps it and closes it in a finally block. Inserts share one
 * EntityInsertAdapter built in the constructor, while each query copies column values into a new
 * GestureData through its setters, turning NULL text into null and integer flags into booleans.
 * The four single-row lookups return the first matching row or null, and getAll returns every row.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class GestureDataDaoImpl implements GestureDataDao {
  // Database whose connections every operation borrows; each method hands it to performBlocking
  // rather than holding a connection itself.
  private final RoomDatabase __db;

  // Built once per DAO and reused by insert and bulkInsert, so both share the same SQL and the
  // same binding order.
  private final EntityInsertAdapter<GestureData> __insertAdapterOfGestureDataTable;

  public GestureDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs the insert SQL with a binder; bind must fill the nine placeholders in the
    // same order as the column list in createQuery, or values land in the wrong columns.
    this.__insertAdapterOfGestureDataTable = new EntityInsertAdapter<GestureData>() {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `GestureDataTable` (`id`,`userId`,`gestureName`,`appName`,`Package`,`Info`,`gestureActionType`,`isLocked`,`isCurrentUser`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SQLiteStatement statement, GestureData entity) {
        statement.bindLong(1, entity.getId());
        // Each text field binds SQL NULL when the Java value is null, since bindText takes a
        // non-null string; the same pattern repeats for positions 3 to 7.
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getUserId());
        }
        if (entity.getGestureName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getGestureName());
        }
        if (entity.getAppName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getAppName());
        }
        if (entity.getPkg() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getPkg());
        }
        if (entity.getInfoName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getInfoName());
        }
        if (entity.getGestureActionType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getGestureActionType());
        }
        // SQLite has no boolean type, so both flags are stored as 1 for true and 0 for false; the
        // read paths map any non-zero value back to true.
        final int _tmp = entity.isLocked() ? 1 : 0;
        statement.bindLong(8, _tmp);
        final int _tmp_1 = entity.isCurrentUser() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
      }
    };
  }

  // Reports that no TypeConverter classes are needed, since every column is an int, a string or a
  // boolean stored as an integer.
  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Inserts every given entity through the shared adapter. The arguments false, true request a
  // writable connection inside a transaction, so the rows of one call are written in a single
  // transaction and a constraint failure on any of them is thrown to the caller.
  @Override
  public void insert(final GestureData... gestureData) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfGestureDataTable.insert(_connection, gestureData);
      // The block must return a value for performBlocking's generic result, so void writes return
      // null.
      return null;
    });
  }

  // Same as insert but takes a List; an empty list runs the transaction without writing anything.
  @Override
  public void bulkInsert(final List<GestureData> gestureData) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfGestureDataTable.insert(_connection, gestureData);
      return null;
    });
  }

  // Deletes rows whose Package equals pkg and whose isCurrentUser flag matches, so the same
  // package keeps its row for the other flag value.
  @Override
  public void deleteItem(final String pkg, final boolean isCurrentUser) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM GestureDataTable WHERE Package = ? AND isCurrentUser = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null pkg binds SQL NULL, and since Package = NULL is never true in SQL, such a call
        // deletes nothing.
        if (pkg == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pkg);
        }
        _argIndex = 2;
        // The flag must be bound as 1 or 0 to match how the insert adapter stored it.
        final int _tmp = isCurrentUser ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        // A DELETE yields no rows, so the result of step is ignored; one call runs the statement
        // to completion.
        _stmt.step();
        return null;
      } finally {
        // Closing in finally releases the prepared statement even when binding or stepping throws.
        _stmt.close();
      }
    });
  }

  // Removes every row with the given gesture name, whatever its package or user flag; a null name
  // matches nothing.
  @Override
  public void deleteItemByGesture(final String name) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM GestureDataTable WHERE gestureName = ?";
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

  // Removes all rows for a package regardless of isCurrentUser, unlike deleteItem, which keeps the
  // row for the other flag value.
  @Override
  public void deleteItemByPkg(final String pkg) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM GestureDataTable WHERE Package = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pkg == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pkg);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  // Looks up a row by package and Info value. The arguments true, false ask for a read-only
  // connection without a transaction, since the query only reads.
  @Override
  public GestureData getItem(final String pkgName, final String infoName) {
    final String _sql = "SELECT * FROM GestureDataTable WHERE Package = ? AND Info = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pkgName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pkgName);
        }
        _argIndex = 2;
        if (infoName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, infoName);
        }
        // Column positions are resolved by name once, before stepping. getColumnIndexOrThrow
        // throws if SELECT * returns no column with that name, so these strings must match the
        // table's column names, including Package and Info, which GestureData renames with
        // ColumnInfo.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfGestureName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gestureName");
        final int _columnIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
        final int _columnIndexOfPkg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Package");
        final int _columnIndexOfInfoName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Info");
        final int _columnIndexOfGestureActionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gestureActionType");
        final int _columnIndexOfIsLocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocked");
        final int _columnIndexOfIsCurrentUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentUser");
        final GestureData _result;
        // Only the first row is read, and any further matches are ignored. The query has no ORDER
        // BY, so which matching row comes first is up to SQLite. No match gives null.
        if (_stmt.step()) {
          _result = new GestureData();
          final int _tmpId;
          // getLong returns the 64-bit stored value, which is narrowed to int to fit GestureData's
          // id field.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _result.setId(_tmpId);
          final String _tmpUserId;
          // Nullable text columns are checked with isNull first, so a stored NULL reaches the
          // entity as null rather than being read as text.
          if (_stmt.isNull(_columnIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _stmt.getText(_columnIndexOfUserId);
          }
          _result.setUserId(_tmpUserId);
          final String _tmpGestureName;
          if (_stmt.isNull(_columnIndexOfGestureName)) {
            _tmpGestureName = null;
          } else {
            _tmpGestureName = _stmt.getText(_columnIndexOfGestureName);
          }
          _result.setGestureName(_tmpGestureName);
          final String _tmpAppName;
          if (_stmt.isNull(_columnIndexOfAppName)) {
            _tmpAppName = null;
          } else {
            _tmpAppName = _stmt.getText(_columnIndexOfAppName);
          }
          _result.setAppName(_tmpAppName);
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
          final String _tmpGestureActionType;
          if (_stmt.isNull(_columnIndexOfGestureActionType)) {
            _tmpGestureActionType = null;
          } else {
            _tmpGestureActionType = _stmt.getText(_columnIndexOfGestureActionType);
          }
          _result.setGestureActionType(_tmpGestureActionType);
          final boolean _tmpIsLocked;
          final int _tmp;
          // The stored 1 or 0 flag is read back as a number, and any non-zero value becomes true,
          // so 1 gives true and 0 gives false.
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

  // Overload that finds a package's row for one isCurrentUser value, using the same filter as
  // deleteItem.
  @Override
  public GestureData getItem(final String pkg, final boolean isCurrent) {
    final String _sql = "SELECT * FROM GestureDataTable WHERE Package = ? AND isCurrentUser = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pkg == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pkg);
        }
        _argIndex = 2;
        // Bound as 1 or 0 so it compares equal to the integers the insert adapter wrote.
        final int _tmp = isCurrent ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfGestureName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gestureName");
        final int _columnIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
        final int _columnIndexOfPkg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Package");
        final int _columnIndexOfInfoName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Info");
        final int _columnIndexOfGestureActionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gestureActionType");
        final int _columnIndexOfIsLocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocked");
        final int _columnIndexOfIsCurrentUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentUser");
        final GestureData _result;
        if (_stmt.step()) {
          _result = new GestureData();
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
          final String _tmpGestureName;
          if (_stmt.isNull(_columnIndexOfGestureName)) {
            _tmpGestureName = null;
          } else {
            _tmpGestureName = _stmt.getText(_columnIndexOfGestureName);
          }
          _result.setGestureName(_tmpGestureName);
          final String _tmpAppName;
          if (_stmt.isNull(_columnIndexOfAppName)) {
            _tmpAppName = null;
          } else {
            _tmpAppName = _stmt.getText(_columnIndexOfAppName);
          }
          _result.setAppName(_tmpAppName);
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
          final String _tmpGestureActionType;
          if (_stmt.isNull(_columnIndexOfGestureActionType)) {
            _tmpGestureActionType = null;
          } else {
            _tmpGestureActionType = _stmt.getText(_columnIndexOfGestureActionType);
          }
          _result.setGestureActionType(_tmpGestureActionType);
          final boolean _tmpIsLocked;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsLocked));
          _tmpIsLocked = _tmp_1 != 0;
          _result.setLocked(_tmpIsLocked);
          final boolean _tmpIsCurrentUser;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsCurrentUser));
          _tmpIsCurrentUser = _tmp_2 != 0;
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

  // Returns the first row with the given gesture name, or null if there is none; the row is mapped
  // field by field exactly as in the other lookups.
  @Override
  public GestureData getItemByGesture(final String gestureName) {
    final String _sql = "SELECT * FROM GestureDataTable WHERE gestureName = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (gestureName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, gestureName);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfGestureName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gestureName");
        final int _columnIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
        final int _columnIndexOfPkg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Package");
        final int _columnIndexOfInfoName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Info");
        final int _columnIndexOfGestureActionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gestureActionType");
        final int _columnIndexOfIsLocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocked");
        final int _columnIndexOfIsCurrentUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentUser");
        final GestureData _result;
        if (_stmt.step()) {
          _result = new GestureData();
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
          final String _tmpGestureName;
          if (_stmt.isNull(_columnIndexOfGestureName)) {
            _tmpGestureName = null;
          } else {
            _tmpGestureName = _stmt.getText(_columnIndexOfGestureName);
          }
          _result.setGestureName(_tmpGestureName);
          final String _tmpAppName;
          if (_stmt.isNull(_columnIndexOfAppName)) {
            _tmpAppName = null;
          } else {
            _tmpAppName = _stmt.getText(_columnIndexOfAppName);
          }
          _result.setAppName(_tmpAppName);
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
          final String _tmpGestureActionType;
          if (_stmt.isNull(_columnIndexOfGestureActionType)) {
            _tmpGestureActionType = null;
          } else {
            _tmpGestureActionType = _stmt.getText(_columnIndexOfGestureActionType);
          }
          _result.setGestureActionType(_tmpGestureActionType);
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

  // Returns the first row for a package, ignoring both Info and isCurrentUser; when rows exist for
  // both flag values, either may come back.
  @Override
  public GestureData getItemByPkg(final String pkg) {
    final String _sql = "SELECT * FROM GestureDataTable WHERE Package = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (pkg == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, pkg);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfGestureName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gestureName");
        final int _columnIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
        final int _columnIndexOfPkg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Package");
        final int _columnIndexOfInfoName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Info");
        final int _columnIndexOfGestureActionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gestureActionType");
        final int _columnIndexOfIsLocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocked");
        final int _columnIndexOfIsCurrentUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentUser");
        final GestureData _result;
        if (_stmt.step()) {
          _result = new GestureData();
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
          final String _tmpGestureName;
          if (_stmt.isNull(_columnIndexOfGestureName)) {
            _tmpGestureName = null;
          } else {
            _tmpGestureName = _stmt.getText(_columnIndexOfGestureName);
          }
          _result.setGestureName(_tmpGestureName);
          final String _tmpAppName;
          if (_stmt.isNull(_columnIndexOfAppName)) {
            _tmpAppName = null;
          } else {
            _tmpAppName = _stmt.getText(_columnIndexOfAppName);
          }
          _result.setAppName(_tmpAppName);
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
          final String _tmpGestureActionType;
          if (_stmt.isNull(_columnIndexOfGestureActionType)) {
            _tmpGestureActionType = null;
          } else {
            _tmpGestureActionType = _stmt.getText(_columnIndexOfGestureActionType);
          }
          _result.setGestureActionType(_tmpGestureActionType);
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

  // Reads every row into a new list, which is empty when the table is empty and never null.
  @Override
  public List<GestureData> getAll() {
    final String _sql = "SELECT * FROM GestureDataTable";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Without a WHERE clause there is nothing to bind, so column lookup comes right after
        // prepare.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfGestureName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gestureName");
        final int _columnIndexOfAppName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "appName");
        final int _columnIndexOfPkg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Package");
        final int _columnIndexOfInfoName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Info");
        final int _columnIndexOfGestureActionType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gestureActionType");
        final int _columnIndexOfIsLocked = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isLocked");
        final int _columnIndexOfIsCurrentUser = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isCurrentUser");
        final List<GestureData> _result = new ArrayList<GestureData>();
        // step returns true for each row and false once the rows are exhausted, so the loop builds
        // one GestureData per row with the column indices found above.
        while (_stmt.step()) {
          final GestureData _item;
          _item = new GestureData();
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
          final String _tmpGestureName;
          if (_stmt.isNull(_columnIndexOfGestureName)) {
            _tmpGestureName = null;
          } else {
            _tmpGestureName = _stmt.getText(_columnIndexOfGestureName);
          }
          _item.setGestureName(_tmpGestureName);
          final String _tmpAppName;
          if (_stmt.isNull(_columnIndexOfAppName)) {
            _tmpAppName = null;
          } else {
            _tmpAppName = _stmt.getText(_columnIndexOfAppName);
          }
          _item.setAppName(_tmpAppName);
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
          final String _tmpGestureActionType;
          if (_stmt.isNull(_columnIndexOfGestureActionType)) {
            _tmpGestureActionType = null;
          } else {
            _tmpGestureActionType = _stmt.getText(_columnIndexOfGestureActionType);
          }
          _item.setGestureActionType(_tmpGestureActionType);
          final boolean _tmpIsLocked;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsLocked));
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
        _stmt.close();
      }
    });
  }
}
