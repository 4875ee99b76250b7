/*
 * Supplies an Android Context by calling ActivityModule.provideContext on every get(), with no
 * inputs of its own, and throws NullPointerException if the module returns null.
 */
package com.valvidor.vocabbuilder.injection.module;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * A creation factory for context
 */
public final class ProvideContextFactory implements Provider {
    private final ActivityModule module;

    public ProvideContextFactory(ActivityModule module) {
        this.module = module;
    }

    public static ProvideContextFactory create(ActivityModule module) {
        return new ProvideContextFactory(module);
    }

    /**
     * No result is kept, so each call reaches the module again.
     */
    @Override
    public Context get() {
        return Preconditions.checkNotNull(
                module.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
