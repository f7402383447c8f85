/*
 * Saves a bitmap to the shared MediaStore image collection. saveImageToGallery inserts a row whose
 * title and display name are the sha1Hex of location, writes the bitmap into it as JPEG at quality
 * 100, and returns the row's uri. On a null bitmap or any exception, the inserted row is deleted
 * and null is returned.
 */
package app.images;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import app.ui.HashKt;
import runtime.KotlinIntrinsics;

import java.io.OutputStream;

public final class MediaSaver {
    /** A downloaded photo is saved as "<name>.<format>", of MIME type "<mediaType>/<format>". */
    public final Context context;
    public final String mediaType = "image";
    public final String format = "jpeg";
    /** The file name before the format; it ends with the dot. */
    public final String name = "Splashy_" + System.currentTimeMillis() + ".";

    public MediaSaver(Context context) {
        this.context = context;
    }

    @Override
    public String toString() {
        return name;
    }

    public static final Uri saveImageToGallery(ContentResolver resolver, Bitmap bitmap, String location, String description) {
        Uri uri = null;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.TITLE, HashKt.sha1Hex(location));
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, HashKt.sha1Hex(location));
        values.put(MediaStore.Images.ImageColumns.DESCRIPTION, description);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds.
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, System.currentTimeMillis());
        // This later put sets DISPLAY_NAME again, so the stored name is the hash of location.
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, HashKt.sha1Hex(location));

        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null bitmap still inserts the row first, then deletes it, so the result is null.
            if (bitmap == null) {
                KotlinIntrinsics.checkNotNull(uri);
                resolver.delete(uri, null, null);
                uri = null;
            } else {
                KotlinIntrinsics.checkNotNull(uri);
                OutputStream outputStream = resolver.openOutputStream(uri);

                // The stream is closed even when compress throws; that exception then reaches the
                // catch below, which removes the row.
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                } finally {
                   KotlinIntrinsics.checkNotNull(outputStream);
                   outputStream.close();
                }

                values.clear();
            }
        } catch (Exception e) {
            // Deleting here keeps a failed save from leaving an empty gallery entry behind.
            if (uri != null) {
                resolver.delete(uri, null, null);
                uri = null;
            }
        }

        return uri;
    }

}
