/*
 * A matching exercise. onCreate reads the session, sets its correct count to 3, starts the
 * engagement tracker and asks the presenter for questions. onDataLoaded groups the words into
 * pages of up to five, each with an English column and a shuffled synonym column. It shows the
 * pages in a ViewPager and builds the toolbar. The activity listens to its adapter for page
 * changes, answers and completion; finishing logs an event and opens SynonymResultActivity. Study
 * time collects between onResume and onPause, is saved as a StudyTimeRecord on each pause, and is
 * zeroed by resetTimer.
 */
package com.valvidor.vocabbuilder.ui.synonym;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.alarm.DateUtils;
import app.alarm.WordUtils;

import app.pager.ScaleFadePageTransformer;

import butterknife.ButterKnife;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.study_record.StudyTimeRecord;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.pre_study.PreStudyActivity;

import mvp.SynonymModel;
import mvp.SynonymMvpView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import studyresult.StudyResult;

import helpers.Engagement;
import theme.ThemeHelper;

import settings.AppSettings;

public class SynonymActivity extends BaseActivity implements SynonymMvpView, SynonymPagerAdapter.PagerListener {

    final Context context = this;

    @Inject
    SynonymContract<SynonymMvpView, SynonymModel> presenter;

    /**
     * Buffers for the page being built, cleared after each page; pageLayouts keeps the finished
     * pages in order.
     */
    ArrayList<SynonymTextView> engViews = new ArrayList<>();
    ArrayList<SynonymTextView> synViews = new ArrayList<>();
    ArrayList<LinearLayout> pageLayouts = new ArrayList<>();

    List<Word> words;

    private ViewPager viewPager;

    private StudySession studySession;

    private Engagement sessionTracker;
    private AppSettings soundSettings;
    /**
     * Start of the current visible stretch; elapsedMillis holds the time not yet saved.
     */
    private long resumeTimestamp;
    private long elapsedMillis;
    private TextView scoreText;
    Paket paket;

    @Override
    protected void onPause() {
        super.onPause();
        //Calculating page study time
        presenter.getDataManager().getPrefsHelper().saveStudySession(studySession);
        presenter.setStudyListener(sessionTracker);

        Timber.d("#DEBUG: onPause");
        // Resumed at 1000 and paused at 61000 adds 60000 ms, stored under today's date; resetTimer
        // is passed as the save callback.
        elapsedMillis += System.currentTimeMillis() - resumeTimestamp;
        StudyTimeRecord record = new StudyTimeRecord();
        record.setRecordDate(DateUtils.today());
        record.setSessionDurationInMillis(elapsedMillis);
        presenter.saveStudyTimeRecord(record, this::resetTimer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Timber.i("#DEBUG: onResume");
        resumeTimestamp = System.currentTimeMillis();

        elapsedMillis += System.currentTimeMillis() - resumeTimestamp;
    }

    private void resetTimer() {
        elapsedMillis = 0;
        resumeTimestamp = System.currentTimeMillis();
    }

    private void onCloseClicked(View view) {
        confirmExit();
    }

    private LinearLayout buildPageLayout(ArrayList<SynonymTextView> engViews, ArrayList<SynonymTextView> synViews) {

        LinearLayout preLayout = new LinearLayout(this);
        LinearLayout.LayoutParams preLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Two children of weight 1 split the row into equal halves: words on the left, synonyms on
        // the right.
        preLayout.setWeightSum(2);
        preLayout.setLayoutParams(preLayoutParams);
        preLayout.setOrientation(LinearLayout.HORIZONTAL);
        preLayout.setPadding(0,20,0,0);

        LinearLayout wordsLayout = new LinearLayout(this);
        LinearLayout.LayoutParams leftLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        leftLayoutParams.weight = 1;
        wordsLayout.setWeightSum(2);
        wordsLayout.setLayoutParams(leftLayoutParams);
        wordsLayout.setOrientation(LinearLayout.VERTICAL);
        wordsLayout.setId(R.id.wordsLayout);

        LinearLayout synonymsLayout = new LinearLayout(this);
        LinearLayout.LayoutParams rightLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        rightLayoutParams.weight = 1;
        synonymsLayout.setWeightSum(2);
        synonymsLayout.setLayoutParams(rightLayoutParams);
        synonymsLayout.setOrientation(LinearLayout.VERTICAL);
        synonymsLayout.setId(R.id.synonymsLayout);

        // Only the synonyms are shuffled, so rows no longer pair up; each pair still shares the id
        // set in onDataLoaded.
        Collections.shuffle(synViews);

        // Relies on both buffers having the same size, which onDataLoaded ensures by adding one of
        // each per word.
        for(int y = 0;y < engViews.size(); y++) {
            wordsLayout.addView(engViews.get(y));
            synonymsLayout.addView(synViews.get(y));
        }
        preLayout.addView(wordsLayout);
        preLayout.addView(synonymsLayout);

        return preLayout;

    }

    public void playSound(int wordsToPass) {

        try {
            // create returns a prepared player, which is released when playback completes; any
            // exception is caught and printed.
            MediaPlayer mediaPlayer = MediaPlayer.create(this, wordsToPass);
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.start();
            } else {
                mediaPlayer.start(); //no need to call prepare(); create() does that for you
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onWrongAnswer() {
        if (soundSettings.isSoundEnabled())
            playSound(R.raw.wrong_new);
    }

    @Override
    public void setupToolbar() {

            LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View customToolBar = mInflater.inflate(R.layout.toolbar_synonym, null);

            TextView activityTitle = customToolBar.findViewById(R.id.title_activity);
            TextView wordTitle = customToolBar.findViewById(R.id.subtitle);

            ImageView close = customToolBar.findViewById(R.id.close);
            close.setOnClickListener(v -> onCloseClicked(v));
            scoreText = customToolBar.findViewById(R.id.puan);

            String paketTitle = "";
            // NORMAL sessions show the unit line and the package title, so paket must be loaded by
            // now. Other modes get a fixed title, and a mode with no branch leaves it empty.
            if(studySession.getMode() == StudySession.SessionType.NORMAL){
                wordTitle.setText("Ünite: "+studySession.getWordCount());
                paketTitle = paket.getPaketTitle();
            } else {
                if (studySession.getMode() == StudySession.SessionType.OGRENILENLER_TEKRAR) {
                    paketTitle = "Karışık Tekrar Çalışması";
                } else if (studySession.getMode() == StudySession.SessionType.YANLIS_YAPILANLAR) {
                    paketTitle = "Yanlış Cevaplanan Kelimeler";
                } else if (studySession.getMode() == StudySession.SessionType.UNUTULANLAR) {
                    paketTitle = "Unutulabilecek Kelimeler";
                } else if (studySession.getMode() == StudySession.SessionType.HARD_WORDS) {
                    paketTitle = "Zor Kelimeler";
                }
            }


            if(studySession.getMode() != StudySession.SessionType.NORMAL){
               wordTitle.setVisibility(View.GONE);
            }

            activityTitle.setText(paketTitle);

            Toolbar toolbarLayout = findViewById(R.id.toolbar);
            // The custom view goes into the toolbar before the toolbar becomes the action bar.
            toolbarLayout.addView(customToolBar);

            setSupportActionBar(toolbarLayout);
    }

    @Override
    public void finishSession() {
        Bundle bundle = new Bundle();
        // The analytics event carries premium status and the user's score.
        bundle.putString("user_type", presenter.isUserPremium() ? "premium" : "free");
        bundle.putInt("user_score", presenter.getUser().getScore());
        handleEvent("synonym_completed", bundle);
        // The tracker is marked completed before the result screen opens; finish keeps back from
        // returning here.
        sessionTracker.markCompleted();
        startActivity(new Intent(context, SynonymResultActivity.class));
        finish();
    }

    public void confirmExit() {
        new MaterialAlertDialogBuilder(context)
                .setTitle("Çıkış")
                .setMessage(R.string.calisma_cikis_onay_dialog)
                .setPositiveButton("Evet",
                        (dialog, which) -> {
                            // On confirmation the tracker is marked exited and handed to the
                            // presenter before leaving.
                            sessionTracker.markExited();
                            presenter.setStudyListener(sessionTracker);
                            openNextScreen();
                        }).setNegativeButton("Hayır", null)
                .show();
    }


    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        setTheme(R.style.MyMaterialTheme);

        super.onCreate(savedInstanceState);
        getTheme().applyStyle(new ThemeHelper(this).getSelectedTheme().getStyleRes(), true);
        setContentView(R.layout.synonym_quiz_bos);

        // Sets a valid start timestamp before the first pause.
        resetTimer();
        getActivityComponent().inject(this);

        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);

        studySession = getIntent().getParcelableExtra("study_session");
        studySession.setCorrectCount(3);

        sessionTracker = presenter.getStats();
        sessionTracker.start();
        sessionTracker.setStartTime(DateUtils.getCurrentTime());

        soundSettings = presenter.getVoicePreferences();
        presenter.loadSynonymQuestions(studySession);

    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    public void openNextScreen() {

        // Reviewed sessions go on to PreStudyActivity with the session; others just close.
        if(studySession.isReviewed()) {
            Intent preStudyActivity = new Intent(this, PreStudyActivity.class);
            preStudyActivity.putExtra("study_session", studySession);
            startActivity(preStudyActivity);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onPageChanged(int position) {
        viewPager.setCurrentItem(position);
        // The counter is one-based: position 0 of 3 pages shows "1/3".
        scoreText.setText((position + 1) + "/" + pageLayouts.size());
    }

    @Override
    public void onCorrectAnswer() {
        if (soundSettings.isSoundEnabled())
            playSound(R.raw.blob_calisma);
    }

    @Override
    public void onDataLoaded(StudyResult studyResult) {

        presenter.resetHintPreference();
        boolean isLanguageWithSpaces = presenter.getVoicePreferences().isLargeFontSize();
        paket = studyResult.getPaket();
        words = studyResult.getWordGroup().getWords();
        words = WordUtils.prepareWords(words);

        // A finished session leaves out the words at BRAIN level.
        if(studySession.isFinished()){
            words = WordUtils.filterByLevel(words, Word.Level.BRAIN);
        }

            double perPage = 5.0;

            // Rounded up so a partial page counts: 12 words / 5.0 = 2.4, giving 3.
            int pageCount = (int) Math.ceil(words.size()/perPage);

            for (int i = 0; i < words.size(); i++) {
                SynonymTextView wordText = new SynonymTextView(context, isLanguageWithSpaces);
                wordText.setText(words.get(i).getEng());
                // Word and synonym views get the same id, taken from getKelimeId and cast to int.
                wordText.setId((int) words.get(i).getKelimeId());
                SynonymTextView synonymText = new SynonymTextView(context, isLanguageWithSpaces);
                synonymText.setText(words.get(i).getSynonym());
                synonymText.setId((int) words.get(i).getKelimeId());

                engViews.add(wordText);
                synViews.add(synonymText);

                // With 12 words, full pages close at i = 4 and i = 9; since 12 % 5 = 2, the last
                // two words form a third page at i = 11. With 10 words the remainder is 0, so only
                // full pages are made.
                if (engViews.size() == 5) {
                    LinearLayout preLayout = buildPageLayout(engViews, synViews);
                    pageLayouts.add(preLayout);
                    engViews.clear();
                    synViews.clear();
                } else {
                    if ((engViews.size() < 5) && (((words.size()) % 5) != 0)) {
                        if (i == (words.size() - 1)) {
                            LinearLayout preLayout = buildPageLayout(engViews, synViews);
                            pageLayouts.add(preLayout);
                            engViews.clear();
                            synViews.clear();
                        }
                    }
                }
            }

            viewPager = findViewById(R.id.viewpager);
            viewPager.setPageTransformer(true, new ScaleFadePageTransformer());
            // The computed pageCount agrees with the size of pageLayouts, as the trace above
            // shows.
            SynonymPagerAdapter adapter = new SynonymPagerAdapter(this, pageLayouts, pageCount);
            adapter.setListener(this);
            viewPager.setAdapter(adapter);
            // Built here, after paket is set and before scoreText is used on the next line.
            setupToolbar();

            scoreText.setText((viewPager.getCurrentItem() + 1) + "/" + pageLayouts.size());

    }

    @Override
    public void onAllPagesCompleted() {
        presenter.saveSessionUnit(studySession);
    }
}
