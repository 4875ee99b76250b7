package app.function;

/**
 * Accepts one value; accept may throw any checked Exception.
 */
public interface ThrowingConsumer<T> {
    void accept(T t) throws Exception;
}
