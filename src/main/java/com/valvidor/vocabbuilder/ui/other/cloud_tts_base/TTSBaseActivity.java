package com.valvidor.vocabbuilder.ui.other.cloud_tts_base;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

import tts.TtsMvpInteractor;
import tts.TtsMvpPresenter;
import tts.TtsMvpView;

/**
 * Base of the screens that pronounce words. speakWordAloud lets the TTS presenter choose the voice
 * (the server's recording, Google Cloud TTS or the device); speak always uses the device's
 * TextToSpeech, in the accent chosen in the settings.
 */
public abstract class TTSBaseActivity extends BaseActivity implements TtsMvpView, TextToSpeech.OnInitListener {

    @Inject
    TtsMvpPresenter<TtsMvpView, TtsMvpInteractor> ttsPresenter;

    private TextToSpeech textToSpeech;
    private MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Typed as TTSBaseActivity, this sets only the TTS presenter; the subclass's own inject
        // call sets the same presenter again together with its own.
        getActivityComponent().inject(this);
        ttsPresenter.attachView(this);
        textToSpeech = new TextToSpeech(this, this);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            String accent = ttsPresenter.getVoicePreferences().getAccent();
            textToSpeech.setLanguage("US".equalsIgnoreCase(accent) ? Locale.US : Locale.UK);
        }
    }

    public void speakWordAloud(Word word) {
        ttsPresenter.speakWordAloud(word);
    }

    @Override
    public void speak(Word word) {
        textToSpeech.speak(word.getEng(), TextToSpeech.QUEUE_FLUSH, null, String.valueOf(word.getKelimeId()));
    }

    @Override
    public void playAudio(String url) {
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Timber.i("!ERROR: %s", e.getMessage());
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        releasePlayer();
        textToSpeech.shutdown();
        ttsPresenter.detachView();
        super.onDestroy();
    }
}
