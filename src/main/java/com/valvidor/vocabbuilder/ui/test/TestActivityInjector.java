/*
 * Hands a ready presenter to a TestActivity by assigning it straight into the activity's presenter
 * field.
 */
package com.valvidor.vocabbuilder.ui.test;

import testmvp.Dictionary;
import testmvp.DictionaryKey;

public final class TestActivityInjector {
  public static void injectPresenter(
      TestActivity instance,
      TestView<DictionaryKey, Dictionary> presenter) {
    instance.presenter = presenter;
  }
}
