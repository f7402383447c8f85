package json;

import android.util.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;

/** An invented name for a library JSON reading helper that the R8 jumbles call in their non-app branch; hands on to JsonParsing. */
public final class JsonHelper {
    private JsonHelper() {
    }

    public interface Parser {
    }

    public static Object read(JsonReader reader) {
        try {
            return JsonParsing.readValue(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
