/*
 * Supplies WordListModel by passing the WordListModelImpl from providerProvider to
 * ActivityModule.provideTextItem and rejecting null. Nothing is cached, so each get() repeats both
 * calls.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import wordlist.WordListModel;
import wordlist.WordListModelImpl;

import javax.inject.Provider;

public final class UserModelFactory implements Provider<WordListModel> {
  private final ActivityModule module;

  private final Provider<WordListModelImpl> providerProvider;

  public UserModelFactory(
      ActivityModule module, Provider<WordListModelImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public WordListModel get() {
    // Throws NullPointerException with this message when provideTextItem returns null.
    return Preconditions.checkNotNull(
        module.provideTextItem(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static UserModelFactory create(
      ActivityModule module, Provider<WordListModelImpl> providerProvider) {
    return new UserModelFactory(module, providerProvider);
  }
}
