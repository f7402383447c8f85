/*
 * Declares a closeable database handle. It covers raw and cancellable queries through SqliteQuery,
 * direct SQL with bind arguments, explicit transaction control, statement compilation, and
 * inspection of attached databases and locks.
 */
package sqlite;

import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

public interface SupportDatabase extends Closeable {
  boolean isDbLockedByCurrentThread();

  Cursor rawQueryWithCancel(SqliteQuery query, CancellationSignal cancellationSignal);

  void beginTransaction();

  /**
   * Unlike the query methods, this method and execPerConnectionSql declare SQLException for
   * failing SQL.
   */
  void execSql(String sql, Object[] bindArgs)
      throws SQLException;

  void endTransaction();

  Cursor rawQuery(String query);

  boolean isOpen();

  String getPath();

  void setTransactionSuccessful();

  void yieldIfContended();

  Cursor rawQueryQuery(SqliteQuery query);

  List<Pair<String, String>> getAttachedDbs();

  void execPerConnectionSql(String sql)
      throws SQLException;

  boolean inTransaction();

  SqliteStatement compileStatement(String sql);
}
