package app.function;

/**
 * A one-argument function whose apply may throw any checked Exception.
 */
public interface HookFunction<T, R> {
    R apply(T t) throws Exception;
}
