/*
 * Room-backed StudyTimeRepository over the study_time_records table. Dates pass through
 * DateConverter as nullable longs: writes bind the converted value or NULL, and reads turn the
 * stored column back into a Date. Each adapter builds its statement from createQuery. Each query
 * acquires a pooled RoomSQLiteQuery and releases it together with its cursor.
 */
package app.studytime2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.data.persistence.room.word.DateConverter;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class StudyTimeRecordDaoImpl implements StudyTimeRepository {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<StudyTimeRecord> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<StudyTimeRecord> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<StudyTimeRecord> updateAdapter;

  public StudyTimeRecordDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<StudyTimeRecord>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a recordId of 0 as NULL; any other id is written as given, and OR
        // REPLACE replaces a row it conflicts with instead of failing.
        return "INSERT OR REPLACE INTO `study_time_records` (`recordId`,`recordDate`,`sessionDurationInMillis`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StudyTimeRecord entity) {
        // Bind indexes follow the column list in createQuery: 1 id, 2 date, 3 duration.
        statement.bindLong(1, entity.getRecordId());
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(entity.getRecordDate());
        // A null result from DateConverter goes to bindNull at index 2 instead of binding a number.
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        statement.bindLong(3, entity.getSessionDurationInMillis());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<StudyTimeRecord>(database) {
      @Override
      public String createQuery() {
        // Deletes by primary key alone; the other fields of the entity are not bound.
        return "DELETE FROM `study_time_records` WHERE `recordId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StudyTimeRecord entity) {
        statement.bindLong(1, entity.getRecordId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<StudyTimeRecord>(database) {
      @Override
      public String createQuery() {
        // OR ABORT stops this statement on a constraint conflict. The id is bound twice: index 1
        // sets it and index 4 selects the row.
        return "UPDATE OR ABORT `study_time_records` SET `recordId` = ?,`recordDate` = ?,`sessionDurationInMillis` = ? WHERE `recordId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StudyTimeRecord entity) {
        statement.bindLong(1, entity.getRecordId());
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(entity.getRecordDate());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        statement.bindLong(3, entity.getSessionDurationInMillis());
        statement.bindLong(4, entity.getRecordId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list; this class uses DateConverter only through static calls.
    return Collections.emptyList();
  }

  @Override
  public List<StudyTimeRecord> findRecordsBetween(long start, long end) {
    // Both bounds are inclusive and are compared against stored DateConverter values, so start and
    // end must use the same units, and rows with a NULL recordDate never match. E.g. stored dates
    // 100, 150 and 200 with start 100 and end 200 come back as 200, 150, 100.
    final String _sql = "SELECT * FROM study_time_records WHERE recordDate >= ? AND recordDate <= ? ORDER BY recordDate DESC";
    // Pooled query sized for two arguments; it must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    this.database.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first; no cancellation signal is passed.
    final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "recordId");
      final int _cursorIndexOfRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, "recordDate");
      final int _cursorIndexOfSessionDurationInMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionDurationInMillis");
      // Presized to the row count; an empty range yields an empty list, never null.
      final List<StudyTimeRecord> _result = new ArrayList<StudyTimeRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StudyTimeRecord _item;
        _item = new StudyTimeRecord();
        final int _tmpRecordId;
        _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecordId(_tmpRecordId);
        final Date _tmpRecordDate;
        final Long _tmp;
        // A NULL recordDate column becomes a null Long, which is passed as is to
        // DateConverter.toDate.
        if (_cursor.isNull(_cursorIndexOfRecordDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfRecordDate);
        }
        _tmpRecordDate = DateConverter.toDate(_tmp);
        _item.setRecordDate(_tmpRecordDate);
        final long _tmpSessionDurationInMillis;
        _tmpSessionDurationInMillis = _cursor.getLong(_cursorIndexOfSessionDurationInMillis);
        _item.setSessionDurationInMillis(_tmpSessionDurationInMillis);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor close and statement release run even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertRecord(StudyTimeRecord record) {
    this.database.assertNotSuspendingTransaction();
    // The insert runs in its own transaction; if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
    this.database.beginTransaction();
    try {
      final long _result = this.insertionAdapter.insertAndReturnId(record);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }
}
