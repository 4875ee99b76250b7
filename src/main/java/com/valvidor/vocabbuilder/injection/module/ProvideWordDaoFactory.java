/*
 * Supplies the WordDao by asking DatabaseModule.provideWordDao to obtain it from an AppDatabase
 * taken from the database provider.
 */
package com.valvidor.vocabbuilder.injection.module;

import com.valvidor.vocabbuilder.data.persistence.room.AppDatabase;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordDao;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideWordDaoFactory implements Provider {
  private final DatabaseModule module;

  /**
   * The database is requested on each get(), so each DAO comes from the database returned by that
   * same provider call.
   */
  private final Provider<AppDatabase> databaseProvider;

  public ProvideWordDaoFactory(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public WordDao get() {
    // A null DAO throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideWordDao(databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideWordDaoFactory create(
      DatabaseModule module, Provider<AppDatabase> databaseProvider) {
    return new ProvideWordDaoFactory(module, databaseProvider);
  }
}
