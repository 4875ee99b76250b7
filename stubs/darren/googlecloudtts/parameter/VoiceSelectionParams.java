// Stand-in for darren.googlecloudtts.parameter.VoiceSelectionParams (Google-Cloud-TTS-Android, a
// library no registry here serves): the voice asked for.
package darren.googlecloudtts.parameter;

public class VoiceSelectionParams {

    public VoiceSelectionParams(String languageCode, String name) {
    }
}
