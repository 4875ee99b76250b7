/*
 * Narrows Callable so that call returns T without declaring a checked exception.
 */
package app.collection;

import java.util.concurrent.Callable;

public abstract interface ResultCallable<T>
		extends Callable<T> {
    @Override
    T call();
}
