/*
 * Maps the app's two log levels onto java.util.logging levels: DEBUG to FINE and ERROR to SEVERE.
 */
package com.app.common.logging;

import java.util.logging.Level;

public enum LogLevel {
    DEBUG(Level.FINE), ERROR(Level.SEVERE);

    public final Level level;

    LogLevel(Level level) {
        this.level = level;
    }
}
