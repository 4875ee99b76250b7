/*
 * Sets the dialog's presenter field directly; this works only from this package because that field
 * is package-private.
 */
package com.valvidor.vocabbuilder.ui.study.add_word_dialog;

import app.word.entry.WordDataSource;
import app.word.entry.WordEntryPresenter;
import app.word.entry.WordEntryView;

public final class AddWordDialog_MembersInjector {
  public static void injectPresenter(AddWordDialog instance,
      WordEntryPresenter<WordEntryView, WordDataSource> presenter) {
    instance.presenter = presenter;
  }
}
