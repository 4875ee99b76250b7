package app.log;

/**
 * SLF4J-style logger: the part of org.slf4j.Logger the app's code calls.
 */
public interface Logger {

    String getName();

    void error(String msg, Object arg);
}
