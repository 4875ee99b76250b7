/*
 * Declares one method that builds string features for a position in a sequence.
 */
package app.nlp;

public interface ContextGenerator<T> {

    String[] getContext(int index, T[] sequence, String[] priorDecisions, Object[] additionalContext);
}
