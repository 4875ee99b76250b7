/*
 * Supplies NetworkRequests, the last link in the network chain, by passing the Retrofit from its
 * provider to NetworkModule.provideNetworkRequests and refusing null. Neither the constructor nor
 * create requests the Retrofit; that happens only inside get(), so building the factory triggers
 * no network setup.
 */
package com.valvidor.vocabbuilder.injection.module;

import com.valvidor.vocabbuilder.data.network.NetworkRequests;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * A creation factory for network requests
 */
public final class ProvideNetworkRequestsFactory implements Provider {
    private final NetworkModule module;
    /**
     * Yields a Retrofit, the type that ProvideRetrofitFactory returns.
     */
    private final Provider<Retrofit> retrofitProvider;

    public ProvideNetworkRequestsFactory(NetworkModule module,
                                         Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ProvideNetworkRequestsFactory create(NetworkModule module,
                                                       Provider<Retrofit> retrofitProvider) {
        return new ProvideNetworkRequestsFactory(module, retrofitProvider);
    }

    /**
     * A null from provideNetworkRequests becomes a NullPointerException with the message shown.
     */
    @Override
    public NetworkRequests get() {
        return Preconditions.checkNotNull(
                module.provideNetworkRequests(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
