/*
 * View contract for the word screen, which shows one word together with its package.
 */
package app.word;

import com.valvidor.vocabbuilder.data.persistence.room.paket.Paket;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import app.mvp.BaseView;

public interface WordView extends BaseView
{
    void showWord(Word word, Paket paket);
}
