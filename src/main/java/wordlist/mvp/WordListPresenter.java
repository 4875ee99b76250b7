/*
 * Presenter for the word-list screen. It runs data-source calls on the IO scheduler, delivers
 * results to the view on the Android main thread, and adds each subscription to the shared
 * CompositeDisposable. When the stored list of pakets or units is empty, loading first inserts a
 * default item and only then hands the list to the view. Text search expands the found words one
 * by one, attaches each word's paket title, and shows the collected list once the search stream
 * completes.
 */
package wordlist.mvp;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import scheduling.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class WordListPresenter<V extends WordListView, I extends WordDataSource> extends BasePresenter<V, I> implements WordListPresenterContract<V, I> {

    @Inject
    WordListPresenter(I dataManager, SchedulerProvider schedulerProvider, CompositeDisposable disposableManager) {
        super(dataManager, schedulerProvider, disposableManager);
    }

    /**
     * The inserted id is ignored: on success the view only gets onSaved, and on failure it gets a
     * fixed message while the error is logged at info level.
     */
    @Override
    public void saveWord(Word word) {
        getCompositeDisposable().add(getDataManager().insertWord(word)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onWordSaved, this::onSaveWordError)
        );
    }

    @Override
    public void loadWords(String title, long paketId) {
        getCompositeDisposable().add(getDataManager().searchWords(title, paketId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::showWords, this::onLoadWordsError));
    }

    @Override
    public void loadPakets() {
        // ensureDefaultPaket runs inside the chain, so subscribeOn places its insert on the IO
        // scheduler as well. Errors are only logged, with no message to the view.
        getCompositeDisposable().add(getDataManager().getPakets()
        .flatMap(this::ensureDefaultPaket)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::showPakets, WordListPresenter::logError)
        );
    }

    @Override
    public void loadUnits(long paketId) {
        getCompositeDisposable().add(getDataManager().getUnits(paketId)
        .flatMap(units -> ensureDefaultUnit(paketId, units))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::showUnits, WordListPresenter::logUnitsError)
        );
    }

    @Override
    public void loadWordsByText(String text) {
        // concatMap keeps the order of the found words and handles one title lookup at a time.
        // toList emits the collected words only when the search Observable completes, and an empty
        // result yields an empty list.
        getCompositeDisposable().add(getDataManager().findWordsByText(text)
                .subscribeOn(Schedulers.io())
                .concatMap(Observable::fromIterable)
                .concatMap(this::loadWordWithPaketTitle)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showSearchResults, this::onSaveError)
        );
    }

    private void onWordSaved(Long id) throws Exception {
        getView().onSaved();
    }

    private void onSaveWordError(Throwable err) throws Exception {
        getView().showMessage("Kelime kaydedilemedi. Hata meydana geldi.");
        Timber.i(err.getMessage());
    }

    private void showPakets (List<Paket> pakets) throws Exception {
        getView().showPakets(pakets);
    }

    private static void logError (Throwable tr) throws Exception {
        Timber.i("HATA: " + tr.getLocalizedMessage());
    }

    /**
     * An empty list is replaced by one default paket whose id is the current time in milliseconds
     * and whose unit count is 1; with zero pakets, for example, the view receives a one-item list
     * after the insert. A non-empty list passes through unchanged.
     */
    private ObservableSource<List<Paket>> ensureDefaultPaket (List<Paket> pakets) throws Exception {
        if (pakets.size() == 0) {
            long time = new Date().getTime();
            Paket paket = new Paket();
            paket.setPaketTitle("Kelimelerim");
            paket.setPaketType("user");
            paket.setUnitCount(1);
            paket.setPaketId(time);
            List<Paket> defaultPakets = new ArrayList<>();
            defaultPakets.add(paket);
            // fromCallable emits the list once, so the zip yields exactly one list when
            // insertPaket emits its id. If the insert fails, the list is skipped and the error
            // reaches logError.
            return Observable.fromCallable(()->defaultPakets)
                    .zipWith(getDataManager().insertPaket(paket), (list, id) -> list);
        } else {
            return Observable.just(pakets);
        }
    }

    private void showUnits (List<Unit> units) throws Exception {
        getView().showUnits(units);

    }

    private static void logUnitsError (Throwable err) throws  Exception {
        Timber.i("HATA: " + err.getLocalizedMessage());
    }

    /**
     * Same pattern as ensureDefaultPaket: an empty list becomes one unlocked unit with id 1, zero
     * words and the requested paketId, emitted after insertUnit returns its id.
     */
    private ObservableSource<List<Unit>> ensureDefaultUnit (long paketId, List<Unit> units) throws Exception {
        if (units.size()==0) {
            Unit unit = new Unit();
            unit.setPaketId(paketId);
            unit.setLocked(false);
            unit.setTotalWordCount(0);
            unit.setUnitId(1);
            unit.setUnitTitle("Ünite 1");
            List<Unit> unitList = new ArrayList<>();
            unitList.add(unit);
            return Observable.fromCallable(()->unitList).zipWith(getDataManager().insertUnit(unit), (list, id)->list);
        } else {
            return Observable.just(units);
        }
    }

    private void showWords (List<Word> words) throws Exception {
        getView().showWords(words);
    }

    private void onLoadWordsError (Throwable throwable) throws Exception {
        getView().showMessage("Bir hata meydana geldi.");
        Timber.e(throwable);
    }

    /**
     * Used as the error handler of loadWordsByText; shows a generic message and logs the
     * throwable.
     */
    private void onSaveError (Throwable throwable) throws Exception {
        getView().showMessage("Bir hata meydana geldi.");
        Timber.e(throwable);
    }

    /**
     * Sets the paket title on the given Word object itself. Because the word side emits once, only
     * the first title is used, and a title lookup that completes without a value drops the word
     * from the results.
     */
    private Observable<Word> loadWordWithPaketTitle (Word word) throws Exception {
        return Observable.fromCallable(()->word)
                .zipWith(getDataManager().getPaketTitle(word.getPaketId()).subscribeOn(Schedulers.io()), (w, paketTitle)-> {
                    w.setPaketTitle(paketTitle);
                    return w;
                });
    }

    private void showSearchResults (List<Word> words) throws Exception {
        getView().showSearchResults(words);

    }
}
