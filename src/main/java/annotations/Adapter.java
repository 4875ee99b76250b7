/*
 * Runtime-visible annotation, allowed on types and on other annotations, that names one Jackson
 * ValueInstantiator subclass.
 */
package annotations;

import com.fasterxml.jackson.databind.deser.ValueInstantiator;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface Adapter {

    // Has no default, so every use must name a class.
    Class<? extends ValueInstantiator> value();

}
