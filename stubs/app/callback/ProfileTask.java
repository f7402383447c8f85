package app.callback;

import androidx.profileinstaller.ProfileInstaller;

/** Stand-in for a profileinstaller internal task (invented name, no public counterpart): kind 0 tells the callback a diagnostic code, kind 1 a result code. */
public final class ProfileTask implements Runnable {
    private final ProfileInstaller.DiagnosticsCallback callback;
    private final int code;
    private final Object data;
    private final int kind;

    public ProfileTask(ProfileInstaller.DiagnosticsCallback callback, int code, Object data, int kind) {
        this.callback = callback;
        this.code = code;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            callback.onDiagnosticReceived(code, data);
        } else {
            callback.onResultReceived(code, data);
        }
    }
}
