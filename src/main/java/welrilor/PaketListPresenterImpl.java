/*
 * Runs the paket list screen. loadPakets and loadUnits read from the content source; when the list
 * comes back empty, they first build and save a single default entry and show that one-element
 * list instead. saveWord stores one word, then confirms it or reports the error. Each chain works
 * on io, delivers on the main thread and is added to the shared composite disposable. The keep
 * helpers are zip combiners that pass the list through and drop the saved id.
 */
package welrilor;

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

public class PaketListPresenterImpl<V extends PaketListView, I extends ContentSource> extends BasePresenter<V, I> implements PaketListPresenter<V, I> {

    @Inject
    PaketListPresenterImpl(I dataSource, SchedulerProvider schedulerProvider, CompositeDisposable manager) {
        super(dataSource, schedulerProvider, manager);
    }

    private static List keepPakets(List pakets) throws Exception {
        return pakets;
    }

    /**
     * Combiner for the default paket zip: the one-element list wins and the id from savePaket is
     * dropped.
     */
    private static List keepPaketsWithId(List pakets, Long id) throws Exception {
        return pakets;
    }

    // When the user has no pakets yet, a default user paket is created and saved.
    private ObservableSource<? extends List> ensureDefaultPaket(List<Paket> pakets) throws Exception {
        if (pakets.size() == 0) {
            // The paket id is the creation time in milliseconds since the epoch, so a default
            // created later gets a larger id.
            long tmid = new Date().getTime();

            Paket paket = new Paket();
            paket.setPaketTitle("Kelimelerim");
            paket.setPaketType("user");
            paket.setUnitCount(1);
            paket.setPaketId(tmid);

            List<Paket> singleList = new ArrayList<>();
            singleList.add(paket);
            // fromCallable supplies the list and zipWith waits for savePaket, so the view gets the
            // list only after the save emits. A failed save ends in logPaketError and nothing is
            // shown.
            return Observable.fromCallable(() -> keepPakets(singleList))
                    .zipWith(getDataManager().savePaket(paket), PaketListPresenterImpl::keepPaketsWithId);
        } else {
            // A non-empty list passes through unchanged.
            return Observable.just(pakets);
        }
    }

    private void displayPakets(List<Paket> pakets) throws Exception {
        getView().showPakets(pakets);
    }

    private static void logPaketError(Throwable throwable) throws Exception {
        Timber.i("HATA: " + throwable.getLocalizedMessage());
    }

    private static List keepUnits(List units) throws Exception {
        return units;
    }

    private static List keepUnitsWithId(List units, Long id) throws Exception {
        return units;
    }

    // When the paket has no units yet, a first unit is created and saved.
    private ObservableSource<? extends List> ensureDefaultUnit(long paketId, List<Unit> unitList) throws Exception {
        if (unitList.size() == 0) {
            Unit unit = new Unit();
            unit.setPaketId(paketId);
            unit.setLocked(false);
            unit.setTotalWordCount(0);
            // The default unit always gets id 1, a fixed title, no words and an unlocked state,
            // and it belongs to the paket passed in.
            unit.setUnitId(1);
            unit.setUnitTitle("\u00dcnite 1");
            List<Unit> singleList = new ArrayList<>();
            singleList.add(unit);
            // As with the default paket, the list is emitted only once saveUnit emits, and a
            // failed insert goes to logUnitError.
            return Observable.fromCallable(() -> keepUnits(singleList))
                    .zipWith(getDataManager().saveUnit(unit), PaketListPresenterImpl::keepUnitsWithId);
        } else {
            return Observable.just(unitList);
        }
    }

    private void displayUnits(List<Unit> unitList) throws Exception {
        getView().showUnits(unitList);
    }

    private static void logUnitError(Throwable throwable) throws Exception {
        Timber.i("HATA: " + throwable.getLocalizedMessage());
    }

    private void onWordSaved(Long id) throws Exception {
        getView().showWordSaved();
    }

    /**
     * Save failures are both shown and logged, while the paket and unit loads only log.
     */
    private void onWordSaveError(Throwable throwable) throws Exception {
        getView().showMessage("Kelime kaydedilemedi. Hata meydana geldi.");
        Timber.i(throwable.getMessage());
    }

    @Override
    public void saveWord(Word word) {
        getCompositeDisposable().add(
                getDataManager().saveWord(word)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onWordSaved, this::onWordSaveError)
        );
    }

    @Override
    public void loadPakets() {
        getCompositeDisposable().add(
                getDataManager().getPakets()
                        .flatMap(this::ensureDefaultPaket)
                       .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::displayPakets, PaketListPresenterImpl::logPaketError)
        );
    }

    @Override
    public void loadUnits(long paketId) {
        getCompositeDisposable().add(
                getDataManager().getUnits(paketId)
                        .flatMap(units -> ensureDefaultUnit(paketId, units))
                       .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::displayUnits, PaketListPresenterImpl::logUnitError)
        );
    }

}
