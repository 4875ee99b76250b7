/*
 * Supplies a HardWordDao by passing the AppDatabase from its provider to
 * DatabaseModule.provideSessionDao, which returns that database's getHardWordDao(). The factory
 * holds no state beyond the module and provider. The database is requested on each get(), and a
 * null DAO raises NullPointerException.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.raltarix.HardWordDao;
import com.valvidor.vocabbuilder.data.persistence.room.AppDatabase;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation factory for hardWord dao
 */
public final class ProvideSessionDaoFactory implements Provider {
    private final DatabaseModule module;
    /**
     * Read only inside get(); the DAO comes from whatever database it yields.
     */
    private final Provider<AppDatabase> databaseProvider;

    public ProvideSessionDaoFactory(DatabaseModule module,
                                    Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static ProvideSessionDaoFactory create(DatabaseModule module,
                                                  Provider<AppDatabase> databaseProvider) {
        return new ProvideSessionDaoFactory(module, databaseProvider);
    }

    @Override
    public HardWordDao get() {
        return Preconditions.checkNotNull(
                module.provideSessionDao(databaseProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
