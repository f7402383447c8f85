package app.model2;

import java.util.Map;

/**
 * An envelope holding a tag. The extras passed in are not kept; {@link #extras} is always null.
 */
public class Envelope {
    public final String tag;
    public final Map<String, Object> extras;

    /**
     * The int argument is never read.
     */
    public Envelope(String tag, Map extras, int unused) {
        this.tag = tag;
        this.extras = null;
    }
}
