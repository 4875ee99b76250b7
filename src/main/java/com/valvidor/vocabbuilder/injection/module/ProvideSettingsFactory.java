/*
 * Supplies a SocialDataManager by passing the SocialRepository from its provider to
 * ActivityModule.provideAnalyticsItem. SocialDataManager is the second type argument of the
 * presenter that ProvideProgressStoreFactory exposes. Each get() repeats the provider and module
 * calls and throws NullPointerException if the module returns null.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.social.SocialDataManager;
import app.social.SocialRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation factory for the social data manager
 */
public final class ProvideSettingsFactory implements Provider {
    private final ActivityModule module;
    /**
     * Not asked until get() runs, and nothing it returns is kept.
     */
    private final Provider<SocialRepository> repositoryProvider;

    public ProvideSettingsFactory(ActivityModule module,
                                  Provider<SocialRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static ProvideSettingsFactory create(ActivityModule module,
                                                Provider<SocialRepository> repositoryProvider) {
        return new ProvideSettingsFactory(module, repositoryProvider);
    }

    @Override
    public SocialDataManager get() {
        return Preconditions.checkNotNull(
                module.provideAnalyticsItem(repositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
