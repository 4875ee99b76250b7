/*
 * Presenter for one Paket screen that runs repository Observables on RxJava schedulers and
 * delivers their results to the attached PaketView. Every subscription is added to the base
 * class's CompositeDisposable, so all of them can be disposed together. Loading zips the paket
 * with its units, logs the title and hands the result to the view on the main thread. Delete and
 * update calls only log their outcome. The picture download instead uses a callback, and on
 * success it marks the paket, saves it and asks the view to reload.
 */
package app.paket.presenter;

import app.alarm.ActionCallback;
import app.alarm.FetchDefaults;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;
import scheduling.SchedulerProvider;
import io.reactivex.schedulers.Schedulers;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

public class PaketPresenterImpl<V extends PaketView, I extends PaketRepository> extends BasePresenter<V, I> implements PaketPresenter<V, I> {

    @Inject
    PaketPresenterImpl(I model, SchedulerProvider provider, CompositeDisposable disposableManager) {
        super(model, provider, disposableManager);
    }

    @Override
public void loadPaketDetails(long paketId, FetchDefaults.ActionType actionType) {
    Timber.i("paketId: " + paketId + " / " + actionType.toString());
    // zipWith pairs the n-th paket emission with the n-th unit list, so each screen update waits
    // for both sources. An error from either source goes to notifyLoadError.
    getCompositeDisposable().add(((PaketRepository) getDataManager()).getPaket(paketId)
            .subscribeOn(Schedulers.io())
            // Paket ile Liste'yi birleştiriyoruz.
            .zipWith(((PaketRepository) getDataManager()).getUnitsWithStats(paketId).subscribeOn(Schedulers.io()),
                    (paket, units) -> attachUnits(paket, units)
            )

            .doOnNext(paket -> logPaketTitle(paket))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(paket -> notifyPaketLoaded(actionType, paket),
                    throwable -> notifyLoadError(throwable)));
}

    @Override
    public void downloadPictures(final Paket paket) {
        // The archive is requested only when the view reports its progress indicator as showing;
        // otherwise the view just gets a message and nothing is downloaded.
        if (getView().isProgressShowing()) {
            ((PaketRepository) getDataManager()).downloadPictureArchive(paket, new ActionCallback() {
                @Override
                public void onCancel() {
                    getView().showMessage("Görseller yüklenirken hata meydana geldi. Paketi silip yeniden yükleyin.");
                }

                @Override
                public void onSuccess() {
                    // The flag is set before updatePaket, so the saved paket records the finished
                    // download; RELOAD then asks the view to refresh.
                    paket.setPictureDownloadCompleted(true);
                    getView().showMessage("Görseller yüklendi.");
                    updatePaket(paket);
                    getView().showAction(FetchDefaults.ActionType.RELOAD);
                }
            });
            return;
        }
        getView().showMessage("Bu işlem için internet bağlantısı gereklidir.");
    }

    private static void showError(Throwable throwable) throws Exception {
        Timber.i(throwable.getMessage());
    }

    private static void logUpdateError(Throwable throwable) throws Exception {
        Timber.i("Paket güncellenemedi.");
    }

    private static void logUpdateSuccess(Integer count) throws Exception {
        Timber.i("Paket güncellendi.");
    }

    /**
     * A state of -1 is logged as a failed update; any other value counts as success.
     */
    private static void onUpdateResult(Integer state) throws Exception {
        if (state == -1) {
            Timber.i("Paket güncellenemedi. -1 değeri dönüyor.");
        } else {
            Timber.i("Paket güncellendi.");
        }
    }

    private static void logPaketTitle(Paket paket) throws Exception {
        Timber.i(paket.getPaketTitle());
    }

    private void notifyPaketLoaded(FetchDefaults.ActionType action, Paket paket) throws Exception {
        ((PaketView) getView()).showPaket(paket, action);
    }

    private void notifyLoadError(Throwable throwable) throws Exception {
        Timber.i("ERROR: %s", throwable.getLocalizedMessage());
        ((PaketView) getView()).showMessage("Paket getirilemedi.");
    }

    private static void logUnitsDeleted(Integer count) throws Exception {
        Timber.i("Ünite silindi.");
    }

    private static void logDeleteError(Throwable throwable) throws Exception {
        Timber.i("#HATA: " + throwable.getMessage());
    }

    /**
 * Bu metot, Paket nesnesini dışarıdan gelen listeyle dolduruyor.
 */
private static com.valvidor.vocabbuilder.data.persistence.room.paket.Paket attachUnits(
        com.valvidor.vocabbuilder.data.persistence.room.paket.Paket paket,
        java.util.List units) throws Exception {

    // Gelen listeyi paketin setUnits metoduna veriyoruz
    paket.setUnits(units);

    // Güncellenmiş paketi geri döndürüyoruz
    return paket;
}

    @Override
    public void deleteUnits(List<Unit> units, long paketId) {
        // Every count the repository emits is logged on its own, and nothing is passed to the
        // view.
        getCompositeDisposable().add(((PaketRepository) getDataManager()).deleteUnits(units).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(count -> logUnitsDeleted(count), throwable -> logDeleteError(throwable)));
    }

    @Override
    public void updateCorrectCount(long paketId, int correctAnswer) {
        // The repository result goes to onUpdateResult, which treats -1 as a failure; errors are
        // only logged.
        getCompositeDisposable().add(((PaketRepository) getDataManager()).updateCorrectCount(paketId, correctAnswer).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(state -> onUpdateResult(state), throwable -> showError(throwable)));
    }

    @Override
    public void updatePaket(Paket paket) {
        // Saves the paket through countPaketUnits, which the repository maps to its DAO update;
        // success and failure are only logged.
        getCompositeDisposable().add(((PaketRepository) getDataManager()).countPaketUnits(paket).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(count -> logUpdateSuccess(count), throwable -> logUpdateError(throwable)));
    }

}
