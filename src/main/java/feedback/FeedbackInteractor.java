/*
 * Sends the feedback form's fields to the server through the network helper that DataManager
 * provides, and returns the server's response as an Observable for FeedbackPresenter to subscribe
 * to.
 */
package feedback;

import app.mvp.DataManager;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class FeedbackInteractor extends DataManager implements FeedbackMvpInteractor {

    @Inject
    public FeedbackInteractor(AppPreferences preferences, ApiService apiService) {
        super(preferences, apiService);
    }

    @Override
    public Observable<ResponseObjects.BaseResponse> sendFeedback(Map<String, String> fields) {
        return getNetworkHelper().sendSuggestion(fields);
    }
}
