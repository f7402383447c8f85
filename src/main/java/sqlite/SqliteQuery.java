/*
 * Pairs SQL text with a step that binds its arguments onto a program.
 */
package sqlite;

public abstract interface SqliteQuery {
  public abstract String getSql();

  public abstract void bindTo(SqliteProgram mySqlProgram);
}
