package mvp;

import android.text.TextUtils;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;
import com.valvidor.vocabbuilder.ui.weekly_quiz.object.WOption;

import app.quiz2.WeeklyQuizQuestion;
import app.quiz2.WeeklyQuizSection;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import scheduling.SchedulerProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

/**
 * Builds the weekly quiz from the words of the unit being studied: each question shows a word and offers its
 * translation among four translations of other words, labelled A to E. The same quiz number over
 * the same words gives the same quiz, so saved answers and the saved page still fit it.
 */
public class WeeklyQuizPresenter<V extends WeeklyQuizView, I extends PremiumKeys> extends BasePresenter<V, I> {

    static final int QUESTION_COUNT = 10;
    private static final String[] LABELS = {"A.", "B.", "C.", "D.", "E."};

    private int quizId;

    @Inject
    public WeeklyQuizPresenter(I dataManager, SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
        super(dataManager, schedulerProvider, disposable);
    }

    public void loadQuiz(int quizId) {
        this.quizId = quizId;
        getView().showProgress();
        getCompositeDisposable().add(getDataManager().getQuizWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(words -> {
                    getView().hideProgress();
                    getView().showQuiz(buildQuiz(words));
                }, throwable -> {
                    getView().hideProgress();
                    getView().showMessage("Bir hata meydana geldi.");
                    Timber.i(throwable.getMessage());
                }));
    }

    private WeeklyQuizSection buildQuiz(List<Word> words) {
        List<Word> candidates = new ArrayList<>();
        for (Word word : words) {
            if (!TextUtils.isEmpty(word.getEng()) && !TextUtils.isEmpty(word.getTr())) {
                candidates.add(word);
            }
        }
        Random random = new Random(quizId);
        Collections.shuffle(candidates, random);
        List<WeeklyQuizQuestion> questions = new ArrayList<>();
        for (int i = 0; i < candidates.size() && questions.size() < QUESTION_COUNT; i++) {
            // The wrong options are the translations of the words after this one.
            List<String> texts = new ArrayList<>();
            texts.add(candidates.get(i).getTr());
            for (int j = 1; j < candidates.size() && texts.size() < LABELS.length; j++) {
                String text = candidates.get((i + j) % candidates.size()).getTr();
                if (!texts.contains(text)) {
                    texts.add(text);
                }
            }
            if (texts.size() < LABELS.length) {
                continue;
            }
            Collections.shuffle(texts, random);
            WOption[] options = new WOption[LABELS.length];
            for (int k = 0; k < LABELS.length; k++) {
                options[k] = getDataManager().createOption(texts.get(k), LABELS[k]);
            }
            WeeklyQuizQuestion question = new WeeklyQuizQuestion(candidates.get(i).getEng(),
                    options[0], options[1], options[2], options[3], options[4]);
            question.setSentence(getDataManager().getAnswer(answerKey(question)));
            questions.add(question);
        }
        WeeklyQuizSection quiz = new WeeklyQuizSection(questions);
        quiz.setCount(getDataManager().getProgress(progressKey()));
        return quiz;
    }

    /**
     * Keeps the chosen label (e.g. "B") of the question.
     */
    public void saveAnswer(WeeklyQuizQuestion question) {
        getDataManager().saveAnswer(answerKey(question), question.getSentence());
    }

    /**
     * Keeps the page the user is on, so the quiz reopens there.
     */
    public void saveProgress(WeeklyQuizSection quiz) {
        getDataManager().saveProgress(progressKey(), quiz.getCount());
    }

    private String answerKey(WeeklyQuizQuestion question) {
        return "weekly_quiz_" + quizId + "_answer_" + question.getPrompt();
    }

    private String progressKey() {
        return "weekly_quiz_" + quizId + "_page";
    }
}
