/*
 * Shows one multiple-choice question for the word stored in the argument bundle under "word", and
 * grades only the first option tapped. onCreateView injects the presenter, binds the views and
 * attaches this fragment to the presenter. initViews then sets the level icon and asks the
 * presenter to load the question, which comes back through showQuestion. A tap locks the options,
 * and 500 ms later finishAnswer records the answer, updates the word's counters and level, saves
 * the word, dismisses the quiz and hands the question to the listener. quizListener and
 * currentWord are static, so every instance shares them.
 */
package com.valvidor.vocabbuilder.ui.study_combined.fragments.quiz_reverse;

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

import app.alarm.AppUtils;
import app.di.ActivityComponent;
import app.study.StudyListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.quiz.models.QuizOption;

import app.ui.common.BaseFragment;

import quiz.QuizModel;
import quiz.QuizPresenter;
import quiz.QuizView;

import question.QuizQuestion;

import settings.AppSettings;

import javax.inject.Inject;

public class QuizReverseFragment extends BaseFragment implements QuizView {

    @Inject
    QuizPresenter<QuizView, QuizModel> presenter;

    @BindView(R.id.cumleQuizLayout)
    LinearLayout cumleQuizLayout;
    @BindView(R.id.soru_maddesi)
    TextView soruMaddesi;

    @BindView(R.id.img_level)
    AppCompatImageView imgLevel;

    /**
     * Shared by all instances: whichever ran last of newInstance or onAttach decides which
     * listener every quiz fragment calls.
     */
    private static StudyListView quizListener;
    /**
     * Static, so another newInstance call can overwrite it; finishAnswer reloads it from this
     * fragment's own arguments before grading.
     */
    private static Word currentWord;
    private AppSettings preferences;
    /**
     * Identity of the question already graded, checked by selectOption so repeat taps are ignored.
     */
    private QuizQuestion gradedQuestion;

    private void onOptionClicked(final QuizQuestion quizQuestion, View view) {
        selectOption(view, quizQuestion);
    }

    /**
     * The word goes both into the static field and into the arguments; the bundle copy is what
     * initViews and finishAnswer read back.
     */
    public static QuizReverseFragment newInstance(Word word, StudyListView proQuizListener) {
        currentWord = word;
        quizListener = proQuizListener;
        Bundle args = new Bundle();
        args.putParcelable("word", word);

        QuizReverseFragment fragment = new QuizReverseFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @SuppressLint("CheckResult")
    private void selectOption(final View clickedView, final QuizQuestion quizQuestion) {
        // Reference comparison: two quick taps on the same question within the 500 ms delay both
        // reach here, and only the first is graded.
        if (quizQuestion == gradedQuestion) {
            return;
        }
        gradedQuestion = quizQuestion;
        // Options get click listeners only in showQuestion, so the clicked view is one of the
        // question's QuizOption views.
        final QuizOption quizOption = (QuizOption) clickedView;
        quizOption.showSelected();
        quizQuestion.lockOptions();
        quizListener.refreshList();
        // The no-argument Handler posts on the current thread's looper, which here is the one
        // running the click, so grading runs after the selection has been visible for 500 ms.
        new Handler().postDelayed(() -> finishAnswer(quizQuestion, clickedView), 500);
    }

    private void finishAnswer(final QuizQuestion quizQuestion, final View clickedView) {
        QuizOption selectedOption = (QuizOption) clickedView;
        quizQuestion.recordAnswer(selectedOption);
        // Re-reading the bundle ensures that markCorrect or markWrong changes this fragment's word
        // and not one left by a later newInstance call.
        currentWord = getArguments().getParcelable("word");

        if (quizQuestion.isCorrect()) {
            markCorrect();
        } else {
            markWrong();
        }
        // Saved after markCorrect or markWrong, so the stored word carries the new counters and
        // level.
        this.presenter.saveWord(currentWord);
        this.presenter.dismissQuiz();
        quizListener.showWordList(quizQuestion);
    }


    @Override
    protected void initViews(View view) {
        // markCorrect and markWrong read preferences, so they depend on this having run first.
        this.preferences = this.presenter.getVoicePreferences();
        // With no arguments no question is loaded, and the level icon keeps its layout background.
        if (getArguments() != null) {
            Word word = getArguments().getParcelable("word");
            Word.Level level = word.getLevel();
            // Each of the four levels picks its own drawable; BRAIN alone uses a different tint
            // colour.
            if (level == Word.Level.BABY)
                imgLevel.setBackground(AppUtils.getTintedDrawable(getContext(), R.drawable.baby, R.color.colorPrimaryAccent));
            else if (level == Word.Level.STUDY)
                imgLevel.setBackground(AppUtils.getTintedDrawable(getContext(), R.drawable.study, R.color.colorPrimaryAccent));
            else if (level == Word.Level.LEARN)
                imgLevel.setBackground(AppUtils.getTintedDrawable(getContext(), R.drawable.learn, R.color.colorPrimaryAccent));
            else if (level == Word.Level.BRAIN)
                imgLevel.setBackground(AppUtils.getTintedDrawable(getContext(), R.drawable.brain, R.color.yesil));
            this.presenter.loadQuestion(word);

        }
    }

    public void markCorrect() {
        quizListener.showLoading();
        // Worked example: with 0 wrong and 2 correct, the count becomes 3, which is more than 2,
        // so the level becomes BRAIN. A single earlier wrong answer blocks this promotion here.
        currentWord.setDogruSayisi(currentWord.getDogruSayisi() + 1);
        // More than two correct answers without any wrong one: the word counts as learned
        if (currentWord.getYanlisSayisi() == 0 && currentWord.getDogruSayisi() > 2) {
            currentWord.setLevel(Word.Level.BRAIN);
            showMessage("Bu kelimeyi öğrendin, bir süre görmeyeceksin.");
        }
        if (this.preferences.isSoundEnabled())
            quizListener.showProgress(R.raw.dogru);
        quizListener.showEmptyState();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the host implements StudyListView it replaces the listener given to newInstance.
        if (context instanceof StudyListView)
            quizListener = (StudyListView) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_pager_item_reverse_quiz, container, false);
        ActivityComponent component = getActivityComponent();
        // If getActivityComponent() returns null, nothing is injected, bound or attached, and the
        // bare view is returned.
        if (component != null) {
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            this.presenter.attachView(this);
        }
        return view;
    }

    @Override
    public void showQuestion(QuizQuestion question) {
        soruMaddesi.setText(question.getQuestionText());
        // A view that already has a parent cannot be added again, so on a reload the old container
        // is emptied first; only the first option's parent is checked, and removeAllViews clears
        // every option in it.
        if (question.getOptions().get(0)
                .getParent() != null) {
            ((ViewGroup) question.getOptions().get(0)
                    .getParent()).removeAllViews();
        }
        for (QuizOption quizOption : question.getOptions()) {
            quizOption.setOnClickListener(view -> onOptionClicked(question, view));
            cumleQuizLayout.addView(quizOption);
        }
    }

    public void markWrong() {
        currentWord.setYanlisSayisi(currentWord.getYanlisSayisi() + 1);

        // The message is skipped at BABY, but decreaseLevel below runs for every level.
        if (currentWord.getLevel() != Word.Level.BABY) {
            showCodedMessage("Kelime bir önceki seviyeye gönderildi.", 1);
        }
        currentWord.getLevel();
        currentWord.decreaseLevel();
        // The presenter gets the word after its wrong count and level have changed.
        presenter.suggestStudy(currentWord);
        if (this.preferences.isSoundEnabled())
            quizListener.showProgress(R.raw.wrong_new);

    }
}
