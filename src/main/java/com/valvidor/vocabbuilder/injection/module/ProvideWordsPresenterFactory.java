package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import words.WordsDataSource;
import words.WordsPresenter;
import words.WordsPresenterImpl;
import words.WordsView;

/**
 * Supplies WordsPresenter by passing a WordsPresenterImpl to ActivityModule.provideCardObservable,
 * so dependents bind to the interface rather than the implementation.
 */
public final class ProvideWordsPresenterFactory
    implements Provider {
  private final ActivityModule module;

  private final Provider<WordsPresenterImpl<WordsView, WordsDataSource>> provider;

  public ProvideWordsPresenterFactory(
      ActivityModule module,
      Provider<WordsPresenterImpl<WordsView, WordsDataSource>> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Calls the provider on every get(). A null from the module method throws NullPointerException.
   */
  @Override
  public WordsPresenter<WordsView, WordsDataSource> get() {
    return Preconditions.checkNotNull(
        module.provideCardObservable(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideWordsPresenterFactory create(
      ActivityModule module,
      Provider<WordsPresenterImpl<WordsView, WordsDataSource>> provider) {
    return new ProvideWordsPresenterFactory(module, provider);
  }
}
