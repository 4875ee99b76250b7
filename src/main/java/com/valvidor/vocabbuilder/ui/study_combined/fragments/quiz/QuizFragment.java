/*
 * Shows one multiple-choice question for a word, grades the tapped option half a second later,
 * updates the word's counters and level, saves it through the presenter and reports the answer to
 * the listener. newInstance puts the word into the arguments and the listener into a static field.
 * onCreateView injects the presenter, binds the views and attaches the view. initViews reads the
 * word, sets the level icon and asks the presenter for a question, which showQuestion adds to the
 * layout. A click goes through handleOptionClick, then after the delay finishOption, then
 * onCorrectAnswer or onWrongAnswer.
 */
package com.valvidor.vocabbuilder.ui.study_combined.fragments.quiz;

import app.quiz.QuizInteractor;
import app.quiz.QuizPresenter;
import app.quiz.QuizView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.di.ActivityComponent;
import app.study.StudyListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.quiz.models.QuizOption;

import app.ui.common.BaseFragment;

import java.util.Iterator;

import javax.inject.Inject;

import question.QuizQuestion;
import settings.AppSettings;
import app.alarm.AppUtils;

public class QuizFragment extends BaseFragment implements QuizView {
    @Inject
    QuizPresenter<QuizView, QuizInteractor> presenter;
    @BindView(R.id.soru_maddesi)
    TextView soruMaddesi;
    @BindView(R.id.img_level)
    AppCompatImageView imgLevel;
    @BindView(R.id.seslendir)
    AppCompatImageView imgSeslendir;
    @BindView(R.id.cumleQuizLayout)
    LinearLayout cumleQuizLayout;
    /**
     * The word of this page, taken from the arguments in initViews. Answer handling uses this word.
     */
    private Word currentWord;
    /**
     * The last question that was clicked; it starts null, so the first click always gets through.
     */
    private QuizQuestion gradedQuestion;
    /**
     * Shared by every QuizFragment; each newInstance call and each onAttach to a StudyListView
     * host replaces it, so the latest one wins for all instances.
     */
    private static StudyListView listener;
    /**
     * Set in initViews; the answer handlers read it to decide whether to play a sound.
     */
    private AppSettings prefs;

    public QuizFragment() { }

    /**
     * The word is saved only after the handlers have changed its counters and level, so the stored
     * copy includes this answer; the listener is told last.
     */
    private void finishOption(QuizQuestion question, View view) {
        question.setSelectedOption((QuizOption) view);
        if (question.isAnswerCorrect()) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
        presenter.saveWord(currentWord);
        listener.onQuestionAnswered(question);
    }

    /**
     * Passes the clicked view and question on with the argument order swapped.
     */
    private void onOptionClicked(QuizQuestion question, View view) {
        handleOptionClick(view, question);
    }

    /**
     * Delegates to the shared listener, which shows the word's details.
     */
    private static void speakWord(Word w, View v) {
         listener.showWordDetail(w);
    }

    /**
     * The word is passed through arguments for initViews; the listener is passed through a
     * static.
     */
    public static QuizFragment newInstance(Word word, StudyListView listener) {
        QuizFragment.listener = listener;
        Bundle arguments = new Bundle();
        arguments.putParcelable("word", word);
        QuizFragment quizFragment = new QuizFragment();
        quizFragment.setArguments(arguments);
        return quizFragment;
    }

    @SuppressLint("CheckResult")
    private void handleOptionClick(View v, QuizQuestion question) {
        // Compares by identity: once a question has been clicked, further clicks on any of its
        // options return here, so it is graded once.
        if (question == gradedQuestion) {
            return;
        }
        gradedQuestion = question;
        ((QuizOption) v).showSelected();
        // The selection is shown, the question is marked and the list is refreshed at once;
        // grading follows 500 ms later.
        question.markAnswered();
        listener.refreshList();
        // evaluate the answer after the selection has been shown briefly
        new Handler().postDelayed(() -> finishOption(question, v), 500);
    }

    /**
     * Both checks see the level before decreaseLevel runs. Example: a LEARN word shows the
     * message, does not stop the quiz, drops one level and is suggested for study; a BRAIN word
     * also stops the quiz.
     */
    public void onWrongAnswer() {
        currentWord.setYanlisSayisi(currentWord.getYanlisSayisi() + 1);
        if (currentWord.getLevel() != Word.Level.BABY) {
            showCodedMessage("Kelime bir önceki seviyeye gönderildi.", 1);
        }
        if (currentWord.getLevel() == Word.Level.BRAIN) {
            presenter.stopQuiz();
        }
        currentWord.decreaseLevel();
        presenter.suggestStudy(currentWord);
        if (prefs.isSoundEnabled())listener.showProgress(R.raw.wrong_new);
    }

    @Override
    protected void initViews(View v) {
        // Read before the argument check, so prefs is set even when there is no word.
        prefs = presenter.getVoicePreferences();
        if (getArguments() != null) {
            // Sets the field. If there are no arguments, no question is created and the
            // speak button gets no listener.
            currentWord = getArguments().getParcelable("word");
            // BRAIN gets a different tint; a level outside these four leaves the background
            // unchanged.
            Word.Level level = currentWord.getLevel();
            if (level == Word.Level.BABY) {
                imgLevel.setBackground(AppUtils.getTintedDrawable(getContext(), R.drawable.baby, R.color.colorPrimaryAccent));
            } else if (level == Word.Level.STUDY) {
                imgLevel.setBackground(AppUtils.getTintedDrawable(getContext(), R.drawable.study, R.color.colorPrimaryAccent));
            } else if (level == Word.Level.LEARN) {
                imgLevel.setBackground(AppUtils.getTintedDrawable(getContext(), R.drawable.learn, R.color.colorPrimaryAccent));
            } else if (level == Word.Level.BRAIN) {
                imgLevel.setBackground(AppUtils.getTintedDrawable(getContext(), R.drawable.brain, R.color.yesil));
            }
            imgSeslendir.setOnClickListener(views -> speakWord(currentWord, views));
            presenter.createQuestion(currentWord);
        }
    }

    /**
     * A word is promoted only with no wrong answers. Example: with 0 wrong and 2 right, this
     * answer makes 3, which is above 2, so the level becomes BRAIN, the message shows and the quiz
     * stops; with any wrong answer on record the level is left alone here.
     */
    public void onCorrectAnswer() {
        listener.showLoading();
        currentWord.setDogruSayisi(currentWord.getDogruSayisi() + 1);
        if (currentWord.getYanlisSayisi() == 0 && currentWord.getDogruSayisi() > 2) {
            currentWord.setLevel(Word.Level.BRAIN);
            showMessage("Bu kelimeyi öğrendin, bir süre görmeyeceksin.");
            presenter.stopQuiz();
        }
        if (prefs.isSoundEnabled())listener.showProgress(R.raw.dogru);
        listener.showEmptyState();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements StudyListView replaces the listener; otherwise the one from
        // newInstance stays.
        if (context instanceof StudyListView)
            listener = (StudyListView) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_pager_item_quiz, container, false);
        ActivityComponent component = getActivityComponent();
        // Without a component, neither injection nor binding happens, so presenter and the view
        // fields stay null.
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, rootView));
            presenter.attachView(this);
        }
        return rootView;
    }

    @Override
    public void showQuestion(QuizQuestion quizQuestion) {
        soruMaddesi.setText(quizQuestion.getQuestionText());
        // If the options already sit in a parent, every child of that parent is removed, not only
        // the options, before they are added to cumleQuizLayout again.
        if (quizQuestion.getOptions().get(0).getParent() != null) {
            ((ViewGroup) quizQuestion.getOptions().get(0).getParent()).removeAllViews();
        }
        Iterator<QuizOption> iterator = quizQuestion.getOptions().iterator();
        while (iterator.hasNext()) {
            QuizOption v = iterator.next();
            // Each listener is bound to this question object, which handleOptionClick compares
            // with gradedQuestion.
            v.setOnClickListener(view -> onOptionClicked(quizQuestion, view));
            cumleQuizLayout.addView(v);
        }
    }
}
