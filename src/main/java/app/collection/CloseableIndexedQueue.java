package app.collection;

import streams.Closeable;

/**
 * An indexed queue that can also be closed through Closeable.
 */
public abstract interface CloseableIndexedQueue<T>
		extends IndexedQueue<T>, Closeable
{}
