/*
 * Results screen after a writing session. onCreate reads the StudySession from the "study_session"
 * extra and, unless the session is HARD_WORDS, asks the presenter to load its paket by start time.
 * showPaket, the PaketView method, then sets what the bottom button does: open TestActivity with
 * the session, or, for a paket not eligible for a test, change the texts and just close. The back
 * key asks for confirmation before closing, and a scale animation reveals the result image.
 */
package com.valvidor.vocabbuilder.ui.write.write_result;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;
import com.valvidor.vocabbuilder.ui.test.TestActivity;

import app.paket.PaketInteractor;
import app.paket.PaketPresenter;
import app.paket.PaketView;

import javax.inject.Inject;

public class WriteResultActivity extends BaseActivity implements PaketView {

    /**
     * Reference to this activity, used as the context for the Intent in openTest.
     */
    Context context34 = this;

    @BindView(R.id.imageLayout)
    RelativeLayout imageSon;
    @BindView(R.id.message)
    TextView txtMessage;
    @BindView(R.id.layout_start_test)
    TextView txtStartTest;

    @Inject
    PaketPresenter<PaketView, PaketInteractor> presenter;

    private StudySession session;
    private Paket paket;

    public void initViews() {
    }

    private void onTestButtonClicked(View view) {
        openTest();
    }

    private void onFinishClicked(View view) {
        finish();
    }

    private void onExitConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    private void onStartTestFallback(View view) {
        openTest();
    }

    @Override
    public void showPaket(Paket paket) {
        // The paket is kept only in this field; the button decision below uses the argument
        // directly.
        this.paket = paket;

        if(paket != null) {
            // An eligible paket keeps the layout's own button text and opens the test; a paket
            // that is not eligible has its button changed to "BİTİR" (finish) and its message to
            // "Tebrikler!" (congratulations), and closes this screen.
            if(paket.isPaketEligibleFor(Paket.StudyType.TEST)) {
                txtStartTest.setOnClickListener(v->onTestButtonClicked(v));

            } else {
                txtStartTest.setText("BİTİR");
                txtMessage.setText("Tebrikler!");
                txtStartTest.setOnClickListener(v->onFinishClicked(v));
            }
        } else {
            // With no paket, the button opens the test, the same as for an eligible paket.
            txtStartTest.setOnClickListener(v->onStartTestFallback(v));
        }
    }

    @Override
    public void setupToolbar() {
        // A toolbar in the layout becomes the action bar; without one, the block below runs only
        // if the theme already supplies an action bar.
        Toolbar myToolbar = findViewById(R.id.toolbar);
        if(myToolbar != null) {
            setSupportActionBar(myToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Sonuçlar");
            // The close icon replaces the usual up arrow, and "Sonuçlar" (results) is used as the
            // title.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.close_button);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly: "Evet" (yes) finishes it, and "Hayır" (no) has
        // no listener, so it only dismisses the dialog.
        new MaterialAlertDialogBuilder(this)
                .setTitle("Çıkış")
                .setMessage("Çıkmak istediğinden emin misin?")
                .setPositiveButton("Evet", (dialog, which) -> onExitConfirmed(dialog,which))
                .setNegativeButton("Hayır", null).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_result);
        getActivityComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        initViews();
        setUnbinder(ButterKnife.bind(this));
        // getParcelableExtra returns null when the extra is absent, so callers must always send
        // "study_session" or the next line throws.
        session = getIntent().getParcelableExtra("study_session");
        // The session object changed here is the one openTest later passes on to TestActivity.
        session.setCorrectCount(2);
        // HARD_WORDS sessions request no paket here; their button opens the test as with no paket.
        if(session.getMode() != StudySession.SessionType.HARD_WORDS) {
            presenter.loadPaket(session.getStartTime());
        } else {
            showPaket(null);
        }
        setupToolbar();
        playScaleAnimation();
    }

    /**
     * The same session is forwarded to the test. finish removes this screen, so going back from
     * the test skips it.
     */
    public void openTest() {
        Intent i = new Intent(context34, TestActivity.class);
        i.putExtra("study_session", session);
        startActivity(i);
        finish();
    }

    /*
     * SCALE ANIMATION
     */
    private void playScaleAnimation() {
        // Grows the image from zero to full size about its own centre; the start offset delays it
        // by 250 ms, it runs for 250 ms, and fillAfter keeps the final full size.
        ScaleAnimation anim = new ScaleAnimation(0.0f,1.0f,0.0f,1.0f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,
                0.5f);
        anim.setDuration(250);
        anim.setFillAfter(true);
        anim.setStartOffset(250);
        imageSon.startAnimation(anim);
    }
}
