/*
 * Moves the schema from version 12 to 13 by rebuilding history through a temporary history_backup
 * copy and then creating an empty unlocked_photos table. The copy, drop, recreate and copy-back
 * steps depend on each other and must run in the order shown. The recreated history has the same
 * ten columns as version 10, so the isPremium column added in the 11 to 12 step is not carried
 * over.
 */
package app.db.migrations;

import intrinsics.KotlinIntrinsics;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Rebuilds history and adds unlocked_photos. */
public final class Migration12To13 extends Migration {

    public static final Migration12To13 INSTANCE = new Migration12To13();

    public Migration12To13() {
        super(12, 13);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        KotlinIntrinsics.checkNotNullParameter(database, "database");

        // The backup lists the ten version 10 columns and leaves out isPremium.
        database.execSQL(
                "\n                CREATE TABLE history_backup\n                (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n                photoIdFromSource TEXT NOT NULL,\n                photoUrl TEXT NOT NULL,\n                thumbUrl TEXT NOT NULL,\n                highResPhotoUrl TEXT NOT NULL,\n                userName TEXT NOT NULL,\n                userId TEXT NOT NULL,\n                photoPageUrl TEXT NOT NULL,\n                sources_id INTEGER NOT NULL,\n                albumId INTEGER NOT NULL)\n                ");

        // Ids are copied too, so each row keeps its key through the rebuild.
        database.execSQL(
                "\n                INSERT INTO history_backup\n                SELECT id, photoIdFromSource, photoUrl, thumbUrl, highResPhotoUrl, userName, userId, photoPageUrl, sources_id, albumId FROM history\n                ");

        // The old table must be gone first, or the CREATE TABLE history that follows would fail.
        database.execSQL("\n                DROP TABLE history\n                ");

        database.execSQL(
                "\n                CREATE TABLE history\n                (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n                photoIdFromSource TEXT NOT NULL,\n                photoUrl TEXT NOT NULL,\n                thumbUrl TEXT NOT NULL,\n                highResPhotoUrl TEXT NOT NULL,\n                userName TEXT NOT NULL,\n                userId TEXT NOT NULL,\n                photoPageUrl TEXT NOT NULL,\n                sources_id INTEGER NOT NULL,\n                albumId INTEGER NOT NULL)\n                ");

        // Rows come back with their original ids; dropping history_backup before this copy would
        // lose every history row.
        database.execSQL(
                "\n                INSERT INTO history\n                SELECT id, photoIdFromSource, photoUrl, thumbUrl, highResPhotoUrl, userName, userId, photoPageUrl, sources_id, albumId FROM history_backup\n                ");

        database.execSQL("\n                DROP TABLE history_backup\n                ");

        // unlocked_photos starts empty and pairs a text photoId with an albumId.
        database.execSQL(
                "\n                CREATE TABLE unlocked_photos\n                (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n                photoId TEXT NOT NULL,\n                albumId INTEGER NOT NULL)\n                ");
    }
}
