/*
 * The contract the feedback presenter depends on: one call that sends the form fields and emits
 * the server's base response.
 */
package feedback;

import com.valvidor.vocabbuilder.data.network.ResponseObjects;

import app.mvp.DataAccessor;

import io.reactivex.Observable;

import java.util.Map;

public interface FeedbackMvpInteractor extends DataAccessor {

    /**
     * Posts the form fields to api/v1/send_feedback.
     */
    Observable<ResponseObjects.BaseResponse> sendFeedback(Map<String, String> fields);
}
