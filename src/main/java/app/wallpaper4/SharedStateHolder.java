package app.wallpaper4;

import app.wallpaper.state.Message;

/**
 * One static slot shared across the whole process; nothing here synchronizes access to it.
 */
public final class SharedStateHolder {
    public static Message.PhotoBlur cache;
}
