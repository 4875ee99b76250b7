// Stand-in for darren.googlecloudtts.parameter.AudioEncoding (Google-Cloud-TTS-Android, a library
// no registry here serves): only the encoding the code asks for.
package darren.googlecloudtts.parameter;

public enum AudioEncoding {
    OGG_OPUS
}
