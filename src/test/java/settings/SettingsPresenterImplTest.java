/*
 * Clears the "vocab_builder_pref" file before each test. SettingsPresenterImpl is then built over
 * a SettingsInteractor holding an AppPreferencesHelper on that file and a null second argument.
 * The first test reads the defaults, changes three settings, saves them, and reads them back
 * through a new helper, as other readers of that file would. The second test writes the
 * cloud-voice key directly and checks that the TTS feature flag follows it.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.AppSchedulerProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen's presenter on the app's preference file, as the receivers read it back. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPresenterImplTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private SettingsPresenterImpl<Object, SettingsView> presenter;

    @Before
    public void setUp() {
        // commit writes synchronously, so each test starts from the defaults an empty file yields.
        app.getSharedPreferences("vocab_builder_pref", Context.MODE_PRIVATE).edit().clear().commit();
        presenter = new SettingsPresenterImpl<>(new SettingsInteractor(new AppPreferencesHelper(app, "vocab_builder_pref"), null),
                new AppSchedulerProvider(), new CompositeDisposable());
    }

    @Test
    public void changedSettingsAreWhatTheNotificationsReadNext() {
        AppSettings settings = presenter.getSettings();
        assertTrue(settings.isHardWordReminderEnabled());
        assertEquals(5, settings.getHardWordReminderCount());

        settings.setHardWordNotificationsEnabled(false);
        settings.setHardWordReminderCount(12);
        settings.setStudyReminderTime("9:5");
        presenter.saveSettings(settings);

        // A new helper reads from the file, so the check does not depend on objects the presenter
        // still holds.
        AppSettings read = new AppPreferencesHelper(app, "vocab_builder_pref").getAppConfig();
        assertFalse(read.isHardWordNotificationEnabled());
        assertEquals(12, read.getHardWordsSetting());
        assertEquals("9:5", read.getStudyReminderTime());
    }

    @Test
    public void voiceChoicesAreOfferedOnlyWhileTheCloudVoiceIsOn() {
        // With the file cleared, the flag is on by default.
        assertTrue(presenter.getFeatureFlags().isTtsSupported());
        // Writing the key directly shows that getFeatureFlags reads the file on each call rather
        // than keeping an earlier value.
        app.getSharedPreferences("vocab_builder_pref", Context.MODE_PRIVATE).edit()
                .putBoolean("config_is_cloud_tts_active", false).commit();
        assertFalse(presenter.getFeatureFlags().isTtsSupported());
    }
}
