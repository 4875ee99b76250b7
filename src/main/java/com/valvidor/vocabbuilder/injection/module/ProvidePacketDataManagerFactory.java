/*
 * Supplies PacketDataManager from a PacketRepository by way of ActivityModule.provideScoreItem,
 * guarding against a null return.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.packet.PacketDataManager;
import app.packet.PacketRepository;

public final class ProvidePacketDataManagerFactory
    implements Provider {
  private final ActivityModule module;

  /**
   * This provider is read only inside get(), not in the constructor, so no repository is requested
   * until a manager is first asked for.
   */
  private final Provider<PacketRepository> provider;

  public ProvidePacketDataManagerFactory(ActivityModule module, Provider<PacketRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PacketDataManager get() {
    // A null from provideScoreItem throws NullPointerException.
    return Preconditions.checkNotNull(module.provideScoreItem(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidePacketDataManagerFactory create(
      ActivityModule module,
      Provider<PacketRepository> provider) {
    return new ProvidePacketDataManagerFactory(module, provider);
  }
}
