/*
 * Logging calls for app code: a debug check, leveled logging with a throwable, a lazy-message form
 * and an error shortcut.
 */
package com.app.common.log;

import com.app.common.logging.LogLevel;

public interface Logger {
    boolean isDebugEnabled();

    void log(LogLevel level, Throwable t, String message);

    void logLazy(LogLevel level, Throwable t, LogMessage message);

    void error(Throwable t, String message);
}
