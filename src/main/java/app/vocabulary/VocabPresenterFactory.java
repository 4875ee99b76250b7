/*
 * Produces a new VocabPresenter on each get() by calling get() on the data-source, scheduler and
 * disposable providers and passing the results to the constructor. create only forwards its three
 * providers to the constructor, and the factory stores nothing besides them, so it never reuses a
 * presenter between calls.
 */
package app.vocabulary;

import scheduling.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class VocabPresenterFactory<V extends VocabViewContract, I extends VocabDataSource> implements Provider {
    private final Provider<I> modelProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> disposableProvider;

    public VocabPresenterFactory(Provider<I> modelProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        this.modelProvider = modelProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    public static <V extends VocabViewContract, I extends VocabDataSource> VocabPresenterFactory<V, I> create(Provider<I> modelProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        return new VocabPresenterFactory<>(modelProvider, schedulerProvider, disposableProvider);
    }

    @Override
    public VocabPresenter<V, I> get() {
        return new VocabPresenter<V, I>(modelProvider.get(), schedulerProvider.get(), disposableProvider.get());
    }
}
