/*
 * Moves the schema from version 11 to 12 by adding an isPremium integer column to feed_photo,
 * favorite_photo and history.
 */
package app.db.migrations;

import intrinsics.KotlinIntrinsics;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** Adds isPremium. */
public final class Migration11To12 extends Migration {

    public static final Migration11To12 INSTANCE = new Migration11To12();

    public Migration11To12() {
        super(11, 12);
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        KotlinIntrinsics.checkNotNullParameter(database, "database");

        // SQLite needs a non-null DEFAULT to add a NOT NULL column, so every row already present
        // gets 0.
        database.execSQL(
                "\n                ALTER TABLE feed_photo\n                ADD isPremium INTEGER NOT NULL DEFAULT 0\n                ");
        database.execSQL(
                "\n                ALTER TABLE favorite_photo\n                ADD isPremium INTEGER NOT NULL DEFAULT 0\n                ");
        // This relies on the history table created by the 10 to 11 step.
        database.execSQL(
                "\n                ALTER TABLE history\n                ADD isPremium INTEGER NOT NULL DEFAULT 0\n                ");
    }
}
