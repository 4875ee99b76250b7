package com.valvidor.vocabbuilder.injection.module;

import list.ListPresenter;
import list.ListPresenterImpl;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ListPresenter by exposing the ListPresenterImpl from providerProvider through
 * ListBindingModule.bindList.
 */
public final class ListFactory implements Provider<ListPresenter> {
  private final ListBindingModule module;

  private final Provider<ListPresenterImpl> providerProvider;

  public ListFactory(
      ListBindingModule module, Provider<ListPresenterImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * bindList returns its argument unchanged, so only a null from providerProvider trips this
   * check.
   */
  @Override
  public ListPresenter get() {
    return Preconditions.checkNotNull(
        module.bindList(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ListFactory create(
      ListBindingModule module, Provider<ListPresenterImpl> providerProvider) {
    return new ListFactory(module, providerProvider);
  }
}
