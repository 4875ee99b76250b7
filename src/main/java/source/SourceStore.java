package source;

import com.valvidor.vocabbuilder.ui.base.PresenterContract;

import java.util.Map;

/**
 * Presenter of the study card in the combined study.
 */
public interface SourceStore<V extends SourceKey, I extends SourceValue> extends PresenterContract<V, I> {

    /**
     * Sends the mistake report the report dialog filled in.
     */
    void sendMistakeReport(Map<String, String> report);
}
