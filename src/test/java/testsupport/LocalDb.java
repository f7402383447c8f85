package testsupport;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.di.AppModule;
import app.di.DatabaseModuleProvider;
import app.model.FeedPhoto;
import art.splashy.splashy.data.database.SplashyDatabase;

/** Opens the database through DatabaseModuleProvider, and runs work off the main thread as the app's io scheduler does. */
public final class LocalDb {
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    /** Each open builds the database anew, as at a process start (the provider keeps one per process). */
    public static SplashyDatabase open(Context context) {
        SplashyDatabase.instance = null;
        return (SplashyDatabase) new DatabaseModuleProvider(new AppModule(null), () -> context, 3).get();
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
