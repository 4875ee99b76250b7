/*
 * Writes a Path as a JSON string holding its URI form. When polymorphic typing is active, that
 * same string is wrapped in a type-id prefix and suffix.
 */
package app.jackson.java7;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdScalarSerializer;

import java.io.IOException;
import java.nio.file.Path;

import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

/**
 * Serializes a <code>java.nio.file.Path</code> as the string form of its URI.
 */
public class PathSerializer extends StdScalarSerializer<Path>
{
	public PathSerializer() {
		super(Path.class);
	}

    /*
    /**********************************************************
    /* Serialization
    /**********************************************************
     */

	@Override
	public void serialize(Path value, JsonGenerator gen, SerializerProvider ctxt)
		throws IOException
	{
		gen.writeString(value.toUri().toString());
	}

	@Override
	public void serializeWithType(Path value, JsonGenerator gen, SerializerProvider ctxt, TypeSerializer typeSer)
		throws IOException
	{
		// The type id is declared for a VALUE_STRING with Path.class as the base type, so the
		// wrapping suits a scalar value. The returned definition must reach writeTypeSuffix to
		// close exactly what was opened.
		WritableTypeId typeIdDef = typeSer.writeTypePrefix(gen, typeSer.typeId(value, Path.class, JsonToken.VALUE_STRING));
		serialize(value, gen, ctxt);
		typeSer.writeTypeSuffix(gen, typeIdDef);
	}
}
