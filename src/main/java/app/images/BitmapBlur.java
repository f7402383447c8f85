/*
 * Blurs a bitmap with a stack blur: each channel becomes a triangle-weighted average of the 2r+1
 * neighbours, first along every row, then along every column. Only a mutable copy is written. The
 * row pass unpacks pixels into separate r, g and b arrays. The column pass reads those arrays and
 * packs the results back with each pixel's original alpha. Both passes reuse the ring buffer
 * rgbstack and the edge-index cache vmin.
 */
package app.images;

import android.graphics.Bitmap;

public final class BitmapBlur {
    /**
     * Returns the blurred copy; a radius below 1 throws IllegalArgumentException.
     */
    public static final Bitmap blur(Bitmap original, int blurryRadius) {
        //Construct a new bitmap
        Bitmap bitmap = original.copy(original.getConfig(), true);
        // Stop here if the radius is lower than 1
        if (blurryRadius < 1) {
            throw new IllegalArgumentException("Needs a positive radius");
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int wm = w - 1;
        int hm = h - 1;
        int wh = w * h;
        int div = blurryRadius + blurryRadius + 1;

        int r[] = new int[wh];
        int g[] = new int[wh];
        int b[] = new int[wh];
        int yi;
        int vmin[] = new int[Math.max(w, h)];
        //divide values for each RGB channel
        int divsum = (div + 1) >> 1;
        // Becomes (r+1)^2, the total of the weights r+1-|i|; for r = 1 the weights are 1, 2, 1,
        // summing to 4.
        divsum *= divsum;
        // Table that turns a weighted sum into its average, and the largest possible sum,
        // 255*divsum, stays in range. With r = 1, values 10, 20, 30 give 10+40+30 = 80 and dv[80]
        // = 20.
        int dv[] = new int[256 * divsum];
        for (int i = 0; i < 256 * divsum; i++) {
            dv[i] = (i / divsum);
        }
        //stack containing the temporary rgb color values of every pixel when blurring
        int rgbstack[][] = new int[div][];
        for (int j = 0; j < div; j++) {
            rgbstack[j] = new int[3];
        }

        int r1 = blurryRadius + 1;
        int offsetRGB = 0;
        // start of the current row in the pixels array
        int yw = 0;
        int stackpointer;
        int routsum;
        int goutsum;
        int boutsum;
        int rinsum;
        int ginsum;
        int binsum;
        int rsum;
        int gsum;
        int bsum;

        int pix;
        int stackstart;
        int rbs;
        // init pixel arrays
        int pixels[] = new int[wh];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        //The first part the horizontal blur
        for (int y = 0; y < h; y++) {
            // sum is the weighted window total, outsum the plain total of the centre and left
            // half, and insum that of the right half; a one-step slide lowers each left weight by
            // one and raises each right weight by one.
            rsum = gsum = bsum = routsum = goutsum = boutsum = rinsum = ginsum = binsum = 0;//Counters to zero
            //Calculate the sum of the degrees for the current horizontal line
            for (int i = -blurryRadius; i <= blurryRadius; i++) {
                // Clamping repeats the first and last pixel past the row's ends.
                pix = pixels[offsetRGB + Math.min(wm, Math.max(i, 0))];
                int[] sir = rgbstack[i + blurryRadius];
                //Decompose the bytes to get the actual value of every RGB array
                sir[0] = (pix & 0xff0000) >> 16;
                sir[1] = (pix & 0x00ff00) >> 8;
                sir[2] = (pix & 0x0000ff);
                rbs = r1 - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
            }
            stackpointer = blurryRadius;
            for (int x = 0; x < w; x++) {
                // Alpha is not kept here; the column pass restores it from pixels.
                r[offsetRGB] = dv[rsum];
                g[offsetRGB] = dv[gsum];
                b[offsetRGB] = dv[bsum];
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                stackstart = stackpointer - blurryRadius + div;
                int[] sir = rgbstack[stackstart % div];
                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];
                // vmin depends only on x, so it is filled on the first row and reused; for w = 10,
                // r = 2, x = 8 it clamps 11 down to 9.
                if (y == 0) {
                    vmin[x] = Math.min(x + blurryRadius + 1, wm);
                }
                pix = pixels[yw + vmin[x]];
                sir[0] = (pix & 0xff0000) >> 16;
                sir[1] = (pix & 0x00ff00) >> 8;
                sir[2] = (pix & 0x0000ff);
                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                stackpointer = (stackpointer + 1) % div;
                sir = rgbstack[stackpointer];
                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];
                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];
                offsetRGB++;
            }
            yw += w;
        }
        // The second part: the vertical blur
        for (int x = 0; x < w; x++) {
            rsum = gsum = bsum = routsum = goutsum = boutsum = rinsum = ginsum = binsum = 0;//Counters to zero
            // Rows above the top clamp to 0 through Math.max, and offsetRGB stops at row hm, so
            // taps below the bottom repeat the last row; with h = 1 every tap reads row 0.
            offsetRGB = -blurryRadius * w;
            for (int i = -blurryRadius; i <= blurryRadius; i++) {
                yi = Math.max(0, offsetRGB) + x;
                int[] sir = rgbstack[i + blurryRadius];
                sir[0] = r[yi];
                sir[1] = g[yi];
                sir[2] = b[yi];
                rbs = r1 - Math.abs(i);
                rsum += r[yi] * rbs;
                gsum += g[yi] * rbs;
                bsum += b[yi] * rbs;
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
                if (i < hm) {
                    offsetRGB += w;
                }
            }
            yi = x;
            stackpointer = blurryRadius;
            for (int y = 0; y < h; y++) {
                // Make the blurred result to the current photo
                pixels[yi] = (0xff000000 & pixels[yi]) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                stackstart = stackpointer - blurryRadius + div;
                int[] sir = rgbstack[stackstart % div];

                routsum -= sir[0];
                goutsum -= sir[1];
                boutsum -= sir[2];

                if (x == 0) {
                    // vmin now holds a row start, row times w, rather than a column index, and is
                    // filled on the first column.
                    vmin[y] = Math.min(y + r1, hm) * w;
                }
                pix = x + vmin[y];
                sir[0] = r[pix];
                sir[1] = g[pix];
                sir[2] = b[pix];
                rinsum += sir[0];
                ginsum += sir[1];
                binsum += sir[2];
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                stackpointer = (stackpointer + 1) % div;
                sir = rgbstack[stackpointer];
                routsum += sir[0];
                goutsum += sir[1];
                boutsum += sir[2];
                rinsum -= sir[0];
                ginsum -= sir[1];
                binsum -= sir[2];
                yi += w;
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
