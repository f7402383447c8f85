package json;

import android.util.JsonReader;

import java.io.IOException;

/** Stand-in for a Firebase JSON reader (invented name, no public counterpart): readValue reads the next value, as JsonParsing does. */
public final class JsonValues {
    private JsonValues() {
    }

    /** Reads one value from a JSON reader. */
    public interface ValueReader {
        Object read(JsonReader jsonReader);
    }

    public static Object readValue(JsonReader reader) {
        try {
            return JsonParsing.readValue(reader);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
