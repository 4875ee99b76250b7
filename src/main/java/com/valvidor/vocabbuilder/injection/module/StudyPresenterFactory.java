/*
 * Supplies the ui.study StudyView type, parameterised by WordFileCallbackHolder and
 * WordFileSource, by handing the StudyPresenter from providerProvider to
 * ActivityModule.provideStudyPresenter. The factory keeps only the module and the upstream
 * provider, so each get() calls both again and returns whatever the module yields.
 */
package com.valvidor.vocabbuilder.injection.module;

import wordfile.WordFileCallbackHolder;
import wordfile.WordFileSource;
import com.valvidor.vocabbuilder.ui.study.StudyPresenter;
import com.valvidor.vocabbuilder.ui.study.StudyView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StudyPresenterFactory implements Provider<StudyView<WordFileCallbackHolder, WordFileSource>> {
  private final ActivityModule module;

  private final Provider<StudyPresenter<WordFileCallbackHolder, WordFileSource>>
      providerProvider;

  public StudyPresenterFactory(
      ActivityModule module,
      Provider<StudyPresenter<WordFileCallbackHolder, WordFileSource>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public StudyView<WordFileCallbackHolder, WordFileSource> get() {
    // If provideStudyPresenter returns null, NullPointerException is thrown with this message
    // instead of returning.
    return Preconditions.checkNotNull(
        module.provideStudyPresenter(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StudyPresenterFactory create(
      ActivityModule module,
      Provider<StudyPresenter<WordFileCallbackHolder, WordFileSource>> providerProvider) {
    return new StudyPresenterFactory(module, providerProvider);
  }
}
