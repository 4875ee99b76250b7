/*
 * Provider that builds a new RatingRepository on every get(), taking the preferences and network
 * helpers from the two wrapped providers at that moment rather than at construction.
 */
package app.rating;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class RatingRepositoryFactory
    implements Provider {
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<ApiService> networkProvider;

  public RatingRepositoryFactory(Provider<AppPreferences> prefsProvider,
      Provider<ApiService> networkProvider) {
    this.prefsProvider = prefsProvider;
    this.networkProvider = networkProvider;
  }

  public static RatingRepositoryFactory newInstance(Provider<AppPreferences> prefsProvider,
      Provider<ApiService> networkProvider) {
    return new RatingRepositoryFactory(prefsProvider, networkProvider);
  }

  @Override
  public RatingRepository get() {
    // Dependencies are resolved on each call, so whether repeated calls share helpers depends on
    // the wrapped providers.
    return new RatingRepository(prefsProvider.get(), networkProvider.get());
  }
}
