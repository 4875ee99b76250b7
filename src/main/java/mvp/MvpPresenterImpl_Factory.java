package mvp;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Provider;

/**
 * Builds a new MvpPresenterImpl on every get().
 */
public final class MvpPresenterImpl_Factory<V extends MvpView, I extends MvpInteractor> implements Provider<MvpPresenterImpl<V, I>> {
    private final Provider<I> interactorProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> disposableProvider;

    public MvpPresenterImpl_Factory(Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public MvpPresenterImpl<V, I> get() {
        // Values are pulled from the providers on every call, so whether two presenters share an
        // interactor or a CompositeDisposable depends on those providers, not on this class.
        return new MvpPresenterImpl<V, I>(interactorProvider.get(), schedulerProvider.get(), disposableProvider.get());
    }

    public static <V extends MvpView, I extends MvpInteractor> MvpPresenterImpl_Factory<V, I> create(Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        return new MvpPresenterImpl_Factory<V, I>(interactorProvider, schedulerProvider, disposableProvider);
    }
}
