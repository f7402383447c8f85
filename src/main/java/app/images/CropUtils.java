package app.images;

import android.graphics.Rect;

import app.graphics.RectUtils;

/** Where to crop a photo so that it has the portrait shape of the screen before it becomes the wallpaper. */
public final class CropUtils {
    private CropUtils() {
    }

    /** The centred part of a width x height bitmap with the shape shortSide : longSide, or null when it has that shape. */
    public static Rect getCropRect(double shortSide, double longSide, int width, int height) {
        Rect rect = RectUtils.centerCrop(shortSide, longSide, width, height);
        return rect.width() == width && rect.height() == height ? null : rect;
    }
}
