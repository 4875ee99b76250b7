package com.valvidor.vocabbuilder.ui.help_feedback_faq;

import android.app.Activity;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;

import com.valvidor.vocabbuilder.App;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.tools.RunApp;

import ads.AdSettings;

import localserver.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** "Contact us" on the help screen writes to the address remote config stored. */
@RunWith(RobolectricTestRunner.class)
public class HelpMainActivityTest {

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = RunApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void contactUsMailsTheConfiguredAddress() {
        ComponentName mailApp = new ComponentName("mail.example", "mail.example.Compose");
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        mailto.addDataScheme("mailto");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(mailApp);
        pm.addIntentFilterForActivity(mailApp, mailto);
        Activity help = Robolectric.buildActivity(HelpMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HelpMainActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        // Stored after the start, where BaseActivity has put what remote config fetched.
        AppPreferences prefs = App.getInstance().getAppComponent().getPreferencesHelper();
        AdSettings settings = prefs.getSettings();
        settings.setInterstitialAdUnit("help@support.example");
        prefs.setSettings(settings);

        help.findViewById(R.id.layout_contact_us).performClick();
        // ButterKnife's click debouncing turns clicks back on from a posted message; run it, or
        // Robolectric drops it at reset and later tests' bound clicks are ignored.
        ShadowLooper.idleMainLooper();

        Intent chooser = shadowOf(help).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:help@support.example", mail.getData().toString());
    }
}
