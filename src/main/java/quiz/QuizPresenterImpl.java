/*
 * Builds a four-option quiz question for a word and hands it to the view. The model's candidate
 * words are cut down to three distinct wrong options, the word's getEng() value is added as the
 * right one, and the list is shuffled. The work runs on the io scheduler, and either the question
 * or an error message reaches the view on the main thread. Saving a word follows the same thread
 * path, and every subscription is added to the shared CompositeDisposable.
 */
package quiz;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;
import com.valvidor.vocabbuilder.ui.quiz.models.QuizOption;

import scheduling.SchedulerProvider;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

import question.QuizQuestion;

public class QuizPresenterImpl <V extends QuizView, I extends QuizModel> extends BasePresenter<V, I>
                                                            implements QuizPresenter<V, I> {

    @Inject
    QuizPresenterImpl(I dataManager, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
        super(dataManager, schedulerProvider, disposable);
    }

    /**
     * map runs buildQuestion on each list the model emits, so any exception it throws becomes an
     * onError that loadQuestion's error consumer handles.
     */
    private Observable<QuizQuestion> createQuestionObservable(Word question){
        return getDataManager()
                .getDistractorWords(question)
                .map(exampleSentences -> QuizPresenterImpl.this.buildQuestion(question,exampleSentences));
    }

    private QuizQuestion buildQuestion(Word question, List<String> exampleSentences) throws Exception {

        List<QuizOption> options = new ArrayList<>();

        List<String> extraWords = new ArrayList<>();

        // Keeps the first three distinct words as wrong options
        for(String extras : exampleSentences){

            // Example: [a, b, a, c, d] gives [a, b, c]. The second a is logged, and d is dropped
            // silently because three words are already kept. Repeats are still logged after three
            // are kept.
            if(!extraWords.contains(extras)){

                if(extraWords.size()<3){
                    extraWords.add(extras);
                }

            } else {
                Timber.e("Hata: Bu kelime listede zaten var: " + extras);
            }
        }

        // Requires at least three distinct entries. With fewer, get(...) throws and a message is
        // shown instead of a question.
        options.add(getDataManager().createQuizOption(extraWords.get(0)));
        options.add(getDataManager().createQuizOption(extraWords.get(1)));
        options.add(getDataManager().createQuizOption(extraWords.get(2)));

        // The getEng() value is both the right option and the stored answer, while getTr() becomes
        // the prompt.
        options.add(getDataManager().createQuizOption(question.getEng()));

        long seed = System.nanoTime();
        // Seeding from nanoTime gives a different order on each call, so the right option's
        // position varies between questions.
        Collections.shuffle(options, new Random(seed));

        QuizQuestion q = new QuizQuestion();
        q.setOptions(options);
        q.setQuestion(question.getTr());
        q.setAnswer(question.getEng());
        q.setWord(question);

        return q;
    }

    private void showQuestion(QuizQuestion question) throws Exception {
        getView().showQuestion(question);

        Timber.i("Question yaratıldı.");
    }

    /**
     * Shows a fixed message and logs a fixed line, leaving out the throwable's own message, unlike
     * showQuestionError.
     */
    private void logQuestionError(Throwable throwable) throws Exception {
        getView().showMessage("Hata meydana geldi");
        Timber.e("Question yaratılamadı.");
    }

    /**
     * Used by saveWord; unlike logQuestionError it logs the throwable's message.
     */
    private void showQuestionError(Throwable throwable) throws Exception {
        getView().showMessage("Hata meydana geldi");
        Timber.e(throwable.getMessage());
    }

    @Override
    public void loadQuestion(Word question) {

        // Load failures are logged and shown as a message, as save failures are.
        getCompositeDisposable().add(
                createQuestionObservable(question)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(q -> showQuestion(q),
                                throwable -> logQuestionError(throwable))
        );
    }

    @Override
    public void saveWord(Word word) {
        // doOnError shows the message. The empty error consumer in subscribe then absorbs the
        // error, so RxJava does not pass it on to its global handler as unhandled. The emitted
        // count is ignored.
        getCompositeDisposable().add(getDataManager()
                .saveWord(word)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> showQuestionError(throwable))
                .subscribe(count -> { }, throwable -> { })

        );

    }

    @Override
    public void dismissQuiz() {
        // Not subscribed or scheduled, so it runs on the caller's thread.
        getDataManager().getPrefsHelper().setNotificationsEnabled(false);
    }

    @Override
    public void suggestStudy(Word question) {
        // The flag is set before saveWord so the saved word carries it. The object stays flagged
        // in memory even if the save fails.
        question.setSuggestedStudy(true);
        saveWord(question);
    }
}
