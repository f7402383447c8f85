package zm;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** The R8 name of RxAndroid's AndroidSchedulers; hands on to io.reactivex.android.schedulers.AndroidSchedulers. */
public final class b_2 {
    private b_2() {
    }

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
