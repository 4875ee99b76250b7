/*
 * Produces the studysession StudyPresenter type from a StudyPresenterImpl of StudyView and
 * StudyDataSource, routed through ActivityModule.provideFilterObservable. The factory keeps no
 * result, so repeated get() calls repeat the upstream lookup and the module call.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import studysession.StudyDataSource;
import studysession.StudyPresenter;
import studysession.StudyPresenterImpl;
import studysession.StudyView;

import javax.inject.Provider;

public final class ExerciseFactory implements Provider<StudyPresenter<StudyView, StudyDataSource>> {
  private final ActivityModule module;

  private final Provider<StudyPresenterImpl<StudyView, StudyDataSource>>
      providerProvider;

  public ExerciseFactory(
      ActivityModule module,
      Provider<StudyPresenterImpl<StudyView, StudyDataSource>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public StudyPresenter<StudyView, StudyDataSource> get() {
    // A null from provideFilterObservable ends in a NullPointerException with this message instead
    // of being returned.
    return Preconditions.checkNotNull(
        module.provideFilterObservable(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExerciseFactory create(
      ActivityModule module,
      Provider<StudyPresenterImpl<StudyView, StudyDataSource>> providerProvider) {
    return new ExerciseFactory(module, providerProvider);
  }
}
