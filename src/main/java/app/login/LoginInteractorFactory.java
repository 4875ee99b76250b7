/*
 * Builds a new LoginInteractor on every get call from the preferences and API service the two held
 * providers supply.
 */
package app.login;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class LoginInteractorFactory implements Provider {
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<ApiService> networkProvider;

  public LoginInteractorFactory(Provider<AppPreferences> prefsProvider,
      Provider<ApiService> networkProvider) {
    this.prefsProvider = prefsProvider;
    this.networkProvider = networkProvider;
  }

  /**
   * Static shorthand for the constructor.
   */
  public static LoginInteractorFactory create(Provider<AppPreferences> prefsProvider,
      Provider<ApiService> networkProvider) {
    return new LoginInteractorFactory(prefsProvider, networkProvider);
  }

  /**
   * The providers are asked at call time, not at construction, so each interactor gets whatever
   * they return at that moment.
   */
  @Override public LoginInteractor get() {
    return new LoginInteractor(prefsProvider.get(), networkProvider.get());
  }
}
