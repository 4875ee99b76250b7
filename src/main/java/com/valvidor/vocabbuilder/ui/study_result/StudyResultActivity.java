/*
 * Result screen shown after a study step. onCreate reads the StudySession extra, sets its correct
 * count to 1, asks the presenter for the package unless the mode is HARD_WORDS, and saves the
 * session to preferences. The start button passes the session to presenter.startStudy. The
 * StudyView callbacks then either open QuizActivity, close the screen, show a no-words dialog, or
 * relabel the button when the package is not eligible for a quiz. Back asks for confirmation
 * before closing.
 */
package com.valvidor.vocabbuilder.ui.study_result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.alarm.DialogHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.quiz.QuizActivity;

import javax.inject.Inject;

import theme.ThemeHelper;

import studysession.StudyDataSource;
import studysession.StudyPresenter;
import studysession.StudyView;

public class StudyResultActivity extends BaseActivity implements StudyView {

    final Context context = this;

    @BindView(R.id.layout_start_quiz)
    TextView degerlendirmeyeBasla;

    @BindView(R.id.imageLayout)
    RelativeLayout imageSon;

    @Inject
    StudyPresenter<StudyView, StudyDataSource> presenter;

    private StudySession studySession;
    private Paket paket;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Set before super.onCreate so the base theme is in place when the window is built; the
        // user's chosen style is then laid over it with force set to true.
        setTheme(R.style.MyMaterialTheme);

        super.onCreate(savedInstanceState);

        getTheme().applyStyle(new ThemeHelper(this).getSelectedTheme().getStyleRes(), true);

        setContentView(R.layout.activity_study_result);
        // Views are bound before injection and before startImageAnimation, which needs imageSon.
        ButterKnife.bind(this);
        getActivityComponent().inject(this);
        presenter.attachView(this);

        setupToolbar();
        startImageAnimation();

        // The extra must be present, since its fields are read at once.
        studySession = (StudySession) getIntent().getParcelableExtra("study_session");
        studySession.setCorrectCount(1);
        // No package is requested for HARD_WORDS sessions.
        if(studySession.getMode() != StudySession.SessionType.HARD_WORDS) {
            presenter.loadPaket(studySession.getStartTime());
        }
        // Saved after the count is set, so the stored copy carries 1.
        presenter.getDataManager().getPrefsHelper().saveStudySession(studySession);

    }

    // Resim animasyonu
    private void startImageAnimation(){
        // Grows the image from nothing to full size around its centre, for 250 ms after a 250 ms
        // delay; fillAfter keeps it at full size.
        Animation scale = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        scale.setDuration(250);
        scale.setFillAfter(true);
        scale.setStartOffset(250);
        imageSon.startAnimation(scale);
    }


    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showStudy() {
        Intent intent = new Intent(context, QuizActivity.class);
        intent.putExtra("study_session", studySession);
        startActivity(intent);
        // Finishing removes this screen, so back from the quiz does not return here.
        finish();
    }

    @Override
    public void showNotEligible() {

        finish();
    }

    @Override
    public void showCompleted() {
        new DialogHelper(context).showHintWithImage(context, R.drawable.ic_info_white_24dp,
                R.string.kelime_yok_diyalog_mesaj, QuizActivity.class, studySession);
    }

    @Override
    public void showPaket(Paket paket) {
        this.paket = paket;
        // A null package leaves the button's label from the layout.
        if(paket != null) {
            if (!paket.isPaketEligibleFor(Paket.StudyType.QUIZ)) {
                degerlendirmeyeBasla.setText("BİTİR");
            }
        }
    }

    @OnClick(R.id.layout_start_quiz)
    public void onStartQuizClicked(View view) {
        presenter.startStudy(studySession);
    }


    @Override
    public void setupToolbar() {

        Toolbar toolbar = findViewById(R.id.toolbar);

        // Only a toolbar found in the layout is installed; the block below then configures
        // whatever action bar is present.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Sonuçlar");
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.close_button);
        }

    }

    //Ekranda yer alan geri butonuna basılarak ekrandan çıkılmak istendiğinde çalışır.
    @Override
    public void onBackPressed() {
        // The screen closes only on "Evet"; the negative button just dismisses the dialog.
        new MaterialAlertDialogBuilder(this)
                .setTitle("Çıkış")
                .setMessage("Çıkmak istediğinden emin misin?")
                .setPositiveButton("Evet",
                        (dialog, which) -> StudyResultActivity.this.finish())
                .setNegativeButton("Hayır", null)
                .show();
    }


}
