/*
 * Provider that builds a new WordDataSourceImpl on each get call, pulling the context,
 * preferences, API service and the three repositories from six injected providers. create is a
 * static shortcut for the constructor, and the factory keeps no state beyond the providers.
 */
package wordlist.mvp;

import android.content.Context;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

/**
 * Holds providers, not values, so every get call reads instances from them at that moment; whether
 * those instances are shared depends on how each provider was built.
 */
public final class WordDataSourceFactory implements Provider<WordDataSourceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<WordRepository> wordDaoProvider;

  private final Provider<PaketRepository> paketDaoProvider;

  private final Provider<UnitRxRepository> unitDaoProvider;

  public WordDataSourceFactory(
      Provider<Context> contextProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<WordRepository> wordDaoProvider,
      Provider<PaketRepository> paketDaoProvider,
      Provider<UnitRxRepository> unitDaoProvider) {
    this.contextProvider = contextProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.wordDaoProvider = wordDaoProvider;
    this.paketDaoProvider = paketDaoProvider;
    this.unitDaoProvider = unitDaoProvider;
  }

  /**
   * Each call asks every provider once, in the constructor's parameter order, and returns a new
   * WordDataSourceImpl; nothing is cached between calls.
   */
  @Override
  public WordDataSourceImpl get() {
    return new WordDataSourceImpl(
        contextProvider.get(),
        appPreferencesProvider.get(),
        apiServiceProvider.get(),
        wordDaoProvider.get(),
        paketDaoProvider.get(),
        unitDaoProvider.get());
  }

  /**
   * Same as calling the constructor; the providers are stored as given, without null checks.
   */
  public static WordDataSourceFactory create(
      Provider<Context> contextProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<WordRepository> wordDaoProvider,
      Provider<PaketRepository> paketDaoProvider,
      Provider<UnitRxRepository> unitDaoProvider) {
    return new WordDataSourceFactory(
        contextProvider,
        appPreferencesProvider,
        apiServiceProvider,
        wordDaoProvider,
        paketDaoProvider,
        unitDaoProvider);
  }
}
