/*
 * Assembles an AddPackageDataManager from three dependency providers. Each get() pulls a value
 * from every provider at that moment and builds a new data manager, so only the dependencies can
 * be shared, never the manager itself. create is a static shorthand for the constructor.
 */
package addpackage;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

/**
 * Builds a new AddPackageDataManager on every get().
 */
public final class AddPackageInteractorFactory implements Provider<AddPackageDataManager> {
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<ApiService> apiProvider;
    private final Provider<PaketRepository> paketDaoProvider;

    public AddPackageInteractorFactory(Provider<AppPreferences> prefsProvider, Provider<ApiService> apiProvider, Provider<PaketRepository> paketDaoProvider) {
        this.prefsProvider = prefsProvider;
        this.apiProvider = apiProvider;
        this.paketDaoProvider = paketDaoProvider;
    }

    @Override
    public AddPackageDataManager get() {
        // Arguments follow the AddPackageDataManager constructor: preferences, API service, then
        // repository. That constructor is package-private, so this call compiles only from package
        // addpackage.
        return new AddPackageDataManager(prefsProvider.get(), apiProvider.get(), paketDaoProvider.get());
    }

    public static AddPackageInteractorFactory create(Provider<AppPreferences> prefsProvider, Provider<ApiService> apiProvider, Provider<PaketRepository> paketDaoProvider) {
        return new AddPackageInteractorFactory(prefsProvider, apiProvider, paketDaoProvider);
    }
}
