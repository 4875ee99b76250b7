/*
 * Handles the add-package screen. It passes a new paket to the interactor's insert, runs the
 * insert on an IO thread and reports to the view on the main thread. The subscription is added to
 * the composite disposable from the base class, so a pending result is no longer delivered once
 * that container is disposed.
 */
package addpackage;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import scheduling.SchedulerProvider;

import javax.inject.Inject;

public class AddPackagePresenter<V extends AddPackageMvpView, I extends AddPackageMvpInteractor> extends BasePresenter<V, I> implements AddPackageMvpPresenter<V, I> {

    @Inject
    AddPackagePresenter(I dataManager, SchedulerProvider schedulerProvider, CompositeDisposable disposableManager) {
        super(dataManager, schedulerProvider, disposableManager);
    }

    /**
     * The view hears of the package only once its row is stored; a failed insert shows a message.
     */
    @Override
    public void createPackage(Paket paket) {
        getCompositeDisposable().add(getDataManager().insertPaket(paket)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> getView().onPackageCreated(paket), this::onCreateError));
    }

    /**
     * Runs on the main thread because of observeOn, so the view can be touched here. The user sees
     * a fixed message, and the exception text is logged at info level.
     */
    private void onCreateError(Throwable throwable) throws Exception {
        getView().showMessage("Paket oluşturulamadı. Hata meydana geldi.");
        Timber.i(throwable.getMessage());
    }
}
