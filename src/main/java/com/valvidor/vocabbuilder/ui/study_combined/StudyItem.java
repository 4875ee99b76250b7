/*
 * Holds one page of a study session: the kind of page to show, the word it is about, and a
 * correctness flag that starts false.
 */
package com.valvidor.vocabbuilder.ui.study_combined;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

public class StudyItem {
    private ItemType type;
    private Word word;
    private boolean correct;

    /**
     * Leaves type null; StudyPagerAdapter switches on getType, and a switch on a null enum throws
     * NullPointerException, so set a type before the item reaches the adapter.
     */
    public StudyItem() {
    }

    public StudyItem(ItemType type) {
        this.type = type;
    }

    public ItemType getType() {
        return type;
    }

    public void setType(ItemType type) {
        this.type = type;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }

    public Word getWord() {
        return word;
    }

    public void setWord(Word word) {
        this.word = word;
    }

    /**
     * Each type carries a fixed number, 1 to 6 in declaration order.
     */
    public enum ItemType {
        STUDY(1), QUIZ(2), REVERSE_QUIZ(3), TEST(4), WRITE(5), NONE(6);
        private int value;

        ItemType(int value) {
            this.value = value;
        }
    }
}
