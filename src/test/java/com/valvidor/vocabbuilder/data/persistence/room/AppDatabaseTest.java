/*
 * Checks the queries the app's repositories run against the real Room database that DatabaseModule
 * builds, and a migration from a hand-made version-1 file. Each test opens the database through
 * open() and closes it after the test, and every repository call waits on the io scheduler through
 * get(). Most tests start from insertPackage(): package 7 with two units and four words, plus a
 * word with the same id in package 8. That extra word shows that package queries do not mix
 * packages.
 */
package com.valvidor.vocabbuilder.data.persistence.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepositoryFactory;
import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitDaoProvider;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.injection.module.DatabaseFactory;
import com.valvidor.vocabbuilder.injection.module.DatabaseModule;

import app.notifications.NotificationEntity;
import app.notifications.NotificationRepository;
import app.notifications.NotificationRepositoryFactory;
import app.raltarix.HardWordRepository;
import app.studytime2.StudyTimeUseCase;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The real AppDatabase_Impl, built by DatabaseModule, read and written through the repositories. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * Set only by open(); close() skips a test that never opened it.
     */
    private AppDatabase db;

    private AppDatabase open() {
        Application app = RuntimeEnvironment.getApplication();
        db = DatabaseFactory.create(new DatabaseModule(app)).get();
        return db;
    }

    @After
    public void close() {
        if (db != null) db.close();
    }

    /** Room refuses the main thread, so every query runs on the io scheduler. */
    private static <T> T get(Observable<T> source) {
        // blockingFirst waits for the first value, so a source that ends without emitting one
        // throws and fails the test.
        return source.subscribeOn(Schedulers.io()).blockingFirst();
    }

    /**
     * English and Turkish texts are made from the id, for example "eng3" and "tr3".
     */
    private static Word word(long id, long paketId, int unitId, Word.Level level, boolean hard, int wrong) {
        Word w = new Word();
        w.setKelimeId(id);
        w.setPaketId(paketId);
        w.setUnitId(unitId);
        w.setEng("eng" + id);
        w.setTr("tr" + id);
        w.setLevel(level);
        w.setHardWord(hard);
        w.setYanlisSayisi(wrong);
        return w;
    }

    private static List<Long> ids(List<Word> words) {
        List<Long> ids = new ArrayList<>();
        for (Word w : words) ids.add(w.getKelimeId());
        return ids;
    }

    private static StudySession session(StudySession.SessionType mode, long paketId, int unitIdOrCount) {
        StudySession s = new StudySession();
        s.setMode(mode);
        s.setStartTime(paketId);
        s.setWordCount(unitIdOrCount);
        return s;
    }

    /**
     * Word 1 exists twice, in package 7 and in package 8, both in unit 1. Queries for package 7
     * must return only the first.
     */
    private void insertPackage(WordRepository words) {
        PaketRepository pakets = PaketRepositoryFactory.newInstance(db.getPaketDao());
        UnitRxRepository units = UnitDaoProvider.create(db::getUnitDao).get();
        Paket paket = new Paket();
        paket.setPaketId(7);
        paket.setPaketTitle("Verbs");
        paket.setPaketType("default");
        get(pakets.observeInsertPaket(paket));
        List<Unit> unitList = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            Unit u = new Unit();
            u.setPaketId(7);
            u.setUnitId(i);
            u.setUnitTitle("Unit " + i);
            unitList.add(u);
        }
        get(units.rxInsertUnits(unitList));
        get(words.insertWordsAsync(Arrays.asList(
                word(1, 7, 1, Word.Level.BRAIN, true, 2),
                word(2, 7, 1, Word.Level.BABY, false, 0),
                word(3, 7, 1, Word.Level.LEARN, true, 5),
                word(4, 7, 2, Word.Level.BRAIN, true, 1),
                word(1, 8, 1, Word.Level.BABY, false, 0))));
        assertEquals("Verbs", get(pakets.observePaketById(7)).getPaketTitle());
        assertEquals(2, get(units.rxGetUnitsByPaketId(7)).size());
    }

    @Test
    public void packageUnitsAndWordsReadBackThroughTheRepositories() {
        open();
        WordRepository words = new WordRepository(db.getWordDao());
        insertPackage(words);

        // The unit's words, with their levels, so the screen can hide the learned (BRAIN) ones.
        List<Word> unit1 = get(words.getSessionWordsAsync(session(StudySession.SessionType.NORMAL, 7, 1)));
        // Unit 1 of package 7 gives words 1, 2 and 3 in id order; word 1 of package 8 stays out.
        assertEquals(Arrays.asList(1L, 2L, 3L), ids(unit1));
        assertEquals(Word.Level.BRAIN, unit1.get(0).getLevel());
        assertEquals(ids(unit1), ids(get(words.getWordsByPaketUnitAsync(7, 1))));
        // Unit 1 has one BRAIN word (id 1). Package 7 has four words, and two of them, ids 1 and
        // 4, are BRAIN. That gives 1, 4 and 2, with package 8 counted in none of them.
        assertEquals(1, (int) get(words.updateUnitProgressAsync(7, 1)));   // learned in the unit
        assertEquals(4, (int) get(words.countTotalWordsAsync(7)));           // words of the package
        assertEquals(2, (int) get(words.countStudyWordsAsync(7)));         // learned in the package
        // Arguments are the word id, then the package id.
        assertEquals(4L, get(words.getWordAsync(4, 7)).getKelimeId());
    }

    @Test
    public void hardWordsComeLeastRecentlyShownFirstAndByMistakes() {
        open();
        WordRepository words = new WordRepository(db.getWordDao());
        insertPackage(words);
        HardWordRepository hard = new HardWordRepository(db.getHardWordDao());
        long now = System.currentTimeMillis();
        // Each pair is a word id and how many milliseconds ago it was last shown: word 1 1 s ago,
        // word 3 5 s ago, word 4 3 s ago.
        for (long[] e : new long[][] {{1, 1000}, {3, 5000}, {4, 3000}}) {
            HardWord r = new HardWord();
            r.setWordId(e[0]);
            r.setPaketId(7);
            r.setDateAdded(new Date(now));
            r.setLatestShownDate(new Date(now - e[1]));
            get(hard.insert(r));
        }
        HardWord first = get(hard.getLeastRecentlyShown());
        assertEquals(3, first.getWordId());
        // Marking word 3 as shown now leaves word 4, at 3 s, as the oldest ahead of word 1 at 1 s.
        // The record count stays 3.
        first.setLatestShownDate(new Date(now));
        get(hard.update(first));
        assertEquals(4, get(hard.getLeastRecentlyShown()).getWordId());
        assertEquals(3, (int) get(hard.countAll()));

        // A hard-word session takes the flagged words with the most mistakes, up to the count.
        List<Word> session = get(words.getSessionWordsAsync(session(StudySession.SessionType.HARD_WORDS, 0, 2)));
        assertEquals(Arrays.asList(3L, 1L), ids(session));
    }

    @Test
    public void studyTimeIsReadPerDay() {
        open();
        StudyTimeUseCase studyTime = new StudyTimeUseCase(db.getStudyTimeDao());
        long day = 24L * 60 * 60 * 1000;
        // Rounding down to a multiple of a day puts the three records at 1 s into the day, on the
        // day's last millisecond and on the next day's first millisecond.
        long dayStart = 1_700_000_000_000L / day * day;
        long[][] records = {{dayStart + 1000, 60_000}, {dayStart + day - 1, 30_000}, {dayStart + day, 90_000}};
        for (long[] r : records) {
            StudyTimeRecord record = new StudyTimeRecord();
            record.setRecordDate(new Date(r[0]));
            record.setSessionDurationInMillis(r[1]);
            get(studyTime.addRecord(record));
        }
        // Both ends of the range count, so the record on the day's last millisecond is included
        // and the one on the next day's start is not.
        List<StudyTimeRecord> firstDay = get(studyTime.getRecordsInRange(dayStart, dayStart + day - 1));
        assertEquals(2, firstDay.size());
        assertEquals(30_000, firstDay.get(0).getSessionDurationInMillis());   // newest first
        assertEquals(60_000, firstDay.get(1).getSessionDurationInMillis());
        assertEquals(1, get(studyTime.getRecordsInRange(dayStart + day, dayStart + 2 * day - 1)).size());
    }

    @Test
    public void unreadNotificationsLeaveOutSeenAndExpiredOnes() {
        open();
        NotificationRepository notifications = NotificationRepositoryFactory.create(db::getNotificationDao).get();
        long now = System.currentTimeMillis();
        // id, seen, expireDate (0 = never)
        long[][] rows = {{1, 0, now + 60_000}, {2, 0, now - 60_000}, {3, 1, now + 60_000}, {4, 0, 0}};
        for (long[] row : rows) {
            NotificationEntity n = new NotificationEntity();
            n.setNotificationId(row[0]);
            n.setSeen(row[1] == 1);
            n.setExpireDate(row[2]);
            n.setDate(now + row[0]);
            get(notifications.observeInsert(n));
        }
        assertEquals(2, (int) get(notifications.observeUnseenCount(now)));
        List<NotificationEntity> active = get(notifications.observeActive());
        assertEquals(3, active.size());
        assertEquals(4, active.get(0).getNotificationId());   // newest first, expired one left out
        active.get(0).setSeen(true);
        get(notifications.observeUpdate(active.get(0)));
        // After row 4 is marked seen only row 1 stays unseen.
        assertEquals(1, (int) get(notifications.observeUnseenCount(now)));
    }

    @Test
    public void migratesFromVersionOneToTheCurrentSchema() {
        Application app = RuntimeEnvironment.getApplication();
        // The version-1 file must have the name DatabaseModule gives the database, or open() would
        // make a new one with no word 5 in it.
        SQLiteDatabase v1 = app.openOrCreateDatabase("Vocab.db", 0, null);
        v1.execSQL("CREATE TABLE `words` (`kelimeId` INTEGER NOT NULL, `eng` TEXT, `tur` TEXT, `synonym` TEXT, `example` TEXT, `exampleTr` TEXT, `image` TEXT, `unitId` INTEGER NOT NULL, `paketId` INTEGER NOT NULL, `dogruSayisi` INTEGER NOT NULL, `yanlisSayisi` INTEGER NOT NULL, `suggestedStudy` INTEGER NOT NULL, `raltaRix` INTEGER NOT NULL, `level` INTEGER, `studyDate` INTEGER NOT NULL, `latestShownDateAsRaltaRix` INTEGER, `isSyncNeeded` INTEGER NOT NULL, PRIMARY KEY(`kelimeId`, `paketId`))");
        v1.execSQL("CREATE TABLE `units` (`unitId` INTEGER NOT NULL, `paketId` INTEGER NOT NULL, `unitTitle` TEXT, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`unitId`, `paketId`))");
        v1.execSQL("CREATE TABLE `paketler` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `paketId` INTEGER NOT NULL, `paketTitle` TEXT, `hasImage` INTEGER NOT NULL, `unitCount` INTEGER NOT NULL, `demoUnitCount` INTEGER NOT NULL, `paketType` TEXT, `paketBilgi` TEXT, `paketAciklama` TEXT, `paketGorsel` TEXT, `totalWordCount` INTEGER NOT NULL, `isPictureDownloadCompleted` INTEGER NOT NULL, `isUserPaketSynced` INTEGER NOT NULL)");
        v1.execSQL("CREATE UNIQUE INDEX `index_paketler_paketId` ON `paketler` (`paketId`)");
        v1.execSQL("CREATE TABLE `notifications` (`notificationId` INTEGER NOT NULL, `notificationText` TEXT, `notificationSecondaryText` TEXT, `notificationTitle` TEXT, `isSeen` INTEGER NOT NULL, `targetId` INTEGER NOT NULL, `extras` TEXT, `date` INTEGER NOT NULL, `expireDate` INTEGER NOT NULL, PRIMARY KEY(`notificationId`))");
        v1.execSQL("CREATE TABLE `hard_words` (`wordId` INTEGER NOT NULL, `paketId` INTEGER NOT NULL, `dateAdded` INTEGER, `latestShownDate` INTEGER, `shownCount` INTEGER NOT NULL, PRIMARY KEY(`wordId`, `paketId`))");
        v1.execSQL("INSERT INTO words VALUES (5, 'run', 'koşmak', NULL, NULL, NULL, NULL, 1, 7, 0, 0, 0, 0, 3, 0, NULL, 0)");
        v1.execSQL("INSERT INTO paketler VALUES (1, 7, 'Verbs', 0, 1, 0, 'default', NULL, NULL, NULL, 1, 0, 0)");
        // Room compares this user_version with its own schema version and runs the migrations when
        // open() is called. The file must be closed first.
        v1.setVersion(1);
        v1.close();

        open();
        Word migrated = get(new WordRepository(db.getWordDao()).getWordAsync(5, 7));
        assertEquals("run", migrated.getEng());
        // Columns the migration adds must read back as defaults on old rows: posId 0, englishDef
        // null, and a null eligibleStudyTypes on the package.
        assertEquals(0, migrated.getPosId());
        assertNull(migrated.getEnglishDef());
        assertNull(get(PaketRepositoryFactory.newInstance(db.getPaketDao()).observePaketById(7)).getEligibleStudyTypes());
        StudyTimeRecord record = new StudyTimeRecord();
        record.setRecordDate(new Date(1000));
        // The version-1 tables include none for study time. Its first insert returning row id 1
        // shows the migration created that table empty.
        assertEquals(1L, (long) get(new StudyTimeUseCase(db.getStudyTimeDao()).addRecord(record)));
    }
}
