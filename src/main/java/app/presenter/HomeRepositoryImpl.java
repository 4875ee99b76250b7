/*
 * Implements the home data operations by delegating to persistence repositories, the billing
 * manager and local helpers. Counters and lookups pass straight through as Observables.
 * loadPackets adds per-packet word counts to each packet, and insertWords saves hard-word rows
 * before batch-inserting all words. Storage, database reset and alarm scheduling use the
 * application context kept from construction, and the same repositories are also handed to the
 * StudyRepositoryImpl superclass.
 */
package app.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import app.alarm.AlarmScheduler;
import app.alarm.DateUtils;
import app.alarm.ImageStorage;
import app.billing.BillingManager;
import app.raltarix.HardWordRepository;
import app.mvp.StudyRepositoryImpl;
import app.notifications.NotificationRepository;
import app.studytime2.StudyTimeUseCase;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Specialized data access point for the Home screen, combining
 * study stats and resources.
 */
public class HomeRepositoryImpl extends StudyRepositoryImpl implements HomeRepository {

    private final Context appContext;
    private BillingManager remoteSource;
    private HardWordRepository syncService;
    private PaketRepository paketDao4;
    private WordRepository wordDao9;
    private UnitRxRepository unitDao4;
    private NotificationRepository userDao;

    @Inject
    HomeRepositoryImpl(Context appContext, AppPreferences prefs, ApiService apiService,
                       WordRepository wordDao9,
                       PaketRepository paketDao4,
                       UnitRxRepository unitDao4,
                       HardWordRepository syncService,
                       BillingManager remoteSource,
                       NotificationRepository userDao,
                       StudyTimeUseCase studyTimeUseCase) {
        // The superclass also receives the word, unit, packet and hard-word repositories, in a
        // different argument order from this constructor's.
        super(prefs, apiService, wordDao9, unitDao4, paketDao4, syncService, studyTimeUseCase);

        // Keep context for local side-effects (storage/alarms)
        this.appContext    = appContext;
        this.wordDao9      = wordDao9;
        this.paketDao4     = paketDao4;
        this.unitDao4      = unitDao4;
        this.remoteSource = remoteSource;
        this.userDao       = userDao;

        this.syncService = syncService;
    }

    // ---------------------------------------------------------------------
    // LEARNING
    // ---------------------------------------------------------------------
    /**
     * Counts "mastered" words in a non-destructive way.
     * Uses Level.BRAIN as mastered marker.
     */
    private int countMastered(final List<Word> words) {
        // Counts words at Level.BRAIN without changing the list: levels [BRAIN, other, BRAIN] give
        // 2, and an empty list gives 0.
        int mastered = 0;
        for (final Word w : words) {
            if (w.getLevel() == Word.Level.BRAIN) mastered++;
        }
        return mastered;
    }

    // ---------------------------------------------------------------------
    // STATISTICS (COUNTERS)
    // ---------------------------------------------------------------------

    @Override
    public Observable<Integer> countPackets() { return paketDao4.observePaketCount(); }

    @Override
    public Observable<Integer> countWords() { return wordDao9.countWordsAsync(); }

    @Override
    public Observable<Integer> countLearnedWords() { return wordDao9.countAllWordsAsync(); }

    @Override
    public Observable<Integer> countMasteredPackets() { return paketDao4.observeClearUserSynced(); }


    @Override
    public Observable<List<Paket>> getPackets() {
        // fromCallable defers the billing manager's getPakets call until subscription, and any
        // exception it throws reaches the subscriber as onError.
        return Observable.fromCallable(this::loadPaketsFromDb);
    }

    @Override
    public Observable<List<Paket>> loadPackets() {
        // Flattens each emitted packet list and attaches counts to each packet. Everything is
        // gathered into one list, which is emitted only when the source completes. Because flatMap
        // merges inner streams as they emit, the result order may differ from the source order.
        return paketDao4.observeUnsyncedUserPakets()
                .flatMap(Observable::fromIterable)       // Observable<Paket>
                .flatMap(this::attachCounts)      // Observable<Paket>
                .toList()
                .toObservable();
    }

    private List<Paket> loadPaketsFromDb() throws Exception {
        return remoteSource.getPakets();
    }

    private static Paket withTotalWordCount(Paket packet, Integer cnt) throws Exception {
        // Mutates and returns the same packet, so the zip yields the original object with its
        // count set.
        packet.setTotalWordCount(cnt);
        return packet;
    }

    private static Paket withLearnedWordCount(Paket loaded, Integer cnt) throws Exception {
        loaded.setLearnedWordCount(cnt);
        return loaded;
    }

    // Sets the total and learned word counts on the packet and emits it
    private ObservableSource<Paket> attachCounts(Paket p) throws Exception {
        // Each zipWith pairs first emissions, so the packet is emitted only after both count
        // queries emit. If either query completes empty, this packet produces nothing and is
        // missing from loadPackets' list.
        return Observable.just(p)
                .zipWith(wordDao9.countTotalWordsByPaketAsync(p.getPaketId()),(HomeRepositoryImpl::withTotalWordCount))
                .zipWith(wordDao9.countStudyWordsAsync(p.getPaketId()), (HomeRepositoryImpl::withLearnedWordCount));
    }

    // ==============================
    // STEP 1 — Save hard word (side effect)
    // ==============================
    private ObservableSource<?> saveHardWord(Word word) throws Exception {
        // Non-hard words map to an empty stream, so they add nothing to the collected results.
        if (!word.isHardWord()) return Observable.empty();

        HardWord hw = new HardWord();
        hw.setWord(word);
        hw.setWordId(word.getKelimeId());
        hw.setPaketId(word.getPaketId());
        hw.setDateAdded(DateUtils.now());

        return syncService.insert(hw);
    }

    // ==============================
    // STEP 2 — Insert all words at once
    // ==============================
    private ObservableSource<List<Long>> insertWordsFor(List<Word> allWords, List<?> hardList) throws Exception {
        // Runs once, after every hard-word save has completed, and writes all words in one batch.
        return wordDao9.insertWordsAsync(allWords);
    }

    // ---------------------------------------------------------------------
    // STORAGE (SIDE EFFECTS)
    // ---------------------------------------------------------------------

    @Override
    public boolean saveBitmap(final Bitmap bitmap) {
        return ImageStorage.saveProfileImage(appContext, bitmap);
    }

    @Override
    public Observable<List<Long>> insertUnits(List<Unit> units) {
        // 1) Compute mastered based on words
        for (final Unit u : units) {
            // Sets the mastered count on the caller's own Unit objects before they are written, so
            // callers see the change.
            u.setMasteredWordCount(countMastered(u.getWords()));
        }
        // 2) Persist
        return unitDao4.rxInsertUnits(units);
    }

    @Override
    public Observable<List<Word>> getWords() {
        return wordDao9.getAllWordsAsync();
    }

    @Override
    public File getProfileImageFile() {
        return ImageStorage.getProfileImageFile(appContext);
    }

    // ---------------------------------------------------------------------
    // RESET / CLEANUP
    // ---------------------------------------------------------------------
    @Override
    public void clearDatabase() {
        // Deletes the database named "vocab" through the context rather than through the
        // repositories that use it.
        appContext.deleteDatabase("vocab");
    }


    @Override
    public Observable<List<Long>> insertWords(List<Unit> units) {
        // Gathers the words of all units in order: two units of 3 and 2 words give a 5-word list.
        List<Word> allWords = new ArrayList<>();
        for (Unit u : units) {
            allWords.addAll(u.getWords());
        }


        // toList waits for every hard-word save, and an error in any of them ends the chain before
        // the batch insert. An empty unit list still reaches insertWordsFor, with an empty list.
        return Observable.fromIterable(allWords)
                .flatMap(this::saveHardWord)   // hard words
                .toList()
                .toObservable()
                .flatMap(hardResults ->
                        insertWordsFor(allWords, hardResults));
    }


    // ---------------------------------------------------------------------
    // DEFAULT SETTINGS
    // ---------------------------------------------------------------------
    @Override
    public void setDefaultSettings() {
        // Schedules two alarms with fixed arguments each time it is called.
        AlarmScheduler.scheduleHardWordNotifications(appContext, 5);
        AlarmScheduler.scheduleStudyReminder(appContext, 14, 0);
    }

    @Override
    public Observable<Long> insertPacket(Paket paket) {
        return paketDao4.observeInsertPaket(paket);
    }
}
