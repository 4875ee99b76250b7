/*
 * Implements UnitDao over a Room database with SQL against the units table. Writes go through Room
 * adapters or a shared statement inside a transaction that is marked successful only after the
 * statement returns, so an exception rolls the write back. Reads bind arguments to a pooled query,
 * run it, and map the unitId, paketId, unitTitle and isLocked columns onto new Unit objects, and
 * every other Unit field keeps its constructor default. Cursors are closed and pooled queries
 * released in finally blocks, except that getUnitSingle releases its query only when its callable
 * is garbage-collected.
 */
package com.valvidor.vocabbuilder.data.persistence.room.unit;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Maybe;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UnitDaoImpl implements UnitDao {
  // Every adapter, statement and query is built on this one database, and all transactions and
  // cursors come from it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Unit> __insertionAdapterOfUnit;

  private final EntityDeletionOrUpdateAdapter<Unit> __deletionAdapterOfUnit;

  private final EntityDeletionOrUpdateAdapter<Unit> __updateAdapterOfUnit;

  // Compiled once and then reused through acquire and release, so deleteUnitsByPaketId does not
  // recompile its SQL on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUnitsByPaketId;

  // Only builds the adapters and the shared statement. No SQL runs until a method is called.
  public UnitDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnit = new EntityInsertionAdapter<Unit>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that collides on a unique key and then inserts the new
        // one, so reinserting a unit overwrites it. Only four columns are stored, so counts,
        // words, list position and isNewCreated are not persisted.
        return "INSERT OR REPLACE INTO `units` (`unitId`,`paketId`,`unitTitle`,`isLocked`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Unit value) {
        stmt.bindLong(1, value.getUnitId());
        stmt.bindLong(2, value.getPaketId());
        // A null title binds SQL NULL, and the readers turn that back into a null title.
        if (value.getUnitTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnitTitle());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. The readers treat any nonzero value as true.
        _tmp = value.isLocked() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfUnit = new EntityDeletionOrUpdateAdapter<Unit>(__db) {
      @Override
      public String createQuery() {
        // Rows match on both unitId and paketId, so a Unit with the right unitId but a different
        // paketId deletes nothing.
        return "DELETE FROM `units` WHERE `unitId` = ? AND `paketId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Unit value) {
        stmt.bindLong(1, value.getUnitId());
        stmt.bindLong(2, value.getPaketId());
      }
    };
    this.__updateAdapterOfUnit = new EntityDeletionOrUpdateAdapter<Unit>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, which rolls back the enclosing transaction.
        // SET writes the key columns from the same values the WHERE clause matches, so an update
        // never changes a row's unitId or paketId.
        return "UPDATE OR ABORT `units` SET `unitId` = ?,`paketId` = ?,`unitTitle` = ?,`isLocked` = ? WHERE `unitId` = ? AND `paketId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Unit value) {
        stmt.bindLong(1, value.getUnitId());
        stmt.bindLong(2, value.getPaketId());
        if (value.getUnitTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnitTitle());
        }
        final int _tmp;
        _tmp = value.isLocked() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Parameters 5 and 6 repeat the key for the WHERE clause.
        stmt.bindLong(5, value.getUnitId());
        stmt.bindLong(6, value.getPaketId());
      }
    };
    this.__preparedStmtOfDeleteUnitsByPaketId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every unit whose paketId equals the single bound argument.
        final String _query = "DELETE FROM units WHERE paketId== ?";
        return _query;
      }
    };
  }

  @Override
  public long insertUnit(Unit unit) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the inserted row.
      long _result = __insertionAdapterOfUnit.insertAndReturnId(unit);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits if setTransactionSuccessful ran and rolls back otherwise, for example when the
      // insert threw.
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertUnits(List<Unit> words) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure on any unit rolls back all of
      // them. The returned ids follow the input order.
      List<Long> _result = __insertionAdapterOfUnit.insertAndReturnIdsList(words);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Unit getUnit(long paketId, int unitId) {
    // SQLite column names are case-insensitive, so paketID matches the paketId column.
    final String _sql = "SELECT * FROM units WHERE paketID == ? AND unitId==?";
    // Takes a query object from Room's pool, sized for two arguments. It goes back to the pool
    // through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paketId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unitId);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. A missing column
      // throws.
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfPaketId = CursorUtil.getColumnIndexOrThrow(_cursor, "paketId");
      final int _cursorIndexOfUnitTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "unitTitle");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
      final Unit _result;
      // Only the first row is read. With no matching row the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new Unit();
        final int _tmpUnitId;
        _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
        _result.setUnitId(_tmpUnitId);
        final long _tmpPaketId;
        _tmpPaketId = _cursor.getLong(_cursorIndexOfPaketId);
        _result.setPaketId(_tmpPaketId);
        final String _tmpUnitTitle;
        if (_cursor.isNull(_cursorIndexOfUnitTitle)) {
          _tmpUnitTitle = null;
        } else {
          _tmpUnitTitle = _cursor.getString(_cursorIndexOfUnitTitle);
        }
        _result.setUnitTitle(_tmpUnitTitle);
        final boolean _tmpIsLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
        _tmpIsLocked = _tmp != 0;
        _result.setLocked(_tmpIsLocked);
      }  else  {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Unit getLastUnit(long paketID) {
    // Returns the row with the highest unitId in the paket. For example, ids 1, 3 and 7 give unit
    // 7, and an empty paket gives null.
    final String _sql = "SELECT * FROM units WHERE paketId == ? ORDER BY unitId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paketID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfPaketId = CursorUtil.getColumnIndexOrThrow(_cursor, "paketId");
      final int _cursorIndexOfUnitTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "unitTitle");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
      final Unit _result;
      if(_cursor.moveToFirst()) {
        _result = new Unit();
        final int _tmpUnitId;
        _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
        _result.setUnitId(_tmpUnitId);
        final long _tmpPaketId;
        _tmpPaketId = _cursor.getLong(_cursorIndexOfPaketId);
        _result.setPaketId(_tmpPaketId);
        final String _tmpUnitTitle;
        if (_cursor.isNull(_cursorIndexOfUnitTitle)) {
          _tmpUnitTitle = null;
        } else {
          _tmpUnitTitle = _cursor.getString(_cursorIndexOfUnitTitle);
        }
        _result.setUnitTitle(_tmpUnitTitle);
        final boolean _tmpIsLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
        _tmpIsLocked = _tmp != 0;
        _result.setLocked(_tmpIsLocked);
      }  else  {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Unit getNextUnit(long paketId, long unitId) {
    // The subquery finds the smallest unitId above the given one in the same paket, and the outer
    // query loads that row. With ids 1, 3 and 7 and unitId 3 the result is unit 7. With unitId 7
    // the MIN is NULL, no row matches, and the method returns null. paketId is bound twice, as
    // parameters 1 and 3.
    final String _sql = "SELECT * FROM units WHERE paketId == ? AND unitId = (SELECT MIN(unitId) FROM units WHERE unitId >? AND paketId == ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paketId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unitId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, paketId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfPaketId = CursorUtil.getColumnIndexOrThrow(_cursor, "paketId");
      final int _cursorIndexOfUnitTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "unitTitle");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
      final Unit _result;
      if(_cursor.moveToFirst()) {
        _result = new Unit();
        final int _tmpUnitId;
        _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
        _result.setUnitId(_tmpUnitId);
        final long _tmpPaketId;
        _tmpPaketId = _cursor.getLong(_cursorIndexOfPaketId);
        _result.setPaketId(_tmpPaketId);
        final String _tmpUnitTitle;
        if (_cursor.isNull(_cursorIndexOfUnitTitle)) {
          _tmpUnitTitle = null;
        } else {
          _tmpUnitTitle = _cursor.getString(_cursorIndexOfUnitTitle);
        }
        _result.setUnitTitle(_tmpUnitTitle);
        final boolean _tmpIsLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
        _tmpIsLocked = _tmp != 0;
        _result.setLocked(_tmpIsLocked);
      }  else  {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Unit> getUnitsByPaketId(long paketId) {
    // There is no ORDER BY, so the list comes back in whatever order SQLite returns the rows.
    final String _sql = "SELECT * FROM units WHERE paketId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paketId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfPaketId = CursorUtil.getColumnIndexOrThrow(_cursor, "paketId");
      final int _cursorIndexOfUnitTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "unitTitle");
      final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
      // Sized to the row count. A paket with no units gives an empty list rather than null.
      final List<Unit> _result = new ArrayList<Unit>(_cursor.getCount());
      // Starting before the first row, moveToNext visits each row once.
      while(_cursor.moveToNext()) {
        final Unit _item;
        _item = new Unit();
        final int _tmpUnitId;
        _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
        _item.setUnitId(_tmpUnitId);
        final long _tmpPaketId;
        _tmpPaketId = _cursor.getLong(_cursorIndexOfPaketId);
        _item.setPaketId(_tmpPaketId);
        final String _tmpUnitTitle;
        if (_cursor.isNull(_cursorIndexOfUnitTitle)) {
          _tmpUnitTitle = null;
        } else {
          _tmpUnitTitle = _cursor.getString(_cursorIndexOfUnitTitle);
        }
        _item.setUnitTitle(_tmpUnitTitle);
        final boolean _tmpIsLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
        _tmpIsLocked = _tmp != 0;
        _item.setLocked(_tmpIsLocked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<Unit> getUnitSingle(long paketId, int unitId) {
    // The arguments are bound now, but the query runs only when the Maybe is subscribed, and again
    // on each later subscription.
    final String _sql = "SELECT * FROM units WHERE paketID == ? AND unitId==?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paketId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unitId);
    // When the callable returns null, the Maybe completes empty, so a missing unit arrives as an
    // empty completion rather than an error.
    return Maybe.fromCallable(new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The query runs on the thread that subscribes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
          final int _cursorIndexOfPaketId = CursorUtil.getColumnIndexOrThrow(_cursor, "paketId");
          final int _cursorIndexOfUnitTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "unitTitle");
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocked");
          final Unit _result;
          if(_cursor.moveToFirst()) {
            _result = new Unit();
            final int _tmpUnitId;
            _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
            _result.setUnitId(_tmpUnitId);
            final long _tmpPaketId;
            _tmpPaketId = _cursor.getLong(_cursorIndexOfPaketId);
            _result.setPaketId(_tmpPaketId);
            final String _tmpUnitTitle;
            if (_cursor.isNull(_cursorIndexOfUnitTitle)) {
              _tmpUnitTitle = null;
            } else {
              _tmpUnitTitle = _cursor.getString(_cursorIndexOfUnitTitle);
            }
            _result.setUnitTitle(_tmpUnitTitle);
            final boolean _tmpIsLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp != 0;
            _result.setLocked(_tmpIsLocked);
          }  else  {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run, because the bound statement is reused by
          // later subscriptions.
          _cursor.close();
        }
      }

      // Returns the pooled statement once the callable is garbage-collected, since it has to
      // outlive every subscription.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int countUnit(long paketId, int unitId) {
    // COUNT(*) always yields one row, so the value is the number of units matching both ids and
    // the else branch is only a fallback.
    final String _sql = "SELECT COUNT(*) FROM units WHERE paketId == ? AND unitId ==?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paketId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, unitId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }  else  {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countUnitsInPaket(long paketId) {
    // Counts the units in one paket. An empty or unknown paket gives 0.
    final String _sql = "SELECT COUNT(*) from units WHERE paketId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paketId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }  else  {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of rows deleted, which is 0 when no row matches the unit's unitId and
  // paketId.
  @Override
  public int deleteUnit(Unit unit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__deletionAdapterOfUnit.handle(unit);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows updated, 0 when the key matches nothing. A conflict throws and
  // rolls the update back.
  @Override
  public int updateUnit(Unit unit) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      _total +=__updateAdapterOfUnit.handle(unit);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteUnitsByPaketId(long paketId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins and released in the
    // finally block after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnitsByPaketId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, paketId);
    __db.beginTransaction();
    try {
      // Returns the number of units removed, 0 for a paket with no units.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUnitsByPaketId.release(_stmt);
    }
  }

  // Returns an empty list because every column maps directly to a long, an int or a String, so no
  // type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
