/*
 * Exposes the PaketPresenterImpl from its provider as a PaketPresenter through
 * ActivityModule.provideLoaderObservable, and fails with NullPointerException on null. Its types
 * come from app.paket.mvp. ProvideRequestBuilderFactory uses the same-named PaketPresenter,
 * PaketPresenterImpl and PaketView from app.paket, so the two factories serve different types.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.paket.mvp.PaketDataSource;
import app.paket.mvp.PaketPresenter;
import app.paket.mvp.PaketPresenterImpl;
import app.paket.mvp.PaketView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation factory for the paket presenter
 */
public final class ProvideQuizStoreFactory implements Provider {
    private final ActivityModule module;
    /**
     * Asked for the concrete presenter each time get() runs; nothing is kept between calls.
     */
    private final Provider<PaketPresenterImpl<PaketView, PaketDataSource>> loaderProvider;

    public ProvideQuizStoreFactory(ActivityModule module,
                                   Provider<PaketPresenterImpl<PaketView, PaketDataSource>> loaderProvider) {
        this.module = module;
        this.loaderProvider = loaderProvider;
    }

    public static ProvideQuizStoreFactory create(ActivityModule module,
                                                 Provider<PaketPresenterImpl<PaketView, PaketDataSource>> loaderProvider) {
        return new ProvideQuizStoreFactory(module, loaderProvider);
    }

    @Override
    public PaketPresenter<PaketView, PaketDataSource> get() {
        return Preconditions.checkNotNull(
                module.provideLoaderObservable(loaderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
