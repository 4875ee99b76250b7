/*
 * Each broadcast becomes one NetworkUtils.isConnected(context) value, passed to a single static
 * listener. A broadcast that arrives with no listener set is dropped.
 */
package com.valvidor.vocabbuilder.infrastructure.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import network.NetworkUtils;

/**
 * Tells the registered listener (the screen in front) when connectivity changes.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * All receiver instances share this field. App.setConnectivityListener overwrites it, so only
     * the most recently registered screen is told.
     */
    public static ConnectivityListener connectivityListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityListener != null) {
            connectivityListener.onConnectivityChanged(NetworkUtils.isConnected(context));
        }
    }

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean isConnected);
    }
}
