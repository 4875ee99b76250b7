/*
 * Checks the WordUtils filters on three words: one at BRAIN level with a synonym, one at STUDY
 * with an empty synonym and one at BABY with a null synonym.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;

import com.valvidor.vocabbuilder.data.persistence.room.word.Word;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class WordUtilsTest {

    private static Word word(String eng, Word.Level level, String synonym) {
        Word word = new Word();
        word.setEng(eng);
        word.setLevel(level);
        word.setSynonym(synonym);
        return word;
    }

    @Test
    public void filtersByLevelAndSynonym() {
        Word learned = word("big", Word.Level.BRAIN, "large");
        Word studying = word("fast", Word.Level.STUDY, "");
        Word baby = word("go", Word.Level.BABY, null);
        List<Word> words = Arrays.asList(learned, studying, baby);

        // filterByLevel leaves out the words of the given level and keeps the rest in their order,
        // so filtering BRAIN drops only the learned word.
        assertEquals(Arrays.asList(studying, baby), WordUtils.filterByLevel(words, Word.Level.BRAIN));
        assertEquals(Arrays.asList(learned), WordUtils.filterLearned(words));
        assertEquals(Arrays.asList(learned), WordUtils.prepareWords(words));
        // The filters return their results separately, and the input list still holds all three
        // words.
        assertEquals(3, words.size());
    }
}
