/*
 * Checks network connectivity through ConnectivityManager; the no-argument form uses the App
 * instance as its Context.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.valvidor.vocabbuilder.App;

/**
 * Whether the device has a connected network.
 */
public final class NetworkUtils {

    /**
     * Private constructor keeps this class as static helpers only.
     */
    private NetworkUtils() {
    }

    public static boolean isConnected() {
        return isConnected(App.getInstance());
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both a missing ConnectivityManager and no active network end up as false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
