/*
 * Implements AlbumDao over the album table. An insert adapter binds Album fields into an INSERT OR
 * REPLACE statement, a prepared delete empties the table, and two `select *` queries turn each
 * cursor row into a new Album. The database handle passed to the constructor is shared with the
 * adapter and the delete statement. Writes run inside a(), i() and n(), with j() on each exit
 * path. Reads open a cursor and close it in finally. insertAlbums and getAlbums do their work when
 * called, while rxClearTable and observeAlbums hand back RxJava objects whose work runs later.
 */
package app.db.dao;

import io.reactivex.Observable;
import io.reactivex.Single;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.support2.a0_2;
import app.support2.c0_2;
import app.support2.e0_2;
import app.support2.u_2;

import app.model.Album;

import r2.e_2;

/**
 * Maps Album to the album table. Fields bind by position, each to the column of its name.
 * getAlbums and observeAlbums read the columns back in the same order, so changing one side
 * means changing all three.
 */
public final class AlbumDaoImpl extends AlbumDao {
    /**
     * Shared by every query here: the constructor hands this same object to the insert adapter and
     * to the delete statement.
     */
    public final a0_2 database;

    /**
     * Built once per DAO. Its c() supplies the SQL and its e() fills the seven placeholders for
     * one Album, so the order of binds in e() has to follow the column list in c().
     */
    public final u_2<Album> insertionAdapter;

    public AlbumDaoImpl(final a0_2 database) {
        this.database = database;
        insertionAdapter = new u_2<Album>(database) {
            @Override
            public String c() {
                // OR REPLACE swaps out a stored row that clashes on a unique key instead of
                // failing. The seventh value goes through nullif, so an id of 0 is written
                // as NULL, not as 0.
                return "INSERT OR REPLACE INTO `album` (`name`,`description`,`coverUrl`,`url`,`isDefault`,`albumId`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            }

            // Indexes run 1 to 7 in the order of the column list. Each String field that is null
            // goes to s0 with its index instead of to w.
            @Override
            public void e(e_2 statement, Album value) {
                if (value.name == null) {
                    statement.s0(1);
                } else {
                    statement.w(1, value.name);
                }
                if (value.description == null) {
                    statement.s0(2);
                } else {
                    statement.w(2, value.description);
                }
                if (value.coverUrl == null) {
                    statement.s0(3);
                } else {
                    statement.w(3, value.coverUrl);
                }
                if (value.url == null) {
                    statement.s0(4);
                } else {
                    statement.w(4, value.url);
                }
                // The boolean is written as an integer: true binds 1 and false binds 0.
                final int _tmp = value.isDefault ? 1 : 0;
                statement.T(5, _tmp);
                // albumId is bound as a plain int with no nullif, so an albumId of 0 is stored as
                // 0, unlike id in the next slot.
                statement.T(6, value.albumId);
                statement.T(7, value.id);
            }
        };
        // Fixed delete with no placeholders, so nothing is bound before it runs.
        deleteAllStatement = new e0_2(database) {
            @Override
            public String c() {
                final String _query = "delete from album";
                return _query;
            }
        };
    }
    public final e0_2 deleteAllStatement;
    @Override
    public List<Long> insertAlbums(final List<Album> album) {
        // b() runs first, then a() and i(). n() is reached only if h() returns without throwing,
        // and j() runs in finally on success and on failure.
        database.b();
        database.a();
        database.i();
        try {
            // The whole list goes to h() in one call inside this single bracket, so a throw for
            // any element skips n() and leaves through finally.
            List<Long> _result = insertionAdapter.h(album);
            database.n();
            return _result;
        } finally {
            database.j();
        }
    }

    @Override
    public Single<Integer> rxClearTable() {
        final Callable<Integer> _callable = new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Nothing is deleted when rxClearTable returns. The statement is fetched and run
                // only when the callable is called, and again on each further call.
                final e_2 _stmt = deleteAllStatement.a();
                // On the error path the catch runs j() and d() and rethrows, so the Single ends
                // with that error instead of emitting a count.
                database.a();
                database.i();
                final Integer _result;
                try {
                    _result = _stmt.A();
                    database.n();
                } catch (Throwable e) {
                    database.j();
                    deleteAllStatement.d(_stmt);
                    throw e;
                }
                database.j();
                // Frees the shared statement for the next caller.
                deleteAllStatement.d(_stmt);
                return _result;
            }
        };
        // Single.fromCallable makes the callable's return value the success value, and a thrown
        // error becomes the error signal for that subscriber.
        return Single.fromCallable(_callable);
    }

    @Override
    public List<Album> getAlbums() {
        final String _sql = "select * from album";
        // The second argument to k equals the number of ? in the SQL, here 0. The same holds in
        // each query of these DAOs, for example 3 for the favorites key lookup.
        final c0_2 _statement = c0_2.k(_sql, 0);
        database.b();
        // The cursor is opened before the try, so if this call throws, neither close() nor n()
        // below runs.
        final Cursor _cursor = o2.c_2.b(database, _statement, false, null);
        try {
            // Each index comes from o2.b_2.a given the cursor and a column name, once before the
            // loop. The loop then reads only through these seven indexes.
            final int _cursorIndexOfName = o2.b_2.a(_cursor, "name");
            final int _cursorIndexOfDescription = o2.b_2.a(_cursor, "description");
            final int _cursorIndexOfCoverUrl = o2.b_2.a(_cursor, "coverUrl");
            final int _cursorIndexOfUrl = o2.b_2.a(_cursor, "url");
            final int _cursorIndexOfIsDefault = o2.b_2.a(_cursor, "isDefault");
            final int _cursorIndexOfAlbumId = o2.b_2.a(_cursor, "albumId");
            final int _cursorIndexOfId = o2.b_2.a(_cursor, "id");
            // The list is sized to the row count up front. An empty table gives an empty list, not
            // null.
            final List<Album> _result = new ArrayList<Album>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Album _item;
                final String _tmpName;
                // A NULL text column becomes a null field, not an empty string. The four String
                // columns are handled alike.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final String _tmpCoverUrl;
                if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                    _tmpCoverUrl = null;
                } else {
                    _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
                }
                final String _tmpUrl;
                if (_cursor.isNull(_cursorIndexOfUrl)) {
                    _tmpUrl = null;
                } else {
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                }
                final boolean _tmpIsDefault;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                // Any nonzero stored value reads as true. For example, a stored 2 gives true and
                // only 0 gives false.
                _tmpIsDefault = _tmp != 0;
                final int _tmpAlbumId;
                _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                // The seven values reach the constructor in the same order as the insert's column
                // list, from name through id.
                _item = new Album(_tmpName,_tmpDescription,_tmpCoverUrl,_tmpUrl,_tmpIsDefault,_tmpAlbumId,_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // close() runs before n(), and both run even when reading a row throws.
            _cursor.close();
            _statement.n();
        }
    }

    @Override
    public Observable<List<Album>> observeAlbums() {
        final String _sql = "select * from album";
        final c0_2 _statement = c0_2.k(_sql, 0);
        // The table-name array and the query callable go to n2.d_2.a together. The callable reruns
        // the full select and builds a fresh list each time it is called.
        return n2.d_2.a(database, false, new String[] {"album"}, new Callable<List<Album>>() {
            @Override
            public List<Album> call() throws Exception {
                // Each call opens and closes its own cursor, but _statement is built once, outside
                // the callable, and reused by every call.
                final Cursor _cursor = o2.c_2.b(database, _statement, false, null);
                try {
                    final int _cursorIndexOfName = o2.b_2.a(_cursor, "name");
                    final int _cursorIndexOfDescription = o2.b_2.a(_cursor, "description");
                    final int _cursorIndexOfCoverUrl = o2.b_2.a(_cursor, "coverUrl");
                    final int _cursorIndexOfUrl = o2.b_2.a(_cursor, "url");
                    final int _cursorIndexOfIsDefault = o2.b_2.a(_cursor, "isDefault");
                    final int _cursorIndexOfAlbumId = o2.b_2.a(_cursor, "albumId");
                    final int _cursorIndexOfId = o2.b_2.a(_cursor, "id");
                    final List<Album> _result = new ArrayList<Album>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Album _item;
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final String _tmpCoverUrl;
                        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                            _tmpCoverUrl = null;
                        } else {
                            _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final boolean _tmpIsDefault;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
                        _tmpIsDefault = _tmp != 0;
                        final int _tmpAlbumId;
                        _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item = new Album(_tmpName,_tmpDescription,_tmpCoverUrl,_tmpUrl,_tmpIsDefault,_tmpAlbumId,_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // n() on the shared statement runs only here, when the callable object is finalized,
            // not after each read, because later calls reuse it.
            @Override
            public void finalize() {
                _statement.n();
            }
        });
    }
}
