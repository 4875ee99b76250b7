/*
 * Declares a single accessor that returns an RxJava Observable of elements of type T.
 */
package app.collection;

import io.reactivex.Observable;

public abstract interface ObservableProvider<T> {
    Observable<T> getObservable();
}
