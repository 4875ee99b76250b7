/*
 * Turns the MasteryPresenter from its provider into the MasteryPresenterContract the graph asks
 * for, via ActivityModule.provideSynonymObservable, and refuses a null result. Nothing is cached:
 * each get() asks the provider and the module again, so any sharing of the presenter depends on
 * them.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.mastery.MasteryDataSource;
import app.mastery.MasteryPresenterContract;
import app.mastery.MasteryPresenter;
import app.mastery.MasteryView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation factory for the mastery presenter
 */
public final class ProvideCardStoreFactory implements Provider {
    private final ActivityModule module;
    /**
     * Supplies the concrete presenter. Its MasteryView and MasteryDataSource type arguments match
     * those of the contract that get() returns.
     */
    private final Provider<MasteryPresenter<MasteryView, MasteryDataSource>> observableProvider;

    public ProvideCardStoreFactory(ActivityModule module,
                                   Provider<MasteryPresenter<MasteryView, MasteryDataSource>> observableProvider) {
        this.module = module;
        this.observableProvider = observableProvider;
    }

    public static ProvideCardStoreFactory create(ActivityModule module,
                                                 Provider<MasteryPresenter<MasteryView, MasteryDataSource>> observableProvider) {
        return new ProvideCardStoreFactory(module, observableProvider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException with the given message if the module
     * returns null.
     */
    @Override
    public MasteryPresenterContract<MasteryView, MasteryDataSource> get() {
        return Preconditions.checkNotNull(
                module.provideSynonymObservable(observableProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
