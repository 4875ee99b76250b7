/*
 * Holds one card for the writing exercise: the Word, the LetterLayout views offered for it, a
 * completion flag and a count of letters still to type. setWord sets that count to the length of
 * the English text, decrementRemaining lowers it by one per call, and hasRemaining reports whether
 * it is still above zero.
 */
package com.valvidor.vocabbuilder.ui.write;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import java.util.List;

public class WriteItem  {

    private List<LetterLayout> letters;
    private Word word;

    boolean completed;

    private int remainingLetters = 0;

    public void decrementRemaining() {
        remainingLetters-- ;
    }

    /**
     * Calls enable on every stored letter view; remainingLetters is left unchanged here, so
     * callers that restart a word must reset the count separately.
     */
    public void resetLetters() {
        for(LetterLayout letterLayout : getLetters()) {
            letterLayout.enable();
        }
    }

    public int getRemaining() {
        return remainingLetters;
    }

    /**
     * Builds the question from the Turkish text in quotes: pakets 5 and 6 ask for an "ifade"
     * (expression), all others for a "kelime" (word). WritePagerAdapter later highlights the
     * quoted Turkish text.
     */
    public String getPrompt() {
        if(word.getPaketId() == 5 || word.getPaketId() == 6) {
            return "\"" + word.getTr() + "\" anlamına gelen ifade";
        } else {
            return "\"" + word.getTr() + "\" anlamına gelen kelime";
        }
    }

    public List<LetterLayout> getLetters() {
        return letters;
    }

    public Word getWord() {
        return word;
    }

    public boolean hasRemaining() {
        return getRemaining() > 0;
    }

    public void setCompleted(boolean b) {
        this.completed = b;
    }

    public void setRemaining(int remaining) {
        this.remainingLetters = remaining;
    }

    public void setLetters(List<LetterLayout> gtLetters) {
        this.letters = gtLetters;

    }

    /**
     * Setting the word also resets the remaining count, so a word "apple" starts at 5; word must
     * not be null.
     */
    public void setWord(Word word) {
        this.remainingLetters = word.getEng().length();
        this.word = word;
    }
}
