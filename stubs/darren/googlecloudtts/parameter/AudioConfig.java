// Stand-in for darren.googlecloudtts.parameter.AudioConfig (Google-Cloud-TTS-Android, a library
// no registry here serves): the audio asked for.
package darren.googlecloudtts.parameter;

public class AudioConfig {

    public AudioConfig(AudioEncoding audioEncoding, float pitch, float speakingRate) {
    }
}
