/*
 * Provider that builds a new PaketRepository on every get call. At that moment it pulls each of
 * the seven dependencies from its own Provider. Because it holds providers rather than instances,
 * the dependency bindings decide whether each get call sees shared or fresh dependencies.
 */
package app.ui.study;

import app.raltarix.HardWordRepository;
import app.studytime2.StudyTimeUseCase;
import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class PaketRepositoryFactory implements Provider<PaketRepository> {
  private final Provider<AppPreferences> prefs;
  private final Provider<ApiService> network;
  private final Provider<WordRepository> wordDao;
  private final Provider<com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository> paketDao;
  private final Provider<UnitRxRepository> unitDao;
  private final Provider<HardWordRepository> wordRemote;
  private final Provider<StudyTimeUseCase> apiService;

  /**
   * Only stores the providers; none is resolved until get is called.
   */
  public PaketRepositoryFactory(Provider<AppPreferences> prefs, Provider<ApiService> network,
      Provider<WordRepository> wordDao,
      Provider<com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository> paketDao,
      Provider<UnitRxRepository> unitDao, Provider<HardWordRepository> wordRemote,
      Provider<StudyTimeUseCase> apiService) {
    this.prefs = prefs;
    this.network = network;
    this.wordDao = wordDao;
    this.paketDao = paketDao;
    this.unitDao = unitDao;
    this.wordRemote = wordRemote;
    this.apiService = apiService;
  }

  /**
   * Static form of the constructor, with the same argument order.
   */
  public static PaketRepositoryFactory create(Provider<AppPreferences> prefs,
      Provider<ApiService> network, Provider<WordRepository> wordDao,
      Provider<com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository> paketDao,
      Provider<UnitRxRepository> unitDao, Provider<HardWordRepository> wordRemote,
      Provider<StudyTimeUseCase> apiService) {
    return new PaketRepositoryFactory(prefs, network, wordDao, paketDao, unitDao, wordRemote, apiService);
  }

  @Override
  public PaketRepository get() {
    // Arguments follow the PaketRepository constructor order, with the paket provider before the
    // unit provider; swapping them would not compile because the types differ.
    return new PaketRepository(prefs.get(), network.get(), wordDao.get(), paketDao.get(), unitDao.get(), wordRemote.get(), apiService.get());
  }
}
