package app.wallpaper4;

import logging.Logger;
import streams.CompletionAction;

/**
 * Stateless, so one shared INSTANCE serves; completing only writes a log line.
 */
public final class RemoveDuplicatesAction implements CompletionAction {
    public static final RemoveDuplicatesAction INSTANCE = new RemoveDuplicatesAction();

    @Override
    public final void run() {
        Logger.logMessage("Finished removing duplicates");
    }
}
