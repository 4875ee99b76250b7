/*
 * Callback that receives one Word at a time through accept.
 */
package wordlist.mvp;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

public interface WordListener {
    void accept (Word word);
}
