/*
 * Deletes a word and then resyncs the word's package. deleteWord calls saveWord on the IO
 * scheduler; on success syncPaket reloads the package, marks it unsynced, asks the data source to
 * count its units and notifies the view. Each subscription is added to the injected
 * CompositeDisposable.
 */
package app.words;

import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import scheduling.SchedulerProvider;
import app.rx.StreamTransformer;
import io.reactivex.schedulers.Schedulers;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import io.reactivex.ObservableSource;

import javax.inject.Inject;

public class PaketPresenter<V extends PaketView, I extends WordDataSource>
        extends BasePresenter<V, I>
        implements WordView<V, I> {

    @Inject
    PaketPresenter(I dataManager,
                   SchedulerProvider schedulerProvider,
                   CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    private void syncPaket(long paketId) {

        // Loading, the transformer, the flag change and the unit count all run on io; only the
        // final callbacks switch to the main thread because they touch the view.
        getCompositeDisposable().add(
                getDataManager()
                        .getPaket(paketId)
                        .subscribeOn(Schedulers.io())
                        .compose(new StreamTransformer<>())
                        .observeOn(Schedulers.io())
                        .map(PaketPresenter::markUnsynced)
                        .flatMap(this::pushPaket)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onSyncComplete, this::onSyncError));

    }

    /**
     * Changes and returns the same instance, so the next step receives the flagged package.
     */
    private static Paket markUnsynced(Paket paket) throws Exception {
        paket.setUserPaketSynced(false);
        return paket;
    }

    private ObservableSource<Integer> pushPaket(Paket paket) throws Exception {
      return  getDataManager().countPaketUnits(paket);
    }

    /**
     * The emitted count is ignored; each emission reports success to the view.
     */
    private void onSyncComplete(Integer integer) throws Exception {
        getView().onSyncSuccess();
    }

    /**
     * Errors anywhere in the sync chain show a fixed message to the user and log the throwable's
     * message.
     */
    private void onSyncError(Throwable throwable) throws Exception {
        getView().showMessage("Hata meydana geldi.");
        Timber.d(throwable.getMessage());
    }

    @Override
    public void deleteWord(Word word) {
        getCompositeDisposable().add(getDataManager()
                .saveWord(word)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> onWordDeleted(word, integer),
                        PaketPresenter::logError));
    }

    private static void logError(Throwable throwable) throws Exception {
        Timber.d("HATA: " + throwable.getLocalizedMessage());
    }

    /**
     * The saveWord result is ignored; only the word's package id decides what gets resynced.
     */
    private void onWordDeleted(Word word, Integer integer) throws Exception {
        syncPaket(word.getPaketId());
    }
}
