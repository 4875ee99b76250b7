/*
 * Shows one word as shuffled letter tiles that the user taps to spell its English form, then
 * reports the written result as an answered QuizQuestion to a StudyListView callback. newInstance
 * puts the word into the arguments and the callback into a static field. onCreateView inflates,
 * injects and binds the views. initViews then reads the word back, sets the level icon and builds
 * the tiles through setupWord. The answer string and the adapter are shared by onLetterSelected,
 * resetInput and reportAnswer; the static callback is shared by every instance.
 */
package com.valvidor.vocabbuilder.ui.study_combined.fragments.write;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.quiz.models.QuizOption;
import com.valvidor.vocabbuilder.ui.write.LetterLayout;
import com.valvidor.vocabbuilder.ui.write.WriteItem;
import com.valvidor.vocabbuilder.ui.write.WritePagerAdapter;

import app.alarm.AppUtils;
import app.di.ActivityComponent;
import app.mvp.BaseView;
import app.study.StudyListView;
import app.write.LetterClickListener;

import app.ui.common.BaseFragment;

import feature.conjugation.ConjugationInteractor;
import feature.conjugation.ConjugationPresenter;

import question.QuizQuestion;

import settings.AppSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class WriteFragment extends BaseFragment implements WritePagerAdapter.WritePagerCallback {

    private List<TextView> optionViews;
    private Word word;

    @BindView(R.id.soru_maddesi)
    TextView soruMaddesi;
    @BindView(R.id.txt_tepe_text)
    TextView txtTepeText;
    @BindView(R.id.img_level)
    AppCompatImageView imgLevel;

    private Animation shakeAnimation;

    @Inject
    ConjugationPresenter<BaseView, ConjugationInteractor> presenter;

    /**
     * Letters tapped so far, in tap order; resetInput empties it and reportAnswer sends it as the
     * written option.
     */
    private String answer = "";
    private WritePagerAdapter adapter;

    /**
     * Settings taken from the presenter in initViews; they are passed to the adapter and their
     * sound flag is read in reportAnswer.
     */
    private AppSettings sessionManager;

    /**
     * Static, so every instance uses the same callback: newInstance sets it, onAttach replaces it
     * when the host implements StudyListView, and onDestroy may clear it.
     */
    private static StudyListView pendingCallback;

    private static Word pendingWord;

    /**
     * Each call overwrites the static word and callback for all existing instances; the word also
     * goes into the arguments under "word", which initViews reads.
     */
    public static WriteFragment newInstance(Word word, StudyListView callback) {
        pendingWord = word;
        pendingCallback = callback;
        Bundle args = new Bundle();
        args.putParcelable("word", word);
        WriteFragment fragment = new WriteFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The letter tiles as WriteActivity has them: one shuffled tile per character of the English
     * word, the prompt above and a blank per letter in soruMaddesi. A tap goes through the write
     * pager's letter dispatch to onLetterSelected; the reset tile starts the word again.
     */
    private void setupWord(final Word word) {
        WriteItem item = new WriteItem();
        item.setWord(word);
        List<LetterLayout> letters = new ArrayList<>();
        // One tile per character, repeats included: "tree" gives four tiles, two of them 'e'.
        for (char c : word.getEng().toCharArray()) {
            letters.add(new LetterLayout(getContext(), String.valueOf(c)));
        }
        // After shuffling, index i below is a tile's shuffled position, not its place in the word.
        Collections.shuffle(letters);
        item.setLetters(letters);
        txtTepeText.setText(item.getPrompt());
        // A single-item adapter, used here only for buildBlanks and as the target of each tile's
        // LetterClickListener.
        adapter = new WritePagerAdapter(getContext(), Collections.singletonList(item), sessionManager, null);
        soruMaddesi.setText(adapter.buildBlanks(letters.size()));
        adapter.setCallback(this);
        // Inflated with no parent and added after the tiles, so it is the grid's last cell; it
        // stays hidden until showResetButtonAnimation.
        LinearLayout reset = (LinearLayout) getLayoutInflater().inflate(R.layout.inflate_write_reset_image, null, false);
        // getView must already return the inflated layout, so this has to run after onCreateView.
        GridLayout layLetters = getView().findViewById(R.id.lay_grid_letters);
        for (int i = 0; i < letters.size(); i++) {
            letters.get(i).setOnClickListener(new LetterClickListener(adapter, letters.get(i), i, reset, item, soruMaddesi));
            layLetters.addView(letters.get(i));
        }
        layLetters.addView(reset);
        reset.setVisibility(View.GONE);
        reset.setOnClickListener(v -> resetInput(item, reset));
        getView().findViewById(R.id.lay_skip).setOnClickListener(v -> skipWord());
    }

    private void resetInput(WriteItem item, View reset) {
        item.resetLetters();
        // Restores the count to the full word length: for "tree" after two taps, remaining goes
        // back to 4 and four blanks show.
        item.setRemaining(item.getWord().getEng().length());
        answer = "";
        soruMaddesi.setText(adapter.buildBlanks(item.getRemaining()));
        hideResetButtonAnimation(reset);
    }

    /**
     * Each tap disables its tile and adds its letter; with no letters left the written word is
     * compared with getEng ignoring case and the answer is reported.
     */
    @Override
    public void onLetterSelected(LetterLayout letter, WriteItem item, TextView label, LinearLayout reset) {
        letter.disable();
        // Decremented before the label is redrawn, so the blanks always equal the letters still to
        // tap: after "t" and "r" of "tree" the label is "tr" plus two blanks.
        item.decrementRemaining();
        answer = answer + letter.getTextView().getText();
        label.setText(answer + adapter.buildBlanks(item.getRemaining()));
        if (!item.hasRemaining()) {
            // The tiles come from getEng itself, so only the order of taps can make a mismatch;
            // case is ignored either way. A wrong word is shaken and still reported.
            if (!item.getWord().getEng().equalsIgnoreCase(answer)) label.startAnimation(shakeAnimation);
            reportAnswer();
        }
    }

    /**
     * Reported to the activity as the quiz steps report theirs: a question answered with the
     * written word, through onQuestionAnswered. A skip reports what has been written so far.
     */
    private void reportAnswer() {
        QuizOption written = new QuizOption(getContext(), answer, "");
        QuizQuestion question = new QuizQuestion();
        question.setWord(word);
        // The expected answer is the whole English word and the only option is the written text,
        // which is also marked as selected.
        question.setAnswer(word.getEng());
        question.setOptions(Collections.singletonList(written));
        question.markAnswered();
        question.setSelectedOption(written);
        // With no callback the question is built but goes nowhere; onDestroy can leave the field
        // null.
        if (pendingCallback == null) return;
        if (question.isAnswerCorrect()) {
            pendingCallback.showLoading();
            pendingCallback.showEmptyState();
        }
        // Plays nothing when sound is off; otherwise dogru for a correct answer and wrong_new for
        // a wrong one.
        if (sessionManager.isSoundEnabled())
            pendingCallback.showProgress(question.isAnswerCorrect() ? R.raw.dogru : R.raw.wrong_new);
        pendingCallback.onQuestionAnswered(question);
    }

    @Override
    public void skipWord() {
        // Reports whatever has been written so far: after tapping "tr" of "tree", the written
        // option is "tr".
        reportAnswer();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After a recreation this points the shared callback at the new host activity.
        if (context instanceof StudyListView)
            pendingCallback = (StudyListView) context;
    }

    @Override
    public void onDestroy() {
        // The statics are cleared only when the callback is this fragment's own activity and that
        // activity is finishing or being recreated; otherwise they stay set for other instances.
        if (getActivity() != null && pendingCallback == getActivity()
                && (getActivity().isFinishing() || getActivity().isChangingConfigurations())) {
            pendingCallback = null;
            pendingWord = null;
        }
        super.onDestroy();
    }

    /**
     * Not called here: undo belongs to the write pager's own pages; this page's reset tile starts
     * the word again.
     */
    @Override
    public void undoLetter(TextView txtTepeText) {
    }

    @Override
    public void showResetButtonAnimation(View reset) {
        reset.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideResetButtonAnimation(View reset) {
        reset.setVisibility(View.GONE);
    }

    @Override
    protected void initViews(View view) {
        optionViews = new ArrayList<>();

        // Needs the presenter injected in onCreateView, which happens only when an activity
        // component exists.
        sessionManager = presenter.getVoicePreferences();

        if (getArguments() != null) {

            word = getArguments().getParcelable("word");

            // BRAIN is tinted yesil and the other three levels colorPrimaryAccent; any other level
            // leaves the background unchanged.
            Word.Level level = word.getLevel();
            if(level == Word.Level.BABY){
                imgLevel.setBackground(AppUtils.getTintedDrawable(getContext(),
                        R.drawable.baby, R.color.colorPrimaryAccent));
            } else if(level == Word.Level.STUDY){
                imgLevel.setBackground(AppUtils.getTintedDrawable(getContext(),
                        R.drawable.study, R.color.colorPrimaryAccent));
            } else if(level == Word.Level.LEARN){
                imgLevel.setBackground(AppUtils.getTintedDrawable(getContext(),
                        R.drawable.learn, R.color.colorPrimaryAccent));
            } else if(level == Word.Level.BRAIN){
                imgLevel.setBackground(AppUtils.getTintedDrawable(getContext(),
                        R.drawable.brain, R.color.yesil));
            }


        }

        // Loaded before setupWord so that onLetterSelected can shake the label.
        shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);

        setupWord(word);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.view_pager_item_write, container, false);

        // Without a component the view is returned unbound and uninjected, and the presenter is
        // not attached.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            presenter.attachView(this);
        }

        return view;
    }

}
