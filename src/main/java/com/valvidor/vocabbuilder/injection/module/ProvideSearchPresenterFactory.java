/*
 * Holds an ActivityModule and an MvpPresenterImpl provider and combines them on each get(): fetch
 * the presenter, call provideSearchObservable, then reject null.
 */
package com.valvidor.vocabbuilder.injection.module;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import mvp.MvpInteractor;
import mvp.MvpPresenter;
import mvp.MvpPresenterImpl;
import mvp.MvpView;

/**
 * Supplies MvpPresenter over MvpView and MvpInteractor by passing an MvpPresenterImpl
 * to ActivityModule.provideSearchObservable.
 */
public final class ProvideSearchPresenterFactory
    implements Provider {
  private final ActivityModule module;

  /**
   * Its type arguments, MvpView and MvpInteractor, carry over unchanged into the MvpPresenter that
   * get() returns.
   */
  private final Provider<MvpPresenterImpl<MvpView, MvpInteractor>> provider;

  public ProvideSearchPresenterFactory(
      ActivityModule module,
      Provider<MvpPresenterImpl<MvpView, MvpInteractor>> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MvpPresenter<MvpView, MvpInteractor> get() {
    // No result is stored, so repeated calls return whatever the provider and module return each
    // time. A null throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSearchObservable(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvideSearchPresenterFactory create(
      ActivityModule module,
      Provider<MvpPresenterImpl<MvpView, MvpInteractor>> provider) {
    return new ProvideSearchPresenterFactory(module, provider);
  }
}
