/*
 * Converts Word.Level to and from an Integer, using the enum's ordinal as the stored value.
 */
package com.valvidor.vocabbuilder.data.persistence.room.word;

public class LevelConverter {
    /**
     * A null level is stored as 0, the same value as BABY, so it reads back as BABY rather than
     * null.
     */
    public static Integer levelToInteger(Word.Level level) {
        if (level == null) {
            return 0;
        } else {
            return level.ordinal();
        }
    }

    /**
     * Accepts only 0 to 3, matching the ordinals. Any other value throws IllegalArgumentException,
     * and a null Integer throws NullPointerException when the switch unboxes it.
     */
    public static Word.Level integerToLevel(Integer integer) {
        switch (integer) {
            case 0:
                return Word.Level.BABY;

            case 1:
                return Word.Level.STUDY;

            case 2:
                return Word.Level.LEARN;

            case 3:
                return Word.Level.BRAIN;

            default:
                throw new IllegalArgumentException("Could not level");
        }
    }


}
