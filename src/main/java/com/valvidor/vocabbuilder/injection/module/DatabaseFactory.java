/*
 * Supplies the AppDatabase from DatabaseModule.provideDatabase; the factory has no dependencies of
 * its own.
 */
package com.valvidor.vocabbuilder.injection.module;

import com.valvidor.vocabbuilder.data.persistence.room.AppDatabase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseFactory implements Provider {
  private final DatabaseModule module;

  public DatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public AppDatabase get() {
    // This factory keeps no instance and calls the module again on each get(). Any reuse of one
    // database depends on the module or on how the factory is wrapped.
    return Preconditions.checkNotNull(
        module.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DatabaseFactory create(DatabaseModule module) {
    return new DatabaseFactory(module);
  }
}
