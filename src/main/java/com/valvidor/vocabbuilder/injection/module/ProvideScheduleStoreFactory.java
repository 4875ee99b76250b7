/*
 * Exposes the StudyTimePresenter from its provider as a StudyTimePresenterContract via
 * ActivityModule.provideExampleObservable, and rejects null with NullPointerException. Its
 * StudyTimeDataSource type argument is what ProvideWordFactory supplies from an app.studytime
 * StudyTimeRepository. The constructor and create only store the module and provider, and each
 * get() calls both again without keeping anything.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.studytime.StudyTimeDataSource;
import app.studytime.StudyTimePresenter;
import app.studytime.StudyTimePresenterContract;
import app.studytime.StudyTimeViewContract;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A creation factory for the study time presenter
 */
public final class ProvideScheduleStoreFactory implements Provider {
    private final ActivityModule module;
    /**
     * Source of the concrete presenter. Its view and data source type arguments match those of the
     * returned contract.
     */
    private final Provider<StudyTimePresenter<StudyTimeViewContract, StudyTimeDataSource>> observableProvider;

    public ProvideScheduleStoreFactory(ActivityModule module,
                                             Provider<StudyTimePresenter<StudyTimeViewContract, StudyTimeDataSource>> observableProvider) {
        this.module = module;
        this.observableProvider = observableProvider;
    }

    public static ProvideScheduleStoreFactory create(ActivityModule module,
                                                           Provider<StudyTimePresenter<StudyTimeViewContract, StudyTimeDataSource>> observableProvider) {
        return new ProvideScheduleStoreFactory(module, observableProvider);
    }

    /**
     * A null from provideExampleObservable becomes a NullPointerException with the message below.
     */
    @Override
    public StudyTimePresenterContract<StudyTimeViewContract, StudyTimeDataSource> get() {
        return Preconditions.checkNotNull(
                module.provideExampleObservable(observableProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
