/*
 * Runs a spelling quiz in which the user rebuilds each word's English text by tapping letter
 * tiles. The presenter loads the study and calls back showWriteStudy, which fills a pager with one
 * page per item. The pager reports each tap to onLetterSelected, which grows typedText until the
 * current item has no letters left and then grades the attempt. A correct attempt raises the
 * counts and score, may raise the word's level, and moves on after a second; a wrong one lowers
 * the level. currentItem, currentWord and typedText are shared by every handler and must follow
 * the visible page.
 */
package com.valvidor.vocabbuilder.ui.write;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import ads.AdSettings;

import app.pager.FadePageTransformer;
import app.write.WriteInteractor;
import app.write.WritePresenterContract;
import app.write.WriteView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.ResultWord;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.custom_view.NoSwipeViewPager;
import com.valvidor.vocabbuilder.ui.other.cloud_tts_base.TTSBaseActivity;
import com.valvidor.vocabbuilder.ui.pre_study.PreStudyActivity;
import com.valvidor.vocabbuilder.ui.write.write_result.WriteResultActivity;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import settings.AppSettings;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import theme.ThemeHelper;

public class WriteActivity extends TTSBaseActivity implements WriteView, WritePagerAdapter.WritePagerCallback {

    /**
     * Static, so the value belongs to the class and stays after this activity finishes until the
     * next page selection overwrites it; the menu code treats null as no word yet.
     */
    private static Word currentWord;
    private WriteItem currentItem;
    @BindView(R.id.img_correct_anim)
    AppCompatImageView imgCorrectAnimation;
    /**
     * Turned on by the first tap and not turned off anywhere here, so the answer view's text is
     * cleared only before the first letter of the activity.
     */
    private boolean firstInput;
    @BindView(R.id.devam_et)
    ImageView devamEtBtn;
    @BindView(R.id.viewpager)
    NoSwipeViewPager mViewPager;
    @BindView(R.id.showWordLayout)
    ConstraintLayout showWordLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.kelimeNo)
    TextView progressText;
    private AdSettings config;
    private Context context = this;
    private StudySession studySession;
    /**
     * Graded attempts; a word answered wrong and then right counts once in each.
     */
    int wrongCount = 0;
    int correctCount = 0;
    int totalCount = 0;
    List<WriteItem> items;
    private WritePagerAdapter pagerAdapter;
    private AppSettings settings;
    private Unit unit;
    @Inject
    WritePresenterContract<WriteView, WriteInteractor> presenter;
    private Paket paket;
    /**
     * Letters tapped so far for the current item, in tap order; emptied by resetInput and
     * skipWord.
     */
    private String typedText = "";
    ArrayList<ResultWord> resultWords = new ArrayList<>();
    /**
     * Tiles used in the current attempt; cleared once the attempt is graded.
     */
    List<LetterLayout> letterLayouts = new ArrayList<>();
    LinearLayout toolbarLayout;
    private TextView scoreText;
    /**
     * Local session score, raised by 5 per correct attempt and sent to the result screen.
     */
    private int score = 0;


    /**
     * setTheme must come before super.onCreate, and the saved theme style is layered on top
     * afterwards. Views are bound after setContentView. The presenter is injected before
     * attachView and before the other presenter calls. The study is requested last, so
     * studySession and settings are set before showWriteStudy reads them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.MyMaterialTheme);
        super.onCreate(savedInstanceState);
        getTheme().applyStyle(new ThemeHelper(this).getCurrentTheme().getStyleRes(), true);
        setContentView(R.layout.activity_write);
        ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        config = presenter.getRemoteConfig();
        studySession = getIntent().getParcelableExtra("study_session");
        settings = presenter.getVoicePreferences();
        presenter.loadWriteStudy(studySession);
    }




    /**
     * A reviewed session returns to PreStudyActivity with the same session; any other session just
     * closes this screen.
     */
    public void exitActivity() {
        if (studySession.isReviewed()) {
            Intent preStudyActivity = new Intent(this, PreStudyActivity.class);
            preStudyActivity.putExtra("study_session", studySession);
            startActivity(preStudyActivity);
            finish();
            return;
        }
        finish();
    }

    /**
     * Positive-button handler of the exit dialog; the dialog and button arguments are not read.
     */
    private void confirmExit(DialogInterface dialog, int which) {
        exitActivity();
    }

    /**
     * Empty marker type; showWriteStudy hands the pager adapter an anonymous instance of it.
     */
    public interface PagerCallback {

    }

    /**
     * Consumer for the one-second timer in onCorrectAnswer; the delay value is not read.
     */
    private void onDelayElapsed(Long delay) throws Exception {
        showNextQuestion();
    }


    private void onCloseClicked(View view) {
        showExitDialog();
    }


    /**
     * ViewPager does not report the first page by itself, so this runs the listener for the
     * current position to set the menu icon and the progress.
     */
    private void notifyPageSelected(ViewPager.OnPageChangeListener pageListener) {
        pageListener.onPageSelected(mViewPager.getCurrentItem());
    }

    /**
     * Expects at least one item: with an empty list the get calls below throw
     * IndexOutOfBoundsException.
     */
    @Override
    public void showWriteStudy(WriteStudy writeStudy) {
        items = writeStudy.getWords();
        paket = writeStudy.getPaket();
        unit = writeStudy.getUnit();
        totalCount = items.size();
        // Shuffling happens before the adapter is created, so the pages, currentItem and the
        // listener all see the same order.
        if (settings.isShuffleEnabled()) {
            Collections.shuffle(items);
        }


        // The pager has no adapter yet, so getCurrentItem is 0 and this picks the first item.
        currentItem = items.get(mViewPager.getCurrentItem());
        currentWord = items.get(mViewPager.getCurrentItem()).getWord();

        progressBar.setMax(totalCount);
        // Shows the 1-based position, e.g. "1/10" for the first of ten items.
        progressText.setText((this.mViewPager.getCurrentItem() + 1) + "/" + totalCount);
        setupToolbar();
        invalidateOptionsMenu();
        pagerAdapter = new WritePagerAdapter(this, items, settings, studySession);
        pagerAdapter.setWriteListener(new PagerCallback() {
        });
        pagerAdapter.setCallback(WriteActivity.this);

        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onPageSelected(int position) {
                // Keeps the shared item and word in step with the page, then redraws the menu so
                // the hard-word icon matches; position 3 of 10 shows "4/10".
                currentItem = items.get(position);
                currentWord = items.get(position).getWord();
                invalidateOptionsMenu();
                progressBar.setProgress(position + 1);
                progressText.setText((position + 1) + "/" + totalCount);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        mViewPager.addOnPageChangeListener(pageListener);
        // Posted, so it runs after this method returns and after the adapter below is set.
        mViewPager.post(() -> notifyPageSelected(pageListener));
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setPagingEnabled(false);
        mViewPager.setPageTransformer(true, new FadePageTransformer());
        mViewPager.setOffscreenPageLimit(0);
    }

    /**
     * Each call creates a new player that releases itself when playback completes.
     * MediaPlayer.create returns null when it fails, and the exception that follows is caught and
     * printed, so a sound problem does not stop the quiz.
     */
    public void playSound(int resId) {
        try {
            MediaPlayer create = MediaPlayer.create(this, resId);
            create.setOnCompletionListener(MediaPlayer::release);
            if (create.isPlaying()) {
                create.stop();
                create.start();
                return;
            }
            create.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the last typed letter and redraws the blanks from the word length. For "apple" with
     * "app" typed, the view becomes "ap___" and one more letter counts as remaining.
     */
    @Override
    public void undoLetter(TextView textView) {
        typedText = removeLastChar(typedText);
        int length = currentItem.getWord().getEng().length() - typedText.length();
        textView.setText(typedText + buildBlanks(length));
        currentItem.setRemaining(currentItem.getRemaining() + 1);
    }


    /**
     * Returns one underscore per position; zero or a negative length gives an empty string.
     */
    private String buildBlanks(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append("_");
        }
        return sb.toString();
    }

    /**
     * The view is shown only while the animation runs and is hidden again at its end.
     */
    public void showCorrectAnimation(final View view) {
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in_and_out_with_alpha));
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animationSet);
    }

    /**
     * Does nothing unless presenter.checkConnection() is true. From index 8 of 10 it moves to
     * index 9 and shows "10/10"; at index 9 the check 10 < 10 fails and the quiz finishes.
     */
    public void showNextQuestion() {
        if (presenter.checkConnection()) {
            if (showWordLayout.getVisibility() == View.VISIBLE) {
                showWordLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_down));
                showWordLayout.setVisibility(View.GONE);
            }
            devamEtBtn.setVisibility(View.GONE);
            if (mViewPager.getCurrentItem() + 1 < totalCount) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                progressBar.setProgress(mViewPager.getCurrentItem() + 1);
                progressText.setText((mViewPager.getCurrentItem() + 1) + "/" + totalCount);
                return;
            }
            finishQuiz();
        }
    }

    /**
     * Null and empty strings come back unchanged.
     */
    public String removeLastChar(String s) {
        return (s == null || s.length() == 0) ? s : s.substring(0, s.length() - 1);
    }


    /**
     * Each tap disables its tile so it cannot be used twice, lowers the remaining count and
     * appends the tile's text. For "cat", tapping c shows "c__" with two letters remaining. Once
     * no letters remain, the attempt is compared to the English text ignoring case and colored. It
     * is then reset one second later, whether it was right or wrong.
     */
    @Override
    public void onLetterSelected(LetterLayout letterLayout, WriteItem writeItem, final TextView textView,
                                LinearLayout container) {
        letterLayouts.add(letterLayout);
        currentItem.decrementRemaining();
        TextView textView2 = letterLayout.getTextView();
        letterLayout.disable();
        final Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
        if (!firstInput) {
            textView.setText("");
            firstInput = true;
        }

        String key = textView2.getText().toString();

        typedText = typedText + key;

        int length = currentItem.getRemaining();


        textView.setText(typedText+ (buildBlanks(length)));

        if (!currentItem.hasRemaining()) {
            letterLayouts.clear();
            if (currentItem.getWord().getEng().equalsIgnoreCase(typedText)) {
                currentItem.setCompleted(true);
                Animation bounce = AnimationUtils.loadAnimation(context, R.anim.bounce);
                textView.setTextColor(context.getResources().getColor(R.color.yesilacik));
                textView.startAnimation(bounce);
                onCorrectAnswer();
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.kirmizi));
                textView.startAnimation(shake);
                onWrongAnswer();
            }
            new Handler().postDelayed(() -> resetAnswer(textView, container), 1000);
        }
    }
    /**
     * Restores the neutral text color, empties the attempt, tells the adapter to clear its typed
     * text and hides the container passed in.
     */
    private void resetAnswer(TextView textView, LinearLayout container) {
        textView.setTextColor(context.getResources().getColor(R.color.textColor5));
        resetInput(currentItem, textView);
        pagerAdapter.resetTypedText();
        hideResetButtonAnimation(container);
    }

    /**
     * A null negative listener only dismisses the dialog.
     */
    public void showExitDialog() {
        new MaterialAlertDialogBuilder(context)
                .setTitle("Çıkış")
                .setMessage(R.string.calisma_cikis_onay_dialog)
                .setPositiveButton("Evet", (dialog, which) -> confirmExit(dialog, which))
                .setNegativeButton("Hayır", null)
                .show();
    }
    /**
     * Puts the item back to its full state: letters reset, no typed text, and one blank and one
     * remaining letter per character of the English text.
     */
    void resetInput(WriteItem writeItem, final TextView textView) {
        writeItem.resetLetters();
        typedText = "";
        textView.setText(buildBlanks(writeItem.getWord().getEng().length()));
        writeItem.setRemaining(writeItem.getWord().getEng().length());
    }

    /**
     * Counts the miss on both the session and the word. The level checks run before decreaseLevel,
     * so they see the level the word had when it was answered. The lowered word is then passed to
     * suggestStudy. The page stays the same; only the pending resetAnswer clears the attempt.
     */
    public void onWrongAnswer() {
        wrongCount++;
        pagerAdapter.clearLetters();
        currentWord.setYanlisSayisi(currentWord.getYanlisSayisi() + 1);
        if (currentWord.getLevel() != Word.Level.BABY) {
            showCodedMessage("Kelime bir önceki seviyeye gönderildi.", 1);
        }
        if (currentWord.getLevel() == Word.Level.BRAIN) {
            presenter.hideProgress();
        }
        currentWord.decreaseLevel();
        presenter.suggestStudy(currentWord);
        if (settings.isSoundEnabled()) {
            playSound(R.raw.wrong_new);
        }
    }

    /**
     * A word never answered wrong is marked BRAIN once its correct count passes 2: with 0 wrong
     * and 2 correct, this answer makes it 3 and the level is set. The next question is shown after
     * a one-second timer whose result is delivered on the main thread, as view updates require.
     */
    public void onCorrectAnswer() {
        correctCount++;
        showCorrectAnimation(imgCorrectAnimation);
        saveWord(currentWord);
        currentWord.setDogruSayisi(currentWord.getDogruSayisi() + 1);
        if (currentWord.getYanlisSayisi() == 0 && currentWord.getDogruSayisi() > 2) {
            currentWord.setLevel(Word.Level.BRAIN);
            showMessage("Bu kelimeyi öğrendin, bir süre görmeyeceksin.");
            presenter.hideProgress();
        }
        if (settings.isSoundEnabled()) {
            playSound(R.raw.dogru);
        }
        awardPoints();
        Observable.timer(1000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(delay -> onDelayElapsed(delay));

    }

    /**
     * Moves on without touching either count or the word's statistics.
     */
    @Override
    public void skipWord() {
        typedText = "";
        showNextQuestion();
    }

    /**
     * Needs setupToolbar to have run, since scoreText and toolbarLayout come from it. The toolbar
     * switches to the highlighted background for half a second.
     */
    private void awardPoints() {
        int newPoints = score + 5;
        score = newPoints;
        presenter.addScore();

        scoreText.setText(String.valueOf(newPoints));
        Animation newAnimationC = AnimationUtils.loadAnimation(this, R.anim.blink);
        scoreText.startAnimation(newAnimationC);

        toolbarLayout.setBackgroundResource(R.drawable.puan_son_hali_write_quiz);
        new Handler().postDelayed(this::restoreToolbarBackground, 500);

    }

    private void restoreToolbarBackground() {
        toolbarLayout.setBackgroundResource(R.drawable.puan_ilk_hali_write_quiz);
    }

    /**
     * Speaks currentWord through the inherited speakWordAloud; the word argument is not read.
     */
    public void saveWord(Word word) {
        speakWordAloud(currentWord);
    }

    /**
     * Logs a completion event with the user's type and stored score. It then hands the counts,
     * local score, session and result list to WriteResultActivity. finish() removes this screen so
     * Back does not return to a completed quiz.
     */
    public void finishQuiz() {
        Bundle bundle = new Bundle();
        bundle.putString("user_type", presenter.isUserPremium() ? "premium" : "free");
        bundle.putInt("user_score", presenter.getUser().getScore());
        handleEvent("quiz_completed", bundle);
        Intent writeResultAct = new Intent();
        writeResultAct.setClass(this, WriteResultActivity.class);
        writeResultAct.putExtra("yanlis_sayisi", wrongCount);
        writeResultAct.putExtra("dogru_sayisi", correctCount);
        writeResultAct.putExtra("puan", score);
        writeResultAct.putExtra("study_session", studySession);
        writeResultAct.putParcelableArrayListExtra("kelimeListResult", resultWords);
        startActivity(writeResultAct);
        finish();
    }

    /**
     * The view is detached first so the presenter stops calling into a destroyed activity.
     */
    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Builds the toolbar from a custom layout. It reads paket and unit, so it runs after
     * showWriteStudy has set them. A NORMAL session shows the package title and unit number. Each
     * other listed mode gets a fixed title with the subtitle hidden, and an unlisted mode leaves
     * the title empty.
     */
    @Override
    public void setupToolbar() {
        View root = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_toolbar_write, null);
        TextView title = root.findViewById(R.id.title_activity);
        TextView subTitle = root.findViewById(R.id.subtitle);
        toolbarLayout = root.findViewById(R.id.toolbarLayout);
        toolbarLayout.setBackgroundResource(R.drawable.puan_ilk_hali_write_quiz);
        ImageView close = root.findViewById(R.id.close);
        close.setOnClickListener(this::onCloseClicked);
        scoreText = root.findViewById(R.id.puan);

        title.setTypeface(Typeface.DEFAULT_BOLD);
        String newTitle = "";
        if (studySession.getMode() == StudySession.SessionType.NORMAL) {
            subTitle.setText("Ünite: " + String.valueOf(unit.getUnitId()));
            newTitle = paket.getPaketTitle();
        } else {
            if (studySession.getMode() == StudySession.SessionType.OGRENILENLER_TEKRAR) {
                newTitle = "Karışık Tekrar Çalışması";
            } else if (studySession.getMode() == StudySession.SessionType.YANLIS_YAPILANLAR) {
                newTitle = "Yanlış Cevaplanan Kelimeler";
            } else if (studySession.getMode() == StudySession.SessionType.UNUTULANLAR) {
                newTitle = "Unutulabilecek Kelimeler";
            } else if (studySession.getMode() == StudySession.SessionType.HARD_WORDS) {
                newTitle = "Zor Kelimeler";
            }
        }
        if (studySession.getMode() != StudySession.SessionType.NORMAL) {
            subTitle.setVisibility(View.GONE);
        }
        title.setText(newTitle);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.addView(root);
        setSupportActionBar(toolbar);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_test_quiz, menu);
        return true;
    }

    /**
     * Only the hard-word item is handled here. After the presenter toggles the word, the icon
     * follows isHardWord, and the menu is rebuilt so onPrepareOptionsMenu sets it again.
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

    /**
     * With no current word yet, the item keeps the icon from the menu resource.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem newMenuItem = menu.findItem(R.id.add_hard_words);
        if (currentWord != null) {
            if (currentWord.isHardWord()) {
                newMenuItem.setIcon(R.drawable.ic_hard_words_bolt_image_check);
            } else {
                newMenuItem.setIcon(R.drawable.ic_hard_words_bolt_image_white);
            }
            return super.onPrepareOptionsMenu(menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * Presenter callback after a word change; rebuilding the menu refreshes the hard-word icon.
     */
    @Override
    public void onWordUpdated() {
        supportInvalidateOptionsMenu();
    }

    /**
     * The animation starts by itself on the next frame; at its end, GONE removes the view from
     * layout.
     */
    @Override
    public void hideResetButtonAnimation(View resetAnswerButton) {
        resetAnswerButton.animate()
                .alpha(0.5f)
                .scaleX(0.0f)
                .scaleY(0.0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        resetAnswerButton.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Starts from the same shrunken, half-faded state that hiding leaves. The listener stays on
     * the view's animator until another is set. So the one set when hiding replaces this one, and
     * its VISIBLE does not undo GONE.
     */
    @Override
    public void showResetButtonAnimation(View resetAnswerButton) {
        resetAnswerButton.setVisibility(View.VISIBLE);
        resetAnswerButton.setAlpha(0.5f);
        resetAnswerButton.setScaleX(0.0f);
        resetAnswerButton.setScaleY(0.0f);
        resetAnswerButton.animate()
                .alpha(1.0f)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        resetAnswerButton.setVisibility(View.VISIBLE);
                    }
                })
                .start();
    }
}
