package handlers;

import java.io.File;

/** Stand-in for a library's download callback (invented name, no public counterpart) that the jumble app.callback.MultiCallback (kind 17) implements. */
public final class ResultHandler {
    private ResultHandler() {
    }

    /** Told the downloaded file once it is ready. */
    public interface Listener {
        void onFileReady(File file);
    }
}
