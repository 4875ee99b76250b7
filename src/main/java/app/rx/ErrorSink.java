package app.rx;

/**
 * Receives the error that ends a stream.
 */
public interface ErrorSink<T> {
    void onError(Throwable throwable);
}
