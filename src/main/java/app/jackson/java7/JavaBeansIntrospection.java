/*
 * Reads java.beans annotations for Jackson. A parameter's implicit name comes from the
 * @ConstructorProperties on its owning constructor or method, @Transient gives its own value, and
 * the presence of @ConstructorProperties is reported. Each method returns null rather than false
 * when the annotation is absent, so the caller can fall back to other sources.
 */
package app.jackson.java7;

import com.fasterxml.jackson.databind.PropertyName;

import java.beans.ConstructorProperties;
import java.beans.Transient;

import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.introspect.AnnotatedParameter;

/**
 * Class to provide annotation introspection functionality for the
 * "java.beans" annotations {@link ConstructorProperties} and {@link Transient}.
 */
public class JavaBeansIntrospection extends JavaBeansIntrospectionSupport
{
	private final Class<?> constructorPropertiesType = ConstructorProperties.class;

	public JavaBeansIntrospection() { }

    /*
    /**********************************************************
    /* Overrides
    /**********************************************************
     */

	@Override
	public PropertyName findImplicitPropertyName(AnnotatedParameter member)
	{
		AnnotatedMember ann = member.getOwner();
		if (ann != null) {
			ConstructorProperties props = ann.getAnnotation(ConstructorProperties.class);
			if (props != null) {
				// If so, just need index of current property
				String[] names = props.value();
				// The parameter index selects the name: with names {"x","y"}, index 1 gives "y",
				// while index 2 is past the array and falls through to null.
				int ix = member.getIndex();
				if (ix < names.length) {
					return PropertyName.construct(names[ix]);
				}
			}
		}
		return null;
	}

	@Override
	public Boolean isTransient(Annotated p)
	{
		Transient t = p.getAnnotation(Transient.class);
		if (t != null) {
			return t.value();
		}
		return null;
	}

	@Override
	public Boolean hasConstructorPropertiesAnnotation(Annotated p)
	{
		ConstructorProperties t = p.getAnnotation(ConstructorProperties.class);
		// Only TRUE or null is returned, never FALSE.
		return (t == null) ? null : Boolean.TRUE;
	}
}
