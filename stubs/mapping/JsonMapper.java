package mapping;

import android.util.JsonReader;

/** Stand-in for a library JSON value reader interface (an invented name) that the R8 jumbles implement in their non-app branch. */
public final class JsonMapper {
    private JsonMapper() {
    }

    public interface Reader {
        Object read(JsonReader reader);
    }
}
