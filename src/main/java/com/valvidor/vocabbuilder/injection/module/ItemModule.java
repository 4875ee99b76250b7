package com.valvidor.vocabbuilder.injection.module;

import wordlist.WordDataSource;
import wordlist.mvp.WordDataSourceImpl;
import wordlist.mvp.WordListPresenter;
import wordlist.mvp.WordListPresenterContract;
import wordlist.mvp.WordListView;

/**
 * Both methods return their argument unchanged, exposing WordDataSourceImpl and WordListPresenter
 * under their interface types.
 */
public class ItemModule {

    WordDataSource provideWordDataSource(WordDataSourceImpl word) {
        return word;
    }

    WordListPresenterContract<WordListView, WordDataSource> provideWordListPresenter(WordListPresenter<WordListView, WordDataSource> presenter) {
        return presenter;
    }
}
