/*
 * Supplies ApiService instances on demand: each get() pulls a NetworkRequests from the given
 * provider and builds a new ApiService around it. It keeps no instance, so any per-scope reuse
 * comes from whoever caches the result.
 */
package com.valvidor.vocabbuilder.data.network;

import javax.inject.Provider;

public final class NetworkServiceFactory implements Provider {
    private final Provider<NetworkRequests> networkRequestsProvider;

    public NetworkServiceFactory(Provider<NetworkRequests> networkRequestsProvider) {
        this.networkRequestsProvider = networkRequestsProvider;
    }

    public static NetworkServiceFactory create(Provider<NetworkRequests> networkRequestsProvider) {
        return new NetworkServiceFactory(networkRequestsProvider);
    }

    @Override
    public ApiService get() {
        return new ApiService(this.networkRequestsProvider.get());
    }
}
