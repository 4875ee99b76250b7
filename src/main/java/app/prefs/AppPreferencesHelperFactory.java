/*
 * Builds an AppPreferencesHelper whenever one is asked for, from a context provider and a
 * preferences-name provider.
 */
package app.prefs;

import android.content.Context;

import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;

import javax.inject.Provider;

/**
 * Builds an AppPreferencesHelper from the application context and the preferences file name.
 */
public final class AppPreferencesHelperFactory implements Provider<AppPreferencesHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<String> sharedPreferenceNameProvider;

  public AppPreferencesHelperFactory(
      Provider<Context> contextProvider, Provider<String> sharedPreferenceNameProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferenceNameProvider = sharedPreferenceNameProvider;
  }

  @Override
  public AppPreferencesHelper get() {
    // Each call makes a new helper and reads both providers at that moment; nothing is cached
    // here, so whether a single helper is shared depends on scoping applied outside this class.
    return new AppPreferencesHelper(contextProvider.get(), sharedPreferenceNameProvider.get());
  }

  public static AppPreferencesHelperFactory create(
      Provider<Context> contextProvider, Provider<String> sharedPreferenceNameProvider) {
    return new AppPreferencesHelperFactory(contextProvider, sharedPreferenceNameProvider);
  }
}
