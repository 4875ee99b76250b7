/*
 * Creates a QuizPresenterImpl on every get(), resolving the model, scheduler provider and
 * disposable container from their providers each time.
 */
package quiz;

import scheduling.SchedulerProvider;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

public final class QuizPresenterFactory<V extends QuizView, I extends QuizModel> implements Provider {
  private final Provider<I> modelProvider;

  /**
   * Supplies the SchedulerProvider, which becomes the presenter's second constructor argument.
   */
  private final Provider<SchedulerProvider> dataManagerProvider;

  /**
   * Supplies the CompositeDisposable, which becomes the presenter's third constructor argument.
   */
  private final Provider<CompositeDisposable> schedulerProvider;

  public QuizPresenterFactory(Provider<I> modelProvider,
      Provider<SchedulerProvider> dataManagerProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    this.modelProvider = modelProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public QuizPresenterImpl<V, I> get() {
    // A presenter gets its own CompositeDisposable only if that provider returns a new one. Every
    // subscription the presenter makes is added to it.
    return new QuizPresenterImpl<V, I>(modelProvider.get(), dataManagerProvider.get(), schedulerProvider.get());
  }

  public static <V extends QuizView, I extends QuizModel> QuizPresenterFactory<V, I> create(
      Provider<I> modelProvider, Provider<SchedulerProvider> dataManagerProvider,
      Provider<CompositeDisposable> schedulerProvider) {
    return new QuizPresenterFactory<V, I>(modelProvider, dataManagerProvider, schedulerProvider);
  }
}
