package downloads;

import java.io.File;

/** Stand-in for a library's file downloader (invented name, no public counterpart) in the jumble app.callback.MultiCallback (kind 17). */
public final class FileDownloader {
    private FileDownloader() {
    }

    /** One download: where it came from, the file it gave and what runs once it is ready. */
    public static final class Slave {
        public DownloadSource source;
        public File file;
        public Runnable onReady;
    }
}
