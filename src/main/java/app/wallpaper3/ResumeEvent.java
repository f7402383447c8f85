package app.wallpaper3;

/** Bus event (sendValue) that the home screen posts on each resume; StartupViewModel then checks the tutorial. */
public final class ResumeEvent {
}
