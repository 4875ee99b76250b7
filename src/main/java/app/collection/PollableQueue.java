/*
 * Narrows Queue2's poll so that implementations return an element without declaring a checked
 * exception.
 */
package app.collection;

public abstract interface PollableQueue<T>
		extends Queue2<T> {
    @Override
    T poll();
}
