/*
 * Resolves a VocabPresenter from the provider and turns it into a VocabPresenterContract through
 * ActivityModule.provideSortObservable, keeping the view and data-source type arguments unchanged.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.vocabulary.VocabDataSource;
import app.vocabulary.VocabPresenter;
import app.vocabulary.VocabPresenterContract;
import app.vocabulary.VocabViewContract;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GatewayFactory implements Provider {
  private final ActivityModule module;

  private final Provider<VocabPresenter<VocabViewContract, VocabDataSource>> provider;

  public GatewayFactory(
      ActivityModule module,
      Provider<VocabPresenter<VocabViewContract, VocabDataSource>> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Each call repeats both steps, so which presenter instance comes back depends on the provider's
   * scope; a null from the module throws NullPointerException.
   */
  @Override
  public VocabPresenterContract<VocabViewContract, VocabDataSource> get() {
    return Preconditions.checkNotNull(
        module.provideSortObservable(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; it does no checks on its arguments.
   */
  public static GatewayFactory create(
      ActivityModule module,
      Provider<VocabPresenter<VocabViewContract, VocabDataSource>> provider) {
    return new GatewayFactory(module, provider);
  }
}
