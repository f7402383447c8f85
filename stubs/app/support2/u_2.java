package app.support2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collection;
import java.util.List;

import r2.e_2;

/** Room's EntityInsertionAdapter under the R8 name the DAOs use: c = createQuery, e = bind, g/h = insertAndReturnId(sList). */
public abstract class u_2<T> extends EntityInsertionAdapter<T> {

    public u_2(RoomDatabase database) {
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

    public long g(T entity) {
        return insertAndReturnId(entity);
    }

    public List<Long> h(Collection<? extends T> entities) {
        return insertAndReturnIdsList(entities);
    }
}
