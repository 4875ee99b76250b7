/*
 * Returns the Context from AppModule.getContext, checked for null. This works either through an
 * instance's get() or through the static provideContext, which takes the module directly.
 */
package com.valvidor.vocabbuilder.injection.module;

import android.content.Context;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the Android context.
 */
public final class ContextFactory implements Provider<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same check as get() without building a factory; a null context throws
   * NullPointerException.
   */
  public static Context provideContext(AppModule instance) {
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }
}
