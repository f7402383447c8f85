package id;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Facebook SDK's register of deprecated app events (invented name; the SDK keeps it private and the
 * decompiled ResponseHandler fills it): whether it is on, the deprecated events, and per event the deprecated
 * parameters.
 */
public final class DeprecatedEventsRegistry {
    public static final DeprecatedEventsRegistry INSTANCE = new DeprecatedEventsRegistry();
    public static boolean enabled;
    public static final Set<String> deprecatedEvents = new HashSet<>();
    public static final List<ParamFilter> paramFilters = new ArrayList<>();

    private DeprecatedEventsRegistry() {
    }

    /** The deprecated parameters of one event. */
    public static final class ParamFilter {
        public final String eventName;
        public List<String> params;

        public ParamFilter(String eventName, List<String> params) {
            this.eventName = eventName;
            this.params = params;
        }
    }
}
