package tts;

import app.mvp.DataAccessor;

import io.reactivex.Completable;

public interface TtsMvpInteractor extends DataAccessor {

    /**
     * Speaks text through Google Cloud TTS in the voice of the given accent ("US" or other) and
     * gender ("male" or "female").
     */
    Completable speakWithCloudTts(String text, String accent, String gender);
}
