package app.support2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import r2.e_2;

/** Room's SharedSQLiteStatement under the R8 name the DAOs use: c = createQuery, a = acquire, d = release. */
public abstract class e0_2 extends SharedSQLiteStatement {

    public e0_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    @Override
    protected String createQuery() {
        return c();
    }

    public e_2 a() {
        return new e_2(acquire());
    }

    public void d(e_2 statement) {
        release(statement.statement);
    }
}
