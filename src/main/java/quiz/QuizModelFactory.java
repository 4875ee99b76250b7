/*
 * Builds QuizModelImpl instances from eight javax.inject providers, one for each constructor
 * dependency. The providers are captured once at construction. Each get() asks every provider for
 * a value and passes the results on in the constructor's parameter order, so a new model is made
 * on every call. Objects are shared between models only if a provider itself returns the same one.
 * create is a static shortcut to the constructor with the same argument order.
 */
package quiz;

import android.content.Context;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import app.raltarix.HardWordRepository;
import app.studytime2.StudyTimeUseCase;

import javax.inject.Provider;

public final class QuizModelFactory implements Provider {
  private final Provider<AppPreferences> prefsProvider;

  private final Provider<ApiService> networkProvider;

  private final Provider<WordRepository> wordRepositoryProvider;

  private final Provider<PaketRepository> packageRepositoryProvider;

  private final Provider<UnitRxRepository> unitRepositoryProvider;

  private final Provider<HardWordRepository> helperProvider;

  private final Provider<StudyTimeUseCase> settingsProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public QuizModelFactory(Provider<AppPreferences> prefsProvider,
      Provider<ApiService> networkProvider, Provider<WordRepository> wordRepositoryProvider,
      Provider<PaketRepository> packageRepositoryProvider, Provider<UnitRxRepository> unitRepositoryProvider,
      Provider<HardWordRepository> helperProvider, Provider<StudyTimeUseCase> settingsProvider,
      Provider<Context> contextProvider) {
    this.prefsProvider = prefsProvider;
    this.networkProvider = networkProvider;
    this.wordRepositoryProvider = wordRepositoryProvider;
    this.packageRepositoryProvider = packageRepositoryProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.helperProvider = helperProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public QuizModelImpl get() {
    // Providers are resolved left to right in argument order on every call. The call compiles
    // because this class shares a package with the package-private QuizModelImpl constructor.
    return new QuizModelImpl(prefsProvider.get(), networkProvider.get(), wordRepositoryProvider.get(), packageRepositoryProvider.get(), unitRepositoryProvider.get(), helperProvider.get(), settingsProvider.get(), contextProvider.get());
  }

  public static QuizModelFactory create(Provider<AppPreferences> prefsProvider,
      Provider<ApiService> networkProvider, Provider<WordRepository> wordRepositoryProvider,
      Provider<PaketRepository> packageRepositoryProvider,
      Provider<UnitRxRepository> unitRepositoryProvider,
      Provider<HardWordRepository> helperProvider, Provider<StudyTimeUseCase> settingsProvider,
      Provider<Context> contextProvider) {
    return new QuizModelFactory(prefsProvider, networkProvider, wordRepositoryProvider, packageRepositoryProvider, unitRepositoryProvider, helperProvider, settingsProvider, contextProvider);
  }
}
