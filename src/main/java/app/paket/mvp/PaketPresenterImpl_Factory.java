/*
 * Generic javax.inject Provider for PaketPresenterImpl that holds providers for the data source,
 * the scheduler provider and the CompositeDisposable; create is a static shortcut for the
 * constructor.
 */
package app.paket.mvp;

import scheduling.SchedulerProvider;

public final class PaketPresenterImpl_Factory<V extends PaketView, I extends PaketDataSource> implements javax.inject.Provider<PaketPresenterImpl<V, I>>
{
    private final javax.inject.Provider<I> dataSourceProvider;
    private final javax.inject.Provider<SchedulerProvider> schedulerProvider;
    /**
     * Supplies the CompositeDisposable that the presenter passes on to BasePresenter.
     */
    private final javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> errorHandlerProvider;

    public PaketPresenterImpl_Factory(
            javax.inject.Provider<I> dataSourceProvider,
            javax.inject.Provider<SchedulerProvider> schedulerProvider,
            javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> errorHandlerProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.schedulerProvider = schedulerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static <V extends PaketView, I extends PaketDataSource>
    PaketPresenterImpl_Factory<V, I> create(
            javax.inject.Provider<I> dataSourceProvider,
            javax.inject.Provider<SchedulerProvider> schedulerProvider,
            javax.inject.Provider<io.reactivex.disposables.CompositeDisposable> errorHandlerProvider) {
        return new PaketPresenterImpl_Factory<V, I>(dataSourceProvider, schedulerProvider, errorHandlerProvider);
    }

    @Override
    public PaketPresenterImpl<V, I> get() {
        // Builds a new presenter on each call, taking one instance from each provider at that
        // moment.
        return new PaketPresenterImpl<V, I>(dataSourceProvider.get(), schedulerProvider.get(), errorHandlerProvider.get());
    }
};
