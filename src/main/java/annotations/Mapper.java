package annotations;

import com.fasterxml.jackson.databind.PropertyNamingStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention keeps this readable by reflection; it may mark types or other annotations.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface Mapper {

    // When no subtype is given, the base type PropertyNamingStrategy itself is used.
    Class<? extends PropertyNamingStrategy> value() default PropertyNamingStrategy.class;

}
