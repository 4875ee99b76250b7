/*
 * Supplies PaketListPresenterImpl instances for injection, typed by whatever view and content
 * source the caller picks. Both create and the public constructor only store the data source,
 * scheduler and disposable providers for get() to use.
 */
package welrilor;

import scheduling.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Creates a new presenter on each get(), reading every provider once per call.
 */
public final class PaketListPresenterImpl_Factory<V extends PaketListView, I extends ContentSource> implements Provider<PaketListPresenterImpl<V, I>> {
    private final Provider<I> dataSourceProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> disposableProvider;

    public PaketListPresenterImpl_Factory(Provider<I> dataSourceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    public static <V extends PaketListView, I extends ContentSource> PaketListPresenterImpl_Factory<V, I> create(Provider<I> dataSourceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        return new PaketListPresenterImpl_Factory<V, I>(dataSourceProvider, schedulerProvider, disposableProvider);
    }

    @Override
    public PaketListPresenterImpl<V, I> get() {
        // This compiles because the factory shares the presenter's package; the presenter's
        // constructor has no access modifier.
        return new PaketListPresenterImpl<V, I>(dataSourceProvider.get(), schedulerProvider.get(), disposableProvider.get());
    }
}
