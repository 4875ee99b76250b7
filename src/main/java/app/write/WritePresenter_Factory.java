/*
 * Provider that builds a WritePresenter from three providers: the interactor, the scheduler
 * provider and the CompositeDisposable. Each get() call resolves all three again and constructs a
 * separate presenter.
 */
package app.write;

import scheduling.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class WritePresenter_Factory<V extends WriteView, I extends WriteInteractor> implements Provider<WritePresenter<V, I>> {
    private final Provider<I> interactorProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public WritePresenter_Factory(
        Provider<I> interactorProvider,
        Provider<SchedulerProvider> schedulerProvider,
        Provider<CompositeDisposable> compositeDisposableProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public WritePresenter<V, I> get() {
        return new WritePresenter<>(interactorProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get());
    }

    public static <V extends WriteView, I extends WriteInteractor> WritePresenter_Factory<V, I> create(
        Provider<I> interactorProvider,
        Provider<SchedulerProvider> schedulerProvider,
        Provider<CompositeDisposable> compositeDisposableProvider) {
        return new WritePresenter_Factory<>(interactorProvider, schedulerProvider, compositeDisposableProvider);
    }
}
