package app.quiz;

import scheduling.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class QuizPresenterFactory<V extends QuizView, I extends QuizInteractor> implements Provider<QuizPresenterImpl<V, I>> {
  private final Provider<I> interactorProvider;

  /**
   * Field names don't match their types: this one supplies the SchedulerProvider, the next the
   * CompositeDisposable.
   */
  private final Provider<SchedulerProvider> dataManagerProvider;

  private final Provider<CompositeDisposable> schedulerProvider;

  public QuizPresenterFactory(Provider<I> interactorProvider,
      Provider<SchedulerProvider> dataManagerProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    this.interactorProvider = interactorProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static <V extends QuizView, I extends QuizInteractor> QuizPresenterFactory<V, I> create(
      Provider<I> interactorProvider, Provider<SchedulerProvider> dataManagerProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new QuizPresenterFactory<>(interactorProvider, dataManagerProvider, schedulerProvider);
  }

  /**
   * Returns a new presenter on every call, built from whatever each provider yields at that
   * moment.
   */
  @Override
  public QuizPresenterImpl<V, I> get() {
    return new QuizPresenterImpl<>(interactorProvider.get(), dataManagerProvider.get(), schedulerProvider.get());
  }
}
