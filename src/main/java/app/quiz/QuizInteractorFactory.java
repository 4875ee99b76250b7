/*
 * Supplies QuizInteractorImpl instances from eight javax.inject Providers, one for each
 * constructor dependency. The constructor stores the providers untouched, and only get() reads
 * them, so every call resolves all eight again and returns a new interactor. The parameter order
 * is the same in the constructor, in create and in get: prefs, network, word, paket, unit,
 * HardWordRepository, StudyTimeUseCase, context. It must stay that way to match
 * QuizInteractorImpl.
 */
package app.quiz;

import android.content.Context;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import app.raltarix.HardWordRepository;
import app.studytime2.StudyTimeUseCase;

import javax.inject.Provider;

public final class QuizInteractorFactory implements Provider<QuizInteractorImpl> {
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<ApiService> networkProvider;

  private final Provider<WordRepository> wordDaoProvider;

  private final Provider<PaketRepository> paketDaoProvider;

  private final Provider<UnitRxRepository> unitDaoProvider;

  /**
   * Despite its generic name, this field supplies the HardWordRepository, and the next field
   * supplies the StudyTimeUseCase.
   */
  private final Provider<HardWordRepository> repositoryProvider;

  private final Provider<StudyTimeUseCase> settingsProvider;

  private final Provider<Context> contextProvider;

  public QuizInteractorFactory(
      Provider<AppPreferences> prefsProvider,
      Provider<ApiService> networkProvider,
      Provider<WordRepository> wordDaoProvider,
      Provider<PaketRepository> paketDaoProvider,
      Provider<UnitRxRepository> unitDaoProvider,
      Provider<HardWordRepository> repositoryProvider,
      Provider<StudyTimeUseCase> settingsProvider,
      Provider<Context> contextProvider) {
    this.prefsProvider = prefsProvider;
    this.networkProvider = networkProvider;
    this.wordDaoProvider = wordDaoProvider;
    this.paketDaoProvider = paketDaoProvider;
    this.unitDaoProvider = unitDaoProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static equivalent of the constructor that takes the same eight providers in the same order.
   */
  public static QuizInteractorFactory create(
      Provider<AppPreferences> prefsProvider,
      Provider<ApiService> networkProvider,
      Provider<WordRepository> wordDaoProvider,
      Provider<PaketRepository> paketDaoProvider,
      Provider<UnitRxRepository> unitDaoProvider,
      Provider<HardWordRepository> repositoryProvider,
      Provider<StudyTimeUseCase> settingsProvider,
      Provider<Context> contextProvider) {
    return new QuizInteractorFactory(
        prefsProvider,
        networkProvider,
        wordDaoProvider,
        paketDaoProvider,
        unitDaoProvider,
        repositoryProvider,
        settingsProvider,
        contextProvider);
  }

  /**
   * Context is passed last here, unlike in PaketInteractorFactory where it comes first, because
   * this call follows QuizInteractorImpl's own parameter order.
   */
  @Override
  public QuizInteractorImpl get() {
    return new QuizInteractorImpl(
        prefsProvider.get(),
        networkProvider.get(),
        wordDaoProvider.get(),
        paketDaoProvider.get(),
        unitDaoProvider.get(),
        repositoryProvider.get(),
        settingsProvider.get(),
        contextProvider.get());
  }
}
