/*
 * Provider that builds a new ConjugationInteractorImpl on each get(), pulling every constructor
 * dependency from its own Provider at that moment. The eight providers are stored once by the
 * constructor and read only in get(). Whether dependencies are shared between instances therefore
 * depends entirely on how those providers are scoped.
 */
package feature.conjugation;

import android.content.Context;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import app.raltarix.HardWordRepository;
import app.studytime2.StudyTimeUseCase;

import javax.inject.Provider;

public final class ConjugationInteractorImplFactory implements Provider<ConjugationInteractorImpl> {
  /**
   * Providers are held rather than values, so each dependency is resolved at get() time, not when
   * the factory is created.
   */
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<ApiService> networkProvider;

  private final Provider<WordRepository> wordDaoProvider;

  private final Provider<PaketRepository> packetDaoProvider;

  private final Provider<UnitRxRepository> unitDaoProvider;

  private final Provider<HardWordRepository> helperProvider;

  private final Provider<StudyTimeUseCase> configProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers as given with no null checks, so a null provider fails only when get()
   * calls it.
   */
  public ConjugationInteractorImplFactory(Provider<AppPreferences> prefsProvider, Provider<ApiService> networkProvider, Provider<WordRepository> wordDaoProvider, Provider<PaketRepository> packetDaoProvider, Provider<UnitRxRepository> unitDaoProvider, Provider<HardWordRepository> helperProvider, Provider<StudyTimeUseCase> configProvider, Provider<Context> contextProvider) {
    this.prefsProvider = prefsProvider;
    this.networkProvider = networkProvider;
    this.wordDaoProvider = wordDaoProvider;
    this.packetDaoProvider = packetDaoProvider;
    this.unitDaoProvider = unitDaoProvider;
    this.helperProvider = helperProvider;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static alternative to the constructor, taking the same arguments in the same order.
   */
  public static ConjugationInteractorImplFactory create(Provider<AppPreferences> prefsProvider, Provider<ApiService> networkProvider, Provider<WordRepository> wordDaoProvider, Provider<PaketRepository> packetDaoProvider, Provider<UnitRxRepository> unitDaoProvider, Provider<HardWordRepository> helperProvider, Provider<StudyTimeUseCase> configProvider, Provider<Context> contextProvider) {
    return new ConjugationInteractorImplFactory(prefsProvider, networkProvider, wordDaoProvider, packetDaoProvider, unitDaoProvider, helperProvider, configProvider, contextProvider);
  }

  @Override
  public ConjugationInteractorImpl get() {
    // packetDaoProvider supplies the PaketRepository, helperProvider the HardWordRepository and
    // configProvider the StudyTimeUseCase, matching the constructor's parameter order; every
    // provider is called once per get().
    return new ConjugationInteractorImpl(
            prefsProvider.get(),
            networkProvider.get(),
            wordDaoProvider.get(),
            packetDaoProvider.get(),
            unitDaoProvider.get(),
            helperProvider.get(),
            configProvider.get(),
            contextProvider.get());
  }
}
