package viewevents;

import android.view.View;

import io.reactivex.Observable;

import kotlin.Unit;

/** An invented name of the clicks(view) extension (RxBinding's RxView.clicks as the app uses it): hands on to app.ui.ViewKt.clicks. */
public final class ViewClicks {
    private ViewClicks() {
    }

    public static Observable<Unit> clicks(View view) {
        return app.ui.ViewKt.clicks(view);
    }
}
