/*
 * Moves a Room database from schema version 10 to 11 by creating an empty history table, which
 * Room runs when it opens a version 10 database and needs version 11.
 */
package app.db.migrations;

import intrinsics.KotlinIntrinsics;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Adds the history table. */
public final class Migration10To11 extends Migration {

    public static final Migration10To11 INSTANCE = new Migration10To11();

    public Migration10To11() {
        super(10, 11);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        KotlinIntrinsics.checkNotNullParameter(database, "database");

        // Every column except the autoincrement id is NOT NULL, and the column list is the same as
        // the favorite_photo table created in the 9 to 10 step.
        database.execSQL(
                "\n                CREATE TABLE history\n                (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n                photoIdFromSource TEXT NOT NULL,\n                photoUrl TEXT NOT NULL,\n                thumbUrl TEXT NOT NULL,\n                highResPhotoUrl TEXT NOT NULL,\n                userName TEXT NOT NULL,\n                userId TEXT NOT NULL,\n                photoPageUrl TEXT NOT NULL,\n                sources_id INTEGER NOT NULL,\n                albumId INTEGER NOT NULL)\n                ");
    }
}
