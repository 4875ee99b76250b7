/*
 * Provider that builds a new PaketRepository on each get(), passing it the PaketDao obtained from
 * its own provider at that moment; the static create and newInstance helpers build the factory and
 * the repository directly.
 */
package com.valvidor.vocabbuilder.data.persistence.room.paket;

import javax.inject.Provider;

public final class PaketRepositoryFactory implements Provider {
  private final Provider<PaketDao> paketDaoProvider;

  public PaketRepositoryFactory(Provider<PaketDao> paketDaoProvider) {
    this.paketDaoProvider = paketDaoProvider;
  }

  @Override
  public PaketRepository get() {
    // Asks the DAO provider again on every call, so whether repositories share a DAO depends on
    // that provider.
    return newInstance(paketDaoProvider.get());
  }

  public static PaketRepositoryFactory create(Provider<PaketDao> paketDaoProvider) {
    return new PaketRepositoryFactory(paketDaoProvider);
  }

  public static PaketRepository newInstance(PaketDao paketDao) {
    return new PaketRepository(paketDao);
  }
}
