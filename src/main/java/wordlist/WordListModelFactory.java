/*
 * Creates a WordListModelImpl on every get() from three providers, each asked again on every call.
 * create is a static shortcut with the same argument order.
 */
package wordlist;

import app.notifications.NotificationRepository;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class WordListModelFactory implements Provider {
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<ApiService> networkProvider;

  private final Provider<NotificationRepository> wordRepositoryProvider;

  public WordListModelFactory(Provider<AppPreferences> prefsProvider,
      Provider<ApiService> networkProvider,
      Provider<NotificationRepository> wordRepositoryProvider) {
    this.prefsProvider = prefsProvider;
    this.networkProvider = networkProvider;
    this.wordRepositoryProvider = wordRepositoryProvider;
  }

  @Override
  public WordListModelImpl get() {
    // Reaches the package-private WordListModelImpl constructor, which only same-package code like
    // this factory can call.
    return new WordListModelImpl(prefsProvider.get(), networkProvider.get(), wordRepositoryProvider.get());
  }

  public static WordListModelFactory create(Provider<AppPreferences> prefsProvider,
      Provider<ApiService> networkProvider,
      Provider<NotificationRepository> wordRepositoryProvider) {
    return new WordListModelFactory(prefsProvider, networkProvider, wordRepositoryProvider);
  }
}
