/*
 * Defines one callback per JSON value kind, and each receives the Jackson JavaType being
 * described. Most callbacks return the Jackson format visitor for that kind, while visitObject
 * returns an ObjectSchema and visitReference returns a JsonMapFormatVisitor. Every method may
 * throw JsonMappingException, and because the interface extends SchemaAware, an implementation
 * also carries a SerializerProvider.
 */
package app.schema;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonAnyFormatVisitor;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonArrayFormatVisitor;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonBooleanFormatVisitor;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonIntegerFormatVisitor;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonMapFormatVisitor;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonNullFormatVisitor;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonNumberFormatVisitor;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonStringFormatVisitor;
import com.fasterxml.jackson.databind.JavaType;

public interface SchemaVisitor extends SchemaAware
{
    public JsonArrayFormatVisitor visitArray(JavaType type)
        throws JsonMappingException;

    /**
     * Returns this package's ObjectSchema rather than a Jackson visitor type.
     */
    public ObjectSchema visitObject(JavaType type)
        throws JsonMappingException;

    public JsonIntegerFormatVisitor visitInteger(JavaType type)
        throws JsonMappingException;

    public JsonNumberFormatVisitor visitNumber(JavaType type)
        throws JsonMappingException;

    public JsonStringFormatVisitor visitString(JavaType type)
        throws JsonMappingException;

    public JsonBooleanFormatVisitor visitBoolean(JavaType type)
        throws JsonMappingException;

    public JsonNullFormatVisitor visitNull(JavaType type)
    	throws JsonMappingException;

    public JsonAnyFormatVisitor visitAny(JavaType type)
    	throws JsonMappingException;

    public JsonMapFormatVisitor visitReference(JavaType type)
    	throws JsonMappingException;
}
