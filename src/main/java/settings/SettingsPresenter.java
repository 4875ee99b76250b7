package settings;

import ads.AdSettings;

import app.mvp.BaseView;

import com.valvidor.vocabbuilder.ui.base.PresenterContract;

/**
 * Reads and stores the user's settings. V only names the screen; the screen attaches as a
 * BaseView.
 */
public interface SettingsPresenter<V, I extends SettingsView> extends PresenterContract<BaseView, I> {

    /**
     * The settings as stored now, with the defaults of a fresh install for unset keys.
     */
    AppSettings getSettings();

    void saveSettings(AppSettings settings);

    /**
     * The remote switches that decide which settings the screen offers.
     */
    AdSettings getFeatureFlags();
}
