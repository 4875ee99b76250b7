package tts;

import app.mvp.BaseView;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

/**
 * A screen that can pronounce words: a recording from a URL, or the device's own text to speech.
 */
public interface TtsMvpView extends BaseView {

    void playAudio(String url);

    void speak(Word word);
}
