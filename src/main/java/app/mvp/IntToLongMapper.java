/*
 * Widens an Integer to a Long; a null or non-Integer argument throws.
 */
package app.mvp;

import app.function.Mapper;

public final class IntToLongMapper implements Mapper {
    @Override
    public final Object apply(Object i) {
        return (long) (Integer) i;
    }
}
