/*
 * Provider that creates a new ResetPasswordBasePresenter on each get() call. It reads both the
 * preferences provider and the API service provider at call time rather than at construction.
 */
package resetpassword;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class ResetPasswordBasePresenterFactory
    implements Provider<ResetPasswordBasePresenter> {
  private final Provider<AppPreferences> prefs;

  private final Provider<ApiService> network;

  public ResetPasswordBasePresenterFactory(Provider<AppPreferences> prefs,
      Provider<ApiService> network) {
    this.prefs = prefs;
    this.network = network;
  }

  @Override
  public ResetPasswordBasePresenter get() {
    // The order must match the constructor: preferences first, then the API service.
    return new ResetPasswordBasePresenter(prefs.get(), network.get());
  }

  public static ResetPasswordBasePresenterFactory create(Provider<AppPreferences> prefs,
      Provider<ApiService> network) {
    return new ResetPasswordBasePresenterFactory(prefs, network);
  }
}
