/*
 * Supplies an ImageSearchDataSource by fetching an ImageSearchRepository and handing it to
 * ScreenModule, which returns that same repository object typed as the data source.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import app.word.image.ImageSearchDataSource;
import app.word.image.ImageSearchRepository;
import javax.inject.Provider;

public final class BindImageSearchDataSourceFactory implements Provider {
    private final ScreenModule module;

    private final Provider<ImageSearchRepository> provider;

    public BindImageSearchDataSourceFactory(ScreenModule module, Provider<ImageSearchRepository> provider) {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public ImageSearchDataSource get() {
        // Nothing is cached: each call asks the repository provider again. A null repository
        // passes through the module and fails this check with NullPointerException.
        return Preconditions.checkNotNull(
                module.provideImageSearchDataSource(provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BindImageSearchDataSourceFactory create(
            ScreenModule module, Provider<ImageSearchRepository> provider) {
        return new BindImageSearchDataSourceFactory(module, provider);
    }
}
