package shared.taxi.util.format;

/** Collects a log message. */
public class MessageBuilder {
    /**
     * BaseLogger fills a new one for each record it logs.
     */
    public final StringBuilder text = new StringBuilder();
}
