package app.support2;

import androidx.room.RoomDatabase;

/** Room's RoomDatabase under the R8 name the DAOs use; each call hands on to the real transaction and thread checks. */
public abstract class a0_2 extends RoomDatabase {

    public void a() {
        assertNotMainThread();
    }

    public void b() {
        assertNotSuspendingTransaction();
    }

    public void i() {
        beginTransaction();
    }

    public void j() {
        endTransaction();
    }

    public void n() {
        setTransactionSuccessful();
    }

    public boolean l() {
        return isOpenInternal();
    }

    public boolean h() {
        return inTransaction();
    }
}
