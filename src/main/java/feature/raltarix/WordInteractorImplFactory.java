/*
 * Provider that constructs a new WordInteractorImpl on each get(), resolving its six dependencies
 * from their providers at call time. It has no StudyTimeUseCase or Context provider, because
 * WordInteractorImpl takes neither.
 */
package feature.raltarix;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import app.raltarix.HardWordRepository;

import javax.inject.Provider;

public final class WordInteractorImplFactory implements Provider<WordInteractorImpl> {
  /**
   * Each field is a Provider rather than a value, so nothing is resolved until get() runs.
   */
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<ApiService> networkProvider;

  private final Provider<WordRepository> wordDaoProvider;

  private final Provider<PaketRepository> packetDaoProvider;

  private final Provider<UnitRxRepository> unitDaoProvider;

  private final Provider<HardWordRepository> helperProvider;



  /**
   * Stores the providers as given, with no null checks.
   */
  public WordInteractorImplFactory(Provider<AppPreferences> prefsProvider, Provider<ApiService> networkProvider, Provider<WordRepository> wordDaoProvider, Provider<PaketRepository> packetDaoProvider, Provider<UnitRxRepository> unitDaoProvider, Provider<HardWordRepository> helperProvider) {
    this.prefsProvider = prefsProvider;
    this.networkProvider = networkProvider;
    this.wordDaoProvider = wordDaoProvider;
    this.packetDaoProvider = packetDaoProvider;
    this.unitDaoProvider = unitDaoProvider;
    this.helperProvider = helperProvider;
  }

  /**
   * Static alternative to the constructor, with the same argument order.
   */
  public static WordInteractorImplFactory create(Provider<AppPreferences> prefsProvider, Provider<ApiService> networkProvider, Provider<WordRepository> wordDaoProvider, Provider<PaketRepository> packetDaoProvider, Provider<UnitRxRepository> unitDaoProvider, Provider<HardWordRepository> helperProvider) {
    return new WordInteractorImplFactory(prefsProvider, networkProvider, wordDaoProvider, packetDaoProvider, unitDaoProvider, helperProvider);
  }

  @Override
  public WordInteractorImpl get() {
    // Arguments follow WordInteractorImpl's parameter order: packetDaoProvider supplies the
    // PaketRepository and helperProvider the HardWordRepository. Each get() call invokes every
    // provider once.
    return new WordInteractorImpl(
            prefsProvider.get(),
            networkProvider.get(),
            wordDaoProvider.get(),
            packetDaoProvider.get(),
            unitDaoProvider.get(),
            helperProvider.get());
  }
}
