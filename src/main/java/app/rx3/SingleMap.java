/*
 * A Single operator that applies a mapper to the source's success value and emits the mapped
 * value; each subscription wraps the downstream in a MapObserver.
 */
package app.rx3;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

/**
 * Maps the success value of the source SingleSource into a single value
 * using a mapper function.
 *
 */
public final class SingleMap<T, R> extends Single<R> {

    final SingleSource<? extends T> source;

    /** The mapper function. */
    final Function<? super T, ? extends R> mapper;

    public SingleMap(SingleSource<? extends T> source, Function<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super R> observer) {
        // The mapper is shared by all subscriptions; only the observer wrapper is created per
        // subscription.
        source.subscribe(new MapObserver<T, R>(observer, mapper));
    }

    static final class MapObserver<T, R> implements SingleObserver<T> {

        final SingleObserver<? super R> downstream;

        final Function<? super T, ? extends R> mapper;

        MapObserver(SingleObserver<? super R> actual, Function<? super T, ? extends R> mapper) {
            this.downstream = actual;
            this.mapper = mapper;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The upstream disposable is handed down as is, so downstream disposal cancels the
            // source directly.
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            R v;
            // A mapper that returns null or throws produces onError instead of onSuccess, e.g.
            // null gives a NullPointerException with this message; throwIfFatal rethrows fatal
            // errors first.
            try {
                v = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper function returned a null value.");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                onError(e);
                return;
            }

            downstream.onSuccess(v);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
