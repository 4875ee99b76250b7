/*
 * Stores and loads Word objects in the SQLite table words through Room, as the implementation of
 * WordDao. The constructor builds holders for an INSERT OR REPLACE, a delete and an update keyed
 * on kelimeId together with paketId, and two bulk deletes. Each write method runs its statement
 * inside a transaction that commits only when the statement returns. Read methods bind arguments
 * to a pooled RoomSQLiteQuery, run it outside any transaction, and copy each cursor row into a
 * Word, String or int. Writes bind columns by position while reads look them up by name, so the
 * SQL text, the bind order and the reads must match.
 */
package com.valvidor.vocabbuilder.data.persistence.room.word;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All five final fields are set once in the constructor and reused by every call. Each method
 * takes its own compiled statement or pooled query and hands it back before returning, so no
 * per-call state outlives a method.
 */
@SuppressWarnings("unchecked")
public final class WordDaoImpl implements WordDao {
    /**
     * Every statement and transaction in this class runs on this RoomDatabase. Room rejects its
     * queries and transactions on the main thread unless the database was built to allow
     * main-thread queries.
     */
    private final RoomDatabase __db;

    /**
     * Used by insertWord and insertWords. It compiles the INSERT OR REPLACE text once and rebinds
     * all nineteen columns from each Word before every execution.
     */
    private final EntityInsertionAdapter<Word> __insertionAdapterOfWord;

    /**
     * Used by deleteWord. Only the kelimeId and paketId of the passed Word are bound, so every
     * other field of that object plays no part in choosing the row.
     */
    private final EntityDeletionOrUpdateAdapter<Word> __deletionAdapterOfWord;

    /**
     * Used by updateWord. It binds all nineteen columns as new values, then binds kelimeId and
     * paketId a second time to pick the row.
     */
    private final EntityDeletionOrUpdateAdapter<Word> __updateAdapterOfWord;

    /**
     * Bulk delete on paketId alone, used by deleteByPaketId. One compiled statement is shared
     * across calls through acquire and release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByPaketId;

    /**
     * Bulk delete on paketId and unitId, used by updateLevel. It is shared through acquire and
     * release in the same way as the holder above.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByPaketAndUnit;

    public WordDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Each anonymous class supplies its SQL through createQuery and its binding through bind.
        // Room compiles the SQL on first use and then calls bind once per Word before each
        // execution.
        this.__insertionAdapterOfWord = new EntityInsertionAdapter<Word>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a Word whose key or unique values clash with an existing row
                // deletes that row and writes a new one. Its counters and flags are therefore
                // overwritten by whatever the passed object holds, not merged with the stored
                // values. The column order in this list fixes the bind positions 1 to 19 used
                // below.
                return "INSERT OR REPLACE INTO `words` (`kelimeId`,`eng`,`tur`,`synonym`,`example`,`exampleTr`,`image`,`unitId`,`paketId`,`dogruSayisi`,`yanlisSayisi`,`suggestedStudy`,`raltaRix`,`level`,`studyDate`,`posId`,`englishDef`,`latestShownDateAsRaltaRix`,`isSyncNeeded`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Word value) {
                // Positions follow the column list in createQuery: position 1 is kelimeId and
                // position 19 is isSyncNeeded. Adding or removing a column means shifting every
                // later index here and in the update adapter.
                stmt.bindLong(1, value.kelimeId);
                // Absent strings are bound as SQL NULL because bindString does not accept null.
                // The same branch repeats for tur, synonym, example, exampleTr, image and
                // englishDef.
                if (value.eng == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.eng);
                }
                if (value.tur == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.tur);
                }
                if (value.synonym == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.synonym);
                }
                if (value.example == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.example);
                }
                // exampleTr is read through its getter rather than as a field, but a null value
                // still becomes SQL NULL at position 6.
                if (value.getExampleTr() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getExampleTr());
                }
                if (value.image == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.image);
                }
                // unitId, paketId and the two counters are primitives, so they are bound with no
                // null branch. An int such as unitId 4 is widened to the long 4.
                stmt.bindLong(8, value.unitId);
                stmt.bindLong(9, value.paketId);
                stmt.bindLong(10, value.dogruSayisi);
                stmt.bindLong(11, value.yanlisSayisi);
                final int _tmp;
                // SQLite has no boolean type, so suggestedStudy is stored as 1 for true and 0 for
                // false. The read paths turn any non-zero value back into true.
                _tmp = value.suggestedStudy ? 1 : 0;
                stmt.bindLong(12, _tmp);
                final int _tmp_1;
                _tmp_1 = value.raltaRix ? 1 : 0;
                stmt.bindLong(13, _tmp_1);
                // level passes through LevelConverter.levelToInteger. A null result puts SQL NULL
                // in the column; otherwise the unboxed integer is bound at position 14. The
                // queries that filter on level == 3 compare against this stored integer.
                final Integer _tmp_2 = LevelConverter.levelToInteger(value.level);
                if (_tmp_2 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_2);
                }
                // studyDate and posId are primitives and are bound on every insert. getStudyWords
                // later sorts on the stored studyDate value.
                stmt.bindLong(15, value.studyDate);
                stmt.bindLong(16, value.posId);
                if (value.englishDef == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.englishDef);
                }
                // The date from getLatestShownDateAsRaltaRix passes through
                // DateConverter.toTimestamp. A null result is stored as SQL NULL at position 18.
                final Long _tmp_3 = DateConverter.toTimestamp(value.getLatestShownDateAsRaltaRix());
                if (_tmp_3 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp_3);
                }
                final int _tmp_4;
                // isSyncNeeded is stored as 1 or 0. getAllWords later selects only the rows
                // holding 1.
                _tmp_4 = value.isSyncNeeded ? 1 : 0;
                stmt.bindLong(19, _tmp_4);
            }
        };
        // Both the delete and the update adapter use EntityDeletionOrUpdateAdapter. Its handle
        // method binds one Word, executes the statement and returns the number of rows changed.
        this.__deletionAdapterOfWord = new EntityDeletionOrUpdateAdapter<Word>(__db) {
            @Override
            public String createQuery() {
                // The kelimeId and paketId pair picks the row. A word with the same kelimeId in
                // another package is left alone.
                return "DELETE FROM `words` WHERE `kelimeId` = ? AND `paketId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Word value) {
                // Only two positions are bound here. A Word with just these two fields set is
                // therefore enough to remove a row.
                stmt.bindLong(1, value.kelimeId);
                stmt.bindLong(2, value.paketId);
            }
        };
        // Like the delete, the update matches on kelimeId together with paketId.
        this.__updateAdapterOfWord = new EntityDeletionOrUpdateAdapter<Word>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation stop this statement, back out its change
                // and throw. When no row matches the WHERE pair, nothing changes and handle
                // returns 0; this statement never inserts a row.
                return "UPDATE OR ABORT `words` SET `kelimeId` = ?,`eng` = ?,`tur` = ?,`synonym` = ?,`example` = ?,`exampleTr` = ?,`image` = ?,`unitId` = ?,`paketId` = ?,`dogruSayisi` = ?,`yanlisSayisi` = ?,`suggestedStudy` = ?,`raltaRix` = ?,`level` = ?,`studyDate` = ?,`posId` = ?,`englishDef` = ?,`latestShownDateAsRaltaRix` = ?,`isSyncNeeded` = ? WHERE `kelimeId` = ? AND `paketId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Word value) {
                // Positions 1 to 19 mirror the insert adapter's bind exactly. A change to one bind
                // method has to be copied to the other.
                stmt.bindLong(1, value.kelimeId);
                if (value.eng == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.eng);
                }
                if (value.tur == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.tur);
                }
                if (value.synonym == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.synonym);
                }
                if (value.example == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.example);
                }
                if (value.getExampleTr() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getExampleTr());
                }
                if (value.image == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.image);
                }
                stmt.bindLong(8, value.unitId);
                stmt.bindLong(9, value.paketId);
                stmt.bindLong(10, value.dogruSayisi);
                stmt.bindLong(11, value.yanlisSayisi);
                final int _tmp;
                _tmp = value.suggestedStudy ? 1 : 0;
                stmt.bindLong(12, _tmp);
                final int _tmp_1;
                _tmp_1 = value.raltaRix ? 1 : 0;
                stmt.bindLong(13, _tmp_1);
                // Level and date are converted here in the same way as on insert, so an updated
                // row holds the same encoding as a freshly inserted one.
                final Integer _tmp_2 = LevelConverter.levelToInteger(value.level);
                if (_tmp_2 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_2);
                }
                stmt.bindLong(15, value.studyDate);
                stmt.bindLong(16, value.posId);
                if (value.englishDef == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.englishDef);
                }
                final Long _tmp_3 = DateConverter.toTimestamp(value.getLatestShownDateAsRaltaRix());
                if (_tmp_3 == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp_3);
                }
                final int _tmp_4;
                _tmp_4 = value.isSyncNeeded ? 1 : 0;
                stmt.bindLong(19, _tmp_4);
                // Positions 20 and 21 fill the WHERE clause. The same kelimeId and paketId also go
                // into positions 1 and 9, so an update rewrites every other column but leaves the
                // row's key unchanged.
                stmt.bindLong(20, value.kelimeId);
                stmt.bindLong(21, value.paketId);
            }
        };
        // SharedSQLiteStatement keeps one compiled statement and hands it out through acquire. If
        // that statement is already in use, acquire compiles a fresh one, so every acquire must be
        // followed by release.
        this.__preparedStmtOfDeleteByPaketId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This deletes every row of one package, whatever its unitId, level or counters.
                final String _query = "DELETE FROM words WHERE paketId== ?";
                return _query;
            }
        };
        // There are two placeholders: position 1 is paketId and position 2 is unitId. Callers must
        // bind them in that order.
        this.__preparedStmtOfDeleteByPaketAndUnit = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM words WHERE paketId == ? AND unitId == ?";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces one word and returns the rowid SQLite reports for the executed insert.
     */
    @Override
    public long insertWord(Word word) {
        // Room throws IllegalStateException here when this blocking call runs on a coroutine
        // context inherited from a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // The transaction makes the write all-or-nothing. If the insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfWord.insertAndReturnId(word);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction runs even when an exception is thrown, and it commits only if
            // setTransactionSuccessful was reached. A failed insert therefore leaves the table
            // unchanged, and the exception reaches the caller.
            __db.endTransaction();
        }
    }

    /**
     * Writes a whole list in one transaction and returns one rowid per element, in list order.
     */
    @Override
    public List<Long> insertWords(List<Word> words) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A failure on any element also rolls back the elements already written, because the
            // commit flag below is never set. For three words where the third throws, none of the
            // three stays in the table.
            final List<Long> _result = __insertionAdapterOfWord.insertAndReturnIdsList(words);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Closing the transaction in finally means a thrown insert never leaves a transaction
            // open on this thread.
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows removed. The result is 0 when no row has the Word's kelimeId and
     * paketId.
     */
    @Override
    public int deleteWord(Word word) {
        __db.assertNotSuspendingTransaction();
        // _total starts at 0 and takes the count from a single handle call for the one Word.
        int _total = 0;
        __db.beginTransaction();
        try {
            _total +=__deletionAdapterOfWord.handle(word);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Overwrites the row that matches the Word's kelimeId and paketId with all of the Word's
     * fields. It returns the number of rows changed, which is 0 when no such row exists.
     */
    @Override
    public int updateWord(Word word) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // A constraint violation under OR ABORT throws out of handle and skips the commit, so
            // the finally block rolls the transaction back.
            _total +=__updateAdapterOfWord.handle(word);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes all words of the given package and returns the number of deleted rows.
    @Override
    public int deleteByPaketId(long paketId) {
        // The same coroutine-context check as in the other blocking methods runs before any
        // statement is taken.
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, or a new one if another call is holding
        // it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPaketId.acquire();
        int _argIndex = 1;
        // The argument is bound before beginTransaction. Binding only sets values and does not
        // touch the table.
        _stmt.bindLong(_argIndex, paketId);
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows the DELETE removed; a package with no
            // words gives 0.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // release comes after endTransaction and sits inside finally, so the statement goes
            // back to its holder even when the delete throws. Skipping it would leave the shared
            // statement marked busy, and later calls would compile new ones.
            __preparedStmtOfDeleteByPaketId.release(_stmt);
        }
    }

    // Deletes all words of the given package and unit and returns the number of deleted rows.
    @Override
    public int updateLevel(int unitId, long paketId) {
        // The parameters arrive as unitId then paketId, but the SQL expects paketId first. For
        // example, updateLevel(4, 7) binds 7 to position 1 and 4 to position 2, which removes the
        // rows with paketId 7 and unitId 4.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPaketAndUnit.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, paketId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, unitId);
        // The transaction covers only the single DELETE, but it still gives an all-or-nothing
        // result and a rollback when the statement throws.
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // The statement is released in finally after the transaction ends, as in
            // deleteByPaketId.
            __preparedStmtOfDeleteByPaketAndUnit.release(_stmt);
        }
    }

    /**
     * Loads full Word objects for every row whose isSyncNeeded flag is 1, across all packages.
     * Rows with the flag 0 are left out.
     */
    @Override
    public List<Word> getAllWords() {
        final String _sql = "SELECT * FROM words WHERE isSyncNeeded == 1";
        // RoomSQLiteQuery.acquire takes a query object from Room's pool, sized for zero arguments.
        // The finally block releases it after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // DBUtil.query with false and null runs the query directly, with no cursor copy and no
        // cancellation signal. Reads open no transaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, so each row is then
            // read by index. getColumnIndexOrThrow throws if a column is missing from the result,
            // for example after a schema change that drops it.
            final int _cursorIndexOfKelimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "kelimeId");
            final int _cursorIndexOfEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
            final int _cursorIndexOfTur = CursorUtil.getColumnIndexOrThrow(_cursor, "tur");
            final int _cursorIndexOfSynonym = CursorUtil.getColumnIndexOrThrow(_cursor, "synonym");
            final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
            final int _cursorIndexOfExampleTr = CursorUtil.getColumnIndexOrThrow(_cursor, "exampleTr");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
            final int _cursorIndexOfPaketId = CursorUtil.getColumnIndexOrThrow(_cursor, "paketId");
            final int _cursorIndexOfDogruSayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "dogruSayisi");
            final int _cursorIndexOfYanlisSayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "yanlisSayisi");
            final int _cursorIndexOfSuggestedStudy = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedStudy");
            final int _cursorIndexOfRaltaRix = CursorUtil.getColumnIndexOrThrow(_cursor, "raltaRix");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfStudyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "studyDate");
            final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
            final int _cursorIndexOfEnglishDef = CursorUtil.getColumnIndexOrThrow(_cursor, "englishDef");
            final int _cursorIndexOfLatestShownDateAsRaltaRix = CursorUtil.getColumnIndexOrThrow(_cursor, "latestShownDateAsRaltaRix");
            final int _cursorIndexOfIsSyncNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncNeeded");
            // getCount makes the cursor count its rows; the count is used only as the list's
            // initial capacity.
            final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
            // moveToNext returns false at once when nothing matched, so an empty result gives an
            // empty list, not null.
            while(_cursor.moveToNext()) {
                final Word _item;
                _item = new Word();
                // kelimeId is read as a primitive long. Each text column below checks isNull
                // first, so a stored NULL stays null instead of going through getString.
                _item.kelimeId = _cursor.getLong(_cursorIndexOfKelimeId);
                if (_cursor.isNull(_cursorIndexOfEng)) {
                    _item.eng = null;
                } else {
                    _item.eng = _cursor.getString(_cursorIndexOfEng);
                }
                if (_cursor.isNull(_cursorIndexOfTur)) {
                    _item.tur = null;
                } else {
                    _item.tur = _cursor.getString(_cursorIndexOfTur);
                }
                if (_cursor.isNull(_cursorIndexOfSynonym)) {
                    _item.synonym = null;
                } else {
                    _item.synonym = _cursor.getString(_cursorIndexOfSynonym);
                }
                if (_cursor.isNull(_cursorIndexOfExample)) {
                    _item.example = null;
                } else {
                    _item.example = _cursor.getString(_cursorIndexOfExample);
                }
                // exampleTr is gathered in a local variable and passed to setExampleTr, mirroring
                // the insert side, which reads it through getExampleTr.
                final String _tmpExampleTr;
                if (_cursor.isNull(_cursorIndexOfExampleTr)) {
                    _tmpExampleTr = null;
                } else {
                    _tmpExampleTr = _cursor.getString(_cursorIndexOfExampleTr);
                }
                _item.setExampleTr(_tmpExampleTr);
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _item.image = null;
                } else {
                    _item.image = _cursor.getString(_cursorIndexOfImage);
                }
                // unitId, paketId, both counters and posId are read into primitive fields without
                // a null check.
                _item.unitId = _cursor.getInt(_cursorIndexOfUnitId);
                _item.paketId = _cursor.getLong(_cursorIndexOfPaketId);
                _item.dogruSayisi = _cursor.getInt(_cursorIndexOfDogruSayisi);
                _item.yanlisSayisi = _cursor.getInt(_cursorIndexOfYanlisSayisi);
                final int _tmp;
                // Any non-zero integer becomes true: a stored 1 and a stored 2 both read as true,
                // and 0 reads as false.
                _tmp = _cursor.getInt(_cursorIndexOfSuggestedStudy);
                _item.suggestedStudy = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfRaltaRix);
                _item.raltaRix = _tmp_1 != 0;
                // level is read as a nullable Integer, so a SQL NULL reaches
                // LevelConverter.integerToLevel as null rather than as 0.
                final Integer _tmpLevel;
                if (_cursor.isNull(_cursorIndexOfLevel)) {
                    _tmpLevel = null;
                } else {
                    _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                }
                _item.level = LevelConverter.integerToLevel(_tmpLevel);
                _item.studyDate = _cursor.getLong(_cursorIndexOfStudyDate);
                _item.posId = _cursor.getInt(_cursorIndexOfPosId);
                if (_cursor.isNull(_cursorIndexOfEnglishDef)) {
                    _item.englishDef = null;
                } else {
                    _item.englishDef = _cursor.getString(_cursorIndexOfEnglishDef);
                }
                // The date column takes the same nullable path. DateConverter.toDate turns the
                // value back into a date, and the setter stores it.
                final Long _tmpLatestShownDateAsRaltaRix;
                if (_cursor.isNull(_cursorIndexOfLatestShownDateAsRaltaRix)) {
                    _tmpLatestShownDateAsRaltaRix = null;
                } else {
                    _tmpLatestShownDateAsRaltaRix = _cursor.getLong(_cursorIndexOfLatestShownDateAsRaltaRix);
                }
                _item.setLatestShownDateAsRaltaRix(DateConverter.toDate(_tmpLatestShownDateAsRaltaRix));
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSyncNeeded);
                _item.isSyncNeeded = _tmp_2 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released inside finally, so both are returned
            // even when a read throws. Once released, the query can be handed to another call and
            // must not be used here again.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every word of one package and one unit as full Word objects.
     */
    @Override
    public List<Word> getWordsByPaketUnit(long paketId, int unitId) {
        // paketID here and paketId elsewhere name the same column, because SQLite ignores case in
        // column names. With no ORDER BY, the rows come back in whatever order SQLite produces.
        final String _sql = "SELECT * FROM words WHERE paketID == ? AND unitId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, paketId);
        _argIndex = 2;
        // The int unitId is widened and bound as a long at position 2, after paketId at position
        // 1, matching the order in the SQL.
        _statement.bindLong(_argIndex, unitId);
        // This check runs after binding but before the cursor opens, in the same place as in the
        // other reads.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfKelimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "kelimeId");
            final int _cursorIndexOfEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
            final int _cursorIndexOfTur = CursorUtil.getColumnIndexOrThrow(_cursor, "tur");
            final int _cursorIndexOfSynonym = CursorUtil.getColumnIndexOrThrow(_cursor, "synonym");
            final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
            final int _cursorIndexOfExampleTr = CursorUtil.getColumnIndexOrThrow(_cursor, "exampleTr");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
            final int _cursorIndexOfPaketId = CursorUtil.getColumnIndexOrThrow(_cursor, "paketId");
            final int _cursorIndexOfDogruSayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "dogruSayisi");
            final int _cursorIndexOfYanlisSayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "yanlisSayisi");
            final int _cursorIndexOfSuggestedStudy = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedStudy");
            final int _cursorIndexOfRaltaRix = CursorUtil.getColumnIndexOrThrow(_cursor, "raltaRix");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfStudyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "studyDate");
            final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
            final int _cursorIndexOfEnglishDef = CursorUtil.getColumnIndexOrThrow(_cursor, "englishDef");
            final int _cursorIndexOfLatestShownDateAsRaltaRix = CursorUtil.getColumnIndexOrThrow(_cursor, "latestShownDateAsRaltaRix");
            final int _cursorIndexOfIsSyncNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncNeeded");
            // Rows are mapped to Word exactly as in getAllWords. Any change to the mapping has to
            // be repeated in every copy of this loop in the class.
            final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Word _item;
                _item = new Word();
                _item.kelimeId = _cursor.getLong(_cursorIndexOfKelimeId);
                if (_cursor.isNull(_cursorIndexOfEng)) {
                    _item.eng = null;
                } else {
                    _item.eng = _cursor.getString(_cursorIndexOfEng);
                }
                if (_cursor.isNull(_cursorIndexOfTur)) {
                    _item.tur = null;
                } else {
                    _item.tur = _cursor.getString(_cursorIndexOfTur);
                }
                if (_cursor.isNull(_cursorIndexOfSynonym)) {
                    _item.synonym = null;
                } else {
                    _item.synonym = _cursor.getString(_cursorIndexOfSynonym);
                }
                if (_cursor.isNull(_cursorIndexOfExample)) {
                    _item.example = null;
                } else {
                    _item.example = _cursor.getString(_cursorIndexOfExample);
                }
                final String _tmpExampleTr;
                if (_cursor.isNull(_cursorIndexOfExampleTr)) {
                    _tmpExampleTr = null;
                } else {
                    _tmpExampleTr = _cursor.getString(_cursorIndexOfExampleTr);
                }
                _item.setExampleTr(_tmpExampleTr);
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _item.image = null;
                } else {
                    _item.image = _cursor.getString(_cursorIndexOfImage);
                }
                _item.unitId = _cursor.getInt(_cursorIndexOfUnitId);
                _item.paketId = _cursor.getLong(_cursorIndexOfPaketId);
                _item.dogruSayisi = _cursor.getInt(_cursorIndexOfDogruSayisi);
                _item.yanlisSayisi = _cursor.getInt(_cursorIndexOfYanlisSayisi);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSuggestedStudy);
                _item.suggestedStudy = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfRaltaRix);
                _item.raltaRix = _tmp_1 != 0;
                final Integer _tmpLevel;
                if (_cursor.isNull(_cursorIndexOfLevel)) {
                    _tmpLevel = null;
                } else {
                    _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                }
                _item.level = LevelConverter.integerToLevel(_tmpLevel);
                _item.studyDate = _cursor.getLong(_cursorIndexOfStudyDate);
                _item.posId = _cursor.getInt(_cursorIndexOfPosId);
                if (_cursor.isNull(_cursorIndexOfEnglishDef)) {
                    _item.englishDef = null;
                } else {
                    _item.englishDef = _cursor.getString(_cursorIndexOfEnglishDef);
                }
                final Long _tmpLatestShownDateAsRaltaRix;
                if (_cursor.isNull(_cursorIndexOfLatestShownDateAsRaltaRix)) {
                    _tmpLatestShownDateAsRaltaRix = null;
                } else {
                    _tmpLatestShownDateAsRaltaRix = _cursor.getLong(_cursorIndexOfLatestShownDateAsRaltaRix);
                }
                _item.setLatestShownDateAsRaltaRix(DateConverter.toDate(_tmpLatestShownDateAsRaltaRix));
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSyncNeeded);
                _item.isSyncNeeded = _tmp_2 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the pooled query are given back even when a column read throws
            // midway.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the eng text of up to six other words from the same package, picked at random,
     * leaving out the word with the passed kelimeId. A package of four words yields three strings.
     */
    @Override
    public List<String> getExamples(long paketId, long kelimeId) {
        // ORDER BY RANDOM() shuffles the rows before LIMIT 6 takes the first six, so repeated
        // calls return different picks. The list can hold null for a row whose eng is NULL, and it
        // can repeat a text that two rows share.
        final String _sql = "SELECT eng FROM words WHERE paketId == ? AND kelimeId != ? ORDER BY RANDOM() LIMIT 6";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, paketId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, kelimeId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The result has a single column, eng, so it is read at position 0 rather than looked
            // up by name.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the same query as getExamples: up to six random eng values from the package, excluding
     * the given kelimeId. The synonym column is not read.
     */
    @Override
    public List<String> getSynonyms(long paketId, long kelimeId) {
        // There are two placeholders, paketId then kelimeId. kelimeId only excludes one word and
        // has no effect if no word in the package has that id.
        final String _sql = "SELECT eng FROM words WHERE paketId == ? AND kelimeId != ? ORDER BY RANDOM() LIMIT 6";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, paketId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, kelimeId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // A package holding nothing but the excluded word gives an empty list.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Word> getForgottenWords(long paketId) {
        // This returns a random sample of at most 50 words from the package, with no filter on
        // level, counters or raltaRix. Each call can return a different set.
        final String _sql = "SELECT * FROM words WHERE paketID == ? ORDER BY RANDOM() LIMIT 50";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Only paketId is bound. The 50 is fixed in the SQL, so callers cannot change the sample
        // size.
        _statement.bindLong(_argIndex, paketId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfKelimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "kelimeId");
            final int _cursorIndexOfEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
            final int _cursorIndexOfTur = CursorUtil.getColumnIndexOrThrow(_cursor, "tur");
            final int _cursorIndexOfSynonym = CursorUtil.getColumnIndexOrThrow(_cursor, "synonym");
            final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
            final int _cursorIndexOfExampleTr = CursorUtil.getColumnIndexOrThrow(_cursor, "exampleTr");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
            final int _cursorIndexOfPaketId = CursorUtil.getColumnIndexOrThrow(_cursor, "paketId");
            final int _cursorIndexOfDogruSayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "dogruSayisi");
            final int _cursorIndexOfYanlisSayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "yanlisSayisi");
            final int _cursorIndexOfSuggestedStudy = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedStudy");
            final int _cursorIndexOfRaltaRix = CursorUtil.getColumnIndexOrThrow(_cursor, "raltaRix");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfStudyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "studyDate");
            final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
            final int _cursorIndexOfEnglishDef = CursorUtil.getColumnIndexOrThrow(_cursor, "englishDef");
            final int _cursorIndexOfLatestShownDateAsRaltaRix = CursorUtil.getColumnIndexOrThrow(_cursor, "latestShownDateAsRaltaRix");
            final int _cursorIndexOfIsSyncNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncNeeded");
            // When the package has fewer than 50 words, all of them come back, in shuffled order.
            final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Word _item;
                _item = new Word();
                _item.kelimeId = _cursor.getLong(_cursorIndexOfKelimeId);
                if (_cursor.isNull(_cursorIndexOfEng)) {
                    _item.eng = null;
                } else {
                    _item.eng = _cursor.getString(_cursorIndexOfEng);
                }
                if (_cursor.isNull(_cursorIndexOfTur)) {
                    _item.tur = null;
                } else {
                    _item.tur = _cursor.getString(_cursorIndexOfTur);
                }
                if (_cursor.isNull(_cursorIndexOfSynonym)) {
                    _item.synonym = null;
                } else {
                    _item.synonym = _cursor.getString(_cursorIndexOfSynonym);
                }
                if (_cursor.isNull(_cursorIndexOfExample)) {
                    _item.example = null;
                } else {
                    _item.example = _cursor.getString(_cursorIndexOfExample);
                }
                final String _tmpExampleTr;
                if (_cursor.isNull(_cursorIndexOfExampleTr)) {
                    _tmpExampleTr = null;
                } else {
                    _tmpExampleTr = _cursor.getString(_cursorIndexOfExampleTr);
                }
                _item.setExampleTr(_tmpExampleTr);
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _item.image = null;
                } else {
                    _item.image = _cursor.getString(_cursorIndexOfImage);
                }
                _item.unitId = _cursor.getInt(_cursorIndexOfUnitId);
                _item.paketId = _cursor.getLong(_cursorIndexOfPaketId);
                _item.dogruSayisi = _cursor.getInt(_cursorIndexOfDogruSayisi);
                _item.yanlisSayisi = _cursor.getInt(_cursorIndexOfYanlisSayisi);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSuggestedStudy);
                _item.suggestedStudy = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfRaltaRix);
                _item.raltaRix = _tmp_1 != 0;
                final Integer _tmpLevel;
                if (_cursor.isNull(_cursorIndexOfLevel)) {
                    _tmpLevel = null;
                } else {
                    _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                }
                _item.level = LevelConverter.integerToLevel(_tmpLevel);
                _item.studyDate = _cursor.getLong(_cursorIndexOfStudyDate);
                _item.posId = _cursor.getInt(_cursorIndexOfPosId);
                if (_cursor.isNull(_cursorIndexOfEnglishDef)) {
                    _item.englishDef = null;
                } else {
                    _item.englishDef = _cursor.getString(_cursorIndexOfEnglishDef);
                }
                final Long _tmpLatestShownDateAsRaltaRix;
                if (_cursor.isNull(_cursorIndexOfLatestShownDateAsRaltaRix)) {
                    _tmpLatestShownDateAsRaltaRix = null;
                } else {
                    _tmpLatestShownDateAsRaltaRix = _cursor.getLong(_cursorIndexOfLatestShownDateAsRaltaRix);
                }
                _item.setLatestShownDateAsRaltaRix(DateConverter.toDate(_tmpLatestShownDateAsRaltaRix));
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSyncNeeded);
                _item.isSyncNeeded = _tmp_2 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Like getExamples but limited to one unit: up to six random eng values from words with the
     * same paketId and unitId, excluding the given kelimeId.
     */
    @Override
    public List<String> getUnitExamples(long paketId, int unitId, long kelimeId) {
        final String _sql = "SELECT eng FROM words WHERE paketId == ? AND unitId == ? AND kelimeId != ? ORDER BY RANDOM() LIMIT 6";
        // There are three placeholders, bound in the order paketId, unitId, kelimeId. The int
        // unitId is widened when it is bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, paketId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, unitId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, kelimeId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // A unit whose only word is the excluded one gives an empty list.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns at most two random eng values taken from the package's words in units numbered below
     * the given one, excluding the given kelimeId.
     */
    @Override
    public List<String> getUnitSynonyms(long paketId, int unitId, long kelimeId) {
        // unitId < ? selects only lower-numbered units. With unitId 3, words in units such as 1
        // and 2 qualify, while unit 3 itself is left out. For the lowest-numbered unit nothing
        // qualifies and the list is empty.
        final String _sql = "SELECT eng FROM words WHERE paketId == ? AND unitId < ? AND kelimeId != ? ORDER BY RANDOM() LIMIT 2";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, paketId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, unitId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, kelimeId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // LIMIT 2 caps the list at two strings, and it is shorter when fewer lower-unit words
            // exist.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns up to six random values of the tur column, not eng, from the package's other words.
     * The filter, shuffle and limit match getExamples.
     */
    @Override
    public List<String> getEnglishTexts(long paketId, long kelimeId) {
        // Only the selected column differs from getExamples; the placeholder order is still
        // paketId then kelimeId.
        final String _sql = "SELECT tur FROM words WHERE paketId == ? AND kelimeId != ? ORDER BY RANDOM() LIMIT 6";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, paketId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, kelimeId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads the single word with this kelimeId and paketId, or returns null when none exists.
     */
    @Override
    public Word getWord(long kelimeId, long paketId) {
        // kelimeID and kelimeId name the same column, because SQLite ignores case in column names.
        // The parameter order here is kelimeId first, then paketId, the reverse of most other
        // methods in the class.
        final String _sql = "SELECT * FROM words WHERE kelimeID == ? AND paketId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, kelimeId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, paketId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfKelimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "kelimeId");
            final int _cursorIndexOfEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
            final int _cursorIndexOfTur = CursorUtil.getColumnIndexOrThrow(_cursor, "tur");
            final int _cursorIndexOfSynonym = CursorUtil.getColumnIndexOrThrow(_cursor, "synonym");
            final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
            final int _cursorIndexOfExampleTr = CursorUtil.getColumnIndexOrThrow(_cursor, "exampleTr");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
            final int _cursorIndexOfPaketId = CursorUtil.getColumnIndexOrThrow(_cursor, "paketId");
            final int _cursorIndexOfDogruSayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "dogruSayisi");
            final int _cursorIndexOfYanlisSayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "yanlisSayisi");
            final int _cursorIndexOfSuggestedStudy = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedStudy");
            final int _cursorIndexOfRaltaRix = CursorUtil.getColumnIndexOrThrow(_cursor, "raltaRix");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfStudyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "studyDate");
            final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
            final int _cursorIndexOfEnglishDef = CursorUtil.getColumnIndexOrThrow(_cursor, "englishDef");
            final int _cursorIndexOfLatestShownDateAsRaltaRix = CursorUtil.getColumnIndexOrThrow(_cursor, "latestShownDateAsRaltaRix");
            final int _cursorIndexOfIsSyncNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncNeeded");
            final Word _result;
            // moveToFirst reads only the first row, so any further matching rows are ignored. An
            // empty result skips the mapping and yields null, which callers must handle.
            if(_cursor.moveToFirst()) {
                _result = new Word();
                _result.kelimeId = _cursor.getLong(_cursorIndexOfKelimeId);
                if (_cursor.isNull(_cursorIndexOfEng)) {
                    _result.eng = null;
                } else {
                    _result.eng = _cursor.getString(_cursorIndexOfEng);
                }
                if (_cursor.isNull(_cursorIndexOfTur)) {
                    _result.tur = null;
                } else {
                    _result.tur = _cursor.getString(_cursorIndexOfTur);
                }
                if (_cursor.isNull(_cursorIndexOfSynonym)) {
                    _result.synonym = null;
                } else {
                    _result.synonym = _cursor.getString(_cursorIndexOfSynonym);
                }
                if (_cursor.isNull(_cursorIndexOfExample)) {
                    _result.example = null;
                } else {
                    _result.example = _cursor.getString(_cursorIndexOfExample);
                }
                final String _tmpExampleTr;
                if (_cursor.isNull(_cursorIndexOfExampleTr)) {
                    _tmpExampleTr = null;
                } else {
                    _tmpExampleTr = _cursor.getString(_cursorIndexOfExampleTr);
                }
                _result.setExampleTr(_tmpExampleTr);
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _result.image = null;
                } else {
                    _result.image = _cursor.getString(_cursorIndexOfImage);
                }
                _result.unitId = _cursor.getInt(_cursorIndexOfUnitId);
                _result.paketId = _cursor.getLong(_cursorIndexOfPaketId);
                _result.dogruSayisi = _cursor.getInt(_cursorIndexOfDogruSayisi);
                _result.yanlisSayisi = _cursor.getInt(_cursorIndexOfYanlisSayisi);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSuggestedStudy);
                _result.suggestedStudy = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfRaltaRix);
                _result.raltaRix = _tmp_1 != 0;
                final Integer _tmpLevel;
                if (_cursor.isNull(_cursorIndexOfLevel)) {
                    _tmpLevel = null;
                } else {
                    _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                }
                _result.level = LevelConverter.integerToLevel(_tmpLevel);
                _result.studyDate = _cursor.getLong(_cursorIndexOfStudyDate);
                _result.posId = _cursor.getInt(_cursorIndexOfPosId);
                if (_cursor.isNull(_cursorIndexOfEnglishDef)) {
                    _result.englishDef = null;
                } else {
                    _result.englishDef = _cursor.getString(_cursorIndexOfEnglishDef);
                }
                final Long _tmpLatestShownDateAsRaltaRix;
                if (_cursor.isNull(_cursorIndexOfLatestShownDateAsRaltaRix)) {
                    _tmpLatestShownDateAsRaltaRix = null;
                } else {
                    _tmpLatestShownDateAsRaltaRix = _cursor.getLong(_cursorIndexOfLatestShownDateAsRaltaRix);
                }
                _result.setLatestShownDateAsRaltaRix(DateConverter.toDate(_tmpLatestShownDateAsRaltaRix));
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSyncNeeded);
                _result.isSyncNeeded = _tmp_2 != 0;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed even when null is returned, since finally runs on every exit
            // path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns up to fifty words of one package whose stored level integer is 3 and whose
     * yanlisSayisi is above 0, with the largest studyDate first.
     */
    @Override
    public List<Word> getStudyWords(long paketId) {
        // studyDate DESC puts the largest value first: stored values 300, 100 and 200 come back as
        // 300, 200, 100. A level-3 word with yanlisSayisi 0 is left out, so this can return fewer
        // rows than countStudyWords counts.
        final String _sql = "SELECT * FROM words WHERE paketID == ? AND level == 3 AND yanlisSayisi > 0 ORDER BY studyDate DESC LIMIT 50";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, paketId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfKelimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "kelimeId");
            final int _cursorIndexOfEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
            final int _cursorIndexOfTur = CursorUtil.getColumnIndexOrThrow(_cursor, "tur");
            final int _cursorIndexOfSynonym = CursorUtil.getColumnIndexOrThrow(_cursor, "synonym");
            final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
            final int _cursorIndexOfExampleTr = CursorUtil.getColumnIndexOrThrow(_cursor, "exampleTr");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
            final int _cursorIndexOfPaketId = CursorUtil.getColumnIndexOrThrow(_cursor, "paketId");
            final int _cursorIndexOfDogruSayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "dogruSayisi");
            final int _cursorIndexOfYanlisSayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "yanlisSayisi");
            final int _cursorIndexOfSuggestedStudy = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedStudy");
            final int _cursorIndexOfRaltaRix = CursorUtil.getColumnIndexOrThrow(_cursor, "raltaRix");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfStudyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "studyDate");
            final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
            final int _cursorIndexOfEnglishDef = CursorUtil.getColumnIndexOrThrow(_cursor, "englishDef");
            final int _cursorIndexOfLatestShownDateAsRaltaRix = CursorUtil.getColumnIndexOrThrow(_cursor, "latestShownDateAsRaltaRix");
            final int _cursorIndexOfIsSyncNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncNeeded");
            // If fewer than fifty words qualify, all of them are returned; if none qualify, the
            // list is empty.
            final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Word _item;
                _item = new Word();
                _item.kelimeId = _cursor.getLong(_cursorIndexOfKelimeId);
                if (_cursor.isNull(_cursorIndexOfEng)) {
                    _item.eng = null;
                } else {
                    _item.eng = _cursor.getString(_cursorIndexOfEng);
                }
                if (_cursor.isNull(_cursorIndexOfTur)) {
                    _item.tur = null;
                } else {
                    _item.tur = _cursor.getString(_cursorIndexOfTur);
                }
                if (_cursor.isNull(_cursorIndexOfSynonym)) {
                    _item.synonym = null;
                } else {
                    _item.synonym = _cursor.getString(_cursorIndexOfSynonym);
                }
                if (_cursor.isNull(_cursorIndexOfExample)) {
                    _item.example = null;
                } else {
                    _item.example = _cursor.getString(_cursorIndexOfExample);
                }
                final String _tmpExampleTr;
                if (_cursor.isNull(_cursorIndexOfExampleTr)) {
                    _tmpExampleTr = null;
                } else {
                    _tmpExampleTr = _cursor.getString(_cursorIndexOfExampleTr);
                }
                _item.setExampleTr(_tmpExampleTr);
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _item.image = null;
                } else {
                    _item.image = _cursor.getString(_cursorIndexOfImage);
                }
                _item.unitId = _cursor.getInt(_cursorIndexOfUnitId);
                _item.paketId = _cursor.getLong(_cursorIndexOfPaketId);
                _item.dogruSayisi = _cursor.getInt(_cursorIndexOfDogruSayisi);
                _item.yanlisSayisi = _cursor.getInt(_cursorIndexOfYanlisSayisi);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSuggestedStudy);
                _item.suggestedStudy = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfRaltaRix);
                _item.raltaRix = _tmp_1 != 0;
                final Integer _tmpLevel;
                if (_cursor.isNull(_cursorIndexOfLevel)) {
                    _tmpLevel = null;
                } else {
                    _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                }
                // The level filter in the SQL works on the stored integer, but each returned
                // object holds the value LevelConverter.integerToLevel produces from it.
                _item.level = LevelConverter.integerToLevel(_tmpLevel);
                _item.studyDate = _cursor.getLong(_cursorIndexOfStudyDate);
                _item.posId = _cursor.getInt(_cursorIndexOfPosId);
                if (_cursor.isNull(_cursorIndexOfEnglishDef)) {
                    _item.englishDef = null;
                } else {
                    _item.englishDef = _cursor.getString(_cursorIndexOfEnglishDef);
                }
                final Long _tmpLatestShownDateAsRaltaRix;
                if (_cursor.isNull(_cursorIndexOfLatestShownDateAsRaltaRix)) {
                    _tmpLatestShownDateAsRaltaRix = null;
                } else {
                    _tmpLatestShownDateAsRaltaRix = _cursor.getLong(_cursorIndexOfLatestShownDateAsRaltaRix);
                }
                _item.setLatestShownDateAsRaltaRix(DateConverter.toDate(_tmpLatestShownDateAsRaltaRix));
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSyncNeeded);
                _item.isSyncNeeded = _tmp_2 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns up to fifty words of one package whose yanlisSayisi is positive, highest first.
     * Level and flags are not checked.
     */
    @Override
    public List<Word> getWrongWords(long paketId) {
        // Rows with yanlisSayisi 0, 2 and 5 come back as 5 then 2, and the row with 0 is dropped.
        // Rows with equal counts have no defined order among themselves.
        final String _sql = "SELECT * FROM words WHERE paketId == ? AND yanlisSayisi > 0 ORDER BY yanlisSayisi DESC LIMIT 50";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, paketId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfKelimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "kelimeId");
            final int _cursorIndexOfEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
            final int _cursorIndexOfTur = CursorUtil.getColumnIndexOrThrow(_cursor, "tur");
            final int _cursorIndexOfSynonym = CursorUtil.getColumnIndexOrThrow(_cursor, "synonym");
            final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
            final int _cursorIndexOfExampleTr = CursorUtil.getColumnIndexOrThrow(_cursor, "exampleTr");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
            final int _cursorIndexOfPaketId = CursorUtil.getColumnIndexOrThrow(_cursor, "paketId");
            final int _cursorIndexOfDogruSayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "dogruSayisi");
            final int _cursorIndexOfYanlisSayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "yanlisSayisi");
            final int _cursorIndexOfSuggestedStudy = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedStudy");
            final int _cursorIndexOfRaltaRix = CursorUtil.getColumnIndexOrThrow(_cursor, "raltaRix");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfStudyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "studyDate");
            final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
            final int _cursorIndexOfEnglishDef = CursorUtil.getColumnIndexOrThrow(_cursor, "englishDef");
            final int _cursorIndexOfLatestShownDateAsRaltaRix = CursorUtil.getColumnIndexOrThrow(_cursor, "latestShownDateAsRaltaRix");
            final int _cursorIndexOfIsSyncNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncNeeded");
            // An empty list means the package has no word with a positive yanlisSayisi, or no
            // words at all.
            final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Word _item;
                _item = new Word();
                _item.kelimeId = _cursor.getLong(_cursorIndexOfKelimeId);
                if (_cursor.isNull(_cursorIndexOfEng)) {
                    _item.eng = null;
                } else {
                    _item.eng = _cursor.getString(_cursorIndexOfEng);
                }
                if (_cursor.isNull(_cursorIndexOfTur)) {
                    _item.tur = null;
                } else {
                    _item.tur = _cursor.getString(_cursorIndexOfTur);
                }
                if (_cursor.isNull(_cursorIndexOfSynonym)) {
                    _item.synonym = null;
                } else {
                    _item.synonym = _cursor.getString(_cursorIndexOfSynonym);
                }
                if (_cursor.isNull(_cursorIndexOfExample)) {
                    _item.example = null;
                } else {
                    _item.example = _cursor.getString(_cursorIndexOfExample);
                }
                final String _tmpExampleTr;
                if (_cursor.isNull(_cursorIndexOfExampleTr)) {
                    _tmpExampleTr = null;
                } else {
                    _tmpExampleTr = _cursor.getString(_cursorIndexOfExampleTr);
                }
                _item.setExampleTr(_tmpExampleTr);
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _item.image = null;
                } else {
                    _item.image = _cursor.getString(_cursorIndexOfImage);
                }
                _item.unitId = _cursor.getInt(_cursorIndexOfUnitId);
                _item.paketId = _cursor.getLong(_cursorIndexOfPaketId);
                _item.dogruSayisi = _cursor.getInt(_cursorIndexOfDogruSayisi);
                _item.yanlisSayisi = _cursor.getInt(_cursorIndexOfYanlisSayisi);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSuggestedStudy);
                _item.suggestedStudy = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfRaltaRix);
                _item.raltaRix = _tmp_1 != 0;
                final Integer _tmpLevel;
                if (_cursor.isNull(_cursorIndexOfLevel)) {
                    _tmpLevel = null;
                } else {
                    _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                }
                _item.level = LevelConverter.integerToLevel(_tmpLevel);
                _item.studyDate = _cursor.getLong(_cursorIndexOfStudyDate);
                _item.posId = _cursor.getInt(_cursorIndexOfPosId);
                if (_cursor.isNull(_cursorIndexOfEnglishDef)) {
                    _item.englishDef = null;
                } else {
                    _item.englishDef = _cursor.getString(_cursorIndexOfEnglishDef);
                }
                final Long _tmpLatestShownDateAsRaltaRix;
                if (_cursor.isNull(_cursorIndexOfLatestShownDateAsRaltaRix)) {
                    _tmpLatestShownDateAsRaltaRix = null;
                } else {
                    _tmpLatestShownDateAsRaltaRix = _cursor.getLong(_cursorIndexOfLatestShownDateAsRaltaRix);
                }
                _item.setLatestShownDateAsRaltaRix(DateConverter.toDate(_tmpLatestShownDateAsRaltaRix));
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSyncNeeded);
                _item.isSyncNeeded = _tmp_2 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns up to the given number of hard words, most often answered wrong first.
    @Override
    public List<Word> getHardWords(int limit) {
        // raltaRix == 1 matches rows stored with the flag set, in every package, since no paketId
        // filter applies. Ties in yanlisSayisi come back in no set order.
        final String _sql = "SELECT * FROM words WHERE raltaRix == 1 ORDER BY yanlisSayisi DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // SQLite treats a negative LIMIT as no limit, so -1 returns every word with raltaRix set.
        // A limit of 0 returns an empty list.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfKelimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "kelimeId");
            final int _cursorIndexOfEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
            final int _cursorIndexOfTur = CursorUtil.getColumnIndexOrThrow(_cursor, "tur");
            final int _cursorIndexOfSynonym = CursorUtil.getColumnIndexOrThrow(_cursor, "synonym");
            final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
            final int _cursorIndexOfExampleTr = CursorUtil.getColumnIndexOrThrow(_cursor, "exampleTr");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
            final int _cursorIndexOfPaketId = CursorUtil.getColumnIndexOrThrow(_cursor, "paketId");
            final int _cursorIndexOfDogruSayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "dogruSayisi");
            final int _cursorIndexOfYanlisSayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "yanlisSayisi");
            final int _cursorIndexOfSuggestedStudy = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedStudy");
            final int _cursorIndexOfRaltaRix = CursorUtil.getColumnIndexOrThrow(_cursor, "raltaRix");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfStudyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "studyDate");
            final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
            final int _cursorIndexOfEnglishDef = CursorUtil.getColumnIndexOrThrow(_cursor, "englishDef");
            final int _cursorIndexOfLatestShownDateAsRaltaRix = CursorUtil.getColumnIndexOrThrow(_cursor, "latestShownDateAsRaltaRix");
            final int _cursorIndexOfIsSyncNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncNeeded");
            // With 25 flagged words and a limit of 10, the ten words with the largest yanlisSayisi
            // values are returned.
            final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Word _item;
                _item = new Word();
                _item.kelimeId = _cursor.getLong(_cursorIndexOfKelimeId);
                if (_cursor.isNull(_cursorIndexOfEng)) {
                    _item.eng = null;
                } else {
                    _item.eng = _cursor.getString(_cursorIndexOfEng);
                }
                if (_cursor.isNull(_cursorIndexOfTur)) {
                    _item.tur = null;
                } else {
                    _item.tur = _cursor.getString(_cursorIndexOfTur);
                }
                if (_cursor.isNull(_cursorIndexOfSynonym)) {
                    _item.synonym = null;
                } else {
                    _item.synonym = _cursor.getString(_cursorIndexOfSynonym);
                }
                if (_cursor.isNull(_cursorIndexOfExample)) {
                    _item.example = null;
                } else {
                    _item.example = _cursor.getString(_cursorIndexOfExample);
                }
                final String _tmpExampleTr;
                if (_cursor.isNull(_cursorIndexOfExampleTr)) {
                    _tmpExampleTr = null;
                } else {
                    _tmpExampleTr = _cursor.getString(_cursorIndexOfExampleTr);
                }
                _item.setExampleTr(_tmpExampleTr);
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _item.image = null;
                } else {
                    _item.image = _cursor.getString(_cursorIndexOfImage);
                }
                _item.unitId = _cursor.getInt(_cursorIndexOfUnitId);
                _item.paketId = _cursor.getLong(_cursorIndexOfPaketId);
                _item.dogruSayisi = _cursor.getInt(_cursorIndexOfDogruSayisi);
                _item.yanlisSayisi = _cursor.getInt(_cursorIndexOfYanlisSayisi);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSuggestedStudy);
                _item.suggestedStudy = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfRaltaRix);
                // The flag is read back as non-zero, so every returned word has raltaRix true,
                // because the SQL only matches a stored 1.
                _item.raltaRix = _tmp_1 != 0;
                final Integer _tmpLevel;
                if (_cursor.isNull(_cursorIndexOfLevel)) {
                    _tmpLevel = null;
                } else {
                    _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                }
                _item.level = LevelConverter.integerToLevel(_tmpLevel);
                _item.studyDate = _cursor.getLong(_cursorIndexOfStudyDate);
                _item.posId = _cursor.getInt(_cursorIndexOfPosId);
                if (_cursor.isNull(_cursorIndexOfEnglishDef)) {
                    _item.englishDef = null;
                } else {
                    _item.englishDef = _cursor.getString(_cursorIndexOfEnglishDef);
                }
                final Long _tmpLatestShownDateAsRaltaRix;
                if (_cursor.isNull(_cursorIndexOfLatestShownDateAsRaltaRix)) {
                    _tmpLatestShownDateAsRaltaRix = null;
                } else {
                    _tmpLatestShownDateAsRaltaRix = _cursor.getLong(_cursorIndexOfLatestShownDateAsRaltaRix);
                }
                _item.setLatestShownDateAsRaltaRix(DateConverter.toDate(_tmpLatestShownDateAsRaltaRix));
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSyncNeeded);
                _item.isSyncNeeded = _tmp_2 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Sum of correct answers over all words of the package.
    @Override
    public int countSuggestedWords(long paketId) {
        // SUM always yields exactly one result row, so moveToFirst succeeds and the 0 in the else
        // branch is not reached. For dogruSayisi values 2, 0 and 3 the result is 5. With no
        // matching rows SUM gives NULL, and the result then depends on how the cursor's getInt
        // reads a NULL.
        final String _sql = "SELECT sum(dogruSayisi)from words WHERE paketId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, paketId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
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

    // Sum of wrong answers over all words of the package.
    @Override
    public int countLearnedWords(long paketId) {
        // Same shape as countSuggestedWords, but summing yanlisSayisi: values 1, 4 and 0 give 5.
        // The NULL case for a package with no rows is the same as there.
        final String _sql = "SELECT sum(yanlisSayisi)from words WHERE paketId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, paketId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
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
    public int countStudyWords(long paketId) {
        // This counts rows rather than summing them: it returns how many of the package's rows
        // have the stored level integer 3. An aggregate always returns one row, so the else branch
        // is not reached in practice.
        final String _sql = "SELECT COUNT(*) from words WHERE paketId == ? AND level ==3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, paketId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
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

    /**
     * Runs exactly the same query as countStudyWords, so it returns the package's count of level-3
     * rows, not of all rows. countTotalWordsByPaket is the method that counts every row.
     */
    @Override
    public int countByPaket(long paketId) {
        final String _sql = "SELECT COUNT(*) from words WHERE paketId == ? AND level ==3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, paketId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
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

    /**
     * Counts level-3 rows across every package; countWords counts all rows.
     */
    @Override
    public int countAllWords() {
        final String _sql = "SELECT COUNT(*) from words WHERE level ==3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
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

    /**
     * Returns the total number of rows in words across all packages; an empty table gives 0.
     */
    @Override
    public int countWords() {
        final String _sql = "SELECT COUNT(*) from words";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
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

    /**
     * Only reads: it returns how many words of one package and unit have level 3, and it writes
     * nothing.
     */
    @Override
    public int updateUnitProgress(long paketId, int unitId) {
        // The placeholders run paketId then unitId, matching the parameter order here. A unit of
        // 12 words with 5 at level 3 returns 5.
        final String _sql = "SELECT COUNT(*) from words WHERE paketId == ? AND unitId == ? AND level ==3";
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
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Only reads: it returns how many words a package holds in one unit, at any level, and changes
     * no counter.
     */
    @Override
    public int updateCorrectCount(long paketId, int unitId) {
        // Counting the same unit here and in updateUnitProgress gives the unit's total number of
        // words and its level-3 count, for example 12 and 5.
        final String _sql = "SELECT COUNT(*) from words WHERE paketId == ? AND unitId == ?";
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
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts every word of the package, at any level. countTotalWords runs the identical query.
     */
    @Override
    public int countTotalWordsByPaket(long paketId) {
        final String _sql = "SELECT COUNT(*) from words WHERE paketId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, paketId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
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

    /**
     * Uses the same SQL and binding as countTotalWordsByPaket.
     */
    @Override
    public int countTotalWords(long paketId) {
        final String _sql = "SELECT COUNT(*) from words WHERE paketId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, paketId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if(_cursor.moveToFirst()) {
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

    /**
     * Returns the words of one package whose eng text matches key as a LIKE pattern, as full Word
     * objects.
     */
    @Override
    public List<Word> searchWords(String key, long paketId) {
        // key is used as the pattern exactly as given, with no % added. So app matches only an eng
        // of app, ignoring ASCII case, while app% also matches apple. SQLite's default LIKE folds
        // only ASCII letters, and any % or _ inside key acts as a wildcard.
        final String _sql = "SELECT * FROM words WHERE eng LIKE? AND paketId == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null key is bound as SQL NULL. Since eng LIKE NULL is never true, the result is an
        // empty list.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, paketId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfKelimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "kelimeId");
            final int _cursorIndexOfEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
            final int _cursorIndexOfTur = CursorUtil.getColumnIndexOrThrow(_cursor, "tur");
            final int _cursorIndexOfSynonym = CursorUtil.getColumnIndexOrThrow(_cursor, "synonym");
            final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
            final int _cursorIndexOfExampleTr = CursorUtil.getColumnIndexOrThrow(_cursor, "exampleTr");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
            final int _cursorIndexOfPaketId = CursorUtil.getColumnIndexOrThrow(_cursor, "paketId");
            final int _cursorIndexOfDogruSayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "dogruSayisi");
            final int _cursorIndexOfYanlisSayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "yanlisSayisi");
            final int _cursorIndexOfSuggestedStudy = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedStudy");
            final int _cursorIndexOfRaltaRix = CursorUtil.getColumnIndexOrThrow(_cursor, "raltaRix");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfStudyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "studyDate");
            final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
            final int _cursorIndexOfEnglishDef = CursorUtil.getColumnIndexOrThrow(_cursor, "englishDef");
            final int _cursorIndexOfLatestShownDateAsRaltaRix = CursorUtil.getColumnIndexOrThrow(_cursor, "latestShownDateAsRaltaRix");
            final int _cursorIndexOfIsSyncNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncNeeded");
            // Each match is mapped to a full Word, as in getAllWords; no match gives an empty
            // list.
            final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Word _item;
                _item = new Word();
                _item.kelimeId = _cursor.getLong(_cursorIndexOfKelimeId);
                if (_cursor.isNull(_cursorIndexOfEng)) {
                    _item.eng = null;
                } else {
                    _item.eng = _cursor.getString(_cursorIndexOfEng);
                }
                if (_cursor.isNull(_cursorIndexOfTur)) {
                    _item.tur = null;
                } else {
                    _item.tur = _cursor.getString(_cursorIndexOfTur);
                }
                if (_cursor.isNull(_cursorIndexOfSynonym)) {
                    _item.synonym = null;
                } else {
                    _item.synonym = _cursor.getString(_cursorIndexOfSynonym);
                }
                if (_cursor.isNull(_cursorIndexOfExample)) {
                    _item.example = null;
                } else {
                    _item.example = _cursor.getString(_cursorIndexOfExample);
                }
                final String _tmpExampleTr;
                if (_cursor.isNull(_cursorIndexOfExampleTr)) {
                    _tmpExampleTr = null;
                } else {
                    _tmpExampleTr = _cursor.getString(_cursorIndexOfExampleTr);
                }
                _item.setExampleTr(_tmpExampleTr);
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _item.image = null;
                } else {
                    _item.image = _cursor.getString(_cursorIndexOfImage);
                }
                _item.unitId = _cursor.getInt(_cursorIndexOfUnitId);
                _item.paketId = _cursor.getLong(_cursorIndexOfPaketId);
                _item.dogruSayisi = _cursor.getInt(_cursorIndexOfDogruSayisi);
                _item.yanlisSayisi = _cursor.getInt(_cursorIndexOfYanlisSayisi);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSuggestedStudy);
                _item.suggestedStudy = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfRaltaRix);
                _item.raltaRix = _tmp_1 != 0;
                final Integer _tmpLevel;
                if (_cursor.isNull(_cursorIndexOfLevel)) {
                    _tmpLevel = null;
                } else {
                    _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                }
                _item.level = LevelConverter.integerToLevel(_tmpLevel);
                _item.studyDate = _cursor.getLong(_cursorIndexOfStudyDate);
                _item.posId = _cursor.getInt(_cursorIndexOfPosId);
                if (_cursor.isNull(_cursorIndexOfEnglishDef)) {
                    _item.englishDef = null;
                } else {
                    _item.englishDef = _cursor.getString(_cursorIndexOfEnglishDef);
                }
                final Long _tmpLatestShownDateAsRaltaRix;
                if (_cursor.isNull(_cursorIndexOfLatestShownDateAsRaltaRix)) {
                    _tmpLatestShownDateAsRaltaRix = null;
                } else {
                    _tmpLatestShownDateAsRaltaRix = _cursor.getLong(_cursorIndexOfLatestShownDateAsRaltaRix);
                }
                _item.setLatestShownDateAsRaltaRix(DateConverter.toDate(_tmpLatestShownDateAsRaltaRix));
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSyncNeeded);
                _item.isSyncNeeded = _tmp_2 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the same LIKE search as searchWords, but across every package, so the same eng text in
     * two packages yields two Word objects.
     */
    @Override
    public List<Word> searchWordsByEnglish(String key) {
        // There is no LIMIT, so a broad pattern such as % loads every row with a non-NULL eng into
        // memory.
        final String _sql = "SELECT * FROM words WHERE eng LIKE?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null key is handled as in searchWords and matches no rows.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfKelimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "kelimeId");
            final int _cursorIndexOfEng = CursorUtil.getColumnIndexOrThrow(_cursor, "eng");
            final int _cursorIndexOfTur = CursorUtil.getColumnIndexOrThrow(_cursor, "tur");
            final int _cursorIndexOfSynonym = CursorUtil.getColumnIndexOrThrow(_cursor, "synonym");
            final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
            final int _cursorIndexOfExampleTr = CursorUtil.getColumnIndexOrThrow(_cursor, "exampleTr");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
            final int _cursorIndexOfPaketId = CursorUtil.getColumnIndexOrThrow(_cursor, "paketId");
            final int _cursorIndexOfDogruSayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "dogruSayisi");
            final int _cursorIndexOfYanlisSayisi = CursorUtil.getColumnIndexOrThrow(_cursor, "yanlisSayisi");
            final int _cursorIndexOfSuggestedStudy = CursorUtil.getColumnIndexOrThrow(_cursor, "suggestedStudy");
            final int _cursorIndexOfRaltaRix = CursorUtil.getColumnIndexOrThrow(_cursor, "raltaRix");
            final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
            final int _cursorIndexOfStudyDate = CursorUtil.getColumnIndexOrThrow(_cursor, "studyDate");
            final int _cursorIndexOfPosId = CursorUtil.getColumnIndexOrThrow(_cursor, "posId");
            final int _cursorIndexOfEnglishDef = CursorUtil.getColumnIndexOrThrow(_cursor, "englishDef");
            final int _cursorIndexOfLatestShownDateAsRaltaRix = CursorUtil.getColumnIndexOrThrow(_cursor, "latestShownDateAsRaltaRix");
            final int _cursorIndexOfIsSyncNeeded = CursorUtil.getColumnIndexOrThrow(_cursor, "isSyncNeeded");
            final List<Word> _result = new ArrayList<Word>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Word _item;
                _item = new Word();
                _item.kelimeId = _cursor.getLong(_cursorIndexOfKelimeId);
                if (_cursor.isNull(_cursorIndexOfEng)) {
                    _item.eng = null;
                } else {
                    _item.eng = _cursor.getString(_cursorIndexOfEng);
                }
                if (_cursor.isNull(_cursorIndexOfTur)) {
                    _item.tur = null;
                } else {
                    _item.tur = _cursor.getString(_cursorIndexOfTur);
                }
                if (_cursor.isNull(_cursorIndexOfSynonym)) {
                    _item.synonym = null;
                } else {
                    _item.synonym = _cursor.getString(_cursorIndexOfSynonym);
                }
                if (_cursor.isNull(_cursorIndexOfExample)) {
                    _item.example = null;
                } else {
                    _item.example = _cursor.getString(_cursorIndexOfExample);
                }
                final String _tmpExampleTr;
                if (_cursor.isNull(_cursorIndexOfExampleTr)) {
                    _tmpExampleTr = null;
                } else {
                    _tmpExampleTr = _cursor.getString(_cursorIndexOfExampleTr);
                }
                _item.setExampleTr(_tmpExampleTr);
                if (_cursor.isNull(_cursorIndexOfImage)) {
                    _item.image = null;
                } else {
                    _item.image = _cursor.getString(_cursorIndexOfImage);
                }
                _item.unitId = _cursor.getInt(_cursorIndexOfUnitId);
                _item.paketId = _cursor.getLong(_cursorIndexOfPaketId);
                _item.dogruSayisi = _cursor.getInt(_cursorIndexOfDogruSayisi);
                _item.yanlisSayisi = _cursor.getInt(_cursorIndexOfYanlisSayisi);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfSuggestedStudy);
                _item.suggestedStudy = _tmp != 0;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfRaltaRix);
                _item.raltaRix = _tmp_1 != 0;
                final Integer _tmpLevel;
                if (_cursor.isNull(_cursorIndexOfLevel)) {
                    _tmpLevel = null;
                } else {
                    _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                }
                _item.level = LevelConverter.integerToLevel(_tmpLevel);
                _item.studyDate = _cursor.getLong(_cursorIndexOfStudyDate);
                _item.posId = _cursor.getInt(_cursorIndexOfPosId);
                if (_cursor.isNull(_cursorIndexOfEnglishDef)) {
                    _item.englishDef = null;
                } else {
                    _item.englishDef = _cursor.getString(_cursorIndexOfEnglishDef);
                }
                final Long _tmpLatestShownDateAsRaltaRix;
                if (_cursor.isNull(_cursorIndexOfLatestShownDateAsRaltaRix)) {
                    _tmpLatestShownDateAsRaltaRix = null;
                } else {
                    _tmpLatestShownDateAsRaltaRix = _cursor.getLong(_cursorIndexOfLatestShownDateAsRaltaRix);
                }
                _item.setLatestShownDateAsRaltaRix(DateConverter.toDate(_tmpLatestShownDateAsRaltaRix));
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsSyncNeeded);
                _item.isSyncNeeded = _tmp_2 != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list, so no converter instance has to be supplied when the database is
     * built. LevelConverter and DateConverter are reached here only through static calls.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
