package com.valvidor.vocabbuilder.ui.user_words.add_word;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

/**
 * A word queued on the add-word screen before its unit is saved. It is stored as the Word it is;
 * duplicate marks a word the package already has.
 */
public class AddWordObject extends Word {

    private boolean duplicate;

    public boolean isDuplicate() {
        return duplicate;
    }

    public void setDuplicate(boolean duplicate) {
        this.duplicate = duplicate;
    }
}
