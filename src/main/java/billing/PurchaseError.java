/*
 * Models purchase failures as a closed set of Throwable subclasses, each passing a fixed or
 * caller-supplied string up as the Throwable message. Variants that carry data (a billing error
 * code, or two message strings) compare and hash by that data, so two separately built instances
 * with equal data are equal. The variants without data keep identity equality and expose a shared
 * INSTANCE. Because the base extends Throwable and not Exception, only handlers for Throwable or
 * these types catch it.
 */
package billing;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PurchaseError extends Throwable {
  /**
   * The marker argument is ignored; only the name reaches Throwable as its message.
   */
  public PurchaseError(String name, DefaultConstructorMarker marker) {
    super(name);
  }

  public static final class BillingLibraryError extends PurchaseError {
    /**
     * The code is also embedded in the message, so code 3 gives the message "Error with google
     * billing, ErrorCode: 3".
     */
    public final int errorCode;

    public BillingLibraryError(int errorCodeParam) {
      super("Error with google billing, ErrorCode: " + errorCodeParam, null);
      this.errorCode = errorCodeParam;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof BillingLibraryError)) {
        return false;
      }
      BillingLibraryError that = (BillingLibraryError) o;

      if (this.errorCode != that.errorCode) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The code itself is the hash, which matches equals comparing only the code; code 3 hashes
      // to 3.
      return this.errorCode;
    }

    @Override
    public String toString() {
      return "BillingLibraryError(errorCode=" + this.errorCode + ')';
    }
  }

  public static final class NoPurchaseFound extends PurchaseError {
    /**
     * Built once when the class initializes, so its stack trace comes from that moment, not from
     * where it is thrown. There is no equals override, so a new NoPurchaseFound() does not equal
     * this instance.
     */
    public static final NoPurchaseFound INSTANCE = new NoPurchaseFound();

    public NoPurchaseFound() {
      super("No purchase found", null);
    }
  }

  public static final class OtherPaymentError extends PurchaseError {
    public static final OtherPaymentError INSTANCE = new OtherPaymentError();

    public OtherPaymentError() {
      super("Other payment error", null);
    }
  }

  public static final class UserPremiumWithAnotherAccountError extends PurchaseError {
    /**
     * errorMessage becomes the Throwable message; messageToDisplay is kept separately and is not
     * part of getMessage.
     */
    public final String errorMessage;
    public final String messageToDisplay;

    public UserPremiumWithAnotherAccountError(String errorMessageParam, String messageToDisplayParam) {
      super(errorMessageParam, null);
      this.errorMessage = errorMessageParam;
      this.messageToDisplay = messageToDisplayParam;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof UserPremiumWithAnotherAccountError)) {
        return false;
      }
      UserPremiumWithAnotherAccountError that = (UserPremiumWithAnotherAccountError) o;

      if (!Intrinsics.areEqual(this.errorMessage, that.errorMessage)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.messageToDisplay, that.messageToDisplay)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Both fields must be non-null here because their hashCode is called directly, while equals
      // accepts nulls; the result is hash(errorMessage) * 31 + hash(messageToDisplay).
      int result = this.errorMessage.hashCode();
      result = result * 31 + this.messageToDisplay.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "UserPremiumWithAnotherAccountError(errorMessage=" + this.errorMessage + ", messageToDisplay=" +
          this.messageToDisplay + ')';
    }
  }

  public static final class UserPremiumError extends PurchaseError {
    public final String errorMessage;
    public final String messageToDisplay;

    public UserPremiumError(String errorMessageParam, String messageToDisplayParam) {
      super(errorMessageParam, null);
      this.errorMessage = errorMessageParam;
      this.messageToDisplay = messageToDisplayParam;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof UserPremiumError)) {
        return false;
      }
      UserPremiumError that = (UserPremiumError) o;

      if (!Intrinsics.areEqual(this.errorMessage, that.errorMessage)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.messageToDisplay, that.messageToDisplay)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = this.errorMessage.hashCode();
      result = result * 31 + this.messageToDisplay.hashCode();
      return result;
    }

    @Override
    public String toString() {
      return "UserPremiumError(errorMessage=" + this.errorMessage + ", messageToDisplay=" +
          this.messageToDisplay + ')';
    }
  }
}
