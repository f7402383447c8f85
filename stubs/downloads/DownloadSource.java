package downloads;

/** Stand-in for a library's download source (invented name, no public counterpart) in the jumble app.callback.MultiCallback (kind 17). */
public class DownloadSource {
}
