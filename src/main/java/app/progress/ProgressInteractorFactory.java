/*
 * Builds a new ProgressInteractor on every get call from the preferences and API service the two
 * held providers supply.
 */
package app.progress;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class ProgressInteractorFactory implements Provider {
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<ApiService> networkProvider;

  public ProgressInteractorFactory(Provider<AppPreferences> prefsProvider,
      Provider<ApiService> networkProvider) {
    this.prefsProvider = prefsProvider;
    this.networkProvider = networkProvider;
  }

  public static ProgressInteractorFactory create(Provider<AppPreferences> prefsProvider,
      Provider<ApiService> networkProvider) {
    return new ProgressInteractorFactory(prefsProvider, networkProvider);
  }

  /**
   * The providers are asked on each call, not cached, so every interactor gets whatever they
   * return at that moment.
   */
  @Override public ProgressInteractor get() {
    return new ProgressInteractor(prefsProvider.get(), networkProvider.get());
  }
}
