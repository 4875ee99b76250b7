package app.rx;

/**
 * Hands a value to its sink and returns the sink's result.
 */
public final class ValueEmitter {

    private ValueEmitter() {
    }

    public static <T> Object emitValue(ValueSink<? super T> sink, T value) {
        return sink.onValue(value);
    }
}
