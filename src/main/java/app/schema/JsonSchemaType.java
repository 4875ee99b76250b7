/*
 * Lists JSON schema value types; class initialization fills a private map keyed by each constant's
 * lowercased name, for example "string" to STRING.
 */
package app.schema;

import java.util.HashMap;
import java.util.Map;

public enum JsonSchemaType
{
    STRING, NUMBER, INTEGER, BOOLEAN, OBJECT, ARRAY, NULL, ANY;

    private static final Map<String, JsonSchemaType> _byLCName = new HashMap<String, JsonSchemaType>();

    static {
        for (JsonSchemaType t : values()) {
            _byLCName.put(t.name().toLowerCase(), t);
        }
    }
}
