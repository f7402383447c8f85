/*
 * Creates threads named "WM.task-N" or "androidx.work-N", with N counting up from 1 for each
 * factory; the atomic counter keeps numbers distinct under concurrent creation.
 */
package app.work;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class WorkThreadFactory implements ThreadFactory {

    public final boolean useWmPrefix;
    public final AtomicInteger threadCount;

    public WorkThreadFactory(androidx.work.b_2 configuration, boolean useWmPrefix) {
        this.useWmPrefix = useWmPrefix;
        this.threadCount = new AtomicInteger(0);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String prefix = this.useWmPrefix ? "WM.task-" : "androidx.work-";
        return new Thread(runnable, android.support.v4.media.b_2.a(prefix).append(this.threadCount.incrementAndGet()).toString());
    }
}
