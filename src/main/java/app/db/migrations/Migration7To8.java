/*
 * Moves the schema from version 7 to 8 by creating an empty album table.
 */
package app.db.migrations;

import intrinsics.KotlinIntrinsics;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Adds albums. */
public final class Migration7To8 extends Migration {

    public static final Migration7To8 INSTANCE = new Migration7To8();

    public Migration7To8() {
        super(7, 8);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        KotlinIntrinsics.checkNotNullParameter(database, "database");

        // url is the only nullable column; isDefault is an INTEGER, the way SQLite stores
        // booleans, and albumId is a column separate from the autoincrement id.
        database.execSQL(
                "\n                CREATE TABLE album \n                (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, \n                name TEXT NOT NULL, \n                description TEXT NOT NULL, \n                coverUrl TEXT NOT NULL, \n                url TEXT, \n                isDefault INTEGER NOT NULL, \n                albumId INTEGER NOT NULL)\n                ");
    }
}
