package rd;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for the Facebook SDK's gatekeeper loader (R8 name; the SDK's server is not reachable here): listeners
 * queued on e are told by c() that loading has ended. Nothing can be fetched, so no gatekeeper changes.
 */
public final class l_2 {
    public static final l_2 a = new l_2();
    public static final ConcurrentLinkedQueue<a_2> e = new ConcurrentLinkedQueue<>();

    private l_2() {
    }

    /** A listener told when the gatekeepers have been loaded. */
    public interface a_2 {
        void a();
    }

    public static void c() {
        a_2 listener;
        while ((listener = e.poll()) != null) {
            listener.a();
        }
    }
}
