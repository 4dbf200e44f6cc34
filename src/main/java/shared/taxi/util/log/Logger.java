package shared.taxi.util.log;

import java.util.function.Consumer;

import shared.taxi.util.severity.LogLevel;

public interface Logger {
    /** message writes the text into the MessageBuilder it gets. */
    void log(LogLevel level, Throwable error, Consumer<Object> message);
}
