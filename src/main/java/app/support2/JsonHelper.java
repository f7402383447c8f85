/*
 * Reads the next property name from a JsonReader, throwing NullPointerException instead of
 * returning null.
 */
package app.support2;

import android.util.JsonReader;

import java.io.IOException;
import java.util.Objects;

public final class JsonHelper {
    public static String readName(JsonReader jsonReader) throws IOException {
        return Objects.requireNonNull(jsonReader.nextName());
    }
}
