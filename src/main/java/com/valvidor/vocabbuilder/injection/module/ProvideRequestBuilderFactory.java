/*
 * Exposes the PaketPresenterImpl from its provider as a PaketPresenter via
 * NavigationModule.bindNavigationLoader; it is the only factory here built on NavigationModule.
 * Its types come from app.paket and take a PaketInteractor, unlike the app.paket.mvp types in
 * ProvideQuizStoreFactory. A null result throws NullPointerException.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.paket.PaketPresenter;
import app.paket.PaketPresenterImpl;
import app.paket.PaketInteractor;
import app.paket.PaketView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation factory for the navigation presenter
 */
public final class ProvideRequestBuilderFactory implements Provider {
    private final NavigationModule module;
    /**
     * Supplies the concrete presenter and is asked again on every get().
     */
    private final Provider<PaketPresenterImpl<PaketView, PaketInteractor>> builderProvider;

    public ProvideRequestBuilderFactory(NavigationModule module,
                                        Provider<PaketPresenterImpl<PaketView, PaketInteractor>> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    public static ProvideRequestBuilderFactory create(NavigationModule module,
                                                      Provider<PaketPresenterImpl<PaketView, PaketInteractor>> builderProvider) {
        return new ProvideRequestBuilderFactory(module, builderProvider);
    }

    /**
     * Preconditions.checkNotNull rejects a null from bindNavigationLoader with the message below.
     */
    @Override
    public PaketPresenter<PaketView, PaketInteractor> get() {
        return Preconditions.checkNotNull(
                module.bindNavigationLoader(builderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
