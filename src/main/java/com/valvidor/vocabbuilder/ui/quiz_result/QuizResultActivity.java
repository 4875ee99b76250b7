/*
 * Shows the outcome of a finished quiz. onCreate reads the counts, the score, the StudySession and
 * the ResultWord list from the launching Intent, saves the session through the presenter's prefs
 * helper, and hands everything to QuizResultAdapter, which draws a header followed by one row per
 * word. Unless the session mode is HARD_WORDS it asks the presenter to load the packet, and
 * showPacket turns the continue button into a finish button when that Paket is not eligible for
 * WRITE. Tapping a row opens ShowWordFragment for that word, and the start button either closes
 * the screen or passes the session on to WriteActivity. The presenter is attached in onCreate and
 * detached in onDestroy.
 */
package com.valvidor.vocabbuilder.ui.quiz_result;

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

import app.alarm.DialogHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.ResultWord;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.home.HomeActivity;
import com.valvidor.vocabbuilder.ui.quiz.dictionary_bottom.ShowWordFragment;
import com.valvidor.vocabbuilder.ui.write.WriteActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import app.packet.PacketDataManager;
import app.packet.PacketMvpPresenter;
import app.packet.PacketMvpView;

import theme.ThemeHelper;

public class QuizResultActivity extends BaseActivity implements PacketMvpView,
        QuizResultAdapter.OnWordClickListener {

    //region Constant Variables
    final Context context18 = this;
    //endregion

    //region Inject Variables
    @Inject
    PacketMvpPresenter<PacketMvpView, PacketDataManager> presenter;
    //endregion

    //region Bind Variables
    @BindView(R.id.bottom_sheet)
    LinearLayout layoutBottomSheet;
    //endregion

    //region Member Variables
    BottomSheetBehavior bottomSheetBehavior;
    private QuizResultAdapter adapter;
    ArrayList<ResultWord> results = new ArrayList<>();

    private TextView finishText;
    private ImageView quizImage;
    private ImageView continueImage;

    /**
     * Null until showPacket runs, and it stays null for HARD_WORDS sessions because loadPacket is
     * never requested for them, so both eligibility checks fall through.
     */
    Paket currentPaket;
    private StudySession studySession;
    //endregion

    //region Screen Setup
    @Override
    public void showPacket(Paket paket) {
        currentPaket = paket;
        // A null Paket leaves the button unchanged, so the start button still leads to
        // WriteActivity.
        if (currentPaket != null && !currentPaket.isPaketEligibleFor(Paket.StudyType.WRITE)) {
            finishText.setText("BİTİR");
            quizImage.setImageResource(R.drawable.ic_done_white_24dp);

            continueImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupToolbar() {
        Toolbar myToolbar = findViewById(R.id.toolbar);
        // Layouts without a toolbar skip action bar setup, so getSupportActionBar is only used
        // after a toolbar has been set.
        if (myToolbar == null)
            return;
        setSupportActionBar(myToolbar);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_done_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up opens HomeActivity without finishing this screen, unlike back, which only finishes.
        Intent homeIntent = new Intent(context18, HomeActivity.class);
        startActivity(homeIntent);
        return true;
    }
    //endregion

    //region OnCreate Destroy Override
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base style and the theme overlay are applied before super.onCreate and
        // setContentView so that the inflated views pick them up.
        setTheme(R.style.MyMaterialTheme);
        this.getTheme().applyStyle(new ThemeHelper(this).getCurrentTheme().getStyleRes(), true);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_quiz);
        // Injection must come before attachView, because it fills the presenter field.
        getActivityComponent().inject(this);
        // Binding fills layoutBottomSheet, which BottomSheetBehavior.from needs a few lines below.
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);

        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);

        setupToolbar();
        LinearLayout linearGecis = (LinearLayout) findViewById(R.id.testeGecLinear);

        // The launching Intent must carry extras; Bundle.getInt returns 0 for a missing key.
        final Bundle intentExtras = getIntent().getExtras();
        int yanlisSayisi = intentExtras.getInt("yanlis_sayisi");
        int dogruSayisi = intentExtras.getInt("dogru_sayisi");
        final int score = intentExtras.getInt("puan");

        new DialogHelper(context18).showHintDialog("Kelimelere dokunarak kelime detayları" +
                "na ulaşabilirsin.", "is_click_word_to_see_details_in_result_hint_shown", 1500);

        studySession = getIntent().getParcelableExtra("study_session");

        presenter.getDataManager().getPrefsHelper().saveStudySession(studySession);

        // For HARD_WORDS sessions no packet is loaded, so the start button goes to WriteActivity
        // once the premium/progress check passes.
        if (studySession.getMode() != StudySession.SessionType.HARD_WORDS) {
            presenter.loadPacket(studySession.getStartTime());
        }


        // This must be read before the adapter is built, since the adapter sizes itself from this
        // list.
        results = getIntent().getParcelableArrayListExtra("kelimeListResult");

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        // The adapter keeps results and studySession by reference, so the setCorrectCount call in
        // onStartTestClicked changes the same session that the rows read.
        adapter = new QuizResultAdapter(context18, results, dogruSayisi, yanlisSayisi, score, studySession);
        adapter.setOnWordClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        finishText = findViewById(R.id.calismaya_basla);
        quizImage = findViewById(R.id.quiz_image);
        continueImage = findViewById(R.id.devam_et);
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling back into a destroyed
        // view.
        presenter.detachView();
        super.onDestroy();
    }
    //endregion

    //region Button OnClick
    @OnClick(R.id.layout_start_test)
    public void onStartTestClicked(View view) {
        // Users who are not premium get the connection warning unless isProgressShowing is true;
        // premium users skip this check.
        if (!presenter.isUserPremium() && !isProgressShowing()) {
            openScreen(R.string.no_connnection_error, WarningType.INTERNET_CONNECTION_WARNING);
            return;
        }

        // This matches the case where showPacket relabelled the button, so the tap simply closes
        // the screen.
        if (currentPaket != null && !currentPaket.isPaketEligibleFor(Paket.StudyType.WRITE)) {
            finish();
            return;
        }

        Intent intent = new Intent(context18, WriteActivity.class);

        studySession.setCorrectCount(6);

        intent.putExtra("study_session", studySession);
        startActivity(intent);
        // Finishing here means back from WriteActivity does not return to these results.
        finish();
    }
    //endregion

    @Override
    public void onBackPressed() {
        // Back closes the screen without opening HomeActivity, unlike the toolbar up button.
        finish();
    }

    @Override
    public void onWordClick(Word word) {
        final Bundle bundle = new Bundle();
        // Only the two ids go into the arguments, not the Word object.
        bundle.putLong("wordId", word.getKelimeId());
        bundle.putLong("paketId", word.getPaketId());

        final ShowWordFragment fragment = new ShowWordFragment();
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), fragment.getTag());
    }
}
