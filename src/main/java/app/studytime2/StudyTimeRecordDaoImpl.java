package app.studytime2;

import android.database.Cursor;

import androidx.room.r_2;

import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.data.persistence.room.word.DateConverter;

import f1.f_2;
import f1.g_2;
import f1.l_2;

import h1.b_2;

import j1.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class StudyTimeRecordDaoImpl implements StudyTimeRepository {
  private final r_2 database;

  private final g_2<StudyTimeRecord> insertionAdapter;

  private final f_2<StudyTimeRecord> deletionAdapter;

  private final f_2<StudyTimeRecord> updateAdapter;

  public StudyTimeRecordDaoImpl(r_2 database) {
    this.database = database;
    this.insertionAdapter = new g_2<StudyTimeRecord>(database) {
      @Override
      public String d() {
        // nullif binds a recordId of 0 as NULL, leaving the key to the table; an existing nonzero
        // id has its row replaced.
        return "INSERT OR REPLACE INTO `study_time_records` (`recordId`,`recordDate`,`sessionDurationInMillis`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void g(k_2 statement, StudyTimeRecord entity) {
        statement.a0(1, entity.getRecordId());
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(entity.getRecordDate());
        // A null result from DateConverter goes to k0 at index 2 instead of binding a number.
        if (_tmp == null) {
          statement.k0(2);
        } else {
          statement.a0(2, _tmp);
        }
        statement.a0(3, entity.getSessionDurationInMillis());
      }
    };
    this.deletionAdapter = new f_2<StudyTimeRecord>(database) {
      @Override
      public String d() {
        return "DELETE FROM `study_time_records` WHERE `recordId` = ?";
      }

      @Override
      public void g(k_2 statement, StudyTimeRecord entity) {
        statement.a0(1, entity.getRecordId());
      }
    };
    this.updateAdapter = new f_2<StudyTimeRecord>(database) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `study_time_records` SET `recordId` = ?,`recordDate` = ?,`sessionDurationInMillis` = ? WHERE `recordId` = ?";
      }

      @Override
      public void g(k_2 statement, StudyTimeRecord entity) {
        // recordId is bound at both 1 and 4 from the same entity, so this update never moves a row
        // to a new id.
        statement.a0(1, entity.getRecordId());
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(entity.getRecordDate());
        if (_tmp == null) {
          statement.k0(2);
        } else {
          statement.a0(2, _tmp);
        }
        statement.a0(3, entity.getSessionDurationInMillis());
        statement.a0(4, entity.getRecordId());
      }
    };
  }

  /**
   * No type converters are declared; DateConverter is called directly in the mapping code.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<StudyTimeRecord> findRecordsBetween(long start, long end) {
    // Both bounds are inclusive against the stored timestamp, and rows come newest first.
    final String _sql = "SELECT * FROM study_time_records WHERE recordDate >= ? AND recordDate <= ? ORDER BY recordDate DESC";
    final l_2 _statement = l_2.e(_sql, 2);
    int _argIndex = 1;
    // Argument positions start at 1 and follow the placeholders in order: start, then end.
    _statement.a0(_argIndex, start);
    _argIndex = 2;
    _statement.a0(_argIndex, end);
    this.database.d();
    final Cursor _cursor = h1.c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfRecordId = b_2.d(_cursor, "recordId");
      final int _cursorIndexOfRecordDate = b_2.d(_cursor, "recordDate");
      final int _cursorIndexOfSessionDurationInMillis = b_2.d(_cursor, "sessionDurationInMillis");
      // No matching rows give an empty list, never null.
      final List<StudyTimeRecord> _result = new ArrayList<StudyTimeRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StudyTimeRecord _item;
        _item = new StudyTimeRecord();
        final int _tmpRecordId;
        _tmpRecordId = _cursor.getInt(_cursorIndexOfRecordId);
        _item.setRecordId(_tmpRecordId);
        final Date _tmpRecordDate;
        final Long _tmp;
        // A NULL date column is handed to DateConverter as null instead of being read as 0.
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
      // Closing and releasing sit in finally so they run even when column lookup or mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insertRecord(StudyTimeRecord record) {
    this.database.d();
    this.database.e();
    try {
      final long _result = this.insertionAdapter.i(record);
      // A is reached only when the insert returns normally; i runs in finally either way.
      this.database.A();
      return _result;
    } finally {
      this.database.i();
    }
  }
}
