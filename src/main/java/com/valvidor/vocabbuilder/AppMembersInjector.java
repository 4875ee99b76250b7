/*
 * Writes straight into App's package-private fields, so this class must stay in App's package.
 * App.onCreate reads preferences right after inject, so both setters must have run first.
 */
package com.valvidor.vocabbuilder;

import android.content.BroadcastReceiver;

import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets App's two injected fields; DaggerAppComponent.injectApp calls these.
 */
public final class AppMembersInjector {

  private AppMembersInjector() {}

  public static void injectPreferences(App instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectBroadcastReceiverInjector(
      App instance, DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
    instance.broadcastReceiverInjector = broadcastReceiverInjector;
  }
}
