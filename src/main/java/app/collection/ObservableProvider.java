package app.collection;

import io.reactivex.l_2;

public abstract interface ObservableProvider<T> {
    /**
     * Single access point for a stream of T values.
     */
    l_2<T> getObservable();
}
