/*
 * Supplies a StudyDataSource by passing the StudyModel from its provider to
 * ActivityModule.provideCardStoreItem, and rejects null with a NullPointerException. The
 * constructor and create only store references; both the provider and the module are called again
 * on every get().
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import ui.study.StudyDataSource;
import ui.study.StudyModel;

import javax.inject.Provider;

/**
 * A creation factory for the study data source
 */
public final class ProvideHistoryFactory implements Provider {
    private final ActivityModule module;
    /**
     * Source of the StudyModel argument; it is not read until get() runs.
     */
    private final Provider<StudyModel> observableProvider;

    public ProvideHistoryFactory(ActivityModule module,
                                 Provider<StudyModel> observableProvider) {
        this.module = module;
        this.observableProvider = observableProvider;
    }

    public static ProvideHistoryFactory create(ActivityModule module,
                                               Provider<StudyModel> observableProvider) {
        return new ProvideHistoryFactory(module, observableProvider);
    }

    @Override
    public StudyDataSource get() {
        return Preconditions.checkNotNull(
                module.provideCardStoreItem(observableProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
