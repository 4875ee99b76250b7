/*
 * Stores a PaketListPresenter into an AddWordFromSearchFragment's non-private presenter field from
 * outside the fragment, without any check.
 */
package com.valvidor.vocabbuilder.ui.other.search_word.add_word_fromsearch_fragment;

import welrilor.ContentSource;
import welrilor.PaketListPresenter;
import welrilor.PaketListView;

public final class AddWordFromSearchFragmentFieldSetter {

  public static void setPresenter(AddWordFromSearchFragment instance,
      PaketListPresenter<PaketListView, ContentSource> presenter) {
    instance.presenter = presenter;
  }
}
