package dictionary;

import java.io.IOException;
import java.util.Locale;

import io.reactivex.Observable;
import tagger.PosTagger;
import util.word.WordConjugator;
import util.word.WordResult;

/**
 * Finds the part of speech of a word in its example sentence with the POS tagger HomeActivity
 * loads at start-up, so the dictionary can show the matching meaning first.
 */
public final class DictionaryService {

    private static final DictionaryService INSTANCE = new DictionaryService();

    private DictionaryService() {
    }

    public static DictionaryService getInstance() {
        return INSTANCE;
    }

    /**
     * Whether the tagger model is loaded; without it callers look the plain word up.
     */
    public boolean isConnected() {
        return PosTagger.getInstance().isReady();
    }

    /**
     * Emits the word with the part of speech it has in the sentence (0 when the sentence does not
     * contain it or the model is missing). Loads the model first if needed, on the subscribing
     * thread.
     */
    public Observable<WordDetails> lookupWordDetails(String word, String sentence) throws IOException {
        return PosTagger.getInstance().initialize()
                .map(ready -> new WordDetails(word, ready ? findPos(word, sentence) : 0));
    }

    private static int findPos(String word, String sentence) {
        if (word == null || sentence == null) {
            return 0;
        }
        String[] tokens = sentence.replaceFirst("^[^\\p{L}']+", "").split("[^\\p{L}']+");
        // The sentence may hold a conjugated form ("ran" for "run"); its first word is tagged.
        WordResult result = new WordConjugator().lookup(sentence, word);
        String target = result.getResult().split("\\s+")[0];
        String[] tags = PosTagger.getInstance().tag(tokens);
        for (int i = 0; i < tokens.length; i++) {
            if (tokens[i].equalsIgnoreCase(target)) {
                return posId(tags[i]);
            }
        }
        return 0;
    }

    private static int posId(String tag) {
        String t = tag.toUpperCase(Locale.ROOT);
        if (t.startsWith("NN")) {
            return 1;
        } else if (t.startsWith("VB")) {
            return 2;
        } else if (t.startsWith("JJ") || t.startsWith("RB")) {
            return 3;
        }
        return 0;
    }
}
