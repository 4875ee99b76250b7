/*
 * Exposes the SocialPresenter from its provider as a SocialMvpPresenter through
 * ActivityModule.provideAnalyticsObservable, and throws NullPointerException if that returns null.
 * Its SocialDataManager type argument matches what ProvideSettingsFactory supplies. create and the
 * constructor only store references, so neither the presenter nor the module is touched until
 * get() is called.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.social.SocialDataManager;
import app.social.SocialMvpPresenter;
import app.social.SocialMvpView;
import app.social.SocialPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation factory for the social presenter
 */
public final class ProvideProgressStoreFactory implements Provider {
    private final ActivityModule module;
    /**
     * Source of the concrete presenter. Its type arguments match those of the interface that get()
     * returns.
     */
    private final Provider<SocialPresenter<SocialMvpView, SocialDataManager>> observableProvider;

    public ProvideProgressStoreFactory(ActivityModule module,
                                       Provider<SocialPresenter<SocialMvpView, SocialDataManager>> observableProvider) {
        this.module = module;
        this.observableProvider = observableProvider;
    }

    public static ProvideProgressStoreFactory create(ActivityModule module,
                                                     Provider<SocialPresenter<SocialMvpView, SocialDataManager>> observableProvider) {
        return new ProvideProgressStoreFactory(module, observableProvider);
    }

    /**
     * Checks that the returned presenter is non-null before it reaches the requester.
     */
    @Override
    public SocialMvpPresenter<SocialMvpView, SocialDataManager> get() {
        return Preconditions.checkNotNull(
                module.provideAnalyticsObservable(observableProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
