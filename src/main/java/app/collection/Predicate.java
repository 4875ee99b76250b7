/*
 * Narrows RxJava's Predicate so that test declares no checked exception, which spares callers a
 * try/catch.
 */
package app.collection;

public abstract interface Predicate<T>
		extends io.reactivex.functions.Predicate<T>
{
	public abstract boolean test(T value);
}
