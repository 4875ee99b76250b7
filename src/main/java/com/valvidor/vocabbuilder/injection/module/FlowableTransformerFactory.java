/*
 * Adapts ActivityModule.provideRecordFlow to the Provider interface, so callers get the study
 * presenter as a StudyPresenterContract typed on StudyView and StudyInteractor.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.study.StudyInteractor;
import app.study.StudyPresenter;
import app.study.StudyPresenterContract;
import app.study.StudyView;

public final class FlowableTransformerFactory implements Provider<StudyPresenterContract<StudyView, StudyInteractor>> {
  private final ActivityModule module;

  /**
   * Source of the concrete StudyPresenter; it is queried on every get(), so whether instances are
   * shared or new is decided there.
   */
  private final Provider<StudyPresenter<StudyView, StudyInteractor>> providerProvider;

  public FlowableTransformerFactory(
      ActivityModule module,
      Provider<StudyPresenter<StudyView, StudyInteractor>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public StudyPresenterContract<StudyView, StudyInteractor> get() {
    // A null from the module throws NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideRecordFlow(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FlowableTransformerFactory create(
      ActivityModule module,
      Provider<StudyPresenter<StudyView, StudyInteractor>> providerProvider) {
    return new FlowableTransformerFactory(module, providerProvider);
  }
}
