package tts;

import com.valvidor.vocabbuilder.data.network.ResponseObjects;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Random;

import javax.inject.Inject;

import timber.log.Timber;

import scheduling.SchedulerProvider;

import settings.AppSettings;

/**
 * Chooses how a word is pronounced: the device's text to speech when the user chose it or there is
 * no connection; otherwise the server's recording (api/v1/get_audio_v2). For a word the server has
 * no recording of, Google Cloud TTS speaks it while the remote flag config_is_cloud_tts_active is
 * on, and the server is asked to save that voice; with the flag off the device speaks it.
 */
public class TtsPresenter<V extends TtsMvpView, I extends TtsMvpInteractor> extends BasePresenter<V, I> implements TtsMvpPresenter<V, I> {

    private final Random random = new Random();

    @Inject
    public TtsPresenter(I dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void speakWordAloud(final Word word) {
        if (getVoicePreferences().isLocalTts() || !getView().isProgressShowing()) {
            getView().speak(word);
            return;
        }
        fetchWordInfo(word, new ResultCallback() {
            @Override
            public void onSuccess(ResponseObjects.AudioUrlResponse response) {
                onAudioUrl(word, response);
            }

            @Override
            public void onError(String message) {
                Timber.i("!ERROR: %s", message);
                getView().speak(word);
            }
        });
    }

    private void onAudioUrl(Word word, ResponseObjects.AudioUrlResponse response) {
        if (!response.getError2() && response.getUrl() != null && !response.getUrl().isEmpty()) {
            getView().playAudio(response.getUrl());
        } else if (getRemoteConfig().isOfflineMode()) {
            speakWithCloudTts(word);
        } else {
            getView().speak(word);
        }
    }

    /**
     * A "random" gender setting picks one voice for this word; that speaker is the one sent to the
     * server with the word and its packet title.
     */
    private void speakWithCloudTts(final Word word) {
        AppSettings voice = getVoicePreferences();
        final String speaker = voice.getGender().equalsIgnoreCase("random")
                ? (random.nextBoolean() ? "male" : "female") : voice.getGender();
        getCompositeDisposable().add(getDataManager().speakWithCloudTts(word.getEng(), voice.getAccent(), speaker)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(() -> submitWordSuggestion(word.getEng(), word.getPaketTitle(), speaker),
                        error -> onCloudTtsError(word, error)));
    }

    private void onCloudTtsError(Word word, Throwable error) {
        Timber.i("!ERROR: %s", error.getMessage());
        getView().speak(word);
    }
}
