/*
 * Holds a fixed, non-empty array of interned tokens. equals and hashCode follow the array exactly,
 * so equal sequences work as map keys, while equalsIgnoreCase compares token by token without
 * case. The iterator and toString both walk the tokens in array order.
 */
package app.nlp;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;

public class TokenSequence implements Iterable<String> {

    private final String[] tokens;

    public TokenSequence(final String token) {
        tokens = new String[1];
        // A null token fails here with NullPointerException from intern. Java chooses this
        // constructor over the varargs one for a single String argument.
        tokens[0] = token.intern();
    }

    public TokenSequence(final String... tokens) {
        Objects.requireNonNull(tokens, "tokens must not be null");

        if (tokens.length == 0)
            throw new IllegalArgumentException("tokens must not be empty");

        // Copies into a new array, so later changes to the caller's array do not affect this
        // sequence.
        this.tokens = new String[tokens.length];

        for (int i = 0; i < tokens.length; i++) {
            // A null element throws NullPointerException, so every stored token is non-null.
            this.tokens[i] = tokens[i].intern();
        }
    }

    /**
     * Ignores case.
     */
    public boolean equalsIgnoreCase(TokenSequence sequence) {
        // Sequences of different lengths return false before any token is compared.
        if (this.size() != sequence.size())
            return false;

        for (int i = 0; i < this.size(); i++) {
            // Compares each pair of tokens case-insensitively and stops at the first mismatch, for
            // example "The" and "the" match.
            if (this.getToken(i).compareToIgnoreCase(sequence.getToken(i)) != 0)
                return false;
        }

        return true;
    }

    /**
     * Retrieves the token at the given index.
     *
     * @param index position of the token
     */
    public String getToken(int index) {
        // An index outside 0 to size()-1 throws ArrayIndexOutOfBoundsException.
        return tokens[index];
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof TokenSequence) {
            TokenSequence otherTokenSequence = (TokenSequence) other;

            return Arrays.equals(tokens, otherTokenSequence.tokens);
        }

        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(tokens);
    }

    @Override
    public Iterator<String> iterator() {

        return new Iterator<String>() {

            // Starts at 0, and each call to iterator() gets its own cursor.
            private int index;

            /**
             * Returns the next element in the iteration.
             *
             * @return the next element in the iteration
             */
            @Override
            public String next() {

                if (hasNext()) {
                    // The post-increment returns the current token and then moves the cursor.
                    return getToken(index++);
                } else {
                    throw new NoSuchElementException();
                }
            }

            @Override
            public boolean hasNext() {
                return index < size();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * Retrieves the number of tokens.
     *
     * @return the number of tokens
     */
    public int size() {
        return tokens.length;
    }

    @Override
    public String toString() {

        StringBuilder tokenString = new StringBuilder();

        tokenString.append('[');
        // Puts commas between tokens with no spaces, for example ["a","b"] becomes "[a,b]".
        for (int i = 0; i < size(); i++) {
            tokenString.append(getToken(i));

            if (i < size() - 1) {
                tokenString.append(',');
            }
        }
        tokenString.append(']');

        return tokenString.toString();
    }
}
