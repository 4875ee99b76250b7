package welrilor;

import scheduling.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Creates a new presenter on each get(), reading every provider once per call.
 */
public final class WelriLorPresenterImpl_Factory<V extends WelriLorView, I extends ContentSource> implements Provider<WelriLorPresenterImpl<V, I>> {
    private final Provider<I> dataSourceProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> disposableProvider;

    public WelriLorPresenterImpl_Factory(Provider<I> dataSourceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    public static <V extends WelriLorView, I extends ContentSource> WelriLorPresenterImpl_Factory<V, I> create(Provider<I> dataSourceProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        return new WelriLorPresenterImpl_Factory<V, I>(dataSourceProvider, schedulerProvider, disposableProvider);
    }

    @Override
    public WelriLorPresenterImpl<V, I> get() {
        return new WelriLorPresenterImpl<V, I>(dataSourceProvider.get(), schedulerProvider.get(), disposableProvider.get());
    }
}
