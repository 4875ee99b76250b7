/*
 * Provider that creates a new StudyTimeUseCase on every get(), taking the repository from the
 * wrapped provider at that moment.
 */
package app.studytime2;

import javax.inject.Provider;

public final class StudyTimeUseCaseFactory implements Provider {

  private final Provider<StudyTimeRepository> provider;

  public StudyTimeUseCaseFactory(Provider<StudyTimeRepository> provider) {
    this.provider = provider;
  }

  public static StudyTimeUseCaseFactory newInstance(Provider<StudyTimeRepository> provider) {
    return new StudyTimeUseCaseFactory(provider);
  }

  @Override
  public StudyTimeUseCase get() {
    return new StudyTimeUseCase(provider.get());
  }
}
