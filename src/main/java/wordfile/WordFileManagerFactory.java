/*
 * Provider that constructs a WordFileManager from eight injected providers. Each get() resolves
 * all of them afresh and returns a new manager, so any sharing of collaborators comes from the
 * providers themselves. create wraps the constructor for static use.
 */
package wordfile;

import android.content.Context;

import app.raltarix.HardWordRepository;
import app.studytime2.StudyTimeUseCase;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class WordFileManagerFactory implements Provider<WordFileManager> {
    private final Provider<Context> contextProvider;

    private final Provider<AppPreferences> prefsProvider;

    private final Provider<ApiService> networkProvider;

    private final Provider<WordRepository> wordDaoProvider;

    private final Provider<UnitRxRepository> unitDaoProvider;

    private final Provider<PaketRepository> paketDaoProvider;

    /**
     * Supplies the HardWordRepository argument. The manager's constructor calls it settings and
     * hands it to the base study repository.
     */
    private final Provider<HardWordRepository> appSettingsProvider;

    /**
     * Supplies the StudyTimeUseCase argument, named rx in the manager's constructor.
     */
    private final Provider<StudyTimeUseCase> rxProvider;

    public WordFileManagerFactory(Provider<Context> contextProvider, Provider<AppPreferences> prefsProvider, Provider<ApiService> networkProvider, Provider<WordRepository> wordDaoProvider, Provider<UnitRxRepository> unitDaoProvider, Provider<PaketRepository> paketDaoProvider, Provider<HardWordRepository> appSettingsProvider, Provider<StudyTimeUseCase> rxProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.networkProvider = networkProvider;
        this.wordDaoProvider = wordDaoProvider;
        this.unitDaoProvider = unitDaoProvider;
        this.paketDaoProvider = paketDaoProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.rxProvider = rxProvider;
    }

    @Override
    public WordFileManager get() {
        // The order follows the manager constructor: context, prefs, network, word, unit, paket,
        // hard-word, study-time. The unit and paket repositories come in the reverse order from
        // AddWordRepositoryFactory.
        return new WordFileManager(contextProvider.get(), prefsProvider.get(), networkProvider.get(), wordDaoProvider.get(), unitDaoProvider.get(), paketDaoProvider.get(), appSettingsProvider.get(), rxProvider.get());
    }

    public static WordFileManagerFactory create(Provider<Context> contextProvider, Provider<AppPreferences> prefsProvider, Provider<ApiService> networkProvider, Provider<WordRepository> wordDaoProvider, Provider<UnitRxRepository> unitDaoProvider, Provider<PaketRepository> paketDaoProvider, Provider<HardWordRepository> appSettingsProvider, Provider<StudyTimeUseCase> rxProvider) {
        return new WordFileManagerFactory(contextProvider, prefsProvider, networkProvider, wordDaoProvider, unitDaoProvider, paketDaoProvider, appSettingsProvider, rxProvider);
    }
}
