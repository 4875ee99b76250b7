/*
 * Supplies the OkHttpClient that NetworkModule.provideOkhttpClient builds around the Cache from
 * its provider. By type it sits between the cache factory and the Retrofit factory. Each get()
 * fetches the Cache again and throws NullPointerException if the module returns null.
 */
package com.valvidor.vocabbuilder.injection.module;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * A creation factory for okhttpclient
 */
public final class ProvideOkHttpClientFactory implements Provider {
    private final NetworkModule module;
    /**
     * Yields a Cache, the type ProvideHttpCacheFactory supplies; it is read only when get() runs.
     */
    private final Provider<Cache> cacheProvider;

    public ProvideOkHttpClientFactory(NetworkModule module,
                                      Provider<Cache> cacheProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
    }

    public static ProvideOkHttpClientFactory create(NetworkModule module,
                                                    Provider<Cache> cacheProvider) {
        return new ProvideOkHttpClientFactory(module, cacheProvider);
    }

    @Override
    public OkHttpClient get() {
        return Preconditions.checkNotNull(
                module.provideOkhttpClient(cacheProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
