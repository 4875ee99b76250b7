/*
 * Holds one shared Path (de)serializer lookup, created once when this class is initialized.
 * Callers fetch it with getInstance and must handle null, which is what they get when creation
 * failed.
 */
package app.jackson.java7;

import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;

import com.fasterxml.jackson.databind.util.ClassUtil;

import java.util.logging.Logger;

/**
 * Gives access to the JDK7 {@link java.nio.file.Path} (de)serializer lookup,
 * if its implementation could be loaded; otherwise {@link #getInstance()}
 * returns null.
 */
public abstract class Java7Support
{
	private static final Java7Support INSTANCE;
	static {
		Java7Support impl = null;
		// Every Throwable is caught, linkage errors included, so class initialization itself never
		// fails; a warning is logged and the instance stays null.
		try {
			impl = ClassUtil.createInstance(Java7PathSupport.class, false);
		} catch (Throwable t) {
			Logger.getLogger(Java7Support.class.getName())
				.warning("Unable to load JDK7 types (java.nio.file.Path): no Java7 type support added");
		}
		INSTANCE = impl;
	}
    /*
    /**********************************************************
    /* Construction
    /**********************************************************
     */
	public Java7Support() { }

	public static Java7Support getInstance() { return INSTANCE; }

	public abstract JsonDeserializer<?> findDeserializer(Class<?> type);
	public abstract JsonSerializer<?> findSerializer(Class<?> type);
}
