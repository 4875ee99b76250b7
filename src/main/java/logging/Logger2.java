package logging;

import timber.log.Timber;

/**
 * Static logging facade over Timber. Messages may carry %s placeholders filled from args; log,
 * logInfo, logFormatted and info log at info level, debug and logDebug at debug level, error and
 * logError at error level.
 */
public final class Logger2 {

    private Logger2() {
    }

    public static void log(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void logInfo(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void logFormatted(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void logDebug(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void warn(String message, Object... args) {
        Timber.w(message, args);
    }

    public static void error(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void error(Throwable t) {
        Timber.e(t);
    }

    public static void logError(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void logException(Throwable t) {
        Timber.e(t);
    }

    public static void logThrowable(Throwable t) {
        Timber.e(t);
    }

    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    public static Tagged forTag(String tag) {
        return new Tagged(tag);
    }

    /**
     * Logs under one tag; message and log are info level.
     */
    public static final class Tagged {
        private final String tag;

        Tagged(String tag) {
            this.tag = tag;
        }

        public void log(String message, Object... args) {
            Timber.tag(tag).i(message, args);
        }

        public void message(String message, Object... args) {
            Timber.tag(tag).i(message, args);
        }

        public void debug(String message, Object... args) {
            Timber.tag(tag).d(message, args);
        }

        public void error(String message, Object... args) {
            Timber.tag(tag).e(message, args);
        }

        public void error(Throwable t, String message, Object... args) {
            Timber.tag(tag).e(t, message, args);
        }
    }
}
