/*
 * Writes the presenter and layout manager straight into a SearchWordActivity's non-private fields
 * from outside the activity. Each setter only assigns, with no null check, so whatever is passed
 * (null included) is stored as is.
 */
package com.valvidor.vocabbuilder.ui.other.search_word;

import androidx.recyclerview.widget.LinearLayoutManager;

import wordlist.mvp.WordDataSource;
import wordlist.mvp.WordListPresenterContract;
import wordlist.mvp.WordListView;

public final class SearchWordActivityFieldSetter {

  public static void setPresenter(SearchWordActivity instance,
      WordListPresenterContract<WordListView, WordDataSource> presenter) {
    instance.presenter = presenter;
  }

  public static void setLayoutManager(SearchWordActivity instance, LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }
}
