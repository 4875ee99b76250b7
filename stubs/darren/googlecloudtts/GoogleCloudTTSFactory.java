// Stand-in for darren.googlecloudtts.GoogleCloudTTSFactory (Google-Cloud-TTS-Android, a library
// no registry here serves): makes the client; see GoogleCloudTTS.
package darren.googlecloudtts;

public final class GoogleCloudTTSFactory {

    private GoogleCloudTTSFactory() {
    }

    public static GoogleCloudTTS create(String apiKey) {
        return new GoogleCloudTTS(apiKey);
    }
}
