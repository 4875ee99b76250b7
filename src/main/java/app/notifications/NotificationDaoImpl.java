/*
 * Implements the notification DAO on a RoomDatabase and maps NotificationEntity to the
 * notifications table. The constructor builds the insert, delete and update adapters once, each
 * with a fixed SQL string and a bind method, and the write methods run them inside a transaction.
 * The two reads acquire a pooled RoomSQLiteQuery, bind the caller's time as the only argument, and
 * read through a Cursor; the cursor is closed and the statement released in finally. Both reads
 * treat a row as unexpired when expireDate is 0 or greater than the given time.
 */
package app.notifications;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDaoImpl implements NotificationDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationEntity> __insertionAdapterOfNotificationEntity;

  private final EntityDeletionOrUpdateAdapter<NotificationEntity> __deletionAdapterOfNotificationEntity;

  private final EntityDeletionOrUpdateAdapter<NotificationEntity> __updateAdapterOfNotificationEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NotificationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means that inserting an entity whose notificationId already exists
    // replaces that row instead of failing.
    this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `notifications` (`notificationId`,`notificationText`,`notificationSecondaryText`,`notificationTitle`,`isSeen`,`targetId`,`extras`,`date`,`expireDate`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders 1 to 9 follow the column list in the SQL above, so adding or reordering a
      // column means changing both together. The four text columns bind SQL NULL when the getter
      // returns null, and isSeen is stored as 1 or 0; for example, a seen notification binds 1 at
      // index 5.
      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEntity value) {
        stmt.bindLong(1, value.getNotificationId());
        if (value.getNotificationText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotificationText());
        }
        if (value.getNotificationSecondaryText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNotificationSecondaryText());
        }
        if (value.getNotificationTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNotificationTitle());
        }
        final int _tmp = value.isSeen() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getTargetId());
        if (value.getExtras() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExtras());
        }
        stmt.bindLong(8, value.getDate());
        stmt.bindLong(9, value.getExpireDate());
      }
    };
    // Matches rows by notificationId alone, so the other fields of the passed entity play no part.
    this.__deletionAdapterOfNotificationEntity = new EntityDeletionOrUpdateAdapter<NotificationEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `notifications` WHERE `notificationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEntity value) {
        stmt.bindLong(1, value.getNotificationId());
      }
    };
    // UPDATE OR ABORT rewrites every column of the row whose notificationId matches. Placeholder
    // 10 repeats the id for the WHERE clause, so indexes 1 to 9 bind in the same order as in the
    // insert adapter.
    this.__updateAdapterOfNotificationEntity = new EntityDeletionOrUpdateAdapter<NotificationEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `notifications` SET `notificationId` = ?,`notificationText` = ?,`notificationSecondaryText` = ?,`notificationTitle` = ?,`isSeen` = ?,`targetId` = ?,`extras` = ?,`date` = ?,`expireDate` = ? WHERE `notificationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationEntity value) {
        stmt.bindLong(1, value.getNotificationId());
        if (value.getNotificationText() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNotificationText());
        }
        if (value.getNotificationSecondaryText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNotificationSecondaryText());
        }
        if (value.getNotificationTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNotificationTitle());
        }
        final int _tmp = value.isSeen() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getTargetId());
        if (value.getExtras() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExtras());
        }
        stmt.bindLong(8, value.getDate());
        stmt.bindLong(9, value.getExpireDate());
        stmt.bindLong(10, value.getNotificationId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notifications";
        return _query;
      }
    };
  }

  @Override
  public int countUnseen(long currentTime) {
    // A row counts when it is unseen and either never expires (expireDate 0) or expires after
    // currentTime. With currentTime 1000, unseen rows with expireDate 0 and 2000 count, a row with
    // 500 does not, and a seen row never counts.
    final String _sql = "SELECT COUNT(*) FROM notifications WHERE (isSeen=0 AND expireDate>?) OR (isSeen=0 AND expireDate=0)";
    // The 1 is the number of bind arguments; the pooled query is released in finally so that it
    // can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currentTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row, so the 0 fallback only covers a cursor that has no first row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(NotificationEntity notification) {
    // assertNotSuspendingTransaction() runs before beginTransaction(); setTransactionSuccessful() is
    // reached only when the adapter returns normally, and endTransaction() runs in
    // finally either way. Delete and update keep the same order.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite rowid of the row just written.
      final long _result = __insertionAdapterOfNotificationEntity.insertAndReturnId(notification);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<NotificationEntity> getActive(long currentTime) {
    // Unlike countUnseen, this includes seen rows; only expiry filters the rows, and results come
    // newest date first.
    final String _sql = "SELECT * FROM notifications WHERE expireDate>? OR expireDate=0 ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currentTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing from the result.
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfNotificationText = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationText");
      final int _cursorIndexOfNotificationSecondaryText = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationSecondaryText");
      final int _cursorIndexOfNotificationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationTitle");
      final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
      final int _cursorIndexOfExtras = CursorUtil.getColumnIndexOrThrow(_cursor, "extras");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expireDate");
      // Presized to the row count; an empty result gives an empty list, never null.
      final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationEntity _item;
        // Each row gets a fresh entity, built through the no-argument constructor and filled
        // through its setters.
        _item = new NotificationEntity();
        final long _tmpNotificationId;
        _tmpNotificationId = _cursor.getLong(_cursorIndexOfNotificationId);
        _item.setNotificationId(_tmpNotificationId);
        final String _tmpNotificationText;
        // Text columns may hold NULL, so each one is checked with isNull first and mapped to a
        // null field.
        if (_cursor.isNull(_cursorIndexOfNotificationText)) {
          _tmpNotificationText = null;
        } else {
          _tmpNotificationText = _cursor.getString(_cursorIndexOfNotificationText);
        }
        _item.setNotificationText(_tmpNotificationText);
        final String _tmpNotificationSecondaryText;
        if (_cursor.isNull(_cursorIndexOfNotificationSecondaryText)) {
          _tmpNotificationSecondaryText = null;
        } else {
          _tmpNotificationSecondaryText = _cursor.getString(_cursorIndexOfNotificationSecondaryText);
        }
        _item.setNotificationSecondaryText(_tmpNotificationSecondaryText);
        final String _tmpNotificationTitle;
        if (_cursor.isNull(_cursorIndexOfNotificationTitle)) {
          _tmpNotificationTitle = null;
        } else {
          _tmpNotificationTitle = _cursor.getString(_cursorIndexOfNotificationTitle);
        }
        _item.setNotificationTitle(_tmpNotificationTitle);
        final boolean _tmpIsSeen;
        final int _tmp;
        // isSeen comes back as the stored integer; any non-zero value reads as true, which matches
        // the 1/0 written by the bind methods.
        _tmp = _cursor.getInt(_cursorIndexOfIsSeen);
        _tmpIsSeen = _tmp != 0;
        _item.setSeen(_tmpIsSeen);
        final int _tmpTargetId;
        _tmpTargetId = _cursor.getInt(_cursorIndexOfTargetId);
        _item.setTargetId(_tmpTargetId);
        final String _tmpExtras;
        if (_cursor.isNull(_cursorIndexOfExtras)) {
          _tmpExtras = null;
        } else {
          _tmpExtras = _cursor.getString(_cursorIndexOfExtras);
        }
        _item.setExtras(_tmpExtras);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final long _tmpExpireDate;
        _tmpExpireDate = _cursor.getLong(_cursorIndexOfExpireDate);
        _item.setExpireDate(_tmpExpireDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int delete(NotificationEntity notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is 0 when no row has the entity's id.
      final int _total = __deletionAdapterOfNotificationEntity.handle(notification);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(NotificationEntity notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the number of rows changed. Under UPDATE OR ABORT a constraint conflict throws,
      // setTransactionSuccessful is skipped, and the transaction ends without being marked
      // successful.
      final int _total = __updateAdapterOfNotificationEntity.handle(notification);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed, because every column is a primitive, a boolean or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
