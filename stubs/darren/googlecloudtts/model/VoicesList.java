// Stand-in for darren.googlecloudtts.model.VoicesList (Google-Cloud-TTS-Android, a library no
// registry here serves): voice names by language code.
package darren.googlecloudtts.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VoicesList {

    private final Map<String, List<String>> voices = new LinkedHashMap<>();

    public VoicesList() {
    }

    public void clear() {
        voices.clear();
    }

    public void update(VoicesList other) {
        for (Map.Entry<String, List<String>> entry : other.voices.entrySet()) {
            if (!voices.containsKey(entry.getKey())) {
                voices.put(entry.getKey(), new ArrayList<>());
            }
            voices.get(entry.getKey()).addAll(entry.getValue());
        }
    }
}
