/*
 * Supplies the RxJava2CallAdapterFactory from NetworkModule.provideRxJava2CallAdapterFactory. This
 * is the adapter Retrofit uses to return RxJava 2 types from calls, and the adapter type that
 * ProvideRetrofitFactory takes. Each get() calls the module again and throws NullPointerException
 * on null.
 */
package com.valvidor.vocabbuilder.injection.module;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * A creation factory for rx adapter in retrofit
 */
public final class ProvideRxAdapterFactory implements Provider {
  private final NetworkModule module;

  public ProvideRxAdapterFactory(NetworkModule module) {
    this.module = module;
  }

  public static ProvideRxAdapterFactory create(NetworkModule module) {
    return new ProvideRxAdapterFactory(module);
  }

  @Override public RxJava2CallAdapterFactory get() {
    return Preconditions.checkNotNull(
        module.provideRxJava2CallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
