package app.logging;

/**
 * Level of a queued log event.
 */
public enum Level {
    ERROR
}
