package com.valvidor.vocabbuilder.injection.module;

import list.ListLoader;
import list.ListLoaderImpl;
import list.ListPresenter;
import list.ListView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a ListLoader of ListView and ListPresenter by exposing the ListLoaderImpl from
 * providerProvider through ListBindingModule.bindListLoader.
 */
public final class ListLoaderFactory implements Provider<ListLoader<ListView, ListPresenter>> {
  private final ListBindingModule module;

  private final Provider<ListLoaderImpl<ListView, ListPresenter>> providerProvider;

  public ListLoaderFactory(
      ListBindingModule module,
      Provider<ListLoaderImpl<ListView, ListPresenter>> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * bindListLoader returns its argument unchanged, so a null can only come from providerProvider;
   * it throws NullPointerException.
   */
  @Override
  public ListLoader<ListView, ListPresenter> get() {
    return Preconditions.checkNotNull(
        module.bindListLoader(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ListLoaderFactory create(
      ListBindingModule module,
      Provider<ListLoaderImpl<ListView, ListPresenter>> providerProvider) {
    return new ListLoaderFactory(module, providerProvider);
  }
}
