/*
 * Supplies PacketMvpPresenter over PacketMvpView and PacketDataManager by feeding a
 * PacketPresenter from the wrapped provider into ActivityModule.providePacketPresenter.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.packet.PacketDataManager;
import app.packet.PacketMvpPresenter;
import app.packet.PacketMvpView;
import app.packet.PacketPresenter;

public final class ProvidePacketPresenterFactory
    implements Provider {
  private final ActivityModule module;

  private final Provider<PacketPresenter<PacketMvpView, PacketDataManager>> provider;

  /**
   * Both arguments are stored as given. A null module or provider is not caught here and fails
   * only once get() runs.
   */
  public ProvidePacketPresenterFactory(
      ActivityModule module,
      Provider<PacketPresenter<PacketMvpView, PacketDataManager>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PacketMvpPresenter<PacketMvpView, PacketDataManager> get() {
    // The check turns a null module result into NullPointerException.
    return Preconditions.checkNotNull(
        module.providePacketPresenter(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidePacketPresenterFactory create(
      ActivityModule module,
      Provider<PacketPresenter<PacketMvpView, PacketDataManager>> provider) {
    return new ProvidePacketPresenterFactory(module, provider);
  }
}
