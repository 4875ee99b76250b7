/*
 * Provider that assembles a QuizPresenterImpl on each get() call from eight injected providers,
 * one per constructor parameter. The providers are stored unchanged and queried only inside get().
 * Each call therefore asks every provider again and returns a new presenter. The static create
 * method is a plain alternative to the constructor.
 */
package quiz2;

import android.content.Context;

import app.raltarix.HardWordRepository;
import app.studytime2.StudyTimeUseCase;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class QuizPresenterImplFactory
    implements Provider<QuizPresenterImpl> {
  private final Provider<AppPreferences> prefs;

  private final Provider<ApiService> network;

  private final Provider<WordRepository> wordDao;

  private final Provider<PaketRepository> paketDao;

  private final Provider<UnitRxRepository> unitDao;

  /**
   * Supplies the HardWordRepository, passed sixth to the presenter constructor.
   */
  private final Provider<HardWordRepository> scoreStore;

  /**
   * Supplies the StudyTimeUseCase, passed seventh to the presenter constructor.
   */
  private final Provider<StudyTimeUseCase> quizConfig;

  private final Provider<Context> context;

  public QuizPresenterImplFactory(Provider<AppPreferences> prefs,
      Provider<ApiService> network, Provider<WordRepository> wordDao,
      Provider<PaketRepository> paketDao, Provider<UnitRxRepository> unitDao,
      Provider<HardWordRepository> scoreStore, Provider<StudyTimeUseCase> quizConfig,
      Provider<Context> context) {
    this.prefs = prefs;
    this.network = network;
    this.wordDao = wordDao;
    this.paketDao = paketDao;
    this.unitDao = unitDao;
    this.scoreStore = scoreStore;
    this.quizConfig = quizConfig;
    this.context = context;
  }

  @Override
  public QuizPresenterImpl get() {
    // Argument order must match QuizPresenterImpl's constructor: preferences, API service, then
    // the word, paket and unit repositories, then HardWordRepository, StudyTimeUseCase and
    // Context. Reordering the constructor's parameters means updating this call too.
    return new QuizPresenterImpl(prefs.get(), network.get(), wordDao.get(), paketDao.get(), unitDao.get(), scoreStore.get(), quizConfig.get(), context.get());
  }

  public static QuizPresenterImplFactory create(Provider<AppPreferences> prefs,
      Provider<ApiService> network, Provider<WordRepository> wordDao,
      Provider<PaketRepository> paketDao, Provider<UnitRxRepository> unitDao,
      Provider<HardWordRepository> scoreStore, Provider<StudyTimeUseCase> quizConfig,
      Provider<Context> context) {
    // Equivalent to calling the constructor directly with the same eight providers.
    return new QuizPresenterImplFactory(prefs, network, wordDao, paketDao, unitDao, scoreStore, quizConfig, context);
  }
}
