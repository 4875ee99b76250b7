package app.jackson.java7;

import com.fasterxml.jackson.databind.PropertyName;

import java.beans.ConstructorProperties;
import java.beans.Transient;

import u2.a_2;
import u2.h_2;
import u2.l_2;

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
	public PropertyName findImplicitPropertyName(l_2 member)
	{
		h_2 ann = member.q();
		if (ann != null) {
			ConstructorProperties props = ann.c(ConstructorProperties.class);
			if (props != null) {
				// If so, just need index of current property
				String[] names = props.value();
				int ix = member.p();
				// Fewer names in the annotation than the parameter index gives null instead of an
				// ArrayIndexOutOfBoundsException.
				if (ix < names.length) {
					return PropertyName.construct(names[ix]);
				}
			}
		}
		return null;
	}

	@Override
	public Boolean isTransient(a_2 p)
	{
		Transient t = p.c(Transient.class);
		if (t != null) {
			// Returns the annotation's own value, so @Transient(false) gives FALSE. Null means the
			// annotation is absent.
			return t.value();
		}
		return null;
	}

	@Override
	public Boolean hasConstructorPropertiesAnnotation(a_2 p)
	{
		ConstructorProperties t = p.c(ConstructorProperties.class);
		// Never FALSE: an absent annotation is reported as null.
		return (t == null) ? null : Boolean.TRUE;
	}
}
