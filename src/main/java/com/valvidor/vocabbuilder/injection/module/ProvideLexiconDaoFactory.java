/*
 * Supplies a StudyTimeRepository by passing the AppDatabase from its provider to
 * DatabaseModule.provideLexiconDao, which returns that database's getStudyTimeDao(). This is the
 * app.studytime2 type, a different class from the app.studytime StudyTimeRepository that
 * ProvideWordFactory consumes. A null return becomes a NullPointerException.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.studytime2.StudyTimeRepository;
import com.valvidor.vocabbuilder.data.persistence.room.AppDatabase;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation factory for user dao
 */
public final class ProvideLexiconDaoFactory implements Provider {
    private final DatabaseModule module;
    /**
     * The database handed to DatabaseModule; provideDatabase there returns the one instance its
     * constructor built.
     */
    private final Provider<AppDatabase> databaseProvider;

    public ProvideLexiconDaoFactory(DatabaseModule module,
                                    Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    public static ProvideLexiconDaoFactory create(DatabaseModule module,
                                                  Provider<AppDatabase> databaseProvider) {
        return new ProvideLexiconDaoFactory(module, databaseProvider);
    }

    @Override
    public StudyTimeRepository get() {
        return Preconditions.checkNotNull(
                module.provideLexiconDao(databaseProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
