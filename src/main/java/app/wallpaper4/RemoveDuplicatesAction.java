/*
 * An Rx Action whose run only writes a debug log line; INSTANCE is the shared instance.
 */
package app.wallpaper4;

import io.reactivex.functions.Action;
import timber.log.Timber;

public final class RemoveDuplicatesAction implements Action {
    public static final RemoveDuplicatesAction INSTANCE = new RemoveDuplicatesAction();

    @Override
    public final void run() {
        Timber.d("Finished removing duplicates");
    }
}
