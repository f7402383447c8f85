package app.support2;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/** Room's RoomSQLiteQuery under the R8 name the DAOs use: k = acquire, T/w/s0 = bindLong/bindString/bindNull, n = release. */
public final class c0_2 implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    private c0_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static c0_2 k(String sql, int argCount) {
        return new c0_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void T(int index, long value) {
        query.bindLong(index, value);
    }

    public void w(int index, String value) {
        query.bindString(index, value);
    }

    public void s0(int index) {
        query.bindNull(index);
    }

    public void n() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
