package support2;

import io.reactivex.functions.Consumer;

/** Logs an error of a screen button's click stream in the screen selection dialog (app.dialog.ScreenSelectionDialogFragment). */
public final class ErrorCallback implements Consumer<Throwable> {
    public static final ErrorCallback INSTANCE = new ErrorCallback();

    private ErrorCallback() {
    }

    @Override
    public void accept(Throwable error) {
        rr.a_2.c(error);
    }
}
