package app.tokenize;

import app.text.Token;

/**
 * Finds spans over an already-split token array.
 */
public interface Tokenizer {

    Token[] tokenize(String[] sentence);

}
