package un;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** The R8 name of RxJava's Schedulers; its fields are the schedulers of io.reactivex.schedulers.Schedulers. */
public final class a_2 {
    public static final Scheduler b = Schedulers.computation();
    public static final Scheduler c = Schedulers.io();
    public static final Scheduler d = Schedulers.newThread();

    private a_2() {
    }
}
