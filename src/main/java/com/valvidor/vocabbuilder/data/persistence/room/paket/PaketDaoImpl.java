/*
 * Implements PaketDao on Room for the paketler table. Whole Paket rows go through the insertion,
 * deletion and update adapters built in the constructor, and the fixed UPDATE statements are held
 * as reusable shared statements. Reads acquire a RoomSQLiteQuery, run it through DBUtil, and map
 * each column into a new Paket, closing the cursor and releasing the query in finally. Every write
 * opens a transaction on the single RoomDatabase and marks it successful only after its statement
 * runs, so an exception ends the transaction without committing. Every DAO method first asserts
 * that it is not inside a suspending transaction.
 */
package com.valvidor.vocabbuilder.data.persistence.room.paket;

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
public final class PaketDaoImpl implements PaketDao {
  // Database that owns every adapter and shared statement below and supplies the transactions the
  // write methods open and close.
  private final RoomDatabase __db;

  // Writes a whole Paket with INSERT OR REPLACE, so a row clashing on a unique key is replaced
  // rather than raising an error.
  private final EntityInsertionAdapter<Paket> __insertionAdapterOfPaket;

  // Deletes by the ID column alone; the other fields of the passed Paket are ignored.
  private final EntityDeletionOrUpdateAdapter<Paket> __deletionAdapterOfPaket;

  // Rewrites all fourteen columns of the row whose ID matches; OR ABORT makes a constraint failure
  // abort the statement.
  private final EntityDeletionOrUpdateAdapter<Paket> __updateAdapterOfPaket;

  // Reusable statement that removes every row of paketler.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPakets;

  // Reusable statement that sets isUserPaketSynced to 1 on every row whose paketType is 'user',
  // whatever its paketId.
  private final SharedSQLiteStatement __preparedStmtOfClearUserSynced;

  // Reusable statement with two parameters: the new isUserPaketSynced value first, then the
  // paketId of the user row to change.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserSynced;

  // Reusable statement that sets isPictureDownloadCompleted to 1 on every row with the bound
  // paketId, user or not.
  private final SharedSQLiteStatement __preparedStmtOfMarkPictureDownloaded;

  public PaketDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaket = new EntityInsertionAdapter<Paket>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an ID of 0 as NULL, so a new Paket whose ID is still 0 is stored
        // without an explicit key. A nonzero ID such as 7 is written as given and, through OR
        // REPLACE, takes the place of a conflicting row.
        return "INSERT OR REPLACE INTO `paketler` (`ID`,`paketId`,`paketTitle`,`hasImage`,`unitCount`,`demoUnitCount`,`paketType`,`paketBilgi`,`paketAciklama`,`paketGorsel`,`totalWordCount`,`eligibleStudyTypes`,`isPictureDownloadCompleted`,`isUserPaketSynced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Paket value) {
        stmt.bindLong(1, value.ID);
        stmt.bindLong(2, value.getPaketId());
        // Nullable text fields are bound as SQL NULL instead of passing null to bindString.
        if (value.getPaketTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPaketTitle());
        }
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0, which the read
        // paths turn back with != 0.
        _tmp = value.getHasImage() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getUnitCount());
        stmt.bindLong(6, value.getDemoUnitCount());
        if (value.getPaketType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPaketType());
        }
        if (value.getPaketBilgi() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPaketBilgi());
        }
        if (value.getPaketAciklama() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPaketAciklama());
        }
        if (value.getPaketGorsel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPaketGorsel());
        }
        stmt.bindLong(11, value.getTotalWordCount());
        if (value.getEligibleStudyTypes() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEligibleStudyTypes());
        }
        final int _tmp_1;
        _tmp_1 = value.isPictureDownloadCompleted() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isUserPaketSynced() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
      }
    };
    this.__deletionAdapterOfPaket = new EntityDeletionOrUpdateAdapter<Paket>(__db) {
      @Override
      public String createQuery() {
        // Matches on the ID column only, so handle() returns 1 when a row with that ID exists and
        // 0 otherwise.
        return "DELETE FROM `paketler` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Paket value) {
        stmt.bindLong(1, value.ID);
      }
    };
    this.__updateAdapterOfPaket = new EntityDeletionOrUpdateAdapter<Paket>(__db) {
      @Override
      public String createQuery() {
        // ID appears twice. Parameter 1 sets the column, and parameter 15 in the WHERE clause
        // picks the row. Both are bound from value.ID, so the row keeps its ID.
        return "UPDATE OR ABORT `paketler` SET `ID` = ?,`paketId` = ?,`paketTitle` = ?,`hasImage` = ?,`unitCount` = ?,`demoUnitCount` = ?,`paketType` = ?,`paketBilgi` = ?,`paketAciklama` = ?,`paketGorsel` = ?,`totalWordCount` = ?,`eligibleStudyTypes` = ?,`isPictureDownloadCompleted` = ?,`isUserPaketSynced` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Paket value) {
        // Same binding as the insertion adapter for positions 1 to 14; only position 15 is added
        // for the WHERE clause.
        stmt.bindLong(1, value.ID);
        stmt.bindLong(2, value.getPaketId());
        if (value.getPaketTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPaketTitle());
        }
        final int _tmp;
        _tmp = value.getHasImage() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getUnitCount());
        stmt.bindLong(6, value.getDemoUnitCount());
        if (value.getPaketType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPaketType());
        }
        if (value.getPaketBilgi() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPaketBilgi());
        }
        if (value.getPaketAciklama() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPaketAciklama());
        }
        if (value.getPaketGorsel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPaketGorsel());
        }
        stmt.bindLong(11, value.getTotalWordCount());
        if (value.getEligibleStudyTypes() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEligibleStudyTypes());
        }
        final int _tmp_1;
        _tmp_1 = value.isPictureDownloadCompleted() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isUserPaketSynced() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        // Selects the target row by the Paket's current ID. A Paket with no matching row changes
        // nothing and yields a count of 0.
        stmt.bindLong(15, value.ID);
      }
    };
    this.__preparedStmtOfDeleteAllPakets = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM paketler";
        return _query;
      }
    };
    this.__preparedStmtOfClearUserSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no parameters, so one execution marks every user row at once. Non-user rows are
        // untouched.
        final String _query = "UPDATE paketler SET isUserPaketSynced = 1 WHERE paketType = 'user'";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserSynced = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQLite, == compares the same way as =. The paketType filter means a non-user row with
        // the given paketId is never changed.
        final String _query = "UPDATE paketler SET isUserPaketSynced =? WHERE paketType = 'user' AND  paketId == ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkPictureDownloaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on paketId, not the ID key, so several rows sharing a paketId are all marked.
        final String _query = "UPDATE paketler SET isPictureDownloadCompleted = 1 WHERE paketId == ?";
        return _query;
      }
    };
  }

  // The Paket columns map directly to SQLite integer and text types, so no type converters are
  // needed and the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertPaket(Paket paket) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPaket.insertAndReturnId(paket);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countPakets() {
    // Counts rows whose paketType differs from 'user'. A row with a NULL paketType is not counted,
    // because NULL != 'user' is NULL rather than true in SQL.
    final String _sql = "SELECT COUNT(*) FROM paketler WHERE paketType != 'user'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) always yields exactly one row, so the else branch returning 0 is only a fallback.
      if (_cursor.moveToFirst()) {
        final int _result;
        _result = _cursor.getInt(0);
        return _result;
      } else {
        return 0;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countAllPakets() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and handed back in finally after the
    // transaction ends, even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserSynced.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearUserSynced.release(_stmt);
    }
  }

  @Override
  public List<Paket> getAllPakets() {
    // Returns every row, newest ID first. For IDs 1, 4 and 9 the list order is 9, 4, 1.
    final String _sql = "SELECT * FROM paketler ORDER BY ID desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once before the loop. A missing column throws here, before any
      // Paket is built.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPaketId = CursorUtil.getColumnIndexOrThrow(_cursor, "paketId");
      final int _cursorIndexOfPaketTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "paketTitle");
      final int _cursorIndexOfHasImage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImage");
      final int _cursorIndexOfUnitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unitCount");
      final int _cursorIndexOfDemoUnitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "demoUnitCount");
      final int _cursorIndexOfPaketType = CursorUtil.getColumnIndexOrThrow(_cursor, "paketType");
      final int _cursorIndexOfPaketBilgi = CursorUtil.getColumnIndexOrThrow(_cursor, "paketBilgi");
      final int _cursorIndexOfPaketAciklama = CursorUtil.getColumnIndexOrThrow(_cursor, "paketAciklama");
      final int _cursorIndexOfPaketGorsel = CursorUtil.getColumnIndexOrThrow(_cursor, "paketGorsel");
      final int _cursorIndexOfTotalWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWordCount");
      final int _cursorIndexOfEligibleStudyTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "eligibleStudyTypes");
      final int _cursorIndexOfIsPictureDownloadCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPictureDownloadCompleted");
      final int _cursorIndexOfIsUserPaketSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserPaketSynced");
      // Pre-sizes the list to the row count. An empty table returns an empty list, not null.
      final List<Paket> _result = new ArrayList<Paket>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Paket _item;
        _item = new Paket();
        final int _tmpID;
        // ID is read as an int, while paketId below is read as a long.
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _item.ID = _tmpID;
        final long _tmpPaketId;
        _tmpPaketId = _cursor.getLong(_cursorIndexOfPaketId);
        _item.setPaketId(_tmpPaketId);
        final String _tmpPaketTitle;
        if (_cursor.isNull(_cursorIndexOfPaketTitle)) {
          _tmpPaketTitle = null;
        } else {
          _tmpPaketTitle = _cursor.getString(_cursorIndexOfPaketTitle);
        }
        _item.setPaketTitle(_tmpPaketTitle);
        final boolean _tmpHasImage;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasImage);
        // Any nonzero stored value reads as true, not only 1.
        _tmpHasImage = _tmp != 0;
        _item.setHasImage(_tmpHasImage);
        final int _tmpUnitCount;
        _tmpUnitCount = _cursor.getInt(_cursorIndexOfUnitCount);
        _item.setUnitCount(_tmpUnitCount);
        final int _tmpDemoUnitCount;
        _tmpDemoUnitCount = _cursor.getInt(_cursorIndexOfDemoUnitCount);
        _item.setDemoUnitCount(_tmpDemoUnitCount);
        final String _tmpPaketType;
        if (_cursor.isNull(_cursorIndexOfPaketType)) {
          _tmpPaketType = null;
        } else {
          _tmpPaketType = _cursor.getString(_cursorIndexOfPaketType);
        }
        _item.setPaketType(_tmpPaketType);
        final String _tmpPaketBilgi;
        if (_cursor.isNull(_cursorIndexOfPaketBilgi)) {
          _tmpPaketBilgi = null;
        } else {
          _tmpPaketBilgi = _cursor.getString(_cursorIndexOfPaketBilgi);
        }
        _item.setPaketBilgi(_tmpPaketBilgi);
        final String _tmpPaketAciklama;
        if (_cursor.isNull(_cursorIndexOfPaketAciklama)) {
          _tmpPaketAciklama = null;
        } else {
          _tmpPaketAciklama = _cursor.getString(_cursorIndexOfPaketAciklama);
        }
        _item.setPaketAciklama(_tmpPaketAciklama);
        final String _tmpPaketGorsel;
        if (_cursor.isNull(_cursorIndexOfPaketGorsel)) {
          _tmpPaketGorsel = null;
        } else {
          _tmpPaketGorsel = _cursor.getString(_cursorIndexOfPaketGorsel);
        }
        _item.setPaketGorsel(_tmpPaketGorsel);
        final int _tmpTotalWordCount;
        _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
        _item.setTotalWordCount(_tmpTotalWordCount);
        final String _tmpEligibleStudyTypes;
        if (_cursor.isNull(_cursorIndexOfEligibleStudyTypes)) {
          _tmpEligibleStudyTypes = null;
        } else {
          _tmpEligibleStudyTypes = _cursor.getString(_cursorIndexOfEligibleStudyTypes);
        }
        _item.setEligibleStudyTypes(_tmpEligibleStudyTypes);
        final boolean _tmpIsPictureDownloadCompleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPictureDownloadCompleted);
        _tmpIsPictureDownloadCompleted = _tmp_1 != 0;
        _item.setPictureDownloadCompleted(_tmpIsPictureDownloadCompleted);
        final boolean _tmpIsUserPaketSynced;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserPaketSynced);
        _tmpIsUserPaketSynced = _tmp_2 != 0;
        _item.setUserPaketSynced(_tmpIsUserPaketSynced);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Paket getPaketById(long paketID) {
    // SQLite matches column names without regard to case, so paketID refers to the paketId column.
    // Only the first matching row is mapped; any others are ignored.
    final String _sql = "SELECT * FROM paketler WHERE paketID == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paketID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPaketId = CursorUtil.getColumnIndexOrThrow(_cursor, "paketId");
      final int _cursorIndexOfPaketTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "paketTitle");
      final int _cursorIndexOfHasImage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImage");
      final int _cursorIndexOfUnitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unitCount");
      final int _cursorIndexOfDemoUnitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "demoUnitCount");
      final int _cursorIndexOfPaketType = CursorUtil.getColumnIndexOrThrow(_cursor, "paketType");
      final int _cursorIndexOfPaketBilgi = CursorUtil.getColumnIndexOrThrow(_cursor, "paketBilgi");
      final int _cursorIndexOfPaketAciklama = CursorUtil.getColumnIndexOrThrow(_cursor, "paketAciklama");
      final int _cursorIndexOfPaketGorsel = CursorUtil.getColumnIndexOrThrow(_cursor, "paketGorsel");
      final int _cursorIndexOfTotalWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWordCount");
      final int _cursorIndexOfEligibleStudyTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "eligibleStudyTypes");
      final int _cursorIndexOfIsPictureDownloadCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPictureDownloadCompleted");
      final int _cursorIndexOfIsUserPaketSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserPaketSynced");
      final Paket _result;
      // With no matching row the method returns null. Callers must check for null before using the
      // result.
      if (_cursor.moveToFirst()) {
        _result = new Paket();
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _result.ID = _tmpID;
        final long _tmpPaketId;
        _tmpPaketId = _cursor.getLong(_cursorIndexOfPaketId);
        _result.setPaketId(_tmpPaketId);
        final String _tmpPaketTitle;
        if (_cursor.isNull(_cursorIndexOfPaketTitle)) {
          _tmpPaketTitle = null;
        } else {
          _tmpPaketTitle = _cursor.getString(_cursorIndexOfPaketTitle);
        }
        _result.setPaketTitle(_tmpPaketTitle);
        final boolean _tmpHasImage;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasImage);
        _tmpHasImage = _tmp != 0;
        _result.setHasImage(_tmpHasImage);
        final int _tmpUnitCount;
        _tmpUnitCount = _cursor.getInt(_cursorIndexOfUnitCount);
        _result.setUnitCount(_tmpUnitCount);
        final int _tmpDemoUnitCount;
        _tmpDemoUnitCount = _cursor.getInt(_cursorIndexOfDemoUnitCount);
        _result.setDemoUnitCount(_tmpDemoUnitCount);
        final String _tmpPaketType;
        if (_cursor.isNull(_cursorIndexOfPaketType)) {
          _tmpPaketType = null;
        } else {
          _tmpPaketType = _cursor.getString(_cursorIndexOfPaketType);
        }
        _result.setPaketType(_tmpPaketType);
        final String _tmpPaketBilgi;
        if (_cursor.isNull(_cursorIndexOfPaketBilgi)) {
          _tmpPaketBilgi = null;
        } else {
          _tmpPaketBilgi = _cursor.getString(_cursorIndexOfPaketBilgi);
        }
        _result.setPaketBilgi(_tmpPaketBilgi);
        final String _tmpPaketAciklama;
        if (_cursor.isNull(_cursorIndexOfPaketAciklama)) {
          _tmpPaketAciklama = null;
        } else {
          _tmpPaketAciklama = _cursor.getString(_cursorIndexOfPaketAciklama);
        }
        _result.setPaketAciklama(_tmpPaketAciklama);
        final String _tmpPaketGorsel;
        if (_cursor.isNull(_cursorIndexOfPaketGorsel)) {
          _tmpPaketGorsel = null;
        } else {
          _tmpPaketGorsel = _cursor.getString(_cursorIndexOfPaketGorsel);
        }
        _result.setPaketGorsel(_tmpPaketGorsel);
        final int _tmpTotalWordCount;
        _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
        _result.setTotalWordCount(_tmpTotalWordCount);
        final String _tmpEligibleStudyTypes;
        if (_cursor.isNull(_cursorIndexOfEligibleStudyTypes)) {
          _tmpEligibleStudyTypes = null;
        } else {
          _tmpEligibleStudyTypes = _cursor.getString(_cursorIndexOfEligibleStudyTypes);
        }
        _result.setEligibleStudyTypes(_tmpEligibleStudyTypes);
        final boolean _tmpIsPictureDownloadCompleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPictureDownloadCompleted);
        _tmpIsPictureDownloadCompleted = _tmp_1 != 0;
        _result.setPictureDownloadCompleted(_tmpIsPictureDownloadCompleted);
        final boolean _tmpIsUserPaketSynced;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserPaketSynced);
        _tmpIsUserPaketSynced = _tmp_2 != 0;
        _result.setUserPaketSynced(_tmpIsUserPaketSynced);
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
  public List<Paket> getUnsyncedUserPakets() {
    // Selects user rows still flagged 0. A row whose flag holds any other nonzero value is left
    // out, even though it maps to true like 1 does.
    final String _sql = "SELECT * FROM paketler WHERE paketType = 'user' AND isUserPaketSynced = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPaketId = CursorUtil.getColumnIndexOrThrow(_cursor, "paketId");
      final int _cursorIndexOfPaketTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "paketTitle");
      final int _cursorIndexOfHasImage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImage");
      final int _cursorIndexOfUnitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unitCount");
      final int _cursorIndexOfDemoUnitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "demoUnitCount");
      final int _cursorIndexOfPaketType = CursorUtil.getColumnIndexOrThrow(_cursor, "paketType");
      final int _cursorIndexOfPaketBilgi = CursorUtil.getColumnIndexOrThrow(_cursor, "paketBilgi");
      final int _cursorIndexOfPaketAciklama = CursorUtil.getColumnIndexOrThrow(_cursor, "paketAciklama");
      final int _cursorIndexOfPaketGorsel = CursorUtil.getColumnIndexOrThrow(_cursor, "paketGorsel");
      final int _cursorIndexOfTotalWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWordCount");
      final int _cursorIndexOfEligibleStudyTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "eligibleStudyTypes");
      final int _cursorIndexOfIsPictureDownloadCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPictureDownloadCompleted");
      final int _cursorIndexOfIsUserPaketSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserPaketSynced");
      final List<Paket> _result = new ArrayList<Paket>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Paket _item;
        _item = new Paket();
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _item.ID = _tmpID;
        final long _tmpPaketId;
        _tmpPaketId = _cursor.getLong(_cursorIndexOfPaketId);
        _item.setPaketId(_tmpPaketId);
        final String _tmpPaketTitle;
        if (_cursor.isNull(_cursorIndexOfPaketTitle)) {
          _tmpPaketTitle = null;
        } else {
          _tmpPaketTitle = _cursor.getString(_cursorIndexOfPaketTitle);
        }
        _item.setPaketTitle(_tmpPaketTitle);
        final boolean _tmpHasImage;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasImage);
        _tmpHasImage = _tmp != 0;
        _item.setHasImage(_tmpHasImage);
        final int _tmpUnitCount;
        _tmpUnitCount = _cursor.getInt(_cursorIndexOfUnitCount);
        _item.setUnitCount(_tmpUnitCount);
        final int _tmpDemoUnitCount;
        _tmpDemoUnitCount = _cursor.getInt(_cursorIndexOfDemoUnitCount);
        _item.setDemoUnitCount(_tmpDemoUnitCount);
        final String _tmpPaketType;
        if (_cursor.isNull(_cursorIndexOfPaketType)) {
          _tmpPaketType = null;
        } else {
          _tmpPaketType = _cursor.getString(_cursorIndexOfPaketType);
        }
        _item.setPaketType(_tmpPaketType);
        final String _tmpPaketBilgi;
        if (_cursor.isNull(_cursorIndexOfPaketBilgi)) {
          _tmpPaketBilgi = null;
        } else {
          _tmpPaketBilgi = _cursor.getString(_cursorIndexOfPaketBilgi);
        }
        _item.setPaketBilgi(_tmpPaketBilgi);
        final String _tmpPaketAciklama;
        if (_cursor.isNull(_cursorIndexOfPaketAciklama)) {
          _tmpPaketAciklama = null;
        } else {
          _tmpPaketAciklama = _cursor.getString(_cursorIndexOfPaketAciklama);
        }
        _item.setPaketAciklama(_tmpPaketAciklama);
        final String _tmpPaketGorsel;
        if (_cursor.isNull(_cursorIndexOfPaketGorsel)) {
          _tmpPaketGorsel = null;
        } else {
          _tmpPaketGorsel = _cursor.getString(_cursorIndexOfPaketGorsel);
        }
        _item.setPaketGorsel(_tmpPaketGorsel);
        final int _tmpTotalWordCount;
        _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
        _item.setTotalWordCount(_tmpTotalWordCount);
        final String _tmpEligibleStudyTypes;
        if (_cursor.isNull(_cursorIndexOfEligibleStudyTypes)) {
          _tmpEligibleStudyTypes = null;
        } else {
          _tmpEligibleStudyTypes = _cursor.getString(_cursorIndexOfEligibleStudyTypes);
        }
        _item.setEligibleStudyTypes(_tmpEligibleStudyTypes);
        final boolean _tmpIsPictureDownloadCompleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPictureDownloadCompleted);
        _tmpIsPictureDownloadCompleted = _tmp_1 != 0;
        _item.setPictureDownloadCompleted(_tmpIsPictureDownloadCompleted);
        final boolean _tmpIsUserPaketSynced;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserPaketSynced);
        _tmpIsUserPaketSynced = _tmp_2 != 0;
        _item.setUserPaketSynced(_tmpIsUserPaketSynced);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updatePaket(Paket paket) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _tmp;
      // handle() binds the Paket to the DELETE statement and returns its affected-row count, which
      // is added to the running total.
      _tmp = __deletionAdapterOfPaket.handle(paket);
      _total += _tmp;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deletePaketById(long paket) {
    final String _sql = "SELECT COUNT(*) from paketler WHERE paketId == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paket);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        final int _result;
        _result = _cursor.getInt(0);
        return _result;
      } else {
        return 0;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deletePaket(Paket paket) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _tmp;
      // Because the update matches on ID, a Paket read through getPaketById keeps its row, while a
      // fresh Paket with ID 0 matches no row and returns 0.
      _tmp = __updateAdapterOfPaket.handle(paket);
      _total += _tmp;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Paket> getUserPakets() {
    // The query has no ORDER BY, so the order of the returned user rows is not fixed by the query.
    final String _sql = "SELECT * FROM paketler WHERE paketType = 'user'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfPaketId = CursorUtil.getColumnIndexOrThrow(_cursor, "paketId");
      final int _cursorIndexOfPaketTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "paketTitle");
      final int _cursorIndexOfHasImage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasImage");
      final int _cursorIndexOfUnitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unitCount");
      final int _cursorIndexOfDemoUnitCount = CursorUtil.getColumnIndexOrThrow(_cursor, "demoUnitCount");
      final int _cursorIndexOfPaketType = CursorUtil.getColumnIndexOrThrow(_cursor, "paketType");
      final int _cursorIndexOfPaketBilgi = CursorUtil.getColumnIndexOrThrow(_cursor, "paketBilgi");
      final int _cursorIndexOfPaketAciklama = CursorUtil.getColumnIndexOrThrow(_cursor, "paketAciklama");
      final int _cursorIndexOfPaketGorsel = CursorUtil.getColumnIndexOrThrow(_cursor, "paketGorsel");
      final int _cursorIndexOfTotalWordCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalWordCount");
      final int _cursorIndexOfEligibleStudyTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "eligibleStudyTypes");
      final int _cursorIndexOfIsPictureDownloadCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isPictureDownloadCompleted");
      final int _cursorIndexOfIsUserPaketSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isUserPaketSynced");
      final List<Paket> _result = new ArrayList<Paket>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Paket _item;
        _item = new Paket();
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _item.ID = _tmpID;
        final long _tmpPaketId;
        _tmpPaketId = _cursor.getLong(_cursorIndexOfPaketId);
        _item.setPaketId(_tmpPaketId);
        final String _tmpPaketTitle;
        if (_cursor.isNull(_cursorIndexOfPaketTitle)) {
          _tmpPaketTitle = null;
        } else {
          _tmpPaketTitle = _cursor.getString(_cursorIndexOfPaketTitle);
        }
        _item.setPaketTitle(_tmpPaketTitle);
        final boolean _tmpHasImage;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasImage);
        _tmpHasImage = _tmp != 0;
        _item.setHasImage(_tmpHasImage);
        final int _tmpUnitCount;
        _tmpUnitCount = _cursor.getInt(_cursorIndexOfUnitCount);
        _item.setUnitCount(_tmpUnitCount);
        final int _tmpDemoUnitCount;
        _tmpDemoUnitCount = _cursor.getInt(_cursorIndexOfDemoUnitCount);
        _item.setDemoUnitCount(_tmpDemoUnitCount);
        final String _tmpPaketType;
        if (_cursor.isNull(_cursorIndexOfPaketType)) {
          _tmpPaketType = null;
        } else {
          _tmpPaketType = _cursor.getString(_cursorIndexOfPaketType);
        }
        _item.setPaketType(_tmpPaketType);
        final String _tmpPaketBilgi;
        if (_cursor.isNull(_cursorIndexOfPaketBilgi)) {
          _tmpPaketBilgi = null;
        } else {
          _tmpPaketBilgi = _cursor.getString(_cursorIndexOfPaketBilgi);
        }
        _item.setPaketBilgi(_tmpPaketBilgi);
        final String _tmpPaketAciklama;
        if (_cursor.isNull(_cursorIndexOfPaketAciklama)) {
          _tmpPaketAciklama = null;
        } else {
          _tmpPaketAciklama = _cursor.getString(_cursorIndexOfPaketAciklama);
        }
        _item.setPaketAciklama(_tmpPaketAciklama);
        final String _tmpPaketGorsel;
        if (_cursor.isNull(_cursorIndexOfPaketGorsel)) {
          _tmpPaketGorsel = null;
        } else {
          _tmpPaketGorsel = _cursor.getString(_cursorIndexOfPaketGorsel);
        }
        _item.setPaketGorsel(_tmpPaketGorsel);
        final int _tmpTotalWordCount;
        _tmpTotalWordCount = _cursor.getInt(_cursorIndexOfTotalWordCount);
        _item.setTotalWordCount(_tmpTotalWordCount);
        final String _tmpEligibleStudyTypes;
        if (_cursor.isNull(_cursorIndexOfEligibleStudyTypes)) {
          _tmpEligibleStudyTypes = null;
        } else {
          _tmpEligibleStudyTypes = _cursor.getString(_cursorIndexOfEligibleStudyTypes);
        }
        _item.setEligibleStudyTypes(_tmpEligibleStudyTypes);
        final boolean _tmpIsPictureDownloadCompleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPictureDownloadCompleted);
        _tmpIsPictureDownloadCompleted = _tmp_1 != 0;
        _item.setPictureDownloadCompleted(_tmpIsPictureDownloadCompleted);
        final boolean _tmpIsUserPaketSynced;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUserPaketSynced);
        _tmpIsUserPaketSynced = _tmp_2 != 0;
        _item.setUserPaketSynced(_tmpIsUserPaketSynced);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getPaketTitleById(long paket) {
    // Returns null in two cases: when no row has this paketId, and when the matching row's title
    // is NULL. Callers cannot tell these apart from the result.
    final String _sql = "SELECT paketTitle FROM paketler WHERE paketId == ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paket);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // If several rows share the paketId, the first one returned is used.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public int countUnitsById(long paket) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkPictureDownloaded.acquire();
    int _argIndex = 1;
    // The single parameter of the shared statement is the paketId; binding happens before the
    // transaction begins.
    _stmt.bindLong(_argIndex, paket);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkPictureDownloaded.release(_stmt);
    }
  }

  // Example: user rows with IDs 2, 5 and 9 and a non-user row with ID 7. For the paketId stored at
  // ID 9, two user IDs are smaller, so the rank is 3. The non-user row is skipped because the
  // unqualified paketType inside the subquery refers to t2.
  @Override
  public int getLearnedCountById(long paket) {
    // 1-based position of the user paket among the user pakets, ordered by row ID
    final String _sql = "SELECT (SELECT COUNT(*) + 1 FROM paketler t2 WHERE t2.id < t1.id AND paketType == 'user') rnk FROM paketler t1 WHERE paketId == ? AND paketType == 'user' ORDER BY paketId;";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paket);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A paketId that does not belong to a user row yields no rows, and the method returns 0. So
      // 0 means "not found", since a real rank starts at 1.
      if (_cursor.moveToFirst()) {
        final int _result;
        _result = _cursor.getInt(0);
        return _result;
      } else {
        return 0;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int updateLearnedCount(long paketId, int isSynced) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserSynced.acquire();
    int _argIndex = 1;
    // Binding order follows the SQL text: position 1 is the new flag value and position 2 is the
    // paketId in the WHERE clause.
    _stmt.bindLong(_argIndex, isSynced);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, paketId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUserSynced.release(_stmt);
    }
  }

  @Override
  public int countUnsyncedPakets() {
    final String _sql = "SELECT COUNT(*) FROM paketler";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst()) {
        final int _result;
        _result = _cursor.getInt(0);
        return _result;
      } else {
        return 0;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
