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
import app.support2.b0_2;
import app.support2.r_2;
import app.support2.w_2;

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
    public volatile PhotoOrderManager historyDao;

    public volatile AlbumDao albumDao;

    public volatile FavoritePhotoDao feedPhotoDao;

    public volatile PhotoDao favoritePhotoDao;

    public volatile UnlockedPhotoDao unlockedPhotosDao;

    @Override
    public r2.b_2 d(final r_2 config) {
        // The anonymous callback creates, drops, opens and validates the five tables. Any column
        // change must be made in both the CREATE statements and the expected column maps in g, or
        // validation fails.
        final b0_2 _openCallback = new b0_2(config, new b0_2.a_2(13) {
            // Creates all tables and records the schema identity hash.
            @Override
            public void a(final r2.a_2 db) {
                // IF NOT EXISTS lets this run against a file that already holds the table without
                // raising an error.
                db.v("CREATE TABLE IF NOT EXISTS `feed_photo` (`photoIdFromSource` TEXT NOT NULL, `photoUrl` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `highResPhotoUrl` TEXT NOT NULL, `userName` TEXT NOT NULL, `userId` TEXT NOT NULL, `photoPageUrl` TEXT NOT NULL, `sources_id` INTEGER NOT NULL, `isFavourite` INTEGER NOT NULL, `positionInMainFeed` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // url is the only nullable column in the schema. The expected-column entry for it
                // in g is the only one with false as its third argument.
                db.v("CREATE TABLE IF NOT EXISTS `album` (`name` TEXT NOT NULL, `description` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `url` TEXT, `isDefault` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.v("CREATE TABLE IF NOT EXISTS `favorite_photo` (`photoIdFromSource` TEXT NOT NULL, `photoUrl` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `highResPhotoUrl` TEXT NOT NULL, `userName` TEXT NOT NULL, `userId` TEXT NOT NULL, `photoPageUrl` TEXT NOT NULL, `sources_id` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `isPremium` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.v("CREATE TABLE IF NOT EXISTS `history` (`photoIdFromSource` TEXT NOT NULL, `photoUrl` TEXT NOT NULL, `thumbUrl` TEXT NOT NULL, `highResPhotoUrl` TEXT NOT NULL, `userName` TEXT NOT NULL, `userId` TEXT NOT NULL, `photoPageUrl` TEXT NOT NULL, `sources_id` INTEGER NOT NULL, `albumId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.v("CREATE TABLE IF NOT EXISTS `unlocked_photos` (`photoId` TEXT NOT NULL, `albumId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // INSERT OR REPLACE with a fixed id keeps exactly one row in this table. The hash
                // literal is the same as the first hash passed to the b0_2 constructor, and the
                // two must stay equal.
                db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '121187c9552a34e6ad61f9f88e73a97a')");
            }

            // Drops all tables.
            @Override
            public void b(final r2.a_2 db) {
                // All five tables created above are dropped here. A new table needs a matching
                // DROP.
                db.v("DROP TABLE IF EXISTS `feed_photo`");
                db.v("DROP TABLE IF EXISTS `album`");
                db.v("DROP TABLE IF EXISTS `favorite_photo`");
                db.v("DROP TABLE IF EXISTS `history`");
                db.v("DROP TABLE IF EXISTS `unlocked_photos`");
                // Each registered callback is passed to requireNonNull, so a null entry throws a
                // NullPointerException. Non-null entries get no call here.
                final List<? extends a0_2.b_2> _callbacks = SplashyDatabase_Impl.this.g;
                if (_callbacks != null) {
                  for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                    Objects.requireNonNull(SplashyDatabase_Impl.this.g.get(_i));
                  }
                }
            }

            @Override
            public void c(final r2.a_2 db) {
                final List<? extends a0_2.b_2> _callbacks = SplashyDatabase_Impl.this.g;
                if (_callbacks != null) {
                  for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                    Objects.requireNonNull(SplashyDatabase_Impl.this.g.get(_i));
                  }
                }
            }

            // Stores the opened database and notifies the registered callbacks.
            @Override
            public void d(final r2.a_2 db) {
                // The field is assigned before k(db) and the callbacks run, so anything they reach
                // through this object already holds db.
                SplashyDatabase_Impl.this.a = db;
                SplashyDatabase_Impl.this.k(db);
                final List<? extends a0_2.b_2> _callbacks = SplashyDatabase_Impl.this.g;
                if (_callbacks != null) {
                  for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                    // Callbacks run in list order, each receiving the opened database.
                    SplashyDatabase_Impl.this.g.get(_i).a(db);
                  }
                }
            }

            @Override
            public void e(final r2.a_2 db) {
            }

            @Override
            public void f(final r2.a_2 db) {
                o2.c_2.a(db);
            }

            // Compares each table's expected schema with the one found in the database.
            @Override
            public b0_2.b_2 g(final r2.a_2 db) {
                // Initial capacity 13 equals the number of columns put below. The same holds for
                // the 7, 11, 10 and 3 used for the other tables.
                final HashMap<String, o2.d_2.a_2> _columnsFeedPhoto = new HashMap<String, o2.d_2.a_2>(13);
                _columnsFeedPhoto.put("photoIdFromSource", new o2.d_2.a_2("photoIdFromSource", "TEXT", true, 0, null, 1));
                _columnsFeedPhoto.put("photoUrl", new o2.d_2.a_2("photoUrl", "TEXT", true, 0, null, 1));
                _columnsFeedPhoto.put("thumbUrl", new o2.d_2.a_2("thumbUrl", "TEXT", true, 0, null, 1));
                _columnsFeedPhoto.put("highResPhotoUrl", new o2.d_2.a_2("highResPhotoUrl", "TEXT", true, 0, null, 1));
                _columnsFeedPhoto.put("userName", new o2.d_2.a_2("userName", "TEXT", true, 0, null, 1));
                _columnsFeedPhoto.put("userId", new o2.d_2.a_2("userId", "TEXT", true, 0, null, 1));
                _columnsFeedPhoto.put("photoPageUrl", new o2.d_2.a_2("photoPageUrl", "TEXT", true, 0, null, 1));
                _columnsFeedPhoto.put("sources_id", new o2.d_2.a_2("sources_id", "INTEGER", true, 0, null, 1));
                _columnsFeedPhoto.put("isFavourite", new o2.d_2.a_2("isFavourite", "INTEGER", true, 0, null, 1));
                _columnsFeedPhoto.put("positionInMainFeed", new o2.d_2.a_2("positionInMainFeed", "INTEGER", true, 0, null, 1));
                _columnsFeedPhoto.put("albumId", new o2.d_2.a_2("albumId", "INTEGER", true, 0, null, 1));
                _columnsFeedPhoto.put("isPremium", new o2.d_2.a_2("isPremium", "INTEGER", true, 0, null, 1));
                // id is the only column given 1 as its fourth argument, matching its PRIMARY KEY
                // in the CREATE statement.
                _columnsFeedPhoto.put("id", new o2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                // The CREATE statements declare no foreign keys or indices, so both expected sets
                // are empty.
                final HashSet<o2.d_2.b_2> _foreignKeysFeedPhoto = new HashSet<o2.d_2.b_2>(0);
                final HashSet<o2.d_2.d_3> _indicesFeedPhoto = new HashSet<o2.d_2.d_3>(0);
                final o2.d_2 _infoFeedPhoto = new o2.d_2("feed_photo", _columnsFeedPhoto, _foreignKeysFeedPhoto, _indicesFeedPhoto);
                final o2.d_2 _existingFeedPhoto = o2.d_2.a(db, "feed_photo");
                // The first table that differs returns at once with both descriptions in the
                // message. Tables after it are not checked.
                if (!_infoFeedPhoto.equals(_existingFeedPhoto)) {
                    return new b0_2.b_2(false, "feed_photo(art.splashy.splashy.data.database.entity.FeedPhoto).\n Expected:\n" + _infoFeedPhoto + "\n Found:\n" + _existingFeedPhoto);
                }
                final HashMap<String, o2.d_2.a_2> _columnsAlbum = new HashMap<String, o2.d_2.a_2>(7);
                _columnsAlbum.put("name", new o2.d_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsAlbum.put("description", new o2.d_2.a_2("description", "TEXT", true, 0, null, 1));
                _columnsAlbum.put("coverUrl", new o2.d_2.a_2("coverUrl", "TEXT", true, 0, null, 1));
                _columnsAlbum.put("url", new o2.d_2.a_2("url", "TEXT", false, 0, null, 1));
                _columnsAlbum.put("isDefault", new o2.d_2.a_2("isDefault", "INTEGER", true, 0, null, 1));
                _columnsAlbum.put("albumId", new o2.d_2.a_2("albumId", "INTEGER", true, 0, null, 1));
                _columnsAlbum.put("id", new o2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                final HashSet<o2.d_2.b_2> _foreignKeysAlbum = new HashSet<o2.d_2.b_2>(0);
                final HashSet<o2.d_2.d_3> _indicesAlbum = new HashSet<o2.d_2.d_3>(0);
                final o2.d_2 _infoAlbum = new o2.d_2("album", _columnsAlbum, _foreignKeysAlbum, _indicesAlbum);
                final o2.d_2 _existingAlbum = o2.d_2.a(db, "album");
                if (!_infoAlbum.equals(_existingAlbum)) {
                    return new b0_2.b_2(false, "album(art.splashy.splashy.data.database.entity.Album).\n Expected:\n" + _infoAlbum + "\n Found:\n" + _existingAlbum);
                }
                final HashMap<String, o2.d_2.a_2> _columnsFavoritePhoto = new HashMap<String, o2.d_2.a_2>(11);
                _columnsFavoritePhoto.put("photoIdFromSource", new o2.d_2.a_2("photoIdFromSource", "TEXT", true, 0, null, 1));
                _columnsFavoritePhoto.put("photoUrl", new o2.d_2.a_2("photoUrl", "TEXT", true, 0, null, 1));
                _columnsFavoritePhoto.put("thumbUrl", new o2.d_2.a_2("thumbUrl", "TEXT", true, 0, null, 1));
                _columnsFavoritePhoto.put("highResPhotoUrl", new o2.d_2.a_2("highResPhotoUrl", "TEXT", true, 0, null, 1));
                _columnsFavoritePhoto.put("userName", new o2.d_2.a_2("userName", "TEXT", true, 0, null, 1));
                _columnsFavoritePhoto.put("userId", new o2.d_2.a_2("userId", "TEXT", true, 0, null, 1));
                _columnsFavoritePhoto.put("photoPageUrl", new o2.d_2.a_2("photoPageUrl", "TEXT", true, 0, null, 1));
                _columnsFavoritePhoto.put("sources_id", new o2.d_2.a_2("sources_id", "INTEGER", true, 0, null, 1));
                _columnsFavoritePhoto.put("albumId", new o2.d_2.a_2("albumId", "INTEGER", true, 0, null, 1));
                _columnsFavoritePhoto.put("isPremium", new o2.d_2.a_2("isPremium", "INTEGER", true, 0, null, 1));
                _columnsFavoritePhoto.put("id", new o2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                final HashSet<o2.d_2.b_2> _foreignKeysFavoritePhoto = new HashSet<o2.d_2.b_2>(0);
                final HashSet<o2.d_2.d_3> _indicesFavoritePhoto = new HashSet<o2.d_2.d_3>(0);
                final o2.d_2 _infoFavoritePhoto = new o2.d_2("favorite_photo", _columnsFavoritePhoto, _foreignKeysFavoritePhoto, _indicesFavoritePhoto);
                final o2.d_2 _existingFavoritePhoto = o2.d_2.a(db, "favorite_photo");
                if (!_infoFavoritePhoto.equals(_existingFavoritePhoto)) {
                    return new b0_2.b_2(false, "favorite_photo(art.splashy.splashy.data.database.entity.FavoritePhoto).\n Expected:\n" + _infoFavoritePhoto + "\n Found:\n" + _existingFavoritePhoto);
                }
                final HashMap<String, o2.d_2.a_2> _columnsHistory = new HashMap<String, o2.d_2.a_2>(10);
                _columnsHistory.put("photoIdFromSource", new o2.d_2.a_2("photoIdFromSource", "TEXT", true, 0, null, 1));
                _columnsHistory.put("photoUrl", new o2.d_2.a_2("photoUrl", "TEXT", true, 0, null, 1));
                _columnsHistory.put("thumbUrl", new o2.d_2.a_2("thumbUrl", "TEXT", true, 0, null, 1));
                _columnsHistory.put("highResPhotoUrl", new o2.d_2.a_2("highResPhotoUrl", "TEXT", true, 0, null, 1));
                _columnsHistory.put("userName", new o2.d_2.a_2("userName", "TEXT", true, 0, null, 1));
                _columnsHistory.put("userId", new o2.d_2.a_2("userId", "TEXT", true, 0, null, 1));
                _columnsHistory.put("photoPageUrl", new o2.d_2.a_2("photoPageUrl", "TEXT", true, 0, null, 1));
                _columnsHistory.put("sources_id", new o2.d_2.a_2("sources_id", "INTEGER", true, 0, null, 1));
                _columnsHistory.put("albumId", new o2.d_2.a_2("albumId", "INTEGER", true, 0, null, 1));
                _columnsHistory.put("id", new o2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                final HashSet<o2.d_2.b_2> _foreignKeysHistory = new HashSet<o2.d_2.b_2>(0);
                final HashSet<o2.d_2.d_3> _indicesHistory = new HashSet<o2.d_2.d_3>(0);
                final o2.d_2 _infoHistory = new o2.d_2("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
                final o2.d_2 _existingHistory = o2.d_2.a(db, "history");
                if (!_infoHistory.equals(_existingHistory)) {
                    return new b0_2.b_2(false, "history(art.splashy.splashy.data.database.entity.HistoryPhoto).\n Expected:\n" + _infoHistory + "\n Found:\n" + _existingHistory);
                }
                final HashMap<String, o2.d_2.a_2> _columnsUnlockedPhotos = new HashMap<String, o2.d_2.a_2>(3);
                _columnsUnlockedPhotos.put("photoId", new o2.d_2.a_2("photoId", "TEXT", true, 0, null, 1));
                _columnsUnlockedPhotos.put("albumId", new o2.d_2.a_2("albumId", "INTEGER", true, 0, null, 1));
                _columnsUnlockedPhotos.put("id", new o2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                final HashSet<o2.d_2.b_2> _foreignKeysUnlockedPhotos = new HashSet<o2.d_2.b_2>(0);
                final HashSet<o2.d_2.d_3> _indicesUnlockedPhotos = new HashSet<o2.d_2.d_3>(0);
                final o2.d_2 _infoUnlockedPhotos = new o2.d_2("unlocked_photos", _columnsUnlockedPhotos, _foreignKeysUnlockedPhotos, _indicesUnlockedPhotos);
                final o2.d_2 _existingUnlockedPhotos = o2.d_2.a(db, "unlocked_photos");
                if (!_infoUnlockedPhotos.equals(_existingUnlockedPhotos)) {
                    return new b0_2.b_2(false, "unlocked_photos(art.splashy.splashy.data.database.entity.UnlockedPhoto).\n Expected:\n" + _infoUnlockedPhotos + "\n Found:\n" + _existingUnlockedPhotos);
                }
                // Reached only when all five tables match their expected descriptions.
                return new b0_2.b_2(true, null);
            }
        }, "121187c9552a34e6ad61f9f88e73a97a", "56532894e27101f6ac45085f96843b79");
        final Context _context = config.b;
        final String _name = config.c;
        // A null context fails here, before any helper is built from the configuration.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The open callback built above is handed over together with the context and name read
        // from config.
        final r2.b_2.b_3 _sqliteConfig = new r2.b_2.b_3(_context, _name, _openCallback, false);
        final r2.b_2 _helper = config.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> g() {
        // Every DAO type is mapped to an empty list. None of them declares converter classes.
        final HashMap<Class<?>, List<Class<?>>> _typeConverters = new HashMap<Class<?>, List<Class<?>>>();
        _typeConverters.put(PhotoOrderManager.class, Collections.emptyList());
        _typeConverters.put(AlbumDao.class, Collections.emptyList());
        _typeConverters.put(FavoritePhotoDao.class, Collections.emptyList());
        _typeConverters.put(PhotoDao.class, Collections.emptyList());
        _typeConverters.put(UnlockedPhotoDao.class, Collections.emptyList());
        return _typeConverters;
    }

    @Override
    public w_2 c() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Lists the same five tables created in the open callback. No shadow tables or views
        // exist, so both maps are empty.
        return new w_2(this, _shadowTablesMap, _viewTables, "feed_photo","album","favorite_photo","history","unlocked_photos");
    }

    @Override
    public List<m2.b_2> e(
            final Map<Class<? extends m2.a_2>, m2.a_2> autoMigrationSpecs) {
        // No automatic migrations are declared. This list and the spec set below are both empty.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends m2.a_2>> f() {
        final HashSet<Class<? extends m2.a_2>> _autoMigrationSpecs = new HashSet<Class<? extends m2.a_2>>();
        return _autoMigrationSpecs;
    }

    @Override
    public AlbumDao albumDao() {
        // Double-checked lazy creation. The unlocked read serves the common case once the DAO
        // exists. The re-check inside the lock ensures only one instance is built per database
        // object. The volatile field makes the fully built instance visible to other threads. The
        // other DAO getters follow the same pattern.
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

    @Override
    public PhotoDao favoritePhotoDao() {
        if (favoritePhotoDao != null) {
            return favoritePhotoDao;
        } else {
            synchronized(this) {
                if(favoritePhotoDao == null) {
                    // The field type and the class built here are the pair this getter has always
                    // returned. Changing either alters what callers of favoritePhotoDao receive.
                    favoritePhotoDao = new HistoryDao(this);
                }
                return favoritePhotoDao;
            }
        }
    }

    @Override
    public PhotoOrderManager historyDao() {
        if (historyDao != null) {
            return historyDao;
        } else {
            synchronized(this) {
                if(historyDao == null) {
                    // Built once and then reused for every later call on this database object.
                    historyDao = new FeedPhotoDaoImpl(this);
                }
                return historyDao;
            }
        }
    }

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
