/*
 * Wraps one GoogleCloudTTS client for the UI: setVoice configures it, fetchVoices loads voices in
 * a Single and copies them into a held list, and speak runs synthesis as a Completable. No
 * scheduler is chosen here, so the work runs on the subscribing thread unless the caller adds
 * subscribeOn.
 */
package app.speech;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import darren.googlecloudtts.GoogleCloudTTS;
import darren.googlecloudtts.model.VoicesList;
import darren.googlecloudtts.parameter.AudioConfig;
import darren.googlecloudtts.parameter.AudioEncoding;
import darren.googlecloudtts.parameter.VoiceSelectionParams;

import io.reactivex.Completable;
import io.reactivex.Single;

public class SpeechViewModel extends AndroidViewModel {

    /**
     * Local copy of the voices, cleared and refilled by each successful fetch.
     */
    private final VoicesList voices = new VoicesList();
    private GoogleCloudTTS tts;

    public SpeechViewModel(Application application, GoogleCloudTTS tts) {
        super(application);
        this.tts=tts;
    }

    public void release() {
        tts.close();
    }

    public void setVoice(String languageCode, String voiceName, float speakingRate, float pitch) {
        // AudioConfig receives pitch before speakingRate, the reverse of this method's parameter
        // order, and the encoding is always OGG_OPUS.
        tts.setVoiceSelectionParams(new VoiceSelectionParams(languageCode, voiceName))
                .setAudioConfig(new AudioConfig(AudioEncoding.OGG_OPUS, pitch, speakingRate));
    }

    public Single<VoicesList> fetchVoices() {
        // fromCallable defers tts.load() until subscription; if it throws, the subscriber gets
        // onError and applyVoices is skipped.
        return Single.fromCallable(this::loadVoices).doOnSuccess(this::applyVoices);
    }

    private void applyVoices(VoicesList voices) throws Exception {
        this.voices.clear();
        this.voices.update(voices);
    }

    private VoicesList loadVoices() throws Exception {
        return tts.load();
    }

    private static Object runTask(Runnable action) throws Exception {
        action.run();
        // Completable.fromCallable discards this value; only normal return or a thrown exception
        // matters.
        return void.class;
    }

    private Completable runAsync(Runnable action) {
        return Completable.fromCallable(() -> runTask(action));
    }

    /**
     * Each subscription calls tts.start once; completion fires after start returns.
     */
    public Completable speak(String text) {
        return runAsync(new Runnable() {
            @Override
            public void run() {
                tts.start(text);
            }
        });
    }
}
