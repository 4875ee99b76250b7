package app.rx;

import io.reactivex.Observable;

/**
 * Wraps a network call so it can be chained like any other Observable.
 */
public final class RxCalls {

    private RxCalls() {
    }

    public static <T> Observable<T> wrap(Observable<T> call) {
        return call;
    }
}
