package art.splashy.splashy.data.database;

import app.support2.a0_2;

import app.db.dao.AlbumDao;
import app.db.dao.FavoritePhotoDao;
import app.db.dao.PhotoDao;
import app.db.dao.PhotoOrderManager;
import app.db.dao.UnlockedPhotoDao;

/**
 * The main database class for the Splashy application.
 *
 * <p>This class provides access to all data Access Objects (DAOs) for the application's
 * entities and holds a shared database instance.
 */
public abstract class SplashyDatabase extends a0_2 {

    public static final Companion Companion = new Companion(null);
    /**
     * Volatile, so an instance written on one thread is seen by reads on other threads without
     * taking a lock.
     */
    public static volatile SplashyDatabase instance;

    /**
     * Abstract accessors. The generated subclass creates each DAO lazily, once per database
     * object.
     */
    public abstract AlbumDao albumDao();

    public abstract FavoritePhotoDao feedPhotoDao();

    public abstract PhotoDao favoritePhotoDao();

    public abstract PhotoOrderManager historyDao();

    public abstract UnlockedPhotoDao unlockedPhotosDao();

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }

    }
}
