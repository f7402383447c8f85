package failures;

/** An invented name for a library's unchecked failure (no public class) that a decompiled jumble throws. */
public final class OperationException extends RuntimeException {
    public OperationException(String message, Throwable cause) {
        super(message, cause);
    }
}
