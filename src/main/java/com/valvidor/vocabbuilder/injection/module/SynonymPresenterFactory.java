/*
 * Supplies SynonymContract of SynonymMvpView and SynonymModel by passing the SynonymPresenter from
 * providerProvider to ActivityModule.provideSynonymPresenter. Both references are final and set in
 * the constructor, and nothing else is stored, so every get() asks the upstream provider and the
 * module again.
 */
package com.valvidor.vocabbuilder.injection.module;

import com.valvidor.vocabbuilder.ui.synonym.SynonymContract;
import com.valvidor.vocabbuilder.ui.synonym.SynonymPresenter;
import dagger.internal.Preconditions;
import mvp.SynonymModel;
import mvp.SynonymMvpView;

import javax.inject.Provider;

public final class SynonymPresenterFactory implements Provider<SynonymContract<SynonymMvpView, SynonymModel>> {
  private final ActivityModule module;

  private final Provider<SynonymPresenter<SynonymMvpView, SynonymModel>>
      providerProvider;

  public SynonymPresenterFactory(
      ActivityModule module,
      Provider<SynonymPresenter<SynonymMvpView, SynonymModel>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SynonymContract<SynonymMvpView, SynonymModel> get() {
    // A null from provideSynonymPresenter becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSynonymPresenter(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut for the constructor.
   */
  public static SynonymPresenterFactory create(
      ActivityModule module,
      Provider<SynonymPresenter<SynonymMvpView, SynonymModel>> providerProvider) {
    return new SynonymPresenterFactory(module, providerProvider);
  }
}
