/*
 * Supplies AppPreferences by passing the AppPreferencesHelper from providerProvider to
 * AppModule.providePreferencesHelper and rejecting a null result. The factory keeps just the
 * module and the upstream provider, and each get() runs both again.
 */
package com.valvidor.vocabbuilder.injection.module;

import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesHelperFactory implements Provider<AppPreferences> {
  private final AppModule module;

  private final Provider<AppPreferencesHelper> providerProvider;

  public PreferencesHelperFactory(
      AppModule module, Provider<AppPreferencesHelper> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AppPreferences get() {
    // Throws NullPointerException with this message when providePreferencesHelper returns null,
    // rather than letting null reach an injection site.
    return Preconditions.checkNotNull(
        module.providePreferencesHelper(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PreferencesHelperFactory create(
      AppModule module, Provider<AppPreferencesHelper> providerProvider) {
    return new PreferencesHelperFactory(module, providerProvider);
  }
}
