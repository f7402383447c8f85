/*
 * Moves the schema from version 8 to 9 by adding an albumId column to feed_photo.
 */
package app.db.migrations;

import intrinsics.KotlinIntrinsics;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Adds albumId to feed_photo. */
public final class Migration8To9 extends Migration {

    public static final Migration8To9 INSTANCE = new Migration8To9();

    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        KotlinIntrinsics.checkNotNullParameter(database, "database");

        // NOT NULL needs the DEFAULT for existing rows, which get -1, the value SourcesPresenter
        // starts with.
        database.execSQL(
                "\n                ALTER TABLE feed_photo\n                ADD albumId INTEGER NOT NULL DEFAULT -1\n                ");
    }
}
