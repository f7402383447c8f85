/*
 * Unchecked purchase failure raised when a bitmap's input stream is unusable.
 */
package billing;

public final class InvalidBitmapStream extends PurchaseException {
  public static final InvalidBitmapStream INSTANCE = new InvalidBitmapStream();

  public InvalidBitmapStream() {
    super("Input stream for bitmap is invalid", null);
  }
}
