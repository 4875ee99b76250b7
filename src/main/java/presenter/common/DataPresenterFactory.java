/*
 * Provider that creates a new DataPresenter on every get() call. It stores the two providers
 * unchanged and asks each of them for a value only inside get(), never at construction.
 */
package presenter.common;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class DataPresenterFactory
    implements Provider<DataPresenter> {
  private final Provider<AppPreferences> prefs;

  private final Provider<ApiService> network;

  public DataPresenterFactory(Provider<AppPreferences> prefs, Provider<ApiService> network) {
    this.prefs = prefs;
    this.network = network;
  }

  @Override
  public DataPresenter get() {
    // Nothing is cached, so two calls give two distinct presenters.
    return new DataPresenter(prefs.get(), network.get());
  }

  public static DataPresenterFactory create(Provider<AppPreferences> prefs,
      Provider<ApiService> network) {
    return new DataPresenterFactory(prefs, network);
  }
}
