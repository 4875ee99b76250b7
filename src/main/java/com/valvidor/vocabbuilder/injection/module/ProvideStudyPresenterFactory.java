/*
 * Supplies StudyPresenter over StudyView and StudyDataSource by passing a StudyPresenterImpl with
 * the same arguments to ActivityModule.provideCardStoreObservable.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import ui.study.StudyDataSource;
import ui.study.StudyPresenter;
import ui.study.StudyPresenterImpl;
import ui.study.StudyView;

public final class ProvideStudyPresenterFactory
    implements Provider {
  private final ActivityModule module;

  /**
   * This provider is fetched lazily in get(), never in the constructor.
   */
  private final Provider<StudyPresenterImpl<StudyView, StudyDataSource>> provider;

  public ProvideStudyPresenterFactory(
      ActivityModule module, Provider<StudyPresenterImpl<StudyView, StudyDataSource>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StudyPresenter<StudyView, StudyDataSource> get() {
    // The provider runs first, the module second and the null check last. A null module result
    // throws NullPointerException, and each call starts the sequence again.
    return Preconditions.checkNotNull(
        module.provideCardStoreObservable(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideStudyPresenterFactory create(
      ActivityModule module, Provider<StudyPresenterImpl<StudyView, StudyDataSource>> provider) {
    return new ProvideStudyPresenterFactory(module, provider);
  }
}
