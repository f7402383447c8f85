package hooks;

/** An invented name for a library callback type (no public class) that a decompiled jumble implements; it has no members that the code calls. */
public final class AppContext {
    private AppContext() {
    }

    public interface Callback {
    }
}
