/*
 * Static setters that assign the injected layout manager and presenter straight into
 * NotificationsActivity's fields, which works only because those fields are package-visible rather
 * than private.
 */
package com.valvidor.vocabbuilder.ui.notifications;

import androidx.recyclerview.widget.LinearLayoutManager;

import wordlist.WordListModel;
import wordlist.WordListPresenter;
import wordlist.WordListView;

public final class NotificationsActivityInjector {
    public static void injectLayoutManager(NotificationsActivity target, LinearLayoutManager layoutManager) {
        target.layoutManager = layoutManager;
    }

    public static void injectPresenter(NotificationsActivity target,
                                       WordListPresenter<WordListView, WordListModel> presenter) {
        target.presenter = presenter;
    }
}
