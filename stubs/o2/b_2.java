package o2;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Room's CursorUtil under the R8 name the DAOs use: a = getColumnIndexOrThrow. */
public final class b_2 {

    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
