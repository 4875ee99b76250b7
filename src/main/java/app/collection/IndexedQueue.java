/*
 * Extends the basic queue contract with sizeOf, which maps an element size to an int.
 */
package app.collection;

public abstract interface IndexedQueue<T>
		extends Queue2<T>
{
	int sizeOf(int elementSize);
}
