/*
 * Maps app log levels to java.util.logging levels; ERROR maps to SEVERE.
 */
package shared.taxi.util.severity;

import java.util.logging.Level;

public enum LogLevel {
    ERROR(Level.SEVERE);

    public final Level level;

    LogLevel(Level level) {
        this.level = level;
    }
}
