package app.rx;

/**
 * Hands an error to its sink.
 */
public final class ErrorHandler {

    private ErrorHandler() {
    }

    public static void reportError(ErrorSink<?> sink, Throwable throwable) {
        sink.onError(throwable);
    }
}
