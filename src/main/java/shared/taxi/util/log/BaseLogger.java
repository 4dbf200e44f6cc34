/*
 * Sends records to a java.util.logging logger of the given name. The message callback fills a
 * fresh builder only when the level is loggable, so text for suppressed levels is never built.
 */
package shared.taxi.util.log;

import java.util.function.Consumer;

import shared.taxi.util.format.MessageBuilder;
import shared.taxi.util.severity.LogLevel;

/** Hands records to java.util.logging. */
public class BaseLogger implements Logger {
    private final java.util.logging.Logger logger;

    public BaseLogger(String name) {
        logger = java.util.logging.Logger.getLogger(name);
    }

    @Override
    public void log(LogLevel level, Throwable error, Consumer<MessageBuilder> message) {
        if (logger.isLoggable(level.level)) {
            MessageBuilder builder = new MessageBuilder();
            message.accept(builder);
            logger.log(level.level, builder.text.toString(), error);
        }
    }

    /**
     * Lets a message callback append formatted text to the builder.
     */
    public static void format(String pattern, Object[] args, MessageBuilder builder) {
        builder.text.append(String.format(pattern, args));
    }
}
