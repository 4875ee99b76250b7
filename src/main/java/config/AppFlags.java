package config;

/**
 * Process-wide switches. Nothing in the app sets analyticsDisabled, so analytics events are sent.
 */
public class AppFlags {

    public static boolean analyticsDisabled = false;
}
