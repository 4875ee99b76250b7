/*
 * Settings presenter that reads and writes single preference values through the model's
 * preferences helper; the scheduler and disposable container are only handed on to BasePresenter.
 */
package ui.settings;

import app.mvp.BaseView;

import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import scheduling.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class SettingsPresenter<V, I extends SettingsModelContract> extends BasePresenter<BaseView, I> implements SettingsView<V, I> {

    @Inject
    SettingsPresenter(I model,
                      SchedulerProvider schedulerProvider,
                      CompositeDisposable compositeDisposable) {

        super(model, schedulerProvider, compositeDisposable);
    }

    @Override
    public int getSessionCount() {
        // Returns the streak-day count stored in preferences, read synchronously with no Rx
        // stream.
        return getDataManager().getPrefsHelper().getStreakDays();
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        // Writes the flag to the logging setting in preferences.
        getDataManager().getPrefsHelper().setLoggingEnabled(enabled);
    }
}
