/*
 * The request runs on the io scheduler and its result is handled on the ui scheduler, both taken
 * from the injected SchedulerProvider. The subscription is added to the shared
 * CompositeDisposable, so disposing that container cancels a request that is still pending.
 */
package feedback;

import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;
import scheduling.SchedulerProvider;

import java.util.Map;

import javax.inject.Inject;

/**
 * Sends the feedback with a progress shown; the form closes only once the server accepted it, and
 * stays open with its text on any failure.
 */
public class FeedbackPresenter<V extends FeedbackMvpView, I extends FeedbackMvpInteractor> extends BasePresenter<V, I> implements FeedbackMvpPresenter<V, I> {

    @Inject
    public FeedbackPresenter(I interactor, SchedulerProvider schedulerProvider, CompositeDisposable disposableManager) {
        super(interactor, schedulerProvider, disposableManager);
    }

    @Override
    public void submitFeedback(Map<String, String> fields) {
        getView().hideProgress();
        getCompositeDisposable().add(getDataManager().sendFeedback(fields)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onSent, this::onSendError));
    }

    /**
     * A response that arrives can still carry an error flag. Its message is shown either way, and
     * scheduleClose runs only when getError() is false.
     */
    private void onSent(ResponseObjects.BaseResponse response) throws Exception {
        getView().showProgress();
        getView().showMessage(response.getMessage());
        if (!response.getError()) {
            getView().scheduleClose();
        }
    }

    /**
     * Transport and parsing failures end here. The view shows a fixed retry message, and the
     * throwable's own message is only logged.
     */
    private void onSendError(Throwable throwable) throws Exception {
        getView().showProgress();
        getView().showMessage("Geribildirim gönderilemedi. Lütfen tekrar deneyin.");
        Timber.i(throwable.getMessage());
    }
}
