package addpackage;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Provider;

/**
 * Builds a new AddPackagePresenter on every get().
 */
public final class AddPackagePresenterFactory<V extends AddPackageMvpView, I extends AddPackageMvpInteractor> implements Provider<AddPackagePresenter<V, I>> {
    private final Provider<I> interactorProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> disposableProvider;

    public AddPackagePresenterFactory(Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public AddPackagePresenter<V, I> get() {
        // Two presenters share a CompositeDisposable only if the disposable provider returns the
        // same instance twice. The presenter constructor is package-private, so this factory must
        // stay in addpackage.
        return new AddPackagePresenter<V, I>(interactorProvider.get(), schedulerProvider.get(), disposableProvider.get());
    }

    public static <V extends AddPackageMvpView, I extends AddPackageMvpInteractor> AddPackagePresenterFactory<V, I> create(Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        return new AddPackagePresenterFactory<V, I>(interactorProvider, schedulerProvider, disposableProvider);
    }
}
