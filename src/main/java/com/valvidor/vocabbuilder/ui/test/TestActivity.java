/*
 * Runs one vocabulary test session. onCreate reads the StudySession extra, wires the injected
 * presenter and asks it to start the test. loadTest then builds a non-swipeable pager of TestState
 * items and listens for answers. Each answer records a ResultWord, updates the current word's
 * counters and level in onCorrectAnswer or onWrongAnswer, and persists the word through the
 * presenter. A correct answer moves on after one second, while a wrong one waits for the
 * devamEtBtn tap. When the last item is passed, finishTest hands the counts, score and resultWords
 * to TestResultActivity. Time on screen is added up in onPause and saved as a StudyTimeRecord.
 */
package com.valvidor.vocabbuilder.ui.test;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.alarm.DateUtils;
import app.alarm.DialogHelper;
import app.alarm.ListUtils;

import app.pager.FadePageTransformer;
import app.test.model.TestState;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.ResultWord;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.custom_view.NoSwipeViewPager;
import com.valvidor.vocabbuilder.ui.other.cloud_tts_base.TTSBaseActivity;
import com.valvidor.vocabbuilder.ui.pre_study.PreStudyActivity;
import com.valvidor.vocabbuilder.ui.quiz.dictionary_bottom.ShowWordFragment;
import com.valvidor.vocabbuilder.ui.study.add_word_fragment.WordDetailsFragment;
import com.valvidor.vocabbuilder.ui.study.look_up_word_fragment.LookUpWordFragment;
import com.valvidor.vocabbuilder.ui.test.models.Test;
import com.valvidor.vocabbuilder.ui.test_result.TestResultActivity;

import io.reactivex.schedulers.Schedulers;
import testmvp.Dictionary;
import testmvp.DictionaryKey;

import io.reactivex.Observable;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import prefs.AdConfig;
import helpers.Engagement;
import theme.ThemeHelper;
import settings.AppSettings;
import ui.span.PressableSpan;
import ui.span.RoundedBadgeSpan;
import util.word.WordConjugator;

/**
 * Acts as the view for the injected presenter and as the listener for the word-details and look-up
 * fragments. Overridden methods such as loadTest, showContent and closeScreen are entry points
 * called from outside this class.
 */
public class TestActivity extends TTSBaseActivity implements DictionaryKey, WordDetailsFragment.OnWordSavedListener, LookUpWordFragment.DictionaryListener {

    /**
     * Holds the activity itself as a final field so that lambdas and anonymous classes below can
     * reach it.
     */
    final Context context = this;
    @BindView(R.id.devam_et)
    ImageView devamEtBtn;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.kelimeNo)
    TextView progressText;
    @BindView(R.id.bottom_sheet)
    LinearLayout layoutBottomSheet;
    @BindView(R.id.showWordLayout)
    ConstraintLayout showWordLayout;
    /**
     * Assigned only in setupToolbar, so awardPoints and resetPointsBackground depend on
     * setupToolbar having run first, which loadTest ensures.
     */
    LinearLayout toolbarLayout;
    /**
     * Word of the question at the pager's current position. It is set in loadTest and
     * onPageSelected, changed by the answer handlers, and then saved through presenter.updateWord.
     */
    Word currentWord;
    int wrongCount;
    int correctCount;
    @BindView(R.id.img_correct_anim)
    AppCompatImageView imgCorrectAnimation;
    /**
     * Number of test items, fixed in loadTest. It sets the progress bar maximum and marks the end
     * of the test in goToNextQuestion.
     */
    int questionCount;
    private Test test;
    private Paket paket;
    @BindView(R.id.viewpager)
    NoSwipeViewPager mViewPager;
    private TestPagerAdapter questionAdapter;
    private BottomSheetBehavior<View> wordSheetBehavior;
    @BindView(R.id.sozluk_layout)
    View sozlukBottomSheetLayout;
    BottomSheetBehavior layoutBottomSheetBehavior;
    @BindView(R.id.TestRootLayout)
    ConstraintLayout testRootLayout;
    private Unit unit;
    @BindView(R.id.lay_frame_adview)
    FrameLayout layFrameAdView;
    private AdConfig userConfig;
    private boolean premiumUser;
    @BindView(R.id.view_dim_background)
    View dimBackgroundView;
    private TextView pointsText;
    /**
     * Starts at 0 and grows by 10 for each correct answer. It is passed to the result screen under
     * "puan".
     */
    private int score = 0;
    private Engagement sessionTracker;
    private AppSettings preferences;

    /**
     * Milliseconds on screen not yet saved. onPause adds the time elapsed since resumeTimeMillis,
     * and the save callback zeroes it again.
     */
    private long sessionMillis;
    private long resumeTimeMillis;
    /**
     * One entry per answered question, in answer order, sent to the result screen by finishTest.
     */
    ArrayList<ResultWord> resultWords = new ArrayList<>();
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    private StudySession studySession;
    @Inject
    TestView<DictionaryKey, Dictionary> presenter;

    /**
     * Adds 10 locally and tells the presenter, blinks the points text and swaps the toolbar
     * background. A Handler bound to the calling thread's looper puts the first background back
     * after 500 ms.
     */
    private void awardPoints() {
        score += 10;
        presenter.awardPoints();
        pointsText.setText(String.valueOf(score));
        pointsText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink));
        toolbarLayout.setBackgroundResource(R.drawable.puan_son_hali_cumlequiz);
        final TestActivity activity = this;
        new Handler().postDelayed(() -> activity.resetPointsBackground(), 500);
    }

    /**
     * Marks the session cancelled and gives the tracker to the presenter. It leaves the screen
     * here only when the user is premium or interstitials are disabled in userConfig, which
     * loadUserConfig sets at the end of onCreate.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        sessionTracker.markCancelled();
        presenter.setStudyListener(sessionTracker);
        if (presenter.isUserPremium() || !userConfig.isInterstitialEnabled()) {
            exitSession();
        }
    }

    /**
     * Target of the one-second timer in onCorrectAnswer. It runs on the main thread because of
     * observeOn there.
     */
    private void onAdvanceTimer(Long aLong) throws Exception {
        goToNextQuestion();
    }

    private void resetPointsBackground() {
        toolbarLayout.setBackgroundResource(R.drawable.puan_ilk_hali_cumlequiz);
    }

    private void onNextClick(View v) {
        goToNextQuestion();
    }

    private void onCloseClick(View v) {
        showExitDialog();
    }

    /**
     * Zeroes the unsaved time and starts measuring from now. onCreate calls it before the first
     * pause can add anything.
     */
    private void resetSessionTimers() {
        sessionMillis = 0;
        resumeTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void showContent() {
        testRootLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    /**
     * Shared by the close button and the back key. The positive button goes to onExitConfirmed,
     * and the negative one has no listener, so it only dismisses the dialog.
     */
    public void showExitDialog() {
        final TestActivity activity = this;
        (new MaterialAlertDialogBuilder(context))
                .setTitle("Çıkış")
                .setMessage(R.string.calisma_cikis_onay_dialog)
                .setPositiveButton("Evet", (dialog, which) -> activity.onExitConfirmed(dialog, which)).
                setNegativeButton("Hayır", null)
                .show();
    }

    /**
     * Counts the answer, plays the tick animation, raises the word's correct count, then checks
     * for mastery before points and the delayed advance.
     */
    public void onCorrectAnswer() {
        correctCount++;
        animateCorrectImage(imgCorrectAnimation);
        currentWord.setDogruSayisi(currentWord.getDogruSayisi() + 1);
        // The count is read after the increment. For example, with 0 wrong and 2 correct before
        // this answer, the count becomes 3, 3 > 2 holds, and the word moves to BRAIN. Any wrong
        // count above 0 blocks this path.
        if (currentWord.getYanlisSayisi() == 0 && currentWord.getDogruSayisi() > 2) {
            // mastered
            currentWord.setLevel(Word.Level.BRAIN);
            showMessage("Bu kelimeyi öğrendin, bir süre görmeyeceksin.");
            sessionTracker.markWordLearned();
            presenter.disableHint();
        }
        if (preferences.isSoundEnabled()) {
            playSound(R.raw.dogru);
        }
        awardPoints();
        final TestActivity activity = this;
        // The timer emits on the io scheduler and is observed on the main thread, so
        // goToNextQuestion touches views on the UI thread about 1000 ms after a correct answer.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> activity.onAdvanceTimer(aLong));
    }

    /**
     * A reviewed session returns to PreStudyActivity carrying the same session. Both branches
     * finish this activity.
     */
    public void exitSession() {
        if (studySession.isReviewed()) {
            Intent intent = new Intent(this, PreStudyActivity.class);
            intent.putExtra("study_session", studySession);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Creates a fresh MediaPlayer for every sound and releases it in the completion listener.
     * MediaPlayer.create returns null when the resource cannot be prepared, and the resulting
     * exception is caught and printed here.
     */
    public void playSound(int resId) {
        try {
            MediaPlayer mediaPlayer = MediaPlayer.create(this, resId);
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.start();
            } else {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collapses the dictionary sheet once the look-up fragment reports its content is ready.
     */
    @Override
    public void onContentReady() {
        wordSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Premium users get a WordDetailsFragment in the add-word frame and the sheet fully expanded.
     * Other users are sent to the premium warning screen instead.
     */
    @Override
    public void onAddWordRequested(Word word) {
        if (presenter.isUserPremium()) {
            WordDetailsFragment wordDetailsFragment = WordDetailsFragment.newInstance(word, this);
            wordDetailsFragment.setOnSavedListener(this);
            showFragment(wordDetailsFragment, R.id.add_word_fragment_frame_layout);
            wordSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            openScreen(R.string.premium_msg_add_your_words, BaseActivity.WarningType.ADD_YOUR_WORDS_FOR_PREMIUM_USERS_WARNING);
        }
    }

    /**
     * Does nothing unless presenter.canStartTest allows it. It hides the wrong-answer panel and
     * the next button before moving on.
     */
    public void goToNextQuestion() {
        if (presenter.canStartTest()) {
            if (showWordLayout.getVisibility() == View.VISIBLE) {
                showWordLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_down));
                showWordLayout.setVisibility(View.GONE);
            }
            this.devamEtBtn.setVisibility(View.GONE);
            // For example, with questionCount 10 and item 8 shown, 9 < 10, so the pager moves to 9
            // and shows "10/10". From item 9, 10 < 10 fails and finishTest runs.
            if ((mViewPager.getCurrentItem() + 1) < questionCount) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                progressBar.setProgress(mViewPager.getCurrentItem() + 1);
                progressText.setText((mViewPager.getCurrentItem() + 1) + "/" + questionCount);
            } else {
                finishTest();
            }
        }
    }

    /**
     * Commits the removal only when a fragment is found in that container. The manager and
     * transaction fields are overwritten on every call.
     */
    public void removeFragment(int id) {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        Fragment dFragment = fragmentManager.findFragmentById(id);
        if (dFragment != null) {
            fragmentTransaction.remove(dFragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Replaces whatever the container holds with the given fragment.
     */
    public void showFragment(Fragment fragment, int id) {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(id, fragment);
        fragmentTransaction.commit();
    }

    public void loadUserConfig() {
        // Reads the ad configuration from the presenter's remote config. It runs last in onCreate,
        // so userConfig stays null until then.
        userConfig = presenter.getRemoteConfig().getAdConfig(context);
        premiumUser = presenter.isWordSaved(userConfig.getAdUnitId());
    }

    /**
     * The image appears when the zoom animation starts and turns INVISIBLE, keeping its layout
     * space, when it ends.
     */
    public void animateCorrectImage(AppCompatImageView appCompatImageView) {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in_and_out_with_alpha));
        final AppCompatImageView correctImage = appCompatImageView;
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                correctImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                correctImage.setVisibility(View.INVISIBLE);
            }
        });
        correctImage.startAnimation(animationSet);
    }

    /**
     * Called from onPageSelected for every position above 3. Whether the dialog actually appears
     * each time is decided inside DialogHelper from the given key and number.
     */
    public void showClickWordHint() {
        DialogHelper dialogHelper = new DialogHelper(context);
        dialogHelper.showHintDialog("Test sorusundaki bilmediğin kelimelere dokunarak anlamlarını görebilirsin.", "is_test_click_word_to_get_translation_hint_shown", 100);
    }

    /**
     * Removes any add-word fragment first, so the sheet shows only the look-up fragment for the
     * tapped word and its whole sentence.
     */
    public void openLookUpWord(String word, String sentence) {
        removeFragment(R.id.add_word_fragment_frame_layout);
        showFragment(LookUpWordFragment.newInstance(word, sentence, this), R.id.look_up_word_fragment_frame_layout);
    }

    /**
     * After a word is saved, hides the sheet and drops the details fragment.
     */
    @Override
    public void onSaved() {
        wordSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        removeFragment(R.id.add_word_fragment_frame_layout);
    }

    /**
     * Counts the answer and shows the next button and the word panel. A wrong answer never
     * advances by itself; the user must tap devamEtBtn.
     */
    public void onWrongAnswer() {
        wrongCount++;
        devamEtBtn.setVisibility(View.VISIBLE);
        showWordLayout.setVisibility(View.VISIBLE);
        showWordLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up_dialog));
        currentWord.setYanlisSayisi(currentWord.getYanlisSayisi() + 1);
        // Both level checks read the level before decreaseLevel runs, so they must stay above it.
        // A BRAIN word also counts as forgotten in the tracker.
        if (currentWord.getLevel() != Word.Level.BABY) {
            showCodedMessage("Kelime bir önceki seviyeye gönderildi.", 1);
        }
        if (currentWord.getLevel() == Word.Level.BRAIN) {
            sessionTracker.markWordForgotten();
            presenter.disableHint();
        }
        currentWord.decreaseLevel();
        presenter.suggestStudy(currentWord);
        if (preferences.isSoundEnabled()) {
            playSound(R.raw.wrong_new);
        }
    }

    @Override
    public void refreshMenu() {
        supportInvalidateOptionsMenu();
    }

    /**
     * Inflates the custom toolbar view, wires the close button to the exit dialog and picks the
     * title from the session mode. The subtitle shows only in NORMAL mode, and a mode outside the
     * listed ones leaves the title empty. NORMAL mode reads paket, so loadTest must set it first.
     */
    @Override
    public void setupToolbar() {
        View layout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_toolbar_test, null);
        TextView textView = layout.findViewById(R.id.title_activity);
        TextView subtitleText = layout.findViewById(R.id.subtitle);
        toolbarLayout = layout.findViewById(R.id.toolbarLayout);
        toolbarLayout.setBackgroundResource(R.drawable.puan_ilk_hali_cumlequiz);
        final TestActivity activity = this;
        layout.findViewById(R.id.close).setOnClickListener(v -> activity.onCloseClick(v));
        pointsText = layout.findViewById(R.id.puan);
        String title = "";
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        if (studySession.getMode() == StudySession.SessionType.NORMAL) {
            subtitleText.setText("Ünite: " + studySession.getWordCount());
            title = paket.getPaketTitle();
        } else if (studySession.getMode() == StudySession.SessionType.OGRENILENLER_TEKRAR) {
            title = "Karışık Tekrar Çalışması";
        } else if (studySession.getMode() == StudySession.SessionType.YANLIS_YAPILANLAR) {
            title = "Yanlış Cevaplanan Kelimeler";
        } else if (studySession.getMode() == StudySession.SessionType.UNUTULANLAR) {
            title = "Unutulabilecek Kelimeler";
        } else if (studySession.getMode() == StudySession.SessionType.HARD_WORDS) {
            title = "Zor Kelimeler";
        }
        if (studySession.getMode() != StudySession.SessionType.NORMAL) {
            subtitleText.setVisibility(View.GONE);
        }
        textView.setText(title);
        Toolbar topToolbar = findViewById(R.id.toolbar);
        topToolbar.addView(layout);
        setupActionBar(topToolbar);
    }

    @Override
    public void hideContent() {
        testRootLayout.setVisibility(View.GONE);
    }

    @Override
    public void onSpeakRequested(Word word) {
        speakWordAloud(word);
    }

    @Override
    public void loadTest(Test test) {
        // Resets the dialog preference before storing the new test, its paket and its unit.
        presenter.resetDialogPreference();
        this.test = test;
        this.paket = this.test.getPaket();
        this.unit = this.test.getUnit();
        List<TestState> states = test.getItems();
        questionCount = states.size();
        // Collections.shuffle reorders the list in place, and setItems stores it back. The shuffle
        // must come before currentWord is read, so that currentWord matches the first shuffled
        // item.
        if (preferences.isShuffleEnabled()) {
            Collections.shuffle(states);
            this.test.setItems(states);
        }
        // The pager still has no adapter here, so its current item is 0. An empty item list makes
        // this get throw IndexOutOfBoundsException.
        this.currentWord = this.test.getItems().get(mViewPager.getCurrentItem()).getWord();
        setupToolbar();
        invalidateOptionsMenu();
        progressBar.setMax(questionCount);
        progressBar.setProgress(1);
        progressText.setText((mViewPager.getCurrentItem() + 1) + "/" + questionCount);
        // Created once and shared by every answer handled by the listener below.
        final WordConjugator wordConjugator = new WordConjugator();
        questionAdapter = new TestPagerAdapter(this, this.test);
        final TestActivity activity = this;
        questionAdapter.setListener(new QuestionCallback() {
            @Override
            public void onAnswered(TestState testItem, TextView questionTextView) {
                Timber.d(testItem.getQuestion() + "|" + testItem.getSelectedOption().getText());
                ResultWord resultWord = new ResultWord();
                resultWord.setWord(currentWord);
                resultWord.setTranslation(testItem.getSelectedText());
                resultWord.setSelected(testItem.isCorrect());
                String word = "";
                StringBuilder sb = new StringBuilder();
                sb.append("(\\b");
                sb.append(wordConjugator.lookup(currentWord.getSentenceForTest(), currentWord.getEng()).getResult());
                sb.append("\\b)");
                String pattern = sb.toString();
                if (currentWord.getExample() != null) {
                    word = ListUtils.clean(currentWord.getSentenceForTest()).replaceAll(pattern, "<b>$0</b>");
                }
                resultWord.setMeaning(word);
                // The result is stored before the correct or wrong handler runs. updateWord then
                // follows, so the persisted counters and level include this answer, and
                // unlockNextLevel runs after that.
                activity.resultWords.add(resultWord);
                if (testItem.isCorrect()) {
                    activity.onCorrectAnswer();
                } else {
                    activity.onWrongAnswer();
                }
                activity.presenter.updateWord(activity.currentWord);
                activity.presenter.unlockNextLevel(activity.unit, activity.studySession.getMode());
            }

            @Override
            public void onWordClicked(TextView questionTextView, String word) {
                makeClickableText(questionTextView, word);
            }

            @Override
            public void onQuestionShown() {
                if (activity.preferences.isSoundEnabled()) {
                    activity.playSound(R.raw.blob_calisma);
                }
            }
        });
        // Keeps currentWord in step with the page and refreshes the hard-word menu icon. From the
        // fifth question on (position > 3), it also triggers the tap hint.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                activity.currentWord = activity.test.getItems().get(position).getWord();
                activity.invalidateOptionsMenu();
                activity.progressBar.setProgress(position + 1);
                activity.progressText.setText((position + 1) + "/" + activity.questionCount);
                if (position > 3) {
                    activity.showClickWordHint();
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The adapter is attached only after both listeners are set. Paging is disabled, so the
        // pager moves only through goToNextQuestion.
        mViewPager.setAdapter(questionAdapter);
        mViewPager.setPagingEnabled(false);
        mViewPager.setPageTransformer(true, new FadePageTransformer());
        devamEtBtn.setOnClickListener(v -> activity.onNextClick(v));
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base theme must be set before super.onCreate, and the user's chosen style is then
        // applied on top of it.
        setTheme(R.style.MyMaterialTheme);
        super.onCreate(savedInstanceState);
        getTheme().applyStyle(new ThemeHelper(this).getSelectedTheme().getStyleRes(), true);
        setContentView(R.layout.activity_test);
        resetSessionTimers();
        // Views must be bound and the presenter injected before anything below uses them.
        ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        wordSheetBehavior = BottomSheetBehavior.from(sozlukBottomSheetLayout);
        wordSheetBehavior.setHideable(true);
        wordSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        wordSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        // The intent must carry a "study_session" extra; without it, the next line throws.
        studySession = getIntent().getParcelableExtra("study_session");
        studySession.setCorrectCount(2);
        if (studySession.isReviewed())
            handleEvent("user_clicked_reminder_notification", presenter.getAnalyticsBundle());
        // preferences and sessionTracker are assigned before presenter.startTest, so work
        // triggered by the start can use them.
        preferences = presenter.getVoicePreferences();
        sessionTracker = presenter.getStats();
        sessionTracker.startSession();
        sessionTracker.setSessionStart(DateUtils.now());
        presenter.startTest(studySession);
        layoutBottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        loadUserConfig();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_test_quiz, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Handles only the hard-word item and passes every other item to super. After the presenter's
     * toggle, the icon is chosen from currentWord's hard flag as it then stands.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.add_hard_words) {
            return super.onOptionsItemSelected(item);
        }
        item.setIcon(R.drawable.ic_hard_words_bolt_image_check);
        presenter.toggleHardWord(currentWord);
        if (currentWord.isHardWord()) {
            item.setIcon(R.drawable.ic_hard_words_bolt_image_check);
        } else {
            item.setIcon(R.drawable.ic_hard_words_bolt_image_white);
        }
        supportInvalidateOptionsMenu();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the last session and gives the tracker to the presenter on every pause.
        presenter.getDataManager().getPrefsHelper().saveLastSession(studySession);
        presenter.setStudyListener(sessionTracker);
        Timber.d("#DEBUG: onPause");
        // For example, resuming at 1,000 ms and pausing at 61,000 ms adds 60,000 ms. The save
        // callback then zeroes the total and restarts the reference, so saved time is not counted
        // twice.
        sessionMillis += System.currentTimeMillis() - resumeTimeMillis;
        StudyTimeRecord studyTimeRecord = new StudyTimeRecord();
        studyTimeRecord.setRecordDate(DateUtils.today());
        studyTimeRecord.setSessionDurationInMillis(sessionMillis);
        presenter.saveStudyTime(studyTimeRecord, new TestPresenter.RecordSavedCallback() {
            @Override
            public void onSaved() {
                sessionMillis = 0;
                resumeTimeMillis = System.currentTimeMillis();
            }
        });
    }

    /**
     * Before loadTest sets currentWord, the item keeps the icon from the menu resource.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem addHard = menu.findItem(R.id.add_hard_words);
        if (currentWord != null) {
            if (currentWord.isHardWord()) {
                addHard.setIcon(R.drawable.ic_hard_words_bolt_image_check);
            } else {
                addHard.setIcon(R.drawable.ic_hard_words_bolt_image_white);
            }
            return super.onPrepareOptionsMenu(menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Timber.i("#DEBUG: onResume");
        // Restarts the reference point, so the time spent in the background is not added at the
        // next pause.
        resumeTimeMillis = System.currentTimeMillis();
        sessionMillis += System.currentTimeMillis() - resumeTimeMillis;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Bound to taps on showWordLayout, which is shown only after a wrong answer. It opens
     * ShowWordFragment with the current word's id and paket id as arguments.
     */
    @OnClick(R.id.showWordLayout)
    public void showBottomSheetDialog() {
        Bundle bundle = new Bundle();
        bundle.putLong("wordId", this.currentWord.getKelimeId());
        bundle.putLong("paketId", this.currentWord.getPaketId());
        ShowWordFragment addBottomDialogFragment = new ShowWordFragment();
        addBottomDialogFragment.setArguments(bundle);
        addBottomDialogFragment.show(getSupportFragmentManager(), addBottomDialogFragment.getTag());
    }

    /**
     * Collapses runs of spaces, renders the HTML into a spannable and turns each word of the
     * question into a tappable span.
     */
    public void makeClickableText(final TextView tv, String originalText) {
        String text = originalText.trim().replaceAll(" +", " ");
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(new SpannableString(Html.fromHtml(text)), TextView.BufferType.SPANNABLE);
        final int linkColor = context.getResources().getColor(R.color.yesil);
        tv.setHighlightColor(Color.TRANSPARENT);
        Spannable ss = (Spannable) tv.getText();
        BreakIterator bi = BreakIterator.getWordInstance(Locale.US);
        bi.setText(text);
        int start = bi.first();
        // BreakIterator.next returns DONE, which is -1, after the last boundary. Each segment runs
        // from the previous boundary to the current one.
        for (int end = bi.next(); end != -1; end = bi.next()) {
            final int finalStart = start;
            final int finalEnd = end;
            final String word = text.substring(start, end);
            int txtColorNoSel = this.context.getResources().getColor(R.color.textColor3);
            int txtColorSel = this.context.getResources().getColor(R.color.textColor3);
            // each word becomes a tappable span that opens the dictionary
            if (Character.isLetterOrDigit(word.charAt(0))) {

                PressableSpan clickable = new PressableSpan(txtColorNoSel, Color.TRANSPARENT, txtColorSel, Color.TRANSPARENT) {

                    @Override
                    public void onClick(View v) {
                        // Premium users skip the checks. Other users use up a free lookup if one
                        // is left; otherwise they go on only when remote config makes the
                        // dictionary free, and if it does not, they see the warning and stop here.
                        // Every non-premium lookup that goes on raises the lookup count.
                        if (!presenter.isUserPremium()) {
                            if (presenter.getDataManager().getPrefsHelper().hasFreeLookupLeft()) {
                                presenter.getDataManager().getPrefsHelper().useFreeLookup();
                            } else {
                                if (!presenter.getRemoteConfig().isDictionaryFree()) {
                                    openScreen(R.string.premium_msg_dictionary, BaseActivity.WarningType.DICTIONARY);
                                    return;
                                }
                            }
                            presenter.getDataManager().getPrefsHelper().increaseLookupCount();
                        }
                        // Earlier badges are removed first, so only the most recently tapped word
                        // stays highlighted.
                        RoundedBadgeSpan[] spans = ss.getSpans(0, tv.getText().length(), RoundedBadgeSpan.class);
                        for (RoundedBadgeSpan span : spans) {
                            ss.removeSpan(span);
                        }
                        ss.setSpan(new RoundedBadgeSpan(linkColor, Color.WHITE), finalStart, finalEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        openLookUpWord(word, text);
                    }
                };

                ss.setSpan(clickable, finalStart, finalEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            start = end;
        }
    }

    /**
     * Logs the completion event with user type and score, marks the tracker completed and opens
     * the result screen with the counts, score, session and result words. finish removes this
     * screen, so back does not return to it.
     */
    public void finishTest() {
        Bundle bundle = new Bundle();
        bundle.putString("user_type", presenter.isUserPremium() ? "premium" : "free");
        bundle.putInt("user_score", presenter.getUser().getScore());
        handleEvent("test_completed", bundle);
        sessionTracker.markCompleted();
        Intent intent = new Intent();
        intent.setClass(this, TestResultActivity.class);
        intent.putExtra("yanlis_sayisi", wrongCount);
        intent.putExtra("dogru_sayisi", correctCount);
        intent.putExtra("puan", score);
        intent.putExtra("study_session", studySession);
        intent.putParcelableArrayListExtra("kelimeListResult", resultWords);
        startActivity(intent);
        finish();
    }

    /**
     * Implemented inside loadTest and handed to TestPagerAdapter through setListener. The adapter
     * uses it to report answers, word taps and newly shown questions.
     */
    public interface QuestionCallback {

        void onAnswered(TestState testItem, TextView questionTextView);

        void onWordClicked(TextView questionTextView, String word);

        void onQuestionShown();
    }
}
