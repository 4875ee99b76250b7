/*
 * Presenter for the study screen. Each public method starts an RxJava chain on the data manager,
 * adds it to the shared CompositeDisposable and sends results to the StudyView on the main thread.
 * Words and the paket for a session are loaded by separate calls. Toggling a hard word writes a
 * HardWord record and then saves the word again, while addScore and hideProgress only change
 * stored preferences.
 */
package app.study;

import app.alarm.DateUtils;
import app.alarm.WordUtils;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;
import app.rx.StreamTransformer;
import scheduling.SchedulerProvider;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class StudyPresenter<V extends StudyView, I extends StudyInteractor>
        extends BasePresenter<V, I> implements StudyPresenterContract<V, I> {

    @Inject
    StudyPresenter(I interactor,
                               SchedulerProvider schedulerProvider,
                               CompositeDisposable compositeDisposable) {
        super(interactor, schedulerProvider, compositeDisposable);
    }

    /**
     * Reads the user stored in preferences; addScore uses its score.
     */
    private User currentUser() {
        return getDataManager().getPrefsHelper().getUser();
    }

    @Override
    public void reportWord(Word word, Paket paket) {

        Map<String, String> params = new HashMap<>();
        params.put("uid", getUser().getUserId());
        params.put("word", word.getEng());


        getCompositeDisposable().add(getDataManager()
                .getNetworkHelper().getAudioFromUrlServerOld(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> onReportResponse(word, b),
                        throwable -> onWordUpdateError(word, throwable)));
    }

    /**
     * When getError2() is false, the returned URL goes to the view through showWrongAnswer
     * together with the word; when it is true, the view falls back to showWordUpdated.
     */
    private void onReportResponse(Word word, ResponseObjects.AudioUrlResponse res) throws Exception {
        if (!res.getError2()){
            getMvpView().showWrongAnswer(res.getUrl(), word);
        } else {
            getMvpView().showWordUpdated(word);
        }

    }

    /**
     * On failure the word is shown as updated only while no progress indicator is showing; the
     * error is logged in both cases.
     */
    private void onWordUpdateError(Word word, Throwable t) throws Exception {
        if (!getMvpView().isProgressShowing()) getMvpView().showWordUpdated(word);
        Timber.e("!ERROR: %s", t.getMessage());
    }

    @Override
    public void loadPaket(StudySession session) {
        // The paket is looked up by the session's start time.
        getCompositeDisposable().add(getDataManager().getPaket(session.getStartTime())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPaketLoaded, StudyPresenter::onPaketError));
    }

    private void onPaketLoaded(Paket p) throws Exception {
        getMvpView().showPaket(p);
    }

    /**
     * Paket load failures are only logged; the view gets no message.
     */
    private static void onPaketError(Throwable throwable) throws Exception {
        Timber.e("#HATA:%s", throwable.getMessage());
    }

    @Override
    public void loadWords(StudySession session) {
        // Words are fetched and filtered on IO and delivered on main. The view's hideProgress runs
        // on subscribe, and showProgress runs when the stream completes or fails.
        getCompositeDisposable().add(getDataManager()
                .loadSessionWords(session)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(new StreamTransformer<>())
                .map(wordList -> filterForSession(session, wordList))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::onLoadStart)
                .doOnTerminate(getMvpView()::showProgress)
                .subscribe(this::onWordsLoaded, this::onWordsError));
    }

    /**
     * A finished session leaves out the learned words (Word.Level.BRAIN). Any other
     * session passes the list through unchanged, including an empty list.
     */
    private static List filterForSession(StudySession session, List<Word> wordList) throws Exception {
        if (session.isFinished()) {
            return WordUtils.filterByLevel(wordList, Word.Level.BRAIN);
        } else {
            return wordList;
        }
    }

    private void onLoadStart(Disposable d) throws Exception {
        getMvpView().hideProgress();
    }

    private void onWordsLoaded(List<Word> wordList) throws Exception {
        getMvpView().showWords(wordList);
    }

    /**
     * Every load error shows the same fixed message and logs the throwable's message.
     */
    private void onWordsError(Throwable th) throws Exception {
        getMvpView().showMessage("Bir hata meydana geldi.");
        Timber.e("ERR: %s", th.getMessage());
    }

    private static void onWordUpdated(Integer v) throws Exception {
        Timber.i("Kelime güncellendi.");
    }

    /**
     * Saves the word's current fields, including a flag just flipped by toggleHardWord. This chain
     * uses the injected SchedulerProvider, whereas loadWords and reportWord name the RxJava
     * schedulers directly.
     */
    public void updateWord(Word word) {
        getCompositeDisposable().add(getDataManager().saveWord(word)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().mainThread())
                .subscribe(StudyPresenter::onWordUpdated, StudyPresenter::onUpdateWordError));
    }

    private static void onUpdateWordError(Throwable th) throws Exception {
        Timber.e("Hata: Kelime güncellenemedi.");
    }

    @Override
    public void toggleHardWord(Word word) {

        //toggle hardWord
        if (!word.isHardWord()) {
            // The flag is flipped on the caller's Word before anything is stored, so the same
            // object carries the new state into updateWord after the HardWord write. If that write
            // fails, the in-memory flag stays flipped.
            word.setHardWord(true);
            getMvpView().showError("Kelime zor kelimelere eklendi.");
        } else {
            word.setHardWord(false);
            getMvpView().showError("Kelime zor kelimelerden çıkarıldı.");
        }

        HardWord hw = new HardWord();
        hw.setWord(word);
        hw.setWordId(word.getKelimeId());
        hw.setPaketId(word.getPaketId());
        hw.setDateAdded(DateUtils.now());

        getCompositeDisposable().add(getDataManager()
                .toggleHardWord(hw)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().mainThread())
                .subscribe(it -> onHardWordSaved(word, it), StudyPresenter::onHardWordError));
    }

    /**
     * Only turns notifications off in the stored preferences; no view method is called. addScore
     * calls it after updating its counters.
     */
    public void hideProgress() {
            getDataManager().getPrefsHelper().setNotificationsEnabled(false);
    }

    /**
     * Runs after the HardWord write succeeds: it saves the word again with its flipped flag, then
     * asks the view to refresh it.
     */
    private void onHardWordSaved(Word w, Long aLong) throws Exception {
        updateWord(w);
        getMvpView().refreshWord();

    }

    private static void onHardWordError(Throwable throwable) throws Exception {
        Timber.e("Hata: Kelime güncellenemedi.");
    }

    @Override
    public void addScore() {
        // Adds 5 to the stored sync interval and sets the session size to the user's score plus 5.
        // For example, an interval of 10 and a score of 40 become an interval of 15 and a session
        // size of 45.
        int prog = getDataManager().getSyncInterval();
        getDataManager().setSyncInterval(prog + 5);
        getDataManager().getPrefsHelper().setSessionSize(currentUser().getScore() + 5);
        hideProgress();
    }
}
