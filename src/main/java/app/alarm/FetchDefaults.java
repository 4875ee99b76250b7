package app.alarm;

/**
 * Remote-config fetch settings and the kind of load a screen asks for.
 */
public final class FetchDefaults {

    /**
     * Seconds a fetched remote config stays cached.
     */
    public static long cacheExpiration = 3600L;

    private FetchDefaults() {
    }

    public enum ActionType {
        FIRST_LOAD,
        RELOAD
    }
}
