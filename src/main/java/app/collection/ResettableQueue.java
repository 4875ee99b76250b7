/*
 * Combines indexed queue operations with RxJava's Disposable, so the queue can be disposed.
 */
package app.collection;

import io.reactivex.disposables.Disposable;

public abstract interface ResettableQueue<T>
		extends IndexedQueue<T>, Disposable
{}
