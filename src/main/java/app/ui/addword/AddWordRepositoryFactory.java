/*
 * Builds AddWordRepositoryImpl instances by hand from six injected providers. Each get() asks
 * every provider for a value and constructs a new repository, so nothing is cached here. Whether
 * the collaborators are shared depends on the providers' own scoping. create is a static shortcut
 * for the constructor.
 */
package app.ui.addword;

import android.content.Context;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class AddWordRepositoryFactory implements Provider<AddWordRepositoryImpl> {
    /**
     * Providers are stored unresolved, so their get() runs only when this factory's get() does.
     */
    private final Provider<Context> contextProvider;

    private final Provider<AppPreferences> prefsProvider;

    private final Provider<ApiService> networkProvider;

    private final Provider<WordRepository> wordDaoProvider;

    private final Provider<PaketRepository> paketDaoProvider;

    private final Provider<UnitRxRepository> unitDaoProvider;

    public AddWordRepositoryFactory(Provider<Context> contextProvider, Provider<AppPreferences> prefsProvider, Provider<ApiService> networkProvider, Provider<WordRepository> wordDaoProvider, Provider<PaketRepository> paketDaoProvider, Provider<UnitRxRepository> unitDaoProvider) {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.networkProvider = networkProvider;
        this.wordDaoProvider = wordDaoProvider;
        this.paketDaoProvider = paketDaoProvider;
        this.unitDaoProvider = unitDaoProvider;
    }

    @Override
    public AddWordRepositoryImpl get() {
        // The argument order follows the repository constructor: context, prefs, network, then the
        // word, paket and unit repositories.
        return new AddWordRepositoryImpl(contextProvider.get(), prefsProvider.get(), networkProvider.get(), wordDaoProvider.get(), paketDaoProvider.get(), unitDaoProvider.get());
    }

    public static AddWordRepositoryFactory create(Provider<Context> contextProvider, Provider<AppPreferences> prefsProvider, Provider<ApiService> networkProvider, Provider<WordRepository> wordDaoProvider, Provider<PaketRepository> paketDaoProvider, Provider<UnitRxRepository> unitDaoProvider) {
        return new AddWordRepositoryFactory(contextProvider, prefsProvider, networkProvider, wordDaoProvider, paketDaoProvider, unitDaoProvider);
    }
}
