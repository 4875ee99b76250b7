/*
 * Presenter contract for the feedback form, where the view hands over the form fields to submit.
 */
package feedback;

import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import java.util.Map;

public interface FeedbackMvpPresenter<V extends FeedbackMvpView, I extends FeedbackMvpInteractor> extends PresenterContract<V, I> {

    void submitFeedback(Map<String, String> fields);
}
