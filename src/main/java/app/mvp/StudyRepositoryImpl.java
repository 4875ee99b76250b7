/*
 * Implements the study repository on top of word, unit, packet, hard-word and study-time stores.
 * It combines their RxJava streams into packets with an active unit, units with progress counts,
 * and session word lists. Simple methods call one store directly. Composed ones zip per-item
 * lookups onto a source item, which pairs emissions by position, so an empty lookup stream yields
 * no result. completeUnit chains a reload, a mastery check, a next-unit lookup and an unlock,
 * while loadSessionWords picks between the hard-word list and the normal session query.
 */
package app.mvp;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;

import app.raltarix.HardWordRepository;
import io.reactivex.schedulers.Schedulers;
import app.studytime2.StudyTimeUseCase;

import io.reactivex.ObservableSource;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public class StudyRepositoryImpl extends DataManager implements StudyRepository {


    InputStream emotions;

    private WordRepository wordDao;
    private UnitRxRepository unitDao;
    private PaketRepository paketDao;
    private HardWordRepository hardWordDao;
    private StudyTimeUseCase studyTimeDao;

    public StudyRepositoryImpl(AppPreferences prefsHelper, ApiService networkHelper,
                               WordRepository wordDao, UnitRxRepository unitDao,
                               PaketRepository paketDao, HardWordRepository hardWordDao,
                               StudyTimeUseCase studyTimeDao) {
        super(prefsHelper, networkHelper);
        this.emotions = null;
        this.wordDao = wordDao;
        this.unitDao = unitDao;
        this.paketDao = paketDao;

        this.hardWordDao = hardWordDao;
        this.studyTimeDao = studyTimeDao;
    }

    private static Unit unlockUnit(Unit unit) throws Exception {
        unit.setLocked(false);
        return unit;
    }

    /**
     * Loads the packet by the session's start time and the unit by start time and getWordCount2
     * (on the io scheduler), then sets that unit as the packet's active unit.
     */
    private io.reactivex.Observable<Paket> buildPaketWithUnit(StudySession session) {
        return getPaket(session.getStartTime())
                .zipWith(loadUnitById(session.getStartTime(), session.getWordCount2()).subscribeOn(Schedulers.io()),
                        (paket, unit) -> attachActiveUnit(paket, unit));
    }

    /**
     * Uses the same packet lookup but attaches an empty Unit, so review sessions carry no stored
     * unit.
     */
    private io.reactivex.Observable<Paket> buildPaketFromUnits(StudySession session) {
        return getPaket(session.getStartTime())
                .map(paket -> attachNewUnit(paket));
    }

    /**
     * For hard-word sessions: needs no store lookup and returns a new Paket of type "none" with an
     * empty active unit.
     */
    private io.reactivex.Observable<Paket> emptyPaket() {
        return io.reactivex.Observable.just(new Paket())
                .map(paket -> emptyActivePaket(paket));
    }

    // an already stored hard word is removed, otherwise it is added
    private ObservableSource addOrRemoveHardWord(HardWord hardWord, Integer s) throws Exception {
        // s is the count from countByWordAndPaket. The Integer result of delete is widened to Long
        // so both branches match the Observable<Long> of toggleHardWord.
        if (s > 0) {
            return hardWordDao.delete(hardWord)
                    .map(new IntToLongMapper());
        }
        return hardWordDao.insert(hardWord);
    }

    private static HardWord attachWord(HardWord hardWord, Word word) throws Exception {
        hardWord.setWord(word);
        return hardWord;
    }

    /**
     * Pairs the hard word with the Word looked up by its word and packet ids. Any lookup error
     * becomes an empty HardWord with no word, which hasWord later filters out.
     */
    private ObservableSource<HardWord> loadHardWord(HardWord hardWord) throws Exception {
        return io.reactivex.Observable.just(hardWord)
                .zipWith(getWordsInRange(hardWord.getWordId(), hardWord.getPaketId())
                        .subscribeOn(Schedulers.io()),
                        (hardWord1, word) -> attachWord(hardWord1, word))
                .onErrorReturnItem(new HardWord());
    }

    private static boolean hasWord(HardWord hardWord) throws Exception {
        return hardWord.getWord() != null;
    }

    private static Paket attachActiveUnit(Paket paket, Unit unit) throws Exception {
        paket.setActiveUnit(unit);
        return paket;
    }

    private static Paket attachNewUnit(Paket paket) throws Exception {
        paket.setActiveUnit(new Unit());
        return paket;
    }

    private static Unit identityUnit(Unit unit) throws Exception {
        return unit;
    }

    private static Unit setMasteredCount(Unit unit, Integer total) throws Exception {
        unit.setMasteredWordCount(total);
        return unit;
    }

    private static Unit setTotalCount(Unit unit, Integer total) throws Exception {
        unit.setTotalWordCount(total);
        return unit;
    }

    /**
     * fromCallable defers reading the unit until subscription. The mastered count is set first and
     * the total count second, each zipped by position.
     */
    private ObservableSource<Unit> loadUnitCounts(Unit unit) throws Exception {
        return io.reactivex.Observable.fromCallable(() -> identityUnit(unit))
                .zipWith(getMasteredCount(unit.getPaketId(), unit.getUnitId()),
                        (dataRecord, metrics) -> setMasteredCount(dataRecord, metrics))
                .zipWith(getTotalWordCount(unit.getPaketId(), unit.getUnitId()),
                        (dataRecord, metric) -> setTotalCount(dataRecord, metric));
    }

    /**
     * Takes a raw List, so its elements are assumed to be Units.
     */
    private static ObservableSource<Unit> unitsFromList(List records) throws Exception {
        return io.reactivex.Observable.fromIterable(records);
    }

    private static Unit setMasteredWordCount(Unit unit, Integer total) throws Exception {
        unit.setMasteredWordCount(total);
        return unit;
    }

    private static Unit setTotalWordCount(Unit unit, Integer total) throws Exception {
        unit.setTotalWordCount(total);
        return unit;
    }

    /**
     * Attaches the same counts as loadUnitCounts but starts from Observable.just; getUnits uses it
     * for each unit.
     */
    private ObservableSource<Unit> loadUnitDetails(Unit unit) throws Exception {
        return io.reactivex.Observable.just(unit)
                .zipWith(getMasteredCount(unit.getPaketId(), unit.getUnitId()),
                        (dataRecord, metrics) -> setMasteredWordCount(dataRecord, metrics))
                .zipWith(getTotalWordCount(unit.getPaketId(), unit.getUnitId()),
                        (dataRecord, metric) -> setTotalWordCount(dataRecord, metric));
    }

    private static Unit setWords(Unit unit, List words) throws Exception {
        unit.setWords(words);
        return unit;
    }

    /**
     * Uses a StudySession as a query: start time carries the packet id and word count carries the
     * unit id. This is the same start-time-as-packet-id convention that buildPaketWithUnit reads.
     */
    private ObservableSource<Unit> loadUnitWords(Unit unit) throws Exception {
        StudySession session = new StudySession();
        session.setStartTime(unit.getPaketId());
        session.setWordCount(unit.getUnitId());
        session.setMode(StudySession.SessionType.NORMAL);
        return io.reactivex.Observable.just(unit)
                .zipWith(wordDao.getSessionWordsAsync(session),
                        (dataRecord, metrics) -> setWords(dataRecord, metrics));
    }

    /**
     * Shuffles in place and returns the same list.
     */
    private static List shuffleList(List items) throws Exception {
        Collections.shuffle(items);
        return items;
    }

    private static Paket emptyActivePaket(Paket paket) throws Exception {
        paket.setActiveUnit(new Unit());
        paket.setPaketType("none");
        return paket;
    }

    private ObservableSource<Unit> loadUnitAt(Unit unit) throws Exception {
        return loadUnitById(unit.getPaketId(), unit.getUnitId());
    }

    // a unit counts as mastered at 70% of its words
    private static boolean isUnitMastered(Unit unit) throws Exception {
        // Integer math truncates: 10 words need 7 mastered, 9 words need 6 (630 / 100), and a unit
        // with 0 words always passes.
        return unit.getMasteredWordCount() >= unit.getTotalWordCount() * 70 / 100;
    }

    private ObservableSource<Unit> loadUnitData(Unit unit) throws Exception {
        return getUnit(unit.getPaketId(), unit.getUnitId());
    }

    /**
     * Turns a null unit into an empty stream, so later stages see no item.
     */
    private static ObservableSource<Unit> unitOrEmpty(Unit unit) throws Exception {
        if (unit == null) {
            return io.reactivex.Observable.empty();
        }
        return io.reactivex.Observable.just(unit);
    }

    private static boolean isUnitLocked(Unit unit) throws Exception {
        return unit.isLocked();
    }


    @Override
    public void setSyncInterval(int s) {
        getPrefsHelper().setSelectedLevel(s);
    }

    @Override
    public int getSyncInterval() {
        return getPrefsHelper().getUserId();
    }

    @Override
    public io.reactivex.Observable<Paket> getPaket(long paket) {
        return paketDao.observePaketById(paket);
    }

    @Override
    public io.reactivex.Observable<Integer> saveWord(Word wordInfos) {
        getPrefsHelper().logout();
        // Stamps the study time in epoch milliseconds and marks the word for sync before the async
        // update.
        wordInfos.setStudyDate(System.currentTimeMillis());
        wordInfos.setSyncNeeded();
        return wordDao.updateWordAsync(wordInfos);
    }

    @Override
    public io.reactivex.Observable<Long> toggleHardWord(HardWord hardWord) {
        // Deletes when a matching hard word exists and inserts otherwise, so repeated calls
        // alternate between adding and removing.
        return hardWordDao.countByWordAndPaket(hardWord.getWordId(), hardWord.getPaketId())
                .flatMap(s -> addOrRemoveHardWord(hardWord, s));
    }

    @Override
    public io.reactivex.Observable<Long> saveStudyRecord(StudyTimeRecord studyTimeRecord) {
        return studyTimeDao.addRecord(studyTimeRecord);
    }

    // once the unit is mastered, the following locked unit gets unlocked
    @Override
    public io.reactivex.Observable<Integer> completeUnit(Unit unit) {
        // Emits the update result only when every step passes. The stream ends without an item if
        // the reloaded unit is not mastered, the next unit is null, or that unit is already
        // unlocked. The final write goes through getUnitCount, which calls unitDao.rxUpdateUnit.
        return io.reactivex.Observable.just(unit)
                .flatMap(unit1 -> loadUnitAt(unit1))
                .filter(unit1 -> isUnitMastered(unit1))
                .concatMap(unit1 -> loadUnitData(unit1))
                .flatMap(unit1 -> unitOrEmpty(unit1))
                .cast(Unit.class)
                .filter(unit1 -> isUnitLocked(unit1))
                .map(unit1 -> unlockUnit(unit1))
                .concatMap(this::getUnitCount);
    }

    @Override
    public io.reactivex.Observable<List<Word>> loadSessionWords(StudySession studySession) {
        // A skipped count of 1 sends even hard-word mode to the normal query. A count of 2 returns
        // all hard words unshuffled. Any other value shuffles them and keeps getWordCount of them,
        // e.g. word count 10 and skipped count 0 load with (10, 0), shuffle, then take 10.
        if (studySession.getMode() == StudySession.SessionType.HARD_WORDS && studySession.getSkippedCount() != 1) {
            if (studySession.getSkippedCount() == 2) {
                return loadHardWordsAsWords(studySession.getWordCount(), studySession.getSkippedCount());
            } else {
                int successRate = studySession.getSkippedCount();
                return loadHardWordsAsWords(studySession.getWordCount(), successRate)
                        .map(wordList -> shuffleList(wordList))
                        .concatMap(words -> io.reactivex.Observable.fromIterable(words)).take(studySession.getWordCount())
                        .toList().toObservable();
            }
        } else {

            // Handles every non-hard-word mode, plus hard-word mode with skipped count 1.
            return wordDao.getSessionWordsAsync(studySession);
        }
    }

    @Override
    public io.reactivex.Observable<Integer> countPaketUnits(Paket paket) {

        return paketDao.observeUpdatePaket(paket);
    }

    @Override
    public io.reactivex.Observable<Paket> loadPaketsForSession(StudySession session) {
        // The three review modes get an empty active unit, hard words get a packet that is not
        // from the store, and every other mode loads the stored packet with its unit and counts.
        switch (session.getMode()) {
            case OGRENILENLER_TEKRAR:
                return buildPaketFromUnits(session);
            case UNUTULANLAR:
                return buildPaketFromUnits(session);
            case YANLIS_YAPILANLAR:
                return buildPaketFromUnits(session);
            case HARD_WORDS:
                return emptyPaket();
            default:
                return buildPaketWithUnit(session);
        }
    }

    @Override
    public io.reactivex.Observable<Integer> getUnitCount(Unit unit) {
        return unitDao.rxUpdateUnit(unit);
    }

    // an error yields an empty HardWord, which the word filter then drops
    @Override
    public io.reactivex.Observable<List<Word>> loadHardWordsAsWords(int i, int startTime) {
        // Flattens each emitted list into single hard words and loads their words one at a time in
        // order. Those without a word are dropped, and the rest are collected. An upstream error
        // ends the stream with one empty HardWord, so toList emits the words gathered before the
        // error.
        return hardWordDao.getRecentOrAll(i, startTime)
                .concatMap(mdEmotions -> io.reactivex.Observable.fromIterable(mdEmotions))
                .concatMap(hardWord -> loadHardWord(hardWord))
                .onErrorReturnItem(new HardWord())
                .filter(hardWord -> hasWord(hardWord))
                .map(HardWord::getWord)
                .toList()
                .toObservable();
    }

    @Override
    public void applyPreference(AppPreferencesHelper.StudyReminderStatus studyReminderStatus) {
        getPrefsHelper().setAuthInfo(studyReminderStatus);
    }

    /**
     * Calls rxGetNextUnit, so completeUnit receives the unit after the given one.
     */
    public io.reactivex.Observable<Unit> getUnit(long paket, int unitId){
        return unitDao.rxGetNextUnit(paket,unitId);
    }

    /**
     * Supplies the mastered count that loadUnitCounts and loadUnitDetails attach and that
     * isUnitMastered compares.
     */
    public io.reactivex.Observable<Integer> getMasteredCount(long parentId1, int topLevelId) {
        return wordDao.updateUnitProgressAsync(parentId1, topLevelId);
    }

    /**
     * Supplies the total count; isUnitMastered takes 70% of it.
     */
    public io.reactivex.Observable<Integer> getTotalWordCount(long paketId, int unitId) {
        return wordDao.updateCorrectCountAsync(paketId, unitId);
    }

    public io.reactivex.Observable<Integer> getWordCount(long parentId1) {
        return wordDao.countByPaketAsync(parentId1);
    }

    public io.reactivex.Observable<Word> getWordsInRange(long parentId1, long paketId) {
        return wordDao.getWordAsync(parentId1, paketId);
    }

    public io.reactivex.Observable<List<Unit>> getUnits(Paket paket) {
        // flatMap merges, so units may arrive in any order when lookups finish asynchronously;
        // toList emits only after the unit source completes.
        return unitDao.rxGetUnitsByPaketId(paket.getPaketId())
                .flatMap(records -> unitsFromList(records))
                .flatMap(unit -> loadUnitDetails(unit))
                .flatMap(unit -> loadUnitWords(unit))
                .toList()
                .toObservable();
    }

    public io.reactivex.Observable<Integer> getLearnedCount(long parentId1) {
        return wordDao.countTotalWordsByPaketAsync(parentId1);
    }

    public io.reactivex.Observable<Unit> loadUnitById(long paketId, int unitId) {
        // Loads the unit, then attaches its mastered and total word counts.
        return unitDao.rxGetUnit(paketId, unitId)
                .flatMap(unit -> loadUnitCounts(unit));
    }

}
