/*
 * Declares a check of whether a tag is allowed at an index, given the tags predicted so far.
 */
package app.nlp;

public interface SequenceValidator<T> {

    boolean isValidTag(int index, T[] tokens, String[] predictedTags, String tag);
}
