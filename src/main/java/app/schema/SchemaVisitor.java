package app.schema;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.j_2;

/**
 * Has one visit method per schema kind, each taking the type to describe and returning that kind's
 * schema; any may throw JsonMappingException.
 */
public interface SchemaVisitor extends SchemaAware
{
    public ArraySchema visitArray(j_2 type)
        throws JsonMappingException;

    public ObjectSchema visitObject(j_2 type)
        throws JsonMappingException;

    public IntegerSchema visitInteger(j_2 type)
        throws JsonMappingException;

    public NumberSchema visitNumber(j_2 type)
        throws JsonMappingException;

    public StringSchema visitString(j_2 type)
        throws JsonMappingException;

    public BooleanSchema visitBoolean(j_2 type)
        throws JsonMappingException;

    public NullSchema visitNull(j_2 type)
    	throws JsonMappingException;

    public AnySchema visitAny(j_2 type)
    	throws JsonMappingException;

    public ReferenceSchema visitReference(j_2 type)
    	throws JsonMappingException;
}
