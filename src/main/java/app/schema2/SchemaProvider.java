package app.schema2;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.l_2;
import com.fasterxml.jackson.databind.z_2;

import java.lang.reflect.Type;

public interface SchemaProvider {
    l_2 getSchema(z_2 provider, Type type) throws JsonMappingException;

    /**
     * Same as the two-argument form plus an optional flag; both may throw JsonMappingException.
     */
    l_2 getSchema(z_2 provider, Type type, boolean optional) throws JsonMappingException;
}
