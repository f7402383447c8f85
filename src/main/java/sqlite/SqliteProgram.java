/*
 * Binds values to a program's parameters by index, one method per value type, and can be closed.
 */
package sqlite;

import java.io.Closeable;

public abstract interface SqliteProgram extends Closeable {
  public abstract void bindDouble(int index, double value);

  public abstract void bindLong(int index, long value);

  public abstract void bindBlob(int index, byte[] value);

  public abstract void bindNull(int index);

  public abstract void bindString(int index, String value);
}
