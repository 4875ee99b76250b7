/*
 * Supplies a ProfileHelper by handing the ProfileManager from its provider to
 * ActivityModule.provideGrammarItem. ProfileHelper is also the second type argument of the
 * presenter that ProvideDeckStoreFactory exposes.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.profile.ProfileHelper;
import app.profile.ProfileManager;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation factory for the profile helper
 */
public final class ProvideLessonStoreFactory implements Provider {
    private final ActivityModule module;
    /**
     * Queried on every get(); the ProfileManager it returns goes straight to the module and is not
     * kept here.
     */
    private final Provider<ProfileManager> grammarManagerProvider;

    public ProvideLessonStoreFactory(ActivityModule module,
                                     Provider<ProfileManager> grammarManagerProvider) {
        this.module = module;
        this.grammarManagerProvider = grammarManagerProvider;
    }

    public static ProvideLessonStoreFactory create(ActivityModule module,
                                                   Provider<ProfileManager> grammarManagerProvider) {
        return new ProvideLessonStoreFactory(module, grammarManagerProvider);
    }

    /**
     * A null from provideGrammarItem becomes a NullPointerException carrying the message below.
     */
    @Override
    public ProfileHelper get() {
        return Preconditions.checkNotNull(
                module.provideGrammarItem(grammarManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
