/*
 * Both get() and the static provideService call ActivityModule.provideDictionaryItem and reject
 * null. The static form takes the module directly, so no factory object is needed. No disposable
 * is stored, so whether calls share one depends on that module method.
 */
package com.valvidor.vocabbuilder.injection.module;

import io.reactivex.disposables.CompositeDisposable;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CompositeDisposable from ActivityModule.provideDictionaryItem. It has no upstream
 * provider.
 */
public final class ServiceProviderFunctions implements Provider<CompositeDisposable> {
  private final ActivityModule module;

  public ServiceProviderFunctions(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    return Preconditions.checkNotNull(module.provideDictionaryItem(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Throws NullPointerException with this message when provideDictionaryItem returns null.
   */
  public static CompositeDisposable provideService(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideDictionaryItem(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ServiceProviderFunctions create(ActivityModule module) {
    return new ServiceProviderFunctions(module);
  }
}
