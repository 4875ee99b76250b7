/*
 * Generic provider for SourceSource, bounded to SourceKey views and SourceValue interactors; it
 * stores three providers and resolves each of them once per get().
 */
package source;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Provider;

/**
 * Builds a new SourceSource on every get().
 */
public final class SourceSource_Factory<V extends SourceKey, I extends SourceValue> implements Provider<SourceSource<V, I>> {
    private final Provider<I> interactorProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> disposableProvider;

    public SourceSource_Factory(Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public SourceSource<V, I> get() {
        // A new presenter on every call, so two results share a disposable container only if the
        // providers return the same one.
        return new SourceSource<V, I>(interactorProvider.get(), schedulerProvider.get(), disposableProvider.get());
    }

    public static <V extends SourceKey, I extends SourceValue> SourceSource_Factory<V, I> create(Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        return new SourceSource_Factory<V, I>(interactorProvider, schedulerProvider, disposableProvider);
    }
}
