package app.jackson.java7;

import com.fasterxml.jackson.databind.PropertyName;

import com.fasterxml.jackson.databind.util.ClassUtil;

import com.fasterxml.jackson.databind.introspect.Annotated;
import com.fasterxml.jackson.databind.introspect.AnnotatedParameter;

/**
 * Access to the "java.beans" annotation introspection
 * ({@code @ConstructorProperties}, {@code @Transient}); {@link #getInstance()}
 * returns null if the implementation could not be loaded.
 */
public abstract class JavaBeansIntrospectionSupport
{
	private static final JavaBeansIntrospectionSupport INSTANCE;
	static {
		JavaBeansIntrospectionSupport impl = null;
		// Loading failures are swallowed without logging, unlike Java7Support. getInstance() then
		// returns null and callers must check for it.
		try {
			impl = ClassUtil.createInstance(JavaBeansIntrospection.class, false);
		} catch (Throwable t) {
		}
		INSTANCE = impl;
	}

	public JavaBeansIntrospectionSupport() { }

	public static JavaBeansIntrospectionSupport getInstance() { return INSTANCE; }

	/*
    /**********************************************************
    /* Extended API, @ConstructorProperties introspection
    /**********************************************************
	 */

	/**
	 * Method for finding implicit property name that is associated with given
	 * {@link AnnotatedParameter} (usually constructor or static factory method
	 * parameter), based on the <code>@ConstructorProperties</code> annotation
	 * of its owner.
	 *<p>
	 * Returns null if no implicit name is found.
	 */
	public abstract PropertyName findImplicitPropertyName(AnnotatedParameter member);

	/*
    /**********************************************************
    /* Extended API, JavaBeans Transient annotation
    /**********************************************************
	 */

	public abstract Boolean isTransient(Annotated p);

	/**
	 * Tri-state result, so callers can tell "no annotation" (null) apart from an explicit answer.
	 */
	public abstract Boolean hasConstructorPropertiesAnnotation(Annotated p);
}
