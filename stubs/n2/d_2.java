package n2;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import io.reactivex.Observable;

import java.util.concurrent.Callable;

/** room-rxjava2's RxRoom under the R8 name the DAOs use: a = NOTHING, a(...) = createObservable (no query here runs in a transaction). */
public final class d_2 {
    public static final Object a = RxRoom.NOTHING;

    public static <T> Observable<T> a(RoomDatabase db, boolean inTransaction, String[] tableNames, Callable<T> callable) {
        return RxRoom.createObservable(db, tableNames, callable);
    }
}
