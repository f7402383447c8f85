package welcometracking;

import app.di3.DispatcherHolder;

/** The welcome screen's analytics: its screen view goes to every logger that the holder's list names. */
public final class WelcomeTracking {
    public final DispatcherHolder dispatcherHolder;

    public WelcomeTracking(DispatcherHolder dispatcherHolder) {
        this.dispatcherHolder = dispatcherHolder;
    }
}
