/*
 * Holds one process-wide, mutable blur request in a static field.
 */
package app.wallpaper4;

import app.wallpaper.state.BlurRequest;

public final class SharedStateHolder {
    public static BlurRequest.PhotoBlur cache;
}
