/*
 * Moves the schema from version 9 to 10 by creating an empty favorite_photo table.
 */
package app.db.migrations;

import intrinsics.KotlinIntrinsics;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Adds favorite_photo. */
public final class Migration9To10 extends Migration {

    public static final Migration9To10 INSTANCE = new Migration9To10();

    public Migration9To10() {
        super(9, 10);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        KotlinIntrinsics.checkNotNullParameter(database, "database");

        // The columns match the history table added in the 10 to 11 step; sources_id and albumId
        // are plain integers with no foreign key, so the database itself ties a favourite to no
        // source or album row.
        database.execSQL(
                "\n                CREATE TABLE favorite_photo\n                (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n                photoIdFromSource TEXT NOT NULL,\n                photoUrl TEXT NOT NULL,\n                thumbUrl TEXT NOT NULL,\n                highResPhotoUrl TEXT NOT NULL,\n                userName TEXT NOT NULL,\n                userId TEXT NOT NULL,\n                photoPageUrl TEXT NOT NULL,\n                sources_id INTEGER NOT NULL,\n                albumId INTEGER NOT NULL)\n                ");
    }
}
