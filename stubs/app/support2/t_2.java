package app.support2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import r2.e_2;

/** Room's EntityDeletionOrUpdateAdapter under the R8 name the DAOs use: c = createQuery, e = bind, f = handle. */
public abstract class t_2<T> extends EntityDeletionOrUpdateAdapter<T> {

    public t_2(RoomDatabase database) {
        super(database);
    }

    public abstract String c();

    public abstract void e(e_2 statement, T entity);

    @Override
    protected String createQuery() {
        return c();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        e(new e_2(statement), entity);
    }

    public int f(T entity) {
        return handle(entity);
    }
}
