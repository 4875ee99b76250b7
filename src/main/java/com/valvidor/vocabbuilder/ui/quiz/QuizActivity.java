/*
 * Runs a quiz session. onCreate reads the StudySession from the intent and asks the presenter to
 * start it, and the presenter answers with showQuiz, which orders the questions and wires up the
 * pager. Each graded answer comes from the pager adapter through QuizCallback.onAnswered into
 * onCorrectAnswer or onWrongAnswer, which update the word's counts, level and the score, and then
 * the word is saved through the presenter. goToNextQuestion either moves to the next page or,
 * after the last one, calls finishQuiz to open the result screen. onResume and onPause measure the
 * time spent on screen and save it as a StudyTimeRecord.
 */
package com.valvidor.vocabbuilder.ui.quiz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import app.alarm.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.ResultWord;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.custom_view.NoSwipeViewPager;
import com.valvidor.vocabbuilder.ui.other.cloud_tts_base.TTSBaseActivity;
import com.valvidor.vocabbuilder.ui.pre_study.PreStudyActivity;
import com.valvidor.vocabbuilder.ui.quiz.dictionary_bottom.ShowWordFragment;
import com.valvidor.vocabbuilder.ui.quiz.models.Quiz;
import com.valvidor.vocabbuilder.ui.quiz_result.QuizResultActivity;

import helpers.Engagement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import question.QuizQuestion;

import quiz2.QuizPresenter;
import quiz2.QuizView;

import settings.AppSettings;

import theme.ThemeHelper;

/**
 * Quiz screen: one multiple-choice question per page for the session's words, in the direction the
 * session's correct count names (1 English to Turkish, 4 Turkish to English, 5 either, word by
 * word). Answers move words up or down a level, and the result screen gets the counts, the score
 * and the answered words.
 */
public class QuizActivity extends TTSBaseActivity implements QuizView {

    /**
     * The exit dialog builder uses this as its context.
     */
    final Context context = this;
    @BindView(R.id.QuizRootLayout)
    ConstraintLayout quizRootLayout;
    @BindView(R.id.viewpager)
    NoSwipeViewPager mViewPager;
    @BindView(R.id.showWordLayout)
    ConstraintLayout showWordLayout;
    @BindView(R.id.devam_et)
    ImageView devamEtBtn;
    @BindView(R.id.img_correct_anim)
    AppCompatImageView imgCorrectAnimation;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.kelimeNo)
    TextView progressText;
    @BindView(R.id.bottom_sheet)
    LinearLayout layoutBottomSheet;
    @BindView(R.id.lay_frame_adview)
    FrameLayout layFrameAdView;
    @BindView(R.id.container_info_bottom)
    LinearLayout layInfoBottom;

    /**
     * Injected and attached in onCreate, and detached in onDestroy.
     */
    @Inject
    QuizMvpPresenter<QuizView, QuizPresenter> presenter3;

    /**
     * Comes from the "study_session" extra. It is saved on every pause and passed on to the result
     * or pre-study screen.
     */
    private StudySession studySession;
    private Quiz quiz;
    private Unit unit;
    /**
     * The word of the page on screen. showQuiz sets it to the first question's word and
     * onPageSelected keeps it current. onAnswered, the menu and the bottom sheet all act on it.
     */
    private Word currentWord;
    /**
     * Set once in showQuiz. The pager's last index is questionCount - 1.
     */
    private int questionCount;
    private int correctCount;
    private int wrongCount;
    /**
     * Each correct answer adds 5 points. Wrong answers subtract nothing.
     */
    private int score;
    /**
     * Part of the custom toolbar, so it stays null until setupToolbar runs from showQuiz.
     */
    private TextView pointsText;
    private AppSettings preferences;
    private Engagement sessionTracker;
    /**
     * Milliseconds on screen that are not saved yet. Each pause adds to it, and the save callback
     * resets it to 0.
     */
    private long sessionMillis;
    /**
     * Start of the current timing interval, set in onCreate and again on each resume.
     */
    private long resumeTimeMillis;
    /**
     * One entry per answered question, in answer order.
     */
    ArrayList<ResultWord> resultWords = new ArrayList<>();

    /**
     * The pager adapter reports a tap on an option at once (onPageReady) and the graded answer
     * 500 ms later (onAnswered).
     */
    public interface QuizCallback {
        void onPageReady();

        void onAnswered(QuizQuestion question);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base theme is in place before any view exists. The
        // user's selected style is then layered on top with force true, so its values win.
        setTheme(R.style.MyMaterialTheme);
        super.onCreate(savedInstanceState);
        getTheme().applyStyle(new ThemeHelper(this).getSelectedTheme().getStyleRes(), true);
        setContentView(R.layout.activity_quiz);
        sessionMillis = 0;
        resumeTimeMillis = System.currentTimeMillis();
        // Views are bound before injection and attach, because presenter callbacks such as
        // hideLoading touch quizRootLayout.
        ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter3.attachView(this);
        // The quiz direction travels in the session's correct count, set by the screen that
        // started this one.
        studySession = getIntent().getParcelableExtra("study_session");
        // If the extra is missing, studySession is null and this call throws.
        if (studySession.isReviewed())
            handleEvent("user_clicked_reminder_notification", presenter3.getAnalyticsBundle());
        preferences = presenter3.getVoicePreferences();
        sessionTracker = presenter3.getStats();
        // Engagement tracking starts here. It ends with markCompleted in finishQuiz or
        // markCancelled when the user confirms the exit.
        sessionTracker.start();
        sessionTracker.setLastActive(DateUtils.currentDateTime());
        // Starts loading. The presenter later calls showQuiz with the built quiz.
        presenter3.startSession(studySession);
    }

    /**
     * The presenter calls this before loading, so the content stays hidden until the quiz is in.
     */
    @Override
    public void hideLoading() {
        quizRootLayout.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        quizRootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sent once the word's hard-word record is saved; the menu icon follows the word's flag.
     */
    @Override
    public void showResult() {
        supportInvalidateOptionsMenu();
    }

    @Override
    public void showQuiz(Quiz newQuiz) {
        quiz = newQuiz;
        unit = quiz.getUnit();
        List<QuizQuestion> questions = quiz.getQuestions();
        questionCount = questions.size();
        if (preferences.isShuffleEnabled()) {
            // Shuffles the returned list in place, before the first word and the pager are set up.
            Collections.shuffle(questions);
        }
        // The pager opens on page 0 and onPageSelected does not fire for that first page, so the
        // first word and the progress are set here by hand.
        currentWord = questions.get(0).getWord();
        setupToolbar();
        invalidateOptionsMenu();
        progressBar.setMax(questionCount);
        // Progress counts the question on screen, starting at 1. With 10 questions, the first page
        // shows 1/10.
        progressBar.setProgress(1);
        progressText.setText(1 + "/" + questionCount);

        QuizPagerAdapter adapter = new QuizPagerAdapter(this, quiz, preferences, studySession);
        // A tap on the word inside a page is spoken in the voice the presenter picks.
        adapter.setWordListener(this::speakWordAloud);
        adapter.setPageListener(new QuizCallback() {
            @Override
            public void onPageReady() {
                if (preferences.isSoundEnabled()) {
                    playSound(R.raw.blob_calisma);
                }
            }

            @Override
            public void onAnswered(QuizQuestion question) {
                ResultWord resultWord = new ResultWord();
                resultWord.setWord(currentWord);
                resultWord.setTranslation(question.getSelectedOption().getText());
                resultWord.setSelected(question.isAnswerCorrect());
                resultWords.add(resultWord);
                if (question.isAnswerCorrect()) {
                    onCorrectAnswer();
                } else {
                    onWrongAnswer();
                }
                // The word is saved after onCorrectAnswer or onWrongAnswer has changed its counts
                // and level.
                presenter3.updateWord(currentWord);
                presenter3.onUnitCompleted(unit, studySession.getMode());
            }
        });
        // Registered before setAdapter. It keeps currentWord, the menu icon and the progress text
        // in step with the page.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentWord = quiz.getQuestions().get(position).getWord();
                invalidateOptionsMenu();
                progressBar.setProgress(position + 1);
                progressText.setText((position + 1) + "/" + questionCount);
            }
        });
        mViewPager.setAdapter(adapter);
        // Pages change only through goToNextQuestion.
        mViewPager.setPagingEnabled(false);
        // The continue button is shown only after a wrong answer.
        devamEtBtn.setOnClickListener(v -> goToNextQuestion());
    }

    /**
     * A word never answered wrong is mastered on its third correct answer.
     */
    private void onCorrectAnswer() {
        correctCount++;
        animateCorrectImage();
        currentWord.setDogruSayisi(currentWord.getDogruSayisi() + 1);
        // Any earlier wrong answer leaves the wrong count above 0, so that word never reaches
        // BRAIN by this path.
        if (currentWord.getYanlisSayisi() == 0 && currentWord.getDogruSayisi() > 2) {
            currentWord.setLevel(Word.Level.BRAIN);
            showMessage("Bu kelimeyi öğrendin, bir süre görmeyeceksin.");
            sessionTracker.markWordLearned();
            presenter3.resetHintState();
        }
        if (preferences.isSoundEnabled()) {
            playSound(R.raw.dogru);
        }
        // The local score and the presenter's bonus both grow on each correct answer, and the
        // toolbar shows the local one.
        score += 5;
        presenter3.addBonusScore();
        pointsText.setText(String.valueOf(score));
        // A correct answer moves on after a second; a wrong one waits for devamEtBtn.
        mViewPager.postDelayed(this::goToNextQuestion, 1000);
    }

    /**
     * The level checks see the level the word had when it was answered; it drops one level after.
     */
    private void onWrongAnswer() {
        wrongCount++;
        // No delayed move is posted for a wrong answer, so the word panel stays open until the
        // user taps continue.
        devamEtBtn.setVisibility(View.VISIBLE);
        showWordLayout.setVisibility(View.VISIBLE);
        showWordLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up_dialog));
        currentWord.setYanlisSayisi(currentWord.getYanlisSayisi() + 1);
        if (currentWord.getLevel() != Word.Level.BABY) {
            showCodedMessage("Kelime bir önceki seviyeye gönderildi.", 1);
        }
        if (currentWord.getLevel() == Word.Level.BRAIN) {
            sessionTracker.markWordForgotten();
            presenter3.resetHintState();
        }
        currentWord.decreaseLevel();
        presenter3.markSuggested(currentWord);
        // The word is added to hard words only when this setting is on.
        if (preferences.isWrongAnswersAddedToFavorites()) {
            presenter3.addHardWord(currentWord);
        }
        if (preferences.isSoundEnabled()) {
            playSound(R.raw.wrong_new);
        }
    }

    /**
     * Non-premium users without a connection get the warning screen and stay on the question.
     */
    public void goToNextQuestion() {
        // Runs from the delayed post after a correct answer and from the continue button, and the
        // connection check blocks both.
        if (!presenter3.checkConnection()) {
            return;
        }
        // The word panel is visible only after a wrong answer, so only then is it slid out.
        if (showWordLayout.getVisibility() == View.VISIBLE) {
            showWordLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_down));
            showWordLayout.setVisibility(View.GONE);
        }
        devamEtBtn.setVisibility(View.GONE);
        // With 10 questions, page 8 moves to page 9, and a call on page 9 finishes the quiz.
        if (mViewPager.getCurrentItem() + 1 < questionCount) {
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
        } else {
            finishQuiz();
        }
    }

    public void finishQuiz() {
        Bundle bundle = new Bundle();
        // The analytics event carries the user type and the stored user score, not this quiz's
        // points.
        bundle.putString("user_type", presenter3.isUserPremium() ? "premium" : "free");
        bundle.putInt("user_score", presenter3.getUser().getScore());
        handleEvent("quiz_completed", bundle);
        sessionTracker.markCompleted();
        Intent intent = new Intent(this, QuizResultActivity.class);
        // The counts, score, session and answered words go to QuizResultActivity, and finish
        // removes the quiz from the back stack.
        intent.putExtra("dogru_sayisi", correctCount);
        intent.putExtra("yanlis_sayisi", wrongCount);
        intent.putExtra("puan", score);
        intent.putExtra("study_session", studySession);
        intent.putParcelableArrayListExtra("kelimeListResult", resultWords);
        startActivity(intent);
        finish();
    }

    private void animateCorrectImage() {
        // The check image shows only while the animation runs. At the end it goes INVISIBLE and
        // keeps its layout space.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.zoom_in_and_out_with_alpha);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                imgCorrectAnimation.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imgCorrectAnimation.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        imgCorrectAnimation.startAnimation(animation);
    }

    private void playSound(int resId) {
        // MediaPlayer.create returns null when the resource cannot be prepared, and then no sound
        // plays. Each player releases itself on completion, so overlapping sounds each have their
        // own player.
        MediaPlayer mediaPlayer = MediaPlayer.create(this, resId);
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        }
    }

    /**
     * Called from showQuiz, as the title needs the quiz's packet and unit.
     */
    @Override
    public void setupToolbar() {
        // Inflated without a parent and added to the toolbar by hand, so each call adds another
        // copy of this layout.
        View layout = LayoutInflater.from(this).inflate(R.layout.custom_toolbar_quiz, null);
        TextView titleText = layout.findViewById(R.id.title_activity);
        TextView subtitleText = layout.findViewById(R.id.subtitle);
        pointsText = layout.findViewById(R.id.puan);
        layout.findViewById(R.id.close).setOnClickListener(v -> showExitDialog());
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        // Normal sessions show the pack and unit titles. Every other mode shows "Quiz" with no
        // subtitle.
        if (studySession.getMode() == StudySession.SessionType.NORMAL) {
            titleText.setText(quiz.getPaket().getPaketTitle());
            subtitleText.setText(unit.getUnitTitle());
        } else {
            titleText.setText("Quiz");
            subtitleText.setVisibility(View.GONE);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.addView(layout);
        setupActionBar(toolbar);
    }

    @OnClick(R.id.showWordLayout)
    public void showBottomSheetDialog() {
        Bundle bundle = new Bundle();
        // The sheet looks the word up by its word id and pack id.
        bundle.putLong("wordId", currentWord.getKelimeId());
        bundle.putLong("paketId", currentWord.getPaketId());
        ShowWordFragment fragment = new ShowWordFragment();
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }

    public void showExitDialog() {
        // The negative button has no listener, so it only closes the dialog.
        new MaterialAlertDialogBuilder(context)
                .setTitle("Çıkış")
                .setMessage(R.string.calisma_cikis_onay_dialog)
                .setPositiveButton("Evet", this::onExitConfirmed)
                .setNegativeButton("Hayır", null)
                .show();
    }

    /**
     * A reviewed session goes back to the pre-study screen with the same session.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        // The tracker is marked cancelled before it is handed to the presenter.
        sessionTracker.markCancelled();
        presenter3.setStudyListener(sessionTracker);
        if (studySession.isReviewed()) {
            Intent intent = new Intent(this, PreStudyActivity.class);
            intent.putExtra("study_session", studySession);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same confirmation as the toolbar's close button.
        showExitDialog();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_test_quiz, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // currentWord is null until showQuiz runs, so before that the icon keeps the menu's
        // default.
        if (currentWord != null) {
            menu.findItem(R.id.add_hard_words).setIcon(currentWord.isHardWord()
                    ? R.drawable.ic_hard_words_bolt_image_check : R.drawable.ic_hard_words_bolt_image_white);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.add_hard_words) {
            return super.onOptionsItemSelected(item);
        }
        // Toggles the word's hard-word flag and redraws the menu at once.
        presenter3.toggleHardWord(currentWord);
        supportInvalidateOptionsMenu();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts a new timing interval, which the next onPause adds to sessionMillis.
        resumeTimeMillis = System.currentTimeMillis();
    }

    /**
     * Every pause saves the session and engagement and records the time spent since the last
     * resume; the count restarts only once the record is saved.
     */
    @Override
    protected void onPause() {
        super.onPause();
        presenter3.getDataManager().getPrefsHelper().saveStudySession(studySession);
        presenter3.setStudyListener(sessionTracker);
        // For example, a resume at 10,000 ms and a pause at 70,000 ms adds 60,000 ms. If the save
        // callback has not run before the next pause, the next interval is added on top.
        sessionMillis += System.currentTimeMillis() - resumeTimeMillis;
        StudyTimeRecord record = new StudyTimeRecord();
        record.setRecordDate(DateUtils.todayDate());
        record.setSessionDurationInMillis(sessionMillis);
        presenter3.saveStudyTime(record, () -> {
            sessionMillis = 0;
            resumeTimeMillis = System.currentTimeMillis();
        });
    }

    @Override
    public void onDestroy() {
        // This presenter is detached before the base class releases speech and detaches the TTS
        // presenter.
        presenter3.detachView();
        super.onDestroy();
    }
}
