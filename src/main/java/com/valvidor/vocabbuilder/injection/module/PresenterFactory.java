/*
 * Adapts ActivityModule.provideRecordItem to the Provider interface, so a StudyInteractorImpl from
 * providerProvider is handed out as a StudyInteractor.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.study.StudyInteractor;
import app.study.StudyInteractorImpl;

public final class PresenterFactory implements Provider<StudyInteractor> {
  private final ActivityModule module;

  private final Provider<StudyInteractorImpl> providerProvider;

  public PresenterFactory(
      ActivityModule module,
      Provider<StudyInteractorImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public StudyInteractor get() {
    // No result is cached here; each call goes back to providerProvider, and a null outcome throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRecordItem(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static PresenterFactory create(
      ActivityModule module,
      Provider<StudyInteractorImpl> providerProvider) {
    return new PresenterFactory(module, providerProvider);
  }
}
