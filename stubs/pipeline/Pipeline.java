package pipeline;

/** An invented name for a library callback type (no public class) that a decompiled jumble implements; it has no members that the code calls. */
public final class Pipeline {
    private Pipeline() {
    }

    public static final class Stage {
        private Stage() {
        }

        public interface Handler {
        }
    }
}
