/*
 * Study-card presenter that sends a filled-in mistake report to the server and shows the outcome
 * on the attached view. The request runs on the RxJava I/O scheduler, and its result comes back on
 * the Android main thread, where the view shows either the server's message or a fixed failure
 * text.
 */
package source;

import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import scheduling.SchedulerProvider;

import java.util.Map;

import javax.inject.Inject;

public class SourceSource<V extends SourceKey, I extends SourceValue> extends BasePresenter<V, I> implements SourceStore<V, I> {

    @Inject
    public SourceSource(I dataManager, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
        super(dataManager, schedulerProvider, disposable);
    }

    @Override
    public void sendMistakeReport(Map<String, String> report) {
        // The subscription is added to the presenter's composite disposable; the schedulers come
        // straight from RxJava rather than from the injected SchedulerProvider.
        getCompositeDisposable().add(getDataManager().getNetworkHelper()
                .sendReport(report)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showResponse, this::showSendError));
    }

    private void showResponse(ResponseObjects.ActionResponse response) throws Exception {
        getView().showMessage(response.getMessage());
    }

    private void showSendError(Throwable throwable) throws Exception {
        getView().showMessage("Hata gönderilemedi, internet bağlantınızı kontrol edin.");
    }
}
