/*
 * Reads and writes rows of the history table, copying its ten columns to and from HistoryPhoto
 * objects. Three helpers built in the constructor hold the SQL for insert-or-replace, delete by id
 * and delete all. Each write runs a() and i() on __db first, n() only after the work returns, and
 * j() in a finally block. Reads build a statement with c0_2.k, get a Cursor from o2.c_2.b and copy
 * each row into a new HistoryPhoto. deleteAll and countPhotos run their Callable inline or through
 * CoroutinesRoom.execute, and observeCount returns a Flow that re-runs the count when history
 * changes.
 */
package app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.HistoryPhoto;
import app.support2.a0_2;
import app.support2.c0_2;
import app.support2.e0_2;
import app.support2.t_2;
import app.support2.u_2;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class HistoryDao extends PhotoDao {
    /**
     * Every method goes through this one object: the bracketing calls around writes, the Cursor
     * helper o2.c_2.b and both CoroutinesRoom entry points all receive it.
     */
    public final a0_2 __db;

    /**
     * Built once and reused by insert on every call. Because its SQL is INSERT OR REPLACE, a new
     * row that clashes with an existing one on a unique key replaces it instead of raising an
     * error.
     */
    public final u_2<HistoryPhoto> __insertionAdapterOfHistoryPhoto;

    /**
     * Used only by deletePhoto. Its SQL matches on id alone, so the other fields of the photo
     * passed in play no part in which row is removed.
     */
    public final t_2<HistoryPhoto> __deletionAdapterOfHistoryPhoto;

    /**
     * Holds the text of the delete-all statement; deleteAll takes a statement from it with a()
     * each time and passes that statement to d() when finished.
     */
    public final e0_2 __preparedStmtOfDeleteAll;

    /**
     * Each of the three anonymous subclasses overrides c() to return its SQL, and the two adapters
     * also override e() to fill that SQL's placeholders from an entity that arrives typed as
     * Object.
     */
    public HistoryDao(final a0_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfHistoryPhoto = new u_2(__db) {
            @Override
            public String c() {
                // The ten columns named here fix the placeholder positions that e() fills. The id
                // value passes through nullif, so a photo whose id is 0 is stored with NULL in the
                // id column. A nonzero id such as 42 is written unchanged and, under OR REPLACE,
                // displaces any row that clashes with it on a unique key.
                return "INSERT OR REPLACE INTO `history` (`photoIdFromSource`,`photoUrl`,`thumbUrl`,`highResPhotoUrl`,`userName`,`userId`,`photoPageUrl`,`sources_id`,`albumId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void e(final r2.e_2 statement, final Object value) {
                // The cast assumes only HistoryPhoto values are passed in; any other object throws
                // ClassCastException before any position is filled.
                final HistoryPhoto entity = (HistoryPhoto) value;
                // The seven text fields each pick between s0 and w according to whether the field
                // is null. They fill positions 1 to 7 in the same order as the column list, so
                // moving a column in the INSERT means renumbering these calls.
                if (entity.photoIdFromSource == null) {
                    statement.s0(1);
                } else {
                    statement.w(1, entity.photoIdFromSource);
                }
                if (entity.photoUrl == null) {
                    statement.s0(2);
                } else {
                    statement.w(2, entity.photoUrl);
                }
                if (entity.thumbUrl == null) {
                    statement.s0(3);
                } else {
                    statement.w(3, entity.thumbUrl);
                }
                if (entity.highResPhotoUrl == null) {
                    statement.s0(4);
                } else {
                    statement.w(4, entity.highResPhotoUrl);
                }
                if (entity.userName == null) {
                    statement.s0(5);
                } else {
                    statement.w(5, entity.userName);
                }
                if (entity.userId == null) {
                    statement.s0(6);
                } else {
                    statement.w(6, entity.userId);
                }
                if (entity.photoPageUrl == null) {
                    statement.s0(7);
                } else {
                    statement.w(7, entity.photoPageUrl);
                }
                // The field named source fills position 8, which the column list maps to
                // sources_id. These last three values go through T with no null check, and the id
                // at position 10 is the value nullif compares with 0.
                statement.T(8, entity.source);
                statement.T(9, entity.albumId);
                statement.T(10, entity.id);
            }
        };
        this.__deletionAdapterOfHistoryPhoto = new t_2(__db) {
            @Override
            public String c() {
                return "DELETE FROM `history` WHERE `id` = ?";
            }

            @Override
            public void e(final r2.e_2 statement, final Object value) {
                // Only the entity's id is read, filling the single placeholder of the DELETE; an
                // id that matches no row leaves the table unchanged.
                statement.T(1, ((HistoryPhoto) value).id);
            }
        };
        this.__preparedStmtOfDeleteAll = new e0_2(__db) {
            @Override
            public String c() {
                // With no WHERE clause, this statement removes every row of history each time it
                // runs.
                final String _query = "delete from history";
                return _query;
            }
        };
    }

    /**
     * Calls f on the deletion adapter between the bracketing calls. n() is reached only when f
     * returns normally, and j() in the finally block runs on both success and failure, after which
     * any exception continues to the caller.
     */
    @Override
    public void deletePhoto(final HistoryPhoto photo) {
        __db.b();
        __db.a();
        __db.i();
        try {
            __deletionAdapterOfHistoryPhoto.f(photo);
            __db.n();
        } finally {
            __db.j();
        }
    }

    /**
     * Returns either the Integer from running the callable inline or the value
     * CoroutinesRoom.execute returns for the continuation. The true argument asks Room to run the
     * callable inside a transaction, on top of the a(), i(), n() and j() calls the callable makes
     * itself.
     */
    @Override
    public Object deleteAll(final Continuation<? super Integer> $completion) {
        // Any throwable from the callable or from CoroutinesRoom, checked ones included, leaves
        // through sneakyThrow as the same object; this is how call()'s checked Exception escapes a
        // method that declares none.
        try {
            final Callable<Integer> _callable = new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    // A statement is taken from the holder on every run and passed to d() in the
                    // finally block after j(), whether A() returned or threw, so every a() on the
                    // holder is matched by a d().
                    final r2.e_2 _stmt = __preparedStmtOfDeleteAll.a();
                    __db.a();
                    __db.i();
                    try {
                        // The Integer from A() becomes the method's result, but only after n() has
                        // run; if n() throws, the finally block still runs and no count is
                        // returned.
                        final Integer _result = _stmt.A();
                        __db.n();
                        return _result;
                    } finally {
                        __db.j();
                        __preparedStmtOfDeleteAll.d(_stmt);
                    }
                }
            };
            // Runs the callable right away when the database allows it, otherwise on the database's dispatcher.
            if (__db.l() && __db.h()) {
                return _callable.call();
            }
            return CoroutinesRoom.execute(__db, true, _callable, $completion);
        } catch (Throwable _thrown) {
            throw sneakyThrow(_thrown);
        }
    }

    /**
     * Counts rows with COUNT(id), which yields exactly one row for any table, so an empty history
     * gives 0 rather than null. The false passed to CoroutinesRoom.execute means no transaction,
     * unlike deleteAll.
     */
    @Override
    public Object countPhotos(final Continuation<? super Long> $completion) {
        try {
            final String _sql = "SELECT COUNT(id) FROM history";
            // The second argument to k equals the number of placeholders in the query: 0 here, 3
            // in getByKey and 1 in getPhotosAfter.
            final c0_2 _statement = c0_2.k(_sql, 0);
            // Only the CoroutinesRoom path receives this signal; the callable never reads it, so
            // it plays no part when the query runs inline.
            final CancellationSignal _cancellationSignal = new CancellationSignal();
            final Callable<Long> _callable = new Callable<Long>() {
                @Override
                public Long call() throws Exception {
                    final Cursor _cursor = o2.c_2.b(__db, _statement, false, null);
                    try {
                        final Long _result;
                        if (_cursor.moveToFirst()) {
                            if (_cursor.isNull(0)) {
                                _result = null;
                            } else {
                                _result = _cursor.getLong(0);
                            }
                        } else {
                            _result = null;
                        }
                        return _result;
                    } finally {
                        // The cursor is closed and n() is called on the statement in the finally
                        // block, so both happen even if reading the count throws.
                        _cursor.close();
                        _statement.n();
                    }
                }
            };
            if (__db.l() && __db.h()) {
                return _callable.call();
            }
            // Ties the cancellation signal to the waiting continuation.
            return CoroutinesRoom.execute(__db, false, _cancellationSignal, _callable, $completion);
        } catch (Throwable _thrown) {
            throw sneakyThrow(_thrown);
        }
    }

    /**
     * Runs the superclass replacePhoto between one a() and i() pair and one j(), like the other
     * writes. If it throws, n() is skipped, j() still runs and the exception reaches the caller.
     */
    @Override
    public void replacePhoto(final HistoryPhoto photo) {
        __db.a();
        __db.i();
        try {
            super.replacePhoto(photo);
            __db.n();
        } finally {
            __db.j();
        }
    }

    /**
     * Returns the long that g produces for the photo, held until n() has run. Because the SQL is
     * INSERT OR REPLACE, a photo that clashes with a stored row on a unique key replaces that row
     * instead of throwing.
     */
    @Override
    public long insert(final HistoryPhoto photo) {
        __db.b();
        __db.a();
        __db.i();
        try {
            long _result = __insertionAdapterOfHistoryPhoto.g(photo);
            __db.n();
            return _result;
        } finally {
            __db.j();
        }
    }

    /**
     * Returns the photo with the smallest id, or null when history is empty, since moveToFirst
     * then fails. With ids 3, 7 and 12 stored, it returns the one with id 3.
     */
    @Override
    public HistoryPhoto getFirstPhoto() {
        final String _sql = "select * from history order by id asc limit 1";
        final c0_2 _statement = c0_2.k(_sql, 0);
        __db.b();
        final Cursor _cursor = o2.c_2.b(__db, _statement, false, null);
        try {
            // The ints returned by o2.b_2.a for each column name serve as indices in the reads
            // below. The names must match history's columns, with sources_id standing for the
            // source field.
            final int _cursorIndexOfPhotoIdFromSource = o2.b_2.a(_cursor, "photoIdFromSource");
            final int _cursorIndexOfPhotoUrl = o2.b_2.a(_cursor, "photoUrl");
            final int _cursorIndexOfThumbUrl = o2.b_2.a(_cursor, "thumbUrl");
            final int _cursorIndexOfHighResPhotoUrl = o2.b_2.a(_cursor, "highResPhotoUrl");
            final int _cursorIndexOfUserName = o2.b_2.a(_cursor, "userName");
            final int _cursorIndexOfUserId = o2.b_2.a(_cursor, "userId");
            final int _cursorIndexOfPhotoPageUrl = o2.b_2.a(_cursor, "photoPageUrl");
            final int _cursorIndexOfSourceId = o2.b_2.a(_cursor, "sources_id");
            final int _cursorIndexOfAlbumId = o2.b_2.a(_cursor, "albumId");
            final int _cursorIndexOfId = o2.b_2.a(_cursor, "id");
            final HistoryPhoto _result;
            if (_cursor.moveToFirst()) {
                final String _tmpPhotoIdFromSource;
                // Each text column that holds NULL becomes a null field instead of going through
                // getString; the two int columns and id are read directly with getInt and getLong.
                if (_cursor.isNull(_cursorIndexOfPhotoIdFromSource)) {
                    _tmpPhotoIdFromSource = null;
                } else {
                    _tmpPhotoIdFromSource = _cursor.getString(_cursorIndexOfPhotoIdFromSource);
                }
                final String _tmpPhotoUrl;
                if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                    _tmpPhotoUrl = null;
                } else {
                    _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
                }
                final String _tmpThumbUrl;
                if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
                    _tmpThumbUrl = null;
                } else {
                    _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                }
                final String _tmpHighResPhotoUrl;
                if (_cursor.isNull(_cursorIndexOfHighResPhotoUrl)) {
                    _tmpHighResPhotoUrl = null;
                } else {
                    _tmpHighResPhotoUrl = _cursor.getString(_cursorIndexOfHighResPhotoUrl);
                }
                final String _tmpUserName;
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpPhotoPageUrl;
                if (_cursor.isNull(_cursorIndexOfPhotoPageUrl)) {
                    _tmpPhotoPageUrl = null;
                } else {
                    _tmpPhotoPageUrl = _cursor.getString(_cursorIndexOfPhotoPageUrl);
                }
                final int _tmpSourceId;
                _tmpSourceId = _cursor.getInt(_cursorIndexOfSourceId);
                final int _tmpAlbumId;
                _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result = new HistoryPhoto(_tmpPhotoIdFromSource,_tmpPhotoUrl,_tmpThumbUrl,_tmpHighResPhotoUrl,_tmpUserName,_tmpUserId,_tmpPhotoPageUrl,_tmpSourceId,_tmpAlbumId,_tmpId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and calling n() sit in the finally block, so they run whether
            // mapping succeeds or throws.
            _cursor.close();
            _statement.n();
        }
    }

    /**
     * Uses the same mapping as getFirstPhoto with the order reversed, so it returns the largest
     * id. With ids 3, 7 and 12 stored that is 12, and the result is null when history is empty.
     */
    @Override
    public HistoryPhoto getLastPhoto() {
        final String _sql = "select * from history order by id desc limit 1";
        final c0_2 _statement = c0_2.k(_sql, 0);
        __db.b();
        final Cursor _cursor = o2.c_2.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPhotoIdFromSource = o2.b_2.a(_cursor, "photoIdFromSource");
            final int _cursorIndexOfPhotoUrl = o2.b_2.a(_cursor, "photoUrl");
            final int _cursorIndexOfThumbUrl = o2.b_2.a(_cursor, "thumbUrl");
            final int _cursorIndexOfHighResPhotoUrl = o2.b_2.a(_cursor, "highResPhotoUrl");
            final int _cursorIndexOfUserName = o2.b_2.a(_cursor, "userName");
            final int _cursorIndexOfUserId = o2.b_2.a(_cursor, "userId");
            final int _cursorIndexOfPhotoPageUrl = o2.b_2.a(_cursor, "photoPageUrl");
            final int _cursorIndexOfSourceId = o2.b_2.a(_cursor, "sources_id");
            final int _cursorIndexOfAlbumId = o2.b_2.a(_cursor, "albumId");
            final int _cursorIndexOfId = o2.b_2.a(_cursor, "id");
            final HistoryPhoto _result;
            if (_cursor.moveToFirst()) {
                final String _tmpPhotoIdFromSource;
                if (_cursor.isNull(_cursorIndexOfPhotoIdFromSource)) {
                    _tmpPhotoIdFromSource = null;
                } else {
                    _tmpPhotoIdFromSource = _cursor.getString(_cursorIndexOfPhotoIdFromSource);
                }
                final String _tmpPhotoUrl;
                if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                    _tmpPhotoUrl = null;
                } else {
                    _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
                }
                final String _tmpThumbUrl;
                if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
                    _tmpThumbUrl = null;
                } else {
                    _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                }
                final String _tmpHighResPhotoUrl;
                if (_cursor.isNull(_cursorIndexOfHighResPhotoUrl)) {
                    _tmpHighResPhotoUrl = null;
                } else {
                    _tmpHighResPhotoUrl = _cursor.getString(_cursorIndexOfHighResPhotoUrl);
                }
                final String _tmpUserName;
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpPhotoPageUrl;
                if (_cursor.isNull(_cursorIndexOfPhotoPageUrl)) {
                    _tmpPhotoPageUrl = null;
                } else {
                    _tmpPhotoPageUrl = _cursor.getString(_cursorIndexOfPhotoPageUrl);
                }
                final int _tmpSourceId;
                _tmpSourceId = _cursor.getInt(_cursorIndexOfSourceId);
                final int _tmpAlbumId;
                _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result = new HistoryPhoto(_tmpPhotoIdFromSource,_tmpPhotoUrl,_tmpThumbUrl,_tmpHighResPhotoUrl,_tmpUserName,_tmpUserId,_tmpPhotoPageUrl,_tmpSourceId,_tmpAlbumId,_tmpId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.n();
        }
    }

    /**
     * Returns every row whose photoIdFromSource, sources_id and albumId all equal the arguments.
     * The query has no LIMIT, so several matches all come back, and no match gives an empty list
     * rather than null.
     */
    @Override
    public List<HistoryPhoto> getByKey(final String photoId, final int sourceId, final int albumId) {
        final String _sql = "select * from history where photoIdFromSource == ? and sources_id == ? and albumId == ?";
        final c0_2 _statement = c0_2.k(_sql, 3);
        // Placeholders are numbered from 1 in the order they appear in the SQL: photoId at 1,
        // sourceId at 2, albumId at 3.
        int _argIndex = 1;
        if (photoId == null) {
            _statement.s0(_argIndex);
        } else {
            _statement.w(_argIndex, photoId);
        }
        _argIndex = 2;
        _statement.T(_argIndex, sourceId);
        _argIndex = 3;
        _statement.T(_argIndex, albumId);
        __db.b();
        final Cursor _cursor = o2.c_2.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPhotoIdFromSource = o2.b_2.a(_cursor, "photoIdFromSource");
            final int _cursorIndexOfPhotoUrl = o2.b_2.a(_cursor, "photoUrl");
            final int _cursorIndexOfThumbUrl = o2.b_2.a(_cursor, "thumbUrl");
            final int _cursorIndexOfHighResPhotoUrl = o2.b_2.a(_cursor, "highResPhotoUrl");
            final int _cursorIndexOfUserName = o2.b_2.a(_cursor, "userName");
            final int _cursorIndexOfUserId = o2.b_2.a(_cursor, "userId");
            final int _cursorIndexOfPhotoPageUrl = o2.b_2.a(_cursor, "photoPageUrl");
            final int _cursorIndexOfSourceId = o2.b_2.a(_cursor, "sources_id");
            final int _cursorIndexOfAlbumId = o2.b_2.a(_cursor, "albumId");
            final int _cursorIndexOfId = o2.b_2.a(_cursor, "id");
            // The list is presized to the cursor's row count and filled with one HistoryPhoto per
            // row. With no ORDER BY, element order is whatever SQLite returns.
            final List<HistoryPhoto> _result = new ArrayList<HistoryPhoto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HistoryPhoto _item;
                final String _tmpPhotoIdFromSource;
                if (_cursor.isNull(_cursorIndexOfPhotoIdFromSource)) {
                    _tmpPhotoIdFromSource = null;
                } else {
                    _tmpPhotoIdFromSource = _cursor.getString(_cursorIndexOfPhotoIdFromSource);
                }
                final String _tmpPhotoUrl;
                if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                    _tmpPhotoUrl = null;
                } else {
                    _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
                }
                final String _tmpThumbUrl;
                if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
                    _tmpThumbUrl = null;
                } else {
                    _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                }
                final String _tmpHighResPhotoUrl;
                if (_cursor.isNull(_cursorIndexOfHighResPhotoUrl)) {
                    _tmpHighResPhotoUrl = null;
                } else {
                    _tmpHighResPhotoUrl = _cursor.getString(_cursorIndexOfHighResPhotoUrl);
                }
                final String _tmpUserName;
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpPhotoPageUrl;
                if (_cursor.isNull(_cursorIndexOfPhotoPageUrl)) {
                    _tmpPhotoPageUrl = null;
                } else {
                    _tmpPhotoPageUrl = _cursor.getString(_cursorIndexOfPhotoPageUrl);
                }
                final int _tmpSourceId;
                _tmpSourceId = _cursor.getInt(_cursorIndexOfSourceId);
                final int _tmpAlbumId;
                _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item = new HistoryPhoto(_tmpPhotoIdFromSource,_tmpPhotoUrl,_tmpThumbUrl,_tmpHighResPhotoUrl,_tmpUserName,_tmpUserId,_tmpPhotoPageUrl,_tmpSourceId,_tmpAlbumId,_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.n();
        }
    }

    /**
     * Returns a Flow that Room re-runs whenever the history table is invalidated, so each insert,
     * delete or deleteAll on history brings collectors a fresh count. The false argument means the
     * query runs outside a transaction.
     */
    @Override
    public Flow<Long> observeCount() {
        final String _sql = "SELECT COUNT(id) FROM history";
        final c0_2 _statement = c0_2.k(_sql, 0);
        // Only history is listed, so changes to other tables do not trigger a new count.
        final String[] _tableNames = new String[] {"history"};
        final Callable<Long> _callable = new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Unlike countPhotos, the finally block closes only the cursor: the captured
                // statement serves every re-run, so n() is not called per run.
                final Cursor _cursor = o2.c_2.b(__db, _statement, false, null);
                try {
                    final Long _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getLong(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query is freed only once the callable itself is collected.
            @Override
            public void finalize() {
                _statement.n();
            }
        };
        return CoroutinesRoom.createFlow(__db, false, _tableNames, _callable);
    }

    /**
     * Returns rows whose id is at most the argument, largest first, capped at 30. With ids 1 to
     * 100 and an argument of 50, it returns ids 50 down to 21. The row with exactly that id is
     * included, and fewer than 30 come back when fewer qualify.
     */
    @Override
    public List<HistoryPhoto> getPhotosAfter(final long id) {
        final String _sql = "select * from history where id <= ? order by id desc limit 30";
        final c0_2 _statement = c0_2.k(_sql, 1);
        int _argIndex = 1;
        // The only bound value is id at position 1; the limit of 30 is fixed in the SQL text.
        _statement.T(_argIndex, id);
        __db.b();
        final Cursor _cursor = o2.c_2.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPhotoIdFromSource = o2.b_2.a(_cursor, "photoIdFromSource");
            final int _cursorIndexOfPhotoUrl = o2.b_2.a(_cursor, "photoUrl");
            final int _cursorIndexOfThumbUrl = o2.b_2.a(_cursor, "thumbUrl");
            final int _cursorIndexOfHighResPhotoUrl = o2.b_2.a(_cursor, "highResPhotoUrl");
            final int _cursorIndexOfUserName = o2.b_2.a(_cursor, "userName");
            final int _cursorIndexOfUserId = o2.b_2.a(_cursor, "userId");
            final int _cursorIndexOfPhotoPageUrl = o2.b_2.a(_cursor, "photoPageUrl");
            final int _cursorIndexOfSourceId = o2.b_2.a(_cursor, "sources_id");
            final int _cursorIndexOfAlbumId = o2.b_2.a(_cursor, "albumId");
            final int _cursorIndexOfId = o2.b_2.a(_cursor, "id");
            final List<HistoryPhoto> _result = new ArrayList<HistoryPhoto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HistoryPhoto _item;
                final String _tmpPhotoIdFromSource;
                if (_cursor.isNull(_cursorIndexOfPhotoIdFromSource)) {
                    _tmpPhotoIdFromSource = null;
                } else {
                    _tmpPhotoIdFromSource = _cursor.getString(_cursorIndexOfPhotoIdFromSource);
                }
                final String _tmpPhotoUrl;
                if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                    _tmpPhotoUrl = null;
                } else {
                    _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
                }
                final String _tmpThumbUrl;
                if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
                    _tmpThumbUrl = null;
                } else {
                    _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
                }
                final String _tmpHighResPhotoUrl;
                if (_cursor.isNull(_cursorIndexOfHighResPhotoUrl)) {
                    _tmpHighResPhotoUrl = null;
                } else {
                    _tmpHighResPhotoUrl = _cursor.getString(_cursorIndexOfHighResPhotoUrl);
                }
                final String _tmpUserName;
                if (_cursor.isNull(_cursorIndexOfUserName)) {
                    _tmpUserName = null;
                } else {
                    _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                }
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final String _tmpPhotoPageUrl;
                if (_cursor.isNull(_cursorIndexOfPhotoPageUrl)) {
                    _tmpPhotoPageUrl = null;
                } else {
                    _tmpPhotoPageUrl = _cursor.getString(_cursorIndexOfPhotoPageUrl);
                }
                final int _tmpSourceId;
                _tmpSourceId = _cursor.getInt(_cursorIndexOfSourceId);
                final int _tmpAlbumId;
                _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item = new HistoryPhoto(_tmpPhotoIdFromSource,_tmpPhotoUrl,_tmpThumbUrl,_tmpHighResPhotoUrl,_tmpUserName,_tmpUserId,_tmpPhotoPageUrl,_tmpSourceId,_tmpAlbumId,_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.n();
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at runtime and the original
        // throwable is thrown. The declared RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
