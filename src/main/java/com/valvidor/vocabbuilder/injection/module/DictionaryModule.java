package com.valvidor.vocabbuilder.injection.module;

import dictionary.DictionaryItem;
import dictionary.DictionaryItemImpl;

/**
 * Returns the DictionaryItemImpl unchanged, exposed under the DictionaryItem interface.
 */
public class DictionaryModule {

    DictionaryItem provideDictionaryItem(DictionaryItemImpl dictionaryItem) {
        return dictionaryItem;
    }
}
