/*
 * Exposes the ProfilePresenter from its provider as the ProfileMvpPresenter interface by passing
 * it through ActivityModule.provideGrammarObservable, and fails fast on a null result. create is a
 * static shortcut for the constructor. Neither does any work, so the provider is first asked only
 * when get() runs.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.profile.ProfileHelper;
import app.profile.ProfileMvpPresenter;
import app.profile.ProfileMvpView;
import app.profile.ProfilePresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation factory for the profile presenter
 */
public final class ProvideDeckStoreFactory implements Provider {
    private final ActivityModule module;
    /**
     * Consulted once per get() call; this class keeps no reference to the presenter it returns.
     */
    private final Provider<ProfilePresenter<ProfileMvpView, ProfileHelper>> storeProvider;

    public ProvideDeckStoreFactory(ActivityModule module,
                                   Provider<ProfilePresenter<ProfileMvpView, ProfileHelper>> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static ProvideDeckStoreFactory create(ActivityModule module,
                                                 Provider<ProfilePresenter<ProfileMvpView, ProfileHelper>> storeProvider) {
        return new ProvideDeckStoreFactory(module, storeProvider);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException with the message below if
     * provideGrammarObservable returns null.
     */
    @Override
    public ProfileMvpPresenter<ProfileMvpView, ProfileHelper> get() {
        return Preconditions.checkNotNull(
                module.provideGrammarObservable(storeProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
