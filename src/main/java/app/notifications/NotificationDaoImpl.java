package app.notifications;

import android.database.Cursor;

import androidx.room.r_2;

import f1.f_2;
import f1.g_2;
import f1.l_2;
import f1.m_2;
import h1.b_2;
import h1.c_2;
import j1.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDaoImpl implements NotificationDao {
  private final r_2 __db;

  private final g_2<NotificationEntity> __insertionAdapterOfNotificationEntity;

  private final f_2<NotificationEntity> __deletionAdapterOfNotificationEntity;

  private final f_2<NotificationEntity> __updateAdapterOfNotificationEntity;

  private final m_2 __preparedStmtOfDeleteAll;

  public NotificationDaoImpl(r_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationEntity = new g_2<NotificationEntity>(__db) {
      @Override
      public String d() {
        // OR REPLACE makes SQLite delete a row that clashes on a unique or key constraint and
        // insert this one, so a conflict replaces rather than fails.
        return "INSERT OR REPLACE INTO `notifications` (`notificationId`,`notificationText`,`notificationSecondaryText`,`notificationTitle`,`isSeen`,`targetId`,`extras`,`date`,`expireDate`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void g(k_2 stmt, NotificationEntity value) {
        stmt.a0(1, value.getNotificationId());
        if (value.getNotificationText() == null) {
          stmt.k0(2);
        } else {
          stmt.U(2, value.getNotificationText());
        }
        if (value.getNotificationSecondaryText() == null) {
          stmt.k0(3);
        } else {
          stmt.U(3, value.getNotificationSecondaryText());
        }
        if (value.getNotificationTitle() == null) {
          stmt.k0(4);
        } else {
          stmt.U(4, value.getNotificationTitle());
        }
        // isSeen is stored as 1 or 0.
        final int _tmp = value.isSeen() ? 1 : 0;
        stmt.a0(5, _tmp);
        stmt.a0(6, value.getTargetId());
        if (value.getExtras() == null) {
          stmt.k0(7);
        } else {
          stmt.U(7, value.getExtras());
        }
        stmt.a0(8, value.getDate());
        stmt.a0(9, value.getExpireDate());
      }
    };
    this.__deletionAdapterOfNotificationEntity = new f_2<NotificationEntity>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `notifications` WHERE `notificationId` = ?";
      }

      @Override
      public void g(k_2 stmt, NotificationEntity value) {
        stmt.a0(1, value.getNotificationId());
      }
    };
    this.__updateAdapterOfNotificationEntity = new f_2<NotificationEntity>(__db) {
      @Override
      public String d() {
        // OR ABORT fails the statement on a constraint conflict. Position 10 is the WHERE key and
        // gets the same id as position 1, so a row never moves to a new id.
        return "UPDATE OR ABORT `notifications` SET `notificationId` = ?,`notificationText` = ?,`notificationSecondaryText` = ?,`notificationTitle` = ?,`isSeen` = ?,`targetId` = ?,`extras` = ?,`date` = ?,`expireDate` = ? WHERE `notificationId` = ?";
      }

      @Override
      public void g(k_2 stmt, NotificationEntity value) {
        stmt.a0(1, value.getNotificationId());
        if (value.getNotificationText() == null) {
          stmt.k0(2);
        } else {
          stmt.U(2, value.getNotificationText());
        }
        if (value.getNotificationSecondaryText() == null) {
          stmt.k0(3);
        } else {
          stmt.U(3, value.getNotificationSecondaryText());
        }
        if (value.getNotificationTitle() == null) {
          stmt.k0(4);
        } else {
          stmt.U(4, value.getNotificationTitle());
        }
        final int _tmp = value.isSeen() ? 1 : 0;
        stmt.a0(5, _tmp);
        stmt.a0(6, value.getTargetId());
        if (value.getExtras() == null) {
          stmt.k0(7);
        } else {
          stmt.U(7, value.getExtras());
        }
        stmt.a0(8, value.getDate());
        stmt.a0(9, value.getExpireDate());
        stmt.a0(10, value.getNotificationId());
      }
    };
    this.__preparedStmtOfDeleteAll = new m_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM notifications";
        return _query;
      }
    };
  }

  @Override
  public int countUnseen(long currentTime) {
    // Counts unseen rows that are unexpired or have expireDate 0, which is always included. With
    // currentTime 1000, expireDate 500 is skipped; 0 and 2000 are counted.
    final String _sql = "SELECT COUNT(*) FROM notifications WHERE (isSeen=0 AND expireDate>?) OR (isSeen=0 AND expireDate=0)";
    final l_2 _statement = l_2.e(_sql, 1);
    int _argIndex = 1;
    _statement.a0(_argIndex, currentTime);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row; the 0 branch only covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The finally closes the cursor and releases the statement even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(NotificationEntity notification) {
    // d() runs before e(); A() is reached only when the adapter returns normally, and i() runs in
    // finally either way. Delete and update keep the same order.
    __db.d();
    __db.e();
    try {
      final long _result = __insertionAdapterOfNotificationEntity.i(notification);
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  @Override
  public List<NotificationEntity> getActive(long currentTime) {
    // Same expiry rule as countUnseen, but seen rows are included and the newest date comes first.
    final String _sql = "SELECT * FROM notifications WHERE expireDate>? OR expireDate=0 ORDER BY date DESC";
    final l_2 _statement = l_2.e(_sql, 1);
    int _argIndex = 1;
    _statement.a0(_argIndex, currentTime);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop, not per row.
      final int _cursorIndexOfNotificationId = b_2.d(_cursor, "notificationId");
      final int _cursorIndexOfNotificationText = b_2.d(_cursor, "notificationText");
      final int _cursorIndexOfNotificationSecondaryText = b_2.d(_cursor, "notificationSecondaryText");
      final int _cursorIndexOfNotificationTitle = b_2.d(_cursor, "notificationTitle");
      final int _cursorIndexOfIsSeen = b_2.d(_cursor, "isSeen");
      final int _cursorIndexOfTargetId = b_2.d(_cursor, "targetId");
      final int _cursorIndexOfExtras = b_2.d(_cursor, "extras");
      final int _cursorIndexOfDate = b_2.d(_cursor, "date");
      final int _cursorIndexOfExpireDate = b_2.d(_cursor, "expireDate");
      // Presized to the row count; no rows gives an empty list, never null.
      final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationEntity _item;
        _item = new NotificationEntity();
        final long _tmpNotificationId;
        _tmpNotificationId = _cursor.getLong(_cursorIndexOfNotificationId);
        _item.setNotificationId(_tmpNotificationId);
        final String _tmpNotificationText;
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
        _tmp = _cursor.getInt(_cursorIndexOfIsSeen);
        // Any nonzero stored value reads back as true.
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
    __db.d();
    __db.e();
    try {
      final int _total = __deletionAdapterOfNotificationEntity.h(notification);
      __db.A();
      return _total;
    } finally {
      __db.i();
    }
  }

  @Override
  public int update(NotificationEntity notification) {
    __db.d();
    __db.e();
    try {
      final int _total = __updateAdapterOfNotificationEntity.h(notification);
      __db.A();
      return _total;
    } finally {
      __db.i();
    }
  }

  // No type converters are needed since every column is a number or a string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
