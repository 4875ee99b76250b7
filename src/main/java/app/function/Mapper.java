package app.function;

/**
 * Maps one value to another.
 */
public interface Mapper<T, R> extends io.reactivex.functions.Function<T, R> {
    R apply(T t);
}
