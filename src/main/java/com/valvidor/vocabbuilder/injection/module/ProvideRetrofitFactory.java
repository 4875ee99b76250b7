/*
 * Supplies Retrofit by taking a Gson, an OkHttpClient and an RxJava2CallAdapterFactory from three
 * providers and passing them to NetworkModule.provideRetrofit. By type it joins the outputs of the
 * Gson, OkHttp client and Rx adapter factories and feeds ProvideNetworkRequestsFactory. A null
 * Retrofit raises NullPointerException.
 */
package com.valvidor.vocabbuilder.injection.module;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * A creation factory for retrofit
 */
public final class ProvideRetrofitFactory implements Provider {
  private final NetworkModule module;
  /**
   * The three providers are only stored here; none of them is called before get().
   */
  private final Provider<Gson> gsonProvider;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<RxJava2CallAdapterFactory> factoryProvider;

  public ProvideRetrofitFactory(NetworkModule module,
                                Provider<Gson> gsonProvider,
                                Provider<OkHttpClient> clientProvider,
                                Provider<RxJava2CallAdapterFactory> factoryProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.factoryProvider = factoryProvider;
  }

  public static ProvideRetrofitFactory create(NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<RxJava2CallAdapterFactory> factoryProvider) {
    return new ProvideRetrofitFactory(module, gsonProvider, clientProvider, factoryProvider);
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in the order gson, client,
   * adapter on every call. Nothing is cached, so whether callers share one Retrofit depends on
   * those providers and on provideRetrofit.
   */
  @Override public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideRetrofit(gsonProvider.get(), clientProvider.get(),
            factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
