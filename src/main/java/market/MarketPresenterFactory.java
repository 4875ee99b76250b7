/*
 * Provider for MarketPresenterImpl, whose package-private constructor can be reached here because
 * this class is in the same package. V only fixes the result type, since no provider supplies a
 * view.
 */
package market;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Provider;

/**
 * Builds a new MarketPresenterImpl on every get().
 */
public final class MarketPresenterFactory<V extends MarketView, I extends ProcessValue> implements Provider<MarketPresenterImpl<V, I>> {
    private final Provider<I> interactorProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> disposableProvider;

    public MarketPresenterFactory(Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public MarketPresenterImpl<V, I> get() {
        // The interactor, the scheduler provider and the disposable container are fetched anew for
        // each presenter. If the CompositeDisposable provider returns one shared instance, every
        // presenter's subscriptions go into that same container.
        return new MarketPresenterImpl<V, I>(interactorProvider.get(), schedulerProvider.get(), disposableProvider.get());
    }

    public static <V extends MarketView, I extends ProcessValue> MarketPresenterFactory<V, I> create(Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        return new MarketPresenterFactory<V, I>(interactorProvider, schedulerProvider, disposableProvider);
    }
}
