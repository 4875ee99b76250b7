/*
 * Builds multiple-choice quiz questions and saves word changes for the quiz view. createQuestion
 * loads candidate texts for a word and cuts them to three distinct distractors. It then adds
 * word.getTr() as the correct option, shuffles all four and shows the question on the main thread.
 * saveWord and suggestStudy write through the interactor, and stopQuiz only turns off
 * notifications in preferences.
 */
package app.quiz;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;
import com.valvidor.vocabbuilder.ui.quiz.models.QuizOption;

import scheduling.SchedulerProvider;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;
import question.QuizQuestion;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

public class QuizPresenterImpl <V extends QuizView, I extends QuizInteractor>
        extends BasePresenter<V, I> implements QuizPresenter<V, I>  {


    @Inject
    QuizPresenterImpl(I interactor, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
        super(interactor, schedulerProvider,disposable);
    }


    /**
     * Maps every list the options stream emits into a full question, so a stream that emits again
     * produces another question.
     */
    private Observable<QuizQuestion> buildQuestion(Word word) {
        return getDataManager()
                .loadOptions(word)
                .map(strings -> createQuestionModel(word, strings));
    }


    private QuizQuestion createQuestionModel(Word word, List<String> options) throws Exception {



        List<QuizOption> quizOptions = new ArrayList<>();

        List<String> list = new ArrayList<>();

        // Keeps the first three distinct texts in order. A duplicate is logged even after three
        // texts are kept, while later new texts are dropped without a log. Example: [a, b, a, c,
        // d] gives [a, b, c], logs a once and drops d.
        for (String text : options) {

            if (list.contains(text)) {
                Timber.e("Hata: Bu kelime listede zaten var: " + text);
            } else {
                // List içinde max 3 tane смысл gönder
                if (list.size() < 3) {
                    list.add(text);
                }
            }
        }

        // Requires at least three distinct texts; with fewer, get throws and the error reaches
        // onQuestionError, which shows a message.
        quizOptions.add(getDataManager().createQuizOption(list.get(0)));
        quizOptions.add(getDataManager().createQuizOption(list.get(1)));
        quizOptions.add(getDataManager().createQuizOption(list.get(2)));

        // The correct answer is added last, so only the shuffle below keeps it from always sitting
        // in fourth place.
        QuizOption correctOption = getDataManager().createQuizOption(word.getTr());
        quizOptions.add(correctOption);



        // A fresh nanoTime seed gives a different order on each call.
        long seed = System.nanoTime();
        Collections.shuffle(quizOptions, new Random(seed));


        QuizQuestion question = new QuizQuestion();
        question.setOptions(quizOptions);
        // The prompt shown is word.getEng(), and the stored answer is the same getTr() text used
        // for the correct option.
        question.setQuestion(word.getEng());
        question.setAnswer(word.getTr());
        question.setWord(word);

        return question;
    }

    private void onQuestionLoaded(QuizQuestion question) throws Exception {
        getView().showQuestion(question);
        Timber.i("Question yaratıldı.");
    }

    private void onQuestionError(Throwable error) throws Exception {
        getView().showMessage("Hata meydana geldi");
        Timber.e("Question yaratılamadı.");
    }

    /**
     * Used only for saveWord failures; unlike onQuestionError, it logs the throwable's message.
     */
    private void onError(Throwable error) throws Exception {
        getView().showMessage("Hata meydana geldi");
        Timber.e(error.getMessage());
    }


    @Override
    public void createQuestion(Word word) {
        getCompositeDisposable().add(buildQuestion(word)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(question->onQuestionLoaded(question),
                        error->onQuestionError(error)));

    }

    @Override
    public void saveWord(Word word) {
        getCompositeDisposable()
                .add(getDataManager()
                        .saveWord(word)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                        }, throwable -> onError(throwable)));
    }

    /**
     * Only clears the notifications preference and does not dispose any running subscription.
     */
    @Override
    public void stopQuiz() {
        getDataManager().getPrefsHelper().setNotificationsEnabled(false);
    }

    /**
     * Sets the flag on the caller's Word object before saving, so the caller sees the change even
     * if the save fails.
     */
    @Override
    public void suggestStudy(Word word) {
        word.setSuggestedStudy(true);
        saveWord(word);
    }

}
