/*
 * Lists the words of one unit before a study session and launches study, quiz, test, write and
 * synonym activities for them. onCreate reads the StudySession from the intent, seeds its finished
 * flag from the saved hide-learned preference and asks the presenter to load the session. The
 * presenter answers through showSession, which fills allWords2 and visibleWords2, builds or
 * refreshes the adapter and updates the counter and empty-state texts. onResume repeats the load
 * as a RELOAD, and onPause hands the adapter's removed words to the presenter for deletion. Every
 * start handler checks the premium/progress gate, package eligibility and a minimum word count on
 * allWords2 before passing the session on in the "study_session" extra.
 */
package com.valvidor.vocabbuilder.ui.pre_study;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.AppUtils;
import app.alarm.DialogHelper;
import app.alarm.FetchDefaults;
import app.alarm.TextDrawable;
import app.alarm.TooltipBuilder;
import app.alarm.WordUtils;
import app.constants.StorageKeys;
import timber.log.Timber;
import theme.ThemeHelper;
import app.ui.study.PaketApi;
import app.ui.study.StudyContract;
import app.ui.study.StudyView;

import settings.AppSettings;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.pre_study.edit_word.EditWordActivity;
import com.valvidor.vocabbuilder.ui.quiz.QuizActivity;
import com.valvidor.vocabbuilder.ui.quiz.dictionary_bottom.ShowWordFragment;
import com.valvidor.vocabbuilder.ui.study.StudyActivity;
import com.valvidor.vocabbuilder.ui.synonym.SynonymActivity;
import com.valvidor.vocabbuilder.ui.test.TestActivity;
import com.valvidor.vocabbuilder.ui.user_words.add_word.AddWordActivity;
import com.valvidor.vocabbuilder.ui.write.WriteActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

/**
 * Pre-study screen for one unit. The session's isFinished() flag doubles as the "hide learned
 * words" switch: when it is true, only the words below BRAIN level in visibleWords2 are listed and
 * counted, otherwise every word in allWords2.
 */
public class PreStudyActivity extends BaseActivity implements StudyView, PreStudyAdapter.WordActionListener {

    /**
     * Injected; handles loading, premium checks, word deletion and unit updates. It is attached in
     * onCreate before the first load and detached in onDestroy.
     */
    @Inject
    StudyContract<StudyView, PaketApi> presenter;
    /**
     * Injected and installed on the RecyclerView in setupViews.
     */
    @Inject
    LinearLayoutManager layoutManager;
    /**
     * Created only by the FIRST_LOAD branch of showSession, so it stays null until the presenter
     * first calls back; the null checks in showSession and onPause depend on that.
     */
    PreStudyAdapter adapter;
    /**
     * Taken from the presenter in onCreate; only its learned-words-hidden setting is read here.
     */
    private AppSettings preferences;
    /**
     * Refers to this activity; used for intents, dialogs, tooltips and colour lookups.
     */
    Context context = this;
    @BindView(R.id.root)
    CoordinatorLayout layRoot;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.kelime_calisma_basla_)
    ConstraintLayout kelimeCalismaBasla;
    @BindView(R.id.kelime_quiz_basla_)
    ConstraintLayout kelimeQuizBasla;
    @BindView(R.id.cumle_calisma_basla)
    ConstraintLayout cumleCalismaBasla;
    @BindView(R.id.test_basla_)
    ConstraintLayout writeStudy;
    @BindView(R.id.synonym_basla_)
    ConstraintLayout synonymLayout;
    @BindView(R.id.no_words_layout)
    LinearLayout noWordsLayout;
    /**
     * Both menu items are captured in onPrepareOptionsMenu, and toggleTitleEdit relies on them
     * having been set there.
     */
    private MenuItem editMenuItem;
    private MenuItem addWordMenuItem;
    @BindView(R.id.unit_image)
    ImageView unitImage;
    @BindView(R.id.peket_adi_txt_)
    TextView paketBilgiTxt;
    @BindView(R.id.progress_)
    ProgressBar progress;
    @BindView(R.id.txt_info_second)
    TextView txtInfoSecond;
    @BindView(R.id.lay_ogrenilmis_kelimeler)
    ConstraintLayout ogrenilmisKelimelerLayout;
    @BindView(R.id.img_hide_learned_words)
    ImageView imgShowHideLearnedWordsCheckBox;
    @BindView(R.id.txt_ogrenilmis_kelimeler)
    TextView ogrenilmisKelimelerAciklama;
    @BindView(R.id.kelimeyok_txt)
    TextView kelimeyokTxt;
    @BindView(R.id.img_all_learned)
    ImageView allWordsMasteredImg;
    @BindView(R.id.bottom_sheet)
    View bottomSheet;
    ConstraintLayout onEkranAltMenu;
    /**
     * Bound to bottomSheet in onCreate with callbacks that do nothing.
     */
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Set by showSession; onPrepareOptionsMenu leaves the menu items alone while it is still null.
     */
    Paket paket;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Parceled from the intent in onCreate and forwarded in every launched intent;
     * createQuizIntent also writes the chosen quiz type into it.
     */
    StudySession studySession;
    private Unit activeUnit;
    /**
     * True while the toolbar shows the title edit field instead of the title; toggleTitleEdit
     * flips it.
     */
    private boolean isTitleEditing;
    EditText titleEditText;
    List<Word> words;
    /**
     * The active unit's full word list as delivered to showSession; all minimum-count checks in
     * the start handlers read this list, not the filtered one.
     */
    List<Word> allWords2 = new ArrayList<>();
    /**
     * Either allWords2 without its BRAIN-level words or, in all-words mode, the very same list object
     * as allWords2.
     */
    List<Word> visibleWords2 = new ArrayList<>();
    /**
     * Mirrors the session's finished flag; it is set in onCreate, showSession and
     * onRestoreInstanceState, and flipped by the learned-words row click.
     */
    boolean hideLearnedWords;


    /**
     * Dismisses the options sheet first, then starts QuizActivity with quiz type 5 written into
     * the session.
     */
    private void startMixedQuiz(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        startActivity(createQuizIntent(QuizActivity.class, 5));
    }

    /**
     * Called only from the learned-words row click, after the checkbox icon has been restyled. It
     * rebuilds the adapter list, writes the session flag and sets the counter and empty-state
     * texts; the choice is not written back to preferences here and survives rotation only through
     * onSaveInstanceState.
     */
    private void applyLearnedWordsFilter(boolean hide) {
        adapter.notifyDataSetChanged();

        if (hide) {
            // Öğrenilenler modu
            visibleWords2 = WordUtils.filterByLevel(allWords2, Word.Level.BRAIN);
            // The counter text below shows the filtered size. With 12 words of which 4 are BRAIN,
            // it reads 8.
            adapter.replaceWords(visibleWords2);
            // Writing the flag here keeps the start handlers and onSaveInstanceState in line with
            // what the list now shows.
            studySession.setFinished(true);
            paketBilgiTxt.setText("Bu ünitede çalışılacak " + visibleWords2.size() + " kelime var.");

            // Öğrenilenleri gizle seçildi ve öğrenilecek kelime kalmadı
            if (visibleWords2.size() == 0) {
                // Reached when filtering leaves nothing, which happens both when every word is at
                // BRAIN level and when the unit is empty; the block below overwrites these texts
                // for the empty case.
                kelimeyokTxt.setText("Bu ünitedeki tüm kelimeler öğrenildi. Öğrenilenleri gizlemeyi devre dışı bırakarak kelimeleri görebilirsin.");
                kelimeyokTxt.setTextColor(getResources().getColor(R.color.yesil));
                noWordsLayout.setVisibility(View.VISIBLE);
                paketBilgiTxt.setText("Bu ünitedeki kelimelerin hepsi öğrenilmiş.");
            }

            // Bölümde gösterilecek kelime yok
            if (allWords2.size() == 0) {
                // For an empty unit both blocks run and this one wins: the counter reads "0 kelime
                // var", the text turns grey and the mastered image is hidden.
                paketBilgiTxt.setText("Bu ünitede çalışılacak " + visibleWords2.size() + " kelime var.");
                kelimeyokTxt.setText("Gösterilecek kelime yok.");
                allWordsMasteredImg.setVisibility(View.GONE);
                kelimeyokTxt.setTextColor(getResources().getColor(R.color.textColor4));
            } else {
                // Shown whenever the unit has any words at all, not only when every one of them is
                // learned.
                allWordsMasteredImg.setVisibility(View.VISIBLE);
            }

        } else {
            // Tüm kelimeler modu
            visibleWords2 = allWords2;
            // In all-words mode the counter uses the full size, so a unit with 12 words of which 4
            // are BRAIN reads 12.
            adapter.replaceWords(visibleWords2);
            paketBilgiTxt.setText("Bu ünitede çalışılacak " + allWords2.size() + " kelime var.");
            studySession.setFinished(false);

            // Bölümde hiç kelime yoksa
            if (allWords2.size() == 0) {
                // Only the text and colour change in this branch; noWordsLayout keeps whatever
                // visibility it already had.
                kelimeyokTxt.setText("Gösterilecek kelime yok.");
                kelimeyokTxt.setTextColor(getResources().getColor(R.color.textColor4));
            } else {
                noWordsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Chooses the info text and header image by session mode, rendering the package title in bold
     * through Html.fromHtml. OGRENILENLER_TEKRAR and UNUTULANLAR force the flag to false, so those
     * modes always open with every word listed.
     */
    private void showSessionInfo() {
        switch (studySession.getMode()) {
            case OGRENILENLER_TEKRAR:
                txtInfoSecond.setVisibility(View.VISIBLE);
                txtInfoSecond.setText(Html.fromHtml(
                        "Bu bölüm <b>" + paket.getPaketTitle() + "</b> paketindeki kelimeler arasından rastgele seçilen kelimelerden oluşuyor."));
                studySession.setFinished(false);
                break;

            // Unlike the neighbouring cases, this one leaves the finished flag as it was.
            case YANLIS_YAPILANLAR:
                txtInfoSecond.setVisibility(View.VISIBLE);
                txtInfoSecond.setText(Html.fromHtml(
                        "Bu bölüm <b>" + paket.getPaketTitle() + "</b> paketinde en çok yanlış cevapladığınız kelimelerden oluşuyor. İlk başta daha çok yanlış yapılanları görüyorsunuz."));
                break;

            case UNUTULANLAR:
                txtInfoSecond.setVisibility(View.VISIBLE);
                txtInfoSecond.setText(Html.fromHtml("Bu bölüm <b>"
                        + paket.getPaketTitle() + "</b> paketindeki öğrendiğiniz kelimeler arasında en az 1 kez yanlış cevap verdiğiniz kelimelerden oluşuyor."));
                // In this mode the hide-learned toggle row is removed, so the user cannot turn
                // filtering back on.
                ogrenilmisKelimelerLayout.setVisibility(View.GONE);
                studySession.setFinished(false);
                break;

            case HARD_WORDS:
                // HARD_WORDS shows no info text; only the image source changes.
                unitImage.setImageResource(R.drawable.ic_hard_words_bolt_image_check_colored);
                break;

            case NORMAL:
                break;
        }
    }

    /**
     * Recomputes the counter and the empty-state panel from the session flag and both lists. In
     * hide mode there are three outcomes: empty unit, everything learned, or some words left. For
     * example, 10 words all at BRAIN level take the second branch and show the green all-learned
     * message with the mastered image.
     */
    private void updateEmptyState() {
        if (studySession.isFinished()) {
            // Öğrenilenler modu
            if (allWords2.size() == 0) {
                kelimeyokTxt.setText("Gösterilecek kelime yok.");
                paketBilgiTxt.setText("Bu ünitede çalışılacak " + allWords2.size() + " kelime var.");
                noWordsLayout.setVisibility(View.VISIBLE);
            } else if (visibleWords2.size() == 0) {
                paketBilgiTxt.setText("Bu ünitedeki kelimelerin hepsi öğrenilmiş.");
                kelimeyokTxt.setText("Bu ünitedeki tüm kelimeler öğrenildi. Öğrenilenleri gizlemeyi devre dışı bırakarak kelimeleri görebilirsin.");
                kelimeyokTxt.setTextColor(getResources().getColor(R.color.yesil));
                noWordsLayout.setVisibility(View.VISIBLE);
                allWordsMasteredImg.setVisibility(View.VISIBLE);
            } else {
                noWordsLayout.setVisibility(View.GONE);
                paketBilgiTxt.setText("Bu ünitede çalışılacak " + visibleWords2.size() + " kelime var.");
            }
        } else {
            // Tüm kelimeler modu
            paketBilgiTxt.setText("Bu ünitede çalışılacak " + allWords2.size() + " kelime var.");
            if (allWords2.size() == 0) {
                // NORMAL units with no words get a plain message, while every other mode gets one
                // telling the user to keep studying.
                if (studySession.getMode() == StudySession.SessionType.NORMAL) {
                    kelimeyokTxt.setText("Gösterilecek kelime yok.");
                } else {
                    kelimeyokTxt.setText("Henüz bu bölümde kelime yok. \nÇalışmaya devam edin.");
                }
                noWordsLayout.setVisibility(View.VISIBLE);
            } else {
                noWordsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a bottom sheet with three quiz directions; each row's handler dismisses the dialog
     * before starting QuizActivity.
     */
    private void showQuizOptionsSheet() {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_quiz_options, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);
        ConstraintLayout layEngToTr = dialog.findViewById(R.id.lay_eng_to_tr);
        ConstraintLayout layTrToEng = dialog.findViewById(R.id.lay_tr_to_eng);
        ConstraintLayout layMixed = dialog.findViewById(R.id.lay_mixed);

        layEngToTr.setOnClickListener((v) -> startEngToTrQuiz(dialog, v));
        layTrToEng.setOnClickListener((v) -> startTrToEngQuiz(dialog, v));
        layMixed.setOnClickListener((v) -> startMixedQuiz(dialog, v));
        dialog.show();
    }

    /**
     * Only restyles the checkbox and its label; the flag and lists are left untouched.
     */
    private void setLearnedCheckboxUnchecked() {
        imgShowHideLearnedWordsCheckBox.setImageResource(R.drawable.ic_check_box_empty);
        imgShowHideLearnedWordsCheckBox.setColorFilter(ContextCompat.getColor(context, R.color.textColor5));
        ogrenilmisKelimelerAciklama.setTextColor(getResources().getColor(R.color.textColor3));
    }

    /**
     * Invoked from the title field's IME search action and only logs; the new title is saved only
     * when the edit menu item is tapped a second time.
     */
    static void onTitleEditDone(PreStudyActivity preStudyActivity) {
        preStudyActivity.logDebugMessage();
    }

    private void setLearnedCheckboxChecked() {
        imgShowHideLearnedWordsCheckBox.setImageResource(R.drawable.ic_check_box_checked);
        imgShowHideLearnedWordsCheckBox.setColorFilter(ContextCompat.getColor(context, R.color.yesil));
        ogrenilmisKelimelerAciklama.setTextColor(getResources().getColor(R.color.yesil));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling, so the activity finishes through its exit
        // transition.
        finishAfterTransition();
    }

    @Override
    public void showSession(Paket pkt, FetchDefaults.ActionType actionType) {
        this.paket = pkt;
        activeUnit = pkt.getActiveUnit(); // Bunu erken tanımlamak çok önemli.
        List<Word> words2 = pkt.getActiveUnit().getWords();
        this.words = new ArrayList<>();
        setupToolbarWithTitle(getSessionTitle(studySession.getMode()));
        allWords2 = words2;
        visibleWords2 = words2;
        // Filtered from the unit's words in every mode; the start handlers read it only while the
        // session flag is set.
        visibleWords2 = WordUtils.filterByLevel(words2, Word.Level.BRAIN);

        // showSessionInfo may reset the session flag, so it runs before anything reads that flag.
        showSessionInfo();
        // Re-read after showSessionInfo because that call may have cleared the flag.
        hideLearnedWords = studySession.isFinished();

        if (actionType == FetchDefaults.ActionType.FIRST_LOAD) {
            // The first load builds the adapter with the full list; the replaceWords call further
            // down narrows it when the flag is set.
            adapter = new PreStudyAdapter(allWords2, paket, context, recyclerView);
            recyclerView.setAdapter(adapter);
        } else if (actionType == FetchDefaults.ActionType.RELOAD && adapter != null) {
            // Listeyi güncelle
            if (studySession.isFinished()) {
                // A reload only refreshes an adapter that already exists; without one nothing is
                // updated here.
                adapter.updateWords(visibleWords2);
            } else {
                adapter.updateWords(allWords2);
            }
        }

        if (adapter != null) {
            // Reattached on every load so that row actions reach onEditWord, onOpenWord and
            // onWordRemoved.
            adapter.setListener(this);
        }

        if (studySession.isFinished()) {
            if (adapter != null) {
                adapter.replaceWords(visibleWords2);
            }
            setLearnedCheckboxChecked();
        } else {
            setLearnedCheckboxUnchecked();
        }

        List<Word> learnedWords = WordUtils.filterLearned(allWords2);
        // The tooltip appears only when the unit has at least one learned word, and it is skipped
        // if the activity is already finishing or destroyed.
        if (learnedWords.size() > 0 && !isFinishing() && !isDestroyed()) {
            new TooltipBuilder(context)
                    .show(imgShowHideLearnedWordsCheckBox,
                            TooltipBuilder.TooltipPosition.BOTTOM,
                            "is_hide_learned_words_pre_study_tooltip_shown",
                            "Öğrendiğin kelimelerin çalışmalarda karşına çıkmasını istemiyorsan burayı aktif et.",
                            5000L,
                            R.style.ToolTipAltStyle);
        }

        // Order matters: showSessionInfo has already run above, so updateEmptyState sees the
        // final value of the session flag.
        updateEmptyState();
    }

    /**
     * The NORMAL case reads activeUnit, which is why showSession assigns activeUnit before it
     * builds the toolbar title.
     */
    private String getSessionTitle(StudySession.SessionType mode) {
        switch (mode) {
            case OGRENILENLER_TEKRAR:
                return "Karışık Tekrar Çalışması";
            case YANLIS_YAPILANLAR:
                return "Yanlış Cevaplanan Kelimeler";
            case UNUTULANLAR:
                return "Unutulabilecek Kelimeler";
            case HARD_WORDS:
                return "Zor kelimeler";
            case NORMAL:
                return  activeUnit.getUnitTitle();
            default:
                return "";
        }
    }

    private void logDebugMessage() {
        Timber.i("XXXXXX jdoe");
    }

    /**
     * Picks a uniform index in the range from 0 up to but not including the length; Random.nextInt
     * throws on an empty array.
     */
    private static String pickRandomItem(String[] strings) {
        Random random = new Random();
        return strings[random.nextInt(strings.length)];
    }

    /**
     * Does nothing; words removed through the adapter are deleted in onPause instead.
     */
    @Override
    public void onWordRemoved(int position) {

    }

    /**
     * Opens the editor for the tapped word; when this screen resumes, the RELOAD in onResume
     * reloads the words.
     */
    @Override
    public void onEditWord(Word word) {
        Intent intent = new Intent(context, EditWordActivity.class);
        intent.putExtra("word", word);
        startActivity(intent);
    }


    /**
     * Flips hideLearnedWords, restyles the checkbox, then refilters the list; the same steps run
     * in either direction.
     */
    @OnClick(R.id.lay_ogrenilmis_kelimeler)
    public void layOgrenilmisKelimelerLayoutClicked() {
        if (hideLearnedWords) {
            hideLearnedWords = false;
            setLearnedCheckboxUnchecked();
            applyLearnedWordsFilter(false);

        } else {
            hideLearnedWords = true;
            setLearnedCheckboxChecked();
            applyLearnedWordsFilter(true);
        }
    }

    /**
     * Order matters here: the theme is applied before setContentView so the layout inflates with
     * it, injection and binding come before the presenter is used, and attachView precedes the
     * first load so the presenter has a view to call back.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enables vector drawables referenced from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        getTheme().applyStyle(new ThemeHelper(this).getCurrentTheme().getStyleResId(), true);

        setContentView(R.layout.activity_pre_study);
        getActivityComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);

        preferences = presenter.getVoicePreferences();
        studySession = getIntent().getParcelableExtra("study_session");
        // The stored preference only seeds the flag; a saved instance state later replaces it in
        // onRestoreInstanceState.
        studySession.setFinished(preferences.isLearnedWordsHidden());
        hideLearnedWords = studySession.isFinished();

        // onResume always follows onCreate and issues a RELOAD, so a fresh start requests the
        // session twice.
        presenter.startStudySession(studySession, FetchDefaults.ActionType.FIRST_LOAD);
        setupViews();

        if (!isFinishing() && !isDestroyed()) {
            new TooltipBuilder(this)
                    .show(kelimeCalismaBasla,
                            TooltipBuilder.TooltipPosition.TOP,
                            "is_pre_study_start_study_tooltip_shown",
                            "Çalışmaya başlamak için buraya dokun.",
                            5000L,
                            R.style.ToolTipAltStyle);
        }


        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pre_study, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // Detached before the base class tears down, so late presenter callbacks have no view to
        // reach.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home goes back, kelimeEkle adds a word, and edit toggles title editing; any other item
        // falls through to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.kelimeEkle:
                String paketType = paket.getPaketType();

                // Premium packages reject new words with a toast; user packages open
                // AddWordActivity only for premium users, and every other package type consumes
                // the click without doing anything.
                if (paketType.equals("premium")) {
                    Toast.makeText(context, "Bu pakete kalime eklenemez. Sadece kendi oluşturduğunuz paketlere kelime eklebilirsin.", Toast.LENGTH_LONG).show();
                } else if (paketType.equals("user")) {
                    if (presenter.isUserPremium()) {
                        Intent intent = new Intent(this, AddWordActivity.class);
                        intent.putExtra(StorageKeys.packetId, studySession.getStartTime());
                        intent.putExtra(StorageKeys.partId, studySession.getWordCount2());
                        startActivity(intent);
                    } else {
                        openScreen(R.string.premium_msg_add_your_words, BaseActivity.WarningType.ADD_YOUR_WORDS_FOR_PREMIUM_USERS_WARNING);
                    }
                }

                return true;

            case R.id.edit:
                toggleTitleEdit();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        // Rows removed through the adapter are deleted from storage only here, when the screen
        // loses focus, with 1 passed as the second argument of deleteWord.
        if (adapter != null && adapter.removedWords != null) {
            for (Word word : adapter.removedWords) {
                presenter.deleteWord(word, 1);
                Timber.i("#PRESTUDY: silinen: " + word.getEng());
            }
        }
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Add and edit are shown only for user packages; before the package has loaded, both keep
        // their defaults from the menu resource.
        addWordMenuItem = menu.findItem(R.id.kelimeEkle);
        editMenuItem = menu.findItem(R.id.edit);

        if (paket != null) {
            if (!paket.getPaketType().equals("user")) {
                addWordMenuItem.setVisible(false);
                editMenuItem.setVisible(false);
            } else {
                addWordMenuItem.setVisible(true);
                editMenuItem.setVisible(true);
            }
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Decodes the 1/0 value written by onSaveInstanceState. This runs after onCreate and
        // before onResume, so the reload in onResume already sees the restored mode.
        boolean isLearnedWordsHidden = savedInstanceState.getInt("isLearnedWordsHidden") == 1;
        studySession.setFinished(isLearnedWordsHidden);
        hideLearnedWords = isLearnedWordsHidden;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up words added or edited in the activities this screen
        // starts.
        presenter.startStudySession(studySession, FetchDefaults.ActionType.RELOAD);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        boolean learnedWordsHidden = studySession.isFinished();
        // Stored as an int; onRestoreInstanceState reads 1 as hidden and any other value as shown.
        outState.putInt("isLearnedWordsHidden", learnedWordsHidden ? 1 : 0);
        super.onSaveInstanceState(outState);
    }

    /**
     * Counts words whose synonym passes AppUtils.isNotBlank; for example, three words of which two
     * carry a synonym give 2. The synonym handler passes allWords2, so learned words count even in
     * hide mode.
     */
    public int countSynonymWords(List<Word> wordList) {
        int synonymCount = 0;
        for (int i = 0; i < wordList.size(); i++) {
            String synonym = wordList.get(i).getSynonym();
            if (AppUtils.isNotBlank(synonym)) {
                synonymCount++;
            }
        }
        return synonymCount;
    }

    /**
     * Same counting for example sentences; the test handler requires at least 5.
     */
    public int countExampleWords(List<Word> wordList) {
        int exampleCount = 0;
        for (int i = 0; i < wordList.size(); i++) {
            String example = wordList.get(i).getExample();
            if (AppUtils.isNotBlank(example)) {
                exampleCount++;
            }
        }
        return exampleCount;
    }


    /**
     * The gates run in order: non-premium users pass only while isProgressShowing() returns true,
     * then the package must be eligible for QUIZ, and the unit needs at least 5 words. In hide
     * mode at least one unlearned word must remain; for example, 6 words all at BRAIN level pass
     * the size check but get the hint dialog instead of the options sheet.
     */
    @OnClick(R.id.kelime_quiz_basla_)
    public void startQuizClicked(View view) {

        if (!presenter.isUserPremium()) {
            if (!isProgressShowing()) {
                openScreen(R.string.premium_msg_no_connection, BaseActivity.WarningType.INTERNET_CONNECTION_WARNING);
                return;
            }
        }

        if (!paket.isPaketEligibleFor(Paket.StudyType.QUIZ)) {
            showMessage("Bu paketteki kelimeler bu çalışma türü için uygun değil.");
            return;
        }

        if (allWords2.size() < 5) {
            showMessage("Bu çalışma için listede en az 5 kelime olması gerekiyor.");
            return;
        }

        if (studySession.isFinished()) {
            if (visibleWords2.size() > 0) {
                showQuizOptionsSheet();
            } else {
                DialogHelper dialog = new DialogHelper(context);
                dialog.showHintWithImage(
                        context,
                        R.drawable.ic_info_white_24dp,
                        R.string.kelime_yok_diyalog_mesaj,
                        QuizActivity.class,
                        studySession
                );
            }
        } else {
            showQuizOptionsSheet();
        }

    }

    /**
     * Needs at least one word in the unit; in hide mode at least one unlearned word must also
     * remain, otherwise the hint dialog is shown with StudyActivity and the session.
     */
    @OnClick(R.id.kelime_calisma_basla_)
    public void startStudyClicked(View v) {

        if (!presenter.isUserPremium()) {
            if (!isProgressShowing()) {
                openScreen(R.string.premium_msg_no_connection, BaseActivity.WarningType.INTERNET_CONNECTION_WARNING);
                return;
            }
        }

        if (!paket.isPaketEligibleFor(Paket.StudyType.STUDY)) {
            showMessage("Bu paketteki kelimeler bu çalışma türü için uygun değil.");
            return;
        }

        if (allWords2.size() == 0) {
            showMessage("Ünitede çalışılacak kelime yok.");
            return;
        }

        if (studySession.isFinished()) {
            if (visibleWords2.size() > 0) {
                Intent intent = createStudyIntent(StudyActivity.class);
                startActivity(intent);
            } else {
                DialogHelper dialog = new DialogHelper(context);
                dialog.showHintWithImage(
                        context,
                        R.drawable.ic_info_white_24dp,
                        R.string.kelime_yok_diyalog_mesaj,
                        StudyActivity.class,
                        studySession
                );
            }
        } else {
            Intent intent = createStudyIntent(StudyActivity.class);
            startActivity(intent);
        }
    }


    /**
     * The premium status is checked twice: a non-premium user who passes the first gate still gets
     * the synonym premium warning instead of the study.
     */
    @OnClick(R.id.synonym_basla_)
    public void startSynonymClicked(View v) {

        if (!presenter.isUserPremium()) {
            if (!isProgressShowing()) {
                openScreen(R.string.premium_msg_no_connection, BaseActivity.WarningType.INTERNET_CONNECTION_WARNING);
                return;
            }
        }

        if (!paket.isPaketEligibleFor(Paket.StudyType.SYNONYM)) {
            showMessage("Bu paketteki kelimeler bu çalışma türü için uygun değil.");
            return;
        }

        if (!presenter.isUserPremium()) {
            openScreen(R.string.premium_msg_synonym_study, BaseActivity.WarningType.SYNONYM_FOR_PREMIUM_USERS_WARNING);
        } else { // USER IS PREMIUM

            // Only NORMAL and HARD_WORDS sessions allow the synonym study.
            boolean isSessionMixed = studySession.getMode() == StudySession.SessionType.NORMAL
                    || studySession.getMode() == StudySession.SessionType.HARD_WORDS;

            if (!isSessionMixed) {
                showMessage("Bu bölümde eş anlamlı kelime çalışması yapılamaz.");
                return;
            }

            if (allWords2.size() < 2) { // Ünitede en az 2 kelime olup olmadığını kontrol eder.
                showMessage("Eş anlamlı çalışması için ünitede en az 2 kelime olması gerekir.");
                return;
            }

            if (countSynonymWords(allWords2) < 2) {
                showMessage("Bu çalışma için ünitedeki kelimelerden en az 2 tanesinin eş anlamlı kelimeye sahip olması gerekiyor.");
                return;
            }

            if (studySession.isFinished()) {
                // Hide mode needs at least two unlearned words. For example, 4 words of which 3
                // have synonyms but 3 are at BRAIN level leave 1 visible word, so the hint dialog
                // opens instead.
                if (visibleWords2.size() > 1) {
                    Intent intent = createStudyIntent(SynonymActivity.class);
                    startActivity(intent);
                } else {
                    DialogHelper dialog = new DialogHelper(context);
                    dialog.showHintWithImage(
                            context,
                            R.drawable.ic_info_white_24dp,
                            R.string.kelime_yok_diyalog_mesaj_syn,
                            SynonymActivity.class,
                            studySession
                    );
                }
            } else {
                Intent intent = createStudyIntent(SynonymActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Launches TestActivity; the unit needs at least 5 words and at least 5 of them with example
     * sentences. For example, 8 words with 4 example sentences are refused with a message.
     */
    @OnClick(R.id.cumle_calisma_basla)
    public void startTestClicked(View v) {

        if (!presenter.isUserPremium()) {
            if (!isProgressShowing()) {
                openScreen(R.string.premium_msg_no_connection, BaseActivity.WarningType.INTERNET_CONNECTION_WARNING);
                return;
            }
        }

        if (!paket.isPaketEligibleFor(Paket.StudyType.TEST)) {
            showMessage("Bu paketteki kelimeler bu çalışma türü için uygun değil.");
            return;
        }

        if (allWords2.size() < 5) {
            showMessage("Bu çalışma için listede en az 5 kelime olması gerekiyor.");
            return;
        }

        if (countExampleWords(allWords2) < 5) {
            showMessage("Bu çalışma için ünitedeki kelimelerden en az 5 tanesinin örnek cümleye sahip olması gerekiyor.");
            return;
        }

        if (studySession.isFinished()) {
            if (visibleWords2.size() > 0) {
                Intent intent = createStudyIntent(TestActivity.class);
                startActivity(intent);
            } else {
                DialogHelper dialog = new DialogHelper(context);
                dialog.showHintWithImage(
                        context,
                        R.drawable.ic_info_white_24dp,
                        R.string.kelime_yok_diyalog_mesaj,
                        TestActivity.class,
                        studySession
                );
            }
        } else {
            Intent intent = createStudyIntent(TestActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Bound to the test_basla_ view but starts WriteActivity; the unit needs at least one word,
     * plus one unlearned word in hide mode.
     */
    @OnClick(R.id.test_basla_)
    public void startWriteClicked(View v) {

        if (!presenter.isUserPremium()) {
            if (!isProgressShowing()) {
                openScreen(R.string.premium_msg_no_connection, BaseActivity.WarningType.INTERNET_CONNECTION_WARNING);
                return;
            }
        }

        if (!paket.isPaketEligibleFor(Paket.StudyType.WRITE)) {
            showMessage("Bu paketteki kelimeler bu çalışma türü için uygun değil.");
            return;
        }

        if (allWords2.size() == 0) {
            showMessage("Ünitede çalışılacak kelime yok.");
            return;
        }

        if (studySession.isFinished()) {
            if (visibleWords2.size() > 0) {
                Intent intent = createStudyIntent(WriteActivity.class);
                startActivity(intent);
            } else {
                DialogHelper dialog = new DialogHelper(context);
                dialog.showHintWithImage(
                        context,
                        R.drawable.ic_info_white_24dp,
                        R.string.kelime_yok_diyalog_mesaj,
                        WriteActivity.class,
                        studySession
                );
            }
        } else {
            Intent intent = createStudyIntent(WriteActivity.class);
            startActivity(intent);
        }
    }


    /**
     * Shows the word's details in a ShowWordFragment dialog, passing the word and package ids as
     * long arguments.
     */
    @Override
    public void onOpenWord(Word word) {
        Bundle args = new Bundle();
        args.putLong("wordId", word.getKelimeId());
        args.putLong("paketId", word.getPaketId());

        ShowWordFragment wordFragment = new ShowWordFragment();
        wordFragment.setArguments(args);
        wordFragment.show(getSupportFragmentManager(), wordFragment.getTag());
    }

    /**
     * Works in two phases driven by isTitleEditing. The first call swaps the toolbar title for an
     * edit field filled with the unit title, shows the keyboard and switches the icon to done. The
     * second call saves non-empty text to activeUnit, marks the package unsynced, asks the
     * presenter to update the unit and restores the toolbar; empty text keeps edit mode open and
     * shows a message.
     */
    protected void toggleTitleEdit() {
        ActionBar actionBar = getSupportActionBar();

        if (!isTitleEditing) {
            addWordMenuItem.setVisible(false);
            editMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            if (actionBar != null) {
                //set custom view
                actionBar.setDisplayShowCustomEnabled(true);
                actionBar.setCustomView(R.layout.inflate_edit_paket_name_toolbar);
                actionBar.setDisplayShowTitleEnabled(false);
                // The field is looked up only when an action bar exists.
                titleEditText = (EditText) actionBar.getCustomView().findViewById(R.id.edt_paket_name);

            }
            titleEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_SEARCH:
                            onTitleEditDone(PreStudyActivity.this);
                            return true;
                        default:
                            return false;
                    }
                }
            });

            // The stored title is passed through Html.fromHtml, so any markup in it shows as
            // formatted text.
            titleEditText.setText(Html.fromHtml(paket.getActiveUnit().getUnitTitle()));
            titleEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(titleEditText, InputMethodManager.SHOW_IMPLICIT);

            editMenuItem.setIcon(getResources().getDrawable(R.drawable.ic_done_white_24dp));
            isTitleEditing = true;
        } else {
            String newName = titleEditText.getText().toString();

            if (!TextUtils.isEmpty(newName)) {
                activeUnit.setUnitTitle(newName);
                // The rename also marks the package as not synced, alongside the unit update.
                paket.setUserPaketSynced(false);
                presenter.updateUnit(activeUnit);

                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle(Html.fromHtml(activeUnit.getUnitTitle()));
                }

                if (actionBar != null) {

                    //disable custom view
                    actionBar.setDisplayShowCustomEnabled(false);
                    actionBar.setDisplayShowTitleEnabled(true);
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(titleEditText.getWindowToken(), 0);
                }

                editMenuItem.setIcon(getResources().getDrawable(R.drawable.ic_edit_white_24dp));
                editMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);


                addWordMenuItem.setVisible(true);
                isTitleEditing = false;

            } else {
                showMessage("Paket ismi giriniz");
            }
        }
    }

    /**
     * Shows the synonym row only to premium users and switches the test row to its rounded
     * background when that row is hidden. It also sets the header image: NORMAL sessions draw
     * studySession.getWordCount2() as text on a colour, while the other modes use a drawable.
     */
    private void setupViews() {

        String[] colors = context.getResources().getStringArray(R.array.unit_colors);


        if (presenter.isUserPremium()) { // KULLANICI PREMIUM
            synonymLayout.setVisibility(View.VISIBLE);
            cumleCalismaBasla.setBackgroundResource(R.drawable.pre_study_bottom_test_bg);
        } else {
            cumleCalismaBasla.setBackgroundResource(R.drawable.pre_study_bottom_test_bg_rounded);
            synonymLayout.setVisibility(View.GONE);
        }

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        if (studySession.getMode() == StudySession.SessionType.NORMAL) {

            String color;

            // With 10 colours, a value of 3 selects colors[2]; a value of 10 or more falls back to
            // a random colour.
            if (colors.length > studySession.getWordCount2()) {
                color = colors[studySession.getWordCount2() - 1];
            } else {
                color = pickRandomItem(colors);
            }

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            final int textColor = Color.parseColor(color);

            TextDrawable textHueImage = TextDrawable.builder()
                    .beginConfig()
                    .textColor(Color.WHITE)
                    .useFont(Typeface.createFromAsset(context.getAssets(), "fonts/tw-cent.otf"))
                    .fontSize(90)
                    .endConfig()
                    .build(String.valueOf(studySession.getWordCount2()), textColor);

            unitImage.setBackground(textHueImage);

        } else {

            Drawable d = null;
            // HARD_WORDS matches no case here, so its background is set to null; its image comes
            // from setImageResource in showSessionInfo.
            switch (studySession.getMode()) {
                case OGRENILENLER_TEKRAR:
                    d = getResources().getDrawable(R.drawable.ic_img_random);
                    break;
                case YANLIS_YAPILANLAR:
                    d = getResources().getDrawable(R.drawable.ic_img_wrongs);
                    break;
                case UNUTULANLAR:
                    d = getResources().getDrawable(R.drawable.ic_img_forgot);
                    break;
            }
            unitImage.setBackground(d);
        }


    }

    /**
     * Dismisses the sheet, then starts QuizActivity with quiz type 1 written into the session.
     */
    private void startEngToTrQuiz(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
        startActivity(createQuizIntent(QuizActivity.class, 1));
    }

    /**
     * Dismisses the sheet, then starts QuizActivity with quiz type 4 written into the session.
     */
    private void startTrToEngQuiz(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
        startActivity(createQuizIntent(QuizActivity.class, 4));
    }

    /**
     * Puts the shared session object into the intent with nothing else added, so the started
     * activity receives the current finished flag.
     */
    public Intent createStudyIntent(Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("study_session", studySession);
        return intent;
    }

    /**
     * Stores the quiz type in the session through setCorrectCount before parceling it. The value
     * stays in studySession, so intents created later from this screen carry it too.
     */
    public Intent createQuizIntent(Class<?> cls, int quizType) {
        studySession.setCorrectCount(quizType);
        Intent intent = new Intent(context, cls);
        intent.putExtra("study_session", studySession);
        return intent;
    }


}
