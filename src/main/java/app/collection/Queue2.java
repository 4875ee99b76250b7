/*
 * Minimal queue contract: offer adds and reports success, and poll may throw a checked Exception.
 */
package app.collection;

public abstract interface Queue2<T> {
    boolean offer(T obj);

    void clear();

    boolean isEmpty();

    T poll()
            throws Exception;
}
