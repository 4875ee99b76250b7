/*
 * Wraps AppModule.getApplication as a javax.inject Provider; each get() reads the module's
 * Application and throws NullPointerException with the given message if it is null.
 */
package com.valvidor.vocabbuilder.injection.module;

import android.app.Application;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationProvider implements Provider<Application> {
  private final AppModule module;

  public ApplicationProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNull(
        module.getApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationProvider create(AppModule module) {
    return new ApplicationProvider(module);
  }
}
