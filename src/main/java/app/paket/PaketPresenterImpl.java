/*
 * Loads a paket through the interactor on the RxJava io scheduler and delivers it to the view on
 * the Android main thread. Each emission calls showPaket, and any error shows one fixed message
 * instead. The subscription is added to the composite disposable held by BasePresenter.
 */
package app.paket;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import scheduling.SchedulerProvider;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class PaketPresenterImpl <V extends PaketView, I extends PaketInteractor>
        extends BasePresenter<V, I> implements PaketPresenter<V, I> {

    @Inject
    PaketPresenterImpl(I interactor, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
        super(interactor, schedulerProvider,disposable);
    }


    private void onPaketLoaded(Paket paket) throws Exception {
        getView().showPaket(paket);
    }

    private void onPaketError(Throwable error) throws Exception {
        getView().showMessage("Paket getirilemedi.");
    }

    /**
     * Each call adds a new subscription, so calling it twice leaves two streams feeding the view.
     */
    @Override
    public void loadPaket(long paketId) {
        getCompositeDisposable()
                .add(getDataManager().loadPaket(paketId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(paket -> onPaketLoaded(paket), onError -> onPaketError(onError)));
    }




}
