/*
 * Settings presenter: getSettings reads the whole settings object from the interactor's preference
 * store, saveSettings hands it to the inherited setAppConfig, and getFeatureFlags returns the
 * inherited remote config.
 */
package settings;

import ads.AdSettings;

import app.mvp.BaseView;

import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;

import javax.inject.Inject;

/**
 * Settings are read and written synchronously through the preferences; nothing runs in the
 * background.
 */
public class SettingsPresenterImpl<V, I extends SettingsView> extends BasePresenter<BaseView, I> implements SettingsPresenter<V, I> {

    @Inject
    public SettingsPresenterImpl(I interactor, SchedulerProvider schedulerProvider, CompositeDisposable disposableManager) {
        super(interactor, schedulerProvider, disposableManager);
    }

    @Override
    public AppSettings getSettings() {
        return getDataManager().getAppPreferences().getAppConfig();
    }

    @Override
    public void saveSettings(AppSettings settings) {
        // Writes go through the presenter's inherited setAppConfig, while reads go through
        // getDataManager().getAppPreferences(), so the two take different routes.
        setAppConfig(settings);
    }

    @Override
    public AdSettings getFeatureFlags() {
        return getRemoteConfig();
    }
}
