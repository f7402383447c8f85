/*
 * Thread factory that wraps the platform default factory and renames each thread it creates with a
 * prefix and a running number. The constructor that was used sets kind, and kind picks the prefix:
 * the constructor taking a client gives PlayBillingLibrary-, and the no-argument one gives gads-.
 * Each instance keeps its own count starting at 1, so one factory's first three threads are named
 * prefix-1, prefix-2 and prefix-3.
 */
package app.billing;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final ThreadFactory delegate;
    public final AtomicInteger counter;

    public NamedThreadFactory() {
        this.kind = 1;
        this.delegate = Executors.defaultThreadFactory();
        this.counter = new AtomicInteger(1);
    }

    public NamedThreadFactory(com.android.billingclient.api.BillingClientImpl client) {
        this.kind = 0;
        this.delegate = Executors.defaultThreadFactory();
        this.counter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                {
                    Thread newThread = this.delegate.newThread(runnable);
                    // getAndIncrement gives callers on different threads distinct numbers without
                    // locking.
                    int andIncrement = this.counter.getAndIncrement();
                    newThread.setName(new StringBuilder(30).append("PlayBillingLibrary-").append(andIncrement).toString());
                    return newThread;
                }
            default:
                {
                    Thread newThread = this.delegate.newThread(runnable);
                    int andIncrement = this.counter.getAndIncrement();
                    newThread.setName(new StringBuilder(16).append("gads-").append(andIncrement).toString());
                    return newThread;
                }
        }
    }
}
