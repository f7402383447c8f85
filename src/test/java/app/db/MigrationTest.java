/*
 * Each test hand-writes splashy.db at an old version through a bare SupportSQLiteOpenHelper and
 * fills it with rows. It then opens the file with LocalDb, which must migrate it, and reads the
 * rows back through the current DAOs. The first test starts from version 7 with only the feed
 * table. The second brings the file to version 12 with the app's own migrations and checks that
 * the history rebuild keeps a row and its id.
 */
package app.db;

import static testsupport.LocalDb.io;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import testsupport.LocalDb;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.db.migrations.Migration10To11;
import app.db.migrations.Migration11To12;
import app.db.migrations.Migration7To8;
import app.db.migrations.Migration8To9;
import app.db.migrations.Migration9To10;
import app.model.Album;
import app.model.FeedPhoto;
import app.model.HistoryPhoto;
import art.splashy.splashy.data.database.SplashyDatabase;

/** An installed database of an older version is migrated to 13 when the app opens it, and keeps its rows. */
@RunWith(RobolectricTestRunner.class)
public class MigrationTest {
    /** feed_photo as version 7 held it: the version-13 table less albumId (8 to 9) and isPremium (11 to 12). */
    private static final String FEED_V7 = "CREATE TABLE feed_photo (id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, photoIdFromSource TEXT NOT NULL, photoUrl TEXT NOT NULL, thumbUrl TEXT NOT NULL, highResPhotoUrl TEXT NOT NULL, userName TEXT NOT NULL, userId TEXT NOT NULL, photoPageUrl TEXT NOT NULL, sources_id INTEGER NOT NULL, isFavourite INTEGER NOT NULL, positionInMainFeed INTEGER NOT NULL)";

    /**
     * The helper and LocalDb both take this context, so both resolve "splashy.db" to the same
     * file.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Writes splashy.db at the given version; setUp runs on the new file. */
    private void installed(int version, Setup setUp) {
        // The callback carries the version. When the file is created, the helper records that
        // version in it, which is what makes the later open treat the file as an older database.
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name("splashy.db").callback(new SupportSQLiteOpenHelper.Callback(version) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // Every installed file starts with the version-7 feed table, even one
                        // marked as version 12. setUp then brings the schema to the version being
                        // written.
                        db.execSQL(FEED_V7);
                        setUp.run(db);
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                }).build());
        // Getting the writable database is what creates the file and runs onCreate. Closing it
        // right after releases the file before LocalDb opens it.
        helper.getWritableDatabase();
        helper.close();
    }

    private interface Setup {
        void run(SupportSQLiteDatabase db);
    }

    @Test
    public void aVersion7FeedKeepsItsRowsAndGainsTheNewTables() throws Exception {
        installed(7, db -> {
            // Row 5 is placed at position 2 and row 9 at position 1, so id order and position
            // order disagree.
            db.execSQL("INSERT INTO feed_photo (id, photoIdFromSource, photoUrl, thumbUrl, highResPhotoUrl, userName, userId, photoPageUrl, sources_id, isFavourite, positionInMainFeed) VALUES (?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[] {5, "p5", "url", "thumb", "high", "user", "uid", "page", 3, 1, 2});
            db.execSQL("INSERT INTO feed_photo (id, photoIdFromSource, photoUrl, thumbUrl, highResPhotoUrl, userName, userId, photoPageUrl, sources_id, isFavourite, positionInMainFeed) VALUES (?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[] {9, "p9", "url", "thumb", "high", "user", "uid", "page", 3, 0, 1});
        });

        SplashyDatabase db = LocalDb.open(context);
        List<FeedPhoto> feed = io(() -> db.historyDao().getPhotos());
        // p9 comes first, so the feed is read in position order, not id order.
        assertEquals("p9@1 p5@2", LocalDb.order(feed));
        FeedPhoto p5 = feed.get(1);
        // The migrated row keeps its id 5. albumId, added by the 8-to-9 step, reads as -1, and
        // isPremium, added by 11-to-12, reads as false.
        assertEquals(5L, p5.id);
        assertEquals(-1, p5.albumId);
        assertFalse(p5.isPremium);
        // Version 7 had no album table, so a successful insert and a count of 1 show that the
        // migrations created it.
        assertEquals(1, (int) io(() -> {
            db.albumDao().insertAlbums(Collections.singletonList(new Album("name", "about", "cover", null, true, 4, 0)));
            return db.albumDao().getAlbums().size();
        }));
        // An empty list, rather than an error, shows that the unlocked photos table was created as
        // well.
        assertEquals(Collections.emptyList(), io(() -> db.unlockedPhotosDao().getAll()));
        db.close();
    }

    @Test
    public void theVersion13HistoryRebuildKeepsRowsAndIds() throws Exception {
        // Running migrations 7-to-8 through 11-to-12 on the version-7 table gives the file version
        // 12's schema. When LocalDb opens it, only the step to the current version is left to run.
        installed(12, db -> {
            Migration7To8.INSTANCE.migrate(db);
            Migration8To9.INSTANCE.migrate(db);
            Migration9To10.INSTANCE.migrate(db);
            Migration10To11.INSTANCE.migrate(db);
            Migration11To12.INSTANCE.migrate(db);
            // Id 42 is an explicit, non-default id, so the checks below can tell whether the
            // rebuild kept the original id.
            db.execSQL("INSERT INTO history (id, photoIdFromSource, photoUrl, thumbUrl, highResPhotoUrl, userName, userId, photoPageUrl, sources_id, albumId, isPremium) VALUES (?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[] {42, "h", "url", "thumb", "high", "user", "uid", "page", 2, 7, 1});
        });

        SplashyDatabase db = LocalDb.open(context);
        // 100 is above 42, so a page read downwards from 100 includes the row.
        List<HistoryPhoto> history = io(() -> db.favoritePhotoDao().getPhotosAfter(100L));
        assertEquals(1, history.size());
        assertEquals(42L, history.get(0).id);
        assertEquals("h", history.get(0).photoIdFromSource);
        // The albumId of 7 survives the rebuild along with the id and the source id.
        assertEquals(7, history.get(0).albumId);
        db.close();
    }
}
