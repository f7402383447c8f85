package androidx.core.app;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.Map;

import app.callbacks.SharedElementListener;

/**
 * The R8 name of ActivityCompat that the decompiled files call; hands on to it: b(activity, permissions, code)
 * requests permissions, c_2.c asks whether to show the rationale, b_2.d sets the exit shared-element callback, and
 * e_2 wraps the app's SharedElementListener as the platform callback.
 */
public final class a_2 {
    /** An R8-inlined constant the decompiled permission code reads and never uses. */
    public static final int b = 0;

    private a_2() {
    }

    public static void b(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static final class c_2 {
        private c_2() {
        }

        public static boolean c(Activity activity, String permission) {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
    }

    public static final class b_2 {
        private b_2() {
        }

        public static void d(Activity activity, android.app.SharedElementCallback callback) {
            activity.setExitSharedElementCallback(callback);
        }
    }

    /** The platform shared-element callback that hands the name-to-view mapping on to the app's listener. */
    public static final class e_2 extends android.app.SharedElementCallback {
        public final SharedElementListener listener;

        public e_2(SharedElementListener listener) {
            this.listener = listener;
        }

        @Override
        public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
            listener.mapSharedElements(names, sharedElements);
        }
    }
}
