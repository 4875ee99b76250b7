package theme;

import android.content.Context;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;

/**
 * Chooses the text-size overlay each screen applies with getTheme().applyStyle(..., true) before
 * setContentView, from the large-font setting (SETTING_is_large_font_size_active). Settings
 * restarts the app when that switch changes. Dark mode is not chosen here: App.applyTheme sets the
 * night mode of the DayNight theme for the whole app.
 */
public class ThemeHelper {

    private final AppPreferencesHelper preferences;

    public ThemeHelper(Context context) {
        preferences = new AppPreferencesHelper(context, "vocab_builder_pref");
    }

    public FontStyle getSelectedTheme() {
        return preferences.getAppConfig().isLargeFontSize() ? FontStyle.LARGE : FontStyle.NORMAL;
    }

    public FontStyle getCurrentTheme() {
        return getSelectedTheme();
    }

    public FontStyle getThemeConfig() {
        return getSelectedTheme();
    }

    public FontStyle resolve() {
        return getSelectedTheme();
    }

    public enum FontStyle {
        NORMAL(R.style.FontStyle_Normal),
        LARGE(R.style.FontStyle_Large);

        private final int styleRes;

        FontStyle(int styleRes) {
            this.styleRes = styleRes;
        }

        public int getStyleRes() {
            return styleRes;
        }

        public int getStyleResId() {
            return styleRes;
        }

        public int getStyleId() {
            return styleRes;
        }

        public int getThemeResId() {
            return styleRes;
        }
    }
}
