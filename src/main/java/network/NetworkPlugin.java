package network;

import timber.log.Timber;

/**
 * Debug view of the app's HTTP traffic: NetworkInterceptor reports each exchange here, and it is
 * written to the debug log.
 */
public class NetworkPlugin {

    public void reportExchange(String method, String url, int code, long tookMillis) {
        Timber.tag("Network").d("%s %s -> %s (%s ms)", method, url, code, tookMillis);
    }
}
