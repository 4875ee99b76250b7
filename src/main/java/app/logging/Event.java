package app.logging;

/**
 * A recorded log event.
 */
public interface Event {
}
