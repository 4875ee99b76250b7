/*
 * Builds WordLookupPresenterImpl instances from three providers, fetching the model, scheduler
 * provider and disposable container afresh from them on each get() call.
 */
package app.lookup;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Provider;

public final class WordLookupPresenterImpl_Factory<V extends WordLookupView, I extends WordLookupModel>
        implements Provider<WordLookupPresenterImpl<V, I>> {
    /**
     * Held as providers so values are resolved at get() time, not at construction.
     */
    private final Provider<I> modelProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> disposableProvider;

    public WordLookupPresenterImpl_Factory(
            Provider<I> modelProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> disposableProvider) {
        this.modelProvider = modelProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public WordLookupPresenterImpl<V, I> get() {
        // No instance is cached: two get() calls give two presenters, each with whatever the
        // providers return at that moment.
        return new WordLookupPresenterImpl<>(modelProvider.get(), schedulerProvider.get(), disposableProvider.get());
    }

    public static <V extends WordLookupView, I extends WordLookupModel>
    WordLookupPresenterImpl_Factory<V, I> create(
            Provider<I> modelProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> disposableProvider) {

        // Static helper equivalent to calling the constructor with the same three providers.
        return new WordLookupPresenterImpl_Factory<>(modelProvider, schedulerProvider, disposableProvider);
    }
}
