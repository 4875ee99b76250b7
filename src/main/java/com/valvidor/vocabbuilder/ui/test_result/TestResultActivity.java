/*
 * Shows the result of a finished test. onCreate reads the counts, score, StudySession and result
 * words from the starting Intent, records the session through the presenter and the prefs helper,
 * and fills a RecyclerView with TestResultAdapter. Unless the session is HARD_WORDS, it then asks
 * the presenter for the Paket. The presenter answers through showPaket, which decides whether the
 * bottom button continues to SynonymActivity or just finishes and then attaches its click handler.
 * Tapping a result row opens ShowWordFragment for that word.
 */
package com.valvidor.vocabbuilder.ui.test_result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.AppUtils;
import app.alarm.DialogHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.ResultWord;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.quiz.dictionary_bottom.ShowWordFragment;
import com.valvidor.vocabbuilder.ui.synonym.SynonymActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import theme.ThemeHelper;

import ui.study.StudyDataSource;
import ui.study.StudyPresenter;
import ui.study.StudyView;

public class TestResultActivity extends BaseActivity implements StudyView, TestResultAdapter.WordClickListener {

    /**
     * Replaced in onCreate by the list from the Intent; the adapter and countSynonymWords both
     * work on that same list.
     */
    ArrayList<ResultWord> kelimeler = new ArrayList<>();

    @BindView(R.id.layout_start_synonym_or_finish)
    LinearLayout layStartSynonym;
    final Context context = this;
    private TestResultAdapter adapter;
    private LinearLayout passLayout;
    @BindView(R.id.bottom_sheet)
    LinearLayout layoutBottomSheet;
    BottomSheetBehavior bottomSheet;
    private int score;
    private int dogruSayisi, yanlisSayisi;
    private Paket paket;
    private StudySession studySession;

    private TextView finishText;

    private ImageView flagImage;
    private ImageView continueImage;

    @Override
    public boolean onSupportNavigateUp() {

        finish();
        return true;
    }

    @Override
    public void showPaket(Paket paket) {

        this.paket = paket;
        if (paket.isPaketEligibleFor(Paket.StudyType.SYNONYM) &&
                presenter.isUserPremium()) {

        } else {
            finishText.setText("BİTİR");
            continueImage.setVisibility(View.GONE);
            flagImage.setImageResource(R.drawable.ic_racing_flag);
        }

        // The button gets its click handler only here, so it responds only after the presenter has
        // delivered a Paket.
        layStartSynonym.setOnClickListener(this::startSynonymOrFinish);

    }


    @Override
    public void setupToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar == null) {
            return;
        }

        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_done_white_24dp);
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Test sonuçları");
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);

    }


    @Override
    public void onWordClick(Word word) {

        Bundle bundle = new Bundle();
        bundle.putLong("wordId", word.getKelimeId());
        bundle.putLong("paketId", word.getPaketId());

        ShowWordFragment fragment = new ShowWordFragment();
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(),
                fragment.getTag());
    }

    @Inject
    StudyPresenter<StudyView, StudyDataSource> presenter;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set, and the selected style laid over it with force true, before
        // super.onCreate and setContentView so that the inflated views use it.
        setTheme(R.style.CumleQuizTema);
        getTheme().applyStyle(new ThemeHelper(this).getSelectedTheme().getStyleRes(), true);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_result_test);
        // Injection must come before attachView because it fills the presenter field.
        // ButterKnife.bind must follow setContentView because it looks up views in that layout.
        getActivityComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));

        presenter.attachView(this);

        // Needs layoutBottomSheet, which only exists after the ButterKnife bind above.
        bottomSheet = BottomSheetBehavior.from(layoutBottomSheet);

        setupToolbar();

        passLayout = (LinearLayout) findViewById(R.id.testeGecLinear);

        Bundle b = getIntent().getExtras();

        // With no extras, the counts and score stay at 0.
        if (b != null) {
            yanlisSayisi = b.getInt("yanlis_sayisi");
            dogruSayisi = b.getInt("dogru_sayisi");
            score = b.getInt("puan");
        }

        DialogHelper dialogHelper = new DialogHelper(context);

        dialogHelper.showHintDialog(
                "Cümlelere dokunarak kelime detaylarına ulaşabilirsin",
                "is_click_word_to_see_details_in_result_hint_shown",
                1000);

        // The session extra is required, because every step below dereferences it.
        studySession = getIntent().getParcelableExtra("study_session");


        // Premium users get the session's correct count set to 3 and nothing saved here; other
        // users have the session saved through the presenter. In both cases the session is then
        // written to the prefs helper.
        if (presenter.isUserPremium()) {
            studySession.setCorrectCount(3);
        } else {
            presenter.saveStudySession(studySession);
        }

        presenter
                .getDataManager().getPrefsHelper().setStudySession(studySession);

        if (studySession.getMode() != StudySession.SessionType.HARD_WORDS)
            presenter.loadPaket(studySession.getStartTime());

        kelimeler = getIntent().getParcelableArrayListExtra("kelimeListResult");

        // getting recycler view
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);

        // The adapter receives the Intent counts and score for its header row; its click callbacks
        // come back to onWordClick.
        adapter = new TestResultAdapter(context, kelimeler, dogruSayisi, yanlisSayisi, score);
        adapter.setListener(this);

        mRecyclerView.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //Improving Performance
        mRecyclerView.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows built, so scrolling back does not rebind them.
        mRecyclerView.setItemViewCacheSize(20);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        finishText = (TextView) findViewById(R.id.calismaya_basla);

        flagImage = (ImageView) findViewById(R.id.quiz_image);
        continueImage = (ImageView) findViewById(R.id.devam_et);

    }


    /**
     * Counts the results whose word has a synonym that AppUtils.isNotBlank accepts; an empty list
     * gives 0.
     */
    public int countSynonymWords(List<ResultWord> kelimeArrayList) {
        int synonymCount = 0;
        for (int i = 0; i < kelimeArrayList.size(); i++) {
            if (AppUtils.isNotBlank(kelimeArrayList.get(i).getWord().getSynonym())) {
                synonymCount++;
            }
        }

        return synonymCount;
    }

    private void startSynonymOrFinish(View view) {
        // Repeats the check from showPaket. Where it passes, the session must still contain at
        // least two words with synonyms. For example, 5 results with only 1 synonym show the
        // message and stay on this screen.
        if (paket.isPaketEligibleFor(Paket.StudyType.SYNONYM)
                && presenter.isUserPremium()) {
            if (countSynonymWords(kelimeler) >= 2) {
                Intent iyeni = new Intent(context, SynonymActivity.class);
                iyeni.putExtra("study_session", studySession);
                startActivity(iyeni);
                // Finishing after the start keeps the result screen out of the back stack behind
                // SynonymActivity.
                finish();
            } else {
                showCodedMessage("Bu çalışma için ünitedeki kelimelerden" +
                                " en az 2 tanesinin eş anlamlı kelimeye sahip olması" +
                                " gerekiyor.",
                        1);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The view is detached before the activity is torn down, so the presenter stops holding
        // this activity.
        presenter.detachView();
        super.onDestroy();
    }

}
