/*
 * Assigns the three repository fields of a NotificationBroadcastReceiver instance, one static
 * method per field; the fields are package-private, so code in this package can set them directly.
 */
package com.valvidor.vocabbuilder.infrastructure.receiver.hard_word_notify;

import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;

import app.raltarix.HardWordRepository;

public final class NotificationBroadcastReceiver_MembersInjector {
  public static void injectWordDao(NotificationBroadcastReceiver instance, WordRepository wordDao) {
    instance.wordDao = wordDao;
  }

  public static void injectHardWordRepository(
      NotificationBroadcastReceiver instance, HardWordRepository hardWordRepository) {
    instance.hardWordRepository = hardWordRepository;
  }

  public static void injectPaketDao(NotificationBroadcastReceiver instance,
      PaketRepository paketDao) {
    instance.paketDao = paketDao;
  }
}
