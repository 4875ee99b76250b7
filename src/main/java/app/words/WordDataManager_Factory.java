/*
 * Provider that creates a new WordDataManager on every get call, resolving each of its seven
 * dependency providers at that moment and passing the results in constructor order. The
 * constructor and create only store the providers, so a dependency that cannot be built fails at
 * get time, not when the factory is made. Because each get asks every provider again, whether
 * instances are shared depends on those providers.
 */
package app.words;

import app.raltarix.HardWordRepository;
import app.studytime2.StudyTimeUseCase;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class WordDataManager_Factory implements Provider<WordDataManager> {
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<ApiService> networkProvider;

  private final Provider<WordRepository> wordDaoProvider;

  private final Provider<PaketRepository> paketDaoProvider;

  private final Provider<UnitRxRepository> unitDaoProvider;

  /**
   * Supplies the HardWordRepository argument.
   */
  private final Provider<HardWordRepository> serviceProvider;

  private final Provider<StudyTimeUseCase> helperProvider;

  public WordDataManager_Factory(Provider<AppPreferences> prefsProvider,
      Provider<ApiService> networkProvider, Provider<WordRepository> wordDaoProvider,
      Provider<PaketRepository> paketDaoProvider, Provider<UnitRxRepository> unitDaoProvider,
      Provider<HardWordRepository> serviceProvider, Provider<StudyTimeUseCase> helperProvider) {
    this.prefsProvider = prefsProvider;
    this.networkProvider = networkProvider;
    this.wordDaoProvider = wordDaoProvider;
    this.paketDaoProvider = paketDaoProvider;
    this.unitDaoProvider = unitDaoProvider;
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public WordDataManager get() {
    // Order must match WordDataManager's constructor: prefs, network, word, package, unit,
    // HardWordRepository, StudyTimeUseCase; swapping the package and unit providers would not
    // compile since their types differ.
    return new WordDataManager(prefsProvider.get(), networkProvider.get(), wordDaoProvider.get(), paketDaoProvider.get(), unitDaoProvider.get(), serviceProvider.get(), helperProvider.get());
  }

  public static WordDataManager_Factory create(Provider<AppPreferences> prefsProvider,
      Provider<ApiService> networkProvider, Provider<WordRepository> wordDaoProvider,
      Provider<PaketRepository> paketDaoProvider, Provider<UnitRxRepository> unitDaoProvider,
      Provider<HardWordRepository> serviceProvider, Provider<StudyTimeUseCase> helperProvider) {
    return new WordDataManager_Factory(prefsProvider, networkProvider, wordDaoProvider, paketDaoProvider, unitDaoProvider, serviceProvider, helperProvider);
  }
}
