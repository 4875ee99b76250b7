/*
 * Callbacks the vocabulary presenter invokes on the main thread with search results, paket and
 * unit lists, or a bare save confirmation.
 */
package app.vocabulary;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import app.mvp.BaseView;

import java.util.List;

public interface VocabViewContract  extends BaseView {
    void showWords(List<Word> searchResults);

    void showPakets(List<Paket> pakets);

    void showUnits(List<Unit> units);

    void showWordSaved();
}
