/*
 * Supplies AddWordContract of AddWordView and AddWordRepository by routing the AddWordPresenter
 * from providerProvider through ActivityModule.provideTestObservable. No result is stored, so each
 * get() repeats the upstream lookup and the module call.
 */
package com.valvidor.vocabbuilder.injection.module;

import app.ui.addword.AddWordContract;
import app.ui.addword.AddWordPresenter;
import app.ui.addword.AddWordRepository;
import app.ui.addword.AddWordView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TopicFactory implements Provider<AddWordContract<AddWordView, AddWordRepository>> {
  private final ActivityModule module;

  private final Provider<AddWordPresenter<AddWordView, AddWordRepository>>
      providerProvider;

  public TopicFactory(
      ActivityModule module,
      Provider<AddWordPresenter<AddWordView, AddWordRepository>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AddWordContract<AddWordView, AddWordRepository> get() {
    // The check runs on the module's return value; a null there throws NullPointerException with
    // the message below rather than being injected.
    return Preconditions.checkNotNull(
        module.provideTestObservable(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TopicFactory create(
      ActivityModule module,
      Provider<AddWordPresenter<AddWordView, AddWordRepository>> providerProvider) {
    return new TopicFactory(module, providerProvider);
  }
}
