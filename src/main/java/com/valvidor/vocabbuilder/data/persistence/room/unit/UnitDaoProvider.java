/*
 * Builds a new UnitRxRepository on each get call around the UnitDao that the wrapped provider
 * returns at that moment. It can call the repository's package-private constructor because it is
 * in the same package.
 */
package com.valvidor.vocabbuilder.data.persistence.room.unit;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnitDaoProvider implements Provider {
  private final Provider<UnitDao> daoProvider;

  public UnitDaoProvider(Provider<UnitDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public UnitRxRepository get() {
    return new UnitRxRepository(daoProvider.get());
  }

  public static UnitDaoProvider create(Provider<UnitDao> daoProvider) {
    return new UnitDaoProvider(daoProvider);
  }
}
