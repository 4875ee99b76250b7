/*
 * Provides a WordListPresenterContract by resolving a WordListPresenter and passing it to
 * ItemModule.bindSecond, keeping the WordListView and WordDataSource type arguments.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import wordlist.mvp.WordDataSource;
import wordlist.mvp.WordListPresenter;
import wordlist.mvp.WordListPresenterContract;
import wordlist.mvp.WordListView;

import javax.inject.Provider;

public final class RouterFactory implements Provider {
  private final ItemModule module;

  private final Provider<WordListPresenter<WordListView, WordDataSource>> provider;

  public RouterFactory(
      ItemModule module,
      Provider<WordListPresenter<WordListView, WordDataSource>> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Nothing is cached here; each call repeats the provider lookup and the module call, and a null
   * result throws NullPointerException.
   */
  @Override
  public WordListPresenterContract<WordListView, WordDataSource> get() {
    return Preconditions.checkNotNull(
        module.bindSecond(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RouterFactory create(
      ItemModule module,
      Provider<WordListPresenter<WordListView, WordDataSource>> provider) {
    return new RouterFactory(module, provider);
  }
}
