/*
 * Supplies a NotificationDao by passing the AppDatabase from its provider to
 * DatabaseModule.provideStatsDao, which returns getNotificationDao() from that database. Like the
 * other DAO factories here, it creates nothing itself. On each get() it asks for the database
 * again and turns a null DAO into a NullPointerException.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.notifications.NotificationDao;
import com.valvidor.vocabbuilder.data.persistence.room.AppDatabase;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation factory for notification dao
 */
public final class ProvideStatsDaoFactory implements Provider {
    private final DatabaseModule module;
    /**
     * Source of the database; the DAO belongs to whichever instance it returns.
     */
    private final Provider<AppDatabase> databaseProvider;

    public ProvideStatsDaoFactory(DatabaseModule module,
                                  Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static ProvideStatsDaoFactory create(DatabaseModule module,
                                                Provider<AppDatabase> databaseProvider) {
        return new ProvideStatsDaoFactory(module, databaseProvider);
    }

    @Override
    public NotificationDao get() {
        return Preconditions.checkNotNull(
                module.provideStatsDao(databaseProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
