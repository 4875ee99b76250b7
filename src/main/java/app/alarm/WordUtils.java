package app.alarm;

import android.text.TextUtils;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import java.util.ArrayList;
import java.util.List;

/**
 * Word list filters; each returns a new list and leaves its input unchanged.
 */
public final class WordUtils {

    private WordUtils() {
    }

    /**
     * The words not at the given level, in their order: the words left when that level is hidden.
     */
    public static List<Word> filterByLevel(List<Word> words, Word.Level level) {
        List<Word> result = new ArrayList<>();
        for (Word word : words) {
            if (word.getLevel() != level) result.add(word);
        }
        return result;
    }

    /**
     * The learned words, those at level BRAIN.
     */
    public static List<Word> filterLearned(List<Word> words) {
        List<Word> result = new ArrayList<>();
        for (Word word : words) {
            if (word.getLevel() == Word.Level.BRAIN) result.add(word);
        }
        return result;
    }

    /**
     * The words that have a synonym to pair them with.
     */
    public static List<Word> prepareWords(List<Word> words) {
        List<Word> result = new ArrayList<>();
        for (Word word : words) {
            if (!TextUtils.isEmpty(word.getSynonym())) result.add(word);
        }
        return result;
    }
}
