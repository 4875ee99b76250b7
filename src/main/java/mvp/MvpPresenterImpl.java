/*
 * Presenter of the hard-words list. loadHardWords reads all stored hard words through the
 * interactor and hands them to the view together with the caller's action type. deleteHardWord
 * removes one row and then saves its word with the hard-word flag cleared. Work runs on the io
 * scheduler and results arrive on the ui scheduler of the injected SchedulerProvider, and each
 * subscription joins the shared CompositeDisposable.
 */
package mvp;

import app.alarm.FetchDefaults.ActionType;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;
import scheduling.SchedulerProvider;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the hard-words list screen.
 */
public class MvpPresenterImpl<V extends MvpView, I extends MvpInteractor> extends BasePresenter<V, I> implements MvpPresenter<V, I> {

    @Inject
    public MvpPresenterImpl(I interactor, SchedulerProvider schedulerProvider, CompositeDisposable disposableManager) {
        super(interactor, schedulerProvider, disposableManager);
    }

    @Override
    public void onAttach(V view) {
        // onAttach and onDetach only forward to BasePresenter's attachView and detachView.
        attachView(view);
    }

    @Override
    public void onDetach() {
        detachView();
    }

    @Override
    public void loadHardWords(StudySession studySession, ActionType actionType) {
        getCompositeDisposable().add(getDataManager().loadHardWords()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(hardWords -> showHardWords(hardWords, actionType), this::onLoadError));
    }

    private void showHardWords(List<HardWord> hardWords, ActionType actionType) throws Exception {
        getView().onHardWordsLoaded(hardWords, actionType);
    }

    /**
     * Every load failure shows the same fixed message; the error itself is only logged.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        Timber.e("HATA: " + throwable.getLocalizedMessage());
        getView().showMessage("Bir hata meydana geldi.");
    }

    /**
     * Called from the screen's onPause, when the view may already be going away, so results are
     * only logged.
     */
    @Override
    public void deleteHardWord(HardWord hardWord) {
        Word word = hardWord.getWord();
        // The flag is cleared on the in-memory word before any request starts, and it is not set
        // back if the delete or the save fails.
        word.setHardWord(false);
        // saveWord runs only after deleteHardWord emits, whatever the count, so a word whose row
        // was already gone (count 0) is still saved unmarked.
        getCompositeDisposable().add(getDataManager().deleteHardWord(hardWord)
                .flatMap(count -> getDataManager().saveWord(word))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(count -> Timber.d("Zor kelime silindi: " + word.getEng()),
                        throwable -> Timber.e("HATA: " + throwable.getLocalizedMessage())));
    }
}
