/*
 * Adds nothing to SchemaAware; SchemaVisitor.visitObject returns this type.
 */
package app.schema;

public interface ObjectSchema extends SchemaAware
{
}
