package com.app.common.log;

import com.app.common.logging.LogLevel;

public class BaseLogger implements Logger {
    public final java.util.logging.Logger jul;

    public BaseLogger(java.util.logging.Logger jul) {
        this.jul = jul;
    }

    public boolean isDebugEnabled() {
        return jul.isLoggable(LogLevel.DEBUG.level);
    }

    public void log(LogLevel level, Throwable t, String message) {
        jul.log(level.level, message, t);
    }

    public void logLazy(LogLevel level, Throwable t, LogMessage message) {
        jul.log(level.level, t, message);
    }

    public void error(Throwable t, String message) {
        log(LogLevel.ERROR, t, message);
    }
}
