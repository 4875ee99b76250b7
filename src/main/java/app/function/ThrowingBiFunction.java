/*
 * Redeclares RxJava's BiFunction apply, which takes two arguments and may throw Exception.
 */
package app.function;

public interface ThrowingBiFunction<T1, T2, R> extends io.reactivex.functions.BiFunction<T1, T2, R> {
    R apply(T1 t1, T2 t2) throws Exception;
}
