/*
 * Wires an Android Room database over six SQLite tables and hands out one lazily built DAO
 * instance per table group. createOpenHelper builds the schema at version 4, checks an existing
 * file against the expected columns and indices on open, and sends create, open and
 * destructive-migration events on to registered callbacks. createInvalidationTracker names the
 * same six tables so DAO queries can observe writes to them. clearAllTables empties every table in
 * one transaction, then checkpoints and compacts the file. The six DAO getters share the
 * instance's monitor and each caches its object in a volatile field after the first call.
 */
package com.valvidor.vocabbuilder.data.persistence.room;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.notifications.NotificationDao;
import app.notifications.NotificationDaoImpl;
import app.raltarix.HardWordDao;
import app.raltarix.HardWordDaoImpl;
import app.studytime2.StudyTimeRepository;
import app.studytime2.StudyTimeRecordDaoImpl;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketDao;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketDaoImpl;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitDao;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitDaoImpl;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordDao;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database the AppDatabase type resolves to; every DAO it creates receives this instance
 * and runs through its open helper and invalidation tracker.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field below starts null and is set once inside synchronized(this) by its getter;
   * volatile lets the unsynchronized fast-path read see a fully built object.
   */
  private volatile WordDao _wordDao;

  private volatile UnitDao _unitDao;

  private volatile PaketDao _paketDao;

  private volatile NotificationDao _notificationDao;

  private volatile HardWordDao _hardWordDao;

  /**
   * Typed as StudyTimeRepository, but its getter fills it with a StudyTimeRecordDaoImpl, and the
   * type-converter map keys that implementation under this same interface.
   */
  private volatile StudyTimeRepository _studyTimeDao;


  /**
   * Tells the tracker which tables to watch so observable queries rerun when rows in them change.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE TABLE names exactly, or writes to a misspelled table would
    // never notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "words","units","paketler","notifications","hard_words","study_time_records");
  }

  /**
   * Deletes every row but keeps the schema, so the identity hash in room_master_table still
   * matches on the next open.
   */
  @Override
  public void clearAllTables() {
    // Fails fast when called from the main thread, since the deletes, checkpoint and VACUUM below
    // can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // defer_foreign_keys is only relied on from API 21 (LOLLIPOP) up; older devices take the path
    // that switches foreign key checks off entirely.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring checks to commit lets the deletes run in any order without tripping a
        // constraint midway, on the newer path.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // All six deletes share one transaction, so a failure in any of them rolls back the others
      // as well.
      _db.execSQL("DELETE FROM `words`");
      _db.execSQL("DELETE FROM `units`");
      _db.execSQL("DELETE FROM `paketler`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `hard_words`");
      _db.execSQL("DELETE FROM `study_time_records`");
      // Without this mark, endTransaction in the finally block rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and on an exception alike, so the transaction is always closed and checks
      // are restored on old devices before the error propagates.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A FULL checkpoint copies write-ahead-log pages into the main file so the VACUUM that
      // follows can reclaim the freed space; the cursor is closed at once because only the side
      // effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when the caller wrapped this call in
      // an outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Builds the platform helper whose callback creates, validates and drops the schema, then hands
   * it to whatever SQLite factory the configuration supplies.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // 4 is the schema version; the two strings passed after the delegate are identity hashes the
    // helper compares against the one stored in room_master_table, to detect a schema change that
    // lacks a version bump.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The key is the pair (kelimeId, paketId), so the same kelimeId may appear once in each
        // paket but not twice in the same one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `words` (`kelimeId` INTEGER NOT NULL, `eng` TEXT, `tur` TEXT, `synonym` TEXT, `example` TEXT, `exampleTr` TEXT, `image` TEXT, `unitId` INTEGER NOT NULL, `paketId` INTEGER NOT NULL, `dogruSayisi` INTEGER NOT NULL, `yanlisSayisi` INTEGER NOT NULL, `suggestedStudy` INTEGER NOT NULL, `raltaRix` INTEGER NOT NULL, `level` INTEGER, `studyDate` INTEGER NOT NULL, `posId` INTEGER NOT NULL, `englishDef` TEXT, `latestShownDateAsRaltaRix` INTEGER, `isSyncNeeded` INTEGER NOT NULL, PRIMARY KEY(`kelimeId`, `paketId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `units` (`unitId` INTEGER NOT NULL, `paketId` INTEGER NOT NULL, `unitTitle` TEXT, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`unitId`, `paketId`))");
        // paketler gets its own autoincrement ID key, while paketId stays a separate column that
        // the unique index on the next line keeps distinct per row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `paketler` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `paketId` INTEGER NOT NULL, `paketTitle` TEXT, `hasImage` INTEGER NOT NULL, `unitCount` INTEGER NOT NULL, `demoUnitCount` INTEGER NOT NULL, `paketType` TEXT, `paketBilgi` TEXT, `paketAciklama` TEXT, `paketGorsel` TEXT, `totalWordCount` INTEGER NOT NULL, `eligibleStudyTypes` TEXT, `isPictureDownloadCompleted` INTEGER NOT NULL, `isUserPaketSynced` INTEGER NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_paketler_paketId` ON `paketler` (`paketId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`notificationId` INTEGER NOT NULL, `notificationText` TEXT, `notificationSecondaryText` TEXT, `notificationTitle` TEXT, `isSeen` INTEGER NOT NULL, `targetId` INTEGER NOT NULL, `extras` TEXT, `date` INTEGER NOT NULL, `expireDate` INTEGER NOT NULL, PRIMARY KEY(`notificationId`))");
        // hard_words uses the same (id, paketId) key pairing as words, with wordId in the first
        // position.
        db.execSQL("CREATE TABLE IF NOT EXISTS `hard_words` (`wordId` INTEGER NOT NULL, `paketId` INTEGER NOT NULL, `dateAdded` INTEGER, `latestShownDate` INTEGER, `shownCount` INTEGER NOT NULL, PRIMARY KEY(`wordId`, `paketId`))");
        // recordId is assigned by SQLite, so inserted records with no id get increasing values.
        db.execSQL("CREATE TABLE IF NOT EXISTS `study_time_records` (`recordId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordDate` INTEGER, `sessionDurationInMillis` INTEGER NOT NULL)");
        // room_master_table holds one row, id 42; INSERT OR REPLACE overwrites that row instead of
        // adding a second one, and it carries the same hash passed to RoomOpenHelper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3cfebe3fce8751507022bff1875c82ce')");
      }

      // Called when the helper migrates destructively; all six tables are dropped and the helper
      // rebuilds them through createAllTables.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `words`");
        db.execSQL("DROP TABLE IF EXISTS `units`");
        db.execSQL("DROP TABLE IF EXISTS `paketler`");
        db.execSQL("DROP TABLE IF EXISTS `notifications`");
        db.execSQL("DROP TABLE IF EXISTS `hard_words`");
        db.execSQL("DROP TABLE IF EXISTS `study_time_records`");
        // mCallbacks may be null when no callbacks were registered, so each loop here and below is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs only after a brand-new file has had its tables created, never on a later open of an
      // existing file.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database and tracker are set up before user callbacks run, so any queries those
        // callbacks make go through a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
      }

      // Called after any migration step; it removes FTS sync triggers from the file, and none are
      // defined in this schema.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares the schema the entities expect with what TableInfo.read finds in the open file,
      // table by table, and returns at the first mismatch with both descriptions in the message.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsWords = new HashMap<String, TableInfo.Column>(19);
        // Column arguments are name, type affinity, NOT NULL, position in the primary key (0 means
        // not a key column) and default value; here kelimeId is NOT NULL and key column 1, and
        // paketId below is key column 2, matching PRIMARY KEY(kelimeId, paketId).
        _columnsWords.put("kelimeId", new TableInfo.Column("kelimeId", "INTEGER", true, 1, null, 1));
        _columnsWords.put("eng", new TableInfo.Column("eng", "TEXT", false, 0, null, 1));
        _columnsWords.put("tur", new TableInfo.Column("tur", "TEXT", false, 0, null, 1));
        _columnsWords.put("synonym", new TableInfo.Column("synonym", "TEXT", false, 0, null, 1));
        _columnsWords.put("example", new TableInfo.Column("example", "TEXT", false, 0, null, 1));
        _columnsWords.put("exampleTr", new TableInfo.Column("exampleTr", "TEXT", false, 0, null, 1));
        _columnsWords.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsWords.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 0, null, 1));
        _columnsWords.put("paketId", new TableInfo.Column("paketId", "INTEGER", true, 2, null, 1));
        _columnsWords.put("dogruSayisi", new TableInfo.Column("dogruSayisi", "INTEGER", true, 0, null, 1));
        _columnsWords.put("yanlisSayisi", new TableInfo.Column("yanlisSayisi", "INTEGER", true, 0, null, 1));
        _columnsWords.put("suggestedStudy", new TableInfo.Column("suggestedStudy", "INTEGER", true, 0, null, 1));
        _columnsWords.put("raltaRix", new TableInfo.Column("raltaRix", "INTEGER", true, 0, null, 1));
        _columnsWords.put("level", new TableInfo.Column("level", "INTEGER", false, 0, null, 1));
        _columnsWords.put("studyDate", new TableInfo.Column("studyDate", "INTEGER", true, 0, null, 1));
        _columnsWords.put("posId", new TableInfo.Column("posId", "INTEGER", true, 0, null, 1));
        _columnsWords.put("englishDef", new TableInfo.Column("englishDef", "TEXT", false, 0, null, 1));
        _columnsWords.put("latestShownDateAsRaltaRix", new TableInfo.Column("latestShownDateAsRaltaRix", "INTEGER", false, 0, null, 1));
        _columnsWords.put("isSyncNeeded", new TableInfo.Column("isSyncNeeded", "INTEGER", true, 0, null, 1));
        // An empty set is still compared, so a foreign key or index that exists in the file but is
        // absent here counts as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWords = new TableInfo("words", _columnsWords, _foreignKeysWords, _indicesWords);
        final TableInfo _existingWords = TableInfo.read(db, "words");
        // TableInfo equality covers the table's name, columns, foreign keys and indices, so an
        // extra column or a changed nullability fails validation.
        if (!_infoWords.equals(_existingWords)) {
          return new RoomOpenHelper.ValidationResult(false, "words(com.valvidor.vocabbuilder.data.persistence.room.word.Word).\n"
                  + " Expected:\n" + _infoWords + "\n"
                  + " Found:\n" + _existingWords);
        }
        final HashMap<String, TableInfo.Column> _columnsUnits = new HashMap<String, TableInfo.Column>(4);
        _columnsUnits.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 1, null, 1));
        _columnsUnits.put("paketId", new TableInfo.Column("paketId", "INTEGER", true, 2, null, 1));
        _columnsUnits.put("unitTitle", new TableInfo.Column("unitTitle", "TEXT", false, 0, null, 1));
        _columnsUnits.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnits = new TableInfo("units", _columnsUnits, _foreignKeysUnits, _indicesUnits);
        final TableInfo _existingUnits = TableInfo.read(db, "units");
        if (!_infoUnits.equals(_existingUnits)) {
          return new RoomOpenHelper.ValidationResult(false, "units(com.valvidor.vocabbuilder.data.persistence.room.unit.Unit).\n"
                  + " Expected:\n" + _infoUnits + "\n"
                  + " Found:\n" + _existingUnits);
        }
        final HashMap<String, TableInfo.Column> _columnsPaketler = new HashMap<String, TableInfo.Column>(14);
        _columnsPaketler.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, 1));
        // Position 0 because paketId is not part of the key here; its uniqueness comes from the
        // index added below instead.
        _columnsPaketler.put("paketId", new TableInfo.Column("paketId", "INTEGER", true, 0, null, 1));
        _columnsPaketler.put("paketTitle", new TableInfo.Column("paketTitle", "TEXT", false, 0, null, 1));
        _columnsPaketler.put("hasImage", new TableInfo.Column("hasImage", "INTEGER", true, 0, null, 1));
        _columnsPaketler.put("unitCount", new TableInfo.Column("unitCount", "INTEGER", true, 0, null, 1));
        _columnsPaketler.put("demoUnitCount", new TableInfo.Column("demoUnitCount", "INTEGER", true, 0, null, 1));
        _columnsPaketler.put("paketType", new TableInfo.Column("paketType", "TEXT", false, 0, null, 1));
        _columnsPaketler.put("paketBilgi", new TableInfo.Column("paketBilgi", "TEXT", false, 0, null, 1));
        _columnsPaketler.put("paketAciklama", new TableInfo.Column("paketAciklama", "TEXT", false, 0, null, 1));
        _columnsPaketler.put("paketGorsel", new TableInfo.Column("paketGorsel", "TEXT", false, 0, null, 1));
        _columnsPaketler.put("totalWordCount", new TableInfo.Column("totalWordCount", "INTEGER", true, 0, null, 1));
        _columnsPaketler.put("eligibleStudyTypes", new TableInfo.Column("eligibleStudyTypes", "TEXT", false, 0, null, 1));
        _columnsPaketler.put("isPictureDownloadCompleted", new TableInfo.Column("isPictureDownloadCompleted", "INTEGER", true, 0, null, 1));
        _columnsPaketler.put("isUserPaketSynced", new TableInfo.Column("isUserPaketSynced", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaketler = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaketler = new HashSet<TableInfo.Index>(1);
        // The index is expected as unique on paketId ascending, matching the CREATE UNIQUE INDEX
        // in createAllTables.
        _indicesPaketler.add(new TableInfo.Index("index_paketler_paketId", true, Arrays.asList("paketId"), Arrays.asList("ASC")));
        final TableInfo _infoPaketler = new TableInfo("paketler", _columnsPaketler, _foreignKeysPaketler, _indicesPaketler);
        final TableInfo _existingPaketler = TableInfo.read(db, "paketler");
        if (!_infoPaketler.equals(_existingPaketler)) {
          return new RoomOpenHelper.ValidationResult(false, "paketler(com.valvidor.vocabbuilder.data.persistence.room.paket.Paket).\n"
                  + " Expected:\n" + _infoPaketler + "\n"
                  + " Found:\n" + _existingPaketler);
        }
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(9);
        // notificationId is the sole key column, unlike the two-column keys of words, units and
        // hard_words.
        _columnsNotifications.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 1, null, 1));
        _columnsNotifications.put("notificationText", new TableInfo.Column("notificationText", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("notificationSecondaryText", new TableInfo.Column("notificationSecondaryText", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("notificationTitle", new TableInfo.Column("notificationTitle", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("isSeen", new TableInfo.Column("isSeen", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("targetId", new TableInfo.Column("targetId", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("extras", new TableInfo.Column("extras", "TEXT", false, 0, null, 1));
        _columnsNotifications.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("expireDate", new TableInfo.Column("expireDate", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(db, "notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(com.valvidor.vocabbuilder.data.persistence.room.notification.Notification).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        final HashMap<String, TableInfo.Column> _columnsHardWords = new HashMap<String, TableInfo.Column>(5);
        _columnsHardWords.put("wordId", new TableInfo.Column("wordId", "INTEGER", true, 1, null, 1));
        _columnsHardWords.put("paketId", new TableInfo.Column("paketId", "INTEGER", true, 2, null, 1));
        _columnsHardWords.put("dateAdded", new TableInfo.Column("dateAdded", "INTEGER", false, 0, null, 1));
        _columnsHardWords.put("latestShownDate", new TableInfo.Column("latestShownDate", "INTEGER", false, 0, null, 1));
        _columnsHardWords.put("shownCount", new TableInfo.Column("shownCount", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHardWords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHardWords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHardWords = new TableInfo("hard_words", _columnsHardWords, _foreignKeysHardWords, _indicesHardWords);
        final TableInfo _existingHardWords = TableInfo.read(db, "hard_words");
        if (!_infoHardWords.equals(_existingHardWords)) {
          return new RoomOpenHelper.ValidationResult(false, "hard_words(com.valvidor.vocabbuilder.data.persistence.room.hard_word.RaltaRix).\n"
                  + " Expected:\n" + _infoHardWords + "\n"
                  + " Found:\n" + _existingHardWords);
        }
        final HashMap<String, TableInfo.Column> _columnsStudyTimeRecords = new HashMap<String, TableInfo.Column>(3);
        // recordId is key position 1 and recordDate may be null, matching the study_time_records
        // DDL.
        _columnsStudyTimeRecords.put("recordId", new TableInfo.Column("recordId", "INTEGER", true, 1, null, 1));
        _columnsStudyTimeRecords.put("recordDate", new TableInfo.Column("recordDate", "INTEGER", false, 0, null, 1));
        _columnsStudyTimeRecords.put("sessionDurationInMillis", new TableInfo.Column("sessionDurationInMillis", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudyTimeRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStudyTimeRecords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStudyTimeRecords = new TableInfo("study_time_records", _columnsStudyTimeRecords, _foreignKeysStudyTimeRecords, _indicesStudyTimeRecords);
        final TableInfo _existingStudyTimeRecords = TableInfo.read(db, "study_time_records");
        if (!_infoStudyTimeRecords.equals(_existingStudyTimeRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "study_time_records(com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord).\n"
                  + " Expected:\n" + _infoStudyTimeRecords + "\n"
                  + " Found:\n" + _existingStudyTimeRecords);
        }
        // Reached only when all six tables matched, so the helper carries on with the open.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3cfebe3fce8751507022bff1875c82ce", "ecee9dd0e9d46385b6bc13ec285d1220");
    // Only the context, file name and callback come from the configuration; everything else is
    // left to the builder's defaults.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The returned helper opens lazily, so none of the delegate's methods run until the database
    // is first accessed.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /**
   * No automatic migrations exist, so any version change has to come from migrations supplied in
   * the configuration.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  /**
   * Returns an empty set because no automatic migration needs a spec class.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO interface to the converter classes its implementation requires, so Room can
   * check these against the converters it was given.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WordDao.class, WordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UnitDao.class, UnitDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PaketDao.class, PaketDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HardWordDao.class, HardWordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(StudyTimeRepository.class, StudyTimeRecordDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked locking: two threads making the first call at once may both see null, but only
   * the first to enter the block constructs; the second finds the field set and returns the same
   * WordDaoImpl.
   */
  @Override
  public WordDao getWordDao() {
    if (_wordDao != null) {
      return _wordDao;
    } else {
      synchronized(this) {
        if(_wordDao == null) {
          _wordDao = new WordDaoImpl(this);
        }
        return _wordDao;
      }
    }
  }

  @Override
  public UnitDao getUnitDao() {
    if (_unitDao != null) {
      return _unitDao;
    } else {
      synchronized(this) {
        if(_unitDao == null) {
          _unitDao = new UnitDaoImpl(this);
        }
        return _unitDao;
      }
    }
  }

  @Override
  public PaketDao getPaketDao() {
    if (_paketDao != null) {
      return _paketDao;
    } else {
      synchronized(this) {
        if(_paketDao == null) {
          _paketDao = new PaketDaoImpl(this);
        }
        return _paketDao;
      }
    }
  }

  @Override
  public NotificationDao getNotificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  public HardWordDao getHardWordDao() {
    if (_hardWordDao != null) {
      return _hardWordDao;
    } else {
      synchronized(this) {
        if(_hardWordDao == null) {
          _hardWordDao = new HardWordDaoImpl(this);
        }
        return _hardWordDao;
      }
    }
  }

  /**
   * Same lazy pattern as the other getters, and every getter locks on this database object, so
   * building one DAO briefly blocks first calls to the others.
   */
  @Override
  public StudyTimeRepository getStudyTimeDao() {
    if (_studyTimeDao != null) {
      return _studyTimeDao;
    } else {
      synchronized(this) {
        if(_studyTimeDao == null) {
          _studyTimeDao = new StudyTimeRecordDaoImpl(this);
        }
        return _studyTimeDao;
      }
    }
  }
}
