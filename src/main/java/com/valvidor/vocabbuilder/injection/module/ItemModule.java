/*
 * Re-types word-list objects: each method returns its argument unchanged under an interface type,
 * one for the data source and one for the presenter contract.
 */
package com.valvidor.vocabbuilder.injection.module;

import wordlist.mvp.WordDataSource;
import wordlist.mvp.WordDataSourceImpl;
import wordlist.mvp.WordListPresenter;
import wordlist.mvp.WordListPresenterContract;
import wordlist.mvp.WordListView;

public class ItemModule {

    WordDataSource bindFirst(WordDataSourceImpl word) {
        return word;
    }

    /**
     * Both type arguments stay fixed to WordListView and WordDataSource.
     */
    WordListPresenterContract<WordListView, WordDataSource> bindSecond(WordListPresenter<WordListView, WordDataSource> presenter) {
        return presenter;
    }
}
