/*
 * Checked I/O exception built from a message together with either a cause or an integer argument.
 */
package app.proto.exception;

import java.io.IOException;

public class LiteIoException extends IOException {
    public LiteIoException(String message, Throwable cause) {
        super(message, cause);
    }

    public LiteIoException(String message, int index) {
        super(message);
    }
}
