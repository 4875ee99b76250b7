/*
 * Static setters that place the layout manager and the presenter straight into
 * LeaderboardFragment's package-visible fields. initViews reads both, so they must be set before
 * it runs.
 */
package com.valvidor.vocabbuilder.ui.home.fragment_leaderboard;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.social.SocialDataManager;
import app.social.SocialMvpPresenter;
import app.social.SocialMvpView;

public final class LeaderboardInjector {

    public static void injectLayoutManager(LeaderboardFragment instance, LinearLayoutManager mLayoutManager) {
        instance.layoutManager = mLayoutManager;
    }

    public static void injectPresenter(LeaderboardFragment instance, SocialMvpPresenter<SocialMvpView, SocialDataManager> mPresenter) {
        instance.presenter = mPresenter;
    }

}
