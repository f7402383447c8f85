/*
 * Checked exception with one shared instance and a null message.
 */
package billing;

public final class SilentException extends Exception {
  public static final SilentException INSTANCE = new SilentException();
}
