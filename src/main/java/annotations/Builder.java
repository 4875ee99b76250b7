/*
 * Runtime-visible annotation carrying a build-method name and a method prefix, which default to
 * "build" and "with". BuilderConfig copies these two strings into final fields, either from an
 * annotation instance or from two given strings.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface Builder {

    String buildMethodName() default "build";
    String withPrefix() default "with";

    class BuilderConfig {

        public final String buildMethodName;
        public final String prefix;

        /**
         * Delegates to the two-string constructor, so both paths set the fields the same way.
         */
        public BuilderConfig(Builder annotation) {
            this(annotation.buildMethodName(), annotation.withPrefix());
        }

        public BuilderConfig(String buildMethodName, String prefix) {
            this.buildMethodName = buildMethodName;
            this.prefix = prefix;
        }
    }

}
