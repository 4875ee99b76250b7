package com.valvidor.vocabbuilder.data.persistence.room.unit;

import android.database.Cursor;

import androidx.room.r_2;

import f1.f_2;
import f1.g_2;
import f1.l_2;
import f1.m_2;

import h1.b_2;
import h1.c_2;

import io.reactivex.h_2;

import j1.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UnitDaoImpl implements UnitDao {
  private final r_2 __db;

  private final g_2<Unit> __insertionAdapterOfUnit;

  private final f_2<Unit> __deletionAdapterOfUnit;

  private final f_2<Unit> __updateAdapterOfUnit;

  private final m_2 __preparedStmtOfDeleteUnitsByPaketId;

  public UnitDaoImpl(r_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnit = new g_2<Unit>(__db) {
      @Override
      public String d() {
        // OR REPLACE means that when a uniqueness constraint is hit, the old row is replaced
        // rather than kept, so inserting an existing unit overwrites its title and lock state.
        return "INSERT OR REPLACE INTO `units` (`unitId`,`paketId`,`unitTitle`,`isLocked`) VALUES (?,?,?,?)";
      }

      @Override
      public void g(k_2 stmt, Unit value) {
        stmt.a0(1, value.getUnitId());
        stmt.a0(2, value.getPaketId());
        // A null title is bound through its own call instead of as a string, so the column stores
        // NULL.
        if (value.getUnitTitle() == null) {
          stmt.k0(3);
        } else {
          stmt.U(3, value.getUnitTitle());
        }
        final int _tmp;
        // The lock flag is stored as the integer 1 or 0.
        _tmp = value.isLocked() ? 1 : 0;
        stmt.a0(4, _tmp);
      }
    };
    this.__deletionAdapterOfUnit = new f_2<Unit>(__db) {
      @Override
      public String d() {
        // Rows are matched on unitId and paketId together, so a row with the same unitId under
        // another paket is left alone.
        return "DELETE FROM `units` WHERE `unitId` = ? AND `paketId` = ?";
      }

      @Override
      public void g(k_2 stmt, Unit value) {
        stmt.a0(1, value.getUnitId());
        stmt.a0(2, value.getPaketId());
      }
    };
    this.__updateAdapterOfUnit = new f_2<Unit>(__db) {
      @Override
      public String d() {
        // The WHERE pair is bound from the same unit as the SET values, so this path never changes
        // a unit's key. If no row has that key, nothing is updated.
        return "UPDATE OR ABORT `units` SET `unitId` = ?,`paketId` = ?,`unitTitle` = ?,`isLocked` = ? WHERE `unitId` = ? AND `paketId` = ?";
      }

      @Override
      public void g(k_2 stmt, Unit value) {
        stmt.a0(1, value.getUnitId());
        stmt.a0(2, value.getPaketId());
        if (value.getUnitTitle() == null) {
          stmt.k0(3);
        } else {
          stmt.U(3, value.getUnitTitle());
        }
        final int _tmp;
        _tmp = value.isLocked() ? 1 : 0;
        stmt.a0(4, _tmp);
        // Parameters 5 and 6 feed the WHERE clause and repeat the unit's own key.
        stmt.a0(5, value.getUnitId());
        stmt.a0(6, value.getPaketId());
      }
    };
    this.__preparedStmtOfDeleteUnitsByPaketId = new m_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM units WHERE paketId== ?";
        return _query;
      }
    };
  }

  @Override
  public long insertUnit(Unit unit) {
    __db.d();
    __db.e();
    try {
      long _result = __insertionAdapterOfUnit.i(unit);
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  @Override
  public List<Long> insertUnits(List<Unit> words) {
    __db.d();
    __db.e();
    try {
      List<Long> _result = __insertionAdapterOfUnit.j(words);
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  @Override
  public Unit getUnit(long paketId, int unitId) {
    final String _sql = "SELECT * FROM units WHERE paketID == ? AND unitId==?";
    final l_2 _statement = l_2.e(_sql, 2);
    int _argIndex = 1;
    _statement.a0(_argIndex, paketId);
    _argIndex = 2;
    _statement.a0(_argIndex, unitId);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitId = b_2.d(_cursor, "unitId");
      final int _cursorIndexOfPaketId = b_2.d(_cursor, "paketId");
      final int _cursorIndexOfUnitTitle = b_2.d(_cursor, "unitTitle");
      final int _cursorIndexOfIsLocked = b_2.d(_cursor, "isLocked");
      final Unit _result;
      // Only the first row is read. With no row, the result is null.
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
        // Any nonzero stored value reads back as locked.
        _tmp = _cursor.getInt(_cursorIndexOfIsLocked);
        _tmpIsLocked = _tmp != 0;
        _result.setLocked(_tmpIsLocked);
      }  else  {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even if reading
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Unit getLastUnit(long paketID) {
    // Gives the unit with the highest unitId in the paket, or null when the paket has no units.
    final String _sql = "SELECT * FROM units WHERE paketId == ? ORDER BY unitId DESC LIMIT 1";
    final l_2 _statement = l_2.e(_sql, 1);
    int _argIndex = 1;
    _statement.a0(_argIndex, paketID);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitId = b_2.d(_cursor, "unitId");
      final int _cursorIndexOfPaketId = b_2.d(_cursor, "paketId");
      final int _cursorIndexOfUnitTitle = b_2.d(_cursor, "unitTitle");
      final int _cursorIndexOfIsLocked = b_2.d(_cursor, "isLocked");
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
    // Returns null when no row matches both conditions.
    final String _sql = "SELECT * FROM units WHERE paketId == ? AND unitId = (SELECT MIN(unitId) FROM units WHERE unitId >?)";
    final l_2 _statement = l_2.e(_sql, 2);
    int _argIndex = 1;
    _statement.a0(_argIndex, paketId);
    _argIndex = 2;
    _statement.a0(_argIndex, unitId);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitId = b_2.d(_cursor, "unitId");
      final int _cursorIndexOfPaketId = b_2.d(_cursor, "paketId");
      final int _cursorIndexOfUnitTitle = b_2.d(_cursor, "unitTitle");
      final int _cursorIndexOfIsLocked = b_2.d(_cursor, "isLocked");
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
    // With no ORDER BY, the list order is whatever SQLite returns. An empty paket gives an empty
    // list, never null.
    final String _sql = "SELECT * FROM units WHERE paketId == ?";
    final l_2 _statement = l_2.e(_sql, 1);
    int _argIndex = 1;
    _statement.a0(_argIndex, paketId);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUnitId = b_2.d(_cursor, "unitId");
      final int _cursorIndexOfPaketId = b_2.d(_cursor, "paketId");
      final int _cursorIndexOfUnitTitle = b_2.d(_cursor, "unitTitle");
      final int _cursorIndexOfIsLocked = b_2.d(_cursor, "isLocked");
      // Capacity is sized from the row count, so the list never has to grow.
      final List<Unit> _result = new ArrayList<Unit>(_cursor.getCount());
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
  public h_2<Unit> getUnitSingle(long paketId, int unitId) {
    final String _sql = "SELECT * FROM units WHERE paketID == ? AND unitId==?";
    final l_2 _statement = l_2.e(_sql, 2);
    int _argIndex = 1;
    _statement.a0(_argIndex, paketId);
    _argIndex = 2;
    _statement.a0(_argIndex, unitId);
    // The statement is bound once, here, and reused by every run of the Callable. Each run opens
    // and closes its own cursor.
    return h_2.d(new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final Cursor _cursor = c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUnitId = b_2.d(_cursor, "unitId");
          final int _cursorIndexOfPaketId = b_2.d(_cursor, "paketId");
          final int _cursorIndexOfUnitTitle = b_2.d(_cursor, "unitTitle");
          final int _cursorIndexOfIsLocked = b_2.d(_cursor, "isLocked");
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
        }
      }

      // The statement is not released after a run. It is freed only when the Callable is
      // garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int countUnit(long paketId, int unitId) {
    // Counts the rows sharing this paketId and unitId.
    final String _sql = "SELECT COUNT(*) FROM units WHERE paketId == ? AND unitId ==?";
    final l_2 _statement = l_2.e(_sql, 2);
    int _argIndex = 1;
    _statement.a0(_argIndex, paketId);
    _argIndex = 2;
    _statement.a0(_argIndex, unitId);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _result;
      // This is a fallback only: an aggregate query without GROUP BY always returns exactly one
      // row.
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
    final String _sql = "SELECT COUNT(*) from units WHERE paketId == ?";
    final l_2 _statement = l_2.e(_sql, 1);
    int _argIndex = 1;
    _statement.a0(_argIndex, paketId);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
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
  public int deleteUnit(Unit unit) {
    __db.d();
    __db.e();
    try {
      int _total = 0;
      // _total holds the number of rows removed, and 0 means no row had this key.
      _total +=__deletionAdapterOfUnit.h(unit);
      __db.A();
      return _total;
    } finally {
      __db.i();
    }
  }

  @Override
  public int updateUnit(Unit unit) {
    __db.d();
    __db.e();
    try {
      int _total = 0;
      // A result of 0 means no row matched the unit's key, and no row is inserted in its place.
      _total +=__updateAdapterOfUnit.h(unit);
      __db.A();
      return _total;
    } finally {
      __db.i();
    }
  }

  @Override
  public int deleteUnitsByPaketId(long paketId) {
    __db.d();
    // The statement is obtained before binding and handed back in finally, even when the delete
    // throws.
    final k_2 _stmt = __preparedStmtOfDeleteUnitsByPaketId.a();
    int _argIndex = 1;
    _stmt.a0(_argIndex, paketId);
    __db.e();
    try {
      // Returns the number of deleted rows, which is 0 for a paketId with no units.
      final int _result = _stmt.i();
      __db.A();
      return _result;
    } finally {
      __db.i();
      __preparedStmtOfDeleteUnitsByPaketId.f(_stmt);
    }
  }

  // No type converters are needed, because every mapped column is an integer or text.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
