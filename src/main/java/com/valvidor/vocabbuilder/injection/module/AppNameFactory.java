/*
 * Supplies the String returned by AppModule.providePreferencesName, checked for null on each call;
 * nothing is cached.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppNameFactory implements Provider<String> {
  private final AppModule module;

  public AppNameFactory(AppModule module) {
    this.module = module;
  }

  /**
   * A null name fails here with a NullPointerException rather than being handed to the caller.
   */
  @Override
  public String get() {
    return Preconditions.checkNotNull(module.providePreferencesName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppNameFactory create(AppModule module) {
    return new AppNameFactory(module);
  }
}
