/*
 * Defines a hook that takes Jackson's deserialization config and a bean description and returns
 * the ValueInstantiator to use; the nested default returns the instantiator it was passed,
 * unchanged, and ignores the other two arguments.
 */
package app.json.bridge;

import com.fasterxml.jackson.databind.deser.ValueInstantiator;

public interface ContextualResolver {

    ValueInstantiator resolve(
            com.fasterxml.jackson.databind.DeserializationConfig staticConverter,
            com.fasterxml.jackson.databind.BeanDescription context,
            ValueInstantiator alternateType);

    // Default resolver that keeps the converter it is given
    class DefaultResolver implements ContextualResolver {

        @Override
        public ValueInstantiator resolve(
                com.fasterxml.jackson.databind.DeserializationConfig staticConverter,
                com.fasterxml.jackson.databind.BeanDescription context,
                ValueInstantiator alternateType) {
            return alternateType;
        }
    }
}
