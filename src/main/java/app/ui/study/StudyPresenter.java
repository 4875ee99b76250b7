/*
 * Presenter for the study screen. It runs PaketApi calls as RxJava chains, adds every subscription
 * to the inherited CompositeDisposable, and reports to the StudyView on the main thread. Starting
 * a session chooses between a hard-words load and a general load by mode and skipped count; both
 * zip the words with the session's paket and put them on its active unit. Deleting a word tells
 * the view which row went away, then reloads the paket, marks it unsynced and writes it back. Unit
 * updates and paket writes are only logged.
 */
package app.ui.study;

import app.alarm.FetchDefaults;
import app.function.ThrowingBiFunction;
import timber.log.Timber;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import scheduling.SchedulerProvider;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads study sessions: the session's words are fetched and
 * attached to the active unit of the paket.
 */
public class StudyPresenter<V extends StudyView, I extends PaketApi>
        extends BasePresenter<V, I> implements StudyContract<V, I> {

    @Inject
    StudyPresenter(I dataAccessor,
                          SchedulerProvider schedulerProvider,
                          CompositeDisposable disposableManager) {
        super(dataAccessor, schedulerProvider, disposableManager);
    }

    /**
     * Fetches the paket by id, sets the user paket "not synced"
     * and writes it back.
     */
    private void reloadPaket(long paketId) {
        // The fetch, the unsynced flag and the write run on io threads; only logging and the error
        // message run on the main thread. The view hears nothing here unless something fails.
        getCompositeDisposable().add(getDataManager().getPaket(paketId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(StudyPresenter::markPaketUnsynced)
                .flatMap(this::syncPaket)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StudyPresenter::logUpdateResult,
                        this::onPaketUpdateError));
    }

    /**
     * The paket is not synced yet.
     */
    private static Paket markPaketUnsynced(Paket paket) throws Exception {
        // Changes the emitted instance in place and returns that same object.
        paket.setUserPaketSynced(false);
        return paket;
    }

    private ObservableSource<Integer> syncPaket(Paket paket) throws Exception {
        return getDataManager().countPaketUnits(paket);
    }

    private static void logUpdateResult(Integer updateResult) throws Exception {
        // Only -1 counts as a failure; any other value, including 0, logs success.
        if (updateResult == -1) {
            Timber.i("Paket güncellenemedi. -1 değeri dönüyor.");
        } else {
            Timber.i("Paket güncellendi.");
        }
    }

    private void onPaketUpdateError(Throwable throwable) throws Exception {
        // The user sees a fixed message, and the throwable's text goes only to the log.
        getView().showMessage("Hata meydana geldi.");
        Timber.i(throwable.getMessage());
    }

    private static void logError(Throwable throwable) throws Exception {
        Timber.i("HATA: " + throwable.getLocalizedMessage());
    }

    private void onWordDeleted(int position, Word word, Integer updateResult) throws Exception {
        Timber.i("Kelime silindi.");
        // The row is removed from the view before the paket reload starts. The reload does not
        // depend on updateResult, which is not read.
        getView().onWordRemoved(position);
        reloadPaket(word.getPaketId());
    }

    private static Paket attachWords(List<Word> words, Paket paket) throws Exception {
        Unit unit = paket.getActiveUnit();
        // The loaded list replaces the active unit's words, and the same unit is set back, so the
        // returned paket is the input instance.
        unit.setWords(words);
        paket.setActiveUnit(unit);
        return paket;
    }

    private void showSessionLoading(Disposable disposableHandler) throws Exception {
        // When the view is one of the fragment bases, hideProgress builds the loading dialog and
        // showProgress cancels it. This pair therefore opens the dialog on subscribe and closes it
        // on completion or error.
        getView().hideProgress();
    }

    private void hideSessionLoading() throws Exception {
        getView().showProgress();
    }

    private void onSessionLoaded(FetchDefaults.ActionType actionType, Paket paket) throws Exception {
        getView().showSession(paket, actionType);
    }

    private void onSessionError(Throwable throwable) throws Exception {
        getView().showMessage("Bir hata meydana geldi.");
        Timber.i("xxxxx " + throwable.getLocalizedMessage());
    }

    /**
     * Loads the hard words of the session and attaches them
     * to the active unit of the session's paket.
     */
    public void loadHardWordsSession(StudySession plan, FetchDefaults.ActionType actionType) {
        // From observeOn onward, flattening and collecting run on the main thread. toList emits
        // only when loadHardWordsAsWords completes, and zipWith pairs that list with the first paket.
        getCompositeDisposable().add(getDataManager().loadHardWordsAsWords(plan.getWordCount(),
                plan.getSkippedCount())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(Observable::fromIterable)
                .toList()
                .toObservable()
                .zipWith(getDataManager().loadPaketsForSession(plan)
                        .subscribeOn(Schedulers.io()), StudyPresenter::attachWords)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showSessionLoading)
                .doOnTerminate(this::hideSessionLoading)
                .subscribe(paket -> onSessionLoaded(actionType, paket),
                        this::onSessionError));
    }

    @Override
    public void deleteWord(Word word, int position) {
        // Errors from either the local or the remote delete only reach the log, and the view is
        // not told.
        getCompositeDisposable().add(getDataManager().deleteWord(word)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateResult -> onWordDeleted(position, word, updateResult),
                        StudyPresenter::logError));
    }

    /**
     * Start a study session, before starting session words
     * and packet are loaded, after loading both packet and
     * word's are bonded in the unit.
     */
    @Override
    public void startStudySession(StudySession plan,
                                  FetchDefaults.ActionType actionType) {
        // Hard-words mode goes through loadHardWordsSession unless skippedCount is exactly 1. For
        // example, HARD_WORDS with skippedCount 1 takes the general path below, as does every
        // other mode.
        if (plan.getMode() == StudySession.SessionType.HARD_WORDS
                && plan.getSkippedCount() != 1) {
            loadHardWordsSession(plan, actionType);
        } else {
            // Both sources subscribe on io. zip pairs the n-th words list with the n-th paket and
            // emits only as many pakets as the shorter stream has, then disposes the other.
            // doOnTerminate runs on completion or error but not on disposal, so disposing the
            // composite mid-load leaves hideLoadingState uncalled.
            getCompositeDisposable().add(getDataManager().loadSessionWords(plan)
                    .subscribeOn(Schedulers.io())
                    .zipWith(getDataManager().loadPaketsForSession(plan)
                            .subscribeOn(Schedulers.io()), new ThrowingBiFunction<List<Word>, Paket, Paket>() {
                        @Override
                        public Paket apply(List<Word> words, Paket paket) throws Exception {
                            // Same attachment as attachWords: the loaded list replaces the words
                            // of the paket's active unit.
                            Unit unit = paket.getActiveUnit();
                            unit.setWords(words);
                            paket.setActiveUnit(unit);
                            return paket;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::showLoadingState)
                    .doOnTerminate(this::hideLoadingState)
                    .subscribe(paket -> onUnitSessionLoaded(actionType, paket),
                            this::onUnitSessionError));
        }
    }

    private void showLoadingState(Disposable disposableHandler) throws Exception {
        getView().hideProgress();
    }

    private void hideLoadingState() throws Exception {
        getView().showProgress();
    }

    private void onUnitSessionLoaded(FetchDefaults.ActionType actionType, Paket paket) throws Exception {
        getView().showSession(paket, actionType);
    }

    private void onUnitSessionError(Throwable throwable) throws Exception {
        getView().showMessage("Bir hata meydana geldi.");
        Timber.i(throwable.getMessage());
    }

    /**
     * Updates the given unit.
     */
    @Override
    public void updateUnit(Unit unit) {
        // getUnitCount comes from the inherited repository. Its Integer result and any error are
        // only logged.
        getCompositeDisposable().add(getDataManager().getUnitCount(unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StudyPresenter::logUnitUpdated,
                        StudyPresenter::logUnitUpdateError));
    }

    private static void logUnitUpdated(Integer updateResult) throws Exception {
        Timber.i("Ünite güncellendi.");
    }

    private static void logUnitUpdateError(Throwable throwable) throws Exception {
        Timber.i("HATA: " + throwable.getLocalizedMessage());
    }
}
