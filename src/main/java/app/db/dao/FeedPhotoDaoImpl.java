/*
 * Stores and reads FeedPhoto rows in the feed_photo table. The constructor builds four reusable
 * SQL helpers: insert-or-replace, delete by id, update-or-replace and delete-all. Their e methods
 * bind a photo's thirteen fields by parameter index, in the column order of the SQL that c
 * returns. Every write runs between db.i() and db.j(), and db.n() is reached only when the work
 * returns without throwing; the position-based writes hand the work itself to PhotoOrderManager
 * inside that bracket. Reads bind a c0_2 query, walk an Android Cursor and rebuild FeedPhoto
 * objects, and two reads are wrapped in RxJava Singles that run only when subscribed.
 */
package app.db.dao;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.plugins.RxJavaPlugins;

import android.database.Cursor;

import app.model.FeedPhoto;
import app.support2.a0_2;
import app.support2.c0_2;
import app.support2.e0_2;
import app.support2.t_2;
import app.support2.u_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Overrides the inherited position methods so that each runs inside this class's database bracket,
 * while the adapters below do single-row and batch writes directly.
 */
public final class FeedPhotoDaoImpl extends PhotoOrderManager {
   /**
    * Database handle passed to every adapter and statement helper, and used for every bracket and
    * cursor in this class.
    */
   public final a0_2 db;
   /**
    * Binds only photo.id, so a photo passed for deletion needs just its id; every other field is
    * ignored.
    */
   public final t_2<FeedPhoto> deletionAdapter;
   /**
    * Holds the parameterless DELETE FROM feed_photo statement; clearAll takes a statement from it
    * with a() and gives it back with d() when done.
    */
   public final e0_2 deleteAllStatement;
   /**
    * Writes all thirteen columns with INSERT OR REPLACE, for insertPhoto and for the list in
    * updatePhotoPositions.
    */
   public final u_2<FeedPhoto> insertionAdapter;
   /**
    * Rewrites all columns of the row whose id equals photo.id.
    */
   public final t_2<FeedPhoto> updateAdapter;

   /**
    * The helpers are built once per DAO and all receive the same database, so each write method
    * reuses them instead of building SQL per call.
    */
   public FeedPhotoDaoImpl(a0_2 database) {
      this.db = database;
      // Parameter indexes 1 to 13 in e must follow the column list in c(). Moving a column in one
      // place and not the other compiles, but writes values into the wrong columns.
      this.insertionAdapter = new u_2<FeedPhoto>(database) {
         @Override
         public void e(r2.e_2 statement, FeedPhoto photo) {
            // Each nullable string goes to the s0 branch when null and to w otherwise, so every
            // one of the seven text parameters is bound exactly once per photo.
            if(photo.photoIdFromSource == null) {
               statement.s0(1);
            } else {
               statement.w(1, photo.photoIdFromSource);
            }

            if(photo.photoUrl == null) {
               statement.s0(2);
            } else {
               statement.w(2, photo.photoUrl);
            }

            if(photo.thumbUrl == null) {
               statement.s0(3);
            } else {
               statement.w(3, photo.thumbUrl);
            }

            if(photo.highResPhotoUrl == null) {
               statement.s0(4);
            } else {
               statement.w(4, photo.highResPhotoUrl);
            }

            if(photo.userName == null) {
               statement.s0(5);
            } else {
               statement.w(5, photo.userName);
            }

            if(photo.userId == null) {
               statement.s0(6);
            } else {
               statement.w(6, photo.userId);
            }

            if(photo.photoPageUrl == null) {
               statement.s0(7);
            } else {
               statement.w(7, photo.photoPageUrl);
            }

            // source is stored in the sources_id column, widened from int to long for the numeric
            // binding call.
            statement.T(8, (long)photo.source);
            // One flag variable serves both isFavourite and isPremium. Each boolean is written as
            // 1 or 0, and the readers below treat any non-zero value as true.
            byte flag;
            if(photo.isFavourite) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.T(9, (long)flag);
            // positionInMainFeed is already a long and needs no cast; albumId is an int widened to
            // long on the next line.
            statement.T(10, photo.positionInMainFeed);
            statement.T(11, (long)photo.albumId);
            if(photo.isPremium) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.T(12, (long)flag);
            // id is bound last, and the SQL wraps it in nullif(?, 0). An id of 0 is written as
            // NULL, and every other id is written unchanged; for example, id 0 binds NULL and id
            // 42 binds 42.
            statement.T(13, photo.id);
         }

         @Override
         public String c() {
            // OR REPLACE is SQLite's conflict clause: when the new row would break a uniqueness
            // constraint, the conflicting existing row is removed first, so this one statement
            // works both as insert and as overwrite.
            return "INSERT OR REPLACE INTO `feed_photo` (`photoIdFromSource`,`photoUrl`,`thumbUrl`,`highResPhotoUrl`,`userName`,`userId`,`photoPageUrl`,`sources_id`,`isFavourite`,`positionInMainFeed`,`albumId`,`isPremium`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
         }
      };
      this.deletionAdapter = new t_2<FeedPhoto>(database) {
         @Override
         public void e(r2.e_2 statement, FeedPhoto photo) {
            // Only the WHERE parameter exists. A photo whose id matches no row deletes nothing.
            statement.T(1, photo.id);
         }

         @Override
         public String c() {
            return "DELETE FROM `feed_photo` WHERE `id` = ?";
         }
      };
      // Binds fourteen parameters: the same thirteen as the insert, in the same order, plus the
      // WHERE key at index 14.
      this.updateAdapter = new t_2<FeedPhoto>(database) {
         @Override
         public void e(r2.e_2 statement, FeedPhoto photo) {
            if(photo.photoIdFromSource == null) {
               statement.s0(1);
            } else {
               statement.w(1, photo.photoIdFromSource);
            }

            if(photo.photoUrl == null) {
               statement.s0(2);
            } else {
               statement.w(2, photo.photoUrl);
            }

            if(photo.thumbUrl == null) {
               statement.s0(3);
            } else {
               statement.w(3, photo.thumbUrl);
            }

            if(photo.highResPhotoUrl == null) {
               statement.s0(4);
            } else {
               statement.w(4, photo.highResPhotoUrl);
            }

            if(photo.userName == null) {
               statement.s0(5);
            } else {
               statement.w(5, photo.userName);
            }

            if(photo.userId == null) {
               statement.s0(6);
            } else {
               statement.w(6, photo.userId);
            }

            if(photo.photoPageUrl == null) {
               statement.s0(7);
            } else {
               statement.w(7, photo.photoPageUrl);
            }

            statement.T(8, (long)photo.source);
            byte flag;
            if(photo.isFavourite) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.T(9, (long)flag);
            statement.T(10, photo.positionInMainFeed);
            statement.T(11, (long)photo.albumId);
            if(photo.isPremium) {
               flag = 1;
            } else {
               flag = 0;
            }

            statement.T(12, (long)flag);
            // id is bound twice, once as the SET value at 13 and once as the WHERE key at 14.
            // Because both come from photo.id, the updated row keeps its id.
            statement.T(13, photo.id);
            statement.T(14, photo.id);
         }

         @Override
         public String c() {
            // There is no nullif here, so a photo with id 0 is matched against id = 0 literally.
            // OR REPLACE lets SQLite remove another row that the new values would collide with on
            // a unique column.
            return "UPDATE OR REPLACE `feed_photo` SET `photoIdFromSource` = ?,`photoUrl` = ?,`thumbUrl` = ?,`highResPhotoUrl` = ?,`userName` = ?,`userId` = ?,`photoPageUrl` = ?,`sources_id` = ?,`isFavourite` = ?,`positionInMainFeed` = ?,`albumId` = ?,`isPremium` = ?,`id` = ? WHERE `id` = ?";
         }
      };
      // The statement has no parameters, so this helper overrides only c() and has nothing to
      // bind.
      this.deleteAllStatement = new e0_2(database) {
         @Override
         public String c() {
            return "DELETE FROM feed_photo";
         }
      };
      new AtomicBoolean(false);
   }

   @Override
   public List<Long> appendPhotos(List<FeedPhoto> photos, long position) {
      // a() and then i() open the same bracket that every write here uses. super.appendPhotos does
      // the work, n() follows only when it returns, and j() runs from finally in every case.
      a0_2 database = this.db;
      database.a();
      database.i();

      List<Long> ids;
      try {
         // If the superclass throws, n() is skipped and j() still runs; the exception reaches the
         // caller and no id list is returned.
         ids = super.appendPhotos(photos, position);
         this.db.n();
      } finally {
         this.db.j();
      }

      return ids;
   }

   @Override
   public long compactPositions(long position) {
      // Same bracket as appendPhotos around the inherited compaction; the superclass result is
      // passed back unchanged.
      a0_2 database = this.db;
      database.a();
      database.i();

      long result;
      try {
         result = super.compactPositions(position);
         this.db.n();
      } finally {
         this.db.j();
      }

      return result;
   }

   @Override
   public int deletePhoto(FeedPhoto photo) {
      // b() comes before the bracket here and in the other adapter-based writes, whereas the
      // overrides that delegate to the superclass start directly with a().
      this.db.b();
      a0_2 database = this.db;
      database.a();
      database.i();

      int deleted;
      try {
         // The int from f is returned as is; adding 0 leaves it unchanged.
         deleted = 0 + this.deletionAdapter.f(photo);
         this.db.n();
      } finally {
         this.db.j();
      }

      return deleted;
   }

   @Override
   public int clearAll() {
      // Removes every row of feed_photo in one statement; the int from A() is returned.
      this.db.b();
      // The statement is taken before the bracket opens. It is given back with d() in finally,
      // after j(), so it is returned even when A() throws.
      r2.e_2 statement = this.deleteAllStatement.a();
      a0_2 database = this.db;
      database.a();
      database.i();

      int deleted;
      try {
         deleted = statement.A();
         this.db.n();
      } finally {
         this.db.j();
         this.deleteAllStatement.d(statement);
      }

      return deleted;
   }

   @Override
   public Single<Integer> observeCount() {
      // Nothing runs until the Single is subscribed. Each subscription runs call() once and
      // builds, runs and releases its own query, so a later subscription sees the row count at
      // that time.
      return RxJavaPlugins.onAssembly(new SingleFromCallable(new Callable() {
         @Override
         public Integer call() throws Exception {
            // The query is created inside call() rather than in observeCount, which is why it can
            // be released at the end of each run.
            final c0_2 query = c0_2.k("SELECT COUNT(*) FROM feed_photo", 0);
            Cursor cursor = o2.c_2.b(FeedPhotoDaoImpl.this.db, query, false, null);

            Integer count;
            try {
               // COUNT(*) yields one row, but if the cursor has no first row the result still
               // falls back to 0 instead of failing.
               if(cursor.moveToFirst()) {
                  count = Integer.valueOf(cursor.getInt(0));
               } else {
                  count = Integer.valueOf(0);
               }
            } finally {
               // The cursor is closed before query.n(); both are in finally, so neither is skipped
               // when reading throws.
               cursor.close();
               query.n();
            }

            return count;
         }
      }));
   }

   @Override
   public Single<List<FeedPhoto>> observePhotos(String pageUrl) {
      // Unlike observeCount, this query is built and bound once, when observePhotos is called.
      // Every subscription to the returned Single reuses it.
      final c0_2 query = c0_2.k("select * from feed_photo where photoPageUrl == ?", 1);
      // The page URL is bound here, so every later subscription filters by the value passed to
      // this call.
      query.w(1, pageUrl);

      Callable photosCallable = new Callable() {
         @Override
         public void finalize() {
            // finalize runs only when the garbage collector reclaims the callable, so query.n()
            // happens at some point after the callable is unreachable, not after each run.
            query.n();
         }

         @Override
         public List<FeedPhoto> call() throws Exception {
            // Only the cursor is closed at the end of each run; the query stays bound for the next
            // subscription.
            Cursor cursor = o2.c_2.b(FeedPhotoDaoImpl.this.db, query, false, null);

            ArrayList<FeedPhoto> photos;
            try {
               // The thirteen indexes are computed once before the loop and reused for every row.
               int photoIdIndex = o2.b_2.a(cursor, "photoIdFromSource");
               int photoUrlIndex = o2.b_2.a(cursor, "photoUrl");
               int thumbUrlIndex = o2.b_2.a(cursor, "thumbUrl");
               int highResUrlIndex = o2.b_2.a(cursor, "highResPhotoUrl");
               int userNameIndex = o2.b_2.a(cursor, "userName");
               int userIdIndex = o2.b_2.a(cursor, "userId");
               int pageUrlIndex = o2.b_2.a(cursor, "photoPageUrl");
               int sourceIndex = o2.b_2.a(cursor, "sources_id");
               int favouriteIndex = o2.b_2.a(cursor, "isFavourite");
               int positionIndex = o2.b_2.a(cursor, "positionInMainFeed");
               int albumIdIndex = o2.b_2.a(cursor, "albumId");
               int premiumIndex = o2.b_2.a(cursor, "isPremium");
               int idIndex = o2.b_2.a(cursor, "id");
               // Capacity is set from the cursor's row count, so the list does not resize while it
               // fills.
               photos = new ArrayList<>(cursor.getCount());

               while(cursor.moveToNext()) {
                  String photoIdFromSource;
                  // isNull is checked before getString, so a NULL text column yields a Java null
                  // field.
                  if(cursor.isNull(photoIdIndex)) {
                     photoIdFromSource = null;
                  } else {
                     photoIdFromSource = cursor.getString(photoIdIndex);
                  }

                  String photoUrl;
                  if(cursor.isNull(photoUrlIndex)) {
                     photoUrl = null;
                  } else {
                     photoUrl = cursor.getString(photoUrlIndex);
                  }

                  String thumbUrl;
                  if(cursor.isNull(thumbUrlIndex)) {
                     thumbUrl = null;
                  } else {
                     thumbUrl = cursor.getString(thumbUrlIndex);
                  }

                  String highResPhotoUrl;
                  if(cursor.isNull(highResUrlIndex)) {
                     highResPhotoUrl = null;
                  } else {
                     highResPhotoUrl = cursor.getString(highResUrlIndex);
                  }

                  String userName;
                  if(cursor.isNull(userNameIndex)) {
                     userName = null;
                  } else {
                     userName = cursor.getString(userNameIndex);
                  }

                  String userId;
                  if(cursor.isNull(userIdIndex)) {
                     userId = null;
                  } else {
                     userId = cursor.getString(userIdIndex);
                  }

                  String photoPageUrl;
                  if(cursor.isNull(pageUrlIndex)) {
                     photoPageUrl = null;
                  } else {
                     photoPageUrl = cursor.getString(pageUrlIndex);
                  }

                  int source = cursor.getInt(sourceIndex);
                  boolean favourite;
                  // Any non-zero stored value reads as true, matching the 1 or 0 written by both
                  // adapters.
                  if(cursor.getInt(favouriteIndex) != 0) {
                     favourite = true;
                  } else {
                     favourite = false;
                  }

                  long photoPosition = cursor.getLong(positionIndex);
                  int albumId = cursor.getInt(albumIdIndex);
                  boolean premium;
                  if(cursor.getInt(premiumIndex) != 0) {
                     premium = true;
                  } else {
                     premium = false;
                  }

                  long id = cursor.getLong(idIndex);
                  // Argument order must match the FeedPhoto constructor: seven strings, source,
                  // favourite, position, albumId, premium, id. Swapping two strings or two longs
                  // would compile and silently mix fields.
                  photos.add(new FeedPhoto(photoIdFromSource, photoUrl, thumbUrl, highResPhotoUrl, userName, userId, photoPageUrl, source, favourite, photoPosition, albumId, premium, id));
               }
            } finally {
               cursor.close();
            }

            return photos;
         }
      };
      Object unused = n2.d_2.a;
      // Single.fromCallable defers call() until subscription, like the explicit SingleFromCallable
      // in observeCount.
      return Single.fromCallable(photosCallable);
   }

   @Override
   public long insertPhoto(final FeedPhoto photo) {
      // Inserts one photo and returns the long from g. Because of nullif, a photo with id 0 is
      // written with a NULL id rather than 0.
      this.db.b();
      a0_2 database = this.db;
      database.a();
      database.i();

      long rowId;
      try {
         rowId = this.insertionAdapter.g(photo);
         this.db.n();
      } finally {
         this.db.j();
      }

      return rowId;
   }

   @Override
   public long insertPhotoShifting(final long position, final FeedPhoto photo) {
      a0_2 database = this.db;
      database.a();
      database.i();

      long result;
      try {
         result = super.insertPhotoShifting(position, photo);
         this.db.n();
      } finally {
         this.db.j();
      }

      return result;
   }

   @Override
   public long movePhotoBackward(final long position, final FeedPhoto photo) {
      a0_2 database = this.db;
      database.a();
      database.i();

      long result;
      try {
         result = super.movePhotoBackward(position, photo);
         this.db.n();
      } finally {
         this.db.j();
      }

      return result;
   }

   @Override
   public long movePhotoForward(final long position, final FeedPhoto photo) {
      a0_2 database = this.db;
      database.a();
      database.i();

      long result;
      try {
         result = super.movePhotoForward(position, photo);
         this.db.n();
      } finally {
         this.db.j();
      }

      return result;
   }

   @Override
   public int removePhoto(FeedPhoto photo) {
      a0_2 database = this.db;
      database.a();
      database.i();

      int result;
      try {
         result = super.removePhoto(photo);
         this.db.n();
      } finally {
         this.db.j();
      }

      return result;
   }

   @Override
   public long swapPhotoPosition(final long position, final FeedPhoto photo) {
      a0_2 database = this.db;
      database.a();
      database.i();

      try {
         super.swapPhotoPosition(position, photo);
         this.db.n();
      } finally {
         this.db.j();
      }

      return position;
   }

   @Override
   public int updatePhoto(FeedPhoto photo) {
      this.db.b();
      a0_2 database = this.db;
      database.a();
      database.i();

      int updated;
      try {
         updated = 0 + this.updateAdapter.f(photo);
         this.db.n();
      } finally {
         this.db.j();
      }

      return updated;
   }

   @Override
   public List<Long> updatePhotoPositions(final List<FeedPhoto> photos) {
      this.db.b();
      a0_2 database = this.db;
      database.a();
      database.i();

      List<Long> rowIds;
      try {
         // The returned list is the one produced by h for the given photos.
         rowIds = this.insertionAdapter.h(photos);
         this.db.n();
      } finally {
         this.db.j();
      }

      return rowIds;
   }

   @Override
   public List<FeedPhoto> getPhotos() {
      final c0_2 query = c0_2.k("SELECT * FROM feed_photo ORDER BY positionInMainFeed ASC", 0);
      // b() is called before the cursor opens, as in each synchronous read in this class.
      this.db.b();
      Cursor cursor = o2.c_2.b(this.db, query, false, null);

      ArrayList<FeedPhoto> photos;
      try {
         int photoIdIndex = o2.b_2.a(cursor, "photoIdFromSource");
         int photoUrlIndex = o2.b_2.a(cursor, "photoUrl");
         int thumbUrlIndex = o2.b_2.a(cursor, "thumbUrl");
         int highResUrlIndex = o2.b_2.a(cursor, "highResPhotoUrl");
         int userNameIndex = o2.b_2.a(cursor, "userName");
         int userIdIndex = o2.b_2.a(cursor, "userId");
         int pageUrlIndex = o2.b_2.a(cursor, "photoPageUrl");
         int sourceIndex = o2.b_2.a(cursor, "sources_id");
         int favouriteIndex = o2.b_2.a(cursor, "isFavourite");
         int positionIndex = o2.b_2.a(cursor, "positionInMainFeed");
         int albumIdIndex = o2.b_2.a(cursor, "albumId");
         int premiumIndex = o2.b_2.a(cursor, "isPremium");
         int idIndex = o2.b_2.a(cursor, "id");
         photos = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            String photoIdFromSource;
            if(cursor.isNull(photoIdIndex)) {
               photoIdFromSource = null;
            } else {
               photoIdFromSource = cursor.getString(photoIdIndex);
            }

            String photoUrl;
            if(cursor.isNull(photoUrlIndex)) {
               photoUrl = null;
            } else {
               photoUrl = cursor.getString(photoUrlIndex);
            }

            String thumbUrl;
            if(cursor.isNull(thumbUrlIndex)) {
               thumbUrl = null;
            } else {
               thumbUrl = cursor.getString(thumbUrlIndex);
            }

            String highResPhotoUrl;
            if(cursor.isNull(highResUrlIndex)) {
               highResPhotoUrl = null;
            } else {
               highResPhotoUrl = cursor.getString(highResUrlIndex);
            }

            String userName;
            if(cursor.isNull(userNameIndex)) {
               userName = null;
            } else {
               userName = cursor.getString(userNameIndex);
            }

            String userId;
            if(cursor.isNull(userIdIndex)) {
               userId = null;
            } else {
               userId = cursor.getString(userIdIndex);
            }

            String photoPageUrl;
            if(cursor.isNull(pageUrlIndex)) {
               photoPageUrl = null;
            } else {
               photoPageUrl = cursor.getString(pageUrlIndex);
            }

            int source = cursor.getInt(sourceIndex);
            boolean favourite;
            if(cursor.getInt(favouriteIndex) != 0) {
               favourite = true;
            } else {
               favourite = false;
            }

            long photoPosition = cursor.getLong(positionIndex);
            int albumId = cursor.getInt(albumIdIndex);
            boolean premium;
            if(cursor.getInt(premiumIndex) != 0) {
               premium = true;
            } else {
               premium = false;
            }

            long id = cursor.getLong(idIndex);
            photos.add(new FeedPhoto(photoIdFromSource, photoUrl, thumbUrl, highResPhotoUrl, userName, userId, photoPageUrl, source, favourite, photoPosition, albumId, premium, id));
         }
      } finally {
         // Both the cursor and the query are released in finally, so an exception while mapping
         // rows leaves neither one held.
         cursor.close();
         query.n();
      }

      return photos;
   }

   @Override
   public FeedPhoto getFirstPhotoFrom(long position) {
      final c0_2 query = c0_2.k("SELECT * FROM feed_photo where positionInMainFeed >= ? order by positionInMainFeed asc limit 1", 1);
      query.T(1, position);
      this.db.b();
      Cursor cursor = o2.c_2.b(this.db, query, false, null);

      FeedPhoto photo;
      try {
         int photoIdIndex = o2.b_2.a(cursor, "photoIdFromSource");
         int photoUrlIndex = o2.b_2.a(cursor, "photoUrl");
         int thumbUrlIndex = o2.b_2.a(cursor, "thumbUrl");
         int highResUrlIndex = o2.b_2.a(cursor, "highResPhotoUrl");
         int userNameIndex = o2.b_2.a(cursor, "userName");
         int userIdIndex = o2.b_2.a(cursor, "userId");
         int pageUrlIndex = o2.b_2.a(cursor, "photoPageUrl");
         int sourceIndex = o2.b_2.a(cursor, "sources_id");
         int favouriteIndex = o2.b_2.a(cursor, "isFavourite");
         int positionIndex = o2.b_2.a(cursor, "positionInMainFeed");
         int albumIdIndex = o2.b_2.a(cursor, "albumId");
         int premiumIndex = o2.b_2.a(cursor, "isPremium");
         int idIndex = o2.b_2.a(cursor, "id");
         // LIMIT 1 means at most one row. moveToFirst returns false on an empty result, which
         // gives null.
         if(cursor.moveToFirst()) {
            String photoIdFromSource;
            if(cursor.isNull(photoIdIndex)) {
               photoIdFromSource = null;
            } else {
               photoIdFromSource = cursor.getString(photoIdIndex);
            }

            String photoUrl;
            if(cursor.isNull(photoUrlIndex)) {
               photoUrl = null;
            } else {
               photoUrl = cursor.getString(photoUrlIndex);
            }

            String thumbUrl;
            if(cursor.isNull(thumbUrlIndex)) {
               thumbUrl = null;
            } else {
               thumbUrl = cursor.getString(thumbUrlIndex);
            }

            String highResPhotoUrl;
            if(cursor.isNull(highResUrlIndex)) {
               highResPhotoUrl = null;
            } else {
               highResPhotoUrl = cursor.getString(highResUrlIndex);
            }

            String userName;
            if(cursor.isNull(userNameIndex)) {
               userName = null;
            } else {
               userName = cursor.getString(userNameIndex);
            }

            String userId;
            if(cursor.isNull(userIdIndex)) {
               userId = null;
            } else {
               userId = cursor.getString(userIdIndex);
            }

            String photoPageUrl;
            if(cursor.isNull(pageUrlIndex)) {
               photoPageUrl = null;
            } else {
               photoPageUrl = cursor.getString(pageUrlIndex);
            }

            int source = cursor.getInt(sourceIndex);
            boolean favourite;
            if(cursor.getInt(favouriteIndex) != 0) {
               favourite = true;
            } else {
               favourite = false;
            }

            long photoPosition = cursor.getLong(positionIndex);
            int albumId = cursor.getInt(albumIdIndex);
            boolean premium;
            if(cursor.getInt(premiumIndex) != 0) {
               premium = true;
            } else {
               premium = false;
            }

            long id = cursor.getLong(idIndex);
            photo = new FeedPhoto(photoIdFromSource, photoUrl, thumbUrl, highResPhotoUrl, userName, userId, photoPageUrl, source, favourite, photoPosition, albumId, premium, id);
         } else {
            photo = null;
         }
      } finally {
         cursor.close();
         query.n();
      }

      return photo;
   }

   @Override
   public FeedPhoto getPhotoAtPosition(long position) {
      final c0_2 query = c0_2.k("SELECT * FROM feed_photo where positionInMainFeed == ?", 1);
      query.T(1, position);
      this.db.b();
      Cursor cursor = o2.c_2.b(this.db, query, false, null);

      FeedPhoto photo;
      try {
         int photoIdIndex = o2.b_2.a(cursor, "photoIdFromSource");
         int photoUrlIndex = o2.b_2.a(cursor, "photoUrl");
         int thumbUrlIndex = o2.b_2.a(cursor, "thumbUrl");
         int highResUrlIndex = o2.b_2.a(cursor, "highResPhotoUrl");
         int userNameIndex = o2.b_2.a(cursor, "userName");
         int userIdIndex = o2.b_2.a(cursor, "userId");
         int pageUrlIndex = o2.b_2.a(cursor, "photoPageUrl");
         int sourceIndex = o2.b_2.a(cursor, "sources_id");
         int favouriteIndex = o2.b_2.a(cursor, "isFavourite");
         int positionIndex = o2.b_2.a(cursor, "positionInMainFeed");
         int albumIdIndex = o2.b_2.a(cursor, "albumId");
         int premiumIndex = o2.b_2.a(cursor, "isPremium");
         int idIndex = o2.b_2.a(cursor, "id");
         if(cursor.moveToFirst()) {
            String photoIdFromSource;
            if(cursor.isNull(photoIdIndex)) {
               photoIdFromSource = null;
            } else {
               photoIdFromSource = cursor.getString(photoIdIndex);
            }

            String photoUrl;
            if(cursor.isNull(photoUrlIndex)) {
               photoUrl = null;
            } else {
               photoUrl = cursor.getString(photoUrlIndex);
            }

            String thumbUrl;
            if(cursor.isNull(thumbUrlIndex)) {
               thumbUrl = null;
            } else {
               thumbUrl = cursor.getString(thumbUrlIndex);
            }

            String highResPhotoUrl;
            if(cursor.isNull(highResUrlIndex)) {
               highResPhotoUrl = null;
            } else {
               highResPhotoUrl = cursor.getString(highResUrlIndex);
            }

            String userName;
            if(cursor.isNull(userNameIndex)) {
               userName = null;
            } else {
               userName = cursor.getString(userNameIndex);
            }

            String userId;
            if(cursor.isNull(userIdIndex)) {
               userId = null;
            } else {
               userId = cursor.getString(userIdIndex);
            }

            String photoPageUrl;
            if(cursor.isNull(pageUrlIndex)) {
               photoPageUrl = null;
            } else {
               photoPageUrl = cursor.getString(pageUrlIndex);
            }

            int source = cursor.getInt(sourceIndex);
            boolean favourite;
            if(cursor.getInt(favouriteIndex) != 0) {
               favourite = true;
            } else {
               favourite = false;
            }

            long photoPosition = cursor.getLong(positionIndex);
            int albumId = cursor.getInt(albumIdIndex);
            boolean premium;
            if(cursor.getInt(premiumIndex) != 0) {
               premium = true;
            } else {
               premium = false;
            }

            long id = cursor.getLong(idIndex);
            photo = new FeedPhoto(photoIdFromSource, photoUrl, thumbUrl, highResPhotoUrl, userName, userId, photoPageUrl, source, favourite, photoPosition, albumId, premium, id);
         } else {
            photo = null;
         }
      } finally {
         cursor.close();
         query.n();
      }

      return photo;
   }

   @Override
   public List<FeedPhoto> getPhotosAtPosition(long position) {
      final c0_2 query = c0_2.k("SELECT * FROM feed_photo where positionInMainFeed == ?", 1);
      query.T(1, position);
      this.db.b();
      Cursor cursor = o2.c_2.b(this.db, query, false, null);

      ArrayList<FeedPhoto> photos;
      try {
         int photoIdIndex = o2.b_2.a(cursor, "photoIdFromSource");
         int photoUrlIndex = o2.b_2.a(cursor, "photoUrl");
         int thumbUrlIndex = o2.b_2.a(cursor, "thumbUrl");
         int highResUrlIndex = o2.b_2.a(cursor, "highResPhotoUrl");
         int userNameIndex = o2.b_2.a(cursor, "userName");
         int userIdIndex = o2.b_2.a(cursor, "userId");
         int pageUrlIndex = o2.b_2.a(cursor, "photoPageUrl");
         int sourceIndex = o2.b_2.a(cursor, "sources_id");
         int favouriteIndex = o2.b_2.a(cursor, "isFavourite");
         int positionIndex = o2.b_2.a(cursor, "positionInMainFeed");
         int albumIdIndex = o2.b_2.a(cursor, "albumId");
         int premiumIndex = o2.b_2.a(cursor, "isPremium");
         int idIndex = o2.b_2.a(cursor, "id");
         photos = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            String photoIdFromSource;
            if(cursor.isNull(photoIdIndex)) {
               photoIdFromSource = null;
            } else {
               photoIdFromSource = cursor.getString(photoIdIndex);
            }

            String photoUrl;
            if(cursor.isNull(photoUrlIndex)) {
               photoUrl = null;
            } else {
               photoUrl = cursor.getString(photoUrlIndex);
            }

            String thumbUrl;
            if(cursor.isNull(thumbUrlIndex)) {
               thumbUrl = null;
            } else {
               thumbUrl = cursor.getString(thumbUrlIndex);
            }

            String highResPhotoUrl;
            if(cursor.isNull(highResUrlIndex)) {
               highResPhotoUrl = null;
            } else {
               highResPhotoUrl = cursor.getString(highResUrlIndex);
            }

            String userName;
            if(cursor.isNull(userNameIndex)) {
               userName = null;
            } else {
               userName = cursor.getString(userNameIndex);
            }

            String userId;
            if(cursor.isNull(userIdIndex)) {
               userId = null;
            } else {
               userId = cursor.getString(userIdIndex);
            }

            String photoPageUrl;
            if(cursor.isNull(pageUrlIndex)) {
               photoPageUrl = null;
            } else {
               photoPageUrl = cursor.getString(pageUrlIndex);
            }

            int source = cursor.getInt(sourceIndex);
            boolean favourite;
            if(cursor.getInt(favouriteIndex) != 0) {
               favourite = true;
            } else {
               favourite = false;
            }

            // The position parameter is reused to hold each row's value. It was bound before the
            // query ran, so this does not change the query, and every row's value equals the bound
            // one anyway.
            position = cursor.getLong(positionIndex);
            int albumId = cursor.getInt(albumIdIndex);
            boolean premium;
            if(cursor.getInt(premiumIndex) != 0) {
               premium = true;
            } else {
               premium = false;
            }

            long id = cursor.getLong(idIndex);
            FeedPhoto photo = new FeedPhoto(photoIdFromSource, photoUrl, thumbUrl, highResPhotoUrl, userName, userId, photoPageUrl, source, favourite, position, albumId, premium, id);
            photos.add(photo);
         }
      } finally {
         cursor.close();
         query.n();
      }

      return photos;
   }

   @Override
   public List<FeedPhoto> getPhotosFrom(long position) {
      final c0_2 query = c0_2.k("select * from feed_photo where positionInMainFeed > ? order by positionInMainFeed asc", 1);
      query.T(1, position);
      this.db.b();
      Cursor cursor = o2.c_2.b(this.db, query, false, null);

      ArrayList<FeedPhoto> photos;
      try {
         int photoIdIndex = o2.b_2.a(cursor, "photoIdFromSource");
         int photoUrlIndex = o2.b_2.a(cursor, "photoUrl");
         int thumbUrlIndex = o2.b_2.a(cursor, "thumbUrl");
         int highResUrlIndex = o2.b_2.a(cursor, "highResPhotoUrl");
         int userNameIndex = o2.b_2.a(cursor, "userName");
         int userIdIndex = o2.b_2.a(cursor, "userId");
         int pageUrlIndex = o2.b_2.a(cursor, "photoPageUrl");
         int sourceIndex = o2.b_2.a(cursor, "sources_id");
         int favouriteIndex = o2.b_2.a(cursor, "isFavourite");
         int positionIndex = o2.b_2.a(cursor, "positionInMainFeed");
         int albumIdIndex = o2.b_2.a(cursor, "albumId");
         int premiumIndex = o2.b_2.a(cursor, "isPremium");
         int idIndex = o2.b_2.a(cursor, "id");
         photos = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            // photoPageUrl starts as null on each row and is set only when the column is not NULL,
            // which gives the same result as the if/else used for the other strings.
            String photoPageUrl = null;
            String photoIdFromSource;
            if(cursor.isNull(photoIdIndex)) {
               photoIdFromSource = null;
            } else {
               photoIdFromSource = cursor.getString(photoIdIndex);
            }

            String photoUrl;
            if(cursor.isNull(photoUrlIndex)) {
               photoUrl = null;
            } else {
               photoUrl = cursor.getString(photoUrlIndex);
            }

            String thumbUrl;
            if(cursor.isNull(thumbUrlIndex)) {
               thumbUrl = null;
            } else {
               thumbUrl = cursor.getString(thumbUrlIndex);
            }

            String highResPhotoUrl;
            if(cursor.isNull(highResUrlIndex)) {
               highResPhotoUrl = null;
            } else {
               highResPhotoUrl = cursor.getString(highResUrlIndex);
            }

            String userName;
            if(cursor.isNull(userNameIndex)) {
               userName = null;
            } else {
               userName = cursor.getString(userNameIndex);
            }

            String userId;
            if(cursor.isNull(userIdIndex)) {
               userId = null;
            } else {
               userId = cursor.getString(userIdIndex);
            }

            // When the column is NULL, the null from the start of the iteration stays.
            if(!cursor.isNull(pageUrlIndex)) {
               photoPageUrl = cursor.getString(pageUrlIndex);
            }

            int source = cursor.getInt(sourceIndex);
            boolean favourite;
            if(cursor.getInt(favouriteIndex) != 0) {
               favourite = true;
            } else {
               favourite = false;
            }

            // Overwriting position with the row value after binding leaves the already bound query
            // unaffected.
            position = cursor.getLong(positionIndex);
            int albumId = cursor.getInt(albumIdIndex);
            boolean premium;
            if(cursor.getInt(premiumIndex) != 0) {
               premium = true;
            } else {
               premium = false;
            }

            long id = cursor.getLong(idIndex);
            FeedPhoto photo = new FeedPhoto(photoIdFromSource, photoUrl, thumbUrl, highResPhotoUrl, userName, userId, photoPageUrl, source, favourite, position, albumId, premium, id);
            photos.add(photo);
         }
      } finally {
         cursor.close();
         query.n();
      }

      return photos;
   }

   @Override
   public List<FeedPhoto> getPhotosInRange(long startPosition, long endPosition) {
      final c0_2 query = c0_2.k("select * from feed_photo where positionInMainFeed > ? and positionInMainFeed < ? order by positionInMainFeed asc", 2);
      query.T(1, startPosition);
      query.T(2, endPosition);
      this.db.b();
      Cursor cursor = o2.c_2.b(this.db, query, false, null);

      ArrayList<FeedPhoto> photos;
      try {
         int photoIdIndex = o2.b_2.a(cursor, "photoIdFromSource");
         int photoUrlIndex = o2.b_2.a(cursor, "photoUrl");
         int thumbUrlIndex = o2.b_2.a(cursor, "thumbUrl");
         int highResUrlIndex = o2.b_2.a(cursor, "highResPhotoUrl");
         int userNameIndex = o2.b_2.a(cursor, "userName");
         int userIdIndex = o2.b_2.a(cursor, "userId");
         int pageUrlIndex = o2.b_2.a(cursor, "photoPageUrl");
         int sourceIndex = o2.b_2.a(cursor, "sources_id");
         int favouriteIndex = o2.b_2.a(cursor, "isFavourite");
         int positionIndex = o2.b_2.a(cursor, "positionInMainFeed");
         int albumIdIndex = o2.b_2.a(cursor, "albumId");
         int premiumIndex = o2.b_2.a(cursor, "isPremium");
         int idIndex = o2.b_2.a(cursor, "id");
         photos = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            String photoPageUrl = null;
            String photoIdFromSource;
            if(cursor.isNull(photoIdIndex)) {
               photoIdFromSource = null;
            } else {
               photoIdFromSource = cursor.getString(photoIdIndex);
            }

            String photoUrl;
            if(cursor.isNull(photoUrlIndex)) {
               photoUrl = null;
            } else {
               photoUrl = cursor.getString(photoUrlIndex);
            }

            String thumbUrl;
            if(cursor.isNull(thumbUrlIndex)) {
               thumbUrl = null;
            } else {
               thumbUrl = cursor.getString(thumbUrlIndex);
            }

            String highResPhotoUrl;
            if(cursor.isNull(highResUrlIndex)) {
               highResPhotoUrl = null;
            } else {
               highResPhotoUrl = cursor.getString(highResUrlIndex);
            }

            String userName;
            if(cursor.isNull(userNameIndex)) {
               userName = null;
            } else {
               userName = cursor.getString(userNameIndex);
            }

            String userId;
            if(cursor.isNull(userIdIndex)) {
               userId = null;
            } else {
               userId = cursor.getString(userIdIndex);
            }

            // A NULL page URL keeps the null set at the top of the loop.
            if(!cursor.isNull(pageUrlIndex)) {
               photoPageUrl = cursor.getString(pageUrlIndex);
            }

            int source = cursor.getInt(sourceIndex);
            boolean favourite;
            if(cursor.getInt(favouriteIndex) != 0) {
               favourite = true;
            } else {
               favourite = false;
            }

            long photoPosition = cursor.getLong(positionIndex);
            int albumId = cursor.getInt(albumIdIndex);
            boolean premium;
            if(cursor.getInt(premiumIndex) != 0) {
               premium = true;
            } else {
               premium = false;
            }

            long id = cursor.getLong(idIndex);
            FeedPhoto photo = new FeedPhoto(photoIdFromSource, photoUrl, thumbUrl, highResPhotoUrl, userName, userId, photoPageUrl, source, favourite, photoPosition, albumId, premium, id);
            photos.add(photo);
         }
      } finally {
         cursor.close();
         query.n();
      }

      return photos;
   }

   @Override
   public List<FeedPhoto> getPhotosOf(long position) {
      final c0_2 query = c0_2.k("select * from feed_photo where positionInMainFeed >= ? order by positionInMainFeed asc", 1);
      query.T(1, position);
      this.db.b();
      Cursor cursor = o2.c_2.b(this.db, query, false, null);

      ArrayList<FeedPhoto> photos;
      try {
         int photoIdIndex = o2.b_2.a(cursor, "photoIdFromSource");
         int photoUrlIndex = o2.b_2.a(cursor, "photoUrl");
         int thumbUrlIndex = o2.b_2.a(cursor, "thumbUrl");
         int highResUrlIndex = o2.b_2.a(cursor, "highResPhotoUrl");
         int userNameIndex = o2.b_2.a(cursor, "userName");
         int userIdIndex = o2.b_2.a(cursor, "userId");
         int pageUrlIndex = o2.b_2.a(cursor, "photoPageUrl");
         int sourceIndex = o2.b_2.a(cursor, "sources_id");
         int favouriteIndex = o2.b_2.a(cursor, "isFavourite");
         int positionIndex = o2.b_2.a(cursor, "positionInMainFeed");
         int albumIdIndex = o2.b_2.a(cursor, "albumId");
         int premiumIndex = o2.b_2.a(cursor, "isPremium");
         int idIndex = o2.b_2.a(cursor, "id");
         photos = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            String photoPageUrl = null;
            String photoIdFromSource;
            if(cursor.isNull(photoIdIndex)) {
               photoIdFromSource = null;
            } else {
               photoIdFromSource = cursor.getString(photoIdIndex);
            }

            String photoUrl;
            if(cursor.isNull(photoUrlIndex)) {
               photoUrl = null;
            } else {
               photoUrl = cursor.getString(photoUrlIndex);
            }

            String thumbUrl;
            if(cursor.isNull(thumbUrlIndex)) {
               thumbUrl = null;
            } else {
               thumbUrl = cursor.getString(thumbUrlIndex);
            }

            String highResPhotoUrl;
            if(cursor.isNull(highResUrlIndex)) {
               highResPhotoUrl = null;
            } else {
               highResPhotoUrl = cursor.getString(highResUrlIndex);
            }

            String userName;
            if(cursor.isNull(userNameIndex)) {
               userName = null;
            } else {
               userName = cursor.getString(userNameIndex);
            }

            String userId;
            if(cursor.isNull(userIdIndex)) {
               userId = null;
            } else {
               userId = cursor.getString(userIdIndex);
            }

            // Only a non-NULL page URL replaces the initial null.
            if(!cursor.isNull(pageUrlIndex)) {
               photoPageUrl = cursor.getString(pageUrlIndex);
            }

            int source = cursor.getInt(sourceIndex);
            boolean favourite;
            if(cursor.getInt(favouriteIndex) != 0) {
               favourite = true;
            } else {
               favourite = false;
            }

            long photoPosition = cursor.getLong(positionIndex);
            int albumId = cursor.getInt(albumIdIndex);
            boolean premium;
            if(cursor.getInt(premiumIndex) != 0) {
               premium = true;
            } else {
               premium = false;
            }

            long id = cursor.getLong(idIndex);
            FeedPhoto photo = new FeedPhoto(photoIdFromSource, photoUrl, thumbUrl, highResPhotoUrl, userName, userId, photoPageUrl, source, favourite, photoPosition, albumId, premium, id);
            photos.add(photo);
         }
      } finally {
         cursor.close();
         query.n();
      }

      return photos;
   }
}
