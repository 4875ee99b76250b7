/*
 * Drives the word-entry screen with RxJava. Each action starts a stream from the data source or
 * its network helper, runs it on the IO scheduler, delivers results on the Android main thread and
 * adds the subscription to the base presenter's CompositeDisposable. Saving a word reports the
 * outcome through the view's message and dialog methods. When the store returns an empty list,
 * loading pakets or units first creates and saves a default record, so on success the view gets at
 * least one entry. Word details go to a callback passed in by the caller, not to the view.
 */
package app.word.entry;

import app.alarm.WordCallback;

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

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class WordEntryPresenterImpl<V extends WordEntryView, I extends WordDataSource>
        extends BasePresenter<V, I>
        implements WordEntryPresenter<V, I> {

    /**
     * Injected constructor that passes the data source, schedulers and disposable container to
     * BasePresenter, whose accessors the methods below use.
     */
    @Inject
    WordEntryPresenterImpl(I dataManager, SchedulerProvider schedulerProvider, CompositeDisposable disposableManager) {
        super(dataManager, schedulerProvider, disposableManager);
    }

    /**
     * Sends the current user's id and the word as request parameters. A success value goes to
     * callback.onSuccess, and any error reaches callback.onError as its localized message.
     */
    @Override
    public void fetchWordDetails(String word, WordCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", getUser().getUserId());
        params.put("word", word);

        getCompositeDisposable()
                .add(getDataManager()
                        .getNetworkHelper()
                        .getWordDetails(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(d -> {
                            // doOnSubscribe sits downstream of subscribeOn, so showLoading runs on
                            // the thread that called this method, before the request starts on the
                            // IO scheduler.
                            getView().showLoading();
                        })
                        .subscribe(callback::onSuccess,
                                throwable -> callback.onError(throwable.getLocalizedMessage())));
    }

    @Override
    public void saveWord(Word word) {
        // The id of the saved word arrives on the main thread, and both success and failure end in
        // a message on the view.
        getCompositeDisposable()
                .add(getDataManager()
                        .saveWord(word)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onWordSaved,
                                this::onWordSaveError));
    }

    /**
     * The emitted id is not used; the view shows a success message and then closes the dialog.
     */
    private void onWordSaved(Long wordId) throws Exception{
        getView().showMessage("Kelime kaydedildi");
        getView().closeDialog();
    }

    /**
     * Shows a failure message and logs the error through Timber, and unlike the success path it
     * leaves the dialog open.
     */
    private void onWordSaveError(Throwable throwable) throws Exception{
        getView().showMessage("Kelime kaydedilemedi. Hata meydana geldi.");
        Timber.e(throwable.getMessage());
    }

    /**
     * Loads the user's pakets and replaces an empty result with a newly saved default paket before
     * anything reaches the view.
     */
    @Override
    public void loadPakets() {
        getCompositeDisposable()
                .add(getDataManager()
                        .loadPakets()
                        .flatMap(pakets -> {
                                // Without any paket, a default user paket is created and saved
                                if (pakets.size() == 0) {
                                    // The default paket's id is the current time in epoch
                                    // milliseconds.
                                    final long currentTime = new Date().getTime();
                                    final Paket paket = new Paket();
                                    paket.setPaketTitle("Kelimelerim");
                                    paket.setPaketType("user");
                                    // A unit count of 1 matches the single unit that loadUnits
                                    // creates for a paket that has none.
                                    paket.setUnitCount(1);
                                    paket.setPaketId(currentTime);
                                    final List<Paket> pakets1 = new ArrayList<Paket>();
                                    pakets1.add(paket);
                                    // zipWith waits for savePaket to emit its id and then passes
                                    // on the one-element list, so the view only sees the default
                                    // paket after the insert has emitted. An insert error fails
                                    // the stream and is only logged.
                                    return Observable
                                            .fromCallable(() -> {
                                                        return pakets1;
                                                    })
                                            .zipWith(getDataManager().savePaket(paket),
                                                    (savedPakets, aLong) -> savedPakets);
                                }
                                // A list that is not empty passes through unchanged.
                                return Observable.just(pakets);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showPakets,
                                throwable -> {
                                    // Errors are only logged and the view is not told, so it keeps
                                    // whatever it was showing.
                                    Timber.e("HATA: " + throwable.getLocalizedMessage());
                                }));
    }

    /**
     * Runs on the main thread because of the observeOn above, so the view can be updated directly.
     */
    private void showPakets(List<Paket> pakets) throws Exception{
        getView().showPakets(pakets);
    }

    /**
     * Follows the same pattern as loadPakets for a single paket: an empty unit list is replaced by
     * a saved first unit.
     */
    @Override
    public void loadUnits(final long paketId) {
        getCompositeDisposable()
                .add(getDataManager()
                        .loadUnits(paketId)
                        .flatMap(units -> {
                                // Without any unit, a first unlocked unit is created and saved
                                if (units.size() == 0) {
                                    final Unit unit = new Unit();
                                    unit.setPaketId(paketId);
                                    unit.setLocked(false);
                                    unit.setTotalWordCount(0);
                                    // The id 1 and the title are fixed, so each time this runs for
                                    // a paket with no units it creates unit 1, unlocked and with a
                                    // word count of zero.
                                    unit.setUnitId(1);
                                    unit.setUnitTitle("Ünite 1");
                                    final List<Unit> units1 = new ArrayList<>();
                                    units1.add(unit);
                                    // As with pakets, the list is emitted only after saveUnit has
                                    // emitted.
                                    return Observable
                                            .fromCallable(() -> {
                                                        return units1;
                                                    })
                                            .zipWith(getDataManager().saveUnit(unit),
                                                    (savedUnits, aLong) -> savedUnits);

                                }
                                return Observable.just(units);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showUnits,
                                throwable -> {
                                    Timber.e("HATA: " + throwable.getLocalizedMessage());
                                }));
    }

    /**
     * Also called on the main thread, so the view can be updated directly.
     */
    private void showUnits(List<Unit> units) throws Exception{
        getView().showUnits(units);
    }
}
