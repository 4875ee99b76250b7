/*
 * Supplies a UnitDao by passing the AppDatabase from its provider to
 * DatabaseModule.provideUnitDao, which reads getUnitDao() from it. The constructor and create
 * store only references. The database is requested on every get(), and a null result becomes a
 * NullPointerException carrying the message below.
 */
package com.valvidor.vocabbuilder.injection.module;

import com.valvidor.vocabbuilder.data.persistence.room.AppDatabase;
import com.valvidor.vocabbuilder.data.persistence.room.unit.UnitDao;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation factory for unit dao
 */
public final class ProvideUnitDaoFactory implements Provider {
    private final DatabaseModule module;
    /**
     * Provider of the database; it is called only from get().
     */
    private final Provider<AppDatabase> databaseProvider;

    public ProvideUnitDaoFactory(DatabaseModule module,
                                 Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static ProvideUnitDaoFactory create(DatabaseModule module,
                                               Provider<AppDatabase> databaseProvider) {
        return new ProvideUnitDaoFactory(module, databaseProvider);
    }

    @Override
    public UnitDao get() {
        return Preconditions.checkNotNull(
                module.provideUnitDao(databaseProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
