package app.collection;

public abstract interface Predicate<T>
		extends io.reactivex.g_2<T>
{
	/**
	 * Declared without a throws clause, so implementations cannot throw checked exceptions.
	 */
	public abstract boolean test(T value);
}
