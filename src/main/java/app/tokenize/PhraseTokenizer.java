package app.tokenize;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import app.dictionary.PhraseDictionary;
import app.text.Token;
import app.nlp.TokenSequence;

/**
 * Greedy longest-match tokenizer. Matched phrases never overlap, and unmatched tokens produce no
 * Token.
 */
public class PhraseTokenizer implements Tokenizer {

    private final String type;
    private final PhraseDictionary dictionary;

    public PhraseTokenizer(PhraseDictionary dict) {
        // Tokens get the type "default".
        this(dict, "default");
    }


    public PhraseTokenizer(PhraseDictionary dict, String type) {
        Objects.requireNonNull(dict, "dictionary must not be null");
        this.dictionary = dict;
        Objects.requireNonNull(type, "type must not be null");
        this.type=type;
    }


    @Override
    public Token[] tokenize(String[] tokens) {
        List<Token> matchingPhrases = new LinkedList();

        for (int startOfPhrase = 0; startOfPhrase < tokens.length; startOfPhrase++) {

            Token matchingPhrase = null;
            // Keeps the last match found, which is the longest phrase starting here, not the
            // first.
            for (int endOfPhrase = startOfPhrase; endOfPhrase < tokens.length; endOfPhrase++) {
                int size = endOfPhrase - startOfPhrase + 1;

                // Limits each start to maxPhraseLength candidate spans. A maximum below 1 means
                // nothing ever matches.
                if (size > dictionary.getMaxPhraseLength()) {
                    break;
                }

                String[] phraseTokens = new String[size];
                System.arraycopy(tokens, startOfPhrase, phraseTokens, 0, size);

                TokenSequence phraseSpan = new TokenSequence(phraseTokens);
                if (dictionary.contains(phraseSpan)) {
                    // The end is exclusive: tokens 2 and 3 give Token(2, 4).
                    matchingPhrase = new Token(startOfPhrase, endOfPhrase + 1, this.type);
                }
            }

            if (matchingPhrase != null) {
                matchingPhrases.add(matchingPhrase);

                // skip the tokens covered by the longest match
                startOfPhrase += (matchingPhrase.length() - 1);
            }
        }

        // Empty input, or input with no match, returns an empty array.
        return matchingPhrases.toArray(new Token[0]);
    }
}
