/*
 * Turns a WordListPresenterImpl of WordListView and WordListModel into the WordListPresenter type
 * via ActivityModule.provideTextObserver, and fails fast if that returns null. The factory holds
 * only its module and upstream provider; the result is not stored.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import wordlist.WordListPresenter;
import wordlist.WordListPresenterImpl;
import wordlist.WordListModel;
import wordlist.WordListView;

import javax.inject.Provider;

public final class ChatModelFactory implements Provider<WordListPresenter<WordListView, WordListModel>> {
  private final ActivityModule module;

  private final Provider<WordListPresenterImpl<WordListView, WordListModel>> providerProvider;

  public ChatModelFactory(
      ActivityModule module,
      Provider<WordListPresenterImpl<WordListView, WordListModel>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * Makes one upstream get() per call, so whether the presenter is fresh or shared depends on
   * providerProvider. A null result throws NullPointerException with the shown message.
   */
  @Override
  public WordListPresenter<WordListView, WordListModel> get() {
    return Preconditions.checkNotNull(
        module.provideTextObserver(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ChatModelFactory create(
      ActivityModule module,
      Provider<WordListPresenterImpl<WordListView, WordListModel>> providerProvider) {
    return new ChatModelFactory(module, providerProvider);
  }
}
