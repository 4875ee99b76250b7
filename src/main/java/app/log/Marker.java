package app.log;

/**
 * SLF4J-style marker that can be attached to a log event.
 */
public interface Marker {
}
