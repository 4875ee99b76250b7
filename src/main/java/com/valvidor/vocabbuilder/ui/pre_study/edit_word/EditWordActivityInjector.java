/*
 * Sets the package-visible presenter field on an existing EditWordActivity, so injection code
 * outside the class can supply it.
 */
package com.valvidor.vocabbuilder.ui.pre_study.edit_word;

import app.words.PaketView;
import app.words.WordDataSource;
import app.words.WordView;

public final class EditWordActivityInjector {
    public static void injectPresenter(EditWordActivity instance, WordView<PaketView, WordDataSource> presenter) {
        instance.presenter = presenter;
    }
}
