/*
 * Turns each logging call into a LogEvent and appends it to a queue supplied by the caller instead
 * of writing output. Each event carries the owner, the owner's name read once at construction, the
 * calling thread's name and the current time in milliseconds.
 */
package app.logging;

import java.util.Queue;

import app.log.Logger;
import app.log.Marker;
import xa.LogOwner;

public class QueueingLogger implements Logger {
    LogOwner source;
    String loggerName;
    Queue<LogEvent> events;

    public QueueingLogger(LogOwner logOwner, Queue<LogEvent> queue) {
        source = logOwner;
        loggerName = logOwner.getName();
        events = queue;
    }

    /**
     * Builds one event per call on the calling thread; per the Queue contract, add throws if a
     * bounded queue is full.
     */
    private void recordEvent(Level level, Marker marker, String msg, Object params[], Throwable throwable) {
        LogEvent logEvent = new LogEvent();
        logEvent.setTimestamp(System.currentTimeMillis());
        logEvent.setLevel(level);
        logEvent.setMarker(marker);
        logEvent.setOwner(source);
        logEvent.setLoggerName(loggerName);
        logEvent.setThreadName(Thread.currentThread().getName());

        logEvent.setMessage(msg);
        logEvent.setArguments(params);
        logEvent.setThrowable(throwable);

        events.add(logEvent);
    }

    private void recordEvent(Level level, Marker marker, String msg, Object params) {
        // Wraps the single parameter in a one-element array with no throwable, so a null parameter
        // still yields an array of length one.
        recordEvent(level, marker, msg, new Object[]{params}, null);
    }

    @Override
    public void error(String msg, Object params) {
        recordEvent(Level.ERROR, null, msg, params);
    }

    @Override
    public String getName() {
        return this.loggerName;
    }
}
