/*
 * Stores downloaded data as files in a lottie_network_cache folder under the cache directory
 * reached through the provider. writeToCache names the file from the URL with a temp marker,
 * copies the stream in 1 KB chunks and closes both streams. buildCacheFileName derives each name
 * by stripping non-word characters from the URL.
 */
package app.lottie.network;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.lottie.network.d_2;

public class LottieNetworkCache {
    /**
     * getCacheDirectory casts this to q9.c_2, so a provider of any other type fails there with a
     * ClassCastException.
     */
    public final d_2 provider;

    public LottieNetworkCache(d_2 provider) {
        this.provider = provider;
    }

    // Copies the stream into a temporary cache file and closes both streams
    public File writeToCache(String url, InputStream inputStream, CacheFileExtension extension)
            throws IOException {
        String fileName = buildCacheFileName(url, extension, true);
        File file = new File(getCacheDirectory(), fileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            // The input stream is closed even when opening or writing the output file throws.
            inputStream.close();
        }
        return file;
    }

    public final File getCacheDirectory() {
        q9.c_2 cacheProvider = (q9.c_2) this.provider;
        File cacheDirectory = new File(cacheProvider.a.getCacheDir(), "lottie_network_cache");
        // A plain file sitting at the folder's path is deleted first so that the directory can be
        // created there.
        if (cacheDirectory.isFile()) {
            cacheDirectory.delete();
        }
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }
        return cacheDirectory;
    }

    public static String buildCacheFileName(
            String url, CacheFileExtension extension, boolean tempFile) {
        String filename = "lottie_cache_" + url.replaceAll("\\W+", "");
        String extensionValue = tempFile ? ".temp" + extension.extension : extension.extension;
        filename = filename + extensionValue;
        return filename;
    }
}
