package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** An invented name for RxJava's Schedulers that the decompiled files read; its fields are those of io.reactivex.schedulers.Schedulers. */
public final class SchedulerPool {
    public static final Scheduler IO = Schedulers.io();
    public static final Scheduler ioScheduler = Schedulers.io();

    private SchedulerPool() {
    }
}
