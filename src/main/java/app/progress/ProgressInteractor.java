/*
 * Progress data access object that adds nothing to DataManager; it only passes the injected
 * preferences and API service to its constructor.
 */
package app.progress;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import app.mvp.DataManager;

import javax.inject.Inject;

public class ProgressInteractor extends DataManager implements ProgressInteractorContract {
  @Inject ProgressInteractor(AppPreferences prefs, ApiService apiService) {
    super(prefs, apiService);
  }
}
