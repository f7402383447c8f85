package wk;

import androidx.fragment.app.Fragment;

import dagger.android.support.AndroidSupportInjection;

/** The R8 name of dagger-android's AndroidSupportInjection that the decompiled dialogs call; b(fragment) injects it. */
public final class q_2 {
    private q_2() {
    }

    public static void b(Fragment fragment) {
        AndroidSupportInjection.inject(fragment);
    }
}
