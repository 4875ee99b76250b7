/*
 * Each get call pulls a repository, a scheduler provider and a CompositeDisposable from its
 * providers and builds a new presenter from them. Whether presenters share any of these depends
 * only on how those providers are scoped. create is a static shorthand for the constructor.
 */
package app.ui.addword;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Provider;

/**
 * Builds the add-word screen's presenter; its constructor is package-private, so the component
 * reaches it through this factory.
 */
public final class AddWordPresenterFactory<V extends AddWordView, I extends AddWordRepository>
    implements Provider<AddWordPresenter<V, I>> {
  private final Provider<I> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public AddWordPresenterFactory(Provider<I> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposablesProvider = disposablesProvider;
  }

  public static <V extends AddWordView, I extends AddWordRepository>
      AddWordPresenterFactory<V, I> create(Provider<I> repositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new AddWordPresenterFactory<>(repositoryProvider, schedulerProvider, disposablesProvider);
  }

  @Override
  public AddWordPresenter<V, I> get() {
    // Arguments go in the presenter constructor's order: repository, schedulers, disposables.
    return new AddWordPresenter<V, I>(repositoryProvider.get(), schedulerProvider.get(), disposablesProvider.get());
  }
}
