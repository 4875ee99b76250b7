/*
 * Two static setters fill an AddWordActivity's presenter and layout manager. Each one writes its
 * argument straight into the matching field, with no null check and no other side effect.
 */
package com.valvidor.vocabbuilder.ui.user_words.add_word;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.addword.AddWordContract;
import app.ui.addword.AddWordRepository;
import app.ui.addword.AddWordView;

/**
 * Sets the activity's injected fields directly, so they must stay package-visible.
 */
public final class AddWordActivity_MembersInjector {
    /**
     * A later call replaces the earlier presenter, and passing null clears the field.
     */
    public static void injectPresenter(AddWordActivity instance, AddWordContract<AddWordView, AddWordRepository> presenter) {
        instance.presenter = presenter;
    }

    public static void injectLayoutManager(AddWordActivity instance, LinearLayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }
}
