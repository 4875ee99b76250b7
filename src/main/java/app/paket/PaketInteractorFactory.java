/*
 * Builds PaketInteractorImpl instances from six javax.inject Providers, one for each constructor
 * dependency. The constructor only stores the providers, and get() is the only place that reads
 * them. Each get() call therefore asks every provider again and returns a new interactor, and
 * nothing is cached here.
 */
package app.paket;

import android.content.Context;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class PaketInteractorFactory implements Provider<PaketInteractorImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<ApiService> networkProvider;

  private final Provider<WordRepository> wordDaoProvider;

  private final Provider<PaketRepository> paketDaoProvider;

  private final Provider<UnitRxRepository> unitDaoProvider;

  public PaketInteractorFactory(
      Provider<Context> contextProvider,
      Provider<AppPreferences> prefsProvider,
      Provider<ApiService> networkProvider,
      Provider<WordRepository> wordDaoProvider,
      Provider<PaketRepository> paketDaoProvider,
      Provider<UnitRxRepository> unitDaoProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.networkProvider = networkProvider;
    this.wordDaoProvider = wordDaoProvider;
    this.paketDaoProvider = paketDaoProvider;
    this.unitDaoProvider = unitDaoProvider;
  }

  /**
   * Static counterpart of the constructor that takes the same six providers in the same order.
   */
  public static PaketInteractorFactory create(Provider<Context> contextProvider,
      Provider<AppPreferences> prefsProvider, Provider<ApiService> networkProvider,
      Provider<WordRepository> wordDaoProvider, Provider<PaketRepository> paketDaoProvider,
      Provider<UnitRxRepository> unitDaoProvider) {
    return new PaketInteractorFactory(contextProvider, prefsProvider, networkProvider, wordDaoProvider, paketDaoProvider, unitDaoProvider);
  }

  /**
   * Resolves each provider when called and passes the results in PaketInteractorImpl's constructor
   * order: context, prefs, network, word, paket, unit. Two calls give two distinct interactors.
   */
  @Override
  public PaketInteractorImpl get() {
    return new PaketInteractorImpl(contextProvider.get(), prefsProvider.get(), networkProvider.get(), wordDaoProvider.get(), paketDaoProvider.get(), unitDaoProvider.get());
  }
}
