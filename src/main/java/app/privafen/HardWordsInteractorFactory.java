/*
 * Builds HardWordsInteractor instances by hand from seven providers: create or the constructor
 * stores them, and each get pulls one value from every provider and passes them on in the
 * interactor constructor's order. Because the class implements the raw Provider type, callers see
 * get's HardWordsInteractor return type only through this class's own type.
 */
package app.privafen;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import app.raltarix.HardWordRepository;
import app.studytime2.StudyTimeUseCase;

import javax.inject.Provider;

public final class HardWordsInteractorFactory implements Provider {
  private final Provider<AppPreferences> prefs;

  private final Provider<ApiService> networkService;

  /**
   * wordDao supplies the WordRepository, paketDao the PaketRepository and unitDao the
   * UnitRxRepository.
   */
  private final Provider<WordRepository> wordDao;

  private final Provider<PaketRepository> paketDao;

  private final Provider<UnitRxRepository> unitDao;

  /**
   * userRepository supplies the HardWordRepository and dataSource the StudyTimeUseCase; they go in
   * as the interactor constructor's last two arguments.
   */
  private final Provider<HardWordRepository> userRepository;

  private final Provider<StudyTimeUseCase> dataSource;

  public HardWordsInteractorFactory(Provider<AppPreferences> prefs,
      Provider<ApiService> networkService,
      Provider<WordRepository> wordDao,
      Provider<PaketRepository> paketDao,
      Provider<UnitRxRepository> unitDao,
      Provider<HardWordRepository> userRepository,
      Provider<StudyTimeUseCase> dataSource) {
    this.prefs = prefs;
    this.networkService = networkService;
    this.wordDao = wordDao;
    this.paketDao = paketDao;
    this.unitDao = unitDao;
    this.userRepository = userRepository;
    this.dataSource = dataSource;
  }

  public static HardWordsInteractorFactory create(Provider<AppPreferences> prefs,
      Provider<ApiService> networkService, Provider<WordRepository> wordDao,
      Provider<PaketRepository> paketDao, Provider<UnitRxRepository> unitDao,
      Provider<HardWordRepository> userRepository, Provider<StudyTimeUseCase> dataSource) {
    return new HardWordsInteractorFactory(prefs, networkService, wordDao, paketDao, unitDao,
        userRepository, dataSource);
  }

  /**
   * Nothing is cached: every call yields a new interactor and asks each provider again, so any
   * unscoped dependency is new per call too.
   */
  @Override public HardWordsInteractor get() {
    return new HardWordsInteractor(prefs.get(), networkService.get(), wordDao.get(), paketDao.get(),
        unitDao.get(), userRepository.get(), dataSource.get());
  }
}
