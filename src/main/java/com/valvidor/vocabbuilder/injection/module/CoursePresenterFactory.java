/*
 * Passes the StudyRepositoryImpl from providerProvider through ActivityModule.provideFilterItem to
 * supply a StudyDataSource, and rejects a null result with a NullPointerException. Nothing is
 * cached, so every get() calls both the upstream provider and the module method again.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import studysession.StudyDataSource;
import studysession.StudyRepositoryImpl;

import javax.inject.Provider;

public final class CoursePresenterFactory implements Provider<StudyDataSource> {
  private final ActivityModule module;

  private final Provider<StudyRepositoryImpl> providerProvider;

  public CoursePresenterFactory(
      ActivityModule module, Provider<StudyRepositoryImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public StudyDataSource get() {
    return Preconditions.checkNotNull(
        module.provideFilterItem(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, taking the same arguments.
   */
  public static CoursePresenterFactory create(
      ActivityModule module, Provider<StudyRepositoryImpl> providerProvider) {
    return new CoursePresenterFactory(module, providerProvider);
  }
}
