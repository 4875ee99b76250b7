/*
 * Supplies a PaketDao by passing the AppDatabase from its provider to
 * DatabaseModule.providePaketDao, which reads getPaketDao() from that database. The factory stores
 * only the module and provider. The DAO is fetched from the database on every get(), and a null
 * result raises NullPointerException with the message below.
 */
package com.valvidor.vocabbuilder.injection.module;

import com.valvidor.vocabbuilder.data.persistence.room.AppDatabase;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketDao;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation factory for paket dao
 */
public final class ProvidePaketDaoFactory implements Provider {
    private final DatabaseModule module;
    /**
     * Requested on each get(); the DAO returned belongs to whichever database this provider
     * yields.
     */
    private final Provider<AppDatabase> databaseProvider;

    public ProvidePaketDaoFactory(DatabaseModule module,
                                  Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static ProvidePaketDaoFactory create(DatabaseModule module,
                                                Provider<AppDatabase> databaseProvider) {
        return new ProvidePaketDaoFactory(module, databaseProvider);
    }

    @Override
    public PaketDao get() {
        return Preconditions.checkNotNull(
                module.providePaketDao(databaseProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
