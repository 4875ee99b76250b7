/*
 * Assigns the fragment's two @Inject fields from outside the fragment. This works because
 * presenter and layoutManager are package-private and this class is in the same package.
 */
package com.valvidor.vocabbuilder.ui.study.look_up_word_fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.lookup.WordLookupModel;
import app.lookup.WordLookupPresenter;
import app.lookup.WordLookupView;

public final class LookUpWordFragmentInjector {

    public static void setPresenter(LookUpWordFragment object, WordLookupPresenter<WordLookupView, WordLookupModel> presenter) {
        object.presenter = presenter;
    }

    public static void setLayoutManager(LookUpWordFragment object, LinearLayoutManager layoutManager) {
        object.layoutManager = layoutManager;
    }
}
