/*
 * Emits a ViewPager2's current item on subscribe and then each newly selected page; subscribing
 * off the main thread gives an error instead, and disposing unregisters the page callback.
 */
package sl;

import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * The R8 name of RxBinding's ViewPager2 page-selections observable (rxbinding-viewpager2, not in the build): emits
 * the current item on subscribe, then each newly selected page, on the main thread.
 */
public final class a_2 extends Observable<Integer> {
    private final ViewPager2 pager;

    public a_2(ViewPager2 pager) {
        this.pager = pager;
    }

    @Override
    protected void subscribeActual(Observer<? super Integer> observer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(io.reactivex.disposables.Disposables.empty());
            observer.onError(new IllegalStateException("Expected to be called on the main thread"));
            return;
        }
        Listener listener = new Listener(pager, observer);
        observer.onSubscribe(listener);
        pager.registerOnPageChangeCallback(listener.callback);
        observer.onNext(pager.getCurrentItem());
    }

    private static final class Listener extends MainThreadDisposable {
        private final ViewPager2 pager;
        final ViewPager2.OnPageChangeCallback callback;

        Listener(ViewPager2 pager, Observer<? super Integer> observer) {
            this.pager = pager;
            this.callback = new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    if (!isDisposed()) {
                        observer.onNext(position);
                    }
                }
            };
        }

        @Override
        protected void onDispose() {
            pager.unregisterOnPageChangeCallback(callback);
        }
    }
}
