/*
 * Stores and reads FavoritePhoto rows in the favorite_photo table. Two insert adapters share the
 * same eleven-value binding and differ only in their conflict clause: insert uses OR REPLACE and
 * insertAll uses OR ABORT. Two prepared deletes, one keyed by photoIdFromSource, sources_id and
 * albumId and one for the whole table, are held as fields and reused across calls. The three
 * selects build a fresh statement on each call and map each cursor row to a new FavoritePhoto with
 * the same column-to-field code. Writes run b(), a() and i(), then n() on success and j() on each
 * exit path.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.support2.a0_2;
import app.support2.c0_2;
import app.support2.e0_2;
import app.support2.u_2;

import app.model.FavoritePhoto;

import r2.e_2;

/**
 * The Java field source is kept in the sources_id column, so the SQL filters on sources_id while
 * the method parameters call it sourceId.
 */
public final class FavoritePhotoDaoImpl extends FavoritePhotoDao {
  /**
   * Passed to both insert adapters and both delete statements in the constructor, so all of them
   * work against this one object.
   */
  public final a0_2 database;

  /**
   * Used by insert(). OR REPLACE makes a row that clashes on a unique key replace the stored row
   * instead of raising an error.
   */
  public final u_2<FavoritePhoto> insertionAdapter;

  /**
   * Used by insertAll(). OR ABORT makes a clashing row raise an error instead of replacing the
   * stored row.
   */
  public final u_2<FavoritePhoto> insertOrAbortAdapter;

  /**
   * Takes the same three values, in the same order, as the query in getByKey, and is bound afresh
   * on each deleteByKey call.
   */
  public final e0_2 deleteByKeyStatement;

  public final e0_2 deleteAllStatement;

  public FavoritePhotoDaoImpl(final a0_2 database) {
    this.database = database;
    this.insertionAdapter = new u_2<FavoritePhoto>(database) {
      @Override
      public String c() {
        // nullif turns a bound id of 0 into NULL, so a FavoritePhoto with id 0 is written with no
        // explicit id, while id 25 is written as 25.
        return "INSERT OR REPLACE INTO `favorite_photo` (`photoIdFromSource`,`photoUrl`,`thumbUrl`,`highResPhotoUrl`,`userName`,`userId`,`photoPageUrl`,`sources_id`,`albumId`,`isPremium`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Indexes 1 to 11 follow the column list of c(). Each of the seven String fields goes to s0
      // when null and to w otherwise.
      @Override
      public void e(e_2 statement, FavoritePhoto value) {
        if (value.photoIdFromSource == null) {
          statement.s0(1);
        } else {
          statement.w(1, value.photoIdFromSource);
        }
        if (value.photoUrl == null) {
          statement.s0(2);
        } else {
          statement.w(2, value.photoUrl);
        }
        if (value.thumbUrl == null) {
          statement.s0(3);
        } else {
          statement.w(3, value.thumbUrl);
        }
        if (value.highResPhotoUrl == null) {
          statement.s0(4);
        } else {
          statement.w(4, value.highResPhotoUrl);
        }
        if (value.userName == null) {
          statement.s0(5);
        } else {
          statement.w(5, value.userName);
        }
        if (value.userId == null) {
          statement.s0(6);
        } else {
          statement.w(6, value.userId);
        }
        if (value.photoPageUrl == null) {
          statement.s0(7);
        } else {
          statement.w(7, value.photoPageUrl);
        }
        // source fills the sources_id column and albumId comes next. isPremium is then bound as 1
        // for true and 0 for false.
        statement.T(8, value.source);
        statement.T(9, value.albumId);
        final int _tmp = value.isPremium ? 1 : 0;
        statement.T(10, _tmp);
        // id goes last, into the nullif slot.
        statement.T(11, value.id);
      }
    };
    // Same column list and binding as insertionAdapter; only OR ABORT differs. An edit to either
    // e() or column list has to be copied to the other.
    this.insertOrAbortAdapter = new u_2<FavoritePhoto>(database) {
      @Override
      public String c() {
        return "INSERT OR ABORT INTO `favorite_photo` (`photoIdFromSource`,`photoUrl`,`thumbUrl`,`highResPhotoUrl`,`userName`,`userId`,`photoPageUrl`,`sources_id`,`albumId`,`isPremium`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void e(e_2 statement, FavoritePhoto value) {
        if (value.photoIdFromSource == null) {
          statement.s0(1);
        } else {
          statement.w(1, value.photoIdFromSource);
        }
        if (value.photoUrl == null) {
          statement.s0(2);
        } else {
          statement.w(2, value.photoUrl);
        }
        if (value.thumbUrl == null) {
          statement.s0(3);
        } else {
          statement.w(3, value.thumbUrl);
        }
        if (value.highResPhotoUrl == null) {
          statement.s0(4);
        } else {
          statement.w(4, value.highResPhotoUrl);
        }
        if (value.userName == null) {
          statement.s0(5);
        } else {
          statement.w(5, value.userName);
        }
        if (value.userId == null) {
          statement.s0(6);
        } else {
          statement.w(6, value.userId);
        }
        if (value.photoPageUrl == null) {
          statement.s0(7);
        } else {
          statement.w(7, value.photoPageUrl);
        }
        statement.T(8, value.source);
        statement.T(9, value.albumId);
        final int _tmp = value.isPremium ? 1 : 0;
        statement.T(10, _tmp);
        statement.T(11, value.id);
      }
    };
    new AtomicBoolean(false);
    // Three placeholders in the order photoIdFromSource, sources_id, albumId, matching the order
    // deleteByKey binds them.
    this.deleteByKeyStatement = new e0_2(database) {
      @Override
      public String c() {
        final String _query = "delete from favorite_photo where photoIdFromSource == ? and sources_id == ? and albumId == ?";
        return _query;
      }
    };
    // No placeholders, so deleteAll runs it without binding anything.
    this.deleteAllStatement = new e0_2(database) {
      @Override
      public String c() {
        final String _query = "delete from favorite_photo";
        return _query;
      }
    };
  }

  @Override
  public int deleteAll() {
    // Runs at once on the calling thread and returns the int directly, unlike the album DAO's
    // rxClearTable, which defers the same steps into a Single.
    database.b();
    // The statement is obtained before a() and i(). On failure, j() and then d() run and the error
    // is rethrown. On success, j() runs before the release below.
    final e_2 _stmt = deleteAllStatement.a();
    database.a();
    database.i();
    final int _result;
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

  @Override
  public long insert(final FavoritePhoto favoritePhoto) {
    database.b();
    database.a();
    database.i();
    try {
      // One photo goes through g() inside the bracket. n() runs only when g() returns, and j()
      // runs in finally either way.
      long _result = insertionAdapter.g(favoritePhoto);
      database.n();
      return _result;
    } finally {
      database.j();
    }
  }

  @Override
  public List<Long> insertAll(final List<FavoritePhoto> photos) {
    database.b();
    database.a();
    database.i();
    try {
      // The whole list goes to h() in one call. If any element clashes under OR ABORT, the error
      // propagates out of h(), so n() is skipped, j() still runs in finally, and the error leaves
      // insertAll.
      List<Long> _result = insertOrAbortAdapter.h(photos);
      database.n();
      return _result;
    } finally {
      database.j();
    }
  }
  @Override
  public int deleteByKey(String photoSourceId, int sourceId, int albumId) {
    database.b();
    // The three values are bound right after the statement is taken and before a() and i().
    final e_2 _stmt = deleteByKeyStatement.a();
    // Under SQL rules `photoIdFromSource == NULL` is never true, so a null photoSourceId matches
    // no row and deletes nothing.
    if (photoSourceId == null) {
      _stmt.s0(1);
    } else {
      _stmt.w(1, photoSourceId);
    }
    // _argIndex only walks from 2 to 3. sourceId and albumId are ints, so they have no null
    // branch.
    int _argIndex = 2;
    _stmt.T(_argIndex, sourceId);
    _argIndex = 3;
    _stmt.T(_argIndex, albumId);
    database.a();
    database.i();
    try {
      // The int from A() is what deleteByKey returns.
      final int _result = _stmt.A();
      database.n();
      return _result;
    } finally {
      // Unlike deleteAll, the release sits in finally, so it also runs when A() throws.
      database.j();
      // Frees the shared statement for the next caller.
      deleteByKeyStatement.d(_stmt);
    }
  }

  @Override
  public List<FavoritePhoto> getAll() {
    // No filter and no ORDER BY, so rows come back in whatever order the database yields.
    final String _sql = "select * from favorite_photo";
    final c0_2 _statement = c0_2.k(_sql, 0);
    database.b();
    // Opened before the try, so a throw here skips both close() and n().
    final Cursor _cursor = o2.c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfPhotoIdFromSource = o2.b_2.a(_cursor, "photoIdFromSource");
      final int _cursorIndexOfPhotoUrl = o2.b_2.a(_cursor, "photoUrl");
      final int _cursorIndexOfThumbUrl = o2.b_2.a(_cursor, "thumbUrl");
      final int _cursorIndexOfHighResPhotoUrl = o2.b_2.a(_cursor, "highResPhotoUrl");
      final int _cursorIndexOfUserName = o2.b_2.a(_cursor, "userName");
      final int _cursorIndexOfUserId = o2.b_2.a(_cursor, "userId");
      final int _cursorIndexOfPhotoPageUrl = o2.b_2.a(_cursor, "photoPageUrl");
      // The source field is read from sources_id, the same column the insert adapters write it to.
      final int _cursorIndexOfSource = o2.b_2.a(_cursor, "sources_id");
      final int _cursorIndexOfAlbumId = o2.b_2.a(_cursor, "albumId");
      final int _cursorIndexOfIsPremium = o2.b_2.a(_cursor, "isPremium");
      final int _cursorIndexOfId = o2.b_2.a(_cursor, "id");
      // Capacity is the row count. An empty table returns an empty list, not null.
      final List<FavoritePhoto> _result = new ArrayList<FavoritePhoto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavoritePhoto _item;
        final String _tmpPhotoIdFromSource;
        // A NULL text column yields a null field, the same for all seven String columns.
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
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        final int _tmpAlbumId;
        _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
        final boolean _tmpIsPremium;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
        // Any nonzero isPremium reads as true. For example, 1 or 2 give true and only 0 gives
        // false.
        _tmpIsPremium = _tmp != 0;
        final long _tmpId;
        // id is read as a long, the type this constructor argument takes.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // Arguments follow the insert's column order, from photoIdFromSource first to id last.
        _item = new FavoritePhoto(_tmpPhotoIdFromSource,_tmpPhotoUrl,_tmpThumbUrl,_tmpHighResPhotoUrl,_tmpUserName,_tmpUserId,_tmpPhotoPageUrl,_tmpSource,_tmpAlbumId,_tmpIsPremium,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // close() then n(), run in finally so both happen even if mapping a row throws.
      _cursor.close();
      _statement.n();
    }
  }

  @Override
  public List<FavoritePhoto> getByKey(String photoSourceId, int sourceId, int albumId) {
    final String _sql = "select * from favorite_photo where photoIdFromSource == ? and sources_id == ? and albumId == ?";
    // Three placeholders, so k gets 3. The values are bound on this per-call statement before b()
    // runs.
    final c0_2 _statement = c0_2.k(_sql, 3);
    // A null photoSourceId is bound through s0, and since `== NULL` never matches, the result is
    // an empty list.
    if (photoSourceId == null) {
      _statement.s0(1);
    } else {
      _statement.w(1, photoSourceId);
    }
    int _argIndex = 2;
    _statement.T(_argIndex, sourceId);
    _argIndex = 3;
    _statement.T(_argIndex, albumId);
    database.b();
    // Same open-then-try order as getAll: a throw while opening skips the cleanup in finally.
    final Cursor _cursor = o2.c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfPhotoIdFromSource = o2.b_2.a(_cursor, "photoIdFromSource");
      final int _cursorIndexOfPhotoUrl = o2.b_2.a(_cursor, "photoUrl");
      final int _cursorIndexOfThumbUrl = o2.b_2.a(_cursor, "thumbUrl");
      final int _cursorIndexOfHighResPhotoUrl = o2.b_2.a(_cursor, "highResPhotoUrl");
      final int _cursorIndexOfUserName = o2.b_2.a(_cursor, "userName");
      final int _cursorIndexOfUserId = o2.b_2.a(_cursor, "userId");
      final int _cursorIndexOfPhotoPageUrl = o2.b_2.a(_cursor, "photoPageUrl");
      final int _cursorIndexOfSource = o2.b_2.a(_cursor, "sources_id");
      final int _cursorIndexOfAlbumId = o2.b_2.a(_cursor, "albumId");
      final int _cursorIndexOfIsPremium = o2.b_2.a(_cursor, "isPremium");
      final int _cursorIndexOfId = o2.b_2.a(_cursor, "id");
      // The row mapping below is identical to getAll's, so a column change has to be made in all
      // three selects.
      final List<FavoritePhoto> _result = new ArrayList<FavoritePhoto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavoritePhoto _item;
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
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        final int _tmpAlbumId;
        _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
        final boolean _tmpIsPremium;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
        _tmpIsPremium = _tmp != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item = new FavoritePhoto(_tmpPhotoIdFromSource,_tmpPhotoUrl,_tmpThumbUrl,_tmpHighResPhotoUrl,_tmpUserName,_tmpUserId,_tmpPhotoPageUrl,_tmpSource,_tmpAlbumId,_tmpIsPremium,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and statement are both released here on every return or throw from the try.
      _cursor.close();
      _statement.n();
    }
  }

  @Override
  public List<FavoritePhoto> getPageAfter(long lastId, int pageSize) {
    // Keyset paging. With lastId 40, pageSize 3 and stored ids 38, 41, 45, 50, 52, the query
    // returns 41, 45, 50. Passing 50 next returns 52, and then an empty list marks the end.
    // Starting with lastId 0 covers every positive id.
    final String _sql = "select * from favorite_photo where id > ? order by id asc limit ?";
    final c0_2 _statement = c0_2.k(_sql, 2);
    int _argIndex = 1;
    // lastId is bound as a long and pageSize as an int. SQLite reads a negative LIMIT as no limit,
    // so pageSize -1 returns all remaining rows and 0 returns none.
    _statement.T(_argIndex, lastId);
    _argIndex = 2;
    _statement.T(_argIndex, pageSize);
    database.b();
    final Cursor _cursor = o2.c_2.b(database, _statement, false, null);
    try {
      final int _cursorIndexOfPhotoIdFromSource = o2.b_2.a(_cursor, "photoIdFromSource");
      final int _cursorIndexOfPhotoUrl = o2.b_2.a(_cursor, "photoUrl");
      final int _cursorIndexOfThumbUrl = o2.b_2.a(_cursor, "thumbUrl");
      final int _cursorIndexOfHighResPhotoUrl = o2.b_2.a(_cursor, "highResPhotoUrl");
      final int _cursorIndexOfUserName = o2.b_2.a(_cursor, "userName");
      final int _cursorIndexOfUserId = o2.b_2.a(_cursor, "userId");
      final int _cursorIndexOfPhotoPageUrl = o2.b_2.a(_cursor, "photoPageUrl");
      final int _cursorIndexOfSource = o2.b_2.a(_cursor, "sources_id");
      final int _cursorIndexOfAlbumId = o2.b_2.a(_cursor, "albumId");
      final int _cursorIndexOfIsPremium = o2.b_2.a(_cursor, "isPremium");
      final int _cursorIndexOfId = o2.b_2.a(_cursor, "id");
      // The row count here is at most pageSize, so the list stays that small.
      final List<FavoritePhoto> _result = new ArrayList<FavoritePhoto>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavoritePhoto _item;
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
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        final int _tmpAlbumId;
        _tmpAlbumId = _cursor.getInt(_cursorIndexOfAlbumId);
        final boolean _tmpIsPremium;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPremium);
        _tmpIsPremium = _tmp != 0;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // Same argument order as the other two selects, from photoIdFromSource to id.
        _item = new FavoritePhoto(_tmpPhotoIdFromSource,_tmpPhotoUrl,_tmpThumbUrl,_tmpHighResPhotoUrl,_tmpUserName,_tmpUserId,_tmpPhotoPageUrl,_tmpSource,_tmpAlbumId,_tmpIsPremium,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Released in finally like the other selects, so a failed row read still closes the cursor.
      _cursor.close();
      _statement.n();
    }
  }
}
