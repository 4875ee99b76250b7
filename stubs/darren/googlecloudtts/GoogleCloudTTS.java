// Stand-in for darren.googlecloudtts.GoogleCloudTTS (Google-Cloud-TTS-Android, a library no
// registry here serves): the Google Cloud Text-to-Speech service cannot be reached from this
// build, so loading the voice list fails with an IOException and speaking fails with an
// IllegalStateException; nothing is played.
package darren.googlecloudtts;

import darren.googlecloudtts.model.VoicesList;
import darren.googlecloudtts.parameter.AudioConfig;
import darren.googlecloudtts.parameter.VoiceSelectionParams;

import java.io.IOException;

public class GoogleCloudTTS {

    GoogleCloudTTS(String apiKey) {
    }

    public GoogleCloudTTS setVoiceSelectionParams(VoiceSelectionParams voiceSelectionParams) {
        return this;
    }

    public GoogleCloudTTS setAudioConfig(AudioConfig audioConfig) {
        return this;
    }

    public VoicesList load() throws Exception {
        throw new IOException("Cloud Text-to-Speech cannot be reached from this build");
    }

    public void start(String text) {
        throw new IllegalStateException("Cloud Text-to-Speech cannot be reached from this build");
    }

    public void close() {
    }
}
