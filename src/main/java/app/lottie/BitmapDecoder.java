package app.lottie;

import android.graphics.Bitmap;

/** Decodes bitmaps from assets. */
public interface BitmapDecoder {

    /**
     * Returns the bitmap for one image asset.
     */
    Bitmap decode(ImageAsset asset);
}
