package com.valvidor.vocabbuilder;

import android.app.Activity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valvidor.vocabbuilder.tools.RunApp;
import com.valvidor.vocabbuilder.ui.ParseDeepLinkActivity;
import com.valvidor.vocabbuilder.ui.home.HomeActivity;
import com.valvidor.vocabbuilder.ui.market.MarketActivity;
import com.valvidor.vocabbuilder.ui.pre_study.PreStudyActivity;
import com.valvidor.vocabbuilder.ui.product_tour.TourActivity;
import com.valvidor.vocabbuilder.ui.quiz.QuizActivity;
import com.valvidor.vocabbuilder.ui.unit.delegate.UnitsActivity;
import com.valvidor.vocabbuilder.ui.user.register.RegisterActivity;

import java.lang.reflect.Field;
import java.util.Arrays;

import localserver.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.presenter.HomePresenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The app's start through the real App and manifest: the launcher opens Home, which sends a user
 * who is not logged in to Register, which shows the tour first; skipping the tour comes back to
 * Register's form, and "sign in later" (terms ticked) opens Home with its tabs and the presenter
 * AppComponent2 wires, which sends a user without words on to the market; from there, through
 * Home's paket card, Units and a unit's PreStudy, into its quiz.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private LocalApiServer server;

    @Before
    public void startServer() throws Exception {
        RunApp.SCREENS.clear();
        RunApp.ACTIVITIES.clear();
        server = RunApp.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void firstRunGoesThroughTourAndRegisterToHome() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);

        Activity screen = RunApp.launch();
        assertEquals(Arrays.asList(ParseDeepLinkActivity.class, HomeActivity.class, RegisterActivity.class,
                TourActivity.class), RunApp.SCREENS);

        screen = RunApp.tap(screen, "intro_btn_skip");
        assertEquals(RegisterActivity.class, screen.getClass());

        // "Sign in later" asks for the terms box first.
        screen = RunApp.tap(screen, "checkBox");
        int started = RunApp.SCREENS.size();
        screen = RunApp.tap(screen, "txt_sign_in_later");
        // Home opens; with no words yet it sends the user on to the market to choose a paket.
        assertEquals(Arrays.asList(HomeActivity.class, MarketActivity.class),
                RunApp.SCREENS.subList(started, RunApp.SCREENS.size()));
        assertTrue(screen.getIntent().hasExtra("first_time"));
        Activity home = RunApp.ACTIVITIES.get(started);
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation);
        assertTrue(tabs.isShown());
        assertEquals(4, tabs.getMenu().size());

        Field presenter = HomeActivity.class.getDeclaredField("presenter");
        presenter.setAccessible(true);
        assertTrue(presenter.get(home) instanceof HomePresenter);

        // A paket chosen in the market is downloaded and opens its units; back to Home, which
        // now has words and stays on screen.
        screen = RunApp.back(RunApp.tap(screen, "paketAl"));
        assertEquals(HomeActivity.class, screen.getClass());

        // Home's paket card opens its units, a unit its PreStudy, whose quiz sheet starts the quiz.
        screen = RunApp.tap(screen, "paketLayout");
        assertEquals(UnitsActivity.class, screen.getClass());
        screen = RunApp.tap(screen, "levelSecLayout");
        assertEquals(PreStudyActivity.class, screen.getClass());
        screen = RunApp.tap(RunApp.tap(screen, "quiz"), "lay_mixed");
        assertEquals(QuizActivity.class, screen.getClass());
    }
}
