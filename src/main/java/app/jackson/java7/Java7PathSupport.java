/*
 * Supplies Path (de)serializers on request, building a new instance for each matching lookup and
 * returning null for any other type.
 */
package app.jackson.java7;

import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;

import java.nio.file.Path;

/**
 * Implementation that supports JDK7 {@link Path}.
 */
public class Java7PathSupport extends Java7Support
{
	private final Class<?> pathType = Path.class;

	public Java7PathSupport() { }

	@Override
	public JsonDeserializer<?> findDeserializer(Class<?> type)
	{
		if (type == pathType) {
			return new PathDeserializer();
		}
		return null;
	}

	@Override
	public JsonSerializer<?> findSerializer(Class<?> type)
	{
		// Unlike deserialization, which needs the exact Path type, any class implementing Path
		// gets the serializer.
		if (pathType.isAssignableFrom(type)) {
			return new PathSerializer();
		}
		return null;
	}
}
