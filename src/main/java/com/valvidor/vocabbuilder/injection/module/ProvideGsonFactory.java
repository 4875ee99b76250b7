/*
 * Supplies the Gson built by NetworkModule.provideGson, the same Gson type that
 * NetworkModule.provideRetrofit takes in ProvideRetrofitFactory. Each get() calls the module again
 * and throws NullPointerException on a null result.
 */
package com.valvidor.vocabbuilder.injection.module;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * A creation factory for gson
 */
public final class ProvideGsonFactory implements Provider {
    private final NetworkModule module;

    public ProvideGsonFactory(NetworkModule module) {
        this.module = module;
    }

    public static ProvideGsonFactory create(NetworkModule module) {
        return new ProvideGsonFactory(module);
    }

    @Override
    public Gson get() {
        return Preconditions.checkNotNull(
                module.provideGson(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
