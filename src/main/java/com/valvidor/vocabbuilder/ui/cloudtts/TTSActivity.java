/*
 * Lets the user type text and hear it spoken through a SpeechViewModel backed by a GoogleCloudTTS
 * client. onCreate binds the views, builds the client and view model, starts a background
 * voice-list fetch and wires the speak button. Each press sends the edit text to speakText, which
 * runs the request on the RxJava io scheduler and delivers results on the main thread. A fixed
 * default voice is applied as each speak chain is subscribed. onDestroy releases the view model.
 */
package com.valvidor.vocabbuilder.ui.cloudtts;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;

import darren.googlecloudtts.GoogleCloudTTS;
import darren.googlecloudtts.GoogleCloudTTSFactory;
import darren.googlecloudtts.model.VoicesList;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import app.speech.SpeechViewModel;

public class TTSActivity extends BaseActivity {

    @BindView(R.id.ettIdText)
    EditText mEditText;
    @BindView(R.id.btnIdSpeak)
    Button mButtonSpeak;
    @BindView(R.id.btnIdPauseAndResume)
    Button mButtonSpeakPause;
    @BindView(R.id.btnIdStop)
    Button mButtonSpeakStop;

    private SpeechViewModel ttsManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cloudtts);
        // Binding has to follow setContentView so the annotated fields resolve; mButtonSpeak is
        // used a few lines below.
        ButterKnife.bind(this);

        GoogleCloudTTS googleCloudTTS = GoogleCloudTTSFactory.create("YOUR_GOOGLE_CLOUD_API_KEY");
        ttsManager = new SpeechViewModel(getApplication(), googleCloudTTS);

        loadVoiceList();
        mButtonSpeak.setOnClickListener(view -> onSpeakClicked(view));
    }

    @Override
    public void onDestroy() {
        ttsManager.release();
        super.onDestroy();
    }

    private void onSpeakClicked(View v) {
        speakText(mEditText.getText().toString());
    }

    private void loadVoiceList() {
        // The fetch runs on the io scheduler and its callbacks run on the main thread; a failure
        // is only logged.
        ttsManager.fetchVoices()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<VoicesList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(VoicesList voicesList) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("MainActivity", "Loading Voice List Error", e);
                    }
                });
    }

    private void speakText(String text) {
        // doOnSubscribe sits below subscribeOn, so applyDefaultVoice runs on the thread that
        // subscribes (the main thread of the click) on every press, before the upstream work is
        // moved to io.
        ttsManager.speak(text).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {
            applyDefaultVoice(disposable);
        }).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("MainActivity", "Speak failed", e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void applyDefaultVoice(Disposable disposable) throws Exception {
        setDefaultVoice();
    }

    private void setDefaultVoice() {
        String languageCode = "en-US";
        String voiceName = "en-US-Standard-C";
        // These fixed values, pitch 0.0 and rate 1.0, go straight to setVoice together with the
        // en-US voice name.
        float pitch = 0.0f, rate = 1.0f;

        ttsManager.setVoice(languageCode, voiceName, pitch, rate);
    }
}
