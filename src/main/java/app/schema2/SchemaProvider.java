/*
 * Contract for producing a Jackson JsonNode schema for a Java type with a SerializerProvider; both
 * overloads report failures as JsonMappingException, and one also takes an optional flag.
 */
package app.schema2;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.lang.reflect.Type;

public interface SchemaProvider {
    JsonNode getSchema(SerializerProvider provider, Type type) throws JsonMappingException;

    JsonNode getSchema(SerializerProvider provider, Type type, boolean optional) throws JsonMappingException;
}
