package app.schema2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a type with an id that can be read at runtime through
 * <code>SomeType.class.getAnnotation(Identifiable.class).id()</code>.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Identifiable {
    /**
     * Runtime retention is what lets getAnnotation find this; with CLASS retention it would return
     * null.
     */
    String id() default "";
}
