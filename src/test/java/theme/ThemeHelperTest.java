/*
 * Checks that theme choices saved through AppPreferencesHelper reach the code that applies them.
 * The large-font flag in AppSettings picks ThemeHelper's style, and the stored theme string,
 * passed to App.applyTheme, sets AppCompatDelegate's default night mode.
 */
package theme;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.valvidor.vocabbuilder.App;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class ThemeHelperTest {

    @Test
    public void styleFollowsTheLargeFontSetting() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferencesHelper prefs = new AppPreferencesHelper(context, "vocab_builder_pref");
        // Starts from the defaults: with nothing stored, the selected theme is NORMAL.
        assertEquals(ThemeHelper.FontStyle.NORMAL, new ThemeHelper(context).getSelectedTheme());

        AppSettings settings = prefs.getAppConfig();
        settings.setFontSizeLarge(true);
        prefs.setAppConfig(settings);
        // Compares style resources, not enum values, so the check passes whenever the current
        // theme carries LARGE's style resource.
        assertEquals(ThemeHelper.FontStyle.LARGE.getStyleRes(), new ThemeHelper(context).getCurrentTheme().getStyleRes());
    }

    @Test
    public void nightModeFollowsTheDarkModeSetting() {
        AppPreferencesHelper prefs = new AppPreferencesHelper(RuntimeEnvironment.getApplication(), "vocab_builder_pref");
        // Before any set, the stored theme string is "system".
        assertEquals("system", prefs.getAppTheme());
        prefs.setAppTheme("dark");
        App.applyTheme(prefs.getAppTheme());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        prefs.setAppTheme("light");
        App.applyTheme(prefs.getAppTheme());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
