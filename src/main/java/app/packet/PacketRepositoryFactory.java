/*
 * Builds PacketRepository instances by hand from six providers, one for each constructor argument.
 * The repository's constructor is package-private, so this factory must sit in the same package to
 * call it. create and the public constructor are interchangeable ways to obtain the factory.
 */
package app.packet;

import app.raltarix.HardWordRepository;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitRxRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import javax.inject.Provider;

public final class PacketRepositoryFactory implements Provider<PacketRepository> {
    /**
     * The provider fields are kept in the order the repository constructor takes its arguments.
     * helperProvider supplies the HardWordRepository.
     */
    private final Provider<AppPreferences> prefsProvider;

  private final Provider<ApiService> networkProvider;

  private final Provider<WordRepository> wordDaoProvider;

  private final Provider<UnitRxRepository> unitDaoProvider;

  private final Provider<PaketRepository> paketDaoProvider;

  private final Provider<HardWordRepository> helperProvider;

  public PacketRepositoryFactory(Provider<AppPreferences> prefsProvider,
      Provider<ApiService> networkProvider, Provider<WordRepository> wordDaoProvider,
      Provider<UnitRxRepository> unitDaoProvider, Provider<PaketRepository> paketDaoProvider,
      Provider<HardWordRepository> helperProvider) {
    this.prefsProvider = prefsProvider;
    this.networkProvider = networkProvider;
    this.wordDaoProvider = wordDaoProvider;
    this.unitDaoProvider = unitDaoProvider;
    this.paketDaoProvider = paketDaoProvider;
    this.helperProvider = helperProvider;
  }

  public static PacketRepositoryFactory create(Provider<AppPreferences> prefsProvider,
      Provider<ApiService> networkProvider, Provider<WordRepository> wordDaoProvider,
      Provider<UnitRxRepository> unitDaoProvider, Provider<PaketRepository> paketDaoProvider,
      Provider<HardWordRepository> helperProvider) {
    return new PacketRepositoryFactory(prefsProvider, networkProvider, wordDaoProvider, unitDaoProvider, paketDaoProvider, helperProvider);
  }

  /**
   * Each call resolves all six providers and builds a new repository. The null for the
   * superclass's last argument is filled inside the repository's own constructor, so this factory
   * does not pass it.
   */
  @Override
  public PacketRepository get() {
    return new PacketRepository(prefsProvider.get(), networkProvider.get(), wordDaoProvider.get(), unitDaoProvider.get(), paketDaoProvider.get(), helperProvider.get());
  }
}
