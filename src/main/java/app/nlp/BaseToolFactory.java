package app.nlp;

import java.util.HashMap;
import java.util.Map;

import opennlp.tools.util.model.ArtifactProvider;
import opennlp.tools.util.model.ArtifactSerializer;
import opennlp.tools.util.ext.ExtensionLoader;

import opennlp.tools.util.InvalidFormatException;

public abstract class BaseToolFactory {

    protected ArtifactProvider artifactProvider;

    /**
     * Creates the {@link BaseToolFactory} from a provided className
     * the other parameters
     *
     * @param factoryClass the {@link BaseToolFactory} factoryClass which should be instantiated
     * @return the {@link BaseToolFactory} or null if a provided factoryClass string is null
     * @throws InvalidFormatException if the factoryClass can not be instantiated
     */
    public static BaseToolFactory create(Class<? extends BaseToolFactory> factoryClass, ArtifactProvider artifactProvider)
            throws InvalidFormatException {
        // A null class is not an error: no factory is made and null is returned.
        if (null != factoryClass) {
            try {
                // Needs an accessible no-argument constructor. A missing one ends in the catch
                // below.
                BaseToolFactory factory = factoryClass.getDeclaredConstructor().newInstance();

                // init runs before the factory is returned, so callers always get it with the
                // artifact provider set.
                factory.init(artifactProvider);

                return factory;
            } catch (Exception e) {
                // Any exception, including one from init, is wrapped in InvalidFormatException
                // with the cause kept.
                String msg = "Could not instantiate the " + factoryClass.getCanonicalName() +
                        ". The initialization threw an exception.";
                throw new InvalidFormatException(msg, e);
            }
        } else {
            return null;
        }
    }

    /**
     * Creates the {@link BaseToolFactory} from a provided className
     * the other parameters
     *
     * @param factoryName the {@link BaseToolFactory} factoryClass which should be instantiated
     * @return the {@link BaseToolFactory}, or null if none was loaded
     * @throws InvalidFormatException if the factoryClass can not be instantiated
     */
    public static BaseToolFactory create(String factoryName, ArtifactProvider artifactProvider)
            throws InvalidFormatException {
        try {
            BaseToolFactory theFactory =
                    ExtensionLoader.instantiateExtension(BaseToolFactory.class, factoryName);

            // A null result from the loader is returned as is, and init is skipped.
            if (theFactory != null) {
                theFactory.init(artifactProvider);
            }

            return theFactory;
        } catch (Exception e) {
            String msg = "Could not instantiate the " + factoryName +
                    ". The initialization threw an exception.";
            throw new InvalidFormatException(msg, e);
        }
    }

    public abstract void validateArtifactMap()
            throws InvalidFormatException;

    /**
     * Returns a new empty map on every call. Subclasses can override this to add serializers.
     */
    public Map<String, ArtifactSerializer> createArtifactSerializers() {
        return new HashMap<>();
    }

    protected void init(ArtifactProvider artifactProvider) {
        this.artifactProvider = artifactProvider;
    }
}
