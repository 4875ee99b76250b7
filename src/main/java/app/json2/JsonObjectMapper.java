/*
 * A Jackson ObjectMapper subclass that keeps a plain JsonFactory, returns its own type from copy()
 * and reports the databind package version.
 */
package app.json2;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.ObjectMapper;

import com.fasterxml.jackson.databind.cfg.PackageVersion;

public class JsonObjectMapper extends ObjectMapper {

    public JsonObjectMapper() {
        this(new JsonFactory());
    }

    public JsonObjectMapper(JsonFactory jf) {
        super(jf);
    }

    protected JsonObjectMapper(JsonObjectMapper src) {
        super(src);
    }

    @Override
    public JsonObjectMapper copy()
    {
        // Jackson's check throws when this instance is a subclass that did not override copy(), so
        // a copy never silently loses its subclass type.
        _checkInvalidCopy(JsonObjectMapper.class);
        return new JsonObjectMapper(this);
    }

    @Override
    public JsonFactory getFactory() {
        return _jsonFactory;
    }

    @Override
    public Version version() {
        return PackageVersion.VERSION;
    }

}
