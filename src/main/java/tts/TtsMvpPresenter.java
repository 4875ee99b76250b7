/*
 * Declares the presenter side of word pronunciation, with one action: speak a given word aloud.
 */
package tts;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.base.PresenterContract;

public interface TtsMvpPresenter<V extends TtsMvpView, I extends TtsMvpInteractor> extends PresenterContract<V, I> {

    void speakWordAloud(Word word);
}
