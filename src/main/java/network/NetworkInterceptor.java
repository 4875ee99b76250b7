/*
 * OkHttp interceptor that times each call and reports method, URL, status code and elapsed
 * milliseconds to NetworkPlugin.
 */
package network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Passes each request on unchanged and reports the exchange to a NetworkPlugin.
 */
public class NetworkInterceptor implements Interceptor {

    private final NetworkPlugin plugin;

    public NetworkInterceptor(NetworkPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Timing starts before proceed, so the duration covers everything later in the chain,
        // including the network itself.
        long start = System.currentTimeMillis();
        // If proceed throws, the IOException propagates and nothing is reported.
        Response response = chain.proceed(request);
        plugin.reportExchange(request.method(), request.url().toString(), response.code(),
                System.currentTimeMillis() - start);
        return response;
    }
}
