package dd;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Stand-in for the Facebook SDK's app-event queue (R8 name of an SDK internal that the jumble inlines): a the one queue, c the executor it
 * works on. Logged events wait in the queue; a flush would send them to the SDK's server, which is not reachable
 * here, so a flush drops them.
 */
public final class h_2 {
    public static final h_2 a = new h_2();
    public static final ScheduledExecutorService c = Executors.newSingleThreadScheduledExecutor();

    public final List<String> events = new ArrayList<>();
    public final List<Bundle> parameters = new ArrayList<>();

    private h_2() {
    }

    public synchronized void add(String event, Bundle params) {
        events.add(event);
        parameters.add(params);
    }

    public synchronized void flush(o_2 reason) {
        events.clear();
        parameters.clear();
    }
}
