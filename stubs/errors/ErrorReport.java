package errors;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Stand-in for the Facebook SDK's error report (invented name): the message and timestamp read from a report file. */
public final class ErrorReport {
    public final String message;
    public final Long timestamp;

    public ErrorReport(File file) {
        String readMessage = null;
        Long readTimestamp = null;
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            readMessage = json.optString("error_message", null);
            readTimestamp = json.has("timestamp") ? json.getLong("timestamp") : null;
        } catch (Exception e) {
            // An unreadable report has neither, and is left out.
        }
        this.message = readMessage;
        this.timestamp = readTimestamp;
    }
}
