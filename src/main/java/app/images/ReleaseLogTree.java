/*
 * A Timber tree that reports no priority as loggable, and whose log only null-checks the message
 * and writes nothing.
 */
package app.images;

import timber.log.Timber;
import runtime.KotlinIntrinsics;

public final class ReleaseLogTree extends Timber.Tree {
    @Override
    public boolean isLoggable(String tag, int priority) {
        return false;
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        KotlinIntrinsics.checkNotNullParameter(message, "message");
    }
}
