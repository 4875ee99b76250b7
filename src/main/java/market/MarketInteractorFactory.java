/*
 * Provider that builds a MarketInteractor from the preferences, the API service and the word, unit
 * and package repositories. Because it is in the market package, it can call MarketInteractor's
 * package-private constructor.
 */
package market;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

/**
 * Builds a new MarketInteractor on every get().
 */
public final class MarketInteractorFactory implements Provider<MarketInteractor> {
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<ApiService> apiProvider;
    private final Provider<WordRepository> wordDaoProvider;
    private final Provider<UnitRxRepository> unitDaoProvider;
    private final Provider<PaketRepository> paketDaoProvider;

    public MarketInteractorFactory(Provider<AppPreferences> prefsProvider, Provider<ApiService> apiProvider, Provider<WordRepository> wordDaoProvider, Provider<UnitRxRepository> unitDaoProvider, Provider<PaketRepository> paketDaoProvider) {
        this.prefsProvider = prefsProvider;
        this.apiProvider = apiProvider;
        this.wordDaoProvider = wordDaoProvider;
        this.unitDaoProvider = unitDaoProvider;
        this.paketDaoProvider = paketDaoProvider;
    }

    @Override
    public MarketInteractor get() {
        // All five providers are resolved again on each call, so two interactors share a
        // repository or service only when its provider returns the same instance. The argument
        // order here must match the constructor's parameter order.
        return new MarketInteractor(prefsProvider.get(), apiProvider.get(), wordDaoProvider.get(), unitDaoProvider.get(), paketDaoProvider.get());
    }

    /**
     * Static entry point that does the same as the public constructor.
     */
    public static MarketInteractorFactory create(Provider<AppPreferences> prefsProvider, Provider<ApiService> apiProvider, Provider<WordRepository> wordDaoProvider, Provider<UnitRxRepository> unitDaoProvider, Provider<PaketRepository> paketDaoProvider) {
        return new MarketInteractorFactory(prefsProvider, apiProvider, wordDaoProvider, unitDaoProvider, paketDaoProvider);
    }
}
