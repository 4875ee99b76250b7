/*
 * Shows the user's hard words in a list and lets them start a study session built from those
 * words. The presenter is asked for the list with FIRST_LOAD in onCreate and with RELOAD in every
 * onResume, and onHardWordsLoaded receives each result and stores it in hardWords. A FIRST_LOAD
 * result creates the HardWordsAdapter, while a RELOAD result only refreshes an adapter that
 * already exists. Removals the user makes in the adapter are only soft until onPause, which
 * deletes them through the presenter. The toolbar button opens a bottom sheet for mode and word
 * count, and startStudy then opens the study screen with a StudySession extra.
 */
package com.valvidor.vocabbuilder.ui.hard_words;

import static app.alarm.FetchDefaults.ActionType.FIRST_LOAD;
import static app.alarm.FetchDefaults.ActionType.RELOAD;
import static com.valvidor.vocabbuilder.data.model.StudySession.SessionType.HARD_WORDS;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.FetchDefaults.ActionType;
import app.alarm.TooltipBuilder;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.pre_study.PreStudyActivity;
import com.valvidor.vocabbuilder.ui.quiz.dictionary_bottom.ShowWordFragment;
import com.valvidor.vocabbuilder.ui.study.StudyActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import timber.log.Timber;

import mvp.MvpInteractor;
import mvp.MvpPresenter;
import mvp.MvpView;

import theme.ThemeHelper;

public class HardWordsActivity
        extends BaseActivity
        implements MvpView, HardWordsAdapter.WordClickListener {

    @BindView(R.id.kelime_yok_layout)
    LinearLayout kelimeYokLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Attached in onCreate and detached in onDestroy, so presenter calls are only made between
     * those two points.
     */
    @Inject MvpPresenter<MvpView, MvpInteractor> presenter;

    @Inject LinearLayoutManager layoutManager;

    private HardWordsAdapter adapter;
    private TextView generateStudyButton;
    private StudySession studySession;

    /**
     * Null until the first load result arrives, and replaced by every later result; the tooltip
     * and the study options both read it.
     */
    private List<HardWord> hardWords;

    @BindView(R.id.bottom_sheet)
    LinearLayout layoutBottomSheet;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeHelper themeHelper = new ThemeHelper(this);
        getTheme().applyStyle(themeHelper.getSelectedTheme().getStyleId(), true);

        setContentView(R.layout.activity_hard_words);
        // Injection has to happen before onAttach below, because presenter and layoutManager are
        // injected fields.
        getActivityComponent().inject(this);

        setUnbinder(ButterKnife.bind(this));

        presenter.onAttach(this);
        setupToolbar();

        // This session object only tells the presenter which words to load (HARD_WORDS) and is
        // reused by the RELOAD in onResume; startStudy builds its own session.
        studySession = new StudySession();
        studySession.setMode(HARD_WORDS);
        presenter.loadHardWords(studySession, FIRST_LOAD);

        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
    }

    @Override
    public void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        //removed wordları sileceğiz sonuca
        if(adapter!=null && adapter.removedWords!=null) {
            for (HardWord hardWord : adapter.removedWords) {
                presenter.deleteHardWord(hardWord);
                Timber.d("#PRESTUDY: silinen: " + hardWord.getWord().getEng());
            }
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs right after onCreate as well, so a second load request follows the FIRST_LOAD
        // one; a RELOAD result only updates an existing adapter.
        presenter.loadHardWords(studySession, RELOAD);
    }

    @Override
    public void setupToolbar() {

        // The custom view carries the title and the generate button, and it is added to the
        // toolbar before setSupportActionBar. generateStudyButton is kept as a field because the
        // tooltip is anchored to it.
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mCustomView = mInflater.inflate(R.layout.toolbar_hard, null);
        generateStudyButton = mCustomView.findViewById(R.id.generate_study);
        generateStudyButton.setOnClickListener(this::onGenerateStudyClick);
        TextView toolbarTitle = mCustomView.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Zor kelimeler");

        Toolbar mToolbar = findViewById(R.id.toolbar);
        mToolbar.addView(mCustomView);

        setSupportActionBar(mToolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void onGenerateStudyClick(View ignored){
        showStudyOptions();
    }

    /**
     * Called 100 ms after the first load through a Handler, so hardWords is already set. The limit
     * of 5 matches the minimum that showStudyOptions requires, and the finishing/destroyed check
     * covers an activity that closed during the delay.
     */
    private void showGenerateStudyTooltip(){
        if(hardWords.size() < 5){
            return;
        }
        if (!isFinishing() && !isDestroyed()) {
            new TooltipBuilder(this)
                    .show(
                            generateStudyButton,
                            TooltipBuilder.TooltipPosition.BOTTOM,
                            "is_hard_word_activity_generate_study_tooltip_shown",
                            "Buradan zorlandığın kelimelerle çalışma yapabilirsin.",
                            8_000L,
                            R.style.ToolTipAltStyle
                    );
        }
    }

    /**
     * The checks run in this order: a tap before any load result is ignored, an empty list gives
     * one message, and 1 to 4 words give another. Only 5 or more words open the sheet.
     */
    private void showStudyOptions(){
        if(hardWords == null){
            return;
        }
        if(hardWords.size() == 0){
            showCodedMessage("Henüz hiç bir kelimeyi zor kelimelere eklemedin.", 1);
            return;
        }
        if(hardWords.size() < 5){
            showCodedMessage("Çalışabilmek için zor kelimelere en az 5 kelime ekle.", 1);
            return;
        }

        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_hard_word_options_new, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);
        RadioGroup radioGroup = dialog.findViewById(R.id.radio_group);
        RadioGroup radioGroupTop = dialog.findViewById(R.id.radio_group_top);
        LinearLayout startStudyButton = dialog.findViewById(R.id.lay_generate_study);

        // AtomicInteger serves as a mutable holder that the lambdas can capture, since plain local
        // ints must be effectively final. The defaults are mode 1 and 10 words when the user
        // changes no radio button.
        AtomicInteger mode = new AtomicInteger(1);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onStudyModeChecked(mode, group, checkedId));

        AtomicInteger wordCount = new AtomicInteger(10);
        radioGroupTop.setOnCheckedChangeListener((group, checkedId) -> onWordCountChecked(wordCount, group, checkedId));

        startStudyButton.setOnClickListener(view1 -> onStartStudyClick(wordCount, mode, view1));

        dialog.show();
    }

    /**
     * Any checked id other than radio1 or radio2 maps to mode 3, and startStudy sends mode 3
     * straight to StudyActivity.
     */
    private static void onStudyModeChecked(AtomicInteger mode, RadioGroup ignored, int checkedId){
        if (checkedId == R.id.radio1) {
            mode.set(1);
        } else if (checkedId == R.id.radio2) {
            mode.set(2);
        } else {
            mode.set(3);
        }
    }

    /**
     * An id outside the four known buttons leaves the previous count, which starts at 10.
     */
    private static void onWordCountChecked(AtomicInteger wordCount, RadioGroup ignored, int checkedId){
        if (checkedId == R.id.word_count_radio1) {
            wordCount.set(10);
        } else if (checkedId == R.id.word_count_radio2) {
            wordCount.set( 20);
        } else if (checkedId == R.id.word_count_radio3){
            wordCount.set(50);
        } else if (checkedId == R.id.word_count_radio4){
            wordCount.set(100);
        }
    }

    private void onStartStudyClick(AtomicInteger wordCount, AtomicInteger mode, View ignored){
        startStudy(wordCount.get(), mode.get());
    }

    /**
     * Mode 3 goes to StudyActivity and any other mode goes to PreStudyActivity. For example, mode
     * 2 with 20 words opens PreStudyActivity with a session of HARD_WORDS, wordCount 20 and
     * studyMode 2 under the "study_session" key.
     */
    public void startStudy(int wordCount, int mode) {
        Intent intent;
        if (mode == 3) {
            intent = new Intent(getApplicationContext(), StudyActivity.class);
        } else {
            intent = new Intent(getApplicationContext(), PreStudyActivity.class);
        }
        StudySession session = new StudySession();
        session.setMode(HARD_WORDS);
        session.setWordCount(wordCount);
        session.setStudyMode(mode);
        intent.putExtra("study_session", session);
        startActivity(intent);
    }

    @Override
    public void showWord(Word word) {
        // ShowWordFragment receives the word's kelimeId and paketId as the "wordId" and "paketId"
        // arguments.
        Bundle args = new Bundle();
        args.putLong("wordId", word.getKelimeId());
        args.putLong("paketId", word.getPaketId());
        ShowWordFragment myWordFragment = new ShowWordFragment();
        myWordFragment.setArguments(args);

        myWordFragment.show(getSupportFragmentManager(), myWordFragment.getTag());
    }

    @Override
    public void onHardWordsLoaded(List<HardWord> hardWords, ActionType actionType) {

        this.hardWords = hardWords;

        // On FIRST_LOAD the adapter wraps this very list instance, so its removals also shrink
        // hardWords. On RELOAD the adapter instead clears its own list and copies the new items
        // into it.
        if (actionType == FIRST_LOAD) {
            new android.os.Handler().postDelayed(this::showGenerateStudyTooltip, 100);
            //set adapter
            if(this.hardWords.size() > 0)
                kelimeYokLayout.setVisibility(View.GONE);

            adapter = new HardWordsAdapter(this.hardWords, getApplicationContext(), recyclerView);
            recyclerView.setAdapter(adapter);
        } else if (actionType==RELOAD){
            if(adapter!=null)
                adapter.updateWords(hardWords);
        }

        // Re-set after every load because on FIRST_LOAD the adapter was just created without a
        // listener.
        if(adapter!=null)
            adapter.setWordClickListener(this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);

        // This final check decides the empty-state visibility for both load types, overriding the
        // earlier GONE.
        if (this.hardWords.size() == 0)
            kelimeYokLayout.setVisibility(View.VISIBLE);
        else kelimeYokLayout.setVisibility(View.GONE);
    }

    BottomSheetBehavior bottomSheetBehavior;

}
