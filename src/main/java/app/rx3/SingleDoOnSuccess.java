/*
 * A Single operator that runs a side-effect consumer on each success value before passing that
 * value downstream; errors and the subscription disposable pass through unchanged.
 */
package app.rx3;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;

/**
 * Calls a consumer with the success value before passing it to the downstream.
 */
public final class SingleDoOnSuccess<T> extends Single<T> {

    final SingleSource<T> source;

    final Consumer<? super T> onSuccessAction;

    /**
     * Inner class, not static, so it reads the enclosing operator's onSuccessAction.
     */
    final class DoOnSuccessObserver implements SingleObserver<T> {

        final SingleObserver<? super T> downstream;

        DoOnSuccessObserver(SingleObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            // If the consumer throws, the value is never delivered: a non-fatal error goes to
            // onError instead, while throwIfFatal rethrows fatal errors.
            try {
                onSuccessAction.accept(value);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                return;
            }
            downstream.onSuccess(value);
        }

    }

    public SingleDoOnSuccess(SingleSource<T> source, Consumer<? super T> onSuccessAction) {
        this.source = source;
        this.onSuccessAction = onSuccessAction;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        // Each subscription gets its own wrapper around the downstream observer.
        source.subscribe(new DoOnSuccessObserver(observer));
    }

}
