/*
 * Opens a GET connection to a URL and returns it, already connected, inside a LottieFetchResponse
 * that the caller must close.
 */
package app.lottie.network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class LottieUrlFetcher {
    public LottieFetchResponse fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("GET");
        connection.connect();
        return new LottieFetchResponse(connection);
    }
}
