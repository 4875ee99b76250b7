package tts;

import android.content.Context;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

/**
 * Builds a new TtsInteractor on every get(). The graph also hands over the context and the word,
 * packet and unit stores; speaking needs none of them, so they are not read.
 */
public final class TtsInteractorFactory implements Provider<TtsInteractor> {
    private final Provider<AppPreferences> prefsProvider;
    private final Provider<ApiService> apiProvider;

    private TtsInteractorFactory(Provider<AppPreferences> prefsProvider, Provider<ApiService> apiProvider) {
        this.prefsProvider = prefsProvider;
        this.apiProvider = apiProvider;
    }

    public static TtsInteractorFactory create(Provider<Context> contextProvider,
                                              Provider<AppPreferences> prefsProvider,
                                              Provider<ApiService> apiProvider,
                                              Provider<?> wordDaoProvider,
                                              Provider<?> paketRepositoryProvider,
                                              Provider<?> unitRepositoryProvider) {
        return new TtsInteractorFactory(prefsProvider, apiProvider);
    }

    @Override
    public TtsInteractor get() {
        return new TtsInteractor(prefsProvider.get(), apiProvider.get());
    }
}
