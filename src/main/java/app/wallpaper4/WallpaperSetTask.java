/*
 * Fetches a feed photo at high quality, fits it to the screen, optionally blurs it and sets it as
 * wallpaper, all synchronously within call(). The photo's source picks the download service. The
 * bitmap is cropped against the screen's short and long sides, blurred when the radius is 0 or
 * more, and handed to WallpaperManager for the screens reported by
 * WallpaperController.getSelectedScreens. Download and decode failures escape call() as the
 * original throwable. A failed crop or blur falls back to the previous bitmap, while other
 * exceptions during fitting or setting are logged and yield false; otherwise the result is true.
 */
package app.wallpaper4;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;

import art.splashy.splashy.R;
import art.splashy.splashy.data.models.helper.SourceType;

import app.display.ScreenUtils;
import app.images.BitmapBlur;
import app.images.CropUtils;
import app.model.FeedPhoto;
import app.network.AlbumApi;
import app.network.UnsplashApi;
import billing.InvalidBitmapStream;

import bf.i_2;

import okhttp3.ResponseBody;

import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class WallpaperSetTask implements Callable {
    public final WallpaperController controller;
    public final FeedPhoto feedPhoto;
    /**
     * Negative values skip blurring; 0 and up are passed to BitmapBlur.blur.
     */
    public final int blurRadius;

    public WallpaperSetTask(WallpaperController controller, FeedPhoto feedPhoto, int blurRadius) {
        this.controller = controller;
        this.feedPhoto = feedPhoto;
        this.blurRadius = blurRadius;
    }

    @Override
    public final Object call() {
        try {
            WallpaperController controller = this.controller;
            FeedPhoto feedPhoto = this.feedPhoto;
            int blurRadius = this.blurRadius;
            i_2.f(controller, "this$0");
            i_2.f(feedPhoto, "$feedPhoto");
            WallpaperApiClient imageClient = controller.getImageForWallpaperUseCase;
            ImageQuality highQuality = ImageQuality.HIGH;
            Objects.requireNonNull(imageClient);
            i_2.f(feedPhoto, "photo");
            i_2.f(highQuality, "quality");
            // Sets the quality on the shared client, where it stays HIGH for any later use of that
            // client; it makes both branches below pick highResPhotoUrl.
            imageClient.quality = highQuality;
            // Only Unsplash and Splashy sources are handled; any other id falls to the default
            // branch.
            SourceType sourceType = SourceType.Companion.initWithId(feedPhoto.source);
            Bitmap originalBitmap;
            switch (sourceType) {
                case UNSPLASH: {
                    UnsplashApi unsplashService = imageClient.unsplashService;
                    ImageQuality quality = imageClient.quality;
                    if (quality == null) {
                        i_2.o("quality");
                        throw null;
                    }
                    ResponseBody body = unsplashService.fetchUrl(quality == highQuality ? feedPhoto.highResPhotoUrl : feedPhoto.photoUrl).execute().body();
                    InputStream inputStream;
                    if (body != null) {
                        inputStream = body.byteStream();
                    } else {
                        inputStream = null;
                    }
                    // A response without a body throws InvalidBitmapStream before any decoding.
                    if (inputStream == null) {
                        throw InvalidBitmapStream.INSTANCE;
                    }

                    // The body is closed after decoding whether decodeStream returns or throws;
                    // BitmapFactory.decodeStream returns null for data it cannot decode.
                    try {
                        originalBitmap = BitmapFactory.decodeStream(inputStream);
                    } finally {
                        body.close();
                    }
                    i_2.e(originalBitmap, "decodeStream(inputStream)");
                    break;
                }
                case SPLASHY: {
                    AlbumApi splashyAppApiService = imageClient.splashyAppApiService;
                    ImageQuality quality = imageClient.quality;
                    if (quality == null) {
                        i_2.o("quality");
                        throw null;
                    }
                    // Same flow as the Unsplash branch, against the Splashy service.
                    ResponseBody body = splashyAppApiService.fetchUrl(quality == highQuality ? feedPhoto.highResPhotoUrl : feedPhoto.photoUrl).execute().body();
                    InputStream inputStream;
                    if (body != null) {
                        inputStream = body.byteStream();
                    } else {
                        inputStream = null;
                    }
                    if (inputStream == null) {
                        throw InvalidBitmapStream.INSTANCE;
                    }

                    try {
                        originalBitmap = BitmapFactory.decodeStream(inputStream);
                    } finally {
                        body.close();
                    }
                    i_2.e(originalBitmap, "decodeStream(inputStream)");
                    break;
                }
                default:
                    // The message is the string resource id as a number, not the resource's text.
                    throw new IllegalStateException(Integer.valueOf(R.string.generic_error_text).toString());
            }

            // Stored on the shared controller before the bitmap is fitted, even if setting fails
            // later.
            controller.blurRadius = blurRadius;

            try {
                int screenWidth = ScreenUtils.getScreenWidth();
                int screenHeight = ScreenUtils.getScreenHeight(controller.context);
                // The target size is the screen's short and long sides, e.g. 1080 by 2340
                // whichever way the device is held; a null crop rect keeps the full image.
                double shortSide = screenWidth > screenHeight ? screenHeight : screenWidth;
                int screenWidth1 = ScreenUtils.getScreenWidth();
                int screenHeight1 = ScreenUtils.getScreenHeight(controller.context);
                Rect cropRect = CropUtils.getCropRect(shortSide, screenWidth1 < screenHeight1 ? screenHeight1 : screenWidth1, originalBitmap.getWidth(), originalBitmap.getHeight());
                if (cropRect != null) {
                    try {
                        originalBitmap = Bitmap.createBitmap(originalBitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
                    } catch (Throwable ignored) {
                        // keep the uncropped bitmap
                    }
                }

                Bitmap wallpaperBitmap;
                // Any radius from 0 up is blurred, and a failed blur sets the unblurred bitmap.
                if (blurRadius > -1) {
                    try {
                        i_2.e(originalBitmap, "croppedBitmap");
                        wallpaperBitmap = BitmapBlur.blur(originalBitmap, blurRadius < 0 ? 0 : blurRadius);
                    } catch (Throwable ignored) {
                        wallpaperBitmap = originalBitmap;
                    }
                } else {
                    wallpaperBitmap = originalBitmap;
                }

                // From API 24 the code is passed as WallpaperManager's which flags, where 1 is the
                // system screen and 2 the lock screen, so 3 covers both; backup is disallowed.
                if (Build.VERSION.SDK_INT >= 24) {
                    int selectedScreens = controller.getSelectedScreens();
                    if (selectedScreens != 1 && selectedScreens != 2) {
                        // Huawei devices with both screens selected get two separate calls; a code
                        // of 0 sets nothing but still returns true.
                        if (selectedScreens == 3) {
                            if (ro.i_2.u(Build.MANUFACTURER, "Huawei", true)) {
                                controller.wallpaperManager.setBitmap(wallpaperBitmap, null, false, 1);
                                controller.wallpaperManager.setBitmap(wallpaperBitmap, null, false, 2);
                            } else {
                                controller.wallpaperManager.setBitmap(wallpaperBitmap, null, false, selectedScreens);
                            }
                        }
                    } else {
                        controller.wallpaperManager.setBitmap(wallpaperBitmap, null, false, selectedScreens);
                    }
                } else {
                    // Before API 24 only the system wallpaper is set, whatever screens are
                    // selected.
                    controller.wallpaperManager.setBitmap(wallpaperBitmap);
                }
            } catch (Exception e) {
                // The exception is passed to rr.a_2.c, and the task reports false instead of
                // failing.
                rr.a_2.c(e);
                return false;
            }

            return true;
        } catch (Throwable thrown) {
            // Reached by download, decode or unknown-source failures, and by errors that are not
            // Exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it on call()
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
