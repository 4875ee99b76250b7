/*
 * Adapts a SingleSource to an Observable: a success becomes onNext followed by onComplete, and an
 * error becomes onError.
 */
package app.rx3;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.DeferredScalarDisposable;

/**
 * Wraps a SingleSource into an Observable and emits its single success value or error.
 *
 */
public final class SingleToObservable<T> extends Observable<T> {

    final SingleSource<? extends T> source;

    public SingleToObservable(SingleSource<? extends T> source) {
        this.source = source;
    }

    /**
     * Exposed as a static so a SingleObserver bridging to any Observer can be built without this
     * Observable.
     */
    public static <T> SingleObserver<T> createObserver(Observer<? super T> observer) {
        return new SingleToObservableObserver<T>(observer);
    }
    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(createObserver(observer));
    }

    static final class SingleToObservableObserver<T> extends DeferredScalarDisposable<T>
            implements SingleObserver<T> {

        Disposable upstream;

        SingleToObservableObserver(Observer<? super T> downstream) {
            super(downstream);
        }

        /**
         * super.dispose marks the downstream side disposed so a later complete is dropped; then
         * the upstream Single is cancelled.
         */
        @Override
        public void dispose() {
            super.dispose();
            upstream.dispose();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first upstream; a second disposable is disposed and
            // reported instead.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            complete(value);
        }

        @Override
        public void onError(Throwable e) {
            error(e);
        }

    }
}
