/*
 * Drives the market screen. loadPakets fetches the package list and hands it to the view, or shows
 * a connection error. selectPaket opens a stored package at once, or downloads it behind a loading
 * dialog and then opens it. Both chains subscribe on io and observe on Android's main thread
 * through the static Schedulers and AndroidSchedulers rather than the injected SchedulerProvider,
 * and each subscription is added to the shared CompositeDisposable.
 */
package market;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import scheduling.SchedulerProvider;

import java.util.List;

import javax.inject.Inject;

public class MarketPresenterImpl<V extends MarketView, I extends ProcessValue> extends BasePresenter<V, I> implements MarketPresenter<V, I> {

    @Inject
    MarketPresenterImpl(I dataManager, SchedulerProvider schedulerProvider, CompositeDisposable disposableManager) {
        super(dataManager, schedulerProvider, disposableManager);
    }

    @Override
    public void loadPakets() {
        getView().showRefreshing();
        getCompositeDisposable().add(getDataManager().getMarketPakets()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showPakets, this::onLoadError));
    }

    private void showPakets(List<Paket> pakets) throws Exception {
        getView().showPakets(pakets);
    }

    private void onLoadError(Throwable throwable) throws Exception {
        // Only the localized message is logged; the view receives a generic connection error.
        Timber.i("HATA: " + throwable.getLocalizedMessage());
        getView().showConnectionError();
    }

    @Override
    public void selectPaket(Paket paket) {
        // This relies on the exist flag that getMarketPakets sets by comparing ids; any package
        // without that flag goes through downloadPaket.
        if (paket.isExist()) {
            getView().openPaketUnits(paket);
            return;
        }
        // showTitle opens the loading dialog and showProgress closes it.
        getView().showTitle("Paket indiriliyor. Lütfen bekleyin...");
        getCompositeDisposable().add(getDataManager().downloadPaket(paket)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPaketDownloaded, this::onDownloadError));
    }

    private void onPaketDownloaded(Paket paket) throws Exception {
        getView().showProgress();
        getView().openPaketUnits(paket);
    }

    /**
     * The loading dialog is closed before the message is shown, so it does not stay open after a
     * failed download.
     */
    private void onDownloadError(Throwable throwable) throws Exception {
        getView().showProgress();
        getView().showMessage("Paket indirilemedi. Hata meydana geldi.");
        Timber.i(throwable.getMessage());
    }
}
