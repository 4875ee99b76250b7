/*
 * Provider that creates a new WordListPresenter on every get call from three providers: the data
 * source, a SchedulerProvider and a CompositeDisposable. Because the disposable comes from a
 * provider, whether presenters share one CompositeDisposable depends on how that provider was
 * built.
 */
package wordlist.mvp;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Provider;

public final class WordListPresenterFactory<V extends WordListView, I extends WordDataSource>
    implements Provider<WordListPresenter<V, I>> {
  private final Provider<I> wordListProvider;

  private final Provider<SchedulerProvider> presenterFactoryProvider;

  private final Provider<CompositeDisposable> loggerProvider;

  public WordListPresenterFactory(
      Provider<I> wordListProvider,
      Provider<SchedulerProvider> presenterFactoryProvider,
      Provider<CompositeDisposable> loggerProvider) {
    this.wordListProvider = wordListProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Each call draws one value from every provider and passes them in constructor order.
   */
  @Override
  public WordListPresenter<V, I> get() {
    return new WordListPresenter<V, I>(
        wordListProvider.get(), presenterFactoryProvider.get(), loggerProvider.get());
  }

  public static <V extends WordListView, I extends WordDataSource>
      WordListPresenterFactory<V, I> create(
          Provider<I> wordListProvider,
          Provider<SchedulerProvider> presenterFactoryProvider,
          Provider<CompositeDisposable> loggerProvider) {
    return new WordListPresenterFactory<V, I>(
        wordListProvider, presenterFactoryProvider, loggerProvider);
  }
}
