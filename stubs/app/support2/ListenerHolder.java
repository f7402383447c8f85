package app.support2;

import tracking.TableObserver;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for Room's database as its RxRoom helper sees it (invented name): the tracker that tells observers of changed tables. */
public final class ListenerHolder {
    public final InvalidationTracker invalidationTracker = new InvalidationTracker();

    /** Keeps the observers told when their tables change. */
    public static final class InvalidationTracker {
        public final CopyOnWriteArrayList<TableObserver> observers = new CopyOnWriteArrayList<>();

        public void addObserver(TableObserver observer) {
            observers.add(observer);
        }

        public void removeObserver(TableObserver observer) {
            observers.remove(observer);
        }
    }
}
