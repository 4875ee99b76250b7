/*
 * Implements HardWordDao on a Room database for the hard_words table, whose rows are addressed by
 * the pair of wordId and paketId. The constructor builds the reusable insert, update and delete
 * statements once. Each query method acquires a pooled RoomSQLiteQuery, binds its arguments,
 * copies the cursor column by column into new HardWord objects, and releases the cursor and the
 * query in a finally block. Write methods run inside a database transaction, so a failing
 * statement rolls back. Both date columns pass through DateConverter in each direction, between
 * Date values and nullable long timestamps.
 */
package app.raltarix;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.word.DateConverter;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HardWordDaoImpl implements HardWordDao {
  // The database that every statement below is compiled against and whose transactions the write
  // methods open.
  private final RoomDatabase __db;

  // Binds all five columns; only insert uses it.
  private final EntityInsertionAdapter<HardWord> __insertionAdapterOfHardWord;

  private final EntityDeletionOrUpdateAdapter<HardWord> __deletionAdapterOfHardWord;

  // Used by update; it finds the row by the entity's own wordId and paketId.
  private final EntityDeletionOrUpdateAdapter<HardWord> __updateAdapterOfHardWord;

  // Shared statements are compiled once and handed out through acquire/release, so repeated
  // deletes reuse one compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByWordAndPaket;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPaket;

  public HardWordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHardWord = new EntityInsertionAdapter<HardWord>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts with a unique or primary-key constraint is
        // replaced instead of making the insert fail.
        return "INSERT OR REPLACE INTO `hard_words` (`wordId`,`paketId`,`dateAdded`,`latestShownDate`,`shownCount`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HardWord value) {
        // Bind indices follow the column list: 1 wordId, 2 paketId, 3 dateAdded, 4
        // latestShownDate, 5 shownCount.
        stmt.bindLong(1, value.getWordId());
        stmt.bindLong(2, value.getPaketId());
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getDateAdded());
        // A null timestamp is bound as SQL NULL. bindLong takes a primitive, so unboxing a null
        // Long would throw.
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getLatestShownDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        stmt.bindLong(5, value.getShownCount());
      }
    };
    this.__deletionAdapterOfHardWord = new EntityDeletionOrUpdateAdapter<HardWord>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `hard_words` WHERE `wordId` = ? AND `paketId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HardWord value) {
        stmt.bindLong(1, value.getWordId());
        stmt.bindLong(2, value.getPaketId());
      }
    };
    this.__updateAdapterOfHardWord = new EntityDeletionOrUpdateAdapter<HardWord>(__db) {
      @Override
      public String createQuery() {
        // The seven placeholders split as five SET values and two WHERE values, all taken from the
        // same HardWord. The key values written therefore equal the ones matched, and update
        // cannot move a row to a new key. OR ABORT stops the statement on a constraint violation.
        return "UPDATE OR ABORT `hard_words` SET `wordId` = ?,`paketId` = ?,`dateAdded` = ?,`latestShownDate` = ?,`shownCount` = ? WHERE `wordId` = ? AND `paketId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HardWord value) {
        stmt.bindLong(1, value.getWordId());
        stmt.bindLong(2, value.getPaketId());
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getDateAdded());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = DateConverter.toTimestamp(value.getLatestShownDate());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        stmt.bindLong(5, value.getShownCount());
        stmt.bindLong(6, value.getWordId());
        stmt.bindLong(7, value.getPaketId());
      }
    };
    this.__preparedStmtOfDeleteByWordAndPaket = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders put paketId first and wordId second, the reverse of the method's parameter
        // order. deleteByWordAndPaket binds them to match.
        final String _query = "DELETE FROM hard_words WHERE paketId == ? AND wordId == ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPaket = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of one paket, whatever the word.
        final String _query = "DELETE FROM hard_words WHERE paketId== ?";
        return _query;
      }
    };
  }

  // Returns an empty list because this DAO needs no injected type converters; dates go through
  // DateConverter's static methods inline.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<HardWord> getRecent(final int vocabCount) {
    // LIMIT takes vocabCount. For example, 10 with 25 stored rows returns the 10 newest by
    // dateAdded, 0 returns an empty list, and in SQLite a negative limit means no limit.
    final String _sql = "SELECT * FROM hard_words ORDER BY dateAdded DESC LIMIT ?";
    // The second argument is how many bind arguments the pooled query must hold; here there is
    // one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, vocabCount);
    // Room's check that fails when a suspending transaction is in progress on this database.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; null means there is no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up once per query, not once per row, and the lookup throws if a
      // column is missing.
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
      final int _cursorIndexOfPaketId = CursorUtil.getColumnIndexOrThrow(_cursor, "paketId");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      final int _cursorIndexOfLatestShownDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latestShownDate");
      final int _cursorIndexOfShownCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shownCount");
      // The cursor's row count presizes the list.
      final List<HardWord> _result = new ArrayList<HardWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HardWord _item;
        _item = new HardWord();
        final long _tmpWordId;
        _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
        _item.setWordId(_tmpWordId);
        final long _tmpPaketId;
        _tmpPaketId = _cursor.getLong(_cursorIndexOfPaketId);
        _item.setPaketId(_tmpPaketId);
        final Date _tmpDateAdded;
        final Long _tmp;
        // A NULL column becomes a null Long, which is still passed to DateConverter.toDate. A
        // non-null value is read as a long.
        if (_cursor.isNull(_cursorIndexOfDateAdded)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateAdded);
        }
        _tmpDateAdded = DateConverter.toDate(_tmp);
        _item.setDateAdded(_tmpDateAdded);
        final Date _tmpLatestShownDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLatestShownDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLatestShownDate);
        }
        _tmpLatestShownDate = DateConverter.toDate(_tmp_1);
        _item.setLatestShownDate(_tmpLatestShownDate);
        final int _tmpShownCount;
        _tmpShownCount = _cursor.getInt(_cursorIndexOfShownCount);
        _item.setShownCount(_tmpShownCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even if mapping throws.
      // The released query goes back to Room's pool and must not be touched afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteByWordAndPaket(final long wordId, final long paketId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByWordAndPaket.acquire();
    int _argIndex = 1;
    // Bound in SQL order: index 1 is paketId and index 2 is wordId, even though the method takes
    // wordId first. Swapping these would target a different row.
    _stmt.bindLong(_argIndex, paketId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, wordId);
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // back, leaving the table unchanged. The shared statement is released only after the
    // transaction ends.
    __db.beginTransaction();
    try {
      // The number of rows deleted, 0 when the pair is absent.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByWordAndPaket.release(_stmt);
    }
  }

  @Override
  public int deleteByPaket(final long paketId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPaket.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, paketId);
    __db.beginTransaction();
    try {
      // How many rows that paket held, 0 for an unknown paketId.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPaket.release(_stmt);
    }
  }

  @Override
  public HardWord getLeastRecentlyShown() {
    // In SQLite, NULLs sort first under ASC, so a row whose latestShownDate is NULL is returned
    // before any row that has a date. Among ties, which row comes back is not specified.
    final String _sql = "SELECT * FROM hard_words ORDER BY latestShownDate ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
      final int _cursorIndexOfPaketId = CursorUtil.getColumnIndexOrThrow(_cursor, "paketId");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      final int _cursorIndexOfLatestShownDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latestShownDate");
      final int _cursorIndexOfShownCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shownCount");
      final HardWord _result;
      // moveToFirst is false on an empty table, which gives a null result.
      if(_cursor.moveToFirst()) {
        _result = new HardWord();
        final long _tmpWordId;
        _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
        _result.setWordId(_tmpWordId);
        final long _tmpPaketId;
        _tmpPaketId = _cursor.getLong(_cursorIndexOfPaketId);
        _result.setPaketId(_tmpPaketId);
        final Date _tmpDateAdded;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDateAdded)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateAdded);
        }
        _tmpDateAdded = DateConverter.toDate(_tmp);
        _result.setDateAdded(_tmpDateAdded);
        final Date _tmpLatestShownDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLatestShownDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLatestShownDate);
        }
        _tmpLatestShownDate = DateConverter.toDate(_tmp_1);
        _result.setLatestShownDate(_tmpLatestShownDate);
        final int _tmpShownCount;
        _tmpShownCount = _cursor.getInt(_cursorIndexOfShownCount);
        _result.setShownCount(_tmpShownCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final HardWord hardWord) {
    // The insert runs inside a transaction, so a failure ends in rollback. Its result is returned
    // only after the transaction is marked successful.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfHardWord.insertAndReturnId(hardWord);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer countByWordAndPaket(final long wordId, final long paketId) {
    // COUNT(*) yields exactly one row, so column 0 holds the match count, 0 when the pair is
    // absent.
    final String _sql = "SELECT COUNT(*) from hard_words WHERE paketId == ? AND wordId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Same paketId-then-wordId placeholder order as the delete statement.
    _statement.bindLong(_argIndex, paketId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, wordId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int update(final HardWord hardWord) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns how many rows the UPDATE changed, 0 when no row has this wordId and
      // paketId.
      _total += __updateAdapterOfHardWord.handle(hardWord);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public HardWord findByWordAndPaket(final long wordId, final long paketId) {
    // Placeholder order again: paketId at index 1, wordId at index 2.
    final String _sql = "SELECT * FROM hard_words WHERE paketId == ? AND wordId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paketId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, wordId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
      final int _cursorIndexOfPaketId = CursorUtil.getColumnIndexOrThrow(_cursor, "paketId");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      final int _cursorIndexOfLatestShownDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latestShownDate");
      final int _cursorIndexOfShownCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shownCount");
      final HardWord _result;
      // Returns null when no row matches, so callers must handle a missing entry.
      if(_cursor.moveToFirst()) {
        _result = new HardWord();
        final long _tmpWordId;
        _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
        _result.setWordId(_tmpWordId);
        final long _tmpPaketId;
        _tmpPaketId = _cursor.getLong(_cursorIndexOfPaketId);
        _result.setPaketId(_tmpPaketId);
        final Date _tmpDateAdded;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDateAdded)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateAdded);
        }
        _tmpDateAdded = DateConverter.toDate(_tmp);
        _result.setDateAdded(_tmpDateAdded);
        final Date _tmpLatestShownDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLatestShownDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLatestShownDate);
        }
        _tmpLatestShownDate = DateConverter.toDate(_tmp_1);
        _result.setLatestShownDate(_tmpLatestShownDate);
        final int _tmpShownCount;
        _tmpShownCount = _cursor.getInt(_cursorIndexOfShownCount);
        _result.setShownCount(_tmpShownCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer countAll() {
    // Counts every row across all pakets.
    final String _sql = "SELECT COUNT(*) from hard_words";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HardWord> getAll() {
    // Same ordering as getRecent, newest dateAdded first, but without a LIMIT. An empty table
    // yields an empty list, not null.
    final String _sql = "SELECT * FROM hard_words ORDER BY dateAdded DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordId");
      final int _cursorIndexOfPaketId = CursorUtil.getColumnIndexOrThrow(_cursor, "paketId");
      final int _cursorIndexOfDateAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "dateAdded");
      final int _cursorIndexOfLatestShownDate = CursorUtil.getColumnIndexOrThrow(_cursor, "latestShownDate");
      final int _cursorIndexOfShownCount = CursorUtil.getColumnIndexOrThrow(_cursor, "shownCount");
      final List<HardWord> _result = new ArrayList<HardWord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HardWord _item;
        _item = new HardWord();
        final long _tmpWordId;
        _tmpWordId = _cursor.getLong(_cursorIndexOfWordId);
        _item.setWordId(_tmpWordId);
        final long _tmpPaketId;
        _tmpPaketId = _cursor.getLong(_cursorIndexOfPaketId);
        _item.setPaketId(_tmpPaketId);
        final Date _tmpDateAdded;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfDateAdded)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDateAdded);
        }
        _tmpDateAdded = DateConverter.toDate(_tmp);
        _item.setDateAdded(_tmpDateAdded);
        final Date _tmpLatestShownDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfLatestShownDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfLatestShownDate);
        }
        _tmpLatestShownDate = DateConverter.toDate(_tmp_1);
        _item.setLatestShownDate(_tmpLatestShownDate);
        final int _tmpShownCount;
        _tmpShownCount = _cursor.getInt(_cursorIndexOfShownCount);
        _item.setShownCount(_tmpShownCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
