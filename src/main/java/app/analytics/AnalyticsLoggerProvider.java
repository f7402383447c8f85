/*
 * Injection provider whose get builds a new AnalyticsEventLogger on each call, while
 * InstanceHolder keeps one shared provider.
 */
package app.analytics;

public final class AnalyticsLoggerProvider implements javax.inject.Provider {

    public static final class InstanceHolder {
        public static final AnalyticsLoggerProvider INSTANCE = new AnalyticsLoggerProvider();
    }

    @Override
    public Object get() {
        return new AnalyticsEventLogger();
    }
}
