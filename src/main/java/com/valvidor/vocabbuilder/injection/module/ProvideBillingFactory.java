/*
 * Supplies a WordDataSource by passing the WordDataManager from its provider to
 * ActivityModule.provideCardItem, and throws NullPointerException if that returns null. The
 * constructor and create only store their arguments. All the work happens in get(), which asks the
 * provider again on every call.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.words.WordDataManager;
import app.words.WordDataSource;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation factory for datasource
 */
public final class ProvideBillingFactory implements Provider {
    private final ActivityModule module;
    private final Provider<WordDataManager> dataManagerProvider;

    public ProvideBillingFactory(ActivityModule module,
                                 Provider<WordDataManager> dataManagerProvider) {
        this.module = module;
        this.dataManagerProvider = dataManagerProvider;
    }

    public static ProvideBillingFactory create(ActivityModule module,
                                               Provider<WordDataManager> dataManagerProvider) {
        return new ProvideBillingFactory(module, dataManagerProvider);
    }

    /**
     * A null from provideCardItem becomes an immediate error here instead of being handed on to
     * the code that asked for a WordDataSource.
     */
    @Override
    public WordDataSource get() {
        return Preconditions.checkNotNull(
                module.provideCardItem(dataManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
