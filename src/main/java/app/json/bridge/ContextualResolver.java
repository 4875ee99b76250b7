package app.json.bridge;

public interface ContextualResolver {

    /**
     * Returns the converter to use for the given context and alternate type.
     */
    ObjectConverter resolve(
            com.fasterxml.jackson.databind.f_2 staticConverter,
            com.fasterxml.jackson.databind.c_2 context,
            ObjectConverter alternateType);

    // Default resolver that keeps the converter it is given
    class DefaultResolver implements ContextualResolver {

        @Override
        public ObjectConverter resolve(
                com.fasterxml.jackson.databind.f_2 staticConverter,
                com.fasterxml.jackson.databind.c_2 context,
                ObjectConverter alternateType) {
            // Hands back alternateType unchanged; staticConverter and context are never read, and
            // a null alternateType yields null.
            return alternateType;
        }
    }
}
