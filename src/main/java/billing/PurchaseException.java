/*
 * Unchecked base for purchase failures; the marker argument is ignored.
 */
package billing;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PurchaseException extends RuntimeException {
  public PurchaseException(String s, DefaultConstructorMarker marker) {
    super(s);
  }
}
