package instrument;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Stand-in for the Facebook SDK's instrument report (invented name): a report file's JSON text; valid when it could be read. */
public final class InstrumentReport {
    private final String json;

    private InstrumentReport(String json) {
        this.json = json;
    }

    public boolean isValid() {
        return json != null && !json.isEmpty();
    }

    @Override
    public String toString() {
        return json;
    }

    /** Reads a report file. */
    public static final class Loader {
        private Loader() {
        }

        public static InstrumentReport load(File file) {
            try {
                return new InstrumentReport(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (java.io.IOException e) {
                return new InstrumentReport(null);
            }
        }
    }
}
