/*
 * Declares the Dagger injector for NotificationBroadcastReceiver, with a Builder that creates one
 * per receiver instance.
 */
package com.valvidor.vocabbuilder.infrastructure.receiver.hard_word_notify;

import dagger.android.AndroidInjector;

public interface NotificationReceiverSubcomponent extends AndroidInjector<NotificationBroadcastReceiver> {

    abstract class Builder extends AndroidInjector.Builder<NotificationBroadcastReceiver> {
    }
}
