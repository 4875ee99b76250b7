/*
 * Connects the vocabulary screen to VocabDataSource: each public method subscribes to one
 * data-source stream on the io scheduler, observes on the Android main thread, and forwards the
 * result to a VocabViewContract method, registering the subscription in the CompositeDisposable
 * from BasePresenter. When the paket or unit list for a load is empty, a flatMap step builds one
 * default entry, inserts it, and emits a one-item list only after the insert emits, so the view
 * never gets an empty list from those two loads. Save and search failures reach the view as
 * messages; paket and unit failures are only logged.
 */
package app.vocabulary;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import scheduling.SchedulerProvider;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class VocabPresenter<V extends VocabViewContract, I extends VocabDataSource> extends BasePresenter<V, I> implements VocabPresenterContract<V, I> {

    @Inject
    VocabPresenter(I dataManager,
                   SchedulerProvider schedulerProvider,
                   CompositeDisposable disposableManager) {
        super(dataManager, schedulerProvider, disposableManager);
    }

    /**
     * The view is told only after the insert emits its id, and onWordSaved drops that id.
     */
    @Override
    public void saveWord(Word word) {
        getCompositeDisposable().add(
                getDataManager().insertWord(word)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onWordSaved, this::handleWordSaveError));
    }

    @Override
    public void loadPakets() {
        // Each emission of the paket list passes through createDefaultPaket, so an empty list at
        // any emission triggers a new default insert.
        getCompositeDisposable().add(
                getDataManager().getAllPakets().flatMap(this::createDefaultPaket)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handlePakets, VocabPresenter::logPaketsError));
    }

    @Override
    public void searchWords(Word searchKey, long paketId) {
        getCompositeDisposable().add(getDataManager().searchWords(searchKey.getEng(), paketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleWords, this::handleWordSearchError));
    }

    @Override
    public void loadUnits(long paketId) {
        // The paket id is captured in the lambda so a default unit created for an empty list
        // belongs to the requested paket.
        getCompositeDisposable().add(
                getDataManager().getUnitsByPaket(paketId)
                        .flatMap(units -> createDefaultUnit(paketId, units))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleUnits, VocabPresenter::logUnitsError));
    }

    // Yardımcı metotlar -------------------------------------------------

    private ObservableSource<List<Paket>> createDefaultPaket(List<Paket> pakets) throws Exception {
        // An empty list yields one new paket with a fixed title, type user, unit count 1, and an
        // id taken from the current epoch milliseconds.
        if (pakets.size() == 0) {
            long timestamp = new Date().getTime();
            Paket paket = new Paket();
            paket.setPaketTitle("Kelimelerim");
            paket.setPaketType("user");
            paket.setUnitCount(1);
            paket.setPaketId(timestamp);
            List<Paket> newPakets = new ArrayList<Paket>();
            newPakets.add(paket);
            // zipWith pairs the single list from fromCallable with the insert's emitted row id, so
            // the one-item list is emitted only once the insert emits; passThroughListWithId
            // discards the id.
            return Observable.fromCallable(() -> VocabPresenter.passThroughList(newPakets)).zipWith(
                    getDataManager().insertPaket(paket),
                    VocabPresenter::passThroughListWithId);
        }
        return Observable.just(pakets);
    }

    private static List<Paket> passThroughList(List<Paket> pakets) throws Exception {
        return pakets;
    }

    private static List<Paket> passThroughListWithId(List<Paket> pakets, Long paketId) throws Exception {
        return pakets;
    }

    private void handlePakets(List<Paket> pakets) throws Exception {
        ((VocabViewContract) getView()).showPakets(pakets);
    }

    private static void logPaketsError(Throwable error) throws Exception {
        Timber.e("HATA: " + error.getLocalizedMessage());
    }

    private void handleWords(List<Word> words) throws Exception {
        ((VocabViewContract) getView()).showWords(words);
    }

    private void handleWordSearchError(Throwable error) throws Exception {
        ((VocabViewContract) getView()).showMessage("Bir hata meydana geldi.");
        Timber.e(error);
    }

    private ObservableSource<List<Unit>> createDefaultUnit(long paketId, List<Unit> units) throws Exception {
        // An empty unit list gets one unlocked unit with id 1, zero words and a fixed title, tied
        // to the paket id passed in.
        if (units.size() == 0) {
            Unit unit = new Unit();
            unit.setPaketId(paketId);
            unit.setLocked(false);
            unit.setTotalWordCount(0);
            unit.setUnitId(1);
            unit.setUnitTitle("Ünite 1");
            List<Unit> newUnits = new ArrayList<Unit>();
            newUnits.add(unit);
            // Same zip as for pakets: the one-unit list goes out only after insertUnit emits, and
            // its id is ignored.
            return Observable.fromCallable(() -> VocabPresenter.passThroughUnits(newUnits)).zipWith(
                    getDataManager().insertUnit(unit),
                    VocabPresenter::passThroughUnitsWithId);
        }
        return Observable.just(units);
    }

    private static List<Unit> passThroughUnits(List<Unit> units) throws Exception {
        return units;
    }

    private static List<Unit> passThroughUnitsWithId(List<Unit> units, Long id) throws Exception {
        return units;
    }

    private void handleUnits(List<Unit> units) throws Exception {
        ((VocabViewContract) getView()).showUnits(units);
    }

    private static void logUnitsError(Throwable error) throws Exception {
        Timber.e("HATA: " + error.getLocalizedMessage());
    }

    private void onWordSaved(Long id) throws Exception {
        ((VocabViewContract) getView()).showWordSaved();
    }

    private void handleWordSaveError(Throwable e) throws Exception {
        ((VocabViewContract) getView()).showMessage("Kelime kaydedilemedi. Hata meydana geldi.");
        Timber.e(e.getMessage());
    }
}
