/*
 * Gets and sets a Jackson SerializerProvider held by the implementing object.
 */
package app.schema;

import com.fasterxml.jackson.databind.SerializerProvider;

public interface SchemaAware
{
    SerializerProvider getSchema();

    void setSchema(SerializerProvider schema);
}
