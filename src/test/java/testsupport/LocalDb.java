package testsupport;

import android.content.Context;

import androidx.room.Room;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.db.migrations.Migration10To11;
import app.db.migrations.Migration11To12;
import app.db.migrations.Migration12To13;
import app.db.migrations.Migration7To8;
import app.db.migrations.Migration8To9;
import app.db.migrations.Migration9To10;
import app.model.FeedPhoto;
import art.splashy.splashy.data.database.SplashyDatabase;

/** Opens the database as DatabaseModuleProvider builds it, and runs work off the main thread as the app's io scheduler does. */
public final class LocalDb {
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    public static SplashyDatabase open(Context context) {
        return Room.databaseBuilder(context, SplashyDatabase.class, "splashy.db")
                .addMigrations(Migration7To8.INSTANCE, Migration8To9.INSTANCE, Migration9To10.INSTANCE,
                        Migration10To11.INSTANCE, Migration11To12.INSTANCE, Migration12To13.INSTANCE)
                .createFromAsset("splashy_init.db")
                .build();
    }

    public static <T> T io(Callable<T> work) throws Exception {
        return IO.submit(work).get();
    }

    public static FeedPhoto photo(String id, long position) {
        return new FeedPhoto(id, "url/" + id, "thumb/" + id, "high/" + id, "user", "uid", "page/" + id, 1, false, position, -1, false, 0L);
    }

    /** The feed as "id@position" in position order. */
    public static String order(List<FeedPhoto> photos) {
        StringBuilder out = new StringBuilder();
        for (FeedPhoto photo : photos) {
            out.append(out.length() == 0 ? "" : " ").append(photo.photoIdFromSource).append('@').append(photo.positionInMainFeed);
        }
        return out.toString();
    }
}
