/*
 * Mutable record of one logging call. Level, logger name, owner, thread, message, arguments,
 * timestamp and throwable are written through setters into package-private fields, so classes in
 * this package, such as QueueingLogger, fill it in and can read it directly; the owner is the only
 * field with a public getter.
 */
package app.logging;

import app.log.Marker;
import xa.LogOwner;

public class LogEvent implements Event {
    Level level;
    String loggerName;
    LogOwner owner;
    String threadName;
    String message;
    Object[] arguments;
    long timestamp;
    Throwable throwable;

    public LogOwner getOwner() {
        return this.owner;
    }

    public void setArguments(Object[] arguments) {
        this.arguments = arguments;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setMarker(Marker marker) {
    }

    public void setOwner(LogOwner owner) {
        this.owner = owner;
    }

    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
