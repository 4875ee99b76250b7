/*
 * Static pass-throughs: error reporting goes to ErrorHandler, and value emission goes to
 * ValueEmitter, whose result is returned.
 */
package app.rx;

public final class SubscriberUtils {

    public static final void reportError(ErrorSink<?> sink, Throwable throwable) {
        ErrorHandler.reportError(sink, throwable);
    }

    public static final <T> Object emitValue(ValueSink<? super T> sink, T value) {
        return ValueEmitter.emitValue(sink, value);
    }
}
