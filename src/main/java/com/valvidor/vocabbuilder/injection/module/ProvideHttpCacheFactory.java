/*
 * Supplies the OkHttp Cache that NetworkModule.provideCache builds from the Application its
 * provider returns. By type, the network factories here form a chain: Application to Cache to
 * OkHttpClient to Retrofit to NetworkRequests.
 */
package com.valvidor.vocabbuilder.injection.module;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import okhttp3.Cache;

/**
 * A creation factory for okHttp cache
 */
public final class ProvideHttpCacheFactory implements Provider {
    private final NetworkModule module;
    /**
     * The Application is requested from this provider on each get(), not at construction.
     */
    private final Provider<Application> application;

    public ProvideHttpCacheFactory(NetworkModule module,
                                   Provider<Application> application) {
        this.module = module;
        this.application = application;
    }

    public static ProvideHttpCacheFactory create(NetworkModule module,
                                                 Provider<Application> application) {
        return new ProvideHttpCacheFactory(module, application);
    }

    /**
     * Throws NullPointerException with the message below if provideCache returns null.
     */
    @Override
    public Cache get() {
        return Preconditions.checkNotNull(
                module.provideCache(application.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
