/*
 * Bundles a Context with a folder name and a file extension, which the constructor always sets to
 * "images" and ".jpg".
 */
package app.images;

import android.content.Context;

public final class ImageStorageConfig {
    public final Context context;
    public final String folderName;
    public final String fileExtension;

    public ImageStorageConfig(Context context) {
        this.context = context;
        this.folderName = "images";
        this.fileExtension = ".jpg";
    }
}
