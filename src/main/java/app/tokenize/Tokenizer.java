/*
 * Contract for marking spans over a sentence that is already split into tokens.
 */
package app.tokenize;

import opennlp.tools.util.Span;

public interface Tokenizer {

    Span[] tokenize(String[] sentence);

}
