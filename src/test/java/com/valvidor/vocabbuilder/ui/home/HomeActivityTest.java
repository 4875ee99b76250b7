/*
 * Every check rebuilds HomeActivity after writing fresh AdSettings into the app's preferences, so
 * each openHome call sees only the values it was given. Setup starts the local API server and
 * marks login as skipped, and teardown stops the server. The prompt check searches every dialog
 * Robolectric has recorded as shown, and the row check reads the visibility of
 * lay_other_apps_root.
 */
package com.valvidor.vocabbuilder.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.valvidor.vocabbuilder.App;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.tools.RunApp;

import localserver.LocalApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ads.AdSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home's two remote-config rules, with the values stored through the app's own preferences (where
 * BaseActivity puts what remote config fetched): the update prompt when the required version is
 * above the app's (317), and the other-app row while that app is active in the config and not
 * installed.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private LocalApiServer server;
    private AppPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = RunApp.startServer();
        prefs = App.getInstance().getAppComponent().getPreferencesHelper();
        prefs.setLoginSkipped(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void updatePromptOnlyWhenRequiredVersionIsAboveApps() {
        // 317 equals the app's version and is not above it, so no prompt; 318 is one higher and
        // must show one.
        openHome(317, false);
        assertFalse(updatePromptShown());

        openHome(318, false);
        assertTrue(updatePromptShown());
    }

    @Test
    public void otherAppRowOnlyWhileActiveAndNotInstalled() {
        // Nothing is installed yet, so the row's visibility follows only the active flag.
        assertEquals(View.VISIBLE, openHome(1, true).findViewById(R.id.lay_other_apps_root).getVisibility());
        assertEquals(View.GONE, openHome(1, false).findViewById(R.id.lay_other_apps_root).getVisibility());

        // Installing a package named by the other_app_package_name string hides the row even while
        // it is active.
        PackageInfo other = new PackageInfo();
        other.packageName = RuntimeEnvironment.getApplication().getString(R.string.other_app_package_name);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
        assertEquals(View.GONE, openHome(1, true).findViewById(R.id.lay_other_apps_root).getVisibility());
    }

    /**
     * Stores the version and the active flag through the AdSettings setters used here, then builds
     * Home with setup() (create, start, resume) so it reads them; the activity is returned for
     * view lookups.
     */
    private Activity openHome(long requiredVersion, boolean otherAppActive) {
        AdSettings settings = prefs.getSettings();
        settings.setLastFetchTime(requiredVersion);
        settings.setConsentGiven(otherAppActive);
        prefs.setSettings(settings);
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), HomeActivity.class.getName());
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /**
     * ShadowDialog keeps dialogs from earlier opens in this test, so a dialog counts only if it is
     * still showing and contains btn_update; with none found the result is false.
     */
    private static boolean updatePromptShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.btn_update) != null) {
                return true;
            }
        }
        return false;
    }
}
