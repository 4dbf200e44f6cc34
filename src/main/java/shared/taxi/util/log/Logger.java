package shared.taxi.util.log;

import java.util.function.Consumer;

import shared.taxi.util.format.MessageBuilder;
import shared.taxi.util.severity.LogLevel;

public interface Logger {
    /** message writes the text into the builder. */
    void log(LogLevel level, Throwable error, Consumer<MessageBuilder> message);
}
