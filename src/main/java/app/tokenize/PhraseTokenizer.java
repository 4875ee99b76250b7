/*
 * Finds dictionary phrases in a token array by greedy longest match from left to right. For each
 * start index it tries phrases of growing length up to the dictionary's maximum token count, keeps
 * the longest one the dictionary contains, records it as a span labeled with this tokenizer's
 * type, and jumps past its tokens. Tokens inside no phrase produce no span, and an empty array
 * gives an empty result.
 */
package app.tokenize;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import opennlp.tools.dictionary.Dictionary;
import opennlp.tools.util.Span;
import opennlp.tools.util.StringList;

public class PhraseTokenizer implements Tokenizer {

    private final String type;
    private final Dictionary dictionary;

    public PhraseTokenizer(Dictionary dict) {
        this(dict, "default");
    }


    public PhraseTokenizer(Dictionary dict, String type) {
        Objects.requireNonNull(dict, "dictionary must not be null");
        this.dictionary = dict;
        Objects.requireNonNull(type, "type must not be null");
        this.type=type;
    }


    @Override
    public Span[] tokenize(String[] tokens) {
        List<Span> matchingPhrases = new LinkedList();

        // Example: tokens [a, b, c] with dictionary entries "a b" and "a b c": start 0 matches at
        // ends 1 and 2, keeps span 0 to 3, and the loop ends.
        for (int startOfPhrase = 0; startOfPhrase < tokens.length; startOfPhrase++) {

            Span matchingPhrase = null;
            for (int endOfPhrase = startOfPhrase; endOfPhrase < tokens.length; endOfPhrase++) {
                int size = endOfPhrase - startOfPhrase + 1;

                // Once the candidate is longer than any dictionary entry no later end can match,
                // so the inner loop stops early.
                if (size > dictionary.getMaxTokenCount()) {
                    break;
                }

                String[] phraseTokens = new String[size];
                System.arraycopy(tokens, startOfPhrase, phraseTokens, 0, size);

                StringList phraseSpan = new StringList(phraseTokens);
                if (dictionary.contains(phraseSpan)) {
                    matchingPhrase = new Span(startOfPhrase, endOfPhrase + 1, this.type);
                }
            }

            // With the loop's own increment, this moves the start to the first token after the
            // match.
            if (matchingPhrase != null) {
                matchingPhrases.add(matchingPhrase);

                // skip the tokens covered by the longest match
                startOfPhrase += (matchingPhrase.length() - 1);
            }
        }

        return matchingPhrases.toArray(new Span[0]);
    }
}
