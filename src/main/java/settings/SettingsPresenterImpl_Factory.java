package settings;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Provider;

/**
 * Builds a new SettingsPresenterImpl on every get().
 */
public final class SettingsPresenterImpl_Factory<V, I extends SettingsView> implements Provider<SettingsPresenterImpl<V, I>> {
    private final Provider<I> interactorProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> disposableProvider;

    public SettingsPresenterImpl_Factory(Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    @Override
    public SettingsPresenterImpl<V, I> get() {
        // Each call pulls a value from all three providers; whether these are new objects or
        // shared ones is decided by the providers, not here.
        return new SettingsPresenterImpl<V, I>(interactorProvider.get(), schedulerProvider.get(), disposableProvider.get());
    }

    /**
     * Static generic helper that lets the type arguments be inferred at the call site.
     */
    public static <V, I extends SettingsView> SettingsPresenterImpl_Factory<V, I> create(Provider<I> interactorProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
        return new SettingsPresenterImpl_Factory<V, I>(interactorProvider, schedulerProvider, disposableProvider);
    }
}
