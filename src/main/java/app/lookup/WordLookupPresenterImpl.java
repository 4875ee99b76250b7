/*
 * Runs word lookups for a WordLookupView. Each public method starts an Rx request on the io
 * scheduler, observes it on the Android main thread, and hands the result or the error message to
 * the view. lookupWord and lookupWordByPos both go through the model's fetchWord. lookupExamples
 * builds a parameter map and calls the model's network helper instead. Every subscription is added
 * to the shared CompositeDisposable, so disposing that container cancels pending requests and
 * their callbacks.
 */
package app.lookup;

import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import scheduling.SchedulerProvider;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class WordLookupPresenterImpl<V extends WordLookupView, I extends WordLookupModel>
        extends BasePresenter<V, I>
        implements WordLookupPresenter<V, I> {

    @Inject
    WordLookupPresenterImpl(I model,
                            SchedulerProvider schedulerProvider,
                            CompositeDisposable disposableManager) {

        super(model, schedulerProvider, disposableManager);
    }

    @Override
    public void lookupWordByPos(String word, int selectedPosition){
        // Same chain as lookupWord: fetchWord runs on the io scheduler and the result is delivered
        // to the view on the main thread.
        getCompositeDisposable()
                .add(getDataManager()
                        .fetchWord(word)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onWordByPosFetched,
                                this::onWordByPosFailed)
                );
    }

    @Override
    public void lookupWord(String word) {
        getCompositeDisposable()
                .add(getDataManager()
                        .fetchWord(word)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onWordFetched,
                                this::onWordFetchFailed)
                );
    }

    @Override
    public void lookupExamples(String word, String targetWord, int posId) {

        // All values are sent as strings: for a premium user isUserPremium is "true", resultLimit
        // is "6" and withExamples is "1"; targetWord goes under the key "sentence".
        Map<String, String> params = new HashMap<>();
        params.put("uid", getUser().getUserId());
        params.put("word", word);
        params.put("sentence", targetWord);
        params.put("isUserPremium", String.valueOf(isUserPremium()));
        params.put("posId", String.valueOf(posId));
        params.put("resultLimit", String.valueOf(6));
        params.put("withExamples", String.valueOf(1));

        // The word is captured in the success lambda so onExamplesFetched can adjust the
        // response's word before display.
        getCompositeDisposable().add(getDataManager()
                .getNetworkHelper()
                .fetchWordExamples(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onExamplesFetched(word, response),
                        this::onExamplesFailed));
    }


    private void onWordFetched(ResponseObjects.WordLookupResponse response) throws Exception {
        getView().showWordResult(response);
    }

    private void onWordFetchFailed(Throwable throwable) throws Exception {
        // Failures reach the view only as their localized message text.
        getView().showError2(throwable.getLocalizedMessage());
    }

    private void onWordByPosFetched(ResponseObjects.WordLookupResponse response) throws Exception {
        getView().showWordResult(response);
    }

    private void onWordByPosFailed(Throwable throwable) throws Exception {
        getView().showError2(throwable.getLocalizedMessage());
    }

    private void onExamplesFetched(String word, ResponseObjects.WordLookupResponse response) throws Exception {

        // A word equal to "to" in any case, such as "To", sets the response's word to lowercase
        // "to" before it is shown.
        if (word.equalsIgnoreCase("to")) {
            response.setWord("to");
        }
        getView().showWordResult(response);
    }

    private void onExamplesFailed(Throwable throwable) throws Exception {
        getView().showError2(throwable.getLocalizedMessage());
    }
}
