/*
 * Dagger-style factory for PremiumKeys. It keeps one provider per constructor argument and calls
 * each of them on every get(), so the weekly quiz's data side is rebuilt from whatever those
 * providers hand out at that moment.
 */
package mvp;

import android.content.Context;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

/**
 * Builds a new PremiumKeys on every get().
 */
public final class PremiumKeys_Factory implements Provider<PremiumKeys> {
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<ApiService> apiProvider;
    private final Provider<WordRepository> wordRepositoryProvider;
    private final Provider<Context> contextProvider;

    public PremiumKeys_Factory(Provider<AppPreferences> prefsProvider, Provider<ApiService> apiProvider, Provider<WordRepository> wordRepositoryProvider, Provider<Context> contextProvider) {
        this.prefsProvider = prefsProvider;
        this.apiProvider = apiProvider;
        this.wordRepositoryProvider = wordRepositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public PremiumKeys get() {
        // Argument order follows the PremiumKeys constructor: preferences and ApiService go to the
        // DataManager base, while WordRepository and Context are kept by PremiumKeys for loading
        // quiz words and building option views.
        return new PremiumKeys(prefsProvider.get(), apiProvider.get(), wordRepositoryProvider.get(), contextProvider.get());
    }

    /**
     * Equivalent to the constructor, for callers that build factories through static create
     * methods.
     */
    public static PremiumKeys_Factory create(Provider<AppPreferences> prefsProvider, Provider<ApiService> apiProvider, Provider<WordRepository> wordRepositoryProvider, Provider<Context> contextProvider) {
        return new PremiumKeys_Factory(prefsProvider, apiProvider, wordRepositoryProvider, contextProvider);
    }
}
