/*
 * View callbacks StudyPresenter uses beyond BaseView: a word saved or refreshed, a URL reply for a
 * reported word, the word list and the paket.
 */
package app.study;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import app.mvp.BaseView;

import java.util.List;

public interface StudyView extends BaseView {
    void showWordUpdated(Word w);

    void refreshWord();

    void showWrongAnswer(String url, Word word);

    void showWords(List<Word> words);

    void showPaket(Paket p);
}
