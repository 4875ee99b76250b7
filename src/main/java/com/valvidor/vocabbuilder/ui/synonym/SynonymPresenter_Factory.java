/*
 * Builds SynonymPresenter instances for dependency injection from three providers. get creates a
 * new presenter on each call from the values the providers return at that moment, and create is a
 * static shortcut to the constructor.
 */
package com.valvidor.vocabbuilder.ui.synonym;

import scheduling.SchedulerProvider;
import mvp.SynonymModel;
import mvp.SynonymMvpView;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Provider that builds a SynonymPresenter. By type, the first provider supplies the data layer I,
 * the second the SchedulerProvider and the third the CompositeDisposable, in the constructor's
 * order.
 */
public final class SynonymPresenter_Factory<V extends SynonymMvpView, I extends SynonymModel>
        implements Provider<SynonymPresenter<V, I>> {
    /**
     * Kept in constructor order and passed to the presenter positionally, so each field's type,
     * not its name, tells which argument it fills.
     */
    private final Provider<I> viewProvider;
    private final Provider<SchedulerProvider> dataManagerProvider;
    private final Provider<CompositeDisposable> schedulerProvider;

    public SynonymPresenter_Factory(
            Provider<I> viewProvider,
            Provider<SchedulerProvider> dataManagerProvider,
            Provider<CompositeDisposable> schedulerProvider) {
        this.viewProvider = viewProvider;
        this.dataManagerProvider = dataManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public SynonymPresenter<V, I> get() {
        // Each call asks every provider once and returns a new presenter; nothing is cached here.
        return new SynonymPresenter<V, I>(viewProvider.get(), dataManagerProvider.get(), schedulerProvider.get());
    }

    public static <V extends SynonymMvpView, I extends SynonymModel> SynonymPresenter_Factory<V,
            I> create(
            Provider<I> viewProvider,
            Provider<SchedulerProvider> dataManagerProvider,
            Provider<CompositeDisposable> schedulerProvider) {
        return new SynonymPresenter_Factory<V, I>(
                viewProvider, dataManagerProvider, schedulerProvider);
    }
}
