/*
 * Adapts a StudyPresenter of StudyView and PaketApi into the StudyContract type by passing it
 * through ActivityModule.provideWordObservable, and rejects a null result. The presenter comes
 * from providerProvider on every call, and the factory stores no result between calls.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.ui.study.PaketApi;
import app.ui.study.StudyContract;
import app.ui.study.StudyPresenter;
import app.ui.study.StudyView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyzerFactory implements Provider<StudyContract<StudyView, PaketApi>> {
  private final ActivityModule module;

  private final Provider<StudyPresenter<StudyView, PaketApi>> providerProvider;

  public AnalyzerFactory(
      ActivityModule module,
      Provider<StudyPresenter<StudyView, PaketApi>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * Throws NullPointerException with the given message if provideWordObservable returns null, so
   * null never reaches the caller.
   */
  @Override
  public StudyContract<StudyView, PaketApi> get() {
    return Preconditions.checkNotNull(
        module.provideWordObservable(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyzerFactory create(
      ActivityModule module,
      Provider<StudyPresenter<StudyView, PaketApi>> providerProvider) {
    return new AnalyzerFactory(module, providerProvider);
  }
}
