/*
 * Provider that assembles a SettingsPresenter from three injected providers: the settings model,
 * the scheduler provider and a composite disposable. Each get() call resolves all three again and
 * returns a new presenter, so presenters share state only when the providers themselves return
 * shared objects.
 */
package ui.settings;

import scheduling.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SettingsPresenterFactory<V, I extends SettingsModelContract> implements Provider<SettingsPresenter<V, I>> {

    /**
     * Supplies the model type I, which must implement SettingsModelContract.
     */
    private final Provider<I> settingsModelProvider;
    private final Provider<SchedulerProvider> schedulerProviderField;
    private final Provider<CompositeDisposable> disposableManagerProvider;

    public SettingsPresenterFactory(Provider<I> settingsModelProvider,
                                    Provider<SchedulerProvider> schedulerProviderField,
                                    Provider<CompositeDisposable> disposableManagerProvider) {
        this.settingsModelProvider = settingsModelProvider;
        this.schedulerProviderField = schedulerProviderField;
        this.disposableManagerProvider = disposableManagerProvider;
    }

    @Override
    public SettingsPresenter<V, I> get() {
        // Arguments are resolved in constructor order: model, scheduler provider, disposable
        // container.
        return new SettingsPresenter<>(settingsModelProvider.get(),
                schedulerProviderField.get(),
                disposableManagerProvider.get());
    }

    /**
     * Static equivalent of the constructor that lets the type parameters be inferred at the call
     * site.
     */
    public static <V, I extends SettingsModelContract> SettingsPresenterFactory<V, I> create(Provider<I> settingsModelProvider,
                                                                                             Provider<SchedulerProvider> schedulerProviderField,
                                                                                             Provider<CompositeDisposable> disposableManagerProvider) {
        return new SettingsPresenterFactory<>(
                settingsModelProvider,
                schedulerProviderField,
                disposableManagerProvider);
    }
}
