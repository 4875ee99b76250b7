/*
 * Shows a dialog-style screen for one hard word taken from the launching intent. It fills its
 * texts and image from that word and lets the user close it, mark the word learned, or hear it
 * spoken. onCreate must inflate the layout, bind the views, inject and attach the presenter in
 * that order before any field is read. The presenter then supplies the voice preferences, remote
 * settings and analytics data. Both buttons end the activity; only the learned button first asks
 * the presenter to remove the hard word.
 */
package com.valvidor.vocabbuilder.ui.other.hard_word_notification_dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import ads.AdSettings;

import app.alarm.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.other.cloud_tts_base.TTSBaseActivity;

import feature.raltarix.HardWordPresenter;
import feature.raltarix.HardWordView;
import feature.raltarix.WordInteractor;

import java.io.File;

import javax.inject.Inject;

import settings.AppSettings;

public class HardWordNotificationActivity extends TTSBaseActivity implements HardWordView {

    /**
     * Read from the intent extra "hard_word" in onCreate; word is its nested Word and feeds every
     * view and the speaker.
     */
    HardWord hardWord;
    Word word;
    Context context = this;
    @BindView(R.id.layout_tekrar)
    RelativeLayout layoutTekrar;
    @BindView(R.id.layout_ogrendim)
    RelativeLayout layoutOgrendim;
    @BindView(R.id.rlEx)
    RelativeLayout rlEx;
    @BindView(R.id.rlSyn)
    RelativeLayout rlSyn;
    @BindView(R.id.rlTr)
    RelativeLayout rlTr;
    @BindView(R.id.kelime_example_eng)
    TextView kelimeExampleEng;
    @BindView(R.id.synonym1)
    TextView kelimeSynTxt;
    @BindView(R.id.example_turkce)
    TextView kelimeExampleTrTxt;
    @BindView(R.id.kelimeVeIng)
    TextView kelimeEng;
    @BindView(R.id.kelimeTr)
    TextView kelimeTr;

    @BindView(R.id.kelime_resmi)
    ImageView kelimeResimImg;
    @BindView(R.id.img_speaker)
    ImageView imgSpeaker;

    private AppSettings studyHelper;
    private AdSettings settingsHelper;
    @Inject
    HardWordPresenter<HardWordView, WordInteractor> presenter2;

    @Override
    public void onCreate(final Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_kelime_goster_new);
        // An outside tap does not dismiss the dialog, so the user closes it through one of the two
        // buttons.
        setFinishOnTouchOutside(false);
        ButterKnife.bind(this);
        // Injection has to come before attachView and the two presenter getters, because
        // presenter2 is null until then.
        getActivityComponent().inject(this);
        presenter2.attachView(this);
        studyHelper = presenter2.getVoicePreferences();
        settingsHelper = presenter2.getRemoteConfig();


        // The launching intent must carry a HardWord under this key; without it, getWord is called
        // on null and fails.
        hardWord = getIntent().getParcelableExtra("hard_word");
        word = hardWord.getWord();

        handleEvent("hard_word_notf_clicked", presenter2.getAnalyticsBundle());

        kelimeEng.setText(word.getEng());
        kelimeTr.setText(word.getTr());
        kelimeExampleEng.setText(word.getSentenceForStudy());
        kelimeExampleTrTxt.setText(word.getExampleTr());
        kelimeSynTxt.setText(word.getSynonym());

        // Builds a file path under external storage from the word's package id and image name, and
        // loads it into the image view. The branch below then issues a second load into the same
        // view.
        String path = Environment.getExternalStorageDirectory() + "/VocabBuilder/Images/" + word.getPaketId() + "/" + word.getImage() + ".vocab";

        Picasso.with(this)
                .load(new File(path))
                .fit()
                .error(R.drawable.ic_placeholder)
                .into(kelimeResimImg);

        String imageUrl = "https://images.example/data/" + word.getPaketId() + "/" + word.getImage() + ".vocab";

        // Uses the app's stored image file when the word's package has images on the device, and
        // otherwise fetches the remote URL built above. Both loads show the placeholder while
        // loading and on error.
        if (AppUtils.hasWordImages(context, word.getPaketId())) {
            Picasso.with(context).load(new File(AppUtils.getWordImagePath(context, word)))
                    .error(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_placeholder, context.getTheme()))
                    .placeholder(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_placeholder, context.getTheme()))
                    .into(kelimeResimImg);
        } else {
            Picasso.with(context).load(imageUrl)
                    .error(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_placeholder, context.getTheme()))
                    .placeholder(VectorDrawableCompat.create(context.getResources(), R.drawable.ic_placeholder, context.getTheme()))
                    .into(kelimeResimImg);
        }

        setVisibleIfNotBlank(word.getExample(), rlEx);
        setVisibleIfNotBlank(word.getExampleTr(), rlTr);
        setVisibleIfNotBlank(word.getSynonym(), rlSyn);


        layoutTekrar.setOnClickListener(this::onRepeatClick);
        layoutOgrendim.setOnClickListener(this::onLearnedClick);
        imgSpeaker.setOnClickListener(this::onSpeakerClick);

    }

    /**
     * Hides the row when the text is null, empty, or exactly one or two spaces. Any other text,
     * for example three spaces, leaves it visible.
     */
    private void setVisibleIfNotBlank(String sentence, View relativeLayout) {
        if (sentence == null || sentence.equals("") || sentence.equals(" ") || sentence.equals("  ")) {
            relativeLayout.setVisibility(View.GONE);
        } else {
            relativeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Closes without calling the presenter, leaving the hard word as it was.
     */
    private void onRepeatClick(View view) {
        Toast.makeText(context, "Kelime tekrar hatırlatılacak.", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Asks the presenter to remove this hard word before the screen closes.
     */
    private void onLearnedClick(View view) {
        presenter2.removeHardWord(hardWord);
        Toast.makeText(context, "Kelime zor kelimelerden çıkartıldı.", Toast.LENGTH_SHORT).show();
        finish();
    }

    private void onSpeakerClick(View view) {
        speakWord();
    }

    /**
     * Calls speakWordAloud only while a progress indicator is showing and offline speech is off in
     * the voice preferences; every other case goes to speak.
     */
    public void speakWord() {
        if (isProgressShowing() && !studyHelper.isOfflineSpeechEnabled()) {
            speakWordAloud(word);
        } else {
            speak(word);
        }
    }



}
