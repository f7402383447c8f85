package r2;

import androidx.sqlite.db.SupportSQLiteStatement;

/** androidx.sqlite's SupportSQLiteStatement under the R8 name the DAOs use: T/w/s0 = bindLong/bindString/bindNull, A = executeUpdateDelete. */
public final class e_2 {
    public final SupportSQLiteStatement statement;

    public e_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void T(int index, long value) {
        statement.bindLong(index, value);
    }

    public void w(int index, String value) {
        statement.bindString(index, value);
    }

    public void s0(int index) {
        statement.bindNull(index);
    }

    public int A() {
        return statement.executeUpdateDelete();
    }
}
