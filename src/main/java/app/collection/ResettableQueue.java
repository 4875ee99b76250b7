package app.collection;

import disposables.DisposableHandler;

/**
 * An indexed queue that also exposes disposal through DisposableHandler.
 */
public abstract interface ResettableQueue<T>
		extends IndexedQueue<T>, DisposableHandler
{}
