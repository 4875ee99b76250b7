/*
 * Room- and network-backed PaketRepository built on StudyRepositoryImpl, keeping its own
 * references to the DAOs it passes up. Reads build a Paket or a Unit by zipping the base entity
 * with count Observables, and each zip step writes one count through a small static setter. Unit
 * deletion chains three stages per unit. The picture download runs two tasks in sequence: it
 * fetches a zip into external Downloads storage, then unzips it, reporting to one ActionCallback.
 */
package app.paket.presenter;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import app.alarm.ActionCallback;
import app.alarm.ImageDownloadTask;
import app.alarm.UnzipTask;
import app.raltarix.HardWordRepository;
import app.mvp.StudyRepositoryImpl;
import io.reactivex.schedulers.Schedulers;
import app.studytime2.StudyTimeUseCase;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class PaketRepositoryImpl extends StudyRepositoryImpl implements PaketRepository {
    private final Context context;
    private com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository paketDao3;
    private UnitRxRepository unitDao3;
    private WordRepository wordDao6;
    private HardWordRepository statsSource;

    @Inject
    PaketRepositoryImpl(AppPreferences source, ApiService service,WordRepository wordDao5, UnitRxRepository unitDao6, com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository paketDao4, HardWordRepository hardWordDao2, StudyTimeUseCase config, Context context1) {
        super(source, service, wordDao5, unitDao6, paketDao4, hardWordDao2, config);
        this.paketDao3 = paketDao4;
        this.unitDao3 = unitDao6;
        this.wordDao6 = wordDao5;
        this.statsSource = hardWordDao2;
        this.context = context1;
    }

    /**
     * These static helpers act as zip combiners: each one changes the paket it is given and
     * returns that same instance, so a chain of zips keeps editing one object.
     */
    private static Paket setCorrectCount(Paket paket, Integer correctAnswerCount) throws Exception {
        paket.setCorrectAnswerCount(correctAnswerCount);
        return paket;
    }

    private static Paket setWrongCount(Paket paket, Integer wrongAnswerCount) throws Exception {
        paket.setWrongAnswerCount(wrongAnswerCount);
        return paket;
    }

    private static Paket setTotalWordCount(Paket paket, Integer totalCount) throws Exception {
        paket.setTotalWordCount(totalCount);
        return paket;
    }

    private static Paket setLearnedCount(Paket paket, Integer remainingCount) throws Exception {
        paket.setLearnedWordCount(remainingCount);
        return paket;
    }

    /**
     * Zip combiner that drops the word and forwards the count emitted beside it.
     */
    private static Integer passCount(Word word, Integer integer) throws Exception {
        return integer;
    }

    private static Unit passUnit(Unit unit) throws Exception {
        return unit;
    }

    private static Unit setMasteredCount2(Unit unit, Integer masteredCount) throws Exception {
        unit.setMasteredWordCount(masteredCount);
        return unit;
    }

    private static Unit setUnitTotalWordCount(Unit unit, Integer totalWordCount) throws Exception {
        unit.setTotalWordCount(totalWordCount);
        return unit;
    }

    private ObservableSource<Unit> loadUnitStats(long paketId, Unit unit) throws Exception {
        // The two zips attach the mastered and total word counts. A zip stops at its shorter
        // source, so if a count Observable emits nothing, the unit is left out of
        // getUnitsWithStats.
        return Observable.fromCallable(() -> passUnit(unit)).zipWith(getMasteredCount(paketId, unit.getUnitId()), (unit1, masteredCount) -> setMasteredCount2(unit1, masteredCount)).zipWith(getTotalWordCount(paketId, unit.getUnitId()), (unit1, totalWordCount) -> setUnitTotalWordCount(unit1, totalWordCount));
    }

    private ObservableSource<Integer> loadWordsForUnit(Unit unit, Integer rowsDeleted) throws Exception {
        // Flattens the unit's word list and runs loadWordCount for one word at a time; concatMap
        // keeps the words in list order and waits for each inner source to finish.
        return this.wordDao6.getWordsByPaketUnitAsync(unit.getPaketId(), unit.getUnitId()).concatMap(Observable::fromIterable).concatMap(word -> loadWordCount(word));
    }

    private ObservableSource<Integer> deleteWordsOfUnit(Unit unit, Integer count) throws Exception {
        return this.wordDao6.updateLevelAsync(unit.getUnitId(), unit.getPaketId());
    }

    // Deletes the unit, then the statistics of its words, then its words
    private ObservableSource<Integer> loadUnitDetails2(Unit unit) throws Exception {
        // The stages are joined with flatMap, so each later stage runs once per item from the one
        // before: a unit with three words triggers updateLevelAsync three times, and a unit with
        // none never reaches it.
        return this.unitDao3.rxDeleteUnit(unit).flatMap(rowsDeleted -> loadWordsForUnit(unit, rowsDeleted)).flatMap(count -> deleteWordsOfUnit(unit, count));
    }

    private ObservableSource<Integer> loadWordCount(Word word) throws Exception {
        // Zips the word with the hard-word call result on an io thread and keeps only that
        // Integer; the word supplies just its ids.
        return Observable.just(word).zipWith(getWordStatistic(word.getKelimeId(), word.getPaketId()).subscribeOn(Schedulers.io()), (word1, count) -> passCount(word1, count));
    }

    static Context contextOf(PaketRepositoryImpl paketRepositoryImpl) {
        return paketRepositoryImpl.context;
    }

    @Override
    public Observable<Paket> getPaket(long id) {
        Observable<Integer> suggestedWordCountSingle = this.wordDao6.countSuggestedWordsAsync(id);
        Observable<Integer> learnedWordCountSingle = this.wordDao6.countLearnedWordsAsync(id);
        Observable<Integer> totalWordCountSingle = this.wordDao6.countTotalWordsAsync(id);
        Observable<Integer> studyWordCountSingle = this.wordDao6.countStudyWordsAsync(id);
        Observable<Paket> paketObservable = this.paketDao3.observePaketById(id);
        // Each count is subscribed on the io scheduler and zipped in turn: the suggested count
        // goes to correctAnswerCount, learned to wrongAnswerCount, total to totalWordCount and
        // study to learnedWordCount. The paket is emitted only as often as the sparsest source
        // emits.
        return paketObservable.zipWith(suggestedWordCountSingle.subscribeOn(Schedulers.io()), (paket, count) -> setCorrectCount(paket, count)).zipWith(learnedWordCountSingle.subscribeOn(Schedulers.io()), (paket, count) -> setWrongCount(paket, count)).zipWith(totalWordCountSingle.subscribeOn(Schedulers.io()), (paket, count) -> setTotalWordCount(paket, count)).zipWith(studyWordCountSingle.subscribeOn(Schedulers.io()), (paket, count) -> setLearnedCount(paket, count));
    }

    public Observable<Integer> getWordStatistic(long wordId, long paketId) {
        return this.statsSource.deleteByWordAndPaket(wordId, paketId);
    }

    @Override
    public Observable<Integer> deleteUnits(List<Unit> units) {
        // With flatMap, the deletion chains of different units may interleave, so the Integers
        // arrive in no fixed unit order; an empty list completes without emitting.
        return Observable.just(units).flatMap(Observable::fromIterable).flatMap(unit -> loadUnitDetails2(unit));
    }

    @Override
    public Observable<Integer> countPaketUnits(Paket paket) {
        return this.paketDao3.observeUpdatePaket(paket);
    }

    @Override
    public Observable<Integer> getUnitCount(Unit unit) {
        return this.unitDao3.rxUpdateUnit(unit);
    }

    @Override
    public Observable<List<Unit>> getUnitsWithStats(long paketId) {
        // flatMap may reorder the units when their stats finish at different times, and toList
        // emits a single list only after the DAO Observable completes.
        return this.unitDao3.rxGetUnitsByPaketId(paketId).flatMap(Observable::fromIterable)
                .flatMap(unit -> loadUnitStats(paketId, unit))
                .toList()
                .toObservable();
    }

    @Override
    public Observable<Integer> updateCorrectCount(long id, int count) {
        return this.paketDao3.observeUpdateUserSynced(id, count);
    }

    @Override
    public boolean isUnitLockingEnabled() {
        // The stored remote config keeps config_is_unit_lock_activated under the interstitial flag.
        return getPrefsHelper().getSettings().isInterstitialEnabled();
    }

    @Override
    public void downloadPictureArchive(Paket paket, ActionCallback actionCallback) {
        // The URL is base_url + "data/" + paket id + ".zip"; for paket id 12 it ends in
        // data/12.zip.
        String[] urls = {this.context.getString(com.valvidor.vocabbuilder.R.string.base_url) + "data/" + paket.getPaketId() + ".zip"};
        // Every paket uses this same data.zip path under the app's external Downloads directory.
        File path = new File(new ContextWrapper(this.context).getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/data.zip");
        new ImageDownloadTask(path.getAbsolutePath(), this.context, new ImageDownloadTask.DownloadListener() {
            @Override
            public void onFailure() {
                actionCallback.onCancel();
            }

            @Override
            public void onSuccess() {
                // Unzipping starts only after the download succeeds. A failure in either step
                // reaches the caller as onCancel, and only a successful unzip reports onSuccess.
                new UnzipTask(PaketRepositoryImpl.contextOf(PaketRepositoryImpl.this), new UnzipTask.UnzipCallback() {
                    @Override
                    public void onFailure() {
                        actionCallback.onCancel();
                    }

                    @Override
                    public void onSuccess() {
                        actionCallback.onSuccess();
                    }
                }).execute(new String[0]);
            }
        }).execute(urls);
    }
}
