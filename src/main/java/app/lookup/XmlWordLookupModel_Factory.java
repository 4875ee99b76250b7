/*
 * Builds XmlWordLookupModel instances from six providers, one per constructor argument, resolving
 * each provider afresh on every get() call. Because the model's constructor is package-private,
 * this public factory gives code outside the package a way to create it.
 */
package app.lookup;

import android.content.Context;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class XmlWordLookupModel_Factory implements Provider<XmlWordLookupModel> {
    /**
     * Providers are stored, not their values, so nothing is created until get() runs.
     */
    private final Provider<AppPreferences> prefsProvider;

    private final Provider<ApiService> networkProvider;

    private final Provider<PaketRepository> packetDaoProvider;

    private final Provider<UnitRxRepository> unitDaoProvider;

    private final Provider<WordRepository> wordDaoProvider;

    private final Provider<Context> contextProvider;

    /**
     * Argument order matches the model constructor: preferences, network, the three repositories,
     * then Context.
     */
    public XmlWordLookupModel_Factory(Provider<AppPreferences> prefsProvider,
                                      Provider<ApiService> networkProvider, Provider<PaketRepository> packetDaoProvider,
                                      Provider<UnitRxRepository> unitDaoProvider,
                                      Provider<WordRepository> wordDaoProvider, Provider<Context> contextProvider) {
        this.prefsProvider = prefsProvider;
        this.networkProvider = networkProvider;
        this.packetDaoProvider = packetDaoProvider;
        this.unitDaoProvider = unitDaoProvider;
        this.wordDaoProvider = wordDaoProvider;
        this.contextProvider=contextProvider;
    }

    /**
     * Static helper with the same arguments and order as the constructor.
     */
    public static XmlWordLookupModel_Factory create(Provider<AppPreferences> prefsProvider,
                                                    Provider<ApiService> networkProvider,
                                                    Provider<PaketRepository> packetDaoProvider,
                                                    Provider<UnitRxRepository> unitDaoProvider,
                                                    Provider<WordRepository> wordDaoProvider, Provider<Context> contextProvider) {
        return new XmlWordLookupModel_Factory(prefsProvider, networkProvider, packetDaoProvider, unitDaoProvider, wordDaoProvider,contextProvider);
    }

    @Override
    public XmlWordLookupModel get() {
        // A new model is built on each call; each of the six providers is called exactly once per
        // get(), in argument order.
        return new XmlWordLookupModel(prefsProvider.get(), networkProvider.get(), packetDaoProvider.get(), unitDaoProvider.get(), wordDaoProvider.get(),contextProvider.get());
    }
}
