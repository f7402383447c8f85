package app.graphics;

import android.graphics.Rect;

/** Rectangles for drawing a bitmap over an area of another shape. */
public final class RectUtils {
    private RectUtils() {
    }

    /**
     * The centred part of a bitmapWidth x bitmapHeight bitmap that has the shape of a targetWidth x targetHeight
     * area, as the bitmap is scaled to fill the area: a wider bitmap loses its sides, a taller one its top and bottom.
     */
    public static Rect centerCrop(double targetWidth, double targetHeight, double bitmapWidth, double bitmapHeight) {
        double targetRatio = targetWidth / targetHeight;
        if (bitmapWidth / bitmapHeight > targetRatio) {
            int width = (int) Math.round(bitmapHeight * targetRatio);
            int left = (int) ((bitmapWidth - width) / 2);
            return new Rect(left, 0, left + width, (int) bitmapHeight);
        }
        int height = (int) Math.round(bitmapWidth / targetRatio);
        int top = (int) ((bitmapHeight - height) / 2);
        return new Rect(0, top, (int) bitmapWidth, top + height);
    }
}
