/*
 * Declares no members; AnalyticsCollector implements it alongside its listener interfaces.
 */
package media.analytics;

public interface EventMarker {}
