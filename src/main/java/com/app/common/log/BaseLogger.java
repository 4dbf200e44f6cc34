/*
 * Adapts the Logger interface to java.util.logging, mapping each LogLevel to its Level; error logs
 * at SEVERE through log.
 */
package com.app.common.log;

import com.app.common.logging.LogLevel;

public class BaseLogger implements Logger {
    public final java.util.logging.Logger jul;

    public BaseLogger(java.util.logging.Logger jul) {
        this.jul = jul;
    }

    @Override
    public boolean isDebugEnabled() {
        return jul.isLoggable(LogLevel.DEBUG.level);
    }

    @Override
    public void log(LogLevel level, Throwable t, String message) {
        jul.log(level.level, message, t);
    }

    @Override
    public void logLazy(LogLevel level, Throwable t, LogMessage message) {
        // Uses the Supplier<String> overload, so the message text is fetched only when the level
        // is loggable.
        jul.log(level.level, t, message);
    }

    @Override
    public void error(Throwable t, String message) {
        log(LogLevel.ERROR, t, message);
    }
}
