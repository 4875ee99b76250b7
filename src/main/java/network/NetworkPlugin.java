package network;

import logging.Logger2;

/**
 * Debug view of the app's HTTP traffic: NetworkInterceptor reports each exchange here, and it is
 * written to the debug log.
 */
public class NetworkPlugin {

    public void reportExchange(String method, String url, int code, long tookMillis) {
        Logger2.tag("Network").debug("%s %s -> %s (%s ms)", method, url, code, tookMillis);
    }
}
