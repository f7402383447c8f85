package restrictions;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the Facebook SDK's restrictive data filter (invented name; the SDK is not served): per-event parameter filters and the events to rename. */
public final class RestrictiveDataFilter {
    public static final RestrictiveDataFilter INSTANCE = new RestrictiveDataFilter();
    public static boolean enabled;
    public static final List<ParamFilter> filters = new CopyOnWriteArrayList<>();
    public static final Set<String> eventNames = new HashSet<>();

    private RestrictiveDataFilter() {
    }

    /** The restricted parameters of one event, by name. */
    public static final class ParamFilter {
        public final String eventName;
        public Map<String, String> params;

        public ParamFilter(String eventName, Map<String, String> params) {
            this.eventName = eventName;
            this.params = params;
        }
    }
}
