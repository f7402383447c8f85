/*
 * Implements UnlockedPhotoDao over the unlocked_photos table, whose three columns map to
 * UnlockedPhoto's photoId, albumId and id. insertAndGetId runs the INSERT OR REPLACE adapter built
 * in the constructor between the same __db calls HistoryDao uses for writes. getAll and observeAll
 * share one row mapping: photoId as nullable text, albumId via getInt and id via getLong.
 * observeAll passes its callable and the table name to n2.d_2.a and returns the resulting
 * Observable.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.model.UnlockedPhoto;
import app.support2.a0_2;
import app.support2.c0_2;
import app.support2.u_2;

public final class UnlockedPhotoDaoImpl implements UnlockedPhotoDao {
    public final a0_2 __db;

    public final u_2<UnlockedPhoto> __insertionAdapterOfUnlockedPhoto;

    public UnlockedPhotoDaoImpl(final a0_2 __db) {
        this.__db = __db;
        this.__insertionAdapterOfUnlockedPhoto = new u_2(__db) {
            @Override
            public String c() {
                // nullif stores an id of 0 as NULL and writes a nonzero id as given; that id fills
                // position 3 in e().
                return "INSERT OR REPLACE INTO `unlocked_photos` (`photoId`,`albumId`,`id`) VALUES (?,?,nullif(?, 0))";
            }

            @Override
            public void e(final r2.e_2 statement, final Object value) {
                // Positions follow the column list: photoId with a null check at 1, then albumId
                // and id through T.
                final UnlockedPhoto entity = (UnlockedPhoto) value;
                if (entity.photoId == null) {
                    statement.s0(1);
                } else {
                    statement.w(1, entity.photoId);
                }
                statement.T(2, entity.albumId);
                statement.T(3, entity.id);
            }
        };
    }

    /**
     * n() follows the adapter call inside try, so it is reached only when g returns normally. j()
     * in the finally block runs either way, and the long from g is returned.
     */
    @Override
    public long insertAndGetId(final UnlockedPhoto photo) {
        __db.b();
        __db.a();
        __db.i();
        try {
            long _result = __insertionAdapterOfUnlockedPhoto.g(photo);
            __db.n();
            return _result;
        } finally {
            __db.j();
        }
    }

    /**
     * Returns all rows in whatever order the unordered query yields, or an empty list when the
     * table has none. The cursor is closed and n() is called even if mapping throws.
     */
    @Override
    public List<UnlockedPhoto> getAll() {
        final String _sql = "select * from unlocked_photos";
        final c0_2 _statement = c0_2.k(_sql, 0);
        __db.b();
        final Cursor _cursor = o2.c_2.b(__db, _statement, false, null);
        try {
            final int _cursorIndexOfPhotoId = o2.b_2.a(_cursor, "photoId");
            final int _cursorIndexOfAlbumId = o2.b_2.a(_cursor, "albumId");
            final int _cursorIndexOfId = o2.b_2.a(_cursor, "id");
            final List<UnlockedPhoto> _result = new ArrayList<UnlockedPhoto>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final UnlockedPhoto _item;
                final String _tmpPhotoId;
                if (_cursor.isNull(_cursorIndexOfPhotoId)) {
                    _tmpPhotoId = null;
                } else {
                    _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
                }
                final int _tmpAlbumId;
                _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item = new UnlockedPhoto(_tmpPhotoId,_tmpAlbumId,_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.n();
        }
    }

    @Override
    public io.reactivex.Observable<List<UnlockedPhoto>> observeAll() {
        final String _sql = "select * from unlocked_photos";
        final c0_2 _statement = c0_2.k(_sql, 0);
        // The table name array and the callable are both handed to n2.d_2.a, and its Observable is
        // returned as is.
        return n2.d_2.a(__db, false, new String[] {"unlocked_photos"}, new Callable<List<UnlockedPhoto>>() {
            @Override
            public List<UnlockedPhoto> call() throws Exception {
                // Each call maps rows exactly as getAll does, but only the cursor is closed
                // afterwards, since the same captured statement serves every call of this
                // callable.
                final Cursor _cursor = o2.c_2.b(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPhotoId = o2.b_2.a(_cursor, "photoId");
                    final int _cursorIndexOfAlbumId = o2.b_2.a(_cursor, "albumId");
                    final int _cursorIndexOfId = o2.b_2.a(_cursor, "id");
                    final List<UnlockedPhoto> _result = new ArrayList<UnlockedPhoto>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UnlockedPhoto _item;
                        final String _tmpPhotoId;
                        if (_cursor.isNull(_cursorIndexOfPhotoId)) {
                            _tmpPhotoId = null;
                        } else {
                            _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
                        }
                        final int _tmpAlbumId;
                        _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item = new UnlockedPhoto(_tmpPhotoId,_tmpAlbumId,_tmpId);
                        _result.add(_item);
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
        });
    }
}
