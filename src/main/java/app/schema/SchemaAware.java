package app.schema;

import com.fasterxml.jackson.databind.z_2;

/**
 * Implemented by types holding one schema value that can be read and replaced.
 */
public interface SchemaAware
{
    z_2 getSchema();

    void setSchema(z_2 schema);
}
