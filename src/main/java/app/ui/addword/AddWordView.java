package app.ui.addword;

import com.valvidor.vocabbuilder.data.persistence.room.unit.Unit;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.ui.user_words.add_word.AddWordObject;

import app.mvp.BaseView;

import java.util.List;

/**
 * The add-word screen, as AddWordPresenter reports to it.
 */
public interface AddWordView extends BaseView {

    /**
     * The unit new words are saved into.
     */
    void onUnitLoaded(Unit unit);

    /**
     * The words of the package that match the typed word, empty when it is new there.
     */
    void onWordSearchResult(AddWordObject word, List<Word> matches);

    void onPaketSaved();
}
