/*
 * Presenter for the spelling exercise. loadWriteStudy turns a session's words into shuffled letter
 * tiles, packs them into one WriteStudy together with the session's paket, and hands it to the
 * WriteView. Word edits, the suggested-study flag and the hard-word toggle, are saved through the
 * data manager. addScore and hideProgress change stored preferences, and every chain goes into the
 * shared CompositeDisposable.
 */
package app.write;

import app.alarm.DateUtils;
import app.alarm.WordUtils;
import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;
import scheduling.SchedulerProvider;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.write.LetterLayout;
import com.valvidor.vocabbuilder.ui.write.WriteItem;
import com.valvidor.vocabbuilder.ui.write.WriteStudy;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class WritePresenter<V extends WriteView, I extends WriteInteractor>
        extends BasePresenter<V, I> implements WritePresenterContract<V, I> {

    @Inject
    WritePresenter(I interactor,
                   SchedulerProvider schedulerProvider,
                   CompositeDisposable compositeDisposable) {
        super(interactor, schedulerProvider, compositeDisposable);
    }

    /**
     * Builds one LetterLayout per character of the English text, spaces included, then shuffles
     * them with a Random seeded from nanoTime. For example, "cat" gives three tiles in an order
     * such as "t", "c", "a". The tiles are built when this method runs, and the returned
     * Observable only emits the finished WriteItem. An empty text yields a WriteItem with no
     * tiles.
     */
    private Observable<WriteItem> buildLetters(Word word, StudySession session) {
        List<LetterLayout> letters = new ArrayList<>();
        for (int i = 0; i < word.getEng().length(); i++) {
            letters.add(getDataManager().createLetterLayout(
                    String.valueOf(word.getEng().charAt(i))));
        }
        Collections.shuffle(letters, new Random(System.nanoTime()));
        WriteItem wh = new WriteItem();
        wh.setWord(word);

        wh.setLetters(letters);
        return Observable.fromCallable(new Callable<WriteItem>() {
            @Override
            public WriteItem call() throws Exception {
                return wh;
            }
        });
    }

    private User currentUser() {
        return getDataManager().getPrefsHelper().getUser();
    }

    /**
     * Runs after the HardWord write: it saves the word with its flipped flag, then notifies the
     * view.
     */
    private void onWordSaved(Word word, Long aLong) throws Exception {
        updateWord(word);
        getMvpView().onWordUpdated();

    }

    private static void onUpdateError(Throwable throwable) throws Exception {
        Timber.e("Hata: Kelime güncellenemedi.");
    }

    @Override
    public void suggestStudy(Word w) {
        // The flag is set on the caller's object before saving; a failed save shows a message, and
        // the flag stays set.
        w.setSuggestedStudy(true);
        updateWord(w);
    }

    /**
     * Premium users pass without touching the view. Others pass only while the view reports a
     * progress indicator showing; otherwise they get the no-connection warning screen, and the
     * method returns false.
     */
    @Override
    public boolean checkConnection() {
        if (isUserPremium()) {
            return true;
        }
        if (getMvpView().isProgressShowing()) {
            return true;
        } else {

            getMvpView().openScreen(R.string.premium_msg_no_connection, BaseActivity.WarningType.INTERNET_CONNECTION_WARNING);
            return false;
        }
    }

    @Override
    public void addScore() {
        // Same bookkeeping as in StudyPresenter: the sync interval goes up by 5, the session size
        // becomes the user's score plus 5, then notifications are turned off.
        int prog = getDataManager().getSyncInterval();
        getDataManager().setSyncInterval(prog + 5);
        getDataManager().getPrefsHelper().setSessionSize(currentUser().getScore() + 5);
        hideProgress();
    }

    /**
     * toList() emits a single list, even an empty one, so at most one WriteStudy reaches
     * showStudy. An error from filtering, normalizing, tile building or the paket load ends the
     * chain in onStudyError.
     */
    @Override
    public void loadWriteStudy(StudySession session) {
        // Words are filtered, normalized and turned into letter tiles on IO, then collected into
        // one list on main. After toObservable() the list is wrapped in a WriteStudy and combined with a
        // paket loaded for the session. Progress is shown on completion.
        getCompositeDisposable().add(getDataManager().loadSessionWords(session).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map((List<Word> wordList) -> filterForSession(session, wordList))
                .flatMap(Observable::fromIterable).map(word -> normalizeWord(session, word)).flatMap((Word word) -> createLetters(session, word)).observeOn(AndroidSchedulers.mainThread()).toList().toObservable().map(wis -> createWriteStudy(wis))
                .zipWith(getDataManager().loadPaketsForSession(session).subscribeOn(Schedulers.io()), (write, paket) -> attachPaket(write, paket)).observeOn(AndroidSchedulers.mainThread()).doOnComplete(() -> showCompletion())
                .subscribe((WriteStudy w) -> showStudy(w), throwable -> onStudyError(throwable), () -> noop()));
    }

    /**
     * flatMap merges these one-item Observables; because fromCallable emits synchronously, the
     * words reach toList in their incoming order.
     */
    private Observable<WriteItem> createLetters(StudySession session, Word word) throws Exception {
        return buildLetters(word, session);
    }

    /**
     * Changes the given Word in place. It first removes every character that is not an ASCII
     * letter or whitespace, then keeps a prefix of the space-separated tokens. Sessions with start
     * time 5 or 6 keep up to four tokens and keep only the first token when there are five or
     * more; all other sessions keep at most two. For example, "look-up after it!" becomes "lookup
     * after it" and then "lookup after" in an ordinary session.
     */
    private static Word normalizeWord(StudySession session, Word word) throws Exception {
        // Keep only letters and whitespace
        word.setEng(word.getEng().replaceAll("[^a-zA-Z\\s]", ""));


        // split(" ") keeps empty tokens between adjacent spaces, so "a  b" counts as three tokens
        // ("a", "", "b"), and an empty text gives one empty token.
        List<String> w = Arrays.asList(word.getEng().split(" "));
        String w2 = "";
        if (session.getStartTime() == 5 || session.getStartTime() == 6) {
            if (w.size() == 1) {
                w2 = w.get(0);
            } else if (w.size() == 2) {
                w2 = w.get(0) + " " + w.get(1);
            } else if (w.size() == 3) {
                w2 = w.get(0) + " " + w.get(1) + " " + w.get(2);
            } else if (w.size() == 4) {
                w2 = w.get(0) + " " + w.get(1) + " " + w.get(2) + " " + w.get(3);
            } else {
                w2 = w.get(0);
            }
        } else {
            w2 = w.size() > 1 ? w.get(0) + " " + w.get(1) : w.get(0);
        }



        Timber.tag("#WORD3").e(w2);
        word.setEng(w2);

        return word;
    }

    /**
     * The raw List from toList() holds WriteItem values, one per word.
     */
    private static WriteStudy createWriteStudy(List wis) throws Exception {
        WriteStudy write = new WriteStudy();
        write.setWords(wis);
        return write;
    }

    private static WriteStudy attachPaket(WriteStudy write, Paket paket) throws Exception {
        write.setPaket(paket);
        write.setUnit(paket.getActiveUnit());
        return write;
    }

    /**
     * Completion handler that does nothing, because doOnComplete already shows progress.
     */
    private static void noop() throws Exception {

    }

    /**
     * Same filter as StudyPresenter: a finished session leaves out BRAIN-level words.
     */
    private static List<Word> filterForSession(StudySession session, List<Word> wordList) throws Exception {
        if (session.isFinished()) {
            return WordUtils.filterByLevel(wordList, Word.Level.BRAIN);
        } else {
            return wordList;
        }
    }

    /**
     * Logs toString(), which includes the exception class as well as its message.
     */
    private void onStudyError(Throwable th) throws Exception {
        getMvpView().showMessage("Hata meydana geldi.");
        Timber.e("ERR: %s", th.toString());
    }

    /**
     * Called from doOnComplete, so it runs after showStudy on success and never after an error.
     */
    private void showCompletion() throws Exception {
        getMvpView().showProgress();
    }

    private void showStudy(WriteStudy study) throws Exception {
        getMvpView().showWriteStudy(study);
    }

    private void onWordUpdateFailed(Throwable t) throws Exception {
        getMvpView().showMessage("Hata meydana geldi");
        Timber.e(t.getMessage());
    }

    /**
     * Successful saves are silent; failures show a message and are logged. This chain names the
     * RxJava schedulers directly rather than using the injected SchedulerProvider.
     */
    public void updateWord(Word word) {
        getCompositeDisposable().add(getDataManager().saveWord(word)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> { }, this::onWordUpdateFailed));
    }

    @Override
    public void toggleHardWord(Word word) {

        //toggle hardWord
        if (!word.isHardWord()) {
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
                .subscribe(l -> onWordSaved(word, l), WritePresenter::onUpdateError));
    }

    /**
     * Only disables notifications in the stored preferences; no view method is called.
     */
    @Override
    public void hideProgress() {
        getDataManager().getPrefsHelper().setNotificationsEnabled(false);
    }
}
