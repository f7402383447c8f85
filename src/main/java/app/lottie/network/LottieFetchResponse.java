/*
 * Wraps an open HTTP connection so a caller can check the outcome of a fetch and then release the
 * connection. getErrorMessage reads the status code and, on a non-2xx code or an IOException,
 * builds a message from the URL, the code and the error body. close disconnects the connection.
 */
package app.lottie.network;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public class LottieFetchResponse implements Closeable {
    public final HttpURLConnection connection;

    public LottieFetchResponse(HttpURLConnection connection) {
        this.connection = connection;
    }

    // Returns null for a 2xx response, otherwise a description including the error body
    public String getErrorMessage() {
        boolean isSuccessful = true;
        try {
            int code = connection.getResponseCode();
            // Integer division maps every status from 200 to 299 to 2, so all 2xx codes count as
            // success; for example 404 / 100 gives 4, which fails.
            if (code / 100 == 2) {
                isSuccessful = true;
            } else {
                isSuccessful = false;
            }
        } catch (IOException e) {
            // An IOException while reading the status is treated as a failure, so the error path
            // below runs.
            isSuccessful = false;
        }
        if (!isSuccessful) {

            try {
                StringBuilder errorStringBuilder = new StringBuilder();
                // getResponseCode is called again here; if it throws, the outer catch returns the
                // exception's message instead of the built text.
                errorStringBuilder.append("Unable to fetch ").append(connection.getURL()).append(". Failed with ").append(connection.getResponseCode()).append("\n");
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
                try {
                    StringBuilder builder = new StringBuilder();
                    String line;
                    // A newline is added after each line because readLine strips line terminators.
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                        builder.append('\n');
                    }
                    errorStringBuilder.append(builder.toString());
                } finally {
                    // Errors from closing the reader are swallowed so they cannot replace the
                    // message already built.
                    try {
                        reader.close();
                    } catch (Exception ignored) {
                    }
                }

                return errorStringBuilder.toString();
            } catch (IOException e) {
                com.airbnb.lottie.utils.Logger.warning("get error failed ", e);
                return e.getMessage();
            }
        }
        return null;
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
