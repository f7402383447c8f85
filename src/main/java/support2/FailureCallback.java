package support2;

import io.reactivex.functions.Consumer;

/** Logs an error of a screen button's click stream in the screen selection dialog (app.dialog.ScreenSelectionDialogFragment). */
public final class FailureCallback implements Consumer<Throwable> {
    public static final FailureCallback INSTANCE = new FailureCallback();

    private FailureCallback() {
    }

    @Override
    public void accept(Throwable error) {
        rr.a_2.c(error);
    }
}
