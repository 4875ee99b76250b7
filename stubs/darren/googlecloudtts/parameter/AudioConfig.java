// Stand-in for darren.googlecloudtts.parameter.AudioConfig (Google-Cloud-TTS-Android, a library
// no registry here serves): the audio asked for.
package darren.googlecloudtts.parameter;

public class AudioConfig {

    private final AudioEncoding audioEncoding;
    private final float pitch;
    private final float speakingRate;

    public AudioConfig(AudioEncoding audioEncoding, float pitch, float speakingRate) {
        this.audioEncoding = audioEncoding;
        this.pitch = pitch;
        this.speakingRate = speakingRate;
    }
}
