/*
 * Supplies TtsPresenter instances for injection. create only stores the interactor, scheduler and
 * disposable providers, and get() reads each of them once to construct the presenter.
 */
package tts;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import scheduling.SchedulerProvider;

/**
 * Builds a new TtsPresenter on every get(); sharing is left to the caller's provider.
 */
public final class TtsPresenterFactory implements Provider<TtsPresenter<TtsMvpView, TtsMvpInteractor>> {
    private final Provider<TtsMvpInteractor> interactorProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> disposableProvider;

    /**
     * Private, so instances are made only through create.
     */
    private TtsPresenterFactory(Provider<TtsMvpInteractor> interactorProvider,
                                Provider<SchedulerProvider> schedulerProvider,
                                Provider<CompositeDisposable> disposableProvider) {
        this.interactorProvider = interactorProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    public static TtsPresenterFactory create(Provider<TtsMvpInteractor> interactorProvider,
                                             Provider<SchedulerProvider> schedulerProvider,
                                             Provider<CompositeDisposable> disposableProvider) {
        return new TtsPresenterFactory(interactorProvider, schedulerProvider, disposableProvider);
    }

    @Override
    public TtsPresenter<TtsMvpView, TtsMvpInteractor> get() {
        // The providers are read at call time rather than in create, so each presenter gets
        // whatever they hand out when get() runs.
        return new TtsPresenter<>(interactorProvider.get(), schedulerProvider.get(), disposableProvider.get());
    }
}
