/*
 * Builds SocialRepository instances by hand from a preferences provider and an API service
 * provider. Each get call resolves both providers and calls the package-private constructor, which
 * this factory reaches because it shares the package.
 */
package app.social;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class SocialRepositoryFactory implements Provider<SocialRepository> {
    private final Provider<AppPreferences> prefsProvider;

  private final Provider<ApiService> networkProvider;

  public SocialRepositoryFactory(Provider<AppPreferences> prefsProvider,
      Provider<ApiService> networkProvider) {
    this.prefsProvider = prefsProvider;
    this.networkProvider = networkProvider;
  }

  public static SocialRepositoryFactory create(Provider<AppPreferences> prefsProvider,
      Provider<ApiService> networkProvider) {
    return new SocialRepositoryFactory(prefsProvider, networkProvider);
  }

  @Override
  public SocialRepository get() {
    return new SocialRepository(prefsProvider.get(), networkProvider.get());
  }
}
