/*
 * Gives the TTS presenter preferences and the API service through DataManager, and speaks text
 * with a Google Cloud TTS client. speakWithCloudTts picks a voice from the accent and gender, then
 * returns a Completable whose action configures the client and starts playback only when
 * subscribed. The client is created on first use and then reused.
 */
package tts;

import app.mvp.DataManager;

import com.valvidor.vocabbuilder.data.network.ApiService;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;

import darren.googlecloudtts.GoogleCloudTTS;
import darren.googlecloudtts.GoogleCloudTTSFactory;
import darren.googlecloudtts.parameter.AudioConfig;
import darren.googlecloudtts.parameter.AudioEncoding;
import darren.googlecloudtts.parameter.VoiceSelectionParams;

import io.reactivex.Completable;

import javax.inject.Inject;

/**
 * Preferences and the API service for the TTS presenter, and the Google Cloud TTS client.
 */
public class TtsInteractor extends DataManager implements TtsMvpInteractor {

    private GoogleCloudTTS cloudTts;

    @Inject
    public TtsInteractor(AppPreferences preferencesHelper, ApiService apiHelper) {
        super(preferencesHelper, apiHelper);
    }

    @Override
    public Completable speakWithCloudTts(String text, String accent, String gender) {
        // Any accent other than "US" (ignoring case), including null, selects en-GB. A male gender
        // gives -Standard-B for both languages; any other gender gives -Standard-C for US and
        // -Standard-A for GB, so accent "us" with a null gender yields en-US-Standard-C.
        String languageCode = "US".equalsIgnoreCase(accent) ? "en-US" : "en-GB";
        boolean male = "male".equalsIgnoreCase(gender);
        String voiceName = languageCode + ("en-US".equals(languageCode)
                ? (male ? "-Standard-B" : "-Standard-C")
                : (male ? "-Standard-B" : "-Standard-A"));
        return Completable.fromAction(() -> cloudTts()
                .setVoiceSelectionParams(new VoiceSelectionParams(languageCode, voiceName))
                .setAudioConfig(new AudioConfig(AudioEncoding.OGG_OPUS, 0.0f, 1.0f))
                .start(text));
    }

    private GoogleCloudTTS cloudTts() {
        // Created lazily on the first speak call and reused by every later call on this
        // interactor.
        if (cloudTts == null) {
            cloudTts = GoogleCloudTTSFactory.create("YOUR_GOOGLE_CLOUD_API_KEY");
        }
        return cloudTts;
    }
}
