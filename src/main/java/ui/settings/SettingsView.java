/*
 * Contract the settings presenter implements: one getter that returns a count and one setter for a
 * boolean preference.
 */
package ui.settings;

import app.mvp.BaseView;
import app.mvp.DataAccessor;

import com.valvidor.vocabbuilder.ui.base.PresenterContract;

public interface SettingsView<V, I extends DataAccessor> extends PresenterContract<BaseView, I> {

    int getSessionCount();

    void setSoundEnabled(boolean enabled);
}
