package app.log;

/**
 * Hands out a logger per class, as SLF4J's LoggerFactory does. No logging backend is bound in the app, so, like
 * SLF4J without a binding, the loggers drop what they are given.
 */
public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static Logger getLogger(Class<?> clazz) {
        final String name = clazz.getName();
        return new Logger() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public void error(String msg, Object arg) {
            }
        };
    }
}
