/*
 * Combines indexed queue operations with a Reactive Streams Subscription in one object.
 */
package app.collection;

import org.reactivestreams.Subscription;

public abstract interface CloseableIndexedQueue<T>
		extends IndexedQueue<T>, Subscription
{}
