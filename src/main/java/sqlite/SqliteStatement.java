/*
 * Bindable program that can also run as an update/delete or an insert.
 */
package sqlite;

public abstract interface SqliteStatement extends SqliteProgram {
  public abstract int executeUpdateDelete();

  public abstract long executeInsert();
}
