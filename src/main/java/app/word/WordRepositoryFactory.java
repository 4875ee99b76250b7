/*
 * Builds WordRepository instances from seven providers and calls each provider once per get, so
 * every call returns a new repository. Fields, constructor parameters, create and get all list the
 * providers in one order, and that order must match the repository constructor: context,
 * preferences, network service, word repository, unit repository, package repository, hard-word
 * repository.
 */
package app.word;

import android.content.Context;

import app.raltarix.HardWordRepository;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class WordRepositoryFactory implements Provider
{
    private final Provider<Context> contextProvider;
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<ApiService> networkProvider;
    /**
     * Fully qualified because app.word has its own WordRepository class; this provider yields the
     * room-layer word repository.
     */
    private final Provider<com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository> wordDaoProvider;
    private final Provider<UnitRxRepository> unitDaoProvider;
    private final Provider<PaketRepository> paketDaoProvider;
    /**
     * Typed as HardWordRepository; it fills the repository constructor's last parameter.
     */
    private final Provider<HardWordRepository> progressDaoProvider;

    public WordRepositoryFactory(
            Provider<Context> contextProvider,
            Provider<AppPreferences> prefsProvider,
            Provider<ApiService> networkProvider,
            Provider<com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository> wordDaoProvider,
            Provider<UnitRxRepository> unitDaoProvider,
            Provider<PaketRepository> paketDaoProvider,
            Provider<HardWordRepository> progressDaoProvider)
    {
        this.contextProvider = contextProvider;
        this.prefsProvider = prefsProvider;
        this.networkProvider = networkProvider;
        this.wordDaoProvider = wordDaoProvider;
        this.unitDaoProvider = unitDaoProvider;
        this.paketDaoProvider = paketDaoProvider;
        this.progressDaoProvider = progressDaoProvider;
    }

    /**
     * Static shorthand for the constructor, taking the same seven providers in the same order.
     */
    public static WordRepositoryFactory create(
            Provider<Context> contextProvider,
            Provider<AppPreferences> prefsProvider,
            Provider<ApiService> networkProvider,
            Provider<com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository> wordDaoProvider,
            Provider<UnitRxRepository> unitDaoProvider,
            Provider<PaketRepository> paketDaoProvider,
            Provider<HardWordRepository> progressDaoProvider)
    {
        return new WordRepositoryFactory(
                contextProvider,
                prefsProvider,
                networkProvider,
                wordDaoProvider,
                unitDaoProvider,
                paketDaoProvider,
                progressDaoProvider);
    }

    @Override
    public WordRepository get()
    {
        // Each provider here has a distinct type, so passing the providers out of order fails to
        // compile.
        return new WordRepository(
                contextProvider.get(),
                prefsProvider.get(),
                networkProvider.get(),
                wordDaoProvider.get(),
                unitDaoProvider.get(),
                paketDaoProvider.get(),
                progressDaoProvider.get());
    }
}
