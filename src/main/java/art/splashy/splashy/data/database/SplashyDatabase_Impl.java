/*
 * Supplies the concrete database for five tables: feed_photo, album, favorite_photo, history and
 * unlocked_photos. createOpenHelper wraps an anonymous RoomOpenHelper.Delegate that creates,
 * drops, opens and validates those tables, and passes it to the open-helper factory from the
 * DatabaseConfiguration. The five table names are repeated in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so adding, renaming or changing
 * a table means editing every one of these lists in step. Each DAO accessor builds its
 * implementation once per database object, the first time it is asked for, using double-checked
 * locking on a volatile field.
 */
package art.splashy.splashy.data.database;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.support2.a0_2;
import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.dao.AlbumDao;
import app.db.dao.AlbumDaoImpl;
import app.db.dao.FavoritePhotoDao;
import app.db.dao.FavoritePhotoDaoImpl;
import app.db.dao.FeedPhotoDaoImpl;
import app.db.dao.HistoryDao;
import app.db.dao.PhotoDao;
import app.db.dao.PhotoOrderManager;
import app.db.dao.UnlockedPhotoDao;
import app.db.dao.UnlockedPhotoDaoImpl;

/**
 * Implementation of the {@link SplashyDatabase} class.
 *
 * <p>This class extends the abstract {@code SplashyDatabase} and provides the concrete
 * implementation for database creation, schema validation, and DAO access.</p>
 */
public final class SplashyDatabase_Impl extends SplashyDatabase {
    /**
     * Holds the FeedPhotoDaoImpl built by historyDao(); it stays null until that accessor is first
     * called. Like the other four DAO fields it is volatile, so the unlocked null check in the
     * accessor sees an instance that another thread has fully constructed.
     */
    public volatile PhotoOrderManager historyDao;

    public volatile AlbumDao albumDao;

    /**
     * Holds the FavoritePhotoDaoImpl built by feedPhotoDao().
     */
    public volatile FavoritePhotoDao feedPhotoDao;

    /**
     * Holds the HistoryDao instance built by favoritePhotoDao().
     */
    public volatile PhotoDao favoritePhotoDao;

    public volatile UnlockedPhotoDao unlockedPhotosDao;

    /**
     * The 13 given to the Delegate is the schema version that RoomOpenHelper compares with the
     * version stored in the file. The first string after the delegate is the identity hash that is
     * checked against room_master_table, and the second is a legacy hash that is also accepted.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        // RoomOpenHelper calls the delegate methods below while the file is being opened; nothing
        // in this class calls them directly.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(13) {
            // Creates all tables and records the schema identity hash.
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Every column here is NOT NULL and id is an autoincrement primary key. Each
                // declaration must match the TableInfo.Column that onValidateSchema builds for
                // this table, in type, nullability and primary-key position, or validation reports
                // a mismatch.
                db.execSQL("CREATE TABLE IF NOT EXISTS `feed_photo` (`photoIdFromSource` TEXT NOT NULL, `photoUrl` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `highResPhotoUrl` TEXT NOT NULL, `userName` TEXT NOT NULL, `userId` TEXT NOT NULL, `photoPageUrl` TEXT NOT NULL, `sources_id` INTEGER NOT NULL, `isFavourite` INTEGER NOT NULL, `positionInMainFeed` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `album` (`name` TEXT NOT NULL, `description` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `url` TEXT, `isDefault` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Same columns as feed_photo except isFavourite and positionInMainFeed.
                db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_photo` (`photoIdFromSource` TEXT NOT NULL, `photoUrl` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `highResPhotoUrl` TEXT NOT NULL, `userName` TEXT NOT NULL, `userId` TEXT NOT NULL, `photoPageUrl` TEXT NOT NULL, `sources_id` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Same columns as favorite_photo except isPremium.
                db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`photoIdFromSource` TEXT NOT NULL, `photoUrl` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `highResPhotoUrl` TEXT NOT NULL, `userName` TEXT NOT NULL, `userId` TEXT NOT NULL, `photoPageUrl` TEXT NOT NULL, `sources_id` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Each row pairs a text photoId with an albumId; there is no unique constraint, so
                // the same pair can be stored more than once.
                db.execSQL("CREATE TABLE IF NOT EXISTS `unlocked_photos` (`photoId` TEXT NOT NULL, `albumId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // INSERT OR REPLACE with a fixed id keeps exactly one row in this table. The hash
                // literal is the same as the first hash passed to the RoomOpenHelper constructor, and the
                // two must stay equal.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '121187c9552a34e6ad61f9f88e73a97a')");
            }

            // Drops all tables.
            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // None of the tables declares foreign keys, so the order of the drops does not
                // matter. room_master_table is not dropped here.
                db.execSQL("DROP TABLE IF EXISTS `feed_photo`");
                db.execSQL("DROP TABLE IF EXISTS `album`");
                db.execSQL("DROP TABLE IF EXISTS `favorite_photo`");
                db.execSQL("DROP TABLE IF EXISTS `history`");
                db.execSQL("DROP TABLE IF EXISTS `unlocked_photos`");
                // The loop only checks that each registered callback is non-null and calls no
                // method on it, so a null entry throws NullPointerException.
                final List<? extends RoomDatabase.Callback> _callbacks = SplashyDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                  for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                    Objects.requireNonNull(SplashyDatabase_Impl.this.mCallbacks.get(_i));
                  }
                }
            }

            // Runs after createAllTables on a new file and, like dropAllTables, only null-checks
            // the registered callbacks.
            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = SplashyDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                  for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                    Objects.requireNonNull(SplashyDatabase_Impl.this.mCallbacks.get(_i));
                  }
                }
            }

            // Stores the opened database and notifies the registered callbacks.
            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // The callbacks are run last, after the database has been stored on this object
                // and the invalidation tracker has been set up with it.
                SplashyDatabase_Impl.this.mDatabase = db;
                SplashyDatabase_Impl.this.internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = SplashyDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                  for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                    SplashyDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                  }
                }
            }

            // Nothing needs to be done before migrations run.
            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
                // Runs after migrations have been applied and passes the migrated database to
                // o2.c_2.a.
                o2.c_2.a(db);
            }

            // Compares each table's expected schema with the one found in the database.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // The capacity of 13 is the column count of feed_photo. TableInfo.Column takes the
                // name, the type affinity, notNull, the position in the primary key (1 for id and
                // 0 for every other column), a default value (none here) and where the column was
                // defined.
                final HashMap<String, TableInfo.Column> _columnsFeedPhoto = new HashMap<String, TableInfo.Column>(13);
                _columnsFeedPhoto.put("photoIdFromSource", new TableInfo.Column("photoIdFromSource", "TEXT", true, 0, null, 1));
                _columnsFeedPhoto.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", true, 0, null, 1));
                _columnsFeedPhoto.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", true, 0, null, 1));
                _columnsFeedPhoto.put("highResPhotoUrl", new TableInfo.Column("highResPhotoUrl", "TEXT", true, 0, null, 1));
                _columnsFeedPhoto.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
                _columnsFeedPhoto.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                _columnsFeedPhoto.put("photoPageUrl", new TableInfo.Column("photoPageUrl", "TEXT", true, 0, null, 1));
                _columnsFeedPhoto.put("sources_id", new TableInfo.Column("sources_id", "INTEGER", true, 0, null, 1));
                _columnsFeedPhoto.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", true, 0, null, 1));
                _columnsFeedPhoto.put("positionInMainFeed", new TableInfo.Column("positionInMainFeed", "INTEGER", true, 0, null, 1));
                _columnsFeedPhoto.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0, null, 1));
                _columnsFeedPhoto.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, 1));
                _columnsFeedPhoto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // The empty sets mean feed_photo is expected to have no foreign keys and no
                // indices.
                final HashSet<TableInfo.ForeignKey> _foreignKeysFeedPhoto = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFeedPhoto = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFeedPhoto = new TableInfo("feed_photo", _columnsFeedPhoto, _foreignKeysFeedPhoto, _indicesFeedPhoto);
                // TableInfo.read describes the table as it exists in the file. The method returns
                // at the first table that does not match, with a message listing the expected and
                // found layouts, so the later tables are not checked.
                final TableInfo _existingFeedPhoto = TableInfo.read(db, "feed_photo");
                if (!_infoFeedPhoto.equals(_existingFeedPhoto)) {
                    return new RoomOpenHelper.ValidationResult(false, "feed_photo(art.splashy.splashy.data.database.entity.FeedPhoto).\n Expected:\n" + _infoFeedPhoto + "\n Found:\n" + _existingFeedPhoto);
                }
                // The album table has seven columns, so the map is sized for seven.
                final HashMap<String, TableInfo.Column> _columnsAlbum = new HashMap<String, TableInfo.Column>(7);
                _columnsAlbum.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsAlbum.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                _columnsAlbum.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", true, 0, null, 1));
                // This is the only column passed with notNull false, matching the nullable url
                // column in createAllTables.
                _columnsAlbum.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                _columnsAlbum.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, 1));
                _columnsAlbum.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0, null, 1));
                _columnsAlbum.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAlbum = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAlbum = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAlbum = new TableInfo("album", _columnsAlbum, _foreignKeysAlbum, _indicesAlbum);
                final TableInfo _existingAlbum = TableInfo.read(db, "album");
                if (!_infoAlbum.equals(_existingAlbum)) {
                    return new RoomOpenHelper.ValidationResult(false, "album(art.splashy.splashy.data.database.entity.Album).\n Expected:\n" + _infoAlbum + "\n Found:\n" + _existingAlbum);
                }
                // The favorite_photo map is sized for its eleven columns.
                final HashMap<String, TableInfo.Column> _columnsFavoritePhoto = new HashMap<String, TableInfo.Column>(11);
                _columnsFavoritePhoto.put("photoIdFromSource", new TableInfo.Column("photoIdFromSource", "TEXT", true, 0, null, 1));
                _columnsFavoritePhoto.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", true, 0, null, 1));
                _columnsFavoritePhoto.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", true, 0, null, 1));
                _columnsFavoritePhoto.put("highResPhotoUrl", new TableInfo.Column("highResPhotoUrl", "TEXT", true, 0, null, 1));
                _columnsFavoritePhoto.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
                _columnsFavoritePhoto.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                _columnsFavoritePhoto.put("photoPageUrl", new TableInfo.Column("photoPageUrl", "TEXT", true, 0, null, 1));
                _columnsFavoritePhoto.put("sources_id", new TableInfo.Column("sources_id", "INTEGER", true, 0, null, 1));
                _columnsFavoritePhoto.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0, null, 1));
                _columnsFavoritePhoto.put("isPremium", new TableInfo.Column("isPremium", "INTEGER", true, 0, null, 1));
                _columnsFavoritePhoto.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavoritePhoto = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavoritePhoto = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavoritePhoto = new TableInfo("favorite_photo", _columnsFavoritePhoto, _foreignKeysFavoritePhoto, _indicesFavoritePhoto);
                final TableInfo _existingFavoritePhoto = TableInfo.read(db, "favorite_photo");
                if (!_infoFavoritePhoto.equals(_existingFavoritePhoto)) {
                    return new RoomOpenHelper.ValidationResult(false, "favorite_photo(art.splashy.splashy.data.database.entity.FavoritePhoto).\n Expected:\n" + _infoFavoritePhoto + "\n Found:\n" + _existingFavoritePhoto);
                }
                // The history map is sized for its ten columns.
                final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(10);
                _columnsHistory.put("photoIdFromSource", new TableInfo.Column("photoIdFromSource", "TEXT", true, 0, null, 1));
                _columnsHistory.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", true, 0, null, 1));
                _columnsHistory.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", true, 0, null, 1));
                _columnsHistory.put("highResPhotoUrl", new TableInfo.Column("highResPhotoUrl", "TEXT", true, 0, null, 1));
                _columnsHistory.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, 1));
                _columnsHistory.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                _columnsHistory.put("photoPageUrl", new TableInfo.Column("photoPageUrl", "TEXT", true, 0, null, 1));
                _columnsHistory.put("sources_id", new TableInfo.Column("sources_id", "INTEGER", true, 0, null, 1));
                _columnsHistory.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0, null, 1));
                _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
                final TableInfo _existingHistory = TableInfo.read(db, "history");
                if (!_infoHistory.equals(_existingHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "history(art.splashy.splashy.data.database.entity.HistoryPhoto).\n Expected:\n" + _infoHistory + "\n Found:\n" + _existingHistory);
                }
                // The unlocked_photos map is sized for its three columns.
                final HashMap<String, TableInfo.Column> _columnsUnlockedPhotos = new HashMap<String, TableInfo.Column>(3);
                _columnsUnlockedPhotos.put("photoId", new TableInfo.Column("photoId", "TEXT", true, 0, null, 1));
                _columnsUnlockedPhotos.put("albumId", new TableInfo.Column("albumId", "INTEGER", true, 0, null, 1));
                _columnsUnlockedPhotos.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUnlockedPhotos = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUnlockedPhotos = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUnlockedPhotos = new TableInfo("unlocked_photos", _columnsUnlockedPhotos, _foreignKeysUnlockedPhotos, _indicesUnlockedPhotos);
                final TableInfo _existingUnlockedPhotos = TableInfo.read(db, "unlocked_photos");
                if (!_infoUnlockedPhotos.equals(_existingUnlockedPhotos)) {
                    return new RoomOpenHelper.ValidationResult(false, "unlocked_photos(art.splashy.splashy.data.database.entity.UnlockedPhoto).\n Expected:\n" + _infoUnlockedPhotos + "\n Found:\n" + _existingUnlockedPhotos);
                }
                // Reached only when all five tables matched their expected layout.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "121187c9552a34e6ad61f9f88e73a97a", "56532894e27101f6ac45085f96843b79");
        final Context _context = config.context;
        final String _name = config.name;
        // config.context is checked before the SQLite configuration is built, so a missing context
        // fails here with IllegalArgumentException instead of inside the helper. config.name is
        // passed on unchecked.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
        // The helper is built by the factory held in the configuration, so the SQLite
        // implementation comes from the caller and not from this class.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Each DAO type is mapped to an empty list, meaning none of them needs a type converter to be
     * supplied.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
        _typeConverters.put(PhotoOrderManager.class, Collections.emptyList());
        _typeConverters.put(AlbumDao.class, Collections.emptyList());
        _typeConverters.put(FavoritePhotoDao.class, Collections.emptyList());
        _typeConverters.put(PhotoDao.class, Collections.emptyList());
        _typeConverters.put(UnlockedPhotoDao.class, Collections.emptyList());
        return _typeConverters;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no shadow tables and no views. The tracker
        // observes exactly the five table names listed, so a new table must be added here before
        // its changes reach observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "feed_photo","album","favorite_photo","history","unlocked_photos");
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty list, so this class supplies no automatic migrations.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Returned empty, so no AutoMigrationSpec has to be provided when the database is built.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecs = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecs;
    }

    // Abstract in the Room runtime; empties the five tables in one transaction.
    @Override
    public void clearAllTables() {
        // The five deletes run inside one transaction. If, for example, the delete on history
        // throws after feed_photo, album and favorite_photo were emptied, setTransactionSuccessful
        // is skipped and endTransaction in the finally block rolls back the three earlier deletes.
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            _db.execSQL("DELETE FROM `feed_photo`");
            _db.execSQL("DELETE FROM `album`");
            _db.execSQL("DELETE FROM `favorite_photo`");
            _db.execSQL("DELETE FROM `history`");
            _db.execSQL("DELETE FROM `unlocked_photos`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /**
     * The first null check runs without a lock so that later calls return quickly. The second
     * check inside synchronized(this) keeps two threads from each building an instance: if both
     * see null, the one that takes the lock first builds the DAO and the other finds it set and
     * returns the same object.
     */
    @Override
    public AlbumDao albumDao() {
        if (albumDao != null) {
            return albumDao;
        } else {
            synchronized(this) {
                if(albumDao == null) {
                    albumDao = new AlbumDaoImpl(this);
                }
                return albumDao;
            }
        }
    }

    /**
     * Same double-checked pattern as albumDao(), building a FavoritePhotoDaoImpl on first use.
     */
    @Override
    public FavoritePhotoDao feedPhotoDao() {
        if (feedPhotoDao != null) {
            return feedPhotoDao;
        } else {
            synchronized(this) {
                if(feedPhotoDao == null) {
                    feedPhotoDao = new FavoritePhotoDaoImpl(this);
                }
                return feedPhotoDao;
            }
        }
    }

    /**
     * Same double-checked pattern, building a HistoryDao on first use.
     */
    @Override
    public PhotoDao favoritePhotoDao() {
        if (favoritePhotoDao != null) {
            return favoritePhotoDao;
        } else {
            synchronized(this) {
                if(favoritePhotoDao == null) {
                    favoritePhotoDao = new HistoryDao(this);
                }
                return favoritePhotoDao;
            }
        }
    }

    /**
     * Same double-checked pattern, building a FeedPhotoDaoImpl on first use.
     */
    @Override
    public PhotoOrderManager historyDao() {
        if (historyDao != null) {
            return historyDao;
        } else {
            synchronized(this) {
                if(historyDao == null) {
                    historyDao = new FeedPhotoDaoImpl(this);
                }
                return historyDao;
            }
        }
    }

    /**
     * Same double-checked pattern, building an UnlockedPhotoDaoImpl on first use.
     */
    @Override
    public UnlockedPhotoDao unlockedPhotosDao() {
        if (unlockedPhotosDao != null) {
            return unlockedPhotosDao;
        } else {
            synchronized(this) {
                if(unlockedPhotosDao == null) {
                    unlockedPhotosDao = new UnlockedPhotoDaoImpl(this);
                }
                return unlockedPhotosDao;
            }
        }
    }
}
