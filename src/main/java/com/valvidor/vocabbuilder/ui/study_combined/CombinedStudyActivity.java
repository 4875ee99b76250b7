/*
 * Runs one study session. It takes a StudySession from the launching Intent, asks the presenter
 * for the session's words and package, and turns the words into a queue of StudyItem cards that a
 * non-swipeable pager shows one at a time. Each answer or continue press changes currentIndex,
 * animates the progress bar and lets StudyQueue reorder the queue; the new queue head is then
 * appended to the adapter and the pager steps forward, until currentIndex reaches the queue size.
 * Pronunciation uses TextToSpeech or a streamed MediaPlayer, and each word in a label becomes a
 * tappable dictionary lookup shown in a bottom sheet. showWordDetail holds back one word until
 * showPaket delivers the package, because both the toolbar and the choice of audio depend on that
 * package.
 */
package com.valvidor.vocabbuilder.ui.study_combined;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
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

import app.alarm.ListUtils;
import app.alarm.TooltipBuilder;
import app.alarm.WordListCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.network.ResponseObjects.WordLookupResponse;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.custom_view.NoSwipeViewPager;
import com.valvidor.vocabbuilder.ui.pre_study.PreStudyActivity;
import com.valvidor.vocabbuilder.ui.study.add_word_fragment.WordDetailsFragment;
import ui.span.PressableSpan;
import ui.span.RoundedBadgeSpan;

import java.io.IOException;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import app.study.StudyInteractor;
import app.study.StudyListView;
import app.study.StudyPresenterContract;
import app.study.StudyView;

import timber.log.Timber;
import queue.StudyQueue;
import question.QuizQuestion;
import theme.ThemeHelper;
import settings.AppSettings;

public class CombinedStudyActivity extends BaseActivity implements StudyView, StudyListView, TextToSpeech.OnInitListener, WordDetailsFragment.OnWordSavedListener {
    /**
     * Injected in onCreate and attached before loadWords and loadPaket run, so the presenter's
     * callbacks (showWords, showPaket and the rest) reach this activity.
     */
    @Inject
    StudyPresenterContract<StudyView, StudyInteractor> presenter;


    private Word selectedWord;

    /**
     * Both fields are reassigned on every add or remove, because a FragmentTransaction can be
     * committed only once.
     */
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    /**
     * Controls the sozluk_layout sheet. It starts hidden, is expanded for the add-word fragment,
     * and is collapsed to the dictionary's height after a lookup.
     */
    private BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * Created in showWords and null until then, which is why onDestroy checks it before shutting
     * it down.
     */
    private TextToSpeech textToSpeech;
    /**
     * The live study queue. After every answer it is reassigned to whatever StudyQueue returns,
     * and StudyQueue.current(items) names the card that is shown next.
     */
    private List<StudyItem> items; 
    /**
     * Word of the card on screen, set in onPageSelected. The hard-word menu reads it and stays at
     * its default icon while it is null.
     */
    private Word currentWord;

    /**
     * Starts with one card and gains one card per advance, so a pager position counts the cards
     * shown so far, not a place in the queue.
     */
    private StudyPagerAdapter pagerAdapter;


    @BindView(R.id.viewpager)
    NoSwipeViewPager mViewPager;

    /**
     * Queue head captured when a page is selected. The answer handlers pass it to StudyQueue so
     * the queue knows which card was answered.
     */
    private StudyItem currentItem;


    /**
     * Assigned only in setupToolbar, which runs from showPaket. showEmptyState uses it, as it does
     * scoreText.
     */
    LinearLayout toolbarLayout;
    private TextView scoreText;

    /**
     * Score shown in the toolbar. It is kept only in this activity and grows by 5 on each
     * showEmptyState.
     */
    private int score;


    /**
     * Read once in onCreate. refreshList checks it to decide whether to play the sound effect.
     */
    private AppSettings appSettings;

    @BindView(R.id.lay_dictionary)
    LinearLayout layDictionary;

    @BindView(R.id.addToWords)
    ImageView addToWords;
    @BindView(R.id.sozlukEng)
    TextView sozlukEng;
    @BindView(R.id.sozlukTr)
    TextView sozlukTr;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.kelimeNo)
    TextView progressText;

    @BindView(R.id.img_correct_anim)
    AppCompatImageView imgCorrectAnimation;

    /**
     * Stays null until showPaket runs. showWordDetail checks it to decide whether a word must
     * wait.
     */
    private Paket paket;
    /**
     * Holds at most one deferred word. A second request that arrives before the package overwrites
     * the first.
     */
    private Word wordBeforePaket;


    @BindView(R.id.sozluk_layout)
    View sozlukBottomSheetLayout;

    /**
     * Continue button, shown only while a STUDY card is on screen.
     */
    @BindView(R.id.lay_btn_go_on)
    ConstraintLayout layBtnGoOn;

    /**
     * Read from the "study_session" extra. Its correct count is reset to 0 at each creation of the
     * activity.
     */
    private StudySession studySession;

    /**
     * Used only for streamed audio. The previous player is released before a new one is made, and
     * the field is released again in onDestroy.
     */
    private MediaPlayer mediaPlayer;



    /**
     * The steps run in this order: base theme, super.onCreate, the user's selected theme applied
     * over it, layout, view binding, injection, presenter attach, then the two loads. The load
     * results may arrive in either order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base theme is in place before any view is inflated.
        // applyStyle with force=true then lets the selected theme override it.
        setTheme(R.style.MyMaterialTheme);
        super.onCreate(savedInstanceState);
        ThemeHelper themeHelper = new ThemeHelper(this);
        getTheme().applyStyle(themeHelper.getSelectedTheme().getStyleRes(), true);
        setContentView(R.layout.activity_combined_study);
        ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // The launching Intent must carry "study_session"; without it, the next line throws.
        studySession = getIntent().getParcelableExtra("study_session");
        studySession.setCorrectCount(0);

        appSettings = presenter.getVoicePreferences();
        // Initialize bottom sheet behavior
        bottomSheetBehavior = BottomSheetBehavior.from(sozlukBottomSheetLayout);
        // Hideable must be true before STATE_HIDDEN can be applied.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // Each load reports back through showWords or showPaket respectively.
        presenter.loadWords(studySession);
        presenter.loadPaket(studySession);

    }

    /**
     * Builds the cards for two words, interleaved so that two cards for the same word rarely sit
     * next to each other. For two words the order is s1, s2, q1, w2Item, r1, q2, w1Item, r2, which
     * gives eight cards, four per word. With singleWord set, only s1, q1, r1 and w1Item are added,
     * and the cards built for the null w2 are dropped.
     */
    private List<StudyItem> buildPairItems(Word w1, Word w2, boolean singleWord) {
        List<StudyItem> items = new ArrayList<>();
        StudyItem s1 = new StudyItem();
        s1.setWord(w1);
        s1.setType(StudyItem.ItemType.STUDY);
        StudyItem s2 = new StudyItem();
        s2.setWord(w2);
        s2.setType(StudyItem.ItemType.STUDY);
        StudyItem q1 = new StudyItem();
        q1.setWord(w1);
        q1.setType(StudyItem.ItemType.QUIZ);
        StudyItem w1Item = new StudyItem();
        w1Item.setWord(w1);
        w1Item.setType(StudyItem.ItemType.WRITE);
        StudyItem r1 = new StudyItem();
        r1.setWord(w1);
        r1.setType(StudyItem.ItemType.REVERSE_QUIZ);
        StudyItem q2 = new StudyItem();
        q2.setWord(w2);
        q2.setType(StudyItem.ItemType.QUIZ);
        StudyItem w2Item = new StudyItem();
        w2Item.setWord(w2);
        w2Item.setType(StudyItem.ItemType.WRITE);
        StudyItem r2 = new StudyItem();
        r2.setWord(w2);
        r2.setType(StudyItem.ItemType.REVERSE_QUIZ);

        items.add(s1);
        if (!singleWord) {
            items.add(s2);
        }
        items.add(q1);
        if (!singleWord) {
            items.add(w2Item);
        }
        items.add(r1);
        if (!singleWord) {
            items.add(q2);
        }
        items.add(w1Item);
        if (!singleWord) {
            items.add(r2);
        }
        return items;
    }

    /**
     * Walks the words two at a time; an odd last word gets the single-word set. With 5 words:
     * pairs (0,1) and (2,3) give 8 cards each, and word 4 gives 4, for 20 cards, which matches the
     * progress bar maximum of 5 × 4 in showWords. An empty list gives no cards.
     */
    private List<StudyItem> buildItems(List<Word> words) {
        List<StudyItem> all = new ArrayList<>();
        for (int i = 0; i < words.size(); i += 2) {
            if (i + 1 >= words.size()) {
                all.addAll(buildPairItems(words.get(i), null, true));
            } else {
                all.addAll(buildPairItems(words.get(i), words.get(i + 1), false));
            }
        }
        return all;
    }

    /**
     * Ends the session once currentIndex reaches the queue size. Wrong answers lower currentIndex,
     * so the session runs longer than the starting card count.
     */
    private void advanceOrFinish() {
        if (currentIndex < items.size()) {
            // The no-argument Handler posts to the current thread's looper, here the main thread,
            // so the adapter and pager are changed there after 100 ms.
            new Handler().postDelayed(() -> {
                pagerAdapter.addItem(StudyQueue.current(items));
                // The adapter has just gained one page, so the new last page sits one step past
                // the current position.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            }, 100);
        } else {
            onStudyFinished();
        }
    }

    @Override
    public void showWordUpdated(Word word) {
        // QUEUE_FLUSH drops any speech still pending, so quick taps do not stack up. textToSpeech
        // must already exist, which means showWords has run.
        textToSpeech.speak(word.getEng(), TextToSpeech.QUEUE_FLUSH, null, null);
    }

    @Override
    public void showLoading() {

        // Plays the zoom-in-and-out animation on the correct-answer image. The listener below
        // keeps the image visible only while the animation runs.
        AnimationSet animation = new AnimationSet(true);
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.zoom_in_and_out_with_alpha);
        animation.addAnimation(animation1);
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

    /**
     * Asks for confirmation before leaving. The negative button has no listener, so it only closes
     * the dialog.
     */
    public void confirmExit(){



        MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(this.context)
                .setTitle("Çıkış")
                .setMessage(R.string.calisma_cikis_onay_dialog)
                .setPositiveButton("Evet", (dialog, which) -> {
                    leaveStudy();
                })
                .setNegativeButton("Hayır", null);

        builder2.show();
    }

    /**
     * A reviewed session goes back to PreStudyActivity with the same StudySession. Any other
     * session just closes this screen.
     */
    public void leaveStudy(){


        if(studySession.isReviewed()){
            Intent intent = new Intent(this, PreStudyActivity.class);
            intent.putExtra("study_session", studySession);
            startActivity(intent);
            finish();
        }else{

            finish();
        }




    }

    public void hideContinueButton(){

        // The visibility check stops the slide-out from replaying when the button is already gone.
        if(layBtnGoOn.getVisibility() != View.GONE) {
            layBtnGoOn.setVisibility(View.GONE);
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_out_down);
            layBtnGoOn.startAnimation(anim);
        }
    }

    @Override
    public void showEmptyState() {
        // Adds 5 to the shown score and reports the change to the presenter. The toolbar
        // background then shows the second drawable for 500 ms before switching back.
        score = score + 5;
        presenter.addScore();
        scoreText.setText(String.valueOf(score));
        scoreText.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink));
        toolbarLayout.setBackgroundResource(R.drawable.puan_son_hali_cumlequiz);
        new Handler().postDelayed(() ->  toolbarLayout.setBackgroundResource(R.drawable.puan_ilk_hali_cumlequiz), 500);
    }

    @Override
    public void showProgress(int rawAudioFile) {
        // A new player is made for every clip and released when the clip completes, so overlapping
        // sound effects do not share state. MediaPlayer.create returns null on failure; the
        // resulting exception is caught here and only printed.
        try {
            MediaPlayer player = MediaPlayer.create(this, rawAudioFile);
            player.setOnCompletionListener(MediaPlayer::release);
            if (player.isPlaying()) {
                player.stop();
                player.start();
            } else {
                player.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Number of cards the learner has advanced by. The progress bar shows it, and advanceOrFinish
     * compares it with the queue size.
     */
    private int currentIndex = 0;
    @Override
    public void showWordList(QuizQuestion question) {

        // A correct answer moves the counter up one; for example, 3 becomes 4 and the bar animates
        // from 3 to 4 before the queue is reordered.
        if(question.isAnsweredCorrectly()){
            currentIndex++;
            animateProgress(currentIndex -1 , currentIndex);
            items = StudyQueue.afterCorrect(items, currentItem);
            advanceOrFinish();
        } else{

            // A wrong answer here moves the progress counter back by two, while onQuestionAnswered
            // moves it back by one. advanceOrFinish compares this counter with the queue size, so
            // both rules change how long the session runs.
            currentIndex = currentIndex - 2;
            animateProgress(currentIndex + 2, currentIndex);
            items = StudyQueue.afterWrong(items, currentItem);
            advanceOrFinish();
        }

    }

    @Override
    public void onQuestionAnswered(QuizQuestion question) {
        // A correct answer follows the same path as the continue button. A wrong one moves the
        // counter back by one; for example, 4 becomes 3.
        if(question.isAnsweredCorrectly()){
            currentIndex++;
            animateProgress(currentIndex -1 , currentIndex);
            items = StudyQueue.afterCorrect(items, currentItem);
            advanceOrFinish();
        } else{

            // A wrong first answer takes the counter from 0 to -1. ProgressBar clamps the shown
            // progress to 0.
            currentIndex--;
            animateProgress(currentIndex + 1, currentIndex);
            items = StudyQueue.afterWrong(items, currentItem);
            advanceOrFinish();
        }
    }

    public void removeAddWordFragment(){
        fragmentManager =  getSupportFragmentManager();


       fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentById(R.id.add_word_fragment_frame_layout);
        // A commit happens only when a fragment is found; otherwise the new transaction is simply
        // dropped.
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
        }
    }

    public void addWordFragment(Fragment fragment) {
        fragmentManager =  getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

        // replace removes whatever fragment is already in the frame, so only one add-word fragment
        // exists at a time.
        fragmentTransaction.replace(R.id.add_word_fragment_frame_layout, fragment);
        fragmentTransaction.commit();
    }

    public void showAddWordSheet() {


        // Only premium users get the add-word sheet. Everyone else is sent to the premium warning
        // screen instead.
        if (this.presenter.isUserPremium()) {
            WordDetailsFragment frag = WordDetailsFragment.newInstance(selectedWord,this);
            frag.setOnSavedListener(this);   // implement interface in activity
            addWordFragment(frag);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {

            openScreen(R.string.premium_msg_add_your_words, WarningType.ADD_YOUR_WORDS_FOR_PREMIUM_USERS_WARNING);
        }
    }
    public void showContinueButton(){
        // The visibility check stops the slide-up from replaying when the button is already
        // showing.
        if(layBtnGoOn.getVisibility() != View.VISIBLE) {
            layBtnGoOn.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_up_dialog);
            layBtnGoOn.startAnimation(anim);
        }
    }

    @Override
    public void onSaved(){
        // Hides the sheet first, then removes the fragment that was inside it.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        removeAddWordFragment();
    }

    @Override
    public void refreshWord() {
        // Invalidating the menu makes onPrepareOptionsMenu redraw the hard-word icon for
        // currentWord.
        supportInvalidateOptionsMenu();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setupToolbar() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View customView = inflater.inflate(R.layout.custom_toolbar_quiz, null);


        TextView title = customView.findViewById(R.id.title_activity);
        TextView subtitle = customView.findViewById(R.id.subtitle);
        toolbarLayout = customView.findViewById(R.id.toolbarLayout);
        toolbarLayout.setBackgroundResource(R.drawable.puan_ilk_hali_cumlequiz);

        ImageView close = customView.findViewById(R.id.close);
        close.setOnClickListener(v -> {
            confirmExit();
        });
        scoreText = customView.findViewById(R.id.puan);
        Typeface typeface = Typeface.DEFAULT_BOLD;
        title.setTypeface(typeface);
        String text = "";


        if(studySession.getMode() == StudySession.SessionType.NORMAL) {

            subtitle.setText("Ünite: " + studySession.getWordCount2());
            text = paket.getPaketTitle();

        }
        else if(studySession.getMode() == StudySession.SessionType.OGRENILENLER_TEKRAR) {
            text = "Karışık Tekrar Çalışması";

        }else if(studySession.getMode() == StudySession.SessionType.YANLIS_YAPILANLAR) {
            text = "Yanlış Cevaplanan Kelimeler";

        }else if(studySession.getMode() == StudySession.SessionType.UNUTULANLAR) {
            text = "Unutulabilecek Kelimeler";

        }
        else if(studySession.getMode() == StudySession.SessionType.HARD_WORDS) {
            text = "Zor Kelimeler";

        }


        if(studySession.getMode() != StudySession.SessionType.NORMAL) {
            subtitle.setVisibility(View.GONE);
        }


        title.setText(text);
        final Toolbar tb = (Toolbar) findViewById(R.id.toolbar);
        tb.addView(customView);
        setupActionBar(tb);



    }

    @Override
    public void refreshList() {

        // The sound effect plays only when the user's sound-effects setting is on.
        if (appSettings.isSoundEffectsEnabled()) {
            showProgress(R.raw.blob_calisma);
        }


    }



    @Override
    public void showWrongAnswer(String soundPath, Word w) {

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        try {
            mediaPlayer.setDataSource(soundPath);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | SecurityException | IllegalStateException e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnPreparedListener(mp -> mediaPlayer.start());
        mediaPlayer.setOnErrorListener((media, what, extra) -> {

            // An error with what == 1, which is MediaPlayer.MEDIA_ERROR_UNKNOWN, falls back to
            // speaking the word with TextToSpeech. Returning false leaves the error marked as not
            // handled.
            if(what == 1){
                showWordUpdated(w);
            }
            return false;
        });


    }

    @Override
    public void showWordDetail(Word w) {
        // Asked for (auto-play on the first card) before loadPaket has answered, the word waits
        // for showPaket.
        if (paket == null) {
            wordBeforePaket = w;
            return;
        }
        // The audio source is chosen as follows. When isProgressShowing() is false, the word is
        // spoken by TextToSpeech. Otherwise a "user" package sends the word to
        // presenter.reportWord, packages 5 and 6 use TextToSpeech, and every other package streams
        // an mp3 whose path is built from the package id and ListUtils.toFileName of the English
        // word.
        if(!isProgressShowing()) {
            showWordUpdated(w);
        }else {
            if (paket.getPaketType().equals("user")) {
                presenter.reportWord(w, paket);
            } else {
                if (paket.getPaketId() == 5L || paket.getPaketId() == 6L) {
                    showWordUpdated(w);
                    return;
                }
                String soundPath = "https://audio-cdn.example/data/audio_files/" + paket.getPaketId() + "/" + ListUtils.toFileName(w.getEng()) + ".mp3";
                showWrongAnswer(soundPath, w);
            }
        }
    }


    @Override
    public void showWords(List<Word> list) {

        // Four cards per word, matching the count that buildItems produces.
        progressBar.setMax(list.size() * 4);
        progressBar.setProgress(0);
        progressText.setText("1/" + list.size() * 4);

        // TextToSpeech initialises asynchronously and reports to onInit, so speech requested
        // before that completes may not play.
        textToSpeech = new TextToSpeech(this, this);
        items = buildItems(list);
        // The adapter starts with only the first card, which needs at least one card and so at
        // least one word. Later cards are appended one at a time by advanceOrFinish.
        pagerAdapter = new StudyPagerAdapter(getSupportFragmentManager(), items.subList(0,1));
        pagerAdapter.setCallback(this);
        mViewPager.setAdapter(pagerAdapter);

        final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The card comes from the queue head, not from the page position, because the
                // adapter only ever appends the current head.
                currentItem = StudyQueue.current(items);

                if (currentItem.getType() != StudyItem.ItemType.STUDY) {
                    hideContinueButton();
                } else {
                    showContinueButton();
                }

                currentWord = currentItem.getWord();

                refreshWord();

                invalidateOptionsMenu();

                // Auto-pronunciation applies only to the first page; later cards are not spoken
                // automatically.
                if (position == 0) {
                    if (presenter.getVoicePreferences().isAutoPronounceEnabled()) {
                        showWordDetail(currentWord);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };

        mViewPager.addOnPageChangeListener(pageChangeListener);
        // ViewPager does not call onPageSelected for its initial page, so the call is posted by
        // hand to run after the pager is laid out.
        mViewPager.post(() -> pageChangeListener.onPageSelected(mViewPager.getCurrentItem()));


    }

    @Override
    public void showPaket(Paket paket1) {
        // Stores the package, builds the toolbar that depends on it, then replays any word that
        // arrived early and clears it so it plays only once.
        paket = paket1;
        setupToolbar();
        if (wordBeforePaket != null) showWordDetail(wordBeforePaket);
        wordBeforePaket = null;
    }



    @Override
    public void onBackPressed() {
        // The back button goes through the same confirmation dialog as the close icon.
        confirmExit();
    }


    @OnClick(R.id.lay_btn_go_on)
    public void onContinueBtnClicked() {
        // Finishing a STUDY card counts as a correct answer: the counter moves up one and
        // StudyQueue.afterCorrect is applied.
        currentIndex++;
        animateProgress(currentIndex -1 , currentIndex);
        items = StudyQueue.afterCorrect(items, currentItem);
        advanceOrFinish();
    }

    public void onStudyFinished() {
        // Shows a message, then leaves through the same route as the confirmed exit.
        showMessage("Çalışmad bitti");
        leaveStudy();
    }

    private void animateProgress(int from, int to) {

        // Waits 100 ms, then animates the bar's "progress" property linearly over 100 ms from the
        // old value to the new one.
        new Handler().postDelayed(() -> {
            ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", from, to);
            animator.setDuration(100);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        },100);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_test_quiz, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and shuts down the speech engine and releases the streaming player before the
        // presenter is detached.
        if(textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        presenter.detachView();
    }


    @Override
    public void onInit(int status) {
        // Selects US English. A missing or unsupported language, or a failed start, is only
        // logged.
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Timber.i("This Language is not supported");
            }
        } else
            Timber.i("Initilization Failed!");

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.add_hard_words) {
            item.setIcon(R.drawable.ic_hard_words_bolt_image_check);

            // The icon is set right after the toggle from currentWord.isHardWord(), and the menu
            // is then invalidated so onPrepareOptionsMenu sets it again.
            presenter.toggleHardWord(currentWord);

            if (currentWord.isHardWord()) {
                item.setIcon(R.drawable.ic_hard_words_bolt_image_check);
            } else {
                item.setIcon(R.drawable.ic_hard_words_bolt_image_white);
            }
            supportInvalidateOptionsMenu();

            return true;


        }




        return super.onOptionsItemSelected(item);

    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Before the first page is selected, currentWord is null and the item keeps its icon from
        // the menu resource.
        MenuItem item = menu.findItem(R.id.add_hard_words);
        if(currentWord != null) {
            if (currentWord.isHardWord()) {
                item.setIcon(R.drawable.ic_hard_words_bolt_image_check);
            } else {
                item.setIcon(R.drawable.ic_hard_words_bolt_image_white);
            }
            return super.onPrepareOptionsMenu(menu);
        }else{
            return super.onPrepareOptionsMenu(menu);
        }
    }

    /**
     * Turns each word in the label into a tappable span that runs a dictionary lookup. Clicking a
     * word highlights it with a badge and fetches its synonyms, which handleLookupResponse then
     * shows in the bottom sheet.
     */
    @Override
    public void bindWordLabel(TextView labelWord, String word) {
        // Collapses runs of spaces before rendering; for example, "a   b" becomes "a b".
        Spanned rendered = Html.fromHtml(word.trim().replaceAll(" +", " "));
        String normalizedWord = rendered.toString();
        labelWord.setMovementMethod(LinkMovementMethod.getInstance());
        labelWord.setText(new SpannableString(rendered), TextView.BufferType.SPANNABLE);

        Spannable labelText = (Spannable) labelWord.getText();
        // Segments come in pairs of start and end offsets. Each loop pass handles one segment and
        // then moves start to the old end.
        BreakIterator words = BreakIterator.getWordInstance(Locale.US);
        words.setText(normalizedWord);

        int start = words.first();
        int end = words.next();
        while (end != BreakIterator.DONE) {
            String sel = normalizedWord.substring(start, end);
            final int backColor = context.getResources().getColor(R.color.textColor3);
            final int txtColor = context.getResources().getColor(R.color.textColor1);
            // Word segments are found in the plain text Html.fromHtml rendered from the
            // whitespace-normalised source, so the spans line up with the shown text. For example,
            // "a &amp; b" (9 chars) renders as "a & b" (5 chars).
            final int backColor2 = context.getResources().getColor(R.color.yesil);

            // Effectively final copies, so the click handler below can capture this segment's
            // bounds.
            int finalStart = start;
            int finalEnd = end;
            // BreakIterator also returns spaces and punctuation as segments, so only segments that
            // begin with a letter or digit get a span. For example, "big, red" splits into "big",
            // ",", " " and "red", and only two spans are made.
            if (Character.isLetterOrDigit(sel.charAt(0))) {
                if (labelText.length() < normalizedWord.length()) {
                    // stop when the rendered text is shorter than the source text
                    return;
                }
                PressableSpan clickableSpan = new PressableSpan(backColor, 0, txtColor, 0) {
                    @Override
                    public void onClick(View widget) {
                        // For a non-premium user, a free lookup is spent if one is left. Otherwise
                        // the lookup goes ahead only when remote config makes the dictionary free
                        // for all, and if neither holds the premium screen opens instead. Every
                        // non-premium lookup that goes ahead also raises the lookup count.
                        if (!presenter.isUserPremium()) {
                            if (presenter.getDataManager().getPrefsHelper().hasFreeDictionaryLookup()) {
                                presenter.getDataManager().getPrefsHelper().useFreeDictionaryLookup();
                            } else if (!presenter.getRemoteConfig().isDictionaryFreeForAll()) {
                                openScreen(R.string.premium_msg_dictionary, WarningType.DICTIONARY);
                                return;
                            }
                            presenter.getDataManager().getPrefsHelper().incrementDictionaryLookupCount();
                        }

                        // Clears earlier badges so that only the tapped word stays highlighted.
                        RoundedBadgeSpan[] prevSpans = labelText.getSpans(0, labelWord.getText().length(), RoundedBadgeSpan.class);
                        for (RoundedBadgeSpan span : prevSpans) {
                            labelText.removeSpan(span);
                        }
                        labelText.setSpan(new RoundedBadgeSpan(backColor2, Color.WHITE), finalStart, finalEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // When isProgressShowing() is false, no fetch is made and the message is
                        // shown instead.
                        if (presenter.getView().isProgressShowing()) {

                            presenter.fetchSynonyms(sel, new WordListCallback() {
                                @Override
                                public void onSuccess(WordLookupResponse response) {
                                    handleLookupResponse(response);
                                }

                                @Override
                                public void onError(String message) {
                                    Timber.i(message);
                                }
                            });


                        } else {
                            presenter.getView().showCodedMessage("Sözlük için internet bağlantısı gereklidir.", 1);
                        }
                    }
                };
                labelText.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            }
            start = end;
            end = words.next();
        }
    }



    /**
     * Fills the sheet with the looked-up word and its first translation, then collapses the sheet
     * if it is expanded. The add-word fragment is removed after 500 ms.
     */
    private void handleLookupResponse(WordLookupResponse response) {
        sozlukEng.setText(ListUtils.toDisplayText(response.getWord()));
        sozlukTr.setText(ListUtils.toDisplayText(response.getFirstTranslation().getTurkish()));
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        new Handler().postDelayed(this::removeAddWordFragment, 500);

        // The button opens the add-word sheet, which is limited to premium users as described in
        // showAddWordSheet.
        addToWords.setOnClickListener(v -> showAddWordSheet());

        addToWords.setOnLongClickListener(v -> {
            showMessage("Kelimeyi kendi oluşturduğunuz paketlerden birisine ekleyin.");
            // Returning true consumes the long press, so the click listener does not fire on release.
            return true;
        });
        // Skips the tooltip when the activity is finishing or destroyed, so no tooltip is attached
        // to a closing window.
        if (!isFinishing() && !isDestroyed()) {
            TooltipBuilder tooltipBuilder = new TooltipBuilder(context);
            tooltipBuilder.show(
                    addToWords,
                    TooltipBuilder.TooltipPosition.TOP,
                    "is_add_word_to_user_packages_tooltip_shown",
                    "İstersen kelimeyi kendi oluşturduğun paketlerden birisine daha sonra çalışmak için ekleyebilirsin.",
                    8000L,
                    R.style.ToolTipAltStyle
            );
        }

        // The new thread only hands the block back to the UI thread, so it runs after the current
        // UI-thread work. The peek height then equals the dictionary layout's height, and the
        // collapsed sheet shows just that part.
        new Thread(() -> runOnUiThread(() -> {
            int h = layDictionary.getHeight();
            BottomSheetBehavior.from(sozlukBottomSheetLayout).setPeekHeight(h);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        })).start();
    }

}
