package tracking;

import app.support2.ListenerHolder;
import callbacks.Command;

/** Stand-in for RxRoom's removal action (invented name): takes the observer off the holder's tracker. */
public final class RemoveObserverCommand implements Command {
    private final ListenerHolder holder;
    private final TableObserver observer;

    public RemoveObserverCommand(ListenerHolder holder, TableObserver observer) {
        this.holder = holder;
        this.observer = observer;
    }

    @Override
    public void run() {
        holder.invalidationTracker.removeObserver(observer);
    }
}
