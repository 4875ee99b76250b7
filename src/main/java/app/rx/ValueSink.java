package app.rx;

/**
 * Receives the values of a stream; onValue returns the sink's result for the value.
 */
public interface ValueSink<T> {
    Object onValue(T value);
}
